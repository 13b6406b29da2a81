/*
 * Exercises the form that adds and edits a batch's free study material, as staff reach it. The
 * form takes its batch from the static Links.selected_batch_id and, when editing, the entry at the
 * "position" extra in Links.Batch_Material_list, so each test fills those statics before opening
 * it. The first test checks the name and link messages, saves a video link and a file entry,
 * reloads the list through ServiceCall and edits the video. The second reaches the form from
 * AllBatchListActivity through ViewBatchActivity's notes tab and checks that only the chosen note
 * changes.
 */
package com.telvezo.schoolmanagementsystem.Activity.Batch;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Started as ViewBatchActivity starts it: the batch in Links.selected_batch_id, its material in Links.Batch_Material_list. */
public class FreeStudyMaterialActivityTest extends BatchTestBase {

    /**
     * Builds the form's intent with the list position, type "0" and is_edit ("no" to add, "yes" to
     * load the entry at position from Links.Batch_Material_list).
     */
    private static FreeStudyMaterialActivity open(String position, String isEdit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeStudyMaterialActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", "0");
        intent.putExtra("is_edit", isEdit);
        return Robolectric.buildActivity(FreeStudyMaterialActivity.class, intent).setup().get();
    }

    /**
     * The class-wide real-spinner setting makes the listener fire only after layout, so this waits
     * until the selection is reported before callers look at the visibility it drives.
     */
    private static void select(View screen, int position) throws InterruptedException {
        Spinner spinner = screen.findViewById(R.id.select_file_type_sp);
        spinner.setSelection(position);
        waitUntil(() -> spinner.getSelectedItemPosition() == position);
    }

