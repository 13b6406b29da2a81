// Stand-in for the Razorpay Checkout library (not served): the activity that opens Checkout
// implements this to hear how the payment ended.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
