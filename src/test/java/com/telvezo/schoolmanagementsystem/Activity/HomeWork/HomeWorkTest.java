/*
 * Drives the homework screens under Robolectric: staff create, edit and delete homework through
 * the list and add screens, students upload files against it, and staff open a submission and mark
 * single files checked. Each outcome is checked in the test server's homeworks and
 * homeworkSubmissions tables. Every test gets its own batch id in Links.selected_batch_id, which
 * both addHomework and the screens use, so counts filtered by batch see only that test's rows.
 * Some setup goes straight through ServiceCall with the stored user's auth id and token, and file
 * pickers are answered by feeding a result intent back.
 */
package com.telvezo.schoolmanagementsystem.Activity.HomeWork;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * row, stored and waitForFinish come from SchoolDeskTest, the remaining helpers from AppTest.
 */
public class HomeWorkTest extends SchoolDeskTest {

    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form, the form typed into the date fields; an
     * end date of today still counts as running in the first test.
     */
    private static final String TODAY = LocalDate.now().toString();

    /**
     * Runs before every test; System.nanoTime makes the batch id differ between tests, so rows
     * earlier tests left in the shared server stay out of this test's counts.
     */
    @Before
    public void inBatch() {
        Links.selected_batch_id = "b" + System.nanoTime();
    }

    /**
     * Stores a homework as the teacher through the service call rather than the screens, with a
     * fixed past start date and the given end date, and returns its id by finding the row by
     * title; a past end date puts it in the previous list, a far-future one in the running list.
     */
    private static String addHomework(String title, String endDate) throws Exception {
        signIn(TEACHER);
        // The first argument is passed as null, and the auth id and token are read from the
        // teacher's stored user row after signIn.
        ServiceCall.callAddHomeWork(null, server.find("users", "userContactNumber", TEACHER).get("authId").toString(),
                server.find("users", "userContactNumber", TEACHER).get("authToken").toString(), "3", "98",
                Links.selected_batch_id, title, "Pages 1 to 5", "2020-01-01", endDate, "", "", null).execute();
        return stored("homeworks", "khcHomeworkTitle", title).get(0).get("khcHomewWorkId").toString();
    }

