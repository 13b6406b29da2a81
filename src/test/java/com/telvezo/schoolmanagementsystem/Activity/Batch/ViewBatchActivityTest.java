package com.telvezo.schoolmanagementsystem.Activity.Batch;

import android.content.Intent;
import android.view.View;

import com.razorpay.Checkout;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ViewBatchActivityTest extends BatchTestBase {

    @Test
    public void allBatchesListsEveryBatchAndBuysOne() throws Exception {
        addBatch("Open maths", "Free", "", "");
        String physics = addBatch("Physics", "Private", "500", "450").get("batchId").toString();
        signIn(STUDENT);
        AllBatchListActivity list = Robolectric.buildActivity(AllBatchListActivity.class).setup().get();
        View screen = list.findViewById(R.id.main_layout);
        assertEquals("₹ 0", text(row(screen, R.id.batch_class_rv, 0), R.id.price_txt));
        View paid = row(screen, R.id.batch_class_rv, 1);
        assertEquals("Buy", text(paid, R.id.buy_text));

        paid.findViewById(R.id.buy_text).performClick();
        waitUntil(() -> true);
        assertTrue(server.table("subscriptions").isEmpty());

        Checkout.setNextPaymentId("pay_450");
        paid.findViewById(R.id.buy_text).performClick();
        waitUntil(() -> server.find("subscriptions", "subscriptionKey", "pay_450") != null);
        waitUntil(() -> Links.batch_list.get(1).getmIsPurchased());
        assertEquals("Purchased", text(row(screen, R.id.batch_class_rv, 1), R.id.buy_text));
        assertEquals(physics, server.find("subscriptions", "subscriptionKey", "pay_450").get("batchId"));
    }

    @Test
    public void aBatchViewListsItsFreeMaterialAndBuysTheBatch() throws Exception {
        String physics = addBatch("Physics", "Private", "500", "450").get("batchId").toString();
        signIn(ADMIN);
        Map<String, Object> admin = server.find("users", "userContactNumber", ADMIN);
        for (String[] material : new String[][]{{"Intro video", "video link"}, {"Formula sheet", "file"}}) {
            ServiceCall.callAddDemoStudyMaterial(null, admin.get("authId").toString(), admin.get("authToken").toString(), "2", "98",
                    physics, material[0], material[1], "https://video.example/intro", null, null).execute();
        }
        signIn(STUDENT);
        AllBatchListActivity list = Robolectric.buildActivity(AllBatchListActivity.class).setup().get();
        row(list.findViewById(R.id.main_layout), R.id.batch_class_rv, 0).findViewById(R.id.batch_class_cv).performClick();
        ViewBatchActivity view = Robolectric.buildActivity(ViewBatchActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View screen = view.findViewById(R.id.main_layout);
        screen.findViewById(R.id.free_material_rel).performClick();
        waitUntil(() -> count(screen, R.id.all_material_rv) == 2 && count(screen, R.id.video_material_rv) == 1);

        Checkout.setNextPaymentId("pay_view");
        screen.findViewById(R.id.btn_batch_submit).performClick();
        waitUntil(() -> server.find("subscriptions", "subscriptionKey", "pay_view") != null);
        assertEquals(physics, server.find("subscriptions", "subscriptionKey", "pay_view").get("batchId"));
    }
}
