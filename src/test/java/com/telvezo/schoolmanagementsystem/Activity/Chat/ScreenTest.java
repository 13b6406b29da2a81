/*
 * Helpers shared by the chat screen tests. They read list rows, tapped rows and snackbars the way
 * they appear on screen, and add users, subscriptions and batches directly to `server`. `rows`
 * must be called before `text`, `shown` or `click`: those three read `getChildAt`, which only
 * returns rows that have been laid out. The `add*` helpers write straight into server tables, so
 * their rows are visible to the next request the app makes.
 */
package com.telvezo.schoolmanagementsystem.Activity.Chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.AppTest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** What the area's screen tests share: reading lists and snackbars the way a person sees them. */
public abstract class ScreenTest extends AppTest {

    /** Waits for the list's adapter to hold the given number of rows, then lays the list out. */
    protected static RecyclerView rows(Activity activity, int listId, int count) throws InterruptedException {
        // The `count` given must match exactly, so passing a wrong count waits rather than failing
        // fast.
        RecyclerView list = activity.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Without a measure and layout pass there are no child views. The fixed 1080 by 4000 px
        // area is what decides how many rows exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * `row` is a child index, which matches the adapter position only after `rows` has laid the
     * list out from the top.
     */
    protected static String text(RecyclerView list, int row, int viewId) {
        return ((TextView) list.getChildAt(row).findViewById(viewId)).getText().toString();
    }

    protected static boolean shown(RecyclerView list, int row, int viewId) {
        return list.getChildAt(row).findViewById(viewId).getVisibility() == View.VISIBLE;
    }

    /** Clicks a row's view and returns the screen that it started. */
    protected static Intent click(Activity activity, RecyclerView list, int row, int viewId) {
        list.getChildAt(row).findViewById(viewId).performClick();
        // Taking the intent removes it from the application's queue. The result is null if the tap
        // started nothing.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    /** Waits for a snackbar with the given text to show on the screen. */
    protected static void snackbarShows(Activity activity, String message) throws InterruptedException {
        // The whole view tree is searched on each check, so any snackbar currently attached with
        // that exact text matches.
        waitUntil(() -> snackbars(activity.getWindow().getDecorView(), new ArrayList<>()).contains(message));
    }

    /**
     * Does a depth-first walk that appends the text of every view carrying Material's
     * `snackbar_text` id. It fills and returns the list it is given.
     */
    private static List<String> snackbars(View view, List<String> texts) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                snackbars(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /** A user of the institute added to the server's data, as sign-up would store one. */
    protected static Map<String, Object> addUser(String id, String type, String name, String contactNumber) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", id);
        user.put("instituteId", "98");
        user.put("userType", type);
        user.put("userFullName", name);
        user.put("userContactNumber", contactNumber);
        user.put("userPassword", "1234");
        user.put("useremail", name.toLowerCase().replace(' ', '.') + "@school.example");
        user.put("userPhoto", "");
        server.table("users").add(user);
        return user;
    }

    protected static void addSubscription(String studentId, String batchId, String amount) {
        Map<String, Object> sub = new LinkedHashMap<>();
        // `server.newId()` supplies the id, so repeated calls give separate subscriptions even for
        // the same student and batch.
        sub.put("subscriptionId", server.newId());
        sub.put("studentId", studentId);
        sub.put("batchId", batchId);
        sub.put("subscriptionAmount", amount);
        // The key joins the two ids, for example student "31" and batch "f1" give "pay_31_f1".
        sub.put("subscriptionKey", "pay_" + studentId + "_" + batchId);
        sub.put("subscriptionDate", "2026-12-01");
        sub.put("subscriptionValidity", "6");
        server.table("subscriptions").add(sub);
    }

    protected static void addBatch(String batchId, String name) {
        Map<String, Object> batch = new LinkedHashMap<>();
        batch.put("batchId", batchId);
        batch.put("batchName", name);
        server.table("batches").add(batch);
    }
}
