package com.telvezo.schoolmanagementsystem.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.AppTest;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the screens that pick and upload pictures and PDFs: teachers, gallery, books, announcements and doubts. */
public abstract class UploadScreenTest extends AppTest {

    /** Signs in, stores the institute the start screen stores, and picks a batch as the batch screens do. */
    protected static void startAs(String contactNumber, String batchId) throws Exception {
        signIn(contactNumber);
        // commit rather than apply, so the institute is written before the screen under test reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("User Info", Context.MODE_PRIVATE)
                .edit().putString("Ins_id", "98").commit();
        // A static field: the batch stays selected for later tests until something sets it again.
        Links.selected_batch_id = batchId;
    }

    /** Like waitUntil, but lets the main looper's clock run, for the screens' delayed steps. */
    protected static void settle(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of real time, but each pass moves the main looper's clock on 100 ms, so
        // posted delays far longer than the wait still run.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            // Gives background work such as network replies a moment before the next check.
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Answers the picker or camera the screen started last with the given result. */
    protected static void answer(Activity screen, Intent result) {
        // Takes the request off Robolectric's recorded list, so each started picker can be
        // answered once.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, result);
    }

    /** A gallery pick of the given file, as ACTION_PICK answers. */
    protected static Intent picked(File file) {
        return new Intent().setData(Uri.fromFile(file));
    }

    /** A copy of the app's placeholder art, as a picture on the device. */
    protected static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The path is relative, so the tests must run from the module directory.
        Files.copy(Paths.get("src/main/res/drawable/defaul_bg.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** A small PDF file on the device. */
    protected static File pdf(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Only a header and an end marker, just enough to be taken for a PDF.
        Files.write(file.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        return file;
    }

    /** What the server serves at an uploaded file's URL. */
    protected static byte[] served(Object url) throws Exception {
        try (InputStream in = new URL(String.valueOf(url)).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The rows a list shows, laid out. */
    protected static List<View> rows(RecyclerView list) {
        // Rows are laid out only within 1080 by 20000 pixels, so rows of a longer list past that
        // height are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The messages of the snackbars the screen shows, one a line. */
    protected static String snackbars(Activity screen) {
        StringBuilder texts = new StringBuilder();
        find(screen.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void find(View view, StringBuilder texts) {
        // Walks the whole view tree, so the text of every snackbar still shown is collected.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
