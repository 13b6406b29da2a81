package com.telvezo.schoolmanagementsystem.Network;

import com.telvezo.schoolmanagementsystem.AppTest;
import com.telvezo.schoolmanagementsystem.Network.model.CheckNoBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ServiceCallTest extends AppTest {

    @Test
    public void signInIssuesTheAuthThatTheServerChecks() throws Exception {
        SignInBaseResponse reply = signIn(ADMIN);
        assertEquals(1, reply.getSuccess().intValue());
        assertEquals("2", reply.getUserData().getUserType());
        assertEquals(reply.getUserData().getAuthToken(), server.find("users", "userContactNumber", ADMIN).get("authToken"));
    }

    @Test
    public void wrongPasswordAndUnknownNumberAreRefused() throws Exception {
        assertEquals(0, ServiceCall.callLoginUser(null, "d", "r", "2", "98", ADMIN, "9999").execute().body().getSuccess().intValue());
        CheckNoBaseResponse known = ServiceCall.callCheckUser(null, "98", STUDENT).execute().body();
        assertEquals("4", known.getUserType());
        CheckNoBaseResponse unknown = ServiceCall.callCheckUser(null, "98", "9111111111").execute().body();
        assertEquals(0, unknown.getSuccess().intValue());
        assertNotNull(unknown.getmOtp());
    }
}
