/*
 * Drives the live class screens under Robolectric: teachers schedule, edit, delete and go live
 * through a sheet on the class list, students join and chat, and teachers watch joins and messages
 * and then end the class. Classes are planted in the test server's liveClasses table by
 * storedClass in the shape the list reads, and each test works in a batch of its own, so the
 * upcoming and past lists hold only its classes. Maps returned by storedClass stay in the server
 * table, so server-side changes are read from them directly, and one test changes a map after the
 * list loads so the server's reply differs from what the row shows.
 */
package com.telvezo.schoolmanagementsystem.Activity.Live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.PlayerActivity;
import com.telvezo.schoolmanagementsystem.AppTest;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveClassTest extends AppTest {

    /**
     * Counter behind newBatch; it only increases, so batch ids don't repeat between calls.
     */
    private static int batches;

    /** A fresh batch for each test, so that its lists hold only that test's classes. */
    private static String newBatch() {
        // Each call makes a new id, live-batch-1, live-batch-2 and so on, and selects it, since
        // the screens read the batch from Links.selected_batch_id.
        Links.selected_batch_id = "live-batch-" + (++batches);
        return Links.selected_batch_id;
    }

    /** A class stored as the server keeps one the teacher scheduled (and took live when a link is given). */
    private static Map<String, Object> storedClass(String batch, String title, String url, String method, boolean completed) {
        Map<String, Object> c = new LinkedHashMap<>();
        // server.newId gives the row its id, by which tests look classes up and match intents.
        c.put("liveClassId", server.newId());
        c.put("instituteId", "98");
        c.put("batchId", batch);
        c.put("liveClassTitle", title);
        c.put("liveClassStartDate", "2026-12-20");
        c.put("liveClassStartTime", "10:00 AM");
        c.put("liveClassUrl", url);
        c.put("liveClassMethod", method);
        // goLiveClassStatus is "true" only for a class that has a link and isn't completed: an
        // empty url gives "false", a link with completed false gives "true", and a completed class
        // gives "false".
        c.put("goLiveClassStatus", String.valueOf(!url.isEmpty() && !completed));
        c.put("liveClassCompleted", String.valueOf(completed));
        c.put("liveClassCreatedBy", "2");
        c.put("liveClassCreatedName", "Tarun Teacher");
        server.table("liveClasses").add(c);
        return c;
    }

    /**
     * Signs in, builds the list and waits until both lists hold the expected counts and the
     * loading overlay is hidden, so later row lookups see a settled list.
     */
    private static GetLiveClassActivity openLiveClasses(String who, int upcoming, int past) throws Exception {
        signIn(who);
        GetLiveClassActivity activity = Robolectric.buildActivity(GetLiveClassActivity.class).setup().get();
        waitUntil(() -> count(activity, R.id.live_class_rv) == upcoming && count(activity, R.id.pass_class_rv) == past
                && activity.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        return activity;
    }

    /** The row at a position, laid out as the list shows it. */
    private static View row(Activity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        // Measured and laid out at 1080 by 1920 so the RecyclerView binds its rows;
        // findViewHolderForAdapterPosition returns null for a position it hasn't bound, which
        // would end in a NullPointerException here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The add, edit and go-live forms show as a dialog; the latest one has to be showing, and its
     * decor view lets findViewById reach every field in it.
     */
    private static View sheet() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Picks a date and a time in the add or edit sheet's inline pickers, as a user's taps do. */
    private static void pickDateAndTime(View sheet, int year, int month, int day, int hour, int minute) {
        // Tapping the date field reveals the inline date picker; DatePicker counts months from
        // zero, so 11 is the twelfth month.
        sheet.findViewById(R.id.et_start_date).performClick();
        ((DatePicker) sheet.findViewById(R.id.date_picker)).updateDate(year, month, day);
        sheet.findViewById(R.id.et_start_time).performClick();
        TimePicker time = sheet.findViewById(R.id.time_picker);
        // The minute is first set one higher, with 59 wrapping to 0, so it changes at least once
        // even when the picker already shows the target minute; the hour is then set and the real
        // minute last.
        time.setMinute((minute + 1) % 60);
        time.setHour(hour);
        time.setMinute(minute);
    }

    /**
     * A teacher's empty form shows the title error, then the date error once a title is in; with
     * the date and time picked, each class lands in the upcoming list and in the server with its
     * batch, date and 12-hour time.
     */
    @Test
    public void teacherSchedulesClasses() throws Exception {
        String batch = newBatch();
        GetLiveClassActivity activity = openLiveClasses(TEACHER, 0, 0);

        activity.findViewById(R.id.edit_add_live_class_fab).performClick();
        View sheet = sheet();
        sheet.findViewById(R.id.btn_submit_folder_rel).performClick();
        assertEquals("Please enter the title", text(sheet, R.id.tl_class_title));
        ((EditText) sheet.findViewById(R.id.et_class_title)).setText("Algebra revision");
        sheet.findViewById(R.id.btn_submit_folder_rel).performClick();
        assertEquals("Please enter the date", text(sheet, R.id.tl_start_date));
        // Hour 14 and minute 5 are shown as 02:05 PM, and with no link given the class stays not
        // live, so goLiveClassStatus is "false".
        pickDateAndTime(sheet, 2026, 11, 20, 14, 5);
        sheet.findViewById(R.id.btn_submit_folder_rel).performClick();
        waitUntil(() -> count(activity, R.id.live_class_rv) == 1);

        activity.findViewById(R.id.edit_add_live_class_fab).performClick();
        sheet = sheet();
        ((EditText) sheet.findViewById(R.id.et_class_title)).setText("Physics doubts");
        pickDateAndTime(sheet, 2026, 11, 21, 9, 30);
        sheet.findViewById(R.id.btn_submit_folder_rel).performClick();
        waitUntil(() -> count(activity, R.id.live_class_rv) == 2);

        View first = row(activity, R.id.live_class_rv, 0);
        assertEquals("Algebra revision", text(first, R.id.class_name_txt));
        assertEquals("2026-12-20 02:05 PM", text(first, R.id.date_time_txt));
        assertEquals("Tarun Teacher", text(first, R.id.created_by_txt));
        assertEquals("Physics doubts", text(row(activity, R.id.live_class_rv, 1), R.id.class_name_txt));
        Map<String, Object> stored = server.find("liveClasses", "liveClassTitle", "Physics doubts");
        assertEquals(batch, stored.get("batchId"));
        assertEquals("2026-12-21", stored.get("liveClassStartDate"));
        assertEquals("09:30 AM", stored.get("liveClassStartTime"));
        assertEquals("false", stored.get("goLiveClassStatus"));
    }

    @Test
    public void teacherEditsAClass() throws Exception {
        String batch = newBatch();
        storedClass(batch, "Chemistry", "", "", false);
        Map<String, Object> edited = storedClass(batch, "Biology", "", "", false);
        GetLiveClassActivity activity = openLiveClasses(TEACHER, 2, 0);

        row(activity, R.id.live_class_rv, 1).findViewById(R.id.edit_img).performClick();
        View sheet = sheet();
        assertEquals("Edit live class", text(sheet, R.id.edit_live_class_txt));
        assertEquals("Biology", text(sheet, R.id.et_class_title));
        ((EditText) sheet.findViewById(R.id.et_class_title)).setText("Botany");
        sheet.findViewById(R.id.et_start_time).performClick();
        TimePicker time = sheet.findViewById(R.id.time_picker);
        // The minute moves one up from whatever the picker shows, so only the hour part of the
        // stored time, 16 written as 04, is checked.
        time.setMinute((time.getMinute() + 1) % 60);
        time.setHour(16);
        sheet.findViewById(R.id.btn_submit_folder_rel).performClick();

        waitUntil(() -> "Botany".equals(text(row(activity, R.id.live_class_rv, 1), R.id.class_name_txt)));
        // The date stays as stored because only the time was picked; edited is the server's own
        // row.
        assertEquals("2026-12-20", edited.get("liveClassStartDate"));
        assertTrue(((String) edited.get("liveClassStartTime")).startsWith("04:"));
        assertEquals("false", edited.get("goLiveClassStatus"));
        assertEquals("Chemistry", text(row(activity, R.id.live_class_rv, 0), R.id.class_name_txt));
    }

    @Test
    public void teacherDeletesUpcomingAndPastClasses() throws Exception {
        String batch = newBatch();
        Map<String, Object> upcoming = storedClass(batch, "Geometry", "", "", false);
        storedClass(batch, "Trigonometry", "", "", false);
        // A completed class with a link is listed among the past classes.
        Map<String, Object> past = storedClass(batch, "Statistics", "https://www.youtube.com/watch?v=st4t", "Youtube", true);
        GetLiveClassActivity activity = openLiveClasses(TEACHER, 2, 1);

        row(activity, R.id.live_class_rv, 0).findViewById(R.id.edit_img).performClick();
        sheet().findViewById(R.id.delete_class_icon).performClick();
        waitUntil(() -> count(activity, R.id.live_class_rv) == 1);
        assertEquals("Trigonometry", text(row(activity, R.id.live_class_rv, 0), R.id.class_name_txt));

        row(activity, R.id.pass_class_rv, 0).findViewById(R.id.delete_img).performClick();
        waitUntil(() -> count(activity, R.id.pass_class_rv) == 0);
        assertNull(server.find("liveClasses", "liveClassId", (String) upcoming.get("liveClassId")));
        assertNull(server.find("liveClasses", "liveClassId", (String) past.get("liveClassId")));
        assertEquals(1, server.table("liveClasses").stream()
                .filter(c -> batch.equals(c.get("batchId"))).count());
    }

    @Test
    public void teacherGoesLiveAndOpensTheLiveView() throws Exception {
        String batch = newBatch();
        Map<String, Object> stored = storedClass(batch, "Calculus", "", "", false);
        GetLiveClassActivity activity = openLiveClasses(TEACHER, 1, 0);

        // The go-live sheet refuses an empty link; picking method position 2 and a meeting link
        // then marks the class live, still in the upcoming list, with its row offering View and no
        // edit button.
        row(activity, R.id.live_class_rv, 0).findViewById(R.id.go_live_img).performClick();
        View sheet = sheet();
        sheet.findViewById(R.id.btn_submit_folder_rel).performClick();
        assertEquals("Please enter the live link", text(sheet, R.id.tl_youtube_link));
        ((Spinner) sheet.findViewById(R.id.select_live_class_method_sp)).setSelection(2, false);
        // The spinner selection just made can leave work queued on the main looper; idling runs it
        // before the link is entered.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) sheet.findViewById(R.id.et_youtube_link)).setText("https://zoom.example/j/42");
        sheet.findViewById(R.id.btn_submit_folder_rel).performClick();

        waitUntil(() -> "true".equals(stored.get("goLiveClassStatus")) && count(activity, R.id.live_class_rv) == 1
                && row(activity, R.id.live_class_rv, 0).findViewById(R.id.live_now_rel).getVisibility() == View.VISIBLE);
        // The method picked at spinner position 2 is stored with the link, and the title is left
        // unchanged.
        assertEquals("Zoom", stored.get("liveClassMethod"));
        assertEquals("https://zoom.example/j/42", stored.get("liveClassUrl"));
        assertEquals("Calculus", stored.get("liveClassTitle"));
        View live = row(activity, R.id.live_class_rv, 0);
        assertEquals("View", text(live, R.id.go_live_img));
        assertEquals(View.GONE, live.findViewById(R.id.edit_img).getVisibility());

        // View on a live class opens EndStreamActivity with the class id and name as extras.
        live.findViewById(R.id.go_live_img).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(EndStreamActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(stored.get("liveClassId"), opened.getStringExtra("Live_Class_id"));
        assertEquals("Calculus", opened.getStringExtra("class_name"));
    }

    @Test
    public void studentJoinsAClassAndChats() throws Exception {
        String batch = newBatch();
        storedClass(batch, "Not started yet", "", "", false);
        Map<String, Object> live = storedClass(batch, "English grammar", "https://youtu.be/3ngl1sh", "Youtube", false);
        GetLiveClassActivity activity = openLiveClasses(STUDENT, 2, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.edit_add_live_class_fab).getVisibility());
        // The first class has no link, so its button area is hidden for the student.
        assertEquals(View.GONE, row(activity, R.id.live_class_rv, 0).findViewById(R.id.button_rel).getVisibility());

        View row = row(activity, R.id.live_class_rv, 1);
        assertEquals("Join", text(row, R.id.go_live_img));
        row.findViewById(R.id.go_live_img).performClick();
        // The chat starts only after the join reply, so the test waits for a queued intent with
        // the non-removing peek before taking it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Sita Student", server.table("liveClassStudents").stream()
                .filter(j -> live.get("liveClassId").equals(j.get("liveClassId"))).findFirst().get().get("liveClassStudentName"));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
        assertEquals("English grammar", text(chat.getWindow().getDecorView(), R.id.class_name_txt));
        assertEquals("Tarun Teacher", text(chat.getWindow().getDecorView(), R.id.created_by_txt));
        // The player's stream extractor is handed the class's own video.
        assertEquals("3ngl1sh", chat.VideoId);
        // The short link's id is rebuilt into the full watch URL.
        assertEquals("https://www.youtube.com/watch?v=3ngl1sh", chat.url_str);

        EditText message = chat.findViewById(R.id.editTextMessage);
        // A send with the field still empty adds nothing, so the first message below is expected
        // to be item one.
        chat.findViewById(R.id.imageSend_mes).performClick();
        message.setText("Good morning");
        chat.findViewById(R.id.imageSend_mes).performClick();
        RecyclerView messages = chat.findViewById(R.id.recyclerViewMessages);
        waitUntil(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
        message.setText("Is this on the test?");
        chat.findViewById(R.id.imageSend_mes).performClick();
        waitUntil(() -> messages.getAdapter().getItemCount() == 2);

        // The field is cleared after each send, and the latest message is the last row.
        assertEquals("", message.getText().toString());
        assertEquals("Is this on the test?", text(row(chat, R.id.recyclerViewMessages, 1), R.id.sms_txt));
        Map<String, Object> sent = server.find("liveClassChat", "liveClassMessage", "Good morning");
        assertEquals(live.get("liveClassId"), sent.get("liveClassId"));
        assertEquals("text", sent.get("liveClassMessageType"));
        assertEquals("Sita Student", sent.get("liveClassStudentName"));
    }

    @Test
    public void teacherSeesChatAndStudentsThenEndsTheClass() throws Exception {
        String batch = newBatch();
        Map<String, Object> live = storedClass(batch, "History", "https://www.youtube.com/watch?v=h1st", "Youtube", false);
        String id = (String) live.get("liveClassId");
        SignInBaseResponse student = signIn(STUDENT);
        String studentAuth = student.getUserData().getAuthId();
        String studentToken = student.getUserData().getAuthToken();
        ServiceCall.callJoinLiveclass(null, studentAuth, studentToken, "4", "98", id).execute();
        ServiceCall.callAddLiveclassMes(null, studentAuth, studentToken, "4", "98", id, "2", "text", "Hello sir", null).execute();
        ServiceCall.callAddLiveclassMes(null, studentAuth, studentToken, "4", "98", id, "2", "text", "Audio is clear", null).execute();

        signIn(TEACHER);
        Intent intent = new Intent().putExtra("Live_Class_id", id).putExtra("class_name", "History");
        EndStreamActivity end = Robolectric.buildActivity(EndStreamActivity.class, intent).setup().get();
        waitUntil(() -> count(end, R.id.chat_rv) == 2 && count(end, R.id.online_student_rv) == 1);
        View joined = row(end, R.id.online_student_rv, 0);
        assertEquals("Sita Student", text(joined, R.id.name_txt));
        assertEquals(STUDENT, text(joined, R.id.mobile_no_txt));
        // Row 0 holds the message sent second, so the chat list shows the newest first.
        View newest = row(end, R.id.chat_rv, 0);
        assertEquals("Audio is clear", text(newest, R.id.sms_txt));
        assertEquals("Sita Student", text(newest, R.id.user_name_txt));

        // The continue button ends the class, and the server sets completed to "true" and the live
        // flag to "false" on the same map storedClass returned.
        end.findViewById(R.id.btnContinue).performClick();
        waitUntil(end::isFinishing);
        assertEquals("true", live.get("liveClassCompleted"));
        assertEquals("false", live.get("goLiveClassStatus"));
        GetLiveClassActivity list = openLiveClasses(TEACHER, 0, 1);
        assertEquals("History", text(row(list, R.id.pass_class_rv, 0), R.id.class_name_txt));
    }

    @Test
    public void pastClassPlaysItsRecording() throws Exception {
        String batch = newBatch();
        storedClass(batch, "Zoom session", "https://zoom.example/j/123", "Zoom", true);
        storedClass(batch, "Recorded lecture", "https://www.youtube.com/watch?v=r3c0rd", "Youtube", true);
        GetLiveClassActivity activity = openLiveClasses(STUDENT, 0, 2);

        View zoom = row(activity, R.id.pass_class_rv, 0);
        assertEquals(View.GONE, zoom.findViewById(R.id.delete_img).getVisibility());
        zoom.findViewById(R.id.class_cv).performClick();
        // getNextStartedActivity returns null when the tap started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        row(activity, R.id.pass_class_rv, 1).findViewById(R.id.class_cv).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=r3c0rd", opened.getStringExtra("Url_link"));
    }

    @Test
    public void joiningIsRefusedOnceTheClassHasEndedAndMeetLinksOpenOutside() throws Exception {
        String batch = newBatch();
        Map<String, Object> ended = storedClass(batch, "Ends soon", "https://www.youtube.com/watch?v=3nd", "Youtube", false);
        storedClass(batch, "Meet class", "https://meet.example/abc-defg", "Google Meet", false);
        GetLiveClassActivity activity = openLiveClasses(STUDENT, 2, 0);

        // The server row is changed after the list has loaded, so the row still offers a join but
        // the server's check sees an ended class.
        ended.put("goLiveClassStatus", "false");
        ended.put("liveClassCompleted", "true");
        row(activity, R.id.live_class_rv, 0).findViewById(R.id.go_live_img).performClick();
        waitUntil(() -> "This class is not live".equals(snackbar(activity)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(server.table("liveClassStudents").stream()
                .noneMatch(j -> ended.get("liveClassId").equals(j.get("liveClassId"))));

        // This link is handed to the system as an ACTION_VIEW intent with the link as its data,
        // instead of opening the in-app chat.
        row(activity, R.id.live_class_rv, 1).findViewById(R.id.go_live_img).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://meet.example/abc-defg", opened.getDataString());
    }
}
