/*
 * Drives the course detail screen and the content editor under Robolectric, then checks both the
 * server's courseContents table and the detail screen's lists. Each test signs in as the admin and
 * opens the detail screen, seeding a course or contents first where it needs them. It reaches the
 * editor either through the floating add button, via addFrom, or by clicking a content row. Stored
 * rows are read back filtered by CourseId, so rows left in the same table by other tests do not
 * change the counts.
 */
package com.telvezo.schoolmanagementsystem.Activity.Store;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;

import com.google.android.material.tabs.TabLayout;
import com.telvezo.schoolmanagementsystem.Activity.Test.DisplayAllQuestionsActivity;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course contents: add, edit, delete (AddStoreActivity); the detail with contents, PDFs and tests. */
public class ContentTest extends StoreTest {

    /**
     * The contents section is opened first because the add button is only asserted visible after
     * that click; returns the editor that the button's click started.
     */
    private static AddStoreActivity addFrom(StoreDetailActivity detail) {
        click(detail, R.id.content_rel);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.content_detail_fab).getVisibility());
        click(detail, R.id.content_detail_fab);
        return next(detail, AddStoreActivity.class);
    }

    @Test
    public void addVideoAndPdfContentFromTheDetail() throws Exception {
        signIn(ADMIN);
        course("c-add", "Biology", "500", "400");
        // The controller is kept so the detail can go through pause and resume before its lists
        // are read again at the end.
        ActivityController<StoreDetailActivity> controller = detail("c-add", "0", "400");
        StoreDetailActivity detail = controller.get();

        AddStoreActivity video = addFrom(detail);
        // Submitting the empty form must stop at the title check and show its error text before
        // any field is filled.
        click(video, R.id.btn_submit);
        assertEquals("Please enter the content title", text(video, R.id.et_title_error));
        ((Spinner) video.findViewById(R.id.select_file_type_sp)).setSelection(1);
        // After position 1 of the file type spinner is selected above, the video link field is
        // expected to be shown; settle is called before that check.
        settle();
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_link_lier).getVisibility());
        type(video, R.id.et_title, "Cells");
        type(video, R.id.et_detail, "The cell and its parts");
        type(video, R.id.et_video_link_name, "https://videos.example/cells.mp4");
        click(video, R.id.btn_submit);
        // The save reply arrives asynchronously, so the test waits for the confirmation text
        // instead of asserting at once.
        waitUntil(() -> shows(video, "Content added"));

        AddStoreActivity pdf = addFrom(detail);
        type(pdf, R.id.et_title, "Cell notes");
        type(pdf, R.id.et_detail, "Printable notes");
        ((Switch) pdf.findViewById(R.id.switch_for_free)).setChecked(true);
        // With the free switch checked above, clicking the file name field starts an activity for
        // result, which the receiveResult call below answers.
        click(pdf, R.id.et_content_file_name);
        // A temporary file holding a few bytes is enough, since only its path travels in the
        // result.
        File notes = File.createTempFile("cell-notes", ".pdf");
        Files.writeString(notes.toPath(), "%PDF notes");
        // Answers the pending request with RESULT_OK and a one-item list under SELECTED_DOCS, so
        // no real document picker has to run.
        shadowOf(pdf).receiveResult(shadowOf(pdf).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(List.of(notes.getPath()))));
        click(pdf, R.id.btn_submit);
        waitUntil(() -> shows(pdf, "Content added"));

        // Filtered to this course; the video is expected at index 0 and the PDF at index 1, in the
        // order they were added.
        List<Map<String, Object>> stored = server.table("courseContents").stream()
                .filter(c -> "c-add".equals(c.get("CourseId"))).collect(Collectors.toList());
        assertEquals(2, stored.size());
        assertEquals("Video Link", stored.get(0).get("ContentFileType"));
        assertEquals("https://videos.example/cells.mp4", stored.get(0).get("ContentFile"));
        // The free switch decides availability: the video, saved with the switch untouched, is
        // "1"; the PDF, saved with it checked, is "0".
        assertEquals("1", stored.get(0).get("ContentAvailability"));
        assertEquals("PDF", stored.get(1).get("ContentFileType"));
        assertEquals("0", stored.get(1).get("ContentAvailability"));
        // The uploaded PDF is stored as a server path under /uploads/, not as the local temp path.
        assertTrue(((String) stored.get(1).get("ContentFile")).contains("/uploads/"));

        // Pause and resume come before reading the lists, so the rows just added are shown; the
        // PDF list sits under tab index 1.
        controller.pause().resume();
        click(detail, R.id.content_rel);
        assertEquals("Cells", text(row(detail, R.id.video_rv, 1, 0), R.id.store_title_txt));
        ((TabLayout) detail.findViewById(R.id.store_tab_layout)).getTabAt(1).select();
        assertEquals("Cell notes", text(row(detail, R.id.pdf_rv, 1, 0), R.id.store_title_txt));
    }

    @Test
    public void editAndDeleteContentFromItsRow() throws Exception {
        signIn(ADMIN);
        course("c-edit", "Algebra", "300", "250");
        // Two video contents for one course: the first is edited and the second deleted, each
        // opened from its own row of the video list.
        content("v-edit", "c-edit", "Video Link", "Equations", "https://videos.example/eq.mp4", "1");
        content("v-gone", "c-edit", "Video Link", "Old lesson", "https://videos.example/old.mp4", "1");
        StoreDetailActivity detail = detail("c-edit", "0", "250").get();
        click(detail, R.id.content_rel);
        // Clicking a row's title opens the editor filled from that content rather than an empty
        // form.
        row(detail, R.id.video_rv, 2, 0).findViewById(R.id.store_title_rel).performClick();
        AddStoreActivity edit = next(detail, AddStoreActivity.class);
        settle();
        assertEquals("Equations", text(edit, R.id.et_title));
        // Position 1 is the same position that showed the video link field in the add test,
        // matching this Video Link content.
        assertEquals(1, ((Spinner) edit.findViewById(R.id.select_file_type_sp)).getSelectedItemPosition());
        type(edit, R.id.et_title, "Linear equations");
        type(edit, R.id.et_video_link_name, "https://videos.example/linear.mp4");
        ((Switch) edit.findViewById(R.id.switch_for_free)).setChecked(true);
        // Two clicks reach the gallery choice for the thumbnail; the request for result that
        // follows is answered with a file URI.
        click(edit, R.id.img_icon1);
        click(edit, R.id.galley_gallery_txt);
        File cover = File.createTempFile("cover", ".png");
        // REPLACE_EXISTING is needed because createTempFile has already created the target, and a
        // plain Files.copy refuses an existing file.
        Files.copy(Paths.get("src/main/res/drawable/defaul_bg.png"), cover.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(cover)));
        // Runs main-looper tasks due within the next 600 ms, so delayed work started by the image
        // result finishes before submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(edit, R.id.btn_submit);
        waitUntil(() -> shows(edit, "Content updated"));
        Map<String, Object> edited = server.find("courseContents", "contentId", "v-edit");
        assertEquals("Linear equations", edited.get("ContentTitle"));
        // Checking the free switch stores availability "0", while CourseId must stay unchanged.
        assertEquals("0", edited.get("ContentAvailability"));
        assertEquals("c-edit", edited.get("CourseId"));
        assertEquals("https://videos.example/linear.mp4", edited.get("ContentFile"));
        assertTrue(((String) edited.get("ThumbNail")).contains("/uploads/"));

        // Row 1 is still the other content, so its delete removes only v-gone and leaves one row
        // for the course.
        row(detail, R.id.video_rv, 2, 1).findViewById(R.id.store_title_rel).performClick();
        AddStoreActivity delete = next(detail, AddStoreActivity.class);
        click(delete, R.id.delete_content_rel);
        waitUntil(() -> shows(delete, "Content deleted"));
        assertNull(server.find("courseContents", "contentId", "v-gone"));
        assertEquals(1, server.table("courseContents").stream().filter(c -> "c-edit".equals(c.get("CourseId"))).count());
    }

    @Test
    public void detailShowsTheOverviewAndTheCourseTests() throws Exception {
        signIn(ADMIN);
        // Course "1" is not created in this test, so it must already exist on the server; the wait
        // covers the asynchronous load of its title.
        StoreDetailActivity detail = detail("1", "0", "600").get();
        waitUntil(() -> text(detail, R.id.course_title).equals("Physics crash course"));
        assertEquals("Duration 3 Months", text(detail, R.id.duration_txt));
        assertEquals("₹ 600 /-", text(detail, R.id.offer_price));
        assertEquals("Buy Now for ₹ 600 /-", text(detail, R.id.btn_submit));

        click(detail, R.id.content_rel);
        ((TabLayout) detail.findViewById(R.id.store_tab_layout)).getTabAt(2).select();
        // Tab index 2 shows the tests list: the first test is shown with Unlimited attempts, the
        // second with 2 left.
        View mock = row(detail, R.id.test_rv, 2, 0);
        assertEquals("Mechanics mock test", text(mock, R.id.test_title_txt));
        assertEquals("Attempts Left: Unlimited", text(mock, R.id.test_attempts_txt));
        assertEquals("Attempts Left: 2", text(row(detail, R.id.test_rv, 2, 1), R.id.test_attempts_txt));
        // The view icon starts the question list screen with this test's id "1" in the Test_id
        // extra.
        mock.findViewById(R.id.view_img).performClick();
        Intent questions = shadowOf(detail).getNextStartedActivity();
        assertEquals(DisplayAllQuestionsActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals("1", questions.getStringExtra("Test_id"));
    }
}
