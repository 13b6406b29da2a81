/*
 * Shows, in a two-column grid, the batches the user has not yet bought, and lets the user pay for
 * one through Razorpay Checkout. On creation the activity sets up the grid, wires the back button
 * and fetches the batch list. The response is copied into the shared Links.batch_list and filtered
 * into Links.new_batch_list, which backs the adapter. When startPayment is called, it stores the
 * amount and batch id before opening checkout. A successful Razorpay callback sends those values
 * with the payment id to the subscription endpoint, and a successful subscription reloads the
 * list.
 */
package com.telvezo.schoolmanagementsystem.Activity.Batch

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.NewBatchItemAdapter
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewBatchListActivity : AppCompatActivity(), PaymentResultListener {
    /**
     * Carries the batch chosen in startPayment over to the subscription request made after
     * onPaymentSuccess, so startPayment must run before that callback.
     */
    var Batch_id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_new_batch_list)

        // init runs first, so the RecyclerView already has its layout manager when clear_data or
        // the response handler attach an adapter.
        init()
        click_fun()
        set_data()


    }

    private fun init() {
        Links.set_screenshot_data(this)
        var recyclerview: RecyclerView = findViewById(R.id.new_batch_rv)
        // A span count of 2 puts two batches per row; for example, five batches fill three rows,
        // and the last row holds one item.
        val gridlayout = GridLayoutManager(applicationContext, 2)
        recyclerview.layoutManager = gridlayout

    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })

    }

    private fun set_data() {
        api_calling_for_batch_list()

    }

    private fun api_calling_for_batch_list() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        // Session values are read again on every call, so a reload after a purchase uses whatever
        // the preferences hold at that moment.
        val preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_id = preferences.getString("Auth_ID", "")
        val auth_token = preferences.getString("Auth_Token", "")
        val ins_id = preferences.getString("Ins_id", "")
        val role = preferences.getString("User_Type", "")
        val get_batch_list = ServiceCall.callGetBatchList(this, user_id, auth_token, role, ins_id)
        get_batch_list.enqueue(object : Callback<BatchListBaseResponse> {
            override fun onResponse(
                call: Call<BatchListBaseResponse>,
                response: Response<BatchListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    // Runs on every 2xx response, even when the server flag is not 1, so stale
                    // batches are dropped and the grid is emptied before any message appears.
                    clear_data()
                    // The success field is converted with toInt and compared to 1; a missing body
                    // or field makes the comparison false and leads to the Snackbar branch.
                    if (response.body()?.success?.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        // When batchListData is null, Links.batch_list stays the list clear_data
                        // just emptied, so the loop below adds nothing and the grid stays empty.
                        if (response.body()!!.batchListData != null) {
                            Links.batch_list = response.body()!!.batchListData
                        }
                        // only batches that have not been purchased yet are listed
                        for (i in 0..Links.batch_list.size - 1) {
                            // With an empty list the range 0..-1 has no elements; with four
                            // batches of which two are purchased, two reach new_batch_list.
                            if (!Links.batch_list.get(i).getmIsPurchased()) {
                                Links.new_batch_list.add(Links.batch_list.get(i))
                            }


                        }
                        // A new adapter is attached over the filtered list instead of notifying
                        // the empty one that clear_data set.
                        findViewById<RecyclerView>(R.id.new_batch_rv).adapter =
                            NewBatchItemAdapter(Links.new_batch_list, this@NewBatchListActivity)

                    } else {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        // Shows the server's message when the HTTP call succeeded but the server
                        // flag was not 1.
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()

                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()

                }
            }

            // Covers network and parsing failures; the loading overlay is hidden here too, so the
            // screen does not stay blocked.
            override fun onFailure(call: Call<BatchListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()

            }

        })
    }

    private fun clear_data() {
        // Both lists live on Links rather than in this activity, so any other code reading them
        // sees them empty until the response refills them.
        Links.batch_list.clear()
        Links.new_batch_list.clear()
        findViewById<RecyclerView>(R.id.new_batch_rv).adapter =
            NewBatchItemAdapter(Links.new_batch_list, this@NewBatchListActivity)

    }

    /**
     * plan_amount is in whole currency units; it is kept as a string in Links.payment_amount
     * because the subscription call sends that value, not this parameter.
     */
    fun startPayment(plan_amount: Int, batch_id: String) {
        Links.payment_amount = plan_amount.toString()
        Batch_id = batch_id
        val activity: Activity = this
        val co = Checkout()
        co.setKeyID("YOUR_RAZORPAY_KEY_ID")
        co.setImage(R.drawable.app_logo)
        try {
            val preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
            val contact = preferences.getString("ContactNumber", "")
            val email = preferences.getString("Email", "")
            val ins_id = preferences.getString("Ins_id", "")

            val options = JSONObject()
            options.put("name", "" + resources.getString(R.string.app_name))
            options.put("description", "Instituted ID : $ins_id")
            options.put("image", "2131230818")
            options.put("order_id", "")
            options.put("theme.color", "#3399cc");
            options.put("currency", "INR");
            // Converts to subunits: a plan of 499 is sent as 49900.
            options.put("amount", plan_amount * 100);//pass amount in currency subunits
            options.put("prefill.email", "" + email)
            options.put("prefill.contact", "" + contact)
            // Opens the checkout screen; the outcome returns asynchronously through
            // onPaymentSuccess or onPaymentError on this activity.
            co.open(activity, options)
        } catch (e: Exception) {
            // A failure while building options or opening checkout is only logged; Batch_id and
            // the stored amount keep the values already set above.
            Log.e("BatchPay", "Error in starting Razorpay Checkout", e)
        }
    }

    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        Log.e("BatchPay", "Sucess " + razorpayPaymentID)
        // The payment id is the only value passed on; the batch and amount come from the state
        // saved in startPayment.
        api_calling_for_student_subscription(razorpayPaymentID.toString())
    }

    override fun onPaymentError(code: Int, response: String?) {
        // A failed or cancelled payment is only logged, and no subscription request is made.
        Log.e("BatchPay", "Error  " + response + " " + code)
    }

    /**
     * Sends the batch id and amount saved by startPayment together with the Razorpay payment id,
     * so all three must belong to the same purchase.
     */
    private fun api_calling_for_student_subscription(payment_id: String?) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_id = preferences.getString("Auth_ID", "")
        val auth_token = preferences.getString("Auth_Token", "")
        val role = preferences.getString("User_Type", "")
        val ins_id = preferences.getString("Ins_id", "")
        val Api_Call = ServiceCall.callStudentSubscription(
            this,
            user_id,
            auth_token,
            role,
            ins_id,
            Batch_id,
            Links.payment_amount,
            payment_id
        )
        Api_Call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        // Reloading clears and refilters the shared lists, so a batch the server
                        // now marks as purchased leaves the grid.
                        api_calling_for_batch_list()
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()

                    } else {
                        // The payment went through, but the server reported a failure flag, and
                        // only its message is shown.
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()

                    }
                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()

                }
            }

            // The loading overlay is hidden, and the error text of the failed subscription call is
            // shown in a Snackbar.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()

            }

        })
    }
}
