/*
 * Shows the signed-in user's subscription payment history in a vertical list, alongside a second
 * list for store subscriptions that starts out hidden. onCreate sets a light status bar and a
 * slide-in animation, inflates the layout, and gives each RecyclerView a layout manager. It then
 * wires the back button and starts the subscription request. The credentials for each request are
 * read from the "School App" shared preferences. Each response is stored in a shared list on Links
 * before being handed to an adapter. The loading overlay is shown before a request and hidden on
 * every success, error and failure path.
 */
package com.telvezo.schoolmanagementsystem.Activity.Student

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.StoreSubscirptionItemAdapter
import com.cymevia.logisticbookingapp.Adpater.SubscirptionItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.StoreSubscriptionList.StoreSubscriptionListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.Subscirption.GetSubscriptionBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no fields of its own: views are looked up again by id each time they are needed, and
 * fetched data lives in Links.
 */
class PaymentHitsoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val decor = window.decorView
        // Assigning the flag replaces any other system UI flags, leaving only the light-status-bar
        // setting, so status bar icons are drawn dark.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_payment_hitsory)
        // init must run before setupViewPager, because the request's callback only sets an adapter
        // and relies on the layout manager already being attached.
        init()
        click_fun()
        setupViewPager()
    }

    private fun init() {
        Links.set_screenshot_data(this)

        // Each RecyclerView needs its own LinearLayoutManager, because one manager cannot be
        // attached to two RecyclerViews at once.
        val mLayoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        val transaction_history_rv_list = findViewById(R.id.transaction_history_rv_list) as RecyclerView
        transaction_history_rv_list.layoutManager = mLayoutManager

        val mLayoutManager1 = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        val store_transaction_history_rv_list = findViewById(R.id.store_transaction_history_rv_list) as RecyclerView
        store_transaction_history_rv_list.layoutManager = mLayoutManager1

        transaction_history_rv_list.visibility = View.VISIBLE
        store_transaction_history_rv_list.visibility = View.GONE
    }

    private fun click_fun() {
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener { view: View? -> finish() }
    }

    private fun api_calling_for_transaction_history_list(){
        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE

        // Keys that are missing fall back to an empty string, and those values are passed to the
        // request as they are.
        val store_data = applicationContext.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = store_data.getString("Auth_ID", "")
        val auth_token = store_data.getString("Auth_Token", "")
        val user_type = store_data.getString("User_Type", "")
        val institute_id = store_data.getString("Ins_id", "")
        // Students (user type 4) request their own subscriptions, everyone else uses 0
        var u_id = ""
        // For example, User_Type "4" with Auth_ID "17" sends u_id "17", while User_Type "2", or no
        // stored type, sends "0".
        if (user_type.equals("4")) {
            u_id = auth_id.toString()
        } else {
            u_id = "0"
        }

        var callGetStudentSubscriptionList = ServiceCall.callGetStudentSubscriptionList(
            this@PaymentHitsoryActivity,
            auth_id,
            auth_token,
            user_type,
            institute_id,
            u_id
        )
        // The call runs in the background, and Retrofit on Android delivers these callbacks on the
        // main thread, so they can update views directly.
        callGetStudentSubscriptionList.enqueue(object :
            Callback<GetSubscriptionBaseResponse?> {
            override fun onResponse(
                call: Call<GetSubscriptionBaseResponse?>,
                response: Response<GetSubscriptionBaseResponse?>
            ) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    var subscriptionBaseResponse = response.body()
                    var student_list_id_data_sucesson = subscriptionBaseResponse?.success

                    // The list is cleared before success is checked, so an error response leaves
                    // Links.Subscription_list empty.
                    Links.Subscription_list.clear()
                    // Only a non-null success value that converts to 1 fills the list; any other
                    // value shows the server message instead.
                    if (student_list_id_data_sucesson != null && student_list_id_data_sucesson.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        // When the body has no list data, the cleared list is kept and the adapter
                        // shows an empty list.
                        if (response.body()!!.subscriptionListData != null) {
                            // This replaces the shared list object instead of copying into it, so
                            // an adapter built earlier keeps the old, now cleared, list.
                            Links.Subscription_list = response.body()!!.subscriptionListData
                        }

                        val transaction_history_rv_list = findViewById(R.id.transaction_history_rv_list) as RecyclerView
                        val item_adapter =
                            SubscirptionItemAdapter(Links.Subscription_list, applicationContext)
                        // A new adapter is built for each successful response rather than
                        // refreshing an existing one.
                        transaction_history_rv_list.adapter = item_adapter
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + subscriptionBaseResponse?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // Runs when the request could not complete or its body could not be parsed, and shows
            // the throwable's message.
            override fun onFailure(call: Call<GetSubscriptionBaseResponse?>, t: Throwable) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG)
                    .show()
            }
        })
    }

    /**
     * Follows the same flow as the subscription request, but fills Links.Store_Subscription_list
     * and the store RecyclerView, and sends no user id.
     */
    private fun api_calling_for_store_transaction_history_list(){
        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE

        val store_data = applicationContext.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = store_data.getString("Auth_ID", "")
        val auth_token = store_data.getString("Auth_Token", "")
        val user_type = store_data.getString("User_Type", "")
        val institute_id = store_data.getString("Ins_id", "")

        // The from/to date filters are left empty
        var callGetStoreSubscriptionList = ServiceCall.callGetStoreSubscriptionList(
            this@PaymentHitsoryActivity,
            auth_id,
            auth_token,
            user_type,
            institute_id,
            "",
            ""
        )
        callGetStoreSubscriptionList.enqueue(object :
            Callback<StoreSubscriptionListBaseResponse?> {
            override fun onResponse(
                call: Call<StoreSubscriptionListBaseResponse?>,
                response: Response<StoreSubscriptionListBaseResponse?>
            ) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    var subscriptionBaseResponse = response.body()
                    var student_list_id_data_sucesson = subscriptionBaseResponse?.success

                    // As with the subscription list, the shared store list is cleared before the
                    // success check and then replaced as a whole object.
                    Links.Store_Subscription_list.clear()
                    if (student_list_id_data_sucesson != null && student_list_id_data_sucesson.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        if (response.body()!!.subscriptionListData != null) {
                            Links.Store_Subscription_list = response.body()!!.subscriptionListData
                        }

                        val transaction_history_rv_list = findViewById(R.id.store_transaction_history_rv_list) as RecyclerView
                        val item_adapter =
                            StoreSubscirptionItemAdapter(Links.Store_Subscription_list, applicationContext)
                        transaction_history_rv_list.adapter = item_adapter
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + subscriptionBaseResponse?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<StoreSubscriptionListBaseResponse?>, t: Throwable) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG)
                    .show()
            }
        })
    }

    /**
     * Switches the screen to the subscription list by showing it and hiding the store list, then
     * loads the subscription data.
     */
    private fun setupViewPager() {
        val transaction_history_rv_list = findViewById<RecyclerView>(R.id.transaction_history_rv_list)
        transaction_history_rv_list.visibility = View.VISIBLE

        val store_transaction_history_rv_list = findViewById<RecyclerView>(R.id.store_transaction_history_rv_list)
        store_transaction_history_rv_list.visibility = View.GONE

        api_calling_for_transaction_history_list()
    }
}
