package com.telvezo.schoolmanagementsystem;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;


import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stand-in server, started on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String ADMIN = "9000000001";
    public static final String TEACHER = "9000000002";
    public static final String STUDENT = "9000000003";

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        System.setProperty("server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("server.url");
    }

    /** Signs in through the app's own call and stores what SignIn_Activity stores. */
    protected static SignInBaseResponse signIn(String contactNumber) throws Exception {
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
        editor.putString("Is_Login", "True");
        editor.commit();
        return reply;
    }

    /** Runs the main looper until the condition holds, as the server's replies arrive on it. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
