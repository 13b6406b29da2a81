/*
 * Covers resetting and changing a password. A forgotten password goes through the number screen,
 * an OTP check and the reset screen. An unknown number gets no OTP, and the change screen insists
 * on a matching confirmation. The OTP flow compares the code passed in the intent with the one the
 * server stored in its otps table, then types that code back. The change test signs in as the
 * teacher first and checks that account's stored password.
 */
package com.telvezo.schoolmanagementsystem.User;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telvezo.schoolmanagementsystem.AppTest;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordTest extends AppTest {

    @Test
    public void forgottenPasswordIsResetAfterTheOtp() throws Exception {
        MobileVerificationActivity mobile = Robolectric.buildActivity(MobileVerificationActivity.class).setup().get();
        ((EditText) mobile.findViewById(R.id.et_Mobile)).setText(STUDENT);
        mobile.findViewById(R.id.llVerify).performClick();
        ShadowActivity shadow = shadowOf(mobile);
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent toVerify = shadow.getNextStartedActivity();
        // The intent must carry exactly the OTP the server recorded for this number.
        assertEquals(server.find("otps", "contactNumber", STUDENT).get("otp"), toVerify.getStringExtra("OTP"));

        VerificationActivity verify = Robolectric.buildActivity(VerificationActivity.class, toVerify).setup().get();
        ((EditText) verify.findViewById(R.id.edDigit_otp)).setText("0000");
        verify.findViewById(R.id.llVerify).performClick();
        // A wrong code is rejected on the spot: no screen is started, and nothing is awaited.
        assertNull(shadowOf(verify).getNextStartedActivity());
        ((EditText) verify.findViewById(R.id.edDigit_otp)).setText(toVerify.getStringExtra("OTP"));
        verify.findViewById(R.id.llVerify).performClick();
        Intent toReset = shadowOf(verify).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), toReset.getComponent().getClassName());

        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, toReset).setup().get();
        ((EditText) reset.findViewById(R.id.et_pwd)).setText("4321");
        ((EditText) reset.findViewById(R.id.et_Mpin_confirm)).setText("4321");
        reset.findViewById(R.id.btnContinue).performClick();
        // The reset screen is not checked for finishing; success is judged only by the stored
        // password becoming "4321".
        waitUntil(() -> "4321".equals(server.find("users", "userContactNumber", STUDENT).get("userPassword")));
    }

    @Test
    public void anUnknownNumberGetsNoOtp() throws Exception {
        MobileVerificationActivity mobile = Robolectric.buildActivity(MobileVerificationActivity.class).setup().get();
        ((EditText) mobile.findViewById(R.id.et_Mobile)).setText("9555555555");
        mobile.findViewById(R.id.llVerify).performClick();
        // Waits until the loading layout is no longer visible, meaning the server's refusal has
        // been handled.
        waitUntil(() -> mobile.findViewById(R.id.loading_layout).getVisibility() != android.view.View.VISIBLE);
        assertNull(shadowOf(mobile).getNextStartedActivity());
        assertTrue(server.table("otps").isEmpty());
    }

    @Test
    public void changedPasswordMustBeConfirmed() throws Exception {
        signIn(TEACHER);
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.et_pwd)).setText("5555");
        ((EditText) change.findViewById(R.id.et_Mpin_confirm)).setText("5556");
        change.findViewById(R.id.btnContinue).performClick();
        // With "5555" and "5556" the confirm error is shown, and the stored password stays "1234".
        assertEquals(change.getString(R.string.confirm_password_password),
                ((TextView) change.findViewById(R.id.et_Mpin_confirm_error)).getText().toString());
        assertEquals("1234", server.find("users", "userContactNumber", TEACHER).get("userPassword"));

        ((EditText) change.findViewById(R.id.et_Mpin_confirm)).setText("5555");
        change.findViewById(R.id.btnContinue).performClick();
        // A matching pair is sent, and the screen finishes once the server accepts it.
        waitUntil(change::isFinishing);
        assertEquals("5555", server.find("users", "userContactNumber", TEACHER).get("userPassword"));
    }
}
