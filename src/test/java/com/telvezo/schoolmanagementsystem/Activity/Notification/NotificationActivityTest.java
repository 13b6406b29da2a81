/*
 * Checks the notification screen against a fake server that the tests seed and read back. One test
 * files an enquiry through the service call as a signed-in student, then checks that the list's
 * first row names the enquirer. The other test stores two device requests, opens the request tab
 * as admin and grants only the checked one. It then confirms that the unchecked request keeps its
 * status.
 */
package com.telvezo.schoolmanagementsystem.Activity.Notification;

import com.telvezo.schoolmanagementsystem.Activity.HomeWork.SchoolDeskTest;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class NotificationActivityTest extends SchoolDeskTest {

    /**
     * Stores a device request for the user, with a device id built from that user id and status
     * "0". The grant test expects "0" to stay unchanged on any request that is not granted.
     */
    private static void request(String userId) {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("userId", userId);
        request.put("deviceId", "device-" + userId);
        request.put("status", "0");
        server.table("deviceRequests").add(request);
    }

    @Test
    public void notificationsListWhatWasAdded() throws Exception {
        signIn(STUDENT);
        Map<String, Object> student = server.find("users", "userContactNumber", STUDENT);
        // The stored student's authId and authToken sign the call. execute() runs it before the
        // screen is built, so the enquiry exists when the list first loads.
        ServiceCall.callAddInquiry(null, student.get("authId").toString(), student.get("authToken").toString(), "4", "98", "b1",
                "Kiran", "9000022222", "Hill road", "Hostel?").execute();
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The list fills after the server replies, so the test waits for a row before reading it.
        // The name "Kiran" passed above appears in the row text.
        waitUntil(() -> count(activity, R.id.notification_rv_list) > 0);
        assertEquals("New enquiry from Kiran", text(row(activity, R.id.notification_rv_list, 0), R.id.notification_detail_txt));
    }

    @Test
    public void staffGrantTheSelectedDeviceRequests() throws Exception {
        // The stored student is copied into a new map, so changing the id, name and number adds a
        // second user rather than altering the first.
        Map<String, Object> other = new LinkedHashMap<>(server.find("users", "userContactNumber", STUDENT));
        other.put("userId", "41");
        other.put("userFullName", "Nisha Student");
        other.put("userContactNumber", "9000000041");
        server.table("users").add(other);
        request("3");
        request("41");
        signIn(ADMIN);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        activity.findViewById(R.id.btn_Request).performClick();
        // The rows follow the order the requests were added, so user 41 is row 1.
        waitUntil(() -> count(activity, R.id.request_rv_list) == 2);
        activity.findViewById(R.id.accept_fab).performClick();
        // Accepting with nothing checked only shows this snackbar. The test goes on to check and
        // accept in that same screen.
        waitUntil(() -> "Please select a student".equals(snackbar(activity)));
        assertEquals("Nisha Student", text(row(activity, R.id.request_rv_list, 1), R.id.name_txt));
        row(activity, R.id.request_rv_list, 1).findViewById(R.id.in_batch_check_box).performClick();
        activity.findViewById(R.id.accept_fab).performClick();
        waitForFinish(activity);
        // Only the checked request moves from "0" to "1". User 3's request stays "0".
        assertEquals("1", stored("deviceRequests", "userId", "41").get(0).get("status"));
        assertEquals("0", stored("deviceRequests", "userId", "3").get(0).get("status"));
    }
}
