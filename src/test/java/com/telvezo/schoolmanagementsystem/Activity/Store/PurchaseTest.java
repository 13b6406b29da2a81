/*
 * Checks that a student's purchase is stored only after a payment id comes back, and that a
 * course's paid content stays closed until it is bought. Courses and content are seeded straight
 * into the fake server. Each detail screen is opened with the course id, purchase flag and amount,
 * the same extras the list passes. A subscription row holds the student, the amount and the
 * payment id as its key. Content with availability "1" opens only when the purchase flag is "1";
 * content with availability "0" opens either way.
 */
package com.telvezo.schoolmanagementsystem.Activity.Store;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.razorpay.Checkout;
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.OpenPDFFileActivity;
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.PlayerActivity;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Buying a course (Razorpay stand-in) and what a student may open before and after. */
public class PurchaseTest extends StoreTest {

    @Test
    public void studentBuysTheCourseOnlyWhenThePaymentGoesThrough() throws Exception {
        signIn(STUDENT);
        course("c-buy", "Geometry", "800", "700");
        StoreDetailActivity detail = detail("c-buy", "0", "700").get();
        // The button text is built from the amount extra, 700, which is the offer price.
        waitUntil(() -> text(detail, R.id.btn_submit).equals("Buy Now for ₹ 700 /-"));

        click(detail, R.id.btn_submit);
        settle();
        // No payment id was set before this click, so no subscription is stored for the course.
        assertEquals(0, server.table("courseSubscriptions").stream().filter(s -> "c-buy".equals(s.get("courseId"))).count());

        // Sets the id the next checkout returns. The second click then completes, and this id
        // becomes the subscription key.
        Checkout.setNextPaymentId("pay_geometry_1");
        click(detail, R.id.btn_submit);
        waitUntil(() -> shows(detail, "Course purchased"));
        Map<String, Object> bought = server.table("courseSubscriptions").stream()
                .filter(s -> "c-buy".equals(s.get("courseId"))).findFirst().get();
        // The stored subscription holds the signed-in student's id, "3", and the amount 700 taken
        // from the screen, not the price of 800.
        assertEquals("3", bought.get("studentId"));
        assertEquals("700", bought.get("subscriptionAmount"));
        assertEquals("pay_geometry_1", bought.get("subscriptionKey"));
    }

    @Test
    public void paidContentWaitsForThePurchaseFreeContentOpens() throws Exception {
        signIn(STUDENT);
        course("c-paid", "Trigonometry", "600", "500");
        // The last argument is availability: "1" marks paid content and "0" marks free content.
        // Rows follow insertion order, so the paid video is row 0 and the free one is row 1.
        content("v-paid", "c-paid", "Video Link", "Paid lesson", "https://videos.example/paid.mp4", "1");
        content("v-free", "c-paid", "Video Link", "Free lesson", "https://videos.example/free.mp4", "0");
        content("p-paid", "c-paid", "PDF", "Paid notes", "https://files.example/notes.pdf", "1");

        StoreDetailActivity unpaid = detail("c-paid", "0", "500").get();
        click(unpaid, R.id.content_rel);
        row(unpaid, R.id.video_rv, 2, 0).performClick();
        settle();
        // getNextStartedActivity takes the next launched activity, or gives null when none was
        // launched. Null here means the paid video did not open.
        assertNull(shadowOf(unpaid).getNextStartedActivity());
        row(unpaid, R.id.video_rv, 2, 1).performClick();
        Intent player = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The free video opens the player, with its file passed under "Url_link".
        assertEquals("https://videos.example/free.mp4", player.getStringExtra("Url_link"));
        ((TabLayout) unpaid.findViewById(R.id.store_tab_layout)).getTabAt(1).select();
        row(unpaid, R.id.pdf_rv, 1, 0).performClick();
        settle();
        assertNull(shadowOf(unpaid).getNextStartedActivity());

        // The same course is opened with purchase flag "1", and now the paid PDF opens in the PDF
        // viewer.
        StoreDetailActivity paid = detail("c-paid", "1", "500").get();
        click(paid, R.id.content_rel);
        ((TabLayout) paid.findViewById(R.id.store_tab_layout)).getTabAt(1).select();
        row(paid, R.id.pdf_rv, 1, 0).performClick();
        Intent pdf = shadowOf(paid).getNextStartedActivity();
        assertEquals(OpenPDFFileActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://files.example/notes.pdf", pdf.getStringExtra("Url_link"));
    }
}
