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

    private static void addMaterial(String batchId, String name, String type, String link) throws Exception {
        Map<String, Object> admin = server.find("users", "userContactNumber", ADMIN);
        ServiceCall.callAddDemoStudyMaterial(null, admin.get("authId").toString(), admin.get("authToken").toString(), "2", "98",
                batchId, name, type, link, null, null).execute();
    }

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
    public void studentViewsABatchWithItsFreeMaterialAndBuysIt() throws Exception {
        String physics = addBatch("Physics", "Private", "500", "450").get("batchId").toString();
        addMaterial(physics, "Intro video", "video link", "https://video.example/intro");
        addMaterial(physics, "Formula sheet", "file", "");
        signIn(STUDENT);
        AllBatchListActivity list = Robolectric.buildActivity(AllBatchListActivity.class).setup().get();
        row(list.findViewById(R.id.main_layout), R.id.batch_class_rv, 0).findViewById(R.id.batch_class_cv).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ViewBatchActivity.class.getName(), next.getComponent().getClassName());

        ViewBatchActivity view = Robolectric.buildActivity(ViewBatchActivity.class, next).setup().get();
        View screen = view.findViewById(R.id.main_layout);
        assertEquals("Physics", text(screen, R.id.tvTitle));
        assertEquals("Buy Now for ₹ 450 /-", text(screen, R.id.btn_batch_submit));
        assertEquals(View.GONE, screen.findViewById(R.id.add_detail_fab).getVisibility());

        screen.findViewById(R.id.free_material_rel).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.material_layout).getVisibility());
        assertEquals("Intro video", text(row(screen, R.id.all_material_rv, 0), R.id.folder_name));
        waitUntil(() -> count(screen, R.id.all_material_rv) == 2 && count(screen, R.id.video_material_rv) == 1);
        assertEquals(View.GONE, row(screen, R.id.all_material_rv, 1).findViewById(R.id.delete_icon).getVisibility());

        // Bought content stays shut until the batch is paid for.
        screen.findViewById(R.id.batch_content_rel).performClick();
        screen.findViewById(R.id.test_rel).performClick();
        assertNull(shadowOf(view).getNextStartedActivity());
        screen.findViewById(R.id.btn_batch_submit).performClick();
        waitUntil(() -> true);
        assertTrue(server.table("subscriptions").isEmpty());

        Checkout.setNextPaymentId("pay_view");
        screen.findViewById(R.id.btn_batch_submit).performClick();
        waitUntil(() -> server.find("subscriptions", "subscriptionKey", "pay_view") != null);
        assertEquals("450", server.find("subscriptions", "subscriptionKey", "pay_view").get("subscriptionAmount"));

        AllBatchListActivity reloaded = Robolectric.buildActivity(AllBatchListActivity.class).setup().get();
        assertEquals("Purchased", text(row(reloaded.findViewById(R.id.main_layout), R.id.batch_class_rv, 0), R.id.buy_text));
    }

    @Test
    public void staffOpenFreeMaterialToAddEditAndDelete() throws Exception {
        String physics = addBatch("Physics", "Private", "500", "450").get("batchId").toString();
        addMaterial(physics, "Intro video", "video link", "https://video.example/intro");
        addMaterial(physics, "Formula sheet", "file", "");
        BatchClassActivity batches = Robolectric.buildActivity(BatchClassActivity.class).setup().get();
        row(batches.findViewById(R.id.main_layout), R.id.batch_class_rv, 0);
        Intent intent = new Intent(batches, ViewBatchActivity.class).putExtra("Position", "0");
        ViewBatchActivity view = Robolectric.buildActivity(ViewBatchActivity.class, intent).setup().get();
        View screen = view.findViewById(R.id.main_layout);
        assertEquals(View.GONE, screen.findViewById(R.id.btn_batch_submit).getVisibility());

        screen.findViewById(R.id.free_material_rel).performClick();
        screen.findViewById(R.id.add_detail_fab).performClick();
        Intent add = shadowOf(view).getNextStartedActivity();
        assertEquals(FreeStudyMaterialActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("no", add.getStringExtra("is_edit"));

        row(screen, R.id.all_material_rv, 1).findViewById(R.id.edit_icon).performClick();
        Intent edit = shadowOf(view).getNextStartedActivity();
        assertEquals("yes", edit.getStringExtra("is_edit"));
        assertEquals("1", edit.getStringExtra("position"));

        row(screen, R.id.all_material_rv, 1).findViewById(R.id.delete_icon).performClick();
        waitUntil(() -> server.table("demoStudyMaterials").size() == 1);
        assertEquals("Intro video", server.table("demoStudyMaterials").get(0).get("studyMaterialName"));
    }
}
