/*
 * Base for the app's Robolectric tests. It runs one server per test class, publishes its address
 * as the system property server.url, and offers helpers to sign in, run the main looper, follow
 * started screens and read views. signIn uses the app's own login call synchronously and copies
 * the reply into the "School App" preferences under the keys SignIn_Activity stores. Any action
 * whose result comes from the server must be followed by waitUntil, because the replies are
 * handled on the main looper.
 */
package com.telvezo.schoolmanagementsystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stand-in server, started on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Numbers of the accounts the server is expected to hold. signIn always uses password "1234",
     * so each account must accept it or signIn fails.
     */
    public static final String ADMIN = "9000000001";
    public static final String TEACHER = "9000000002";
    public static final String STUDENT = "9000000003";

    /**
     * One instance per test class, started before its first test and stopped after its last.
     */
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        // Set only after start, when url() can report the bound port. It is cleared again in
        // stopServer.
        System.setProperty("server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("server.url");
    }

    /** Signs in through the app's own call and stores what SignIn_Activity stores. */
    protected static SignInBaseResponse signIn(String contactNumber) throws Exception {
        // execute() runs the Retrofit call on the test thread and blocks until the reply. If the
        // call fails, body() is null and the next line throws.
        SignInBaseResponse reply = ServiceCall.callLoginUser(null, "device-1", "token-1", "", "98",
                contactNumber, "1234").execute().body();
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("School App", Context.MODE_PRIVATE).edit();
        editor.putString("FullName", reply.getUserData().getUserFullName());
        editor.putString("ContactNumber", reply.getUserData().getUsercontactnumber());
        editor.putString("Auth_ID", reply.getUserData().getAuthId());
        editor.putString("Auth_Token", reply.getUserData().getAuthToken());
        editor.putString("Ins_id", reply.getUserData().getInstituteId());
        editor.putString("User_Type", reply.getUserData().getUserType());
        // Stored as the string "True", alongside the session values above.
        editor.putString("Is_Login", "True");
        editor.commit();
        return reply;
    }

    /** Runs the main looper until the condition holds, as the server's replies arrive on it. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // A 30-second budget. idle() runs only the tasks already due and does not advance the
        // looper clock, unlike settle's idleFor.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The pause gives the network thread time to deliver before the next pass.
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Starts the screen that the given one just asked for, checking which it is. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, so a later call sees the following one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building with the started intent passes its extras to the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** How many rows a list's adapter holds, or -1 before it has one. */
    protected static int count(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // Returns -1 for "no adapter yet" so it differs from an empty list, which gives 0.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    protected static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** The Snackbar text shown last on the screen, or null. */
    protected static String snackbar(Activity activity) {
        // null when no snackbar view is in the activity's hierarchy at the time of the call.
        TextView view = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return view == null ? null : view.getText().toString();
    }
}
