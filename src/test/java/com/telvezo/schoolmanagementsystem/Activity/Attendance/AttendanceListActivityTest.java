/*
 * A Robolectric test in which a student marks attendance through the service call, a second mark
 * on the same day is refused, and then the admin's attendance list shows the enrolled students
 * split into present and absent. The batch id lives in the static field Links.selected_batch_id,
 * which the screen's results follow, so it is set before anything is seeded or opened.
 */
package com.telvezo.schoolmanagementsystem.Activity.Attendance;

import com.telvezo.schoolmanagementsystem.Activity.HomeWork.SchoolDeskTest;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class AttendanceListActivityTest extends SchoolDeskTest {

    @Test
    public void presentAndAbsentListsOfTodayShowWhatStudentsFilled() throws Exception {
        // A fresh id from System.nanoTime keeps attendance and subscriptions from earlier runs out
        // of this batch.
        Links.selected_batch_id = "b" + System.nanoTime();
        // Copies the student's row so the second user has the same fields, then overrides id, name
        // and contact number; the new number keeps the two rows apart when found by contact
        // number.
        Map<String, Object> other = new LinkedHashMap<>(server.find("users", "userContactNumber", STUDENT));
        other.put("userId", "31");
        other.put("userFullName", "Ravi Student");
        other.put("userContactNumber", "9000000031");
        server.table("users").add(other);
        // Ids 3 and 31 are both subscribed, but only one marks attendance, which gives one present
        // and one absent.
        for (String student : new String[]{"3", "31"}) {
            Map<String, Object> subscription = new LinkedHashMap<>();
            subscription.put("batchId", Links.selected_batch_id);
            subscription.put("studentId", student);
            server.table("subscriptions").add(subscription);
        }
        signIn(STUDENT);
        Map<String, Object> student = server.find("users", "userContactNumber", STUDENT);
        String auth = student.get("authId").toString(), token = student.get("authToken").toString();
        // Runs synchronously through execute with a null first argument; the first call of the day
        // succeeds with code 1.
        assertEquals(1, ServiceCall.callFillAttendenceDetail(null, auth, token, "4", "98", Links.selected_batch_id, "1")
                .execute().body().getSuccess().intValue());
        // The same call again is answered with a refusal message instead of a second record.
        assertEquals("Today's attendance is already filled", ServiceCall.callFillAttendenceDetail(null, auth, token, "4", "98",
                Links.selected_batch_id, "1").execute().body().getMessage());
        // Exactly one stored attendance row for the batch shows that the repeated call wrote
        // nothing.
        assertEquals(1, stored("attendance", "batchId", Links.selected_batch_id).size());

        signIn(ADMIN);
        AttendanceListActivity activity = Robolectric.buildActivity(AttendanceListActivity.class).setup().get();
        // Both lists load asynchronously, so the test waits for both counts before reading any
        // text.
        waitUntil(() -> count(activity, R.id.attendance_present_rv_list) == 1 && count(activity, R.id.attendance_absent_rv_list) == 1);
        assertEquals("1", text(activity, R.id.total_present_count));
        assertEquals("1", text(activity, R.id.total_absent_count));
        assertEquals("Sita Student", text(row(activity, R.id.attendance_present_rv_list, 0), R.id.name_txt));
        assertEquals("Ravi Student", text(row(activity, R.id.attendance_absent_rv_list, 0), R.id.name_txt));

        // A batch nobody is enrolled in has nobody absent.
        Links.selected_batch_id = "b" + System.nanoTime();
        // Opened after the static id changes, so this screen reads the new, empty batch; the
        // counter shows 0 instead of keeping the earlier count.
        AttendanceListActivity empty = Robolectric.buildActivity(AttendanceListActivity.class).setup().get();
        waitUntil(() -> count(empty, R.id.attendance_absent_rv_list) == 0);
        assertEquals("0", text(empty, R.id.total_absent_count));
    }
}
