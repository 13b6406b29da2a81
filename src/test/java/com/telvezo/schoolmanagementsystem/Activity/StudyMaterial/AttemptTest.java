/*
 * Checks study material attempt limits both through the material screens and directly through
 * ServiceCall requests to the test server. addMaterial signs in as the admin and posts two items
 * under a new batch id, kept in the static batch, so each test reads back only its own rows. auth
 * signs a user in and packs the four values each ServiceCall here takes after its first argument.
 * The tests follow a student opening a once-only PDF and an unlimited photo, an open attempted
 * while the server address points at a closed port, and the server refusing used-up attempts and
 * changes by students.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AttemptTest extends StudyMaterialTest {

    /**
     * Batch id made by the latest addMaterial call; static because addMaterial is static, and
     * overwritten on each call.
     */
    static String batch;

    /** Staff put two pieces of material in a sub-sub folder: a PDF that may be opened once, and a photo without limit. */
    static void addMaterial() throws Exception {
        String[] admin = auth(ADMIN);
        // nanoTime makes each call's batch distinct, so a lookup by batchId finds only this call's
        // two rows.
        batch = "b" + System.nanoTime();
        File pdf = File.createTempFile("sheet", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 sheet".getBytes());
        File photo = File.createTempFile("board", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Success 1 is asserted for each upload so later steps can rely on both rows existing, the
        // worksheet first and the photo second.
        assertEquals(1, ServiceCall.callAddStudyMaterial(null, admin[0], admin[1], admin[2], admin[3], batch, "c1", "f1", "s1", "ss1",
                "Worksheet", "file", "1", "", pdf, null).execute().body().getSuccess().intValue());
        assertEquals(1, ServiceCall.callAddStudyMaterial(null, admin[0], admin[1], admin[2], admin[3], batch, "c1", "f1", "s1", "ss1",
                "Board photo", "photo", "0", "", photo, null).execute().body().getSuccess().intValue());
    }

    static String[] auth(String contactNumber) throws Exception {
        var user = signIn(contactNumber).getUserData();
        // The order is authId, authToken, userType, instituteId, which is the order the
        // ServiceCall methods here take them after their first argument.
        return new String[]{user.getAuthId(), user.getAuthToken(), user.getUserType(), user.getInstituteId()};
    }

    @Test
    public void aStudentOpensMaterialWhileAttemptsAreLeft() throws Exception {
        addMaterial();
        signIn(STUDENT);
        // The five extras name the same batch, chapter and folder path that addMaterial used, so
        // the list holds exactly its two items.
        ActivityController<StudyMaterialActivity> controller = Robolectric.buildActivity(StudyMaterialActivity.class, new Intent()
                .putExtra("Batch_id", batch).putExtra("Chapter_id", "c1").putExtra("Folder_id", "f1")
                .putExtra("Sub_Folder_id", "s1").putExtra("Sub_Sub_Folder_id", "ss1")).setup();
        StudyMaterialActivity activity = controller.get();
        waitUntil(() -> count(activity, R.id.study_material_rv) == 2);
        // A student sees neither the add button nor a delete icon on a row.
        assertEquals(View.GONE, activity.findViewById(R.id.study_material_fab).getVisibility());
        assertEquals(View.GONE, row(activity, R.id.study_material_rv, 0).findViewById(R.id.delete_icon).getVisibility());

        // Index 0 is taken as the worksheet because it was added first, matching list row 0.
        Map<String, Object> worksheet = stored("studyMaterials", "batchId", batch).get(0);
        row(activity, R.id.study_material_rv, 0).findViewById(R.id.batch_class_cv).performClick();
        // Opening records an attempt on the server before the viewer starts, so the test waits for
        // the started activity and then finds one attempt row.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenPDFFileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(worksheet.get("studyMaterialFile"), opened.getStringExtra("Url_link"));
        assertEquals(1, stored("studyMaterialAttempts", "studyMaterialId", (String) worksheet.get("studyMaterialId")).size());

        // Back on the list, the only attempt is used: the worksheet no longer opens.
        controller.pause().resume();
        // Waits until the reloaded Links.Study_Material_list reports "0" remaining for the first
        // item before clicking it again.
        waitUntil(() -> count(activity, R.id.study_material_rv) == 2 && "0".equals(Links.Study_Material_list.get(0).getMRemainingAttempts()));
        row(activity, R.id.study_material_rv, 0).findViewById(R.id.batch_class_cv).performClick();
        waitUntil(() -> snackbar(activity) != null);
        assertEquals("You have no attempts left", snackbar(activity));
        // The refusal only shows the snackbar; no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The photo has no limit: it opens every time, in the image viewer.
        for (int i = 0; i < 2; i++) {
            row(activity, R.id.study_material_rv, 1).findViewById(R.id.batch_class_cv).performClick();
            waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(MaterialShowActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("photo", opened.getStringExtra("File_Type"));
        }
        Map<String, Object> photo = stored("studyMaterials", "batchId", batch).get(1);
        assertEquals(2, stored("studyMaterialAttempts", "studyMaterialId", (String) photo.get("studyMaterialId")).size());
    }

    @Test
    public void aStudentOpeningMaterialWhileTheServerIsUnreachableGetsTheChapterBack() throws Exception {
        String[] admin = auth(ADMIN);
        // With folder, sub folder and sub sub folder ids all "0", the photo is expected directly
        // on the chapter screen, next to an empty folder list.
        String chapterBatch = "b" + System.nanoTime();
        // The photo file is left empty; only the stored record matters here.
        File photo = File.createTempFile("board", ".png");
        ServiceCall.callAddStudyMaterial(null, admin[0], admin[1], admin[2], admin[3], chapterBatch, "c1", "0", "0", "0",
                "Board photo", "photo", "0", "", photo, null).execute();
        signIn(STUDENT);
        ActivityController<FolderNameActivity> controller = Robolectric.buildActivity(FolderNameActivity.class, new Intent()
                .putExtra("Batch_id", chapterBatch).putExtra("Chapter_id", "c1").putExtra("Subject_Name", "Maths")
                .putExtra("Chapter_Name", "Algebra")).create().start();
        FolderNameActivity folder = controller.get();
        waitUntil(() -> count(folder, R.id.folder_rv) == 0 && count(folder, R.id.study_material_rv) == 1);
        // The chapter asks for its material again on resume: wait for that list too.
        RecyclerView material = folder.findViewById(R.id.study_material_rv);
        // The first adapter is kept so the test can tell when the reload triggered by resume has
        // replaced it, before the server address is changed.
        RecyclerView.Adapter<?> first = material.getAdapter();
        controller.postCreate(null).resume().visible();
        waitUntil(() -> material.getAdapter() != first);
        int closed;
        // Binding port 0 gets a free port from the OS, and closing the socket at once leaves a
        // port nothing listens on, so connections to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Points later requests at that port through the server.url property; the finally block
        // restores the test server's URL for the following tests.
        System.setProperty("server.url", "http://127.0.0.1:" + closed + "/app/API/");
        try {
            row(folder, R.id.study_material_rv, 0).findViewById(R.id.batch_class_cv).performClick();
            // The loading layout shows at once on click and must hide again after the call fails,
            // with no viewer started.
            assertEquals(View.VISIBLE, folder.findViewById(R.id.loading_layout).getVisibility());
            waitUntil(() -> folder.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        } finally {
            System.setProperty("server.url", server.url());
        }
        assertNull(shadowOf(folder).getNextStartedActivity());
    }

    @Test
    public void theServerRefusesUsedUpAttemptsAndStudentsChanges() throws Exception {
        addMaterial();
        String id = (String) stored("studyMaterials", "batchId", batch).get(0).get("studyMaterialId");
        String[] student = auth(STUDENT);
        // The first attempt uses the PDF's single allowed attempt; the second is refused with the
        // same message the screen shows.
        assertEquals(1, attempt(student, id).getSuccess().intValue());
        BaseResponse again = attempt(student, id);
        assertEquals(0, again.getSuccess().intValue());
        assertEquals("You have no attempts left", again.getMessage());
        // Attempts are counted per user: a teacher still has the one the limit allows.
        assertEquals(1, attempt(auth(TEACHER), id).getSuccess().intValue());

        // The student's auth values are valid, yet the delete and the add-subject calls are
        // refused, and the subjects table confirms nothing was stored.
        BaseResponse delete = ServiceCall.callDelete_StudyMaterial(null, student[0], student[1], student[2], student[3], id).execute().body();
        assertEquals("Students cannot change study material", delete.getMessage());
        BaseResponse subject = ServiceCall.callAddSubject(null, student[0], student[1], student[2], student[3], batch, "Art").execute().body();
        assertEquals(0, subject.getSuccess().intValue());
        assertEquals(0, stored("subjects", "batchId", batch).size());
        // Without sign-in nothing is served.
        assertEquals(0, ServiceCall.callGetSubject(null, "x", "y", "2", "98", batch).execute().body().getSuccess().intValue());
    }

    /**
     * Records one attempt on material id as the given user and returns the server's reply body.
     */
    private static BaseResponse attempt(String[] user, String id) throws Exception {
        return ServiceCall.callStudyMaterialAttempt(null, user[0], user[1], user[2], user[3], id).execute().body();
    }
}
