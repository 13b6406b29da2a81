package com.telvezo.schoolmanagementsystem.Activity.HomeWork;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.AppTest;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the homework, attendance, enquiry, fees and notification screens. */
public abstract class SchoolDeskTest extends AppTest {

    /** Waits for the server's reply, then lets the screen's delayed finish run. */
    protected static void waitForFinish(Activity activity) throws InterruptedException {
        // Each poll moves the main looper 3 seconds of fake time, so a finish the screen posted
        // with a delay gets to run.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return activity.isFinishing();
        });
    }

    /** The row at a position, laid out at a test size so the RecyclerView binds it. */
    protected static View row(Activity activity, int id, int position) {
        RecyclerView rv = activity.findViewById(id);
        // An exact 1080x4000 layout gives the rows room. Without layout, findViewByPosition
        // returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    protected static List<Map<String, Object>> stored(String table, String key, String value) {
        // String.valueOf matches ids stored as numbers or strings. A missing key becomes "null".
        return server.table(table).stream().filter(r -> value.equals(String.valueOf(r.get(key)))).collect(Collectors.toList());
    }
}
