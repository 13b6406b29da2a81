/*
 * Drives the course screens through the list, add, edit and delete flows, and compares what they
 * show with the fake server's "courses" table. The list's row count equals the table size, and
 * each assertion uses that size to know when the list has loaded. Staff open the form from the
 * list's button or a row's edit icon. Submitting shows a message, writes the table and closes the
 * form. Students get the same list without the add and edit controls, and a row opens the detail
 * screen.
 */
package com.telvezo.schoolmanagementsystem.Activity.Store;

import android.view.View;
import android.widget.Spinner;

import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Courses: list, add, edit, delete (StoreListActivity, AddFolderActivity). */
public class CourseTest extends StoreTest {

    @Test
    public void addCourseFromTheListChecksTheFormAndListsIt() throws Exception {
        signIn(ADMIN);
        ActivityController<StoreListActivity> controller = Robolectric.buildActivity(StoreListActivity.class).setup();
        StoreListActivity list = controller.get();
        // Before anything is added, the stored course count is the list's row count. It is also
        // the index the new course takes, in both the table and the list.
        int before = server.table("courses").size();
        assertEquals(server.table("courses").get(0).get("CourseTitle"), text(row(list, R.id.store_rv_list, before, 0), R.id.store_title_txt));

        click(list, R.id.store_detail_fab);
        AddFolderActivity add = next(list, AddFolderActivity.class);
        type(add, R.id.et_title_store, "Chemistry basics");
        // With the description empty, submitting shows its error and stores nothing, so the course
        // count stays the same.
        click(add, R.id.btn_submit);
        assertEquals("Please enter the store desc", text(add, R.id.et_course_desc_error));
        assertEquals(before, server.table("courses").size());

        type(add, R.id.et_course_desc, "Atoms, bonds and reactions");
        type(add, R.id.et_price_store, "1200");
        type(add, R.id.et_offer_price_store, "999");
        ((Spinner) add.findViewById(R.id.select_validity_sp)).setSelection(2);
        // Idles the main looper so the spinner's selection callback runs before submit reads it.
        settle();
        click(add, R.id.btn_submit);
        waitUntil(() -> shows(add, "Course added"));
        Map<String, Object> course = server.table("courses").get(before);
        assertEquals("Chemistry basics", course.get("CourseTitle"));
        assertEquals("3 Months", course.get("CourseValidity"));
        assertEquals("999", course.get("CourseOfferPrice"));
        assertEquals("1200", course.get("CoursePrice"));
        // The form stays open after its success message. Two seconds of looper time are enough for
        // it to start finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(add.isFinishing());

        // Pausing and resuming the list makes it show the new course. With before = n, the list
        // reaches n + 1 rows and the new course sits at position n.
        controller.pause().resume();
        View added = row(list, R.id.store_rv_list, before + 1, before);
        assertEquals("Chemistry basics", text(added, R.id.store_title_txt));
        // The row shows the offer price, 999, not the price, 1200.
        assertEquals("999", text(added, R.id.price_txt));
    }

    @Test
    public void editCourseFromItsRowKeepsTheFormFilled() throws Exception {
        signIn(ADMIN);
        StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        // Row 0 is the course with id "1". Its edit icon opens the same form as the add button,
        // filled with that course.
        row(list, R.id.store_rv_list, server.table("courses").size(), 0).findViewById(R.id.store_edit_img).performClick();
        AddFolderActivity edit = next(list, AddFolderActivity.class);
        settle();
        assertEquals("Physics crash course", text(edit, R.id.et_title_store));
        assertEquals("600", text(edit, R.id.et_offer_price_store));
        assertEquals(2, ((Spinner) edit.findViewById(R.id.select_validity_sp)).getSelectedItemPosition());

        type(edit, R.id.et_title_store, "Physics in depth");
        ((Spinner) edit.findViewById(R.id.select_validity_sp)).setSelection(5);
        settle();
        click(edit, R.id.btn_submit);
        waitUntil(() -> shows(edit, "Course updated"));
        Map<String, Object> course = server.find("courses", "courseId", "1");
        assertEquals("Physics in depth", course.get("CourseTitle"));
        assertEquals("6 Months", course.get("CourseValidity"));
        // The price field was never edited, yet it is still "900" after the update, so the filled
        // form sends back every field.
        assertEquals("900", course.get("CoursePrice"));
    }

    @Test
    public void deleteCourseFromItsEditScreen() throws Exception {
        signIn(ADMIN);
        // Map.of gives a map that cannot be changed, so the row is copied into a HashMap before it
        // is stored. It goes in last, so it shows as the list's last row.
        server.table("courses").add(new java.util.HashMap<>(Map.of("courseId", "old", "instituteId", "98", "CourseTitle", "Old course")));
        StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        int rows = server.table("courses").size();
        row(list, R.id.store_rv_list, rows, rows - 1).findViewById(R.id.store_edit_img).performClick();
        AddFolderActivity edit = next(list, AddFolderActivity.class);
        // The delete control is visible only when the form opens for an existing course.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.delete_store_rel).getVisibility());
        click(edit, R.id.delete_store_rel);
        waitUntil(() -> shows(edit, "Course deleted"));
        assertNull(server.find("courses", "CourseTitle", "Old course"));
        assertEquals(rows - 1, server.table("courses").size());
    }

    @Test
    public void studentsSeeCoursesWithoutTheStaffControls() throws Exception {
        signIn(STUDENT);
        StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        View row = row(list, R.id.store_rv_list, server.table("courses").size(), 0);
        assertEquals(View.GONE, list.findViewById(R.id.store_detail_fab).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.edit_stud_li).getVisibility());
        row.findViewById(R.id.store_item_list).performClick();
        StoreDetailActivity detail = next(list, StoreDetailActivity.class);
        // The row passes the offer price, "600", as the amount, and "0" as the purchase flag.
        assertEquals("0", detail.getIntent().getStringExtra("is_purchase"));
        assertEquals("600", detail.getIntent().getStringExtra("amount"));
    }
}
