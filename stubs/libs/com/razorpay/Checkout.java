// Stand-in for the Razorpay Checkout library (not served): no payment service here, so open()
// answers "cancelled" unless a test has called setNextPaymentId(id) first.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    /** Code passed to onPaymentError when the payment did not go through. */
    public static final int PAYMENT_CANCELED = 0;

    private static String nextPaymentId;

    /** Test hook: the next open() succeeds once with this payment id, then it is cleared. */
    public static synchronized void setNextPaymentId(String paymentId) {
        nextPaymentId = paymentId;
    }

    private static synchronized String takeNextPaymentId() {
        String id = nextPaymentId;
        nextPaymentId = null;
        return id;
    }

    public static void preload(Context context) {
    }

    /**
     * Ignored here; Razorpay needs the key to take a payment.
     */
    public void setKeyID(String keyId) {
    }

    public void setImage(int drawable) {
    }

    /** Tells the activity (a PaymentResultListener) the outcome on the main looper. */
    public void open(final Activity activity, JSONObject options) {
        final String paymentId = takeNextPaymentId();
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        final PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paymentId != null) {
                listener.onPaymentSuccess(paymentId);
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled");
            }
        });
    }
}
