/*
 * Tests the subject and chapter screen of a batch. Staff add and rename subjects, then add and
 * rename chapters under the selected subject, and tapping a chapter opens its folders. The screen
 * takes its batch and selected subject from static fields on Links rather than from intent extras.
 * Each test therefore sets those fields first and reads them back in its assertions.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubjectActivityTest extends StudyMaterialTest {

    /**
     * Runs before each test. A fresh static batch id keeps other tests' subjects out of the list,
     * and the selected subject is cleared.
     */
    @Before
    public void inBatch() {
        Links.selected_batch_id = "b" + System.nanoTime();
        Links.selected_subject_id = "";
    }

    @Test
    public void staffAddAndEditSubjectsOfTheBatch() throws Exception {
        signIn(ADMIN);
        SubjectActivity activity = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        // A new batch starts with no subjects.
        waitUntil(() -> count(activity, R.id.subject_rv) == 0);

        activity.findViewById(R.id.add_subject_txt).performClick();
        // An empty name sets an error and leaves the sheet open.
        Dialog sheet = submitName("");
        assertEquals("Please enter the subject", ((TextView) sheet.findViewById(R.id.tl_folder_name)).getError().toString());
        assertTrue(sheet.isShowing());
        submitName("Physics");
        waitUntil(() -> count(activity, R.id.subject_rv) == 1);
        activity.findViewById(R.id.add_subject_txt).performClick();
        submitName("Chemistry");
        waitUntil(() -> count(activity, R.id.subject_rv) == 2);
        // New subjects are appended, so "Chemistry" is row 1.
        assertEquals("Chemistry", text(row(activity, R.id.subject_rv, 1), R.id.btn_subject));

        // The menu icon on row 0 reopens the sheet to rename "Physics".
        row(activity, R.id.subject_rv, 0).findViewById(R.id.menu_img).performClick();
        submitName("Physics 1");
        waitUntil(() -> "Physics 1".equals(text(row(activity, R.id.subject_rv, 0), R.id.btn_subject)));

        List<Map<String, Object>> stored = stored("subjects", "batchId", Links.selected_batch_id);
        // A rename changes the record rather than adding one, so two subjects remain in creation
        // order.
        assertEquals(2, stored.size());
        assertEquals("Physics 1", stored.get(0).get("subjectName"));
        assertEquals("Chemistry", stored.get(1).get("subjectName"));
    }

    @Test
    public void chaptersOfTheSelectedSubjectOpenTheirFolders() throws Exception {
        // A teacher gets the same add controls as the admin.
        signIn(TEACHER);
        SubjectActivity activity = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        activity.findViewById(R.id.add_subject_txt).performClick();
        submitName("Maths");
        waitUntil(() -> count(activity, R.id.subject_rv) == 1);
        activity.findViewById(R.id.add_subject_txt).performClick();
        submitName("Biology");
        waitUntil(() -> count(activity, R.id.subject_rv) == 2);
        // The first subject is selected and its (empty) chapter list shown.
        waitUntil(() -> count(activity, R.id.chapter_rv) == 0);
        // Once subjects load, the first one ("Maths") is selected and its name heads the chapter
        // list.
        assertEquals("Maths", ((TextView) activity.findViewById(R.id.chapter_title_txt)).getText().toString());

        activity.findViewById(R.id.add_chapter_txt).performClick();
        submitName("Algebra");
        waitUntil(() -> count(activity, R.id.chapter_rv) == 1);
        activity.findViewById(R.id.add_chapter_txt).performClick();
        submitName("Geometry");
        waitUntil(() -> count(activity, R.id.chapter_rv) == 2);
        // The edit icon on chapter row 1 renames "Geometry".
        row(activity, R.id.chapter_rv, 1).findViewById(R.id.iv_edit).performClick();
        submitName("Geometry and shapes");
        waitUntil(() -> "Geometry and shapes".equals(text(row(activity, R.id.chapter_rv, 1), R.id.name_txt)));

        // Selecting the other subject shows its own chapters: none yet.
        row(activity, R.id.subject_rv, 1).findViewById(R.id.btn_subject).performClick();
        // Selecting "Biology" shows no chapters, and selecting "Maths" again shows both of its
        // chapters.
        waitUntil(() -> count(activity, R.id.chapter_rv) == 0);
        row(activity, R.id.subject_rv, 0).findViewById(R.id.btn_subject).performClick();
        waitUntil(() -> count(activity, R.id.chapter_rv) == 2);

        // Tapping a chapter opens the folder screen with the batch id, subject name, chapter name
        // and chapter id.
        row(activity, R.id.chapter_rv, 0).findViewById(R.id.user_rel).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderNameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Links.selected_batch_id, next.getStringExtra("Batch_id"));
        assertEquals("Maths", next.getStringExtra("Subject_Name"));
        assertEquals("Algebra", next.getStringExtra("Chapter_Name"));

        Map<String, Object> algebra = server.find("chapters", "chapterName", "Algebra");
        assertEquals(algebra.get("chapterId"), next.getStringExtra("Chapter_id"));
        // Selecting "Maths" set the static selected subject id, which is the id stored with its
        // chapters.
        assertEquals(Links.selected_subject_id, algebra.get("subjectId"));
        assertNotNull(server.find("chapters", "chapterName", "Geometry and shapes"));
    }
}
