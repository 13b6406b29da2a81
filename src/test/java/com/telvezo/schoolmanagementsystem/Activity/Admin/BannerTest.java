/*
 * Drives the admin banner screens under Robolectric against the test server's "banners" table. The
 * tests cover adding banners through a gallery pick, listing them, editing one in place, deleting
 * one from the home drawer's banner list, a refused reload after the stored token is changed, and
 * the refusal of a banner with no image. The three helpers chain into one flow: addBanner presses
 * the list's fab and hands the started add screen to send, send picks an image and waits for that
 * screen to close, and reload pauses and resumes the list so it fetches again and waits for the
 * expected row count.
 */
package com.telvezo.schoolmanagementsystem.Activity.Admin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvezo.schoolmanagementsystem.AppTest;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BannerTest extends AppTest {

    /** Opens the add screen from the banners list, picks an image and sends it, as the admin does. */
    private static void addBanner(SilderActivity list, String name) throws Exception {
        list.findViewById(R.id.silder_detail_fab).performClick();
        send(next(list, AddSilderActivity.class), name);
    }

    /** Picks an image from the gallery on the banner screen and sends it with the fab. */
    private static void send(AddSilderActivity add, String name) throws Exception {
        add.findViewById(R.id.img_layout).performClick();
        add.findViewById(R.id.galley_gallery_txt).performClick();
        // The gallery option starts an activity for a result; keeping its intent lets
        // receiveResult below answer that exact request.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // A real 4 by 4 PNG is written to disk so the screen has an actual file to load and
        // upload; the temp file name begins with the banner name, which later assertions look for
        // in the stored image path.
        File image = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Lets the main looper run what the screen posts after taking the picture, before the fab
        // is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        add.findViewById(R.id.edit_add_silder_fab).performClick();
        // The screen closing is taken as the end of the upload; callers read the server table only
        // after this returns.
        waitUntil(add::isFinishing);
    }

    /** The banners list reloads on resume, as it does when the add screen closes. */
    private static RecyclerView reload(ActivityController<SilderActivity> list, int rows) throws Exception {
        // Pausing then resuming runs the list's resume-time reload, the same path taken when the
        // add screen closes over it.
        list.pause().resume();
        RecyclerView rv = list.get().findViewById(R.id.banner_detail_rv_list);
        // The adapter is checked for null first because it may only be attached once the response
        // arrives.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    @Test
    public void bannersAreAddedListedAndDeletedFromTheDrawerWhileTheHomeSwipes() throws Exception {
        signIn(ADMIN);
        // Emptied so the counts of 2 and then 1 below depend only on this test's banners.
        server.table("banners").clear();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewpager);
        waitUntil(() -> pager.getAdapter() != null);
        home.findViewById(R.id.silder_img_video_li).performClick();
        ActivityController<SilderActivity> list = Robolectric.buildActivity(SilderActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        addBanner(list.get(), "first");
        addBanner(list.get(), "second");
        assertEquals(2, server.table("banners").size());
        // An "/uploads/" path shows the server stored an uploaded copy of the picked file.
        assertTrue(String.valueOf(server.table("banners").get(0).get("bannerImage")).contains("/uploads/"));

        RecyclerView rv = reload(list, 2);
        // A manual measure and a 1000 by 2000 layout create the row views, so getChildAt(0)
        // returns the first banner's row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(0).findViewById(R.id.edit).performClick();
        AddSilderActivity delete = next(list.get(), AddSilderActivity.class);
        delete.findViewById(R.id.delete_banner_icon).performClick();
        waitUntil(delete::isFinishing);
        assertEquals(1, server.table("banners").size());
        // The regex reduces the stored name to "second" only when it contains "-second", so the
        // remaining banner is shown to be the second one added and the first to be the one
        // deleted.
        assertEquals("second", server.table("banners").get(0).get("bannerImage").toString().replaceAll(".*-(second).*", "$1"));
        reload(list, 1);

        // The home under the list swipes its banners every nine seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void anEditedBannerTakesTheNewImageAndARefusedReloadEmptiesTheList() throws Exception {
        signIn(ADMIN);
        server.table("banners").clear();
        ActivityController<SilderActivity> list = Robolectric.buildActivity(SilderActivity.class).setup();
        addBanner(list.get(), "first");
        RecyclerView rv = reload(list, 1);
        // Kept to prove the edit changes the existing row instead of adding a new one.
        Object id = server.table("banners").get(0).get("bannerId");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit).performClick();
        send(next(list.get(), AddSilderActivity.class), "replaced");
        assertEquals(1, server.table("banners").size());
        assertEquals(id, server.table("banners").get(0).get("bannerId"));
        assertTrue(server.table("banners").get(0).get("bannerImage").toString().contains("replaced"));

        // The saved token is replaced and committed synchronously, so the reload triggered on the
        // next line already sends "expired" and the server refuses it.
        list.get().getSharedPreferences("School App", Activity.MODE_PRIVATE).edit().putString("Auth_Token", "expired").commit();
        list.pause().resume();
        waitUntil(() -> "Please sign in again".equals(snackbar(list.get())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After the refusal the list shows no rows, even though the server still holds the banner.
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void aBannerNeedsAnImage() throws Exception {
        signIn(ADMIN);
        // Only the count matters here, so the table is not cleared; the fab is pressed without
        // picking any image.
        int before = server.table("banners").size();
        AddSilderActivity add = Robolectric.buildActivity(AddSilderActivity.class).setup().get();
        add.findViewById(R.id.edit_add_silder_fab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, server.table("banners").size());
        // The screen staying open, with no row added, shows the missing image stopped the
        // submission.
        assertFalse(add.isFinishing());
    }
}
