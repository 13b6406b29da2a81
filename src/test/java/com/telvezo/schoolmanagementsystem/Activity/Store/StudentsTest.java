/*
 * Checks how staff manage a course's subscribers from its student list screen. One tab lists
 * students already subscribed to the course and the other lists the rest. Students are checked on
 * a tab, and the same button subscribes them on the second tab or removes them on the first. After
 * each action, the test counts the course's rows in the "courseSubscriptions" table and confirms
 * the names that remain in the list.
 */
package com.telvezo.schoolmanagementsystem.Activity.Store;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Subscribed and other students of a course, with the manual subscription (StoreStudentListActivity). */
public class StudentsTest extends StoreTest {

    private static void student(String id, String name, String mobile) {
        server.table("users").add(new HashMap<>(Map.of("userId", id, "instituteId", "98", "userType", "4",
                "userFullName", name, "userContactNumber", mobile, "useremail", id + "@school.example", "userPhoto", "")));
    }

    private static long subscribed(String courseId) {
        // Counts the subscription rows for the course, matched on courseId.
        return server.table("courseSubscriptions").stream().filter(s -> courseId.equals(s.get("courseId"))).count();
    }

    @Test
    public void staffSubscribeStudentsThenTakeOneOff() throws Exception {
        signIn(ADMIN);
        // Adds the two students only when s4 is not stored yet, so they are not added a second
        // time.
        if (server.find("users", "userId", "s4") == null) {
            student("s4", "Ravi Student", "9000000004");
            student("s5", "Meena Student", "9000000005");
        }
        StoreListActivity courses = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        // Row 0's user icon opens the student list for course "1", the id that subscribed() counts
        // below.
        row(courses, R.id.store_rv_list, server.table("courses").size(), 0).findViewById(R.id.store_user_img).performClick();
        StoreStudentListActivity list = next(courses, StoreStudentListActivity.class);
        androidx.recyclerview.widget.RecyclerView in = list.findViewById(R.id.storein_student_rv_list);
        // The subscribed tab starts with no rows, so the course has no subscribers yet.
        waitUntil(() -> in.getAdapter() != null && in.getAdapter().getItemCount() == 0);
        ((TabLayout) list.findViewById(R.id.store_tab_layout)).getTabAt(1).select();
        // The second tab lists 3 students. Rows 0 and 2 are checked and row 1 is left out.
        row(list, R.id.storeout_student_rv_list, 3, 0).findViewById(R.id.store_check_box).performClick();
        row(list, R.id.storeout_student_rv_list, 3, 2).findViewById(R.id.store_check_box).performClick();
        click(list, R.id.delete_add_student_detail_fab);
        waitUntil(() -> shows(list, "Students subscribed"));
        assertEquals(2, subscribed("1"));
        // Each manual subscription stores "900" as its amount. get(0) is this course's first row
        // only because the table held no subscriptions before this step.
        assertEquals("900", server.table("courseSubscriptions").get(0).get("subscriptionAmount"));
        // Only the unchecked student, Ravi, remains on the second tab.
        assertEquals("Ravi Student", text(row(list, R.id.storeout_student_rv_list, 1, 0), R.id.name_txt));

        ((TabLayout) list.findViewById(R.id.store_tab_layout)).getTabAt(0).select();
        View first = row(list, R.id.storein_student_rv_list, 2, 0);
        String removed = text(first, R.id.name_txt);
        first.findViewById(R.id.store_check_box).performClick();
        click(list, R.id.delete_add_student_detail_fab);
        waitUntil(() -> shows(list, "Students removed"));
        assertEquals(1, subscribed("1"));
        // Removing the checked student leaves 1 subscriber, and it is a different student from the
        // one taken off.
        assertEquals(false, text(row(list, R.id.storein_student_rv_list, 1, 0), R.id.name_txt).equals(removed));
    }
}
