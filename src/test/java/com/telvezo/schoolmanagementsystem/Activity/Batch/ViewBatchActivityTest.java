/*
 * Follows a student through the full batch list, a batch's own view and the home dashboard.
 * AllBatchListActivity keeps every batch, bought or not, in the static Links.batch_list and
 * relabels a row "Purchased" after payment instead of removing it. ViewBatchActivity shows a
 * batch's free material and can buy it. The last test seeds a subscription that expired yesterday
 * and checks that home treats it as unbought until it is bought again.
 */
package com.telvezo.schoolmanagementsystem.Activity.Batch;

import android.content.Intent;
import android.view.View;

import com.razorpay.Checkout;
import com.telvezo.schoolmanagementsystem.Activity.HomeStudentActivity;
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.SubjectActivity;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ViewBatchActivityTest extends BatchTestBase {

    @Test
    public void allBatchesListsEveryBatchAndBuysOne() throws Exception {
        // The free batch is added first, so it is row 0 and shows "₹ 0".
        addBatch("Open maths", "Free", "", "");
        String physics = addBatch("Physics", "Private", "500", "450").get("batchId").toString();
        signIn(STUDENT);
        AllBatchListActivity list = Robolectric.buildActivity(AllBatchListActivity.class).setup().get();
        View screen = list.findViewById(R.id.main_layout);
        assertEquals("₹ 0", text(row(screen, R.id.batch_class_rv, 0), R.id.price_txt));
        View paid = row(screen, R.id.batch_class_rv, 1);
        assertEquals("Buy", text(paid, R.id.buy_text));

        // Without an armed payment id the checkout fails and nothing is stored.
        paid.findViewById(R.id.buy_text).performClick();
        waitUntil(() -> true);
        assertTrue(server.table("subscriptions").isEmpty());

        Checkout.setNextPaymentId("pay_450");
        paid.findViewById(R.id.buy_text).performClick();
        waitUntil(() -> server.find("subscriptions", "subscriptionKey", "pay_450") != null);
        // Waits for the cached entry to flip to purchased before reading the row, which stays in
        // the list and reads "Purchased".
        waitUntil(() -> Links.batch_list.get(1).getmIsPurchased());
        assertEquals("Purchased", text(row(screen, R.id.batch_class_rv, 1), R.id.buy_text));
        assertEquals(physics, server.find("subscriptions", "subscriptionKey", "pay_450").get("batchId"));
    }

    @Test
    public void aBatchViewListsItsFreeMaterialAndBuysTheBatch() throws Exception {
        String physics = addBatch("Physics", "Private", "500", "450").get("batchId").toString();
        signIn(ADMIN);
        Map<String, Object> admin = server.find("users", "userContactNumber", ADMIN);
        // The two seeded materials let the view fill both the all-material list and the video
        // list.
        for (String[] material : new String[][]{{"Intro video", "video link"}, {"Formula sheet", "file"}}) {
            ServiceCall.callAddDemoStudyMaterial(null, admin.get("authId").toString(), admin.get("authToken").toString(), "2", "98",
                    physics, material[0], material[1], "https://video.example/intro", null, null).execute();
        }
        signIn(STUDENT);
        AllBatchListActivity list = Robolectric.buildActivity(AllBatchListActivity.class).setup().get();
        row(list.findViewById(R.id.main_layout), R.id.batch_class_rv, 0).findViewById(R.id.batch_class_cv).performClick();
        // Built from the intent the card click started, so the view gets the chosen batch.
        ViewBatchActivity view = Robolectric.buildActivity(ViewBatchActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View screen = view.findViewById(R.id.main_layout);
        screen.findViewById(R.id.free_material_rel).performClick();
        // The all-material list shows both entries, and the video list shows only the "video link"
        // one.
        waitUntil(() -> count(screen, R.id.all_material_rv) == 2 && count(screen, R.id.video_material_rv) == 1);

        Checkout.setNextPaymentId("pay_view");
        screen.findViewById(R.id.btn_batch_submit).performClick();
        waitUntil(() -> server.find("subscriptions", "subscriptionKey", "pay_view") != null);
        assertEquals(physics, server.find("subscriptions", "subscriptionKey", "pay_view").get("batchId"));
    }

    @Test
    public void anExpiredBatchReadsAsNotBoughtUntilItIsBoughtAgain() throws Exception {
        String physics = addBatch("Physics", "Private", "500", "450").get("batchId").toString();
        signIn(STUDENT);
        // A hand-made subscription with no key or amount, expiring yesterday.
        Map<String, Object> expired = new LinkedHashMap<>();
        expired.put("batchId", physics);
        expired.put("studentId", server.find("users", "userContactNumber", STUDENT).get("userId"));
        expired.put("subscriptionExpiredDate", LocalDate.now().minusDays(1).toString());
        server.table("subscriptions").add(expired);

        ActivityController<HomeStudentActivity> first = Robolectric.buildActivity(HomeStudentActivity.class).setup();
        HomeStudentActivity home = first.get();
        // The decor view covers the whole window, so it serves as the screen whose list row()
        // searches.
        View row = row(home.getWindow().getDecorView(), R.id.batch_dashboard_rv, 0);
        // An expired subscription reads as not bought.
        assertEquals("Buy", text(row, R.id.buy_text));
        row.findViewById(R.id.select_text).performClick();
        home.findViewById(R.id.study_material_rel).performClick();
        // Selecting the expired batch and opening study material is refused with this snackbar.
        waitUntil(() -> "Please purchase this batch".equals(snackbar(home)));

        // Buy on the dashboard opens ViewBatchActivity, where the purchase happens.
        row.findViewById(R.id.buy_text).performClick();
        ViewBatchActivity view = next(home, ViewBatchActivity.class);
        Checkout.setNextPaymentId("pay_again");
        view.findViewById(R.id.btn_batch_submit).performClick();
        waitUntil(() -> server.find("subscriptions", "subscriptionKey", "pay_again") != null);
        // Only one row remains, the one keyed "pay_again", so buying again did not add a second
        // row beside the expired one.
        assertEquals(1, server.table("subscriptions").size());
        first.pause().stop().destroy();

        // A fresh HomeStudentActivity loads the dashboard again after the purchase.
        HomeStudentActivity again = Robolectric.buildActivity(HomeStudentActivity.class).setup().get();
        View bought = row(again.getWindow().getDecorView(), R.id.batch_dashboard_rv, 0);
        assertEquals("Purchased", text(bought, R.id.buy_text));
        bought.findViewById(R.id.select_text).performClick();
        again.findViewById(R.id.study_material_rel).performClick();
        // Now that the batch is bought, study material opens SubjectActivity, which next() expects
        // to be started.
        next(again, SubjectActivity.class);
    }
}
