/*
 * Covers the enquiry screens as a student and as staff against the test server's "inquiries"
 * table. A student adds an enquiry from the list's fab; name and mobile validation messages are
 * checked before a valid entry is stored with the selected batch id. Staff then see enquiries,
 * posted directly through the service call as a student, in both the today and all lists, open one
 * in the detail screen and delete it. The submit helper fills all four fields and presses submit.
 */
package com.telvezo.schoolmanagementsystem.Activity.Enquiry;

import android.content.Intent;

import com.telvezo.schoolmanagementsystem.Activity.HomeWork.SchoolDeskTest;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EnquiryTest extends SchoolDeskTest {

    private static void submit(AddEnquiryActivity add, String name, String mobile, String address, String query) {
        type(add, R.id.et_Name, name);
        type(add, R.id.et_Mobile, mobile);
        type(add, R.id.et_address, address);
        type(add, R.id.et_your_quiry, query);
        add.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void studentAddsAnEnquiry() throws Exception {
        // A batch id made unique with nanoTime keeps other rows out of the batchId lookup below,
        // so get(0) is this test's enquiry.
        Links.selected_batch_id = "b" + System.nanoTime();
        signIn(STUDENT);
        EnquiryListActivity list = Robolectric.buildActivity(EnquiryListActivity.class).setup().get();
        list.findViewById(R.id.enquiry_detail_fab).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        AddEnquiryActivity add = Robolectric.buildActivity(AddEnquiryActivity.class, next).setup().get();
        // An empty name shows the name error.
        submit(add, "", "9876543210", "Main road", "Fees?");
        assertEquals(add.getString(R.string.name_error), text(add, R.id.et_Name_error));
        // A five-digit number ("98765") shows the length error, and the name error clears once a
        // name is given.
        submit(add, "Meena", "98765", "Main road", "Fees?");
        assertEquals(add.getString(R.string.mobile_lenght_error), text(add, R.id.et_Mobile_error));
        assertEquals("", text(add, R.id.et_Name_error));
        submit(add, "Meena", "9876543210", "Main road", "What are the fees?");
        waitForFinish(add);
        Map<String, Object> stored = stored("inquiries", "batchId", Links.selected_batch_id).get(0);
        assertEquals("9876543210", stored.get("inquiryPhone"));
        assertEquals("What are the fees?", stored.get("query"));
    }

    @Test
    public void staffSeeTodaysEnquiriesOpenOneAndDeleteIt() throws Exception {
        signIn(STUDENT);
        // The student's stored authId and authToken are used to post two enquiries directly,
        // without the add screen.
        Map<String, Object> student = server.find("users", "userContactNumber", STUDENT);
        for (String name : new String[]{"Arun", "Bela"}) {
            ServiceCall.callAddInquiry(null, student.get("authId").toString(), student.get("authToken").toString(), "4", "98", "b1",
                    name, "9000011111", "Lake road", "Timings of " + name).execute();
        }
        // The total includes rows left by other tests, so both lists are expected to show every
        // row, not just the two added here.
        int all = server.table("inquiries").size();
        signIn(ADMIN);
        EnquiryListActivity list = Robolectric.buildActivity(EnquiryListActivity.class).setup().get();
        waitUntil(() -> count(list, R.id.today_rv_list) == all && count(list, R.id.all_rv_list) == all);
        // Bela was posted last, so she is expected in the last row; with three rows in all she
        // would be at index 2.
        int bela = all - 1;
        assertEquals("Bela", text(row(list, R.id.today_rv_list, bela), R.id.stud_name_txt));
        assertEquals("9000011111", text(row(list, R.id.today_rv_list, bela), R.id.stud_no_txt));
        assertEquals("9000011111", text(row(list, R.id.all_rv_list, bela), R.id.stud_no_txt));
        row(list, R.id.today_rv_list, bela).findViewById(R.id.view_img).performClick();

        EnquiryDetailActivity detail = Robolectric.buildActivity(EnquiryDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The detail screen fills in after its fetch, so the test waits for the name before
        // reading the query.
        waitUntil(() -> "Bela".equals(text(detail, R.id.et_Name)));
        assertEquals("Timings of Bela", text(detail, R.id.et_your_quiry));
        detail.findViewById(R.id.delete_enquiry_rel).performClick();
        waitUntil(detail::isFinishing);
        // Deleting removes exactly one row, and no enquiry named Bela remains.
        assertEquals(all - 1, server.table("inquiries").size());
        assertEquals(0, stored("inquiries", "inquiryName", "Bela").size());
    }
}
