/*
 * Drives the chat screens end to end as a person would: a student opens the admin list, starts a
 * chat and sends, then an admin opens the student list and replies. `openChat` builds a chat
 * screen and holds it until its first load ends. `with` gives the same extras a list row puts on
 * the intent. `send` types into the message box and taps send. Each test checks both the screen
 * and the rows in `server.table("chats")`. The second test covers refused sends: blank text, an
 * unknown receiver and an expired token.
 */
package com.telvezo.schoolmanagementsystem.Activity.Chat;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChatTest extends ScreenTest {

    /** Opens a chat and waits for its first load, so that load's snackbar can't follow the one a test sends for. */
    private static ChatActivity openChat(Intent intent) throws InterruptedException {
        // `setup()` runs the activity through create, start and resume, so its first load of
        // messages starts before this returns.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The loading layout going to GONE is the sign that the first load has finished. Any
        // snackbar shown after this comes from the test's own action.
        waitUntil(() -> chat.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        return chat;
    }

    /** The extras a row of the student or admin list puts on the chat it opens. */
    private static Intent with(String userId, String name, String number, String userType) {
        // The keys must match what the list screens put on the intent, because the chat screen
        // reads the receiver from these extras.
        return new Intent().putExtra("user_id", userId).putExtra("user_name", name)
                .putExtra("user_no", number).putExtra("user_type", userType);
    }

    /**
     * The send button is tapped without waiting. Callers that need the result wait on rows, a
     * snackbar or the loading layout.
     */
    private static void send(ChatActivity chat, String message) {
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText(message);
        chat.findViewById(R.id.imageSend_mes).performClick();
    }

    /**
     * The row and table counts accumulate through this test: 1 after the first send, 2 after the
     * second, 3 after the admin's reply.
     */
    @Test
    public void studentPicksTheAdminSendsAndTheAdminReadsAndReplies() throws Exception {
        signIn(STUDENT);
        SubadminListActivity admins = Robolectric.buildActivity(SubadminListActivity.class).setup().get();
        RecyclerView list = rows(admins, R.id.admin_detail_rv_list, 1);
        assertEquals("Asha Admin", text(list, 0, R.id.name_txt));
        // The admin list hides the contact number on each row.
        assertFalse(shown(list, 0, R.id.contact_txt));
        Intent intent = click(admins, list, 0, R.id.driver_detail_item_rel);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("user_id"));

        ChatActivity chat = openChat(intent);
        assertEquals("Asha Admin", ((android.widget.TextView) chat.findViewById(R.id.reciever_name_txt)).getText().toString());
        // An empty conversation is shown as the "No messages yet" snackbar rather than as an empty
        // list.
        snackbarShows(chat, "No messages yet");
        // An empty send must store nothing. The one-row wait on the next line would not match if
        // it did.
        send(chat, "");
        send(chat, "Hello, madam");
        rows(chat, R.id.chat_rv_list, 1); // the reload after a send is answered before the next send
        send(chat, "When is the test?");
        // The signed-in user's own messages are shown in `receiver_txt`, with `sender_txt` hidden
        // on that row.
        list = rows(chat, R.id.chat_rv_list, 2);
        assertEquals("When is the test?", text(list, 1, R.id.receiver_txt));
        assertFalse(shown(list, 1, R.id.sender_txt));
        // The box is cleared only after a send succeeds. The refused sends in the next test keep
        // their text.
        assertEquals("", ((EditText) chat.findViewById(R.id.editTextMessage)).getText().toString());
        Map<String, Object> first = server.table("chats").get(0);
        // "3" is the signed-in student's id and "1" is the admin picked from the list.
        assertEquals("3", first.get("senderUserId"));
        assertEquals("1", first.get("receiverUserId"));
        assertEquals("Hello, madam", first.get("chatMessage"));

        // A second student of type "4" makes the admin's student list two rows long. Row 0 is
        // still the student who sent.
        addUser("31", "4", "Ravi Student", "9000000031");
        signIn(ADMIN);
        StudentChatListActivity students = Robolectric.buildActivity(StudentChatListActivity.class,
                new Intent().putExtra("type", "0")).setup().get();
        list = rows(students, R.id.student_detail_rv_list, 2);
        assertEquals("Ravi Student", text(list, 1, R.id.name_txt));
        intent = click(students, list, 0, R.id.driver_detail_item_rel);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("user_type"));
        ChatActivity adminChat = openChat(intent);
        list = rows(adminChat, R.id.chat_rv_list, 2);
        // Seen from the admin's side, the student's message lands in `sender_txt`, the reverse of
        // the student's view.
        assertEquals("Hello, madam", text(list, 0, R.id.sender_txt));
        assertFalse(shown(list, 0, R.id.receiver_txt));
        send(adminChat, "Next Monday");
        list = rows(adminChat, R.id.chat_rv_list, 3);
        assertEquals("Next Monday", text(list, 2, R.id.receiver_txt));
        // Row 2 is the admin's reply, and "2" is the admin's user type.
        assertEquals("2", server.table("chats").get(2).get("senderUserType"));
    }

    @Test
    public void refusedMessagesStayInTheFieldAndAreNotStored() throws Exception {
        signIn(STUDENT);
        // This baseline lets the last assertions show that none of the three refused sends added a
        // row.
        int stored = server.table("chats").size();
        ChatActivity blank = openChat(with("1", "Asha Admin", "", "2"));
        // Three spaces count as blank. The text stays in the box so it can be edited.
        send(blank, "   ");
        snackbarShows(blank, "Please type a message");
        assertEquals("   ", ((EditText) blank.findViewById(R.id.editTextMessage)).getText().toString());

        // Receiver "999" has no user row, so the send is refused and the spinner is hidden again.
        ChatActivity nobody = openChat(with("999", "Gone Admin", "", "2"));
        send(nobody, "Anyone there?");
        snackbarShows(nobody, "No such user to send to");
        assertEquals(View.GONE, nobody.findViewById(R.id.loading_layout).getVisibility());

        // Replacing the student's token makes the server reject the session, both on the first
        // load and on the send.
        server.find("users", "userContactNumber", STUDENT).put("authToken", "expired");
        ChatActivity signedOut = openChat(with("1", "Asha Admin", "", "2"));
        snackbarShows(signedOut, "Please sign in again");
        send(signedOut, "Hello again");
        // The wait ends once the send has failed: the text is still in the box and loading has
        // stopped.
        waitUntil(() -> ((EditText) signedOut.findViewById(R.id.editTextMessage)).getText().length() > 0
                && signedOut.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        assertEquals(stored, server.table("chats").size());
        assertTrue(server.table("chats").stream().noneMatch(m -> "Anyone there?".equals(m.get("chatMessage"))));
    }
}
