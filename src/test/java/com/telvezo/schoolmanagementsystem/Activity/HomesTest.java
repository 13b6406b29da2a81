/*
 * Exercises each role's home screen and the settings screens under Robolectric, checking each tile
 * by the class name of the activity its click starts. The student home is given a purchased batch
 * so that attendance can be filled for it, and about-us is loaded both with and without stored
 * institute details. Data that no screen here creates goes straight into the test server's tables,
 * and the about-us rows are put back after the test that removes them.
 */
package com.telvezo.schoolmanagementsystem.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.Activity.Admin.HomeActivity;
import com.telvezo.schoolmanagementsystem.Activity.Admin.SilderActivity;
import com.telvezo.schoolmanagementsystem.Activity.Attendance.AttendanceListActivity;
import com.telvezo.schoolmanagementsystem.Activity.Batch.AllBatchListActivity;
import com.telvezo.schoolmanagementsystem.Activity.Batch.BatchClassActivity;
import com.telvezo.schoolmanagementsystem.Activity.GroupChat.SubadminTeacherActivity;
import com.telvezo.schoolmanagementsystem.Activity.HomeTab.DownloadVideoActivity;
import com.telvezo.schoolmanagementsystem.Activity.Settings.AboutUsActivity;
import com.telvezo.schoolmanagementsystem.Activity.Settings.PrivancyPoliceActivity;
import com.telvezo.schoolmanagementsystem.Activity.Settings.SettingsActivity;
import com.telvezo.schoolmanagementsystem.Activity.Store.StoreListActivity;
import com.telvezo.schoolmanagementsystem.Activity.Student.StudentListActivity;
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.SubjectActivity;
import com.telvezo.schoolmanagementsystem.Activity.Teacher.TeacherListActivity;
import com.telvezo.schoolmanagementsystem.AppTest;
import com.telvezo.schoolmanagementsystem.R;
import com.telvezo.schoolmanagementsystem.User.ChangePwdActivity;
import com.telvezo.schoolmanagementsystem.User.SignIn_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomesTest extends AppTest {

    /**
     * Clicks the view and returns the class of the activity that click started;
     * getNextStartedActivity removes it from the queue, so each call reads only its own click's
     * intent.
     */
    private static String opens(android.app.Activity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void adminHomeOpensItsScreensAndLogsOut() throws Exception {
        signIn(ADMIN);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tiles are clicked only once the home screen's loading overlay is gone.
        waitUntil(() -> home.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        // Pairs each tile's view id with the screen it has to open; the loop clicks them in this
        // order on the same home.
        Object[][] tiles = {{R.id.store_rel, StoreListActivity.class}, {R.id.download_rel, DownloadVideoActivity.class},
                {R.id.view_all, AllBatchListActivity.class}, {R.id.batch_class_li, BatchClassActivity.class},
                {R.id.attendance_rel, AttendanceListActivity.class}, {R.id.silder_img_video_li, SilderActivity.class},
                {R.id.your_students_li, StudentListActivity.class}, {R.id.your_faculty_li, TeacherListActivity.class},
                {R.id.study_material_rel, SubjectActivity.class}, {R.id.settings_li, SettingsActivity.class}};
        for (Object[] tile : tiles) {
            assertEquals(((Class<?>) tile[1]).getName(), opens(home, (Integer) tile[0]));
        }
        // Logging out opens sign-in and writes the string "False" under Is_Login in the "School
        // App" preferences.
        assertEquals(SignIn_Activity.class.getName(), opens(home, R.id.logout_li));
        assertEquals("False", RuntimeEnvironment.getApplication().getSharedPreferences("School App", Context.MODE_PRIVATE)
                .getString("Is_Login", ""));
    }

    /**
     * The teacher home opens the admin and teacher chat picker from its group chat tile and still
     * opens the store.
     */
    @Test
    public void teacherHomeIsTheAdminHomeWithItsOwnGroupChat() throws Exception {
        signIn(TEACHER);
        HomeTeacherActivity home = Robolectric.buildActivity(HomeTeacherActivity.class).setup().get();
        assertEquals(SubadminTeacherActivity.class.getName(), opens(home, R.id.group_chat_rel));
        assertEquals(StoreListActivity.class.getName(), opens(home, R.id.store_rel));
    }

    @Test
    public void studentFillsTodaysAttendanceForAPurchasedBatch() throws Exception {
        signIn(STUDENT);
        // A batch and a subscription tying it to the signed-in student go straight into the server
        // tables, so the dashboard has one purchased batch.
        Map<String, Object> batch = new LinkedHashMap<>();
        batch.put("batchId", "501");
        batch.put("instituteId", "98");
        batch.put("batchName", "Class 10 Maths");
        batch.put("batchType", "Paid");
        batch.put("batchPrice", "900");
        batch.put("batchOfferPrice", "700");
        batch.put("batchDescription", "Algebra and geometry");
        batch.put("batchExpiredTime", "3 Months");
        batch.put("bannerImage", "");
        server.table("batches").add(batch);
        Map<String, Object> subscription = new LinkedHashMap<>();
        subscription.put("batchId", "501");
        subscription.put("studentId", server.find("users", "userContactNumber", STUDENT).get("userId"));
        server.table("subscriptions").add(subscription);

        HomeStudentActivity home = Robolectric.buildActivity(HomeStudentActivity.class).setup().get();
        RecyclerView batches = home.findViewById(R.id.batch_dashboard_rv);
        // Waits for the adapter as well as its count, since the adapter is absent until the
        // batches load.
        waitUntil(() -> batches.getAdapter() != null && batches.getAdapter().getItemCount() == 1);
        // measure and layout give the list a size, so its first row exists for getChildAt(0).
        batches.measure(0, 0);
        batches.layout(0, 0, 1000, 1000);
        // The batch picked here on the dashboard is the one the attendance below is recorded
        // against.
        batches.getChildAt(0).findViewById(R.id.select_text).performClick();
        assertEquals(StoreListActivity.class.getName(), opens(home, R.id.store_rel));

        // The attendance tile asks for confirmation in an AlertDialog, and its positive button
        // sends the attendance.
        home.findViewById(R.id.attendance_rel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !server.table("attendance").isEmpty());
        // The stored row carries 501, the batch picked on the dashboard.
        assertEquals("501", server.table("attendance").get(0).get("batchId"));
    }

    /**
     * Empties the aboutUs table and checks that the student and admin homes and about-us still
     * build, with about-us falling back to a snackbar.
     */
    @Test
    public void homesAndAboutUsOpenForAnInstituteWithoutAboutUs() throws Exception {
        // A copy is taken before clearing, because clear empties the shared list and the finally
        // block must put the rows back for later tests.
        List<Map<String, Object>> aboutUs = new ArrayList<>(server.table("aboutUs"));
        server.table("aboutUs").clear();
        try {
            signIn(STUDENT);
            // Building these homes without an exception is the check here.
            Robolectric.buildActivity(HomeStudentActivity.class).setup();
            signIn(ADMIN);
            Robolectric.buildActivity(HomeActivity.class).setup();
            AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            waitUntil(() -> "About us".equals(snackbar(about)));
        } finally {
            server.table("aboutUs").addAll(aboutUs);
        }
    }

    /**
     * Settings rows open change-password, the privacy policy and about-us, and about-us shows the
     * stored address and phone.
     */
    @Test
    public void settingsOpenTheirScreensAndAboutUsShowsTheInstitute() throws Exception {
        signIn(ADMIN);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(ChangePwdActivity.class.getName(), opens(settings, R.id.txt_change_mpin));
        assertEquals(PrivancyPoliceActivity.class.getName(), opens(settings, R.id.txt_privacy_policy));
        assertEquals(AboutUsActivity.class.getName(), opens(settings, R.id.txt_about_us));

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView address = about.findViewById(R.id.school_address_txt);
        // The address arrives with a server reply, so it is waited for; the phone is read only
        // after that.
        waitUntil(() -> address.getText().toString().equals("12 Station Road, Pune"));
        assertEquals("9000000001", ((TextView) about.findViewById(R.id.call_txt)).getText().toString());
        // The privacy policy screen is only built, to show that it sets up.
        Robolectric.buildActivity(PrivancyPoliceActivity.class).setup();
    }
}
