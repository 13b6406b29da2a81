/*
 * Loads the batch list from the server into a two-column grid, and runs a Razorpay payment that,
 * once it succeeds, registers a subscription and reloads the list. The batches fetched are stored
 * in the shared Links.batch_list, which BatchClassActivity also writes, and that shared list is
 * handed to AllBatchItemAdapter. startPayment must run before a payment callback can arrive,
 * because it records the batch id in Batch_id and the rupee amount in Links.payment_amount. The
 * subscription request reads both of those values after the payment succeeds.
 */
package com.telvezo.schoolmanagementsystem.Activity.Batch

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.AllBatchItemAdapter
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListDatum
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_all_batch_list.*

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllBatchListActivity : AppCompatActivity(), PaymentResultListener {
    var batch_list: List<BatchListDatum?> = ArrayList<BatchListDatum?>()
    /**
     * Holds the batch being paid for. It stays empty until startPayment sets it and is read only
     * by api_calling_for_batch_list's sibling, the subscription request, after the payment
     * succeeds.
     */
    var Batch_id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning this flag replaces any other system UI flags, leaving just the light status
        // bar with dark icons.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_all_batch_list)
        init()
        set_data()
        click_fun()
    }



    private fun init() {
       Links. set_screenshot_data(this);
    }

    private fun set_data() {
        // The layout manager is set before the fetch starts, so the adapter assigned in the
        // callback lands in a grid of two columns.
        batch_class_rv.layoutManager= GridLayoutManager(applicationContext,2)
        api_calling_for_batch_list()
    }

    private fun click_fun() {
        ivBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
    }

  public  fun api_calling_for_batch_list(){
       // The loader shown here is hidden again in every branch of both onResponse and onFailure.
       loading_layout.visibility=View.VISIBLE
      // Credentials are read again on each call with "" as the default, so a missing key is sent
      // as a blank value rather than stopping the request.
      val sharedPreferences: SharedPreferences =getSharedPreferences("School App", Context.MODE_PRIVATE)
      val auth_id : String? =sharedPreferences.getString("Auth_ID","")
      val auth_token : String? =sharedPreferences.getString("Auth_Token","")
      val ins_id: String? =sharedPreferences.getString("Ins_id","")
      val user_type : String? =sharedPreferences.getString("User_Type","")


      ServiceCall.callGetBatchList(this, auth_id, auth_token, user_type, ins_id).enqueue(object:
          Callback<BatchListBaseResponse> {
          override fun onResponse(call: Call<BatchListBaseResponse>, response: Response<BatchListBaseResponse>) {
            loading_layout.visibility=View.GONE
            if (response.isSuccessful){
                // A null body or null success gives null, which is not equal to 1, so that case
                // falls to the message branch.
                if (response.body()?.success?.toInt() ==1) {
                    loading_layout.visibility=View.GONE

                    // When batchListData is null, Links.batch_list keeps whatever list it held
                    // before, possibly one set by another screen, and that list is still given to
                    // the adapter below.
                    if (response.body()!!.batchListData != null ) {
                        Links.batch_list = response.body()!!.batchListData
                    }
                    batch_class_rv.adapter= AllBatchItemAdapter(Links.batch_list, this@AllBatchListActivity)


                }
                else{
                    loading_layout.visibility=View.GONE
                    Snackbar.make(main_layout,"" + response.body()?.message, Snackbar.LENGTH_LONG ) .show()
                }

            }
              else{
                loading_layout.visibility=View.GONE
                Snackbar.make(main_layout,"" + response.body()?.message, Snackbar.LENGTH_LONG ) .show()
            }



          }

          // This runs on transport or conversion failures, where no response exists, so the
          // throwable's message is shown instead.
          override fun onFailure(call: Call<BatchListBaseResponse>, t: Throwable) {
            loading_layout.visibility=View.GONE
              Snackbar.make(main_layout, ""+t.message,Snackbar.LENGTH_LONG ).show()
          }

      })



  }


    /**
     * Example: plan_amount 499 stores "499" in Links.payment_amount for the later subscription
     * call, while 49900 goes to Checkout as the amount.
     */
    fun  startPayment(plan_amount: Int, batch_id: String) {
        Links.payment_amount = plan_amount.toString()
        Batch_id = batch_id
        var plan_amount: Int = plan_amount
        // Razorpay expects the amount in paise
        plan_amount = plan_amount * 100
        val activity: Activity = this
        // A new Checkout is built for every payment attempt.
        val co = Checkout()

        co.setKeyID("YOUR_RAZORPAY_KEY_ID" )

        co.setImage(R.drawable.app_logo)

        // A JSONException or a failure in open is only logged, so the user sees nothing and the
        // loader state is unchanged.
        try {
            val sharedPreferences: SharedPreferences =getSharedPreferences("School App", Context.MODE_PRIVATE)
            val ContactNumber : String? =sharedPreferences.getString("ContactNumber","")
            val ins_email : String? =sharedPreferences.getString("Email","")
            val ins_id: String? =sharedPreferences.getString("Ins_id","")
            val options = JSONObject()
            options.put("name", ""+resources.getString(R.string.app_name))
            // The institute id is carried in the description text shown on the checkout screen.
            options.put("description", "Instituted ID : $ins_id")
            options.put("image", "2131230818")

            options.put("order_id", "")
            options.put("theme.color", "#3399cc");
            options.put("currency", "INR");
            options.put("amount", plan_amount)

            options.put("prefill.email", ""+ins_email);
            options.put("prefill.contact", ""+ContactNumber);



            // The result comes back through onPaymentSuccess or onPaymentError, because this
            // activity implements PaymentResultListener.
            co.open(activity, options)
        } catch (e: Exception) {
            Log.e("PayLog", "Error in starting Razorpay Checkout", e)
        }

    }

    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        Log.e("PayLog", "Sucess " + razorpayPaymentID)
        // toString() on a null payment id yields the text "null" rather than throwing, and that
        // text is what gets sent.
        api_calling_for_student_subscription(razorpayPaymentID.toString())
    }

    override fun onPaymentError(code: Int, response: String?) {
        // A failed or cancelled payment is only logged, and Batch_id keeps the value set by
        // startPayment.
        Log.e("PayLog", "Error  " + response +" " + code)
    }



    private fun api_calling_for_student_subscription(payment_id: String) {
        loading_layout.visibility=View.VISIBLE

        val sharedPreferences: SharedPreferences =getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id : String? =sharedPreferences.getString("Auth_ID","")
        val auth_token : String? =sharedPreferences.getString("Auth_Token","")
        val user_type : String? =sharedPreferences.getString("User_Type","")
        val ins_id: String? =sharedPreferences.getString("Ins_id","")
        // Batch_id and Links.payment_amount come from the most recent startPayment call, so they
        // match the batch that was just paid for.
        ServiceCall.callStudentSubscription(this, auth_id, auth_token, user_type, ins_id,Batch_id,Links.payment_amount,payment_id ).enqueue(object:
            Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                loading_layout.visibility=View.GONE
                if (response.isSuccessful){
                    if (response.body()?.success?.toInt() ==1) {
                        // The list is reloaded so the grid reflects the new subscription, and this
                        // shows the loader again while the Snackbar appears.
                        api_calling_for_batch_list()
                        Snackbar.make(main_layout,"" + response.body()?.message,Snackbar.LENGTH_LONG ) .show()


                    }
                    else{
                        Snackbar.make(main_layout,"" + response.body()?.message,Snackbar.LENGTH_LONG ) .show()


                    }

                }
                else{
                    Snackbar.make(main_layout,"" + response.body()?.message,Snackbar.LENGTH_LONG ) .show()
                }

            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                loading_layout.visibility=View.GONE
                Snackbar.make(main_layout, ""+t.message,Snackbar.LENGTH_LONG ).show()
            }

        })
    }
    fun mes_batch_selected() {

        // This is a fixed prompt with no network call, kept public so other code can trigger it.
        Snackbar.make(main_layout,"Please purchase this batch" , Snackbar.LENGTH_LONG).show()
    }

    /**
     * Calls finish() directly without super, giving the same result as the back arrow.
     */
    override fun onBackPressed() {

        finish()
    }
}
