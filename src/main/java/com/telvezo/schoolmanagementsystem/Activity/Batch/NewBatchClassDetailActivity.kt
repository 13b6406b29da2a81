/*
 * Shows one batch from the shared Links.new_batch_list and sells it through Razorpay Checkout. The
 * list index arrives as a string extra and is kept in position, so the payment callback can mark
 * the same entry as bought. startPayment stores the amount and the batch id in Links before it
 * opens Checkout, because onPaymentSuccess receives only the payment id and reads them back from
 * there to register the subscription with the server. A successful registration sets the batch's
 * purchased flag and hides the buy button. Payment errors and server or network failures only show
 * a Snackbar.
 */
package com.telvezo.schoolmanagementsystem.Activity.Batch

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One batch of Links.new_batch_list (the "position" extra), as NewBatchItemAdapter opens it, with a
 * buy button while it is not bought.
 */
class NewBatchClassDetailActivity : AppCompatActivity(), PaymentResultListener {
    /**
     * Index into Links.new_batch_list, set from the "position" extra in onCreate and reused in
     * onPaymentSuccess to update the same batch.
     */
    var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_new_batch_class_detail)
        Links.set_screenshot_data(this)
        // The extra is a string, so it is parsed: "3" shows the fourth batch of the list.
        position = ("" + intent.getStringExtra("position")).toInt()
        val batch = Links.new_batch_list[position]

        findViewById<TextView>(R.id.tvTitle).text = "" + batch.batchName
        findViewById<TextView>(R.id.batch_duration_txt).text = "" + batch.batchExpiredTime
        findViewById<TextView>(R.id.batch_price).text = "₹ " + batch.batchPrice + " /-"
        findViewById<TextView>(R.id.batch_description).text = "" + batch.getmBatchDescription()
        Glide.with(applicationContext).load("" + batch.bannerImage)
            .placeholder(resources.getDrawable(R.drawable.defaul_bg))
            .into(findViewById<ImageView>(R.id.batch_img_icon))
        val buy = findViewById<Button>(R.id.btn_batch_submit)
        buy.text = "Buy Now for ₹ " + batch.batchOfferPrice + " /-"
        // Free batches and batches already bought get no button; any other type whose purchased
        // flag is false shows it.
        buy.visibility = if (batch.batchType == "Free" || batch.getmIsPurchased()) View.GONE else View.VISIBLE
        // The offer price is charged, and the regular price takes its place only when the offer is
        // empty: offer "" and price "500" charges 500.
        buy.setOnClickListener { startPayment(batch.batchOfferPrice.ifEmpty { "" + batch.batchPrice }.toInt(), batch.batchId) }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
    }

    fun startPayment(plan_amount: Int, batch_id: String) {
        // Kept in Links because the Razorpay callbacks carry no batch or amount; onPaymentSuccess
        // sends these two values to the server.
        Links.payment_amount = plan_amount.toString()
        Links.selected_batch_id = batch_id
        val preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val co = Checkout()
        co.setKeyID("YOUR_RAZORPAY_KEY_ID")
        co.setImage(R.drawable.app_logo)
        val options = JSONObject()
        options.put("name", "" + resources.getString(R.string.app_name))
        options.put("description", "Instituted ID : " + preferences.getString("Ins_id", ""))
        options.put("currency", "INR")
        // Razorpay takes the amount in paise, the smallest rupee unit, so a plan of 499 becomes
        // 49900.
        options.put("amount", plan_amount * 100)
        options.put("prefill.email", "" + preferences.getString("Email", ""))
        options.put("prefill.contact", "" + preferences.getString("ContactNumber", ""))
        // Checkout reports back through this activity's onPaymentSuccess or onPaymentError.
        co.open(this, options)
    }

    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        // The loading overlay stays up until the subscription call answers, whether it succeeds or
        // fails.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        ServiceCall.callStudentSubscription(
            this, preferences.getString("Auth_ID", ""), preferences.getString("Auth_Token", ""),
            preferences.getString("User_Type", ""), preferences.getString("Ins_id", ""),
            Links.selected_batch_id, Links.payment_amount, "" + razorpayPaymentID
        ).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                show("" + response.body()?.message)
                // Only success 1 counts. The flag is set on the shared list entry, so a later
                // screen built from Links.new_batch_list also hides the buy button.
                if (response.body()?.success?.toInt() == 1) {
                    Links.new_batch_list[position].setmIsPurchased(true)
                    findViewById<Button>(R.id.btn_batch_submit).visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                show("" + t.message)
            }
        })
    }

    override fun onPaymentError(code: Int, response: String?) {
        // A failed or cancelled payment only shows Razorpay's response text; nothing is sent to
        // the server.
        show("" + response)
    }

    private fun show(message: String) {
        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), message, Snackbar.LENGTH_LONG).show()
    }
}
