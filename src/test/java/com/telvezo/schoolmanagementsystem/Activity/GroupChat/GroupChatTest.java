/*
 * Drives the batch group chat screens under Robolectric: staff pick a person from batch-scoped
 * lists, each row tap yields an intent that opens ChatGActivity, and messages are posted to and
 * read back from the test server's groupChats table. The static Links.selected_batch_id decides
 * which students are listed and which messages a chat shows, so each test sets it before building
 * the screens that read it. Users, batches and subscriptions are seeded through inherited helpers,
 * and signIn switches the role between the steps of one test.
 */
package com.telvezo.schoolmanagementsystem.Activity.GroupChat;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvezo.schoolmanagementsystem.Activity.Chat.ScreenTest;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The server, the role constants and the list, text and click helpers used below are inherited
 * from ScreenTest.
 */
public class GroupChatTest extends ScreenTest {

    /**
     * setup() takes the activity through create, start and resume, so its views and first load
     * exist when the test reads them.
     */
    private static ChatGActivity openChat(Intent intent) {
        return Robolectric.buildActivity(ChatGActivity.class, intent).setup().get();
    }

    /**
     * Types into the message field and taps send, as a user would; an empty string exercises the
     * screen's empty-message path.
     */
    private static void send(ChatGActivity chat, String message) {
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText(message);
        chat.findViewById(R.id.imageSend_mes).performClick();
    }

    /**
     * A teacher lists batch 501's students, opens a chat from the first row and sends two
     * messages, then the student reads them from the other side, and another batch shows none.
     */
    @Test
    public void teacherPicksABatchStudentSendsAndTheStudentReadsTheBatchGroup() throws Exception {
        addBatch("501", "Physics XI");
        addUser("41", "4", "Ravi Student", "9000000041");
        addUser("42", "4", "Neha Student", "9000000042");
        // Users 3 and 41 subscribe to batch 501 and user 42 only to 502, so the teacher's list for
        // 501 is expected to hold exactly two rows.
        addSubscription("3", "501", "1500");
        addSubscription("41", "501", "1500");
        addSubscription("42", "502", "900");
        // Both the student list and the chat read the batch from this static field, so it has to
        // be set before either screen is built.
        Links.selected_batch_id = "501";
        signIn(TEACHER);
        StudentChatGActivity students = Robolectric.buildActivity(StudentChatGActivity.class).setup().get();
        RecyclerView list = rows(students, R.id.student_detail_rv_list, 2);
        assertEquals("Sita Student", text(list, 0, R.id.name_txt));
        assertEquals("Ravi Student", text(list, 1, R.id.name_txt));
        // The intent the row tap started is kept and reused at the end to reopen the same chat
        // under another batch.
        Intent intent = click(students, list, 0, R.id.driver_detail_item_rel);
        assertEquals(ChatGActivity.class.getName(), intent.getComponent().getClassName());

        ChatGActivity chat = openChat(intent);
        snackbarShows(chat, "No messages yet");
        send(chat, "Read chapter 2");
        rows(chat, R.id.chat_rv_list, 1); // the reload after a send is answered before the next send
        send(chat, "Solve page 10");
        list = rows(chat, R.id.chat_rv_list, 2);
        // Messages the signed-in user sent show in receiver_txt, and the second message lands at
        // index 1, after the first.
        assertEquals("Solve page 10", text(list, 1, R.id.receiver_txt));
        // The stored row keeps the batch and the sender's user type, "3", the type given to
        // teacher accounts in these tests.
        Map<String, Object> first = server.table("groupChats").get(0);
        assertEquals("501", first.get("batchId"));
        assertEquals("3", first.get("senderUserType"));
        assertEquals("Read chapter 2", first.get("chatMessage"));

        // The student's teacher list for the same batch holds the one teacher, and opening it
        // shows both messages.
        signIn(STUDENT);
        TeacherGActivity teachers = Robolectric.buildActivity(TeacherGActivity.class).setup().get();
        list = rows(teachers, R.id.teacher_detail_rv_list, 1);
        assertEquals("Tarun Teacher", text(list, 0, R.id.name_txt));
        ChatGActivity studentChat = openChat(click(teachers, list, 0, R.id.driver_detail_item_rel));
        list = rows(studentChat, R.id.chat_rv_list, 2);
        // Seen by the student, the teacher's message sits in sender_txt and receiver_txt stays
        // hidden.
        assertEquals("Read chapter 2", text(list, 0, R.id.sender_txt));
        assertFalse(shown(list, 0, R.id.receiver_txt));

        // Reopening the very same intent under batch 502 shows no messages, so the chat follows
        // the selected batch rather than the person in the intent's extras.
        Links.selected_batch_id = "502";
        snackbarShows(openChat(intent), "No messages yet");
    }

