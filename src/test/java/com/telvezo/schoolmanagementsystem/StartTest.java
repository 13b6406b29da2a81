/*
 * Walks the app from launch. It covers the splash routing, sign-in by number and then password for
 * each role, the institute-code and role screens, a wrong password, sign-up after the OTP, and the
 * single-device check. Each test starts signed out, with permissions granted and the "School App"
 * preferences cleared. Screens are chained by taking the intent the current one started and
 * building it with start, which resolves the class from the intent's component. afterSplash lets
 * the splash run two seconds of looper time and returns where it sent the user, which depends on
 * the stored sign-in.
 */
package com.telvezo.schoolmanagementsystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvezo.schoolmanagementsystem.Activity.Admin.HomeActivity;
import com.telvezo.schoolmanagementsystem.Activity.HomeStudentActivity;
import com.telvezo.schoolmanagementsystem.Activity.HomeTeacherActivity;
import com.telvezo.schoolmanagementsystem.User.SecurityScreenActivity;
import com.telvezo.schoolmanagementsystem.User.SignIn_Activity;
import com.telvezo.schoolmanagementsystem.User.SignUp_Activity;
import com.telvezo.schoolmanagementsystem.User.VerificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The app from its start: SplaceScreen, sign-in by role, sign-up after the OTP, the single-device check. */
public class StartTest extends AppTest {

