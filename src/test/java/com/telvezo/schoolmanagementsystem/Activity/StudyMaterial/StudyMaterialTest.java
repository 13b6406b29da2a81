package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.AppTest;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** What the study material tests share: the batch they work in and reading what a screen shows. */
public abstract class StudyMaterialTest extends AppTest {

    /** Spinners report a selection as on a device: after layout, with the selected row's view. */
    @BeforeClass
    public static void realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Clears the property after the class so later test classes get Robolectric's default spinner
     * shadows again.
     */
    @AfterClass
    public static void shadowSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The rows a list shows, laid out at a test size so the RecyclerView binds them. */
    protected static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // Without a measure and layout pass the RecyclerView binds no rows, and findViewByPosition
        // returns null. A row below the 4000-pixel height also comes back null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The row at a position, bound. */
    protected static View row(Activity activity, int id, int position) {
        return list(activity, id).getLayoutManager().findViewByPosition(position);
    }

    /** The records of a server table whose key holds the value. */
    protected static List<Map<String, Object>> stored(String table, String key, String value) {
        // Calling value.equals rather than r.get(key).equals skips records that lack the key
        // instead of throwing.
        return server.table(table).stream().filter(r -> value.equals(r.get(key))).collect(Collectors.toList());
    }

    /** Types a name into the open name sheet and presses submit; returns the sheet. */
    protected static Dialog submitName(String name) {
        // Call this only after the add or edit click. The latest dialog is then the name sheet
        // that click opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_folder_name)).setText(name);
        sheet.findViewById(R.id.btn_submit_folder_rel).performClick();
        return sheet;
    }
}
