/*
 * Drives the staff screen that adds students to a batch and takes them out again, running it under
 * Robolectric against the test server's tables. The test opens the batch list, follows the intent
 * its button starts into BatchStudentListActivity, then works the tabs, search box, row checkboxes
 * and floating button. After each round trip it checks the screen's two lists and the
 * "subscriptions" table. Tab 0 shows the in-batch list and tab 1 the out-of-batch list, and the
 * search text filters whichever tab is showing.
 */
package com.telvezo.schoolmanagementsystem.Activity.Batch;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BatchStudentListActivityTest extends BatchTestBase {

    @Test
    public void staffPutStudentsInABatchByHandAndTakeThemOut() throws Exception {
        // addStudent inserts only when userId "31" is absent; together with student "3" this
        // leaves the two students the out-of-batch list expects.
        addStudent("31", "Ravi Kumar", "9000000031");
        // addBatch signs in as the admin and returns the stored row, whose batchId keys every
        // subscription lookup below.
        String batchId = addBatch("Physics", "Private", "500", "450").get("batchId").toString();
        BatchClassActivity batches = Robolectric.buildActivity(BatchClassActivity.class).setup().get();
        row(batches.findViewById(R.id.main_layout), R.id.batch_class_rv, 0).findViewById(R.id.btn_show_student).performClick();
        // The click only records the intent; building the next activity from it hands
        // BatchStudentListActivity the same extras.
        Intent next = shadowOf(batches).getNextStartedActivity();
        assertEquals(BatchStudentListActivity.class.getName(), next.getComponent().getClassName());

        BatchStudentListActivity list = Robolectric.buildActivity(BatchStudentListActivity.class, next).setup().get();
        View screen = list.findViewById(R.id.main_layout);
        // Typing before the lists arrive filters nothing.
        ((EditText) list.findViewById(R.id.serach_txt)).setText("ravi");
        // Both adapters must be set; the out list still holds 2, so the search typed before
        // loading had no effect.
        waitUntil(() -> count(screen, R.id.batchin_student_rv_list) == 0 && count(screen, R.id.batchout_student_rv_list) == 2);

        // With no one ticked the server refuses and nothing changes.
        list.findViewById(R.id.delete_add_student_detail_fab).performClick();
        // A hidden loading layout marks the refused call as finished, so the empty table is
        // checked only afterwards.
        waitUntil(() -> screen.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        assertEquals(0, server.table("subscriptions").size());

        ((TabLayout) list.findViewById(R.id.batch_tab_layout)).getTabAt(1).select();
        // The counter reads "2", the number of students on the out-of-batch tab.
        assertEquals("2", text(screen, R.id.no_stud));
        ((EditText) list.findViewById(R.id.serach_txt)).setText("ravi");
        assertEquals(1, count(screen, R.id.batchout_student_rv_list));
        View ravi = row(screen, R.id.batchout_student_rv_list, 0);
        assertEquals("Ravi Kumar", text(ravi, R.id.name_txt));
        ravi.findViewById(R.id.in_batch_check_box).performClick();
        list.findViewById(R.id.delete_add_student_detail_fab).performClick();
        // After the submit both lists reload: Ravi moves in, leaving one out.
        waitUntil(() -> count(screen, R.id.batchin_student_rv_list) == 1 && count(screen, R.id.batchout_student_rv_list) == 1);
        assertNotNull(subscription(batchId, "31"));
        // The subscription is stored at the batch price "500", not the offer price "450".
        assertEquals("500", server.find("subscriptions", "studentId", "31").get("subscriptionAmount"));
        // Only the ticked student is subscribed.
        assertNull(subscription(batchId, "3"));

        ((TabLayout) list.findViewById(R.id.batch_tab_layout)).getTabAt(0).select();
        ((EditText) list.findViewById(R.id.serach_txt)).setText("");
        // Clearing the search restores the full in-batch list, whose only row is Ravi; ticking and
        // submitting again takes him out.
        row(screen, R.id.batchin_student_rv_list, 0).findViewById(R.id.in_batch_check_box).performClick();
        list.findViewById(R.id.delete_add_student_detail_fab).performClick();
        waitUntil(() -> count(screen, R.id.batchin_student_rv_list) == 0 && count(screen, R.id.batchout_student_rv_list) == 2);
        assertNull(subscription(batchId, "31"));
    }

    /**
     * Returns the first subscription row matching both ids, or null; calling equals on the
     * arguments means a row lacking either key simply does not match.
     */
    private static Object subscription(String batchId, String studentId) {
        return server.table("subscriptions").stream()
                .filter(s -> batchId.equals(s.get("batchId")) && studentId.equals(s.get("studentId"))).findFirst().orElse(null);
    }
}