    @Before
    public void signedOut() {
        // The screens find these permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing the preferences removes every key signIn wrote, including Is_Login, so the
        // splash routes to sign-in.
        RuntimeEnvironment.getApplication().getSharedPreferences("School App", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Types the number, then the password once the server has shown the password field. */
    private static Intent signInThrough(SignIn_Activity signIn, String number, String password) throws Exception {
        ((EditText) signIn.findViewById(R.id.et_Mobile)).setText(number);
        // The first click sends only the number. For a known number the reply reveals the password
        // field, which the next line waits for.
        signIn.findViewById(R.id.btnContinue).performClick();
        waitUntil(() -> signIn.findViewById(R.id.password_li).getVisibility() == View.VISIBLE);
        ((EditText) signIn.findViewById(R.id.et_password)).setText(password);
        signIn.findViewById(R.id.btnContinue).performClick();
        // peek rather than get, so the wait does not consume the intent the next line returns.
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        return shadowOf(signIn).getNextStartedActivity();
    }

    private static Activity start(Intent intent) {
        return Robolectric.buildActivity(intentClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A component naming an unknown class fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    private static Intent afterSplash() {
        SplaceScreen splash = Robolectric.buildActivity(SplaceScreen.class).setup().get();
        // Advances the looper clock by two seconds so that the splash's delayed step runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void eachRoleSignsInFromTheStartToItsHome() throws Exception {
        // Each pair holds the number to sign in with and the class of the home screen it must
        // reach.
        String[][] roles = {{ADMIN, HomeActivity.class.getName()}, {STUDENT, HomeStudentActivity.class.getName()},
                {TEACHER, HomeTeacherActivity.class.getName()}};
        for (String[] role : roles) {
            // Called again on each pass, so a role starts signed out even after the previous role
            // signed in.
            signedOut();
            Intent toSignIn = afterSplash();
            assertEquals(SignIn_Activity.class.getName(), toSignIn.getComponent().getClassName());
            SignIn_Activity signIn = (SignIn_Activity) start(toSignIn);
            Intent home = signInThrough(signIn, role[0], "1234");
            assertEquals(role[1], home.getComponent().getClassName());
            start(home);
            // After a sign-in, a fresh splash must skip sign-in and go straight to the same home,
            // using only what was stored.
            assertEquals(role[1], afterSplash().getComponent().getClassName());
        }
    }

    @Test
    public void theInstituteCodeThenTheRoleLeadToSignIn() throws Exception {
        CodeScreen code = Robolectric.buildActivity(CodeScreen.class).setup().get();
        // The code screen loads first; typing before the loading layout is gone would race that
        // load.
        waitUntil(() -> code.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        com.google.android.material.textfield.TextInputLayout field = code.findViewById(R.id.tl_your_code);
        ((EditText) code.findViewById(R.id.et_your_code)).setText("12");
        code.findViewById(R.id.btn_submit_vehical_detail_rel).performClick();
        // "12" is rejected with the error set on the TextInputLayout, not on the EditText.
        assertEquals(code.getString(R.string.code_invalid_error), String.valueOf(field.getError()));

        ((EditText) code.findViewById(R.id.et_your_code)).setText("98");
        code.findViewById(R.id.btn_submit_vehical_detail_rel).performClick();
        Intent toRole = shadowOf(code).getNextStartedActivity();
        Activity role = start(toRole);
        role.findViewById(R.id.btn_admin).performClick();
        assertEquals(SignIn_Activity.class.getName(), shadowOf(role).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordAndEmptyNumberStayOnSignIn() throws Exception {
        SignIn_Activity signIn = Robolectric.buildActivity(SignIn_Activity.class).setup().get();
        signIn.findViewById(R.id.btnContinue).performClick();
        // With an empty number the error shows at once, with no server call to wait for.
        assertEquals(signIn.getString(R.string.mobile_error), ((TextView) signIn.findViewById(R.id.et_Mobile_error)).getText().toString());

        ((EditText) signIn.findViewById(R.id.et_Mobile)).setText(ADMIN);
        signIn.findViewById(R.id.btnContinue).performClick();
        waitUntil(() -> signIn.findViewById(R.id.password_li).getVisibility() == View.VISIBLE);
        ((EditText) signIn.findViewById(R.id.et_password)).setText("9999");
        signIn.findViewById(R.id.btnContinue).performClick();
        // The loading layout going away marks the reply as handled. The extra 500 ms of looper
        // time then lets any delayed navigation run before the check that none happened.
        waitUntil(() -> signIn.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void aNewStudentSignsUpAfterTheOtpAndThenSignsIn() throws Exception {
        SignIn_Activity signIn = (SignIn_Activity) start(afterSplash());
        ((EditText) signIn.findViewById(R.id.et_Mobile)).setText("9123456780");
        signIn.findViewById(R.id.btnContinue).performClick();
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        Intent toVerify = shadowOf(signIn).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), toVerify.getComponent().getClassName());

        VerificationActivity verify = (VerificationActivity) start(toVerify);
        ((EditText) verify.findViewById(R.id.edDigit_otp)).setText(toVerify.getStringExtra("OTP"));
        verify.findViewById(R.id.llVerify).performClick();
        Intent toSignUp = shadowOf(verify).getNextStartedActivity();
        assertEquals(SignUp_Activity.class.getName(), toSignUp.getComponent().getClassName());

        SignUp_Activity signUp = (SignUp_Activity) start(toSignUp);
        ((EditText) signUp.findViewById(R.id.et_Name)).setText("Ravi Kumar");
        ((EditText) signUp.findViewById(R.id.et_email)).setText("ravi@mail.school.example");
        ((EditText) signUp.findViewById(R.id.et_password)).setText("2468");
        ((EditText) signUp.findViewById(R.id.et_confirm_Password)).setText("2468");
        signUp.findViewById(R.id.btnsignup).performClick();
        waitUntil(() -> server.find("users", "userContactNumber", "9123456780") != null);
        Map<String, Object> user = server.find("users", "userContactNumber", "9123456780");
        // A signed-up student is stored with userType "4".
        assertEquals("4", user.get("userType"));
        assertEquals("Ravi Kumar", user.get("userFullName"));
        assertEquals("ravi@mail.school.example", user.get("useremail"));

        // The new account must then sign in with the password chosen at sign-up.
        Intent home = signInThrough(Robolectric.buildActivity(SignIn_Activity.class).setup().get(), "9123456780", "2468");
        assertEquals(HomeStudentActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aStudentOnASecondDeviceAsksForAccess() throws Exception {
        signIn(STUDENT);
        // The check is switched on by writing into the row that find returns, and switched off
        // again in finally so the class's other tests see it off.
        Map<String, Object> settings = server.find("settings", "instituteId", "98");
        settings.put("SingleDeviceCheck", "1");
        try {
            // Signs in once more with the fixed device id while the check is on. The screen's own
            // sign-in that follows is expected to be refused as a second device.
            signIn(STUDENT);
            signedOut();
            Intent next = signInThrough(Robolectric.buildActivity(SignIn_Activity.class).setup().get(), STUDENT, "1234");
            assertEquals(SecurityScreenActivity.class.getName(), next.getComponent().getClassName());

            SecurityScreenActivity security = (SecurityScreenActivity) start(next);
            security.findViewById(R.id.btn_request_for_access).performClick();
            waitUntil(() -> !server.table("deviceRequests").isEmpty());
            // A new access request is stored with status "0".
            assertEquals("0", server.table("deviceRequests").get(0).get("status"));
        } finally {
            settings.put("SingleDeviceCheck", "0");
        }
    }
}
