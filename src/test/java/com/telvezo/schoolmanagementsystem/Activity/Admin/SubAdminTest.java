/*
 * Robolectric tests drive the admin's edit-profile and bank-detail screens against the test
 * server. They check form validation, what each save writes to the server's tables, and that saved
 * settings reach a later sign-in reply. Each test signs in first, clicks the real submit button
 * and then polls the server instead of asserting right after the click.
 */
package com.telvezo.schoolmanagementsystem.Activity.Admin;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.tabs.TabLayout;
import com.telvezo.schoolmanagementsystem.AppTest;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SubAdminTest extends AppTest {

    @Test
    public void profileIsSavedAndAnEmptyNameIsRefused() throws Exception {
        signIn(ADMIN);
        EditSubAdminActivity edit = Robolectric.buildActivity(EditSubAdminActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_Name)).setText("");
        edit.findViewById(R.id.btn_submit).performClick();
        // An empty name is refused on the spot: the error view shows the name_error string from
        // resources, and no wait is needed.
        assertEquals(edit.getString(R.string.name_error), ((TextView) edit.findViewById(R.id.et_Name_error)).getText().toString());

        ((EditText) edit.findViewById(R.id.et_Name)).setText("Asha Rao");
        edit.findViewById(R.id.btn_submit).performClick();
        // The row is read once and then polled, so the check passes only if the server updates
        // this same map in place instead of replacing it.
        Map<String, Object> admin = server.find("users", "userContactNumber", ADMIN);
        waitUntil(() -> "Asha Rao".equals(admin.get("userFullName")));
        // Saving the profile must leave the stored password at 1234, so a save that overwrote
        // every user field would fail here.
        assertEquals("1234", admin.get("userPassword"));
    }

    @Test
    public void securitySettingsReachTheNextSignIn() throws Exception {
        signIn(ADMIN);
        EditSubAdminActivity edit = Robolectric.buildActivity(EditSubAdminActivity.class).setup().get();
        TabLayout tabs = edit.findViewById(R.id.profile_tab_layout);
        tabs.selectTab(tabs.getTabAt(1));
        ((SwitchCompat) edit.findViewById(R.id.screenshot_mode_st)).setChecked(true);
        ((SwitchCompat) edit.findViewById(R.id.single_device_mode_st)).setChecked(false);
        edit.findViewById(R.id.btn_submit).performClick();
        // The settings row may not exist yet, so the lambda checks for null before reading
        // ScreenshotMode, and it calls find again on each poll.
        waitUntil(() -> server.find("settings", "instituteId", "98") != null
                && "1".equals(server.find("settings", "instituteId", "98").get("ScreenshotMode")));
        // A student signing in after the save gets the new values, on as "1" and off as "0", so
        // the settings stored for institute 98 reach a different user.
        SignInBaseResponse next = signIn(STUDENT);
        assertEquals("1", next.getmPermissionData().getScreenshotMode());
        assertEquals("0", next.getmPermissionData().getSingleDeviceCheck());
    }

    @Test
    public void bankDetailsAreSavedOnceAndThenLocked() throws Exception {
        signIn(ADMIN);
        AddBankDetailActivity bank = Robolectric.buildActivity(AddBankDetailActivity.class).setup().get();
        ((EditText) bank.findViewById(R.id.et_bank_name)).setText("State Bank");
        ((EditText) bank.findViewById(R.id.et_ifsc_code)).setText("SBIN0001");
        ((EditText) bank.findViewById(R.id.et_bank_no)).setText("123456789");
        bank.findViewById(R.id.btn_submit).performClick();
        // The save counts as finished once the loading overlay is hidden again; the stored fields
        // are read only after that.
        waitUntil(() -> bank.findViewById(R.id.loading_layout).getVisibility() == android.view.View.GONE);
        Map<String, Object> admin = server.find("users", "userContactNumber", ADMIN);
        assertEquals("State Bank", admin.get("bankName"));
        assertEquals("SBIN0001", admin.get("ifscCode"));
        assertEquals("123456789", admin.get("accountNumber"));
        // Like the profile save, the bank save must leave the stored password at 1234.
        assertEquals("1234", admin.get("userPassword"));

        // A second screen opened after the save loads the stored bank name and disables the field,
        // so bank details cannot be edited once set.
        AddBankDetailActivity again = Robolectric.buildActivity(AddBankDetailActivity.class).setup().get();
        assertEquals("State Bank", ((EditText) again.findViewById(R.id.et_bank_name)).getText().toString());
        assertFalse(again.findViewById(R.id.et_bank_name).isEnabled());
    }
}
