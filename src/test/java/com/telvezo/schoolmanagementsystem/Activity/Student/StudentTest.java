/*
 * Robolectric tests of the student screens: the admin's student list and detail, a student's
 * profile edit with its checks, payment history for each role, and a session the server refuses.
 * Each test seeds users, batches and subscriptions through the inherited helpers, then signs in as
 * one role. It builds the activity with Robolectric and checks both the views and the records left
 * in the server's tables. Expected counts and row order are read from those same tables. They
 * therefore follow whatever the table holds rather than a fixed number.
 */
package com.telvezo.schoolmanagementsystem.Activity.Student;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.Activity.Chat.ScreenTest;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StudentTest extends ScreenTest {

    /**
     * Reads the text of the view with this id. EditText fields work as well, since EditText
     * extends TextView. An id whose view is not a TextView fails the cast.
     */
    private static String field(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void adminListsStudentsWithTheirBatchesAndOpensOnesDetail() throws Exception {
        // Fields put on the record returned by addUser are the ones the detail screen must show
        // later.
        Map<String, Object> ravi = addUser("61", "4", "Ravi Kumar", "9000000061");
        ravi.put("userFatherName", "Suresh Kumar");
        ravi.put("userBirthDate", "2007-08-14");
        ravi.put("userSchool", "City School");
        ravi.put("user10Marks", "78");
        ravi.put("user12Marks", "85");
        addBatch("601", "Biology XI");
        addBatch("602", "English XI");
        // Two subscriptions give Ravi two batches, which his nested batch list must show in the
        // order they were added.
        addSubscription("61", "601", "1200");
        addSubscription("61", "602", "800");
        signIn(ADMIN);
        StudentListActivity students = Robolectric.buildActivity(StudentListActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        // The expected rows are every user whose userType is "4", in table order, so students
        // seeded outside this test are counted too.
        List<Map<String, Object>> stored = server.table("users").stream().filter(u -> "4".equals(u.get("userType"))).collect(Collectors.toList());
        RecyclerView list = rows(students, R.id.student_detail_rv_list, stored.size());
        // The header count is the size of that filtered list as a string, e.g. "5" when five such
        // users exist.
        assertEquals(String.valueOf(stored.size()), field(students, R.id.total_student_count));
        assertEquals(stored.get(0).get("userFullName"), text(list, 0, R.id.name_txt));
        // Ravi's row is at his index in the stored list, which holds because the screen keeps
        // table order, as the first-row check shows.
        RecyclerView batches = list.getChildAt(stored.indexOf(ravi)).findViewById(R.id.batch_name_list_rv);
        assertEquals(2, batches.getAdapter().getItemCount());
        assertEquals("Biology XI", ((TextView) batches.getChildAt(0).findViewById(R.id.batch_name_txt)).getText().toString());

        // Tapping the row's layout starts the detail screen; the returned intent carries what it
        // needs to load Ravi.
        Intent intent = click(students, list, stored.indexOf(ravi), R.id.driver_detail_item_rel);
        assertEquals(StudentDetailActivity.class.getName(), intent.getComponent().getClassName());
        StudentDetailActivity detail = Robolectric.buildActivity(StudentDetailActivity.class, intent).setup().get();
        assertEquals("Student detail", field(detail, R.id.tvTitle));
        assertEquals("Ravi Kumar", field(detail, R.id.et_Name));
        assertEquals("9000000061", field(detail, R.id.et_Mobile));
        assertEquals("Suresh Kumar", field(detail, R.id.et_father_name));
        assertEquals("2007-08-14", field(detail, R.id.et_date_of_birth));
        assertEquals("City School", field(detail, R.id.et_school_name));
        // On the detail screen the submit button and the password block are hidden, so nothing
        // there can be saved.
        assertEquals(View.GONE, detail.findViewById(R.id.btnsignup).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.password_li).getVisibility());
    }

    @Test
    public void studentEditsTheProfileAfterTheChecksPass() throws Exception {
        signIn(STUDENT);
        // The email is written to the "School App" preferences before the activity is built, so it
        // is present during setup.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("School App", Context.MODE_PRIVATE);
        prefs.edit().putString("Email", "student@school.example").commit();
        EditStudentActivity edit = Robolectric.buildActivity(EditStudentActivity.class).setup().get();
        assertEquals("Edit profile", field(edit, R.id.tvTitle));
        assertEquals("Sita Student", field(edit, R.id.et_Name));
        // The mobile number is shown but cannot be edited.
        assertFalse(edit.findViewById(R.id.et_Mobile).isEnabled());

        // An empty name is the first check to fail, with its own message.
        type(edit, R.id.et_Name, "");
        edit.findViewById(R.id.btnsignup).performClick();
        assertEquals("Please enter the name", field(edit, R.id.et_name_error));
        type(edit, R.id.et_Name, "Sita Sharma");
        type(edit, R.id.et_email, "sita@school");
        edit.findViewById(R.id.btnsignup).performClick();
        // Each submit recomputes every error: the name error is cleared once the name is valid,
        // while "sita@school" fails the email check.
        assertEquals("", field(edit, R.id.et_name_error));
        assertEquals("Enter a valid email", field(edit, R.id.et_email_error));
        // A failed check sends nothing, so the stored name of user "3" is still the seeded one.
        assertEquals("Sita Student", server.find("users", "userId", "3").get("userFullName"));

        type(edit, R.id.et_email, "sita.sharma@school.example");
        type(edit, R.id.et_father_name, "Ramesh Sharma");
        type(edit, R.id.et_school_name, "Hill School");
        type(edit, R.id.et_marks_in_xii, "91");
        // Tapping the date field shows the picker panel; picking a date fills the field and hides
        // the panel again.
        edit.findViewById(R.id.et_date_of_birth).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.date_picker_rel).getVisibility());
        ((DatePicker) edit.findViewById(R.id.date_picker)).updateDate(2008, 2, 5);
        // DatePicker months count from 0, so updateDate(2008, 2, 5) is 5 March 2008, shown as
        // "05-03-2008" and later stored as "2008-03-05".
        assertEquals("05-03-2008", field(edit, R.id.et_date_of_birth));
        assertEquals(View.GONE, edit.findViewById(R.id.date_picker_rel).getVisibility());
        edit.findViewById(R.id.btnsignup).performClick();
        // The save is asynchronous; the activity finishing marks it as done.
        waitUntil(edit::isFinishing);

        Map<String, Object> user = server.find("users", "userId", "3");
        assertEquals("Sita Sharma", user.get("userFullName"));
        assertEquals("sita.sharma@school.example", user.get("useremail"));
        assertEquals("Ramesh Sharma", user.get("userFatherName"));
        assertEquals("2008-03-05", user.get("userBirthDate"));
        assertEquals("91", user.get("user10Marks"));
        assertEquals("1234", user.get("userPassword"));
        // The saved name and school are also written back to the preferences.
        assertEquals("Sita Sharma", prefs.getString("FullName", ""));
        assertEquals("Hill School", prefs.getString("s_name", ""));
    }

    @Test
    public void paymentHistoryShowsOwnPaymentsToAStudentAndAllToStaff() throws Exception {
        addBatch("701", "Chemistry XII");
        addBatch("702", "Maths XII");
        addUser("71", "4", "Kiran Student", "9000000071");
        addUser("72", "4", "Asha Newcomer", "9000000072");
        addSubscription("3", "701", "2000");
        addSubscription("3", "702", "1800");
        addSubscription("71", "701", "2000");

        signIn(STUDENT);
        PaymentHitsoryActivity own = Robolectric.buildActivity(PaymentHitsoryActivity.class).setup().get();
        // STUDENT is user "3", with subscriptions to 701 and 702, so the list has exactly two rows
        // and user 71's payment is left out.
        RecyclerView list = rows(own, R.id.transaction_history_rv_list, 2);
        assertEquals("Batch Name : Chemistry XII", text(list, 0, R.id.batch_name_txt));
        // Row 1 is batch 702; its amount is prefixed with the rupee sign.
        assertEquals("\u20b9 1800", text(list, 1, R.id.amount_txt));
        assertEquals("pay_3_702", text(list, 1, R.id.transaction_id_txt));
        // A student never sees the store transaction list.
        assertEquals(View.GONE, own.findViewById(R.id.store_transaction_history_rv_list).getVisibility());

        signIn(ADMIN);
        // Staff see every subscription: two of user 3 plus one of user 71 make three, and Kiran's
        // is last.
        list = rows(Robolectric.buildActivity(PaymentHitsoryActivity.class).setup().get(), R.id.transaction_history_rv_list, 3);
        assertEquals("Kiran Student", text(list, 2, R.id.user_name_txt));

        signIn("9000000072");
        // User 72 has no subscriptions, so the screen shows a message instead of rows.
        snackbarShows(Robolectric.buildActivity(PaymentHitsoryActivity.class).setup().get(), "No payments yet");
    }

    @Test
    public void aSignedOutListShowsTheServerMessageAndNoCount() throws Exception {
        signIn(ADMIN);
        // Replacing the admin's stored token makes the server refuse the list request.
        server.find("users", "userContactNumber", ADMIN).put("authToken", "expired");
        StudentListActivity students = Robolectric.buildActivity(StudentListActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        snackbarShows(students, "Please sign in again");
        // With the request refused, the count stays "0" and no adapter is attached.
        assertEquals("0", field(students, R.id.total_student_count));
        assertTrue(((RecyclerView) students.findViewById(R.id.student_detail_rv_list)).getAdapter() == null);
    }
}
