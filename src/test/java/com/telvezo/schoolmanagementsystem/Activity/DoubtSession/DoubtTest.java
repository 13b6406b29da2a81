/*
 * Runs the doubt-session screens as a student, a teacher and an admin against the test server's
 * "doubts" table. A student asks a doubt with a picture after two validation errors, a teacher
 * replies and the student then sees the solved conversation read-only, staff delete a doubt along
 * with its reply, and staff list the students who asked in a batch. Rows are either created
 * through the screens or written straight into the table by seed; list waits for a list to reach
 * an exact item count, and submit types the remarks and presses the submit button.
 */
package com.telvezo.schoolmanagementsystem.Activity.DoubtSession;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.Activity.UploadScreenTest;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class DoubtTest extends UploadScreenTest {

    /**
     * Writes one doubt row directly into the server table, as if it had already been posted. An
     * empty replyFor makes it a question with status "open", while a non-empty value makes it a
     * reply to that doubt id with a null status.
     */
    private static Map<String, Object> seed(String id, String batch, String studentId, String remarks, String replyFor) {
        Map<String, Object> doubt = new LinkedHashMap<>();
        doubt.put("doubtsid", id);
        doubt.put("batchId", batch);
        doubt.put("studentId", studentId);
        // Only student id "3" is named "Sita Student", the name the list, detail and student-list
        // assertions expect.
        doubt.put("studentName", "3".equals(studentId) ? "Sita Student" : "Other Student");
        doubt.put("replyForDoubtId", replyFor);
        doubt.put("doubtStatus", replyFor.isEmpty() ? "open" : null);
        doubt.put("doubtRemarks", remarks);
        doubt.put("doubtPic", "http://127.0.0.1/uploads/" + id + ".png");
        doubt.put("addedDate", "2026-12-10 10:00:00");
        server.table("doubts").add(doubt);
        return doubt;
    }

    private static RecyclerView list(DoubtSessionActivity screen, int id, int count) throws Exception {
        RecyclerView list = screen.findViewById(id);
        // Requiring a non-null adapter means a count of 0 confirms a finished, empty load instead
        // of a list not yet filled.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    private static void submit(android.app.Activity screen, String remarks) {
        ((EditText) screen.findViewById(R.id.et_remarks)).setText(remarks);
        screen.findViewById(R.id.btn_submit_doubt).performClick();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void studentAsksADoubtWithAPicture() throws Exception {
        // The batch id "61" reappears below as the stored doubt's batchId.
        startAs(STUDENT, "61");
        ActivityController<DoubtSessionActivity> screen = Robolectric.buildActivity(DoubtSessionActivity.class).setup();
        DoubtSessionActivity doubts = screen.get();
        list(doubts, R.id.doubtsession_rv_list, 0);
        // A student does not get the link to the list of students who asked.
        assertEquals(View.GONE, doubts.findViewById(R.id.doubt_students_txt).getVisibility());
        doubts.findViewById(R.id.doubtsession_detail_fab).performClick();
        AddDoubtSessionActivity ask = next(doubts, AddDoubtSessionActivity.class);
        // Submitting before a picture is attached fails on the image first, even with remarks
        // filled in.
        submit(ask, "What is gravity?");
        assertEquals("Please enter the query image", text(ask, R.id.et_doubts_error));
        ask.findViewById(R.id.img_icon1).performClick();
        File apple = picture("apple.png");
        // The picker's answer carries file paths under "SELECTED_PHOTOS"; here it holds one path.
        answer(ask, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(List.of(apple.getPath()))));
        assertNotNull(((ImageView) ask.findViewById(R.id.img_icon1)).getDrawable());
        // With a picture but empty remarks, the image error clears and the remarks error appears
        // instead, so the two checks run independently.
        submit(ask, "");
        assertEquals("", text(ask, R.id.et_doubts_error));
        assertEquals("Please enter the enter your query", text(ask, R.id.et_remarks_error));
        submit(ask, "What is gravity?");
        settle(ask::isFinishing);

        Map<String, Object> doubt = server.find("doubts", "doubtRemarks", "What is gravity?");
        assertEquals("61", doubt.get("batchId"));
        assertEquals("open", doubt.get("doubtStatus"));
        // The bytes served at the stored doubtPic must equal the original file, proving the
        // picture itself was uploaded.
        assertArrayEquals(Files.readAllBytes(apple.toPath()), served(doubt.get("doubtPic")));
        // The resume reloads the list, which then shows the new doubt with the asker's name behind
        // an "Asked By : " prefix.
        screen.pause().resume();
        View row = rows(list(doubts, R.id.doubtsession_rv_list, 1)).get(0);
        assertEquals("What is gravity?", text(row, R.id.remarks));
        assertEquals("Asked By : Sita Student", text(row, R.id.asked_name));
    }

    @Test
    public void teacherRepliesAndTheStudentSeesTheSolvedConversation() throws Exception {
        startAs(TEACHER, "62");
        seed("6101", "62", "3", "Why is the sky blue?", "");
        DoubtSessionActivity doubts = Robolectric.buildActivity(DoubtSessionActivity.class).setup().get();
        // Teachers answer doubts and do not ask them, so the add button is hidden.
        assertEquals(View.GONE, doubts.findViewById(R.id.doubtsession_detail_fab).getVisibility());
        rows(list(doubts, R.id.doubtsession_rv_list, 1)).get(0).findViewById(R.id.view_img).performClick();
        ViewDoubtSessionActivity view = next(doubts, ViewDoubtSessionActivity.class);
        waitUntil(() -> text(view, R.id.remarks).equals("Why is the sky blue?"));
        assertEquals("Sita Student", text(view, R.id.asked_name));

        // A reply also needs an image; the image icon then opens the selection card with the
        // gallery option.
        submit(view, "Light scatters");
        assertEquals("Please enter the query image", text(view, R.id.et_doubts_error));
        view.findViewById(R.id.replay_img_icon1).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.selection_cv).getVisibility());
        view.findViewById(R.id.galley_gallery_txt).performClick();
        answer(view, picked(picture("sky.png")));
        // Submitting is held back until the screen holds the picked file; otherwise the image
        // error would show again.
        settle(() -> view.getImage_File() != null);
        submit(view, "Light scatters");
        settle(view::isFinishing);

        // Replying marks the original doubt "solved" and stores the reply as a separate row linked
        // by replyForDoubtId.
        assertEquals("solved", server.find("doubts", "doubtsid", "6101").get("doubtStatus"));
        Map<String, Object> reply = server.find("doubts", "replyForDoubtId", "6101");
        assertEquals("Light scatters", reply.get("doubtRemarks"));

        // The same batch seen as a student: the open list is empty and the answered doubt sits in
        // the solved list.
        startAs(STUDENT, "62");
        DoubtSessionActivity mine = Robolectric.buildActivity(DoubtSessionActivity.class).setup().get();
        list(mine, R.id.doubtsession_rv_list, 0);
        rows(list(mine, R.id.doubtsession_solved_rv_list, 1)).get(0).findViewById(R.id.view_img).performClick();
        ViewDoubtSessionActivity answered = next(mine, ViewDoubtSessionActivity.class);
        waitUntil(() -> text(answered, R.id.et_remarks).equals("Light scatters"));
        // A solved conversation is read-only, with the submit button hidden and the remarks field
        // disabled.
        assertEquals(View.GONE, answered.findViewById(R.id.btn_submit_doubt).getVisibility());
        assertFalse(answered.findViewById(R.id.et_remarks).isEnabled());
    }

    @Test
    public void staffDeleteADoubtWithItsReply() throws Exception {
        startAs(ADMIN, "63");
        seed("6201", "63", "3", "Keep this one", "");
        seed("6202", "63", "3", "Delete this one", "");
        // 6203 is a reply to 6202, so the list shows only the two questions, in seed order; index
        // 1 is 6202.
        seed("6203", "63", "3", "An answer", "6202");
        DoubtSessionActivity doubts = Robolectric.buildActivity(DoubtSessionActivity.class).setup().get();
        rows(list(doubts, R.id.doubtsession_rv_list, 2)).get(1).findViewById(R.id.view_img).performClick();
        ViewDoubtSessionActivity view = next(doubts, ViewDoubtSessionActivity.class);
        // The detail screen shows the reply's remarks in the remarks field once it has loaded.
        waitUntil(() -> text(view, R.id.et_remarks).equals("An answer"));
        view.findViewById(R.id.delete_session_rel).performClick();
        settle(view::isFinishing);
        // Deleting 6202 also removes its reply 6203, while 6201 is left unchanged.
        assertNull(server.find("doubts", "doubtsid", "6202"));
        assertNull(server.find("doubts", "doubtsid", "6203"));
        assertEquals("Keep this one", server.find("doubts", "doubtsid", "6201").get("doubtRemarks"));
    }

    @Test
    public void staffSeeTheStudentsWhoAskedInTheBatch() throws Exception {
        startAs(TEACHER, "64");
        seed("6301", "64", "3", "First doubt", "");
        seed("6302", "64", "3", "Second doubt", "");
        DoubtSessionActivity doubts = Robolectric.buildActivity(DoubtSessionActivity.class).setup().get();
        doubts.findViewById(R.id.doubt_students_txt).performClick();
        DoubtStudentList students = next(doubts, DoubtStudentList.class);
        RecyclerView list = students.findViewById(R.id.doubt_studentList_rv_list);
        // Both seeded doubts come from student "3", so the list holds a single row, one per
        // student.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = rows(list).get(0);
        assertEquals("Sita Student", text(row, R.id.name_txt));
        assertEquals(STUDENT, text(row, R.id.mobile_no_txt));
        assertEquals("student@school.example", text(row, R.id.email_txt));
        // The add button opens a new entry ("Edit" is "no"), which has nothing to delete.
        students.findViewById(R.id.doubt_studentList_detail_fab).performClick();
        assertEquals(View.GONE, next(students, AddDoubtSessionActivity.class).findViewById(R.id.delete_session_rel).getVisibility());
        // Tapping a student's row opens that student's doubt list.
        row.findViewById(R.id.driver_detail_item_rel).performClick();
        next(students, DoubtSessionActivity.class);
    }
}
