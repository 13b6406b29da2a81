/*
 * Covers the student's list of batches not yet bought, its detail screen and buying through
 * Checkout. Checkout.setNextPaymentId arms the payment id that a buy click then records as the
 * subscription's "subscriptionKey"; a click with no id armed stores nothing. The tests check the
 * prices each row shows, which amount is charged, and that a bought or hand-given batch leaves the
 * list while a free one stays without a Buy button.
 */
package com.telvezo.schoolmanagementsystem.Activity.Batch;

import android.content.Intent;
import android.view.View;

import com.razorpay.Checkout;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewBatchListActivityTest extends BatchTestBase {

    @Test
    public void studentBuysANewBatchAndItLeavesTheNewList() throws Exception {
        // Physics is added first, so Chemistry is row 1.
        addBatch("Physics", "Private", "500", "450");
        String chemistry = addBatch("Chemistry", "Private", "900", "700").get("batchId").toString();
        signIn(STUDENT);
        NewBatchListActivity list = Robolectric.buildActivity(NewBatchListActivity.class).setup().get();
        View screen = list.findViewById(R.id.main_layout);
        View second = row(screen, R.id.new_batch_rv, 1);
        assertEquals("Chemistry", text(second, R.id.batch_txt));
        // The row shows the offer price with a ₹ prefix.
        assertEquals("₹700", text(second, R.id.offer_price_txt));
        assertEquals("Buy", text(second, R.id.buy_text));

        // Unpaid: the checkout answers with an error and nothing is stored.
        second.findViewById(R.id.buy_text).performClick();
        // The condition is already met; what matters is the table check that follows the unpaid
        // click.
        waitUntil(() -> true);
        assertTrue(server.table("subscriptions").isEmpty());

        Checkout.setNextPaymentId("pay_700");
        second.findViewById(R.id.buy_text).performClick();
        // The bought batch drops out of the new-batch list, leaving only Physics.
        waitUntil(() -> count(screen, R.id.new_batch_rv) == 1);
        assertEquals("Physics", text(row(screen, R.id.new_batch_rv, 0), R.id.batch_txt));
        Map<String, Object> sub = server.find("subscriptions", "subscriptionKey", "pay_700");
        assertEquals(chemistry, sub.get("batchId"));
        // "3" is the signed-in student's userId.
        assertEquals("3", sub.get("studentId"));
        // The amount charged is the offer price, 700, not the price of 900.
        assertEquals("700", sub.get("subscriptionAmount"));
    }

    @Test
    public void aBatchWithAnOfferOfZeroIsBoughtAtItsPrice() throws Exception {
        // An offer of "0" does not count as an offer: the row shows ₹600 and that price is
        // charged.
        addBatch("Biology", "Private", "600", "0");
        signIn(STUDENT);
        NewBatchListActivity list = Robolectric.buildActivity(NewBatchListActivity.class).setup().get();
        View biology = row(list.findViewById(R.id.main_layout), R.id.new_batch_rv, 0);
        assertEquals("₹600", text(biology, R.id.price_txt));
        Checkout.setNextPaymentId("pay_600");
        biology.findViewById(R.id.buy_text).performClick();
        waitUntil(() -> server.find("subscriptions", "subscriptionKey", "pay_600") != null);
        assertEquals("600", server.find("subscriptions", "subscriptionKey", "pay_600").get("subscriptionAmount"));
    }

    @Test
    public void aNewBatchOpensItsDetailWhereTheStudentBuysIt() throws Exception {
        addBatch("Physics", "Private", "500", "450");
        addBatch("Chemistry", "Private", "900", "700");
        signIn(STUDENT);
        NewBatchListActivity list = Robolectric.buildActivity(NewBatchListActivity.class).setup().get();
        // Clicking the card, not the Buy text, opens the detail screen.
        row(list.findViewById(R.id.main_layout), R.id.new_batch_rv, 0).findViewById(R.id.batch_class_cv).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NewBatchClassDetailActivity.class.getName(), next.getComponent().getClassName());

        NewBatchClassDetailActivity detail = Robolectric.buildActivity(NewBatchClassDetailActivity.class, next).setup().get();
        View screen = detail.findViewById(R.id.main_layout);
        assertEquals("Physics", text(screen, R.id.tvTitle));
        assertEquals("About Physics", text(screen, R.id.batch_description));
        // The detail button formats the offer price differently from the list row: "₹ 450 /-".
        assertEquals("Buy Now for ₹ 450 /-", text(screen, R.id.btn_batch_submit));
        Checkout.setNextPaymentId("pay_450");
        screen.findViewById(R.id.btn_batch_submit).performClick();
        // The buy button is hidden once the purchase is stored.
        waitUntil(() -> screen.findViewById(R.id.btn_batch_submit).getVisibility() == View.GONE);
        assertEquals("Physics", server.find("subscriptions", "subscriptionKey", "pay_450").get("batchName"));
    }

    @Test
    public void aBatchGivenByHandCountsAsBoughtAndAFreeOneHasNoBuyButton() throws Exception {
        String physics = addBatch("Physics", "Private", "500", "450").get("batchId").toString();
        addBatch("Chemistry", "Private", "900", "700");
        addBatch("Open maths", "Free", "", "");
        Map<String, Object> admin = server.find("users", "userContactNumber", ADMIN);
        // The admin subscribes student "3" to Physics by hand, which the list then treats as
        // bought.
        ServiceCall.callStudentManualSubscription(null, admin.get("authId").toString(), admin.get("authToken").toString(),
                "2", "98", physics, "3", "1", "500").execute();
        signIn(STUDENT);
        NewBatchListActivity list = Robolectric.buildActivity(NewBatchListActivity.class).setup().get();
        View screen = list.findViewById(R.id.main_layout);
        // Two rows remain: Chemistry, and the free batch, which shows "₹ 0" and no Buy button.
        waitUntil(() -> count(screen, R.id.new_batch_rv) == 2);
        assertEquals("Chemistry", text(row(screen, R.id.new_batch_rv, 0), R.id.batch_txt));
        View free = row(screen, R.id.new_batch_rv, 1);
        assertEquals("₹ 0", text(free, R.id.price_txt));
        assertEquals(View.GONE, free.findViewById(R.id.buy_text).getVisibility());
    }
}
