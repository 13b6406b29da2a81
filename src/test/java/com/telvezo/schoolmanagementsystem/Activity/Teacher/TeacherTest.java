/*
 * Drives the teacher screens under Robolectric against the test server. An admin adds two
 * teachers, one with a gallery photo, then checks the list count, the rows and the stored user
 * records. Form validation and an already registered number are also checked, and a signed-in
 * teacher edits their own profile and bank fields. Each test calls startAs first, fills forms
 * through fill, and reads results from both the views and the server tables. waitUntil is used
 * where only a server reply must land; settle is used where the screen also posts delayed steps.
 */
package com.telvezo.schoolmanagementsystem.Activity.Teacher;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvezo.schoolmanagementsystem.Activity.UploadScreenTest;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TeacherTest extends UploadScreenTest {

    /**
     * Sets the three fields and clicks submit, then returns the same screen so the call can wrap
     * next(...). Field errors are read right after this returns, with no waiting, so the tests
     * rely on validation running inside the click handler.
     */
    private static AddTeacherActivity fill(AddTeacherActivity add, String name, String mobile, String password) {
        ((EditText) add.findViewById(R.id.et_Name)).setText(name);
        ((EditText) add.findViewById(R.id.et_Mobile)).setText(mobile);
        ((EditText) add.findViewById(R.id.et_password)).setText(password);
        add.findViewById(R.id.btn_submit).performClick();
        return add;
    }

    @Test
    public void adminAddsTeachersWithAndWithoutPhotoAndSeesThemListed() throws Exception {
        startAs(ADMIN, "");
        ActivityController<TeacherListActivity> controller = Robolectric.buildActivity(TeacherListActivity.class).setup();
        TeacherListActivity list = controller.get();
        TextView count = list.findViewById(R.id.total_teacher_count);
        // The count starts at 1, the teacher account the server already holds. After the two adds
        // below it must reach 3.
        waitUntil(() -> "1".equals(count.getText().toString()));

        list.findViewById(R.id.teacher_detail_fab).performClick();
        // next asserts that the fab started AddTeacherActivity and builds it from that intent.
        AddTeacherActivity add = next(list, AddTeacherActivity.class);
        // An empty name with a valid number and password must stop at the name error before
        // anything is sent.
        fill(add, "", "9811111111", "4321");
        assertEquals("Please enter the name", text(add, R.id.et_Name_error));
        // Tapping the image only reveals the selection card. The gallery choice then starts a
        // picker for a result, which answer replies to with the copied file.
        add.findViewById(R.id.ivProfileImage).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.selection_cv).getVisibility());
        add.findViewById(R.id.galley_gallery_txt).performClick();
        File photo = picture("meera.png");
        answer(add, picked(photo));
        // settle rather than waitUntil, because the screen handles the picked file through delayed
        // steps. A non-null profile file means the photo is attached before the form is submitted.
        settle(() -> add.getProfile_File() != null);
        fill(add, "Meera Menon", "9811111111", "4321");
        // The screen finishing itself is the sign that the add succeeded.
        settle(add::isFinishing);

        list.findViewById(R.id.teacher_detail_fab).performClick();
        fill(next(list, AddTeacherActivity.class), "Ravi Rao", "9822222222", "5678");
        // The second screen is not kept, so success is checked on the server record instead of
        // isFinishing.
        settle(() -> server.find("users", "userContactNumber", "9822222222") != null);

        // The test relies on the list fetching again on resume; without this cycle the count would
        // stay at 1.
        controller.pause().resume();
        waitUntil(() -> "3".equals(count.getText().toString()));
        // Row 0 is the existing teacher, and rows 1 and 2 are the new ones in the order they were
        // added.
        List<View> rows = rows(list.findViewById(R.id.teacher_detail_rv_list));
        assertEquals("Meera Menon", text(rows.get(1), R.id.name_txt));
        assertEquals("9822222222", text(rows.get(2), R.id.contact_txt));

        Map<String, Object> meera = server.find("users", "userContactNumber", "9811111111");
        // Teachers are stored with userType "3"; a signed-up student gets "4" in StartTest.
        // instituteId "98" comes from startAs.
        assertEquals("3", meera.get("userType"));
        assertEquals("98", meera.get("instituteId"));
        assertEquals("4321", meera.get("userPassword"));
        // userPhoto holds a URL, and the bytes served there must equal the picked file.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), served(meera.get("userPhoto")));
        // A teacher added without a photo is stored with an empty string, not a missing key.
        assertEquals("", server.find("users", "userContactNumber", "9822222222").get("userPhoto"));
    }

    @Test
    public void mobileAndPasswordRulesAndATakenNumber() throws Exception {
        startAs(ADMIN, "");
        AddTeacherActivity add = Robolectric.buildActivity(AddTeacherActivity.class).setup().get();
        // The user count is recorded here, so that each rejected attempt below can be shown to add
        // no row.
        int users = server.table("users").size();
        // A 5-digit number fails the 10-digit rule.
        fill(add, "Kiran", "98333", "4321");
        assertEquals("Enter a 10 digit mobile number", text(add, R.id.et_Mobile_error));
        fill(add, "Kiran", "9833333333", "");
        // A valid number clears the earlier mobile error, so errors are reset on each submit.
        assertEquals("", text(add, R.id.et_Mobile_error));
        assertEquals("Please enter the password", text(add, R.id.et_password_error));
        fill(add, "Kiran", "9833333333", "123");
        // A 3-character password is below the 4-character minimum.
        assertEquals("Password must have at least 4 characters", text(add, R.id.et_password_error));
        assertEquals(users, server.table("users").size());

        fill(add, "Kiran", TEACHER, "4321");
        // The duplicate is only found by the server, so the test waits for its snackbar. The
        // screen stays open and no row is added.
        waitUntil(() -> snackbars(add).contains("already registered"));
        assertFalse(add.isFinishing());
        assertEquals(users, server.table("users").size());
    }

    @Test
    public void teacherEditsOwnProfileAndBankDetails() throws Exception {
        startAs(TEACHER, "");
        EditProfileTeacher edit = Robolectric.buildActivity(EditProfileTeacher.class).setup().get();
        EditText name = edit.findViewById(R.id.et_Name);
        // The form is prefilled from the signed-in teacher's stored name and number.
        assertEquals("Tarun Teacher", name.getText().toString());
        assertEquals(TEACHER, ((EditText) edit.findViewById(R.id.et_Mobile)).getText().toString());
        assertFalse(edit.findViewById(R.id.et_Mobile).isEnabled());
        // The password section is hidden, so the password below stays at the "1234" that signIn
        // used.
        assertEquals(View.GONE, edit.findViewById(R.id.password_li).getVisibility());

        name.setText("");
        edit.findViewById(R.id.btn_submit).performClick();
        // Unlike the add screen, this screen reports the name error through setError on the error
        // view, so getError is read instead of the text.
        assertEquals("Please enter the name", ((TextView) edit.findViewById(R.id.et_Name_error)).getError().toString());

        name.setText("Tarun Kumar");
        ((EditText) edit.findViewById(R.id.et_bank_name)).setText("State Bank");
        ((EditText) edit.findViewById(R.id.et_ifsc_code)).setText("SBIN0001234");
        ((EditText) edit.findViewById(R.id.et_bank_no)).setText("123456789012");
        edit.findViewById(R.id.btn_submit).performClick();
        // A valid name clears the error synchronously, before the save reply arrives.
        assertNull(((TextView) edit.findViewById(R.id.et_Name_error)).getError());
        waitUntil(edit::isFinishing);

        Map<String, Object> teacher = server.find("users", "userContactNumber", TEACHER);
        assertEquals("Tarun Kumar", teacher.get("userFullName"));
        assertEquals("State Bank", teacher.get("bankName"));
        assertEquals("SBIN0001234", teacher.get("ifscCode"));
        assertEquals("123456789012", teacher.get("accountNumber"));
        assertEquals("1234", teacher.get("userPassword"));
        // Besides the server record, the screen writes the bank number and full name into the same
        // "School App" preferences that signIn fills.
        String stored = edit.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("Bank_no", "");
        assertEquals("123456789012", stored);
        assertTrue(edit.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("FullName", "").equals("Tarun Kumar"));
    }
}
