/*
 * Shows one store course and lets the user buy it through Razorpay Checkout. On start it reads the
 * course id, purchase flag and amount from the launching intent. It then sends four Retrofit
 * requests for the course detail, video list, PDF list and test list. Each response is stored in a
 * list on Links and bound to its own RecyclerView, and set_data copies the offer price into
 * Links.payment_amount. That field is where the buy button reads the price, where startPayment
 * writes the rounded rupee value back, and where api_calling_for_add_store_subscription takes the
 * amount it reports after a successful payment.
 */
package com.telvezo.schoolmanagementsystem.Activity.Store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.StoreContentItemAdapter
import com.cymevia.logisticbookingapp.Adpater.StorePDFItemAdapter
import com.cymevia.logisticbookingapp.Adpater.StoreTestsItemAdapter
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.StoreContent.StoreContentBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.StoreDetail.StoreDetailBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.StoreTest.StoreTestBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoreDetailActivity : AppCompatActivity(), PaymentResultListener {
    /**
     * Filled from the "course_id" intent extra in init. Calling toString on a missing extra gives
     * the text "null", not an empty string. The value is sent with every request and passed to
     * each adapter.
     */
    var course_id:String="";
    /**
     * Compared with "1" only for user type "4", where it hides the buy button. For every user it
     * is also passed as-is to the three list adapters.
     */
    var Is_purchase:String="";
    /**
     * Never read in this class except to pass it to the three adapters. The amount actually
     * charged comes from Links.payment_amount.
     */
    var Amount:String="";
    /**
     * Stays null until init assigns it. setupViewPager and both panel click handlers dereference
     * it with !!, so they depend on init having run first.
     */
    private var store_tab_layout: TabLayout? = null

    fun getStore_tab_layout(): TabLayout? {
        return store_tab_layout
    }

    fun setStore_tab_layout(store_tab_layout: TabLayout?) {
        this.store_tab_layout = store_tab_layout
    }

    /**
     * The order matters: setContentView must come before init, because init calls findViewById.
     * init must come before setupViewPager, because setupViewPager uses store_tab_layout with !!
     * and init is where that field is assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // light status bar
        val decorView: View = window.decorView
        // This is an assignment, not an OR. It replaces any other system UI flags with the light
        // status bar flag alone.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        //animation
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        setContentView(R.layout.activity_store_detail)
        init();
        click_fun();
        setupViewPager();
    }

    private fun init() {
        Links. set_screenshot_data(this@StoreDetailActivity);
        // The three extras are read before any request is built, because every request and adapter
        // below uses these fields.
        course_id= intent.getStringExtra("course_id").toString();
        Is_purchase= intent.getStringExtra("is_purchase").toString();
        Amount= intent.getStringExtra("amount").toString();

        val sharedPreference = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val USERTYPE = sharedPreference.getString("User_Type","")
        // For user type "4", the add button is hidden and the buy button shows only when
        // Is_purchase is not "1". For example, type "4" with "1" hides it, and type "4" with "0"
        // shows it. Every other user type always sees the buy button.
        if (USERTYPE==("4")){
            findViewById<FloatingActionButton>(R.id.content_detail_fab).visibility= View.GONE;
          if (Is_purchase.equals("1")){
              findViewById<Button>(R.id.btn_submit).visibility= View.GONE;
          }else{
              findViewById<Button>(R.id.btn_submit).visibility= View.VISIBLE;
          }
        }else{
            findViewById<Button>(R.id.btn_submit).visibility= View.VISIBLE;
        }

        findViewById<LinearLayout>(R.id.overview_li).visibility= View.VISIBLE;
        findViewById<View>(R.id.overview_view).visibility= View.VISIBLE;

        findViewById<LinearLayout>(R.id.content_li).visibility= View.GONE;
        findViewById<View>(R.id.content_view).visibility= View.GONE;

        findViewById<FloatingActionButton>(R.id.content_detail_fab).visibility= View.GONE;
        store_tab_layout=findViewById(R.id.store_tab_layout);
        // Tab positions 0, 1 and 2 match the Videos, Notes and Tests tabs that setupViewPager adds
        // later; any position above 1 shows the test list. The listener is registered before those
        // tabs exist. Because the first tab TabLayout receives is selected automatically, this
        // callback fires for position 0 and shows the video list.
        store_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.getPosition() == 0) {  // 0 for first tab
                    findViewById<RecyclerView>(R.id.video_rv).visibility=View.VISIBLE;
                    findViewById<RecyclerView>(R.id.pdf_rv).visibility=View.GONE;
                    findViewById<RecyclerView>(R.id.test_rv).visibility=View.GONE;
                } else if (tab.getPosition() == 1) {
                    findViewById<RecyclerView>(R.id.video_rv).visibility=View.GONE;
                    findViewById<RecyclerView>(R.id.pdf_rv).visibility=View.VISIBLE;
                    findViewById<RecyclerView>(R.id.test_rv).visibility=View.GONE;
                }else{
                    findViewById<RecyclerView>(R.id.test_rv).visibility=View.VISIBLE;
                    findViewById<RecyclerView>(R.id.video_rv).visibility=View.GONE;
                    findViewById<RecyclerView>(R.id.pdf_rv).visibility=View.GONE;
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Layout managers are set here, and adapters are attached later inside each response
        // callback. A list stays empty until its request succeeds.
        findViewById<RecyclerView>(R.id.video_rv).layoutManager=LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,false);
        findViewById<RecyclerView>(R.id.pdf_rv).layoutManager=LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,false);
        findViewById<RecyclerView>(R.id.test_rv).layoutManager=LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,false);
        // The four requests run at the same time and finish in any order. Each one shows the same
        // loading_layout and hides it when it finishes, so the overlay goes away when the first
        // response arrives.
        api_calling_for_store_detail();
        api_calling_for_get_store_detail();
        api_calling_for_get_store_detail_pdf();
        api_calling_for_get_store_test();
    }

    /**
     * Wires the back arrow, the two panel switches, the add button and the buy button. Every
     * handler looks up its views again with findViewById each time it runs.
     */
    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        // Switching to the overview shows the buy button for every user type and purchase state,
        // unlike the check in init. It also hides the content tabs and the add button.
        findViewById<RelativeLayout>(R.id.overview_rel).setOnClickListener {
                findViewById<LinearLayout>(R.id.overview_li).visibility= View.VISIBLE;
                findViewById<View>(R.id.overview_view).visibility= View.VISIBLE;
                findViewById<Button>(R.id.btn_submit).visibility= View.VISIBLE;

                findViewById<LinearLayout>(R.id.content_li).visibility= View.GONE;
                findViewById<View>(R.id.content_view).visibility= View.GONE;
             findViewById<FloatingActionButton>(R.id.content_detail_fab).visibility= View.GONE;
            store_tab_layout!!.visibility= View.GONE;
        }

        // Switching to the content panel hides the buy button and shows the tabs. The add button
        // is shown only when the stored user type is not "4".
        findViewById<RelativeLayout>(R.id.content_rel).setOnClickListener {
            findViewById<LinearLayout>(R.id.overview_li).visibility= View.GONE;
            findViewById<View>(R.id.overview_view).visibility= View.GONE;
            findViewById<Button>(R.id.btn_submit).visibility= View.GONE;

            findViewById<LinearLayout>(R.id.content_li).visibility= View.VISIBLE;
            findViewById<View>(R.id.content_view).visibility= View.VISIBLE;
            store_tab_layout!!.visibility= View.VISIBLE;
            val sharedPreference = getSharedPreferences("School App", Context.MODE_PRIVATE)
            val USERTYPE = sharedPreference.getString("User_Type","")
            if (USERTYPE==("4")){
                findViewById<FloatingActionButton>(R.id.content_detail_fab).visibility= View.GONE;
            }else{
                findViewById<FloatingActionButton>(R.id.content_detail_fab).visibility= View.VISIBLE;
            }
        }
        // Opens AddStoreActivity for this course with fixed extras: Edit "no", Type "0" and
        // Position "0".
        findViewById<FloatingActionButton>(R.id.content_detail_fab).setOnClickListener {
            val intent = Intent(this@StoreDetailActivity, AddStoreActivity::class.java)
            intent.putExtra("course_id",""+course_id)
            intent.putExtra("Edit","no")
            intent.putExtra("Type","0")
            intent.putExtra("Position","0")
            startActivity(intent)
        }
        // The price comes from Links.payment_amount, which set_data fills from the detail
        // response. For example, "499.00" parses to 499.0 and starts a payment of 499. A value of
        // 499.99 is cut to 499. A value that is not a number, such as "null", shows the snackbar
        // instead.
        findViewById<Button>(R.id.btn_submit).setOnClickListener {

            Log.e("Payment_amount",""+Links.payment_amount);
            val plan_amount = (""+Links.payment_amount).trim().toDoubleOrNull()
            if (plan_amount != null) {
                startPayment(plan_amount.toInt(), course_id);
            } else {
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.store_detail_layout),
                    "Unable to start payment",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Adds the three tabs in the order the tab listener expects. The first addTab also triggers
     * the initial selection.
     */
    private fun setupViewPager() {
        store_tab_layout!!.addTab(store_tab_layout!!.newTab().setText("Videos"))
        store_tab_layout!!.addTab(store_tab_layout!!.newTab().setText("Notes"))
        store_tab_layout!!.addTab(store_tab_layout!!.newTab().setText("Tests"))

        store_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL
    }


    /**
     * Loads the course header. The credentials, user type and institution id are re-read from the
     * "School App" preferences on each call, and a missing value is passed as null.
     */
    private fun api_calling_for_store_detail(){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE;
        val sharedPreference = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val AUTHID = sharedPreference.getString("Auth_ID","")
        val AUTHTOKEN = sharedPreference.getString("Auth_Token","")
        val USERTYPE = sharedPreference.getString("User_Type","")
        val INSID = sharedPreference.getString("Ins_id","")
        val call = ServiceCall.callStoreDetail(
            this,
            AUTHID,
            AUTHTOKEN,
            USERTYPE,
            INSID,
            course_id
        )
        call.enqueue(object : Callback<StoreDetailBaseResponse> {
            override fun onResponse(call: Call<StoreDetailBaseResponse>, response: Response<StoreDetailBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE;
                if (response.isSuccessful) {
                    // clear() empties the list object Links held before. On success the reference
                    // is then replaced, and on any failure the list is left empty.
                    Links.Store_Detail_list.clear()
                    val commonResult = response.body()
                    // A null body or a null success field makes this comparison false, so that
                    // case falls to the message snackbar.
                    if (commonResult?.success?.toInt() == 1){
                        // set_data runs only after the list has been replaced with the response
                        // data, because it reads element 0.
                        Links.Store_Detail_list=response.body()!!.courseData;
                        set_data();
                    }else{
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.store_detail_layout),
                            "" + commonResult?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                } else {
                    // Retrofit leaves body() null for an unsuccessful HTTP response, so the
                    // message here comes out as the text "null".
                    val commonResult = response.body()
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.store_detail_layout),
                        "" + commonResult?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // Called for network errors and unreadable responses. The exception message is shown
            // as-is.
            override fun onFailure(call: Call<StoreDetailBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE;
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.store_detail_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

    }

    /**
     * Reads only the first course record and throws if courseData came back empty. It also fills
     * Links.payment_amount with the offer price, which is what the buy button later charges. For
     * example, an offer price of "499" shows "Buy Now for ₹ 499 /-".
     */
    private fun set_data() {
        Glide.with(applicationContext)
            .load("" + Links.Store_Detail_list[0].courseThumbnail)
            .placeholder(resources.getDrawable(R.drawable.defaul_bg))
            .into(findViewById<ImageView>(R.id.img_icon1));
        findViewById<TextView>(R.id.course_title).setText(""+Links.Store_Detail_list[0].courseTitle)
        findViewById<TextView>(R.id.course_description).setText(""+Links.Store_Detail_list[0].courseDescription)
        findViewById<TextView>(R.id.duration_txt).setText("Duration "+Links.Store_Detail_list[0].courseValidity)
        findViewById<TextView>(R.id.course_price).setText("₹ "+Links.Store_Detail_list[0].coursePrice+" /-")
        findViewById<TextView>(R.id.offer_price).setText("₹ "+Links.Store_Detail_list[0].courseOfferPrice+" /-")
        findViewById<Button>(R.id.btn_submit).setText("Buy Now for ₹ "+Links.Store_Detail_list[0].courseOfferPrice+" /-")
        Links.payment_amount=Links.Store_Detail_list[0].courseOfferPrice;
        Log.e("Payment_amount",""+Links.payment_amount);
    }

    /**
     * Fetches the course's video items by sending the content type "Video Link" to the shared
     * content endpoint. On success it replaces Links.Store_Content_list and builds a new
     * StoreContentItemAdapter.
     */
    private fun api_calling_for_get_store_detail(){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE;
        val sharedPreference = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val AUTHID = sharedPreference.getString("Auth_ID","")
        val AUTHTOKEN = sharedPreference.getString("Auth_Token","")
        val USERTYPE = sharedPreference.getString("User_Type","")
        val INSID = sharedPreference.getString("Ins_id","")
        val call = ServiceCall.callGetCourseContent(
            this,
            AUTHID,
            AUTHTOKEN,
            USERTYPE,
            INSID,
            "Video Link",
            course_id,
        )
        call.enqueue(object : Callback<StoreContentBaseResponse> {
            override fun onResponse(call: Call<StoreContentBaseResponse>, response: Response<StoreContentBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE;
                if (response.isSuccessful) {
                    val commonResult = response.body()
                    Links.Store_Content_list.clear();
                    if (commonResult?.success?.toInt() == 1){
                        Links.Store_Content_list=response.body()!!.courseContentData;
                        // A new adapter is created on every successful response, so a refresh from
                        // onResume replaces the old one. ""+USERTYPE turns a missing user type
                        // into the text "null".
                        findViewById<RecyclerView>(R.id.video_rv).adapter= StoreContentItemAdapter(Is_purchase,Amount,course_id,""+USERTYPE,Links.Store_Content_list,this@StoreDetailActivity);
                    }else{
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.store_detail_layout),
                            "" + commonResult?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    val commonResult = response.body()
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.store_detail_layout),
                        "" + commonResult?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<StoreContentBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE;
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.store_detail_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

    }

    /**
     * Same flow as the video request, but with the content type "PDF". The result goes into
     * Links.Store_pdf_Content_list and pdf_rv.
     */
    private fun api_calling_for_get_store_detail_pdf(){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE;
        val sharedPreference = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val AUTHID = sharedPreference.getString("Auth_ID","")
        val AUTHTOKEN = sharedPreference.getString("Auth_Token","")
        val USERTYPE = sharedPreference.getString("User_Type","")
        val INSID = sharedPreference.getString("Ins_id","")
        val call = ServiceCall.callGetCourseContent(
            this,
            AUTHID,
            AUTHTOKEN,
            USERTYPE,
            INSID,
            "PDF",
            course_id,
        )
        call.enqueue(object : Callback<StoreContentBaseResponse> {
            override fun onResponse(call: Call<StoreContentBaseResponse>, response: Response<StoreContentBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE;
                if (response.isSuccessful) {
                    val commonResult = response.body()
                    Links.Store_pdf_Content_list.clear();
                    if (commonResult?.success?.toInt() == 1){
                        Links.Store_pdf_Content_list=response.body()!!.courseContentData;
                        findViewById<RecyclerView>(R.id.pdf_rv).adapter= StorePDFItemAdapter(Is_purchase,Amount,course_id,""+USERTYPE,Links.Store_pdf_Content_list,this@StoreDetailActivity);
                    }else{
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.store_detail_layout),
                            "" + commonResult?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                } else {
                    val commonResult = response.body()
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.store_detail_layout),
                        "" + commonResult?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<StoreContentBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE;
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.store_detail_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

    }

    /**
     * Tests come from their own endpoint without a content type. Unlike the other two lists, the
     * adapter also receives the auth id.
     */
    private fun api_calling_for_get_store_test(){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE;
        val sharedPreference = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val AUTHID = sharedPreference.getString("Auth_ID","")
        val AUTHTOKEN = sharedPreference.getString("Auth_Token","")
        val USERTYPE = sharedPreference.getString("User_Type","")
        val INSID = sharedPreference.getString("Ins_id","")
        val call = ServiceCall.callGetStoreTest(
            this,
            AUTHID,
            AUTHTOKEN,
            USERTYPE,
            INSID,
            course_id,
        )
        call.enqueue(object : Callback<StoreTestBaseResponse> {
            override fun onResponse(call: Call<StoreTestBaseResponse>, response: Response<StoreTestBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE;
                if (response.isSuccessful) {
                    val commonResult = response.body()
                    Links.Store_Test_list.clear();
                    if (commonResult?.success?.toInt() == 1){
                        Links.Store_Test_list=response.body()!!.testListData;
                        // testListData replaces Links.Store_Test_list only when success is 1.
                        // Otherwise the list stays cleared and the old adapter stays attached.
                        findViewById<RecyclerView>(R.id.test_rv).adapter= StoreTestsItemAdapter(Is_purchase,Amount,course_id,""+AUTHID,""+USERTYPE,Links.Store_Test_list,this@StoreDetailActivity);
                    }else{
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.store_detail_layout),
                            "" + commonResult?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                } else {
                    val commonResult = response.body()
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.store_detail_layout),
                        "" + commonResult?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<StoreTestBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE;
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.store_detail_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

    }



    /**
     * Writes the whole rupee value back into Links.payment_amount, so the subscription call
     * reports "499" rather than "499.00". Checkout takes the amount in paise, so 499 rupees
     * becomes 49900. Any exception while building the options or opening Checkout is only logged,
     * and the user sees nothing.
     */
    fun startPayment(plan_amount: Int, course_id: String) {
        Links.payment_amount=plan_amount.toString();
        // amount in paise
        val amount: Int = plan_amount* 100
        /* *
         * Instantiate Checkout
         */
        val checkout = Checkout()
        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID")
        checkout.setImage(R.drawable.app_logo);
        val activity = this@StoreDetailActivity
        try {
            val sharedPreference =
                getSharedPreferences("School App", Context.MODE_PRIVATE)
            // The contact and email fields are optional prefill values. A missing preference
            // becomes the text "null" through the ""+ concatenation below.
            val ContactNumber = sharedPreference.getString("ContactNumber", "")
            val Email = sharedPreference.getString("Email", "")
            val Org_id = sharedPreference.getString("Ins_id", "")
            val options = JSONObject()
            options.put(
                "name",
                "" + resources.getString(R.string.app_name)
            )
            // The institution id from preferences is placed in the payment description shown by
            // Checkout.
            options.put("description", "Instituted ID : " + Org_id)
            options.put("image", "2131230818")
            options.put("order_id", "")
            options.put("theme.color", "#3399cc")
            options.put("currency", "INR")
            // amount is an Int in paise, calculated above. The currency is fixed to INR.
            options.put("amount", amount)
            options.put("prefill.email", "" + Email)
            options.put("prefill.contact", "" + ContactNumber)
            // Checkout reports its result back through the PaymentResultListener methods this
            // activity implements.
            checkout.open(activity, options)
        } catch (e: Exception) {
            Log.e("StorePayment", "Error in starting Razorpay Checkout", e)
        }
    }

    /**
     * Razorpay's success callback for the payment started in startPayment. The payment id is sent
     * as the transaction id, and a null id becomes the text "null".
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        Log.e("StorePayment", "Sucess " + razorpayPaymentID)
        api_calling_for_add_store_subscription(""+razorpayPaymentID);
    }

    /**
     * A failed or cancelled payment is only logged. No message is shown, and no server call is
     * made.
     */
    override fun onPaymentError(code: Int, response: String?) {
        Log.e("StorePayment", "Error  " + response +" "+ code)
    }

    /**
     * Reports the completed purchase with the course id, the amount in Links.payment_amount and
     * the transaction id. Both a success and a failure response show only the server message.
     * Is_purchase and the buy button are left as they were.
     */
    private fun  api_calling_for_add_store_subscription(transaction_id:String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE;
        val sharedPreference = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val AUTHID = sharedPreference.getString("Auth_ID","")
        val AUTHTOKEN = sharedPreference.getString("Auth_Token","")
        val USERTYPE = sharedPreference.getString("User_Type","")
        val INSID = sharedPreference.getString("Ins_id","")
        val call = ServiceCall.callAddStoreSubscription(
            this,
            AUTHID,
            AUTHTOKEN,
            USERTYPE,
            INSID,
            course_id,
            Links.payment_amount,
            transaction_id,
        )
        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE;
                if (response.isSuccessful) {
                    val commonResult = response.body()
                    if (commonResult?.success?.toInt() == 1){
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.store_detail_layout),
                            "" + commonResult?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }else{
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.store_detail_layout),
                            "" + commonResult?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    val commonResult = response.body()
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.store_detail_layout),
                        "" + commonResult?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // The payment has already gone through by the time this runs. A failure here only
            // shows the error text.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE;
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.store_detail_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

    }


    /**
     * Refreshes the three content lists but not the course detail. On first launch onResume runs
     * right after onCreate, so these three requests go out twice.
     */
    override fun onResume() {
            super.onResume()
            api_calling_for_get_store_detail()
            api_calling_for_get_store_detail_pdf();
            api_calling_for_get_store_test()
    }
}
