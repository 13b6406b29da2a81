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

}
