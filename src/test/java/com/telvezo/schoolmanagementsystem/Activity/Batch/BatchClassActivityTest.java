/*
 * Robolectric tests of the batch list and the add, edit and view form it opens. The form's
 * validation, its spinner-driven price section, what gets stored in the server's batches table and
 * how each role sees the form are all checked. Every form is started from the intent the list
 * actually fired, so any extras the list attaches reach the form. The last test fakes a camera
 * capture by writing a JPEG to the file the app asked the camera to fill.
 */
package com.telvezo.schoolmanagementsystem.Activity.Batch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;

import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BatchClassActivityTest extends BatchTestBase {

    /**
     * Clicks the given button, checks that the list fired an intent for AddBatchClassActivity, and
     * builds the form from that same intent, so edit and view calls carry the chosen row's data.
     */
    private static AddBatchClassActivity openAdd(View button, BatchClassActivity list) {
        button.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddBatchClassActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AddBatchClassActivity.class, next).setup().get();
    }

    /**
     * Sets a spinner and waits until it reports the new position, so selection listeners, like the
     * one that shows the price section, have run before the test goes on.
     */
    private static void select(View screen, int spinnerId, int position) throws InterruptedException {
        Spinner spinner = screen.findViewById(spinnerId);
        spinner.setSelection(position);
        waitUntil(() -> spinner.getSelectedItemPosition() == position);
    }

    @Test
    public void adminAddsBatchesAndSeesThemListed() throws Exception {
        signIn(ADMIN);
        BatchClassActivity list = Robolectric.buildActivity(BatchClassActivity.class).setup().get();
        View screen = list.findViewById(R.id.main_layout);
        // The list starts empty; the test later asserts the batches table is empty before the
        // first valid save.
        waitUntil(() -> count(screen, R.id.batch_class_rv) == 0);

        AddBatchClassActivity add = openAdd(list.findViewById(R.id.batch_class_detail_fab), list);
        View form = add.findViewById(R.id.main_layout);
        form.findViewById(R.id.btn_submit).performClick();
        // Submitting with every field empty shows the name error first.
        assertEquals("Please enter the batch", text(form, R.id.et_batch_class_name_error));

        type(form, R.id.et_batch_class_name, "Physics 11");
        // Position 1 stores as Private and brings up the price fields; the default position stores
        // as Free, as the Open maths batch shows.
        select(form, R.id.select_batch_type_sp, 1);
        waitUntil(() -> form.findViewById(R.id.price_li).getVisibility() == View.VISIBLE);
        type(form, R.id.et_price, "500");
        type(form, R.id.et_offer_price, "600");
        form.findViewById(R.id.btn_submit).performClick();
        // Price 500 with offer 600: 600 is above 500, so the save is refused and nothing is
        // stored.
        assertEquals("Offer price must not be above the price", text(form, R.id.et_offer_price_error));
        // Fixing the name clears its earlier error on the next submit, so each submit resets the
        // errors it checks.
        assertEquals("", text(form, R.id.et_batch_class_name_error));
        assertTrue(server.table("batches").isEmpty());

        type(form, R.id.et_offer_price, "400");
        // Validity position 2 is stored as the text 3 Months.
        select(form, R.id.select_validity_sp, 2);
        type(form, R.id.et_batch_desc, "Mechanics and waves");
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(add::isFinishing);

        // A second form with only a name typed saves with defaults, giving batchType Free.
        AddBatchClassActivity free = openAdd(list.findViewById(R.id.batch_class_detail_fab), list);
        type(free.findViewById(R.id.main_layout), R.id.et_batch_class_name, "Open maths");
        free.findViewById(R.id.btn_submit).performClick();
        waitUntil(free::isFinishing);

        Map<String, Object> physics = server.find("batches", "batchName", "Physics 11");
        assertEquals("Private", physics.get("batchType"));
        assertEquals("400", physics.get("batchOfferPrice"));
        assertEquals("3 Months", physics.get("batchExpiredTime"));
        assertEquals("Mechanics and waves", physics.get("batchDescription"));
        assertEquals("Free", server.find("batches", "batchName", "Open maths").get("batchType"));

        // A new list screen, built after both saves, shows the batches in the order they were
        // added.
        BatchClassActivity again = Robolectric.buildActivity(BatchClassActivity.class).setup().get();
        View screen2 = again.findViewById(R.id.main_layout);
        assertEquals("Physics 11", text(row(screen2, R.id.batch_class_rv, 0), R.id.batch_class_txt));
        assertEquals("Free", text(row(screen2, R.id.batch_class_rv, 1), R.id.free_paid_txt));
    }

    @Test
    public void adminEditsAndDeletesABatch() throws Exception {
        // addBatch stores two Private batches, so Biology is row 1 and Chemistry is row 0.
        addBatch("Chemistry", "Private", "900", "700");
        addBatch("Biology", "Private", "800", "600");
        BatchClassActivity list = Robolectric.buildActivity(BatchClassActivity.class).setup().get();
        View screen = list.findViewById(R.id.main_layout);

        AddBatchClassActivity edit = openAdd(row(screen, R.id.batch_class_rv, 1).findViewById(R.id.btn_view_batch), list);
        View form = edit.findViewById(R.id.main_layout);
        // The form fills in after opening, so the test waits for the price section before reading
        // any fields.
        waitUntil(() -> form.findViewById(R.id.price_li).getVisibility() == View.VISIBLE);
        assertEquals("Biology", text(form, R.id.et_batch_class_name));
        assertEquals("600", text(form, R.id.et_offer_price));
        assertEquals(View.VISIBLE, form.findViewById(R.id.delete_batch_rel).getVisibility());
        type(form, R.id.et_batch_class_name, "Biology 12");
        type(form, R.id.et_offer_price, "550");
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> biology = server.find("batches", "batchName", "Biology 12");
        assertEquals("550", biology.get("batchOfferPrice"));
        // Only the edited fields change: the offer becomes 550 while the price stays 800.
        assertEquals("800", biology.get("batchPrice"));

        // The same list screen is used again; row 0 is still Chemistry, and its form's delete
        // option removes the batch.
        AddBatchClassActivity delete = openAdd(row(screen, R.id.batch_class_rv, 0).findViewById(R.id.btn_view_batch), list);
        delete.findViewById(R.id.delete_batch_rel).performClick();
        waitUntil(delete::isFinishing);
        assertNull(server.find("batches", "batchName", "Chemistry"));
        // One batch left, Biology 12, so deleting touches only the chosen row.
        assertEquals(1, server.table("batches").size());
    }

    @Test
    public void studentSeesNoAddButtonAndReadsABatchOnly() throws Exception {
        addBatch("History", "Private", "300", "200");
        signIn(STUDENT);
        BatchClassActivity list = Robolectric.buildActivity(BatchClassActivity.class).setup().get();
        View screen = list.findViewById(R.id.main_layout);
        // The add button is hidden for a student, while rows can still be opened.
        assertEquals(View.GONE, list.findViewById(R.id.batch_class_detail_fab).getVisibility());

        AddBatchClassActivity view = openAdd(row(screen, R.id.batch_class_rv, 0).findViewById(R.id.btn_view_batch), list);
        assertEquals(View.GONE, view.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.delete_batch_rel).getVisibility());
        // In view mode the form hides submit and delete and disables the name field.
        assertTrue(!view.findViewById(R.id.et_batch_class_name).isEnabled());
    }

    @Test
    public void aBatchTakesItsBannerFromTheCamera() throws Exception {
        signIn(ADMIN);
        BatchClassActivity list = Robolectric.buildActivity(BatchClassActivity.class).setup().get();
        AddBatchClassActivity add = openAdd(list.findViewById(R.id.batch_class_detail_fab), list);
        add.findViewById(R.id.batch_img).performClick();
        add.findViewById(R.id.camera_gallery_txt).performClick();
        // Choosing the camera option starts ACTION_IMAGE_CAPTURE for a result, and the app passes
        // an output Uri in EXTRA_OUTPUT.
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes an 8 by 8 JPEG at the output path, doing the camera app's part of the exchange.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent is empty, so the form must take the image from the output file and not
        // from the result data.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Runs main-looper tasks queued for up to 600 ms, so delayed work after the result
        // finishes before submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        type(add.findViewById(R.id.main_layout), R.id.et_batch_class_name, "Snapshot");
        add.findViewById(R.id.btn_submit).performClick();
        waitUntil(add::isFinishing);
        // The stored banner path contains /uploads/, which shows the image was uploaded and linked
        // to the new batch.
        assertTrue(server.find("batches", "batchName", "Snapshot").get("bannerImage").toString().contains("/uploads/"));
    }
}
