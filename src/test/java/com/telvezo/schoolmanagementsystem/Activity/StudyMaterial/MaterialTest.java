/*
 * Drives a chapter's study material from the folder screen through add, list, edit and delete. The
 * form is started by the screen's fab and checks its fields in order. A PDF is supplied through
 * the document picker's result, then a video link. The folder list reloads on pause and resume.
 * `choose` sets the two spinners and waits for the form to take the type, and `download` fetches a
 * stored file URL to compare bytes.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MaterialTest extends StudyMaterialTest {

    @Test
    public void staffAddEditListAndDeleteMaterialOfAChapter() throws Exception {
        signIn(ADMIN);
        // A fresh batch id, so the stored filter sees only this test's materials.
        String batch = "b" + System.nanoTime();
        ActivityController<FolderNameActivity> controller = Robolectric.buildActivity(FolderNameActivity.class, new Intent()
                .putExtra("Batch_id", batch).putExtra("Chapter_id", "c7").putExtra("Subject_Name", "Maths")
                .putExtra("Chapter_Name", "Algebra")).setup();
        FolderNameActivity folder = controller.get();
        waitUntil(() -> count(folder, R.id.study_material_rv) == 0);

        // A PDF with 3 attempts, picked through the document picker.
        folder.findViewById(R.id.study_material_fab).performClick();
        // The fab starts the form; this same intent is reused for the link form.
        Intent add = shadowOf(folder).getNextStartedActivity();
        ActivityStudyMaterial form = Robolectric.buildActivity(ActivityStudyMaterial.class, add).setup().get();
        // Type position 3 is the entry stored as "file", and attempts position 2 is stored as "3".
        choose(form, 3, 2);
        form.findViewById(R.id.btnsignup).performClick();
        // With no name, the name check fails before any file is asked for.
        assertEquals("Please enter the material name", text(form, R.id.et_material_name_error));
        ((EditText) form.findViewById(R.id.et_material_name)).setText("Algebra notes");
        form.findViewById(R.id.et_file_name).performClick();
        // Tapping the file field starts an ACTION_GET_CONTENT picker for a result.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A temporary PDF with known bytes lets the uploaded copy be compared after download.
        File pdf = File.createTempFile("notes", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 algebra".getBytes());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(pdf.getPath());
        // Delivers the picker's answer: a "SELECTED_DOCS" list holding the one local path.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", chosen));
        form.findViewById(R.id.btnsignup).performClick();
        // The form finishes once the upload and save are done.
        waitUntil(form::isFinishing);

        // A video link: the link field is checked before the upload.
        ActivityStudyMaterial link = Robolectric.buildActivity(ActivityStudyMaterial.class, add).setup().get();
        // For the link, the type is position 2 and attempts position 10, yet it is stored with
        // attempts "0".
        choose(link, 2, 10);
        ((EditText) link.findViewById(R.id.et_material_name)).setText("Lecture 1");
        link.findViewById(R.id.btnsignup).performClick();
        assertEquals("Please enter the video link", text(link, R.id.et_video_link_error));
        ((EditText) link.findViewById(R.id.et_video_link)).setText("https://video.example/lecture1.mp4");
        link.findViewById(R.id.btnsignup).performClick();
        waitUntil(link::isFinishing);

        // Filtering on the batch gives the two saved materials in the order they were added.
        List<Map<String, Object>> stored = stored("studyMaterials", "batchId", batch);
        assertEquals(2, stored.size());
        Map<String, Object> notes = stored.get(0);
        assertEquals("file", notes.get("studyMaterialFileType"));
        assertEquals("3", notes.get("studyMaterialAttempts"));
        // Material added straight from the chapter screen is stored with folderId "0".
        assertEquals("0", notes.get("folderId"));
        // The stored file is a URL on the server; fetching it returns the picked file's bytes.
        assertEquals("%PDF-1.4 algebra", download((String) notes.get("studyMaterialFile")));
        assertEquals("https://video.example/lecture1.mp4", stored.get(1).get("studyMaterialFile"));
        assertEquals("0", stored.get(1).get("studyMaterialAttempts"));

        // Pausing and resuming the folder screen reloads its list, now holding both materials.
        controller.pause().resume();
        waitUntil(() -> count(folder, R.id.study_material_rv) == 2);
        assertEquals("Algebra notes", text(row(folder, R.id.study_material_rv, 0), R.id.folder_name));
        assertEquals("Lecture 1", text(row(folder, R.id.study_material_rv, 1), R.id.folder_name));

        // Editing fills the form from the list and keeps the stored file.
        row(folder, R.id.study_material_rv, 0).findViewById(R.id.edit_icon).performClick();
        // The edit icon starts the same form, filled from the row.
        ActivityStudyMaterial edit = Robolectric.buildActivity(ActivityStudyMaterial.class, shadowOf(folder).getNextStartedActivity()).setup().get();
        assertEquals("Algebra notes", text(edit, R.id.et_material_name));
        assertEquals("file", ((Spinner) edit.findViewById(R.id.select_file_type_sp)).getSelectedItem());
        ((EditText) edit.findViewById(R.id.et_material_name)).setText("Algebra notes, part 1");
        edit.findViewById(R.id.btnsignup).performClick();
        waitUntil(edit::isFinishing);
        // The rename reaches the stored record while its file URL still serves the original
        // upload.
        assertEquals("Algebra notes, part 1", notes.get("studyMaterialName"));
        assertEquals("%PDF-1.4 algebra", download((String) notes.get("studyMaterialFile")));

        controller.pause().resume();
        waitUntil(() -> "Algebra notes, part 1".equals(text(row(folder, R.id.study_material_rv, 0), R.id.folder_name)));
        // Row 1 is "Lecture 1"; deleting it removes it from the list and the server and reports it
        // in a snackbar.
        row(folder, R.id.study_material_rv, 1).findViewById(R.id.delete_icon).performClick();
        waitUntil(() -> count(folder, R.id.study_material_rv) == 1);
        assertEquals(1, stored("studyMaterials", "batchId", batch).size());
        assertNull(server.find("studyMaterials", "studyMaterialName", "Lecture 1"));
        assertTrue(snackbar(folder).contains("deleted"));
    }

    /** Picks a file type and an attempts entry as the user would, and lets the spinners report it. */
    static void choose(ActivityStudyMaterial form, int type, int attempts) throws InterruptedException {
        ((Spinner) form.findViewById(R.id.select_file_type_sp)).setSelection(type);
        ((Spinner) form.findViewById(R.id.select_attemate_sp)).setSelection(attempts);
        // Selections are reported after layout, so the helper waits until the form's file type
        // equals the list entry at that position; the attempts spinner is not waited on.
        waitUntil(() -> form.getFile_type().equals(Links.File_Type_list.get(type)));
    }

    /**
     * Reads the whole body at the URL as a String in the platform charset. try-with-resources
     * closes the stream even when reading fails.
     */
    static String download(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes());
        }
    }
}
