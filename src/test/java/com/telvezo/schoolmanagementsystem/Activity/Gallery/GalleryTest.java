/*
 * Covers the gallery screens: an admin adds, renames and deletes images; a student can only view
 * an image full screen; saving without a picture is refused. Each test signs in with its own batch
 * id, 31 to 35, through `startAs`. `seed` writes gallery rows straight into the server, and
 * `gallery` opens the grid and waits for its adapter. Adding an image goes through the image
 * source choice and a picked file, and the test waits until the screen holds that file before
 * submitting. The last assertion of the first test compares the uploaded bytes with the file that
 * was picked.
 */
package com.telvezo.schoolmanagementsystem.Activity.Gallery;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.MaterialShowActivity;
import com.telvezo.schoolmanagementsystem.Activity.UploadScreenTest;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class GalleryTest extends UploadScreenTest {

    private static void seed(String id, String batch, String name) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("galleryId", id);
        item.put("batchId", batch);
        item.put("GalleryName", name);
        item.put("galleryImage", "http://127.0.0.1/uploads/" + id + ".png");
        server.table("gallery").add(item);
    }

    /**
     * Fills in the name and taps submit without waiting. Callers check the error text or wait on
     * `isFinishing`.
     */
    private static AddGalleryActivity submit(AddGalleryActivity add, String name) {
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        add.findViewById(R.id.btn_submit).performClick();
        return add;
    }

    private static GalleryActivity gallery() throws Exception {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.gallery_rv);
        // The grid counts as loaded once it has an adapter, even if it has no items yet.
        waitUntil(() -> grid.getAdapter() != null);
        return gallery;
    }

    @Test
    public void adminAddsImagesAndTheGalleryListsThem() throws Exception {
        // Batch "31" here is the `batchId` asserted on the stored row later in this test.
        startAs(ADMIN, "31");
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class).setup();
        GalleryActivity gallery = controller.get();
        RecyclerView grid = gallery.findViewById(R.id.gallery_rv);
        waitUntil(() -> grid.getAdapter() != null);
        assertEquals(0, grid.getAdapter().getItemCount());

        for (String name : new String[] {"Annual day", "Sports day"}) {
            gallery.findViewById(R.id.gallery_detail_fab).performClick();
            AddGalleryActivity add = next(gallery, AddGalleryActivity.class);
            // An empty name is checked before a picture is chosen.
            submit(add, "");
            assertEquals("Please enter the name", text(add, R.id.et_name_error));
            add.findViewById(R.id.img_layout).performClick();
            add.findViewById(R.id.galley_gallery_txt).performClick();
            // The file is named after the caption, for example "Annual day" becomes
            // "Annual_day.png".
            answer(add, picked(picture(name.replace(' ', '_') + ".png")));
            // Submitting before the screen holds the picked file would be refused, as the last
            // test shows.
            settle(() -> add.getBatch_File() != null);
            submit(add, name);
            settle(add::isFinishing);
        }

        // Pausing and resuming reloads the grid so the two new images appear, in the order they
        // were added.
        controller.pause().resume();
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        List<View> rows = rows(grid);
        assertEquals("Annual day", text(rows.get(0), R.id.gallery_txt));
        assertEquals("Sports day", text(rows.get(1), R.id.gallery_txt));
        Map<String, Object> stored = server.find("gallery", "GalleryName", "Sports day");
        assertEquals("31", stored.get("batchId"));
        // The stored URL serves exactly the bytes of the picked file in the cache directory, so
        // the upload changed nothing in the file.
        assertArrayEquals(Files.readAllBytes(new File(gallery.getCacheDir(), "Sports_day.png").toPath()),
                served(stored.get("galleryImage")));
    }

    @Test
    public void adminRenamesAnImageAndKeepsItsPicture() throws Exception {
        startAs(ADMIN, "32");
        seed("9001", "32", "Prize giving");
        seed("9002", "32", "Science fair");
        GalleryActivity gallery = gallery();
        // Tapping a row as admin opens the edit screen for that image. The delete option is
        // visible there.
        rows(gallery.findViewById(R.id.gallery_rv)).get(1).findViewById(R.id.gallery_rel).performClick();
        AddGalleryActivity edit = next(gallery, AddGalleryActivity.class);
        assertEquals("Science fair", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.gallery_delete_rel).getVisibility());
        submit(edit, "Science fair 2026");
        settle(edit::isFinishing);
        Map<String, Object> item = server.find("gallery", "galleryId", "9002");
        assertEquals("Science fair 2026", item.get("GalleryName"));
        // Renaming keeps the stored image URL, so no new picture is needed.
        assertEquals("http://127.0.0.1/uploads/9002.png", item.get("galleryImage"));
    }

    @Test
    public void adminDeletesAnImage() throws Exception {
        startAs(ADMIN, "33");
        seed("9011", "33", "Trip");
        seed("9012", "33", "Farewell");
        GalleryActivity gallery = gallery();
        rows(gallery.findViewById(R.id.gallery_rv)).get(0).findViewById(R.id.gallery_rel).performClick();
        AddGalleryActivity edit = next(gallery, AddGalleryActivity.class);
        edit.findViewById(R.id.gallery_delete_rel).performClick();
        // The screen closing marks the end of the delete. Only the tapped image's row is removed.
        settle(edit::isFinishing);
        assertNull(server.find("gallery", "galleryId", "9011"));
        assertEquals("Farewell", server.find("gallery", "galleryId", "9012").get("GalleryName"));
    }

    @Test
    public void studentOnlyViewsImagesFullScreen() throws Exception {
        startAs(STUDENT, "34");
        seed("9021", "34", "Sports day");
        GalleryActivity gallery = gallery();
        assertEquals(View.GONE, gallery.findViewById(R.id.gallery_detail_fab).getVisibility());
        // As a student, tapping an image opens the full-screen viewer with the image URL instead
        // of the edit screen.
        rows(gallery.findViewById(R.id.gallery_rv)).get(0).findViewById(R.id.gallery_rel).performClick();
        Intent shown = shadowOf(gallery).getNextStartedActivity();
        assertEquals(MaterialShowActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("http://127.0.0.1/uploads/9021.png", shown.getStringExtra("Url_link"));
    }

    @Test
    public void anImageWithoutAPictureIsRefused() throws Exception {
        startAs(ADMIN, "35");
        // Opens the add screen directly, with no edit, as the add button would.
        Intent intent = new Intent().putExtra("position", "0").putExtra("Edit", "no");
        AddGalleryActivity add = Robolectric.buildActivity(AddGalleryActivity.class, intent).setup().get();
        submit(add, "No picture");
        waitUntil(() -> snackbars(add).contains("Please choose an image"));
        assertFalse(add.isFinishing());
        // Nothing was stored for batch "35", which only this test uses.
        assertEquals(0, server.table("gallery").stream().filter(g -> "35".equals(g.get("batchId"))).count());
    }
}