    /**
     * The combined screen starts on the admin tab with the teacher list hidden; tab 1 swaps the
     * two lists, and a row in either list starts ChatGActivity with that person's id, name and
     * number.
     */
    @Test
    public void tabsSwitchBetweenAdminsAndTeachersAndEachRowOpensTheGroupChat() throws Exception {
        // A second account of type "3" gives the teacher tab two rows, and this account is the row
        // at index 1.
        addUser("52", "3", "Meena Teacher", "9000000052");
        signIn(TEACHER);
        SubadminTeacherActivity both = Robolectric.buildActivity(SubadminTeacherActivity.class).setup().get();
        RecyclerView admins = rows(both, R.id.sub_admin_rv, 1);
        RecyclerView teachers = rows(both, R.id.teacher_rv, 2);
        assertEquals("Asha Admin", text(admins, 0, R.id.name_txt));
        assertEquals(View.GONE, teachers.getVisibility());
        TabLayout tabs = both.findViewById(R.id.admin_teacher_tab_layout);
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, teachers.getVisibility());
        assertEquals(View.GONE, admins.getVisibility());
        Intent intent = click(both, teachers, 1, R.id.driver_detail_item_rel);
        assertEquals(ChatGActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("52", intent.getStringExtra("user_id"));
        assertEquals("Meena Teacher", intent.getStringExtra("user_name"));
        tabs.getTabAt(0).select();
        assertEquals(View.VISIBLE, admins.getVisibility());

        // The admin-only screen lists the one admin, whose id "1" and number are passed in the
        // chat intent.
        SubAdminGActivity subAdmins = Robolectric.buildActivity(SubAdminGActivity.class).setup().get();
        admins = rows(subAdmins, R.id.sub_admin_rv, 1);
        intent = click(subAdmins, admins, 0, R.id.driver_detail_item_rel);
        assertEquals(ChatGActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("user_id"));
        assertEquals("9000000001", intent.getStringExtra("user_no"));
    }

    /**
     * With no batch selected, an empty message starts no request and a real one is refused with a
     * snackbar and kept in the field; a batch that no one subscribes to lists no students.
     */
    @Test
    public void withoutABatchNothingIsSentAndAnEmptyBatchListsNoOne() throws Exception {
        signIn(ADMIN);
        // The row count is taken before sending, so the final check shows whether anything was
        // added.
        int stored = server.table("groupChats").size();
        Links.selected_batch_id = "";
        ChatGActivity chat = openChat(new Intent().putExtra("user_id", "3").putExtra("user_name", "Sita Student")
                .putExtra("user_no", STUDENT).putExtra("user_type", "1"));
        snackbarShows(chat, "No messages yet");
        send(chat, "");
        // The loading layout staying hidden after an empty send shows that no request was started.
        assertEquals(View.GONE, chat.findViewById(R.id.loading_layout).getVisibility());
        send(chat, "Hello all");
        snackbarShows(chat, "No batch selected");
        assertEquals("Hello all", ((EditText) chat.findViewById(R.id.editTextMessage)).getText().toString());
        assertEquals(stored, server.table("groupChats").size());

        // No subscription added in these tests names batch 599, so its student list is expected to
        // be empty.
        Links.selected_batch_id = "599";
        rows(Robolectric.buildActivity(StudentChatGActivity.class).setup().get(), R.id.student_detail_rv_list, 0);
    }
}
