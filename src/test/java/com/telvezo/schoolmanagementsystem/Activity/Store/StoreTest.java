package com.telvezo.schoolmanagementsystem.Activity.Store;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** What the store's tests share: opening screens, typing, clicking and reading what they show. */
abstract class StoreTest extends AppTest {

    static {
        // A Spinner then reports its selection with the selected row's view, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** A course of the institute, stored as the add-course call stores it. */
    static Map<String, Object> course(String id, String title, String price, String offerPrice) {
        // Map.of gives an immutable map; the HashMap copy lets the row be changed after it is
        // stored.
        Map<String, Object> course = new HashMap<>(Map.of("courseId", id, "instituteId", "98", "CourseTitle", title,
                "CourseDescription", "About " + title, "CourseValidity", "3 Months", "CoursePrice", price,
                "CourseOfferPrice", offerPrice));
        server.table("courses").add(course);
        return course;
    }

    /** A content item of a course, stored as the add-content call stores it. */
    static Map<String, Object> content(String id, String courseId, String type, String title, String file, String availability) {
        Map<String, Object> content = new HashMap<>(Map.of("contentId", id, "CourseId", courseId, "ContentFileType", type,
                "ContentTitle", title, "ContentDetail", "About " + title, "ContentFile", file,
                "ContentAvailability", availability, "contentAddedDate", "2026-12-01"));
        server.table("courseContents").add(content);
        return content;
    }

    /** The course's detail screen, as a row of the course list opens it. */
    static ActivityController<StoreDetailActivity> detail(String courseId, String purchased, String amount) {
        // Both flags travel as strings: purchased is "0" or "1", and amount is the price the buy
        // button shows.
        return Robolectric.buildActivity(StoreDetailActivity.class, new Intent().putExtra("course_id", courseId)
                .putExtra("is_purchase", purchased).putExtra("amount", amount)).setup();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void settle() {
        // Runs the main-looper tasks due within the next 100 ms, so posted UI work finishes before
        // the test reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The shown row of a list once the server's reply filled it with the given number of rows. */
    static View row(Activity activity, int listId, int rows, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        // Waiting for the exact count keeps an adapter that is still null, or still holds an older
        // reply, from being read.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out yet, so the
        // looper runs first.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a shown TextView (a Snackbar's too) holds the text. */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Searches the view tree depth-first and stops at the first match. A partial match counts, and
     * hidden views never do.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