    /**
     * Writes a real 4 by 4 PNG to a temp file, so an upload sends an actual image.
     */
    private static File file(String name) throws Exception {
        File file = File.createTempFile("hw-" + name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the file picker the last click opened with one chosen file. */
    private static void pick(Activity activity, String key, File file) {
        // getNextStartedActivityForResult removes the picker intent from the queue, so each call
        // answers exactly one opened picker; the path goes back as a one-item list under the given
        // key.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(key, paths));
    }

    /**
     * Covers the add screen's title check, a file attachment, a second homework ending today, the
     * running list and an edit that keeps the file.
     */
    @Test
    public void staffAddAndEditHomeworkThatListsAsRunning() throws Exception {
        signIn(TEACHER);
        HomeWorkListActivity list = Robolectric.buildActivity(HomeWorkListActivity.class).setup().get();
        // A fresh batch has no homework yet, so the running list has to be empty before anything
        // is added.
        waitUntil(() -> count(list, R.id.runing_hw_rv_list) == 0);
        list.findViewById(R.id.add_home_work_detail_fab).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddHomeWorkActivity.class.getName(), next.getComponent().getClassName());

        AddHomeWorkActivity add = Robolectric.buildActivity(AddHomeWorkActivity.class, next).setup().get();
        type(add, R.id.et_start_date, TODAY);
        type(add, R.id.et_end_date, "2999-12-31");
        // Submitting with dates but no title shows the title error and leaves the screen open.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals(add.getString(R.string.title_error), text(add, R.id.et_title_error));
        type(add, R.id.et_title, "Essay");
        add.findViewById(R.id.btn_select_file).performClick();
        // The file button opens a picker, and answering it under SELECTED_DOCS is how the screen
        // receives the chosen document.
        pick(add, "SELECTED_DOCS", file("essay"));
        add.findViewById(R.id.btn_submit).performClick();
        waitForFinish(add);

        // The same add intent is reused; this homework ends today and still shows in the running
        // list below.
        AddHomeWorkActivity second = Robolectric.buildActivity(AddHomeWorkActivity.class, next).setup().get();
        type(second, R.id.et_title, "Worksheet");
        type(second, R.id.et_start_date, TODAY);
        type(second, R.id.et_end_date, TODAY);
        second.findViewById(R.id.btn_submit).performClick();
        waitForFinish(second);

        HomeWorkListActivity again = Robolectric.buildActivity(HomeWorkListActivity.class).setup().get();
        waitUntil(() -> count(again, R.id.runing_hw_rv_list) == 2);
        assertEquals("Worksheet", text(row(again, R.id.runing_hw_rv_list, 1), R.id.topic_name_txt));
        Map<String, Object> essay = stored("homeworks", "khcHomeworkTitle", "Essay").get(0);
        assertEquals("file", essay.get("khcFileType"));
        // The stored file type is "file" and the file link points at the local test server.
        assertTrue(essay.get("khcHomeWorkFile").toString().startsWith("http://127.0.0.1"));

        // Editing the first row passes Is_Edit "yes" and fills the form from the stored homework.
        row(again, R.id.runing_hw_rv_list, 0).findViewById(R.id.edit_img).performClick();
        Intent edit = shadowOf(again).getNextStartedActivity();
        assertEquals("yes", edit.getStringExtra("Is_Edit"));
        AddHomeWorkActivity editing = Robolectric.buildActivity(AddHomeWorkActivity.class, edit).setup().get();
        assertEquals("Essay", text(editing, R.id.et_title));
        type(editing, R.id.et_title, "Long essay");
        editing.findViewById(R.id.btn_submit).performClick();
        waitForFinish(editing);
        // essay is the server's own row map, so the edit shows in it directly; the file type stays
        // "file" though no new file was picked, and the batch still holds two rows, so the edit
        // added none.
        assertEquals("Long essay", essay.get("khcHomeworkTitle"));
        assertEquals("file", essay.get("khcFileType"));
        assertEquals(2, stored("homeworks", "batchId", Links.selected_batch_id).size());
    }

    /**
     * Two homeworks whose end dates have passed go to the past list and a far-future one to the
     * running list; deleting the first past row removes it from the server and keeps the other
     * two.
     */
    @Test
    public void staffDeletePreviousHomework() throws Exception {
        addHomework("Old map work", "2020-02-01");
        addHomework("Old poem", "2020-03-01");
        addHomework("Current lab", "2999-01-01");
        HomeWorkListActivity list = Robolectric.buildActivity(HomeWorkListActivity.class).setup().get();
        waitUntil(() -> count(list, R.id.past_hw_rv_list) == 2 && count(list, R.id.runing_hw_rv_list) == 1);
        ((TabLayout) list.findViewById(R.id.homework_tab_layout)).getTabAt(1).select();
        // Selecting tab 1 shows the past list.
        assertEquals(View.VISIBLE, list.findViewById(R.id.past_hw_rv_list).getVisibility());

        row(list, R.id.past_hw_rv_list, 0).findViewById(R.id.delete_img).performClick();
        waitUntil(() -> count(list, R.id.past_hw_rv_list) == 1);
        assertEquals("Old poem", text(row(list, R.id.past_hw_rv_list, 0), R.id.topic_name_txt));
        assertEquals(0, stored("homeworks", "khcHomeworkTitle", "Old map work").size());
        assertEquals(2, stored("homeworks", "batchId", Links.selected_batch_id).size());
    }

    /**
     * A student sees the running homework without the add button, opens it, sets two files and
     * submits; one submission holding both files is stored and the reopened screen shows them as
     * not checked.
     */
    @Test
    public void studentUploadsWork() throws Exception {
        String id = addHomework("Drawing", "2999-01-01");
        signIn(STUDENT);
        HomeWorkListActivity list = Robolectric.buildActivity(HomeWorkListActivity.class).setup().get();
        waitUntil(() -> count(list, R.id.runing_hw_rv_list) == 1);
        assertEquals(View.GONE, list.findViewById(R.id.add_home_work_detail_fab).getVisibility());
        row(list, R.id.runing_hw_rv_list, 0).findViewById(R.id.view_img).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(StudentUploadHWActivity.class.getName(), open.getComponent().getClassName());

        StudentUploadHWActivity mine = Robolectric.buildActivity(StudentUploadHWActivity.class, open).setup().get();
        assertEquals("Drawing", text(mine, R.id.tvTitle_header));
        mine.findViewById(R.id.add_home_work_student_fab).performClick();
        AddStudentUploadHWActivity upload = Robolectric.buildActivity(AddStudentUploadHWActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // Robolectric can't decode the picked image the slot previews, so the picked files are set directly.
        upload.setImage_File(file("page1"));
        upload.findViewById(R.id.btn_submit).performClick();
        // With only the first file set, the submit stores nothing for this homework.
        assertEquals(0, stored("homeworkSubmissions", "homeworkId", id).size());
        upload.setImage_File2(file("page2"));
        upload.findViewById(R.id.btn_submit).performClick();
        waitForFinish(upload);

        List<Map<String, Object>> subs = stored("homeworkSubmissions", "homeworkId", id);
        assertEquals(1, subs.size());
        // submittedData holds one entry per uploaded file, two here.
        assertEquals(2, ((List<?>) subs.get(0).get("submittedData")).size());
        // Rebuilt from the same intent, so it loads the submission just stored.
        StudentUploadHWActivity back = Robolectric.buildActivity(StudentUploadHWActivity.class, open).setup().get();
        waitUntil(() -> count(back, R.id.student_hw_rv) == 2);
        assertEquals("Home Work Not Checked", text(back, R.id.home_work_status_txt));
    }

    /**
     * Staff see the one student who submitted, open the submission, tick the first file and
     * confirm; the server then marks the submission checked and keeps a status for each file.
     */
    @Test
    public void staffSeeWhoSubmittedAndMarkItChecked() throws Exception {
        String id = addHomework("Graphs", "2999-01-01");
        signIn(STUDENT);
        Map<String, Object> student = server.find("users", "userContactNumber", STUDENT);
        // The student's two-file submission is made through the service call, so the test starts
        // on the staff side.
        ServiceCall.callSubmitHomeWork(null, student.get("authId").toString(), student.get("authToken").toString(), "4", "98",
                Links.selected_batch_id, id, file("g1"), file("g2"), null, null).execute();
        signIn(TEACHER);
        // The submitted list is opened straight from the homework id and the "running" type in the
        // extras, skipping the homework list.
        Intent intent = new Intent().putExtra("Home_id", id).putExtra("Home_type", "running");
        StudentListHWActivity list = Robolectric.buildActivity(StudentListHWActivity.class, intent).setup().get();
        waitUntil(() -> count(list, R.id.student_submitted_rv) == 1);
        assertEquals("Sita Student", text(row(list, R.id.student_submitted_rv, 0), R.id.student_name_txt));
        row(list, R.id.student_submitted_rv, 0).findViewById(R.id.view_img).performClick();

        StudentUploadHWActivity check = Robolectric.buildActivity(StudentUploadHWActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitUntil(() -> count(check, R.id.student_hw_rv) == 2);
        assertEquals(View.VISIBLE, check.findViewById(R.id.check_home_work_student_fab).getVisibility());
        row(check, R.id.student_hw_rv, 0).findViewById(R.id.checked_home_work).performClick();
        check.findViewById(R.id.check_home_work_student_fab).performClick();
        Map<String, Object> sub = stored("homeworkSubmissions", "homeworkId", id).get(0);
        // sub is the server's own row map, so waitUntil sees the checked flag once the reply has
        // been applied.
        waitUntil(() -> "1".equals(sub.get("homeWorkChecked")));
        List<?> files = (List<?>) sub.get("submittedData");
        // Only the ticked file gets checkedStatus "1"; the untouched second file stays "0".
        assertEquals("1", ((Map<?, ?>) files.get(0)).get("checkedStatus"));
        assertEquals("0", ((Map<?, ?>) files.get(1)).get("checkedStatus"));
    }

    /**
     * Calls the server rules directly as the student: a submission needs a file and an existing
     * homework id, and a student's attempt to mark it checked returns success 0 and leaves the
     * flag at "0".
     */
    @Test
    public void onlyStaffCheckAndSubmissionsNeedAFileAndAHomework() throws Exception {
        String id = addHomework("Rules", "2999-01-01");
        signIn(STUDENT);
        Map<String, Object> student = server.find("users", "userContactNumber", STUDENT);
        String auth = student.get("authId").toString(), token = student.get("authToken").toString();
        // With all four file arguments null, the reply asks for a file.
        assertEquals("Please select a file", ServiceCall.callSubmitHomeWork(null, auth, token, "4", "98", Links.selected_batch_id,
                id, null, null, null, null).execute().body().getMessage());
        assertEquals("No such homework", ServiceCall.callSubmitHomeWork(null, auth, token, "4", "98", Links.selected_batch_id,
                "nothing", file("x"), null, null, null).execute().body().getMessage());
        ServiceCall.callSubmitHomeWork(null, auth, token, "4", "98", Links.selected_batch_id, id, file("y"), null, null, null).execute();
        String submission = stored("homeworkSubmissions", "homeworkId", id).get(0).get("submissionId").toString();
        assertEquals(0, ServiceCall.callHomeWorkChecked(null, auth, token, "4", "98", Links.selected_batch_id, submission, "1")
                .execute().body().getSuccess().intValue());
        assertEquals("0", stored("homeworkSubmissions", "homeworkId", id).get(0).get("homeWorkChecked"));
    }
}
