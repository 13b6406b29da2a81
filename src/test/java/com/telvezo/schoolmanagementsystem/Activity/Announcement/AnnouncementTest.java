/*
 * Robolectric tests of the announcement list screen. Rows are seeded straight into the server's
 * announcements table, the screen is opened, and taps on the add button, the rows and the
 * bottom-sheet dialog are checked against both the list and the stored rows. An admin can add,
 * edit and delete through the dialog, while a student only reads. The helpers are used in a fixed
 * order: seed, open, read rows, fill the dialog.
 */
package com.telvezo.schoolmanagementsystem.Activity.Announcement;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.Activity.UploadScreenTest;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class AnnouncementTest extends UploadScreenTest {

    /**
     * Adds a row straight to the server table without going through the app; every test calls it
     * before announcements(), so the rows exist when the screen first loads.
     */
    private static void seed(String id, String batch, String title) {
        Map<String, Object> announcement = new LinkedHashMap<>();
        announcement.put("khcAnnouncementId", id);
        announcement.put("batchId", batch);
        // Each seeded row gets the same fixed added date and a description built from its title,
        // so Holiday becomes Holiday details.
        announcement.put("announcementAddedDate", "2026-12-01 09:00:00");
        announcement.put("announcementTitle", title);
        announcement.put("announcementDescription", title + " details");
        server.table("announcements").add(announcement);
    }

    private static AnnouncemnetLsitActivity announcements() throws Exception {
        AnnouncemnetLsitActivity screen = Robolectric.buildActivity(AnnouncemnetLsitActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.announcement_detail_rv_list);
        // Returns only after the list has an adapter, which the tests treat as the first load
        // being done.
        waitUntil(() -> list.getAdapter() != null);
        return screen;
    }

    private static List<View> rows(AnnouncemnetLsitActivity screen) {
        return rows((RecyclerView) screen.findViewById(R.id.announcement_detail_rv_list));
    }

    /**
     * Fills both fields and submits in one step, so each call validates the whole dialog again;
     * the same dialog object is reused while it stays open.
     */
    private static void fill(Dialog sheet, String title, String desc) {
        ((EditText) sheet.findViewById(R.id.et_announcement_title)).setText(title);
        ((EditText) sheet.findViewById(R.id.et_announcement_desc)).setText(desc);
        sheet.findViewById(R.id.btn_submit_announcement_rel).performClick();
    }

    @Test
    public void adminAddsAnnouncementsAndTheListShowsThem() throws Exception {
        // Admin role and batch 51; the new announcement is expected to be stored under this batch
        // id.
        startAs(ADMIN, "51");
        seed("7001", "51", "Holiday");
        AnnouncemnetLsitActivity screen = announcements();
        RecyclerView list = screen.findViewById(R.id.announcement_detail_rv_list);
        screen.findViewById(R.id.announcement_detail_fab).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The dialog for a new announcement hides the delete option; adminDeletesAnAnnouncement
        // uses that option on an existing row.
        assertEquals(View.GONE, sheet.findViewById(R.id.delete_announcemnet_rel).getVisibility());
        // Empty title with a description given: only the title error is checked, and the dialog
        // stays open for the next try.
        fill(sheet, "", "Bring your notebooks");
        assertEquals("Please enter the announcement title", ((TextView) sheet.findViewById(R.id.et_announcement_title_error)).getText().toString());
        fill(sheet, "Exam on Monday", "");
        assertEquals("Please enter the announcement desc", ((TextView) sheet.findViewById(R.id.et_announcement_desc_error)).getText().toString());
        fill(sheet, "Exam on Monday", "Bring your notebooks");
        // A valid submit closes the dialog at once, before the test waits for the list to refresh.
        assertFalse(sheet.isShowing());
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // The new row is second, after the seeded Holiday row, so an added item shows at the end
        // of the list.
        View row = rows(screen).get(1);
        assertEquals("Exam on Monday", text(row, R.id.annoucement_title_txt));
        assertEquals("Bring your notebooks", text(row, R.id.annoucement_desc_txt));
        Map<String, Object> stored = server.find("announcements", "announcementTitle", "Exam on Monday");
        assertEquals("51", stored.get("batchId"));
        // The shown date equals the date the server stored, so the row displays the server's value
        // and not a local time.
        assertEquals(stored.get("announcementAddedDate"), text(row, R.id.annoucement_date_time_txt));
    }

    @Test
    public void adminEditsAnAnnouncement() throws Exception {
        startAs(ADMIN, "52");
        seed("7011", "52", "Fees due");
        seed("7012", "52", "Sports meet");
        AnnouncemnetLsitActivity screen = announcements();
        // Row 1 is Sports meet (id 7012), the second seeded row; tapping it opens the dialog in
        // edit mode, filled with its values.
        rows(screen).get(1).findViewById(R.id.annoucement_rel).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Edit announcement", ((TextView) sheet.findViewById(R.id.announcemnet_header_txt)).getText().toString());
        assertEquals("Sports meet", ((EditText) sheet.findViewById(R.id.et_announcement_title)).getText().toString());
        fill(sheet, "Sports meet moved", "Now on Friday");
        // Two waits in turn: first for the stored row to change, then for the list to redraw with
        // the new description.
        waitUntil(() -> "Sports meet moved".equals(server.find("announcements", "khcAnnouncementId", "7012").get("announcementTitle")));
        waitUntil(() -> text(rows(screen).get(1), R.id.annoucement_desc_txt).equals("Now on Friday"));
        // The other row, 7011, keeps its title, so the edit changes only the tapped id.
        assertEquals("Fees due", server.find("announcements", "khcAnnouncementId", "7011").get("announcementTitle"));
    }

    @Test
    public void adminDeletesAnAnnouncement() throws Exception {
        startAs(ADMIN, "53");
        seed("7021", "53", "Old notice");
        seed("7022", "53", "New notice");
        AnnouncemnetLsitActivity screen = announcements();
        // Row 0 is Old notice (7021); tapping it and then the dialog's delete option removes it.
        rows(screen).get(0).findViewById(R.id.annoucement_rel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_announcemnet_rel).performClick();
        RecyclerView list = screen.findViewById(R.id.announcement_detail_rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // find returns null once no row matches, which shows the server deleted the row and not
        // just the list.
        assertNull(server.find("announcements", "khcAnnouncementId", "7021"));
        assertEquals("New notice", text(rows(screen).get(0), R.id.annoucement_title_txt));
    }

    @Test
    public void studentReadsAnnouncementsOnly() throws Exception {
        startAs(STUDENT, "54");
        seed("7031", "54", "Results out");
        AnnouncemnetLsitActivity screen = announcements();
        assertEquals(View.GONE, screen.findViewById(R.id.announcement_detail_fab).getVisibility());
        // Saved so the dialog after the tap can be compared by identity; assertSame fails if the
        // tap shows any new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        rows(screen).get(0).findViewById(R.id.annoucement_rel).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("Results out", text(rows(screen).get(0), R.id.annoucement_title_txt));
    }
}
