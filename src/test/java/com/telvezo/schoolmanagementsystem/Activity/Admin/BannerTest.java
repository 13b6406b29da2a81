package com.telvezo.schoolmanagementsystem.Activity.Admin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.AppTest;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BannerTest extends AppTest {

    /** Picks an image from the gallery and sends it with the fab, as the admin does. */
    private static void addBanner(String name) throws Exception {
        AddSilderActivity add = Robolectric.buildActivity(AddSilderActivity.class).setup().get();
        add.findViewById(R.id.img_layout).performClick();
        add.findViewById(R.id.galley_gallery_txt).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        File image = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        add.findViewById(R.id.edit_add_silder_fab).performClick();
        waitUntil(add::isFinishing);
    }

    @Test
    public void bannersAreAddedListedAndDeleted() throws Exception {
        signIn(ADMIN);
        server.table("banners").clear();
        addBanner("first");
        addBanner("second");
        assertEquals(2, server.table("banners").size());
        assertTrue(String.valueOf(server.table("banners").get(0).get("bannerImage")).contains("/uploads/"));

        SilderActivity list = Robolectric.buildActivity(SilderActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.banner_detail_rv_list);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);

        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(0).findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddSilderActivity delete = Robolectric.buildActivity(AddSilderActivity.class, edit).setup().get();
        delete.findViewById(R.id.delete_banner_icon).performClick();
        waitUntil(delete::isFinishing);
        assertEquals(1, server.table("banners").size());
        assertEquals("second", server.table("banners").get(0).get("bannerImage").toString().replaceAll(".*-(second).*", "$1"));
    }

    @Test
    public void aBannerNeedsAnImage() throws Exception {
        signIn(ADMIN);
        int before = server.table("banners").size();
        AddSilderActivity add = Robolectric.buildActivity(AddSilderActivity.class).setup().get();
        add.findViewById(R.id.edit_add_silder_fab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, server.table("banners").size());
        assertFalse(add.isFinishing());
    }
}