    @Test
    public void staffAddAndEditFreeMaterial() throws Exception {
        // Set before opening, because the form saves to this batch, as the batchId assertion
        // further down confirms.
        Links.selected_batch_id = addBatch("Physics", "Private", "500", "450").get("batchId").toString();
        FreeStudyMaterialActivity add = open("0", "no");
        View screen = add.findViewById(R.id.free_main_layout);
        // An empty name is caught first, so the name message appears before any other field is
        // looked at.
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter the material name", text(screen, R.id.et_material_name_error));

        type(screen, R.id.et_material_name, "Intro video");
        // Position 2 stores file type "video link" and shows the link field; position 3, used
        // below, stores "file".
        select(screen, 2);
        waitUntil(() -> screen.findViewById(R.id.video_link_li).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter the video link", text(screen, R.id.et_video_link_error));
        type(screen, R.id.et_video_link, "https://video.example/intro");
        screen.findViewById(R.id.btnSubmit).performClick();
        // The form finishing is the sign that the save returned.
        waitUntil(add::isFinishing);

        FreeStudyMaterialActivity notes = open("0", "no");
        View notesScreen = notes.findViewById(R.id.free_main_layout);
        type(notesScreen, R.id.et_material_name, "Formula sheet");
        select(notesScreen, 3);
        // A "file" entry is submitted with only a name and still finishes.
        notesScreen.findViewById(R.id.btnSubmit).performClick();
        waitUntil(notes::isFinishing);

        // The map found here is updated in place by the later edit, which is why the assertions
        // after the edit read the same object.
        Map<String, Object> video = server.find("demoStudyMaterials", "studyMaterialName", "Intro video");
        assertEquals(Links.selected_batch_id, video.get("batchId"));
        assertEquals("video link", video.get("studyMaterialFileType"));
        assertEquals("https://video.example/intro", video.get("studyMaterialFile"));
        assertEquals("file", server.find("demoStudyMaterials", "studyMaterialName", "Formula sheet").get("studyMaterialFileType"));

        signIn(ADMIN);
        Map<String, Object> admin = server.find("users", "userContactNumber", ADMIN);
        // Fetched as the admin with filter "all"; both entries land in the static list, and
        // position "0" is Intro video.
        Links.Batch_Material_list = ServiceCall.callGetDemoStudyMaterial(null, admin.get("authId").toString(),
                admin.get("authToken").toString(), "2", "98", Links.selected_batch_id, "all").execute().body().getStudyMaterialList();
        assertEquals(2, Links.Batch_Material_list.size());

        FreeStudyMaterialActivity edit = open("0", "yes");
        View editScreen = edit.findViewById(R.id.free_main_layout);
        assertEquals("Intro video", text(editScreen, R.id.et_material_name));
        assertEquals("https://video.example/intro", text(editScreen, R.id.et_video_link));
        type(editScreen, R.id.et_material_name, "Intro to waves");
        // Waits for the file type loaded from the entry to show the link field before replacing
        // the link.
        waitUntil(() -> editScreen.findViewById(R.id.video_link_li).getVisibility() == View.VISIBLE);
        type(editScreen, R.id.et_video_link, "https://video.example/waves");
        editScreen.findViewById(R.id.btnSubmit).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("https://video.example/waves", video.get("studyMaterialFile"));
        assertEquals("Intro to waves", video.get("studyMaterialName"));
        assertEquals("video link", video.get("studyMaterialFileType"));
        // Editing updates the existing row, so the table still holds two entries.
        assertTrue(server.table("demoStudyMaterials").size() == 2);
    }

    @Test
    public void editingANoteFromTheNotesTabChangesJustThatNote() throws Exception {
        String physics = addBatch("Physics", "Private", "500", "450").get("batchId").toString();
        Map<String, Object> admin = server.find("users", "userContactNumber", ADMIN);
        // addBatch left the admin signed in, so both materials are stored directly with the
        // admin's credentials.
        for (String[] material : new String[][]{{"Intro video", "video link"}, {"Formula sheet", "file"}}) {
            ServiceCall.callAddDemoStudyMaterial(null, admin.get("authId").toString(), admin.get("authToken").toString(), "2", "98",
                    physics, material[0], material[1], "https://video.example/intro", null, null).execute();
        }
        AllBatchListActivity list = Robolectric.buildActivity(AllBatchListActivity.class).setup().get();
        row(list.findViewById(R.id.main_layout), R.id.batch_class_rv, 0).findViewById(R.id.batch_class_cv).performClick();
        ViewBatchActivity view = next(list, ViewBatchActivity.class);
        View screen = view.findViewById(R.id.main_layout);
        screen.findViewById(R.id.free_material_rel).performClick();
        ((TabLayout) screen.findViewById(R.id.material_tab_layout)).getTabAt(2).select();
        waitUntil(() -> count(screen, R.id.pdf_material_rv) == 1);
        RecyclerView notes = screen.findViewById(R.id.pdf_material_rv);
        // A manual measure and layout makes the RecyclerView create its child views, which
        // getChildAt(0) needs.
        notes.measure(0, 0);
        notes.layout(0, 0, 1000, 1000);
        notes.getChildAt(0).findViewById(R.id.edit_icon).performClick();

        FreeStudyMaterialActivity edit = next(view, FreeStudyMaterialActivity.class);
        View form = edit.findViewById(R.id.free_main_layout);
        assertEquals("Formula sheet", text(form, R.id.et_material_name));
        type(form, R.id.et_material_name, "Formula sheet 2");
        // Waiting until the form's file type is "file" makes the submit keep that type, as checked
        // below.
        waitUntil(() -> "file".equals(edit.getFile_type()));
        form.findViewById(R.id.btnSubmit).performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> note = server.find("demoStudyMaterials", "studyMaterialName", "Formula sheet 2");
        assertEquals("file", note.get("studyMaterialFileType"));
        Map<String, Object> video = server.find("demoStudyMaterials", "studyMaterialName", "Intro video");
        assertEquals("video link", video.get("studyMaterialFileType"));
        // Only the note was renamed; the video row is untouched and the total stays 2.
        assertEquals(2, server.table("demoStudyMaterials").size());
    }
}
