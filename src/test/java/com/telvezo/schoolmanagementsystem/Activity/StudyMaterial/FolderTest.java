/*
 * Walks the three folder levels under a chapter and ends at the study material screen. Each level
 * lists its children from the server and creates them through a name sheet. A row's menu icon
 * renames that row through the same sheet. Tapping a name opens the next level, passing ids as
 * intent extras. Stored records are checked for the parent id they carry.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FolderTest extends StudyMaterialTest {

    @Test
    public void foldersSubFoldersAndSubSubFoldersAreCreatedEditedAndOpened() throws Exception {
        signIn(ADMIN);
        // A fresh batch id per run, so only this test's folders match the stored filter.
        String batch = "b" + System.nanoTime();
        Intent chapter = new Intent().putExtra("Batch_id", batch).putExtra("Chapter_id", "c1")
                .putExtra("Subject_Name", "Maths").putExtra("Chapter_Name", "Algebra");
        FolderNameActivity folders = Robolectric.buildActivity(FolderNameActivity.class, chapter).setup().get();
        // The first load finds no folders for the new batch.
        waitUntil(() -> count(folders, R.id.folder_rv) == 0);
        // The title joins subject and chapter names with "/".
        assertEquals("Maths/Algebra", ((TextView) folders.findViewById(R.id.tvTitle)).getText().toString());

        folders.findViewById(R.id.folder_detail_fab).performClick();
        // An empty name keeps the sheet open with an error on its input layout. The next
        // submitName therefore types into that same sheet, still the latest dialog.
        Dialog sheet = submitName("");
        assertEquals("Please enter the folder", ((TextView) sheet.findViewById(R.id.tl_folder_name)).getError().toString());
        submitName("Notes");
        waitUntil(() -> count(folders, R.id.folder_rv) == 1);
        folders.findViewById(R.id.folder_detail_fab).performClick();
        submitName("Videos");
        waitUntil(() -> count(folders, R.id.folder_rv) == 2);
        // The menu icon on row 0 ("Notes") opens the rename sheet.
        row(folders, R.id.folder_rv, 0).findViewById(R.id.menu_img).performClick();
        submitName("Notes 1");
        waitUntil(() -> "Notes 1".equals(text(row(folders, R.id.folder_rv, 0), R.id.btn_folder)));
        // A rename updates the record: two creates and one rename leave two folders.
        assertEquals(2, stored("folders", "batchId", batch).size());

        // Row 1 is "Videos"; tapping its name starts the sub-folder screen.
        row(folders, R.id.folder_rv, 1).findViewById(R.id.btn_folder).performClick();
        Intent open = shadowOf(folders).getNextStartedActivity();
        assertEquals(SubFolderActivity.class.getName(), open.getComponent().getClassName());
        Map<String, Object> videos = server.find("folders", "folderName", "Videos");
        // The folder id in the extras is the one the server assigned to "Videos".
        assertEquals(videos.get("folderId"), open.getStringExtra("Folder_id"));

        SubFolderActivity subFolders = Robolectric.buildActivity(SubFolderActivity.class, open).setup().get();
        // Each level appends its own name to the parent's title path.
        assertEquals("Maths/Algebra/Videos", ((TextView) subFolders.findViewById(R.id.tvTitle)).getText().toString());
        subFolders.findViewById(R.id.folder_detail_fab).performClick();
        submitName("Week 1");
        waitUntil(() -> count(subFolders, R.id.sub_folder_material_rv) == 1);
        subFolders.findViewById(R.id.folder_detail_fab).performClick();
        submitName("Week 2");
        waitUntil(() -> count(subFolders, R.id.sub_folder_material_rv) == 2);
        row(subFolders, R.id.sub_folder_material_rv, 1).findViewById(R.id.menu_img).performClick();
        submitName("Week 2 revision");
        waitUntil(() -> "Week 2 revision".equals(text(row(subFolders, R.id.sub_folder_material_rv, 1), R.id.btn_folder)));
        // A sub-folder stores the id of the folder it was created in.
        assertEquals(videos.get("folderId"), server.find("subFolders", "subFolderName", "Week 1").get("folderId"));

        row(subFolders, R.id.sub_folder_material_rv, 0).findViewById(R.id.btn_folder).performClick();
        open = shadowOf(subFolders).getNextStartedActivity();
        assertEquals(SubSubFolderActivity.class.getName(), open.getComponent().getClassName());

        SubSubFolderActivity subSubFolders = Robolectric.buildActivity(SubSubFolderActivity.class, open).setup().get();
        // This level uses its own title and button ids.
        assertEquals("Maths/Algebra/Videos/Week 1", ((TextView) subSubFolders.findViewById(R.id.tvTitle_sub_sub)).getText().toString());
        subSubFolders.findViewById(R.id.folder_detail_fab1).performClick();
        submitName("Day 1");
        waitUntil(() -> count(subSubFolders, R.id.sub_sub_folder_rv) == 1);
        subSubFolders.findViewById(R.id.folder_detail_fab1).performClick();
        submitName("Day 2");
        waitUntil(() -> count(subSubFolders, R.id.sub_sub_folder_rv) == 2);
        row(subSubFolders, R.id.sub_sub_folder_rv, 0).findViewById(R.id.menu_img).performClick();
        submitName("Day 1 test");
        waitUntil(() -> "Day 1 test".equals(text(row(subSubFolders, R.id.sub_sub_folder_rv, 0), R.id.btn_folder)));

        // The last level opens the study material screen with both the sub-folder and
        // sub-sub-folder ids.
        row(subSubFolders, R.id.sub_sub_folder_rv, 0).findViewById(R.id.btn_folder).performClick();
        open = shadowOf(subSubFolders).getNextStartedActivity();
        assertEquals(StudyMaterialActivity.class.getName(), open.getComponent().getClassName());
        Map<String, Object> day1 = server.find("subSubFolders", "subSubFolderName", "Day 1 test");
        // "Day 1 test" is linked to "Week 1", the sub-folder it was created under, and carries the
        // batch id down.
        assertEquals(server.find("subFolders", "subFolderName", "Week 1").get("subFolderId"), day1.get("subFolderId"));
        assertEquals(day1.get("subSubFolderId"), open.getStringExtra("Sub_Sub_Folder_id"));
        assertEquals(day1.get("subFolderId"), open.getStringExtra("Sub_Folder_id"));
        assertEquals(batch, day1.get("batchId"));
    }
}
