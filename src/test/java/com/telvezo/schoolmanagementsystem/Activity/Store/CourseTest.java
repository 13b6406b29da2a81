package com.telvezo.schoolmanagementsystem.Activity.Store;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseTest extends StoreTest {

    @Test
    public void addCourseChecksTheFormThenStoresIt() throws Exception {
        signIn(ADMIN);
        AddFolderActivity add = Robolectric.buildActivity(AddFolderActivity.class,
                new Intent().putExtra("Edit", "no").putExtra("position", "0")).setup().get();
        type(add, R.id.et_title_store, "Chemistry basics");
        click(add, R.id.btn_submit);
        assertEquals("Please enter the store desc", text(add, R.id.et_course_desc_error));
        assertEquals(1, server.table("courses").size());

        type(add, R.id.et_course_desc, "Atoms, bonds and reactions");
        type(add, R.id.et_price_store, "1200");
        type(add, R.id.et_offer_price_store, "999");
        ((Spinner) add.findViewById(R.id.select_validity_sp)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(add, R.id.btn_submit);
        waitUntil(() -> shows(add, "Course added"));
        Map<String, Object> course = server.table("courses").get(1);
        assertEquals("Chemistry basics", course.get("CourseTitle"));
        assertEquals("3 Months", course.get("CourseValidity"));
        assertEquals("999", course.get("CourseOfferPrice"));
        assertEquals("98", course.get("instituteId"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(add.isFinishing());
    }
}
