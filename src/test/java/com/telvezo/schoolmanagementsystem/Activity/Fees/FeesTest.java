/*
 * Checks the fees flow for the first batch on the admin home dashboard: adding, validating,
 * editing and deleting fee entries. The helper `batch` writes free batches for institute "98"
 * straight into the server. Progress is confirmed through both the fees list screen and the rows
 * in the `fees` table filtered by `forBatchId`. The same add screen saves twice, so each submit
 * adds a new entry.
 */
package com.telvezo.schoolmanagementsystem.Activity.Fees;

import android.content.Intent;

import com.telvezo.schoolmanagementsystem.Activity.Admin.HomeActivity;
import com.telvezo.schoolmanagementsystem.Activity.HomeWork.SchoolDeskTest;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FeesTest extends SchoolDeskTest {

    /**
     * Writes a free batch for institute "98" straight into the `batches` table.
     */
    private static void batch(String id, String name) {
        Map<String, Object> batch = new LinkedHashMap<>();
        batch.put("batchId", id);
        batch.put("batchName", name);
        batch.put("instituteId", "98");
        batch.put("batchType", "Free");
        batch.put("batchPrice", "0");
        batch.put("batchOfferPrice", "0");
        server.table("batches").add(batch);
    }

    @Test
    public void staffAddEditAndDeleteFeesOfABatch() throws Exception {
        batch("f1", "Class 10");
        batch("f2", "Class 12");
        signIn(ADMIN);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The dashboard lists both seeded batches. After its first row is laid out, the selected
        // batch is f1, as the next assertion checks.
        waitUntil(() -> count(home, R.id.batch_dashboard_rv) == 2);
        row(home, R.id.batch_dashboard_rv, 0);
        assertEquals("f1", Links.selected_batch_id);
        home.findViewById(R.id.fees_li).performClick();
        FeesListActivity empty = next(home, FeesListActivity.class);
        waitUntil(() -> count(empty, R.id.fees_rv) == 0);
        empty.findViewById(R.id.fees_detail_fab).performClick();
        AddFeesActivity add = next(empty, AddFeesActivity.class);
        // The add screen picks up the selected batch after opening, so the test waits for it
        // before submitting.
        waitUntil(() -> "f1".equals(add.getBatch_id()));
        add.findViewById(R.id.btn_submit).performClick();
        // An empty cost is refused with the `fees_cost_error` text.
        assertEquals(add.getString(R.string.fees_cost_error), text(add, R.id.et_fees_cost_error));
        type(add, R.id.et_fees_cost, "1500");
        add.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> stored("fees", "forBatchId", "f1").size() == 1);
        // The same add screen stays open after saving. A second submit stores a second entry
        // rather than replacing the first.
        type(add, R.id.et_fees_cost, "4000");
        add.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> stored("fees", "forBatchId", "f1").size() == 2);
        // The fee type and duration are never typed, so these are the values stored without user
        // input.
        assertEquals("Batch Vais", stored("fees", "forBatchId", "f1").get(0).get("feesType"));
        assertEquals("1 Month", stored("fees", "forBatchId", "f1").get(0).get("Duration"));

        // Opening the list again from home shows the two entries just added.
        home.findViewById(R.id.fees_li).performClick();
        FeesListActivity list = next(home, FeesListActivity.class);
        waitUntil(() -> count(list, R.id.fees_rv) == 2);
        assertEquals("4000", text(row(list, R.id.fees_rv, 1), R.id.fees_cost_txt));
        // Row 0 is the 1500 entry. Editing it must update that same stored row to 1800.
        row(list, R.id.fees_rv, 0).findViewById(R.id.edit_img).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddFeesActivity editing = Robolectric.buildActivity(AddFeesActivity.class, edit).setup().get();
        waitUntil(() -> "f1".equals(editing.getBatch_id()));
        type(editing, R.id.et_fees_cost, "1800");
        editing.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "1800".equals(stored("fees", "forBatchId", "f1").get(0).get("feesCost")));

        // The first list is still open. Deleting its row 1, the 4000 entry, shrinks it to one row
        // and leaves only 1800 stored.
        row(list, R.id.fees_rv, 1).findViewById(R.id.delete_img).performClick();
        waitUntil(() -> count(list, R.id.fees_rv) == 1);
        List<Map<String, Object>> left = stored("fees", "forBatchId", "f1");
        assertEquals(1, left.size());
        assertEquals("1800", left.get(0).get("feesCost"));
    }
}
