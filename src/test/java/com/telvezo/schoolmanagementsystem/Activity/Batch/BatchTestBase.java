package com.telvezo.schoolmanagementsystem.Activity.Batch;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.AppTest;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;

import org.junit.Before;

import java.util.LinkedHashMap;
import java.util.Map;

/** Batches made through the app's own calls as a signed-in admin, and the rows the lists show. */
public abstract class BatchTestBase extends AppTest {

    static {
        // A spinner tells its listener of a new selection once it has laid out the chosen row, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @Before
    public void clearBatches() {
        // The server keeps rows across tests, so each test starts with no batches, subscriptions
        // or demo materials.
        server.table("batches").clear();
        server.table("subscriptions").clear();
        server.table("demoStudyMaterials").clear();
    }

    /** Adds a batch as the admin; the preferences are left signed in as the admin. */
    protected static Map<String, Object> addBatch(String name, String type, String price, String offerPrice) throws Exception {
        // The call needs the admin's auth id and token, which the sign-in sets.
        signIn(ADMIN);
        String id = server.find("users", "userContactNumber", ADMIN).get("authId").toString();
        String token = server.find("users", "userContactNumber", ADMIN).get("authToken").toString();
        // Called directly, with no screen behind it.
        ServiceCall.callAddBatch(null, id, token, "2", "98", name, type, price, offerPrice, "3 Months", null,
                "About " + name).execute();
        return server.find("batches", "batchName", name);
    }

    /** A second student of the institute, as sign-up stores one. */
    protected static void addStudent(String id, String name, String contactNumber) {
        // Added once only; a repeat call with the same id leaves the first row.
        if (server.find("users", "userId", id) == null) {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", id);
            user.put("instituteId", "98");
            user.put("userType", "4");
            user.put("userFullName", name);
            user.put("userContactNumber", contactNumber);
            user.put("userPassword", "1234");
            user.put("useremail", name.toLowerCase().replace(' ', '.') + "@school.example");
            user.put("userPhoto", "");
            server.table("users").add(user);
        }
    }

    protected static View row(View screen, int listId, int position) throws InterruptedException {
        RecyclerView list = screen.findViewById(listId);
        // Waits until a view holder exists for that position, that is, the row is bound and laid
        // out.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(View screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // Gives -1 before the adapter is set, so waiting for 0 does not pass on a screen that has
        // not loaded.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    protected static void type(View view, int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }
}
