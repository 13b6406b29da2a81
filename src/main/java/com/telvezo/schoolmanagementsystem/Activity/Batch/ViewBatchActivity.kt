/*
 * Shows one batch chosen from the shared Links.batch_list, lets the user switch between overview,
 * free material and content panels, and opens the feature tiles only when the batch counts as
 * purchased. onCreate runs init, set_data, click_fun and click_on_button in that order. init
 * resolves the batch index and starts three material requests, set_data fills the views and sets
 * Links.selected_batch_is_purchase, and the two click methods attach listeners that read that flag
 * when tapped. Buying goes through Razorpay Checkout: startPayment stores the amount and batch id,
 * and onPaymentSuccess sends them with the payment ID to the subscription API. The three material
 * lists are fetched again in every onResume.
 */
package com.telvezo.schoolmanagementsystem.Activity.Batch

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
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
import com.cymevia.logisticbookingapp.Adpater.DemoMaterialItemAdapter
import com.cymevia.logisticbookingapp.Adpater.DemoPDFMaterialItemAdapter
import com.cymevia.logisticbookingapp.Adpater.DemoVideoMaterialItemAdapter
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.telvezo.schoolmanagementsystem.Activity.Announcement.AnnouncemnetLsitActivity
import com.telvezo.schoolmanagementsystem.Activity.Book.BookListActivity
import com.telvezo.schoolmanagementsystem.Activity.DailyQuiz.DailyQuizActivity
import com.telvezo.schoolmanagementsystem.Activity.DoubtSession.DoubtSessionActivity
import com.telvezo.schoolmanagementsystem.Activity.Gallery.GalleryActivity
import com.telvezo.schoolmanagementsystem.Activity.HomeWork.HomeWorkListActivity
import com.telvezo.schoolmanagementsystem.Activity.Live.GetLiveClassActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.SubjectActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.TestListActivity
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.DemoStudyMaterial.MaterialListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements PaymentResultListener so Razorpay Checkout reports the outcome of the payment opened
 * in startPayment back to this activity through onPaymentSuccess and onPaymentError.
 */
class ViewBatchActivity : AppCompatActivity(), PaymentResultListener {

    /**
     * Index into Links.batch_list, parsed from the "Position" extra in init; every read of the
     * batch in set_data and in the buy button goes through it.
     */
    var selected_pos = 0
    /**
     * Selected panel for set_tab_data: 0 is the overview, 1 the free material and 2 the content;
     * any other value also shows the content panel.
     */
    var click = 0
    /**
     * Batch id sent with the three material list requests and with the delete request.
     */
    var selected_batch_id = ""
    /**
     * Batch id captured by startPayment and sent later by the subscription call, so a payment
     * result is recorded against the batch that was being paid for.
     */
    var Batch_id = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        // Dark status bar icons.
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The light-status-bar flag replaces any other system UI flags on the decor view, because
        // it is assigned rather than OR-ed in.
        decorView.systemUiVisibility = uiOptions

        //custom activity transition
        val slide_in_right = R.anim.slide_in_right
        val slide_out_left = R.anim.slide_out_left
        // Called before setContentView so the slide animation applies to the start of this
        // activity.
        overridePendingTransition(
            slide_in_right, slide_out_left
        )
        setContentView(R.layout.activity_view_batch)
        // Order matters: init sets selected_pos, which set_data needs, and set_data sets the
        // purchase flag that the listeners from click_on_button read when tapped.
        init()
        set_data()
        click_fun()
        click_on_button()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // The "Position" extra must be a decimal string inside the bounds of Links.batch_list.
        // Concatenating with an empty string turns a missing extra into the text "null", which
        // toInt rejects with NumberFormatException, and an out-of-range index fails on the get
        // below.
        selected_pos = ("" + intent.getStringExtra("Position")).toInt()
        selected_batch_id = Links.batch_list.get(selected_pos).getBatchId()
        // click starts at 0 so set_tab_data opens on the overview panel each time the activity is
        // created.
        click = 0
        set_tab_data()

        // Each material list gets its own vertical LinearLayoutManager; a RecyclerView without one
        // lays out nothing, so these are set before the adapters arrive from the request
        // callbacks.
        val all_rv = findViewById<RecyclerView>(R.id.all_material_rv)
        all_rv.layoutManager = LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL,
                false)
        val pdf_rv = findViewById<RecyclerView>(R.id.pdf_material_rv)
        pdf_rv.layoutManager = LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL,
                false)
        val video_rv = findViewById<RecyclerView>(R.id.video_material_rv)
        video_rv.layoutManager = LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL,
                false)

        // Tabs are added here, before click_fun registers its listener. TabLayout selects the
        // first added tab on its own, so that selection changes no RecyclerView visibility, and
        // the layout's initial visibilities stay in effect until the user taps a tab.
        setupViewPager()
        // The three requests go to the same endpoint with different type filters ("all", "video
        // link", "file") and run in parallel; each callback fills its own shared list and
        // RecyclerView independently.
        api_calling_for_study_material_list()
        api_calling_for_study_video_list()
        api_calling_for_study_pdf_list()
    }

    private fun set_data() {
        // All batch fields are read from Links.batch_list at selected_pos; the "" + prefix turns
        // each value into a String for the TextView.
        findViewById<TextView>(R.id.tvTitle).text = "" + Links.batch_list[selected_pos].getBatchName()
        findViewById<TextView>(R.id.batch_duration_txt).text = "" + Links.batch_list[selected_pos].getBatchExpiredTime()

        // Batch type is compared with the exact string "Free"; any other value, including a
        // different case, takes the paid path, which shows the free material tab.
        if (Links.batch_list[selected_pos].getBatchType() == "Free") {
            findViewById<TextView>(R.id.batch_title).text = "" + Links.batch_list[selected_pos].getBatchType()
            findViewById<TextView>(R.id.batch_content_txt).text = "" + resources.getString(R.string.lbl_contents)
            findViewById<RelativeLayout>(R.id.free_material_rel).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.batch_title).text = "" + Links.batch_list[selected_pos].getBatchName()
            findViewById<TextView>(R.id.batch_content_txt).text = "" + resources.getString(R.string.lbl_paid_contents)
            findViewById<RelativeLayout>(R.id.free_material_rel).visibility = View.VISIBLE
        }
        // The description view is only made visible here and never hidden, so an empty description
        // leaves it at whatever visibility the layout declares.
        if (Links.batch_list[selected_pos].getmBatchDescription().isNotEmpty()) {
            findViewById<TextView>(R.id.batch_description).visibility = View.VISIBLE
            findViewById<TextView>(R.id.batch_description).text = "" + Links.batch_list[selected_pos].getmBatchDescription()
        }

        // The buy button shows the offer price, while its click handler falls back to the regular
        // price when the offer price text is empty.
        findViewById<TextView>(R.id.batch_price).text = "₹ " + Links.batch_list[selected_pos].getBatchPrice() + " /-"
        findViewById<TextView>(R.id.batch_offer_price).text = "₹ " + Links.batch_list[selected_pos].getBatchOfferPrice() + " /-"
        findViewById<Button>(R.id.btn_batch_submit).text = "Buy Now for ₹ " + Links.batch_list[selected_pos].getBatchOfferPrice() + " /-"

        // Glide loads the banner asynchronously with the application context, so the request is
        // not bound to this activity's lifecycle; defaul_bg is shown until the image arrives.
        Glide.with(getApplicationContext())
                .load("" + Links.batch_list[selected_pos].getBannerImage())
                .placeholder(resources.getDrawable(R.drawable.defaul_bg))
                .into(findViewById<ImageView>(R.id.batch_img_icon))

        // Stored globally so the buy button can pass the same id to startPayment.
        Links.selected_batch_id = Links.batch_list[selected_pos].getBatchId()

        // Session values come from the "School App" preferences; an absent User_Type reads as ""
        // and takes the else branch.
        val prefrence_data = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        // With User_Type "4" the add button is hidden and the purchase flag follows the batch:
        // free batches count as purchased and hide the buy button, and paid batches show it only
        // while not purchased. Every other user type sees the add button, never the buy button,
        // and is treated as purchased, so every tile in click_on_button opens.
        if (prefrence_data.getString("User_Type", "") == "4") {
            findViewById<FloatingActionButton>(R.id.add_detail_fab).visibility = View.GONE
            Links.selected_batch_is_purchase = Links.batch_list[selected_pos].getmIsPurchased()
            if (Links.batch_list[selected_pos].getBatchType() == "Free") {
                findViewById<Button>(R.id.btn_batch_submit).visibility = View.GONE
                Links.selected_batch_is_purchase = true
            } else {
                if (Links.selected_batch_is_purchase) {
                    findViewById<Button>(R.id.btn_batch_submit).visibility = View.GONE
                } else {
                    findViewById<Button>(R.id.btn_batch_submit).visibility = View.VISIBLE
                }
            }
        } else {
            findViewById<FloatingActionButton>(R.id.add_detail_fab).visibility = View.VISIBLE
            Links.selected_batch_is_purchase = true
            findViewById<Button>(R.id.btn_batch_submit).visibility = View.GONE
        }
    }


    private fun set_tab_data() {
        // Each branch sets all six views, three indicator and layout pairs, so exactly one pair is
        // visible no matter what was shown before.
        if (click == 0) {
            findViewById<View>(R.id.overview_view).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.overview_layout).visibility = View.VISIBLE

            findViewById<View>(R.id.free_material_view).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.material_layout).visibility = View.GONE

            findViewById<View>(R.id.batch_content_view).visibility = View.GONE
            findViewById<LinearLayout>(R.id.content_layout).visibility = View.GONE

        } else if (click == 1) {
            findViewById<View>(R.id.overview_view).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.overview_layout).visibility = View.GONE

            findViewById<View>(R.id.free_material_view).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.material_layout).visibility = View.VISIBLE

            findViewById<View>(R.id.batch_content_view).visibility = View.GONE
            findViewById<LinearLayout>(R.id.content_layout).visibility = View.GONE

        } else {
            findViewById<View>(R.id.overview_view).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.overview_layout).visibility = View.GONE

            findViewById<View>(R.id.free_material_view).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.material_layout).visibility = View.GONE

            findViewById<View>(R.id.batch_content_view).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.content_layout).visibility = View.VISIBLE
        }

    }


    private fun click_fun() {

        // The back arrow only finishes; no result is returned to the caller.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // The three header tabs only change click and redraw through set_tab_data; no data is
        // fetched again.
        findViewById<RelativeLayout>(R.id.batch_overview_rel).setOnClickListener {
            click = 0
            set_tab_data()
        }

        findViewById<RelativeLayout>(R.id.batch_content_rel).setOnClickListener {
            click = 2
            set_tab_data()
        }

        findViewById<RelativeLayout>(R.id.free_material_rel).setOnClickListener {
            click = 1
            set_tab_data()
        }

        // Opens FreeStudyMaterialActivity with fixed string extras: position "0", type "0" and
        // is_edit "no". The lists here are fetched again in onResume when the user comes back.
        findViewById<FloatingActionButton>(R.id.add_detail_fab).setOnClickListener {
            var intent = Intent(this@ViewBatchActivity, FreeStudyMaterialActivity::class.java)
            intent.putExtra("position", "0")
            intent.putExtra("type", "0")
            intent.putExtra("is_edit", "no")
            startActivity(intent)
        }


        findViewById<TabLayout>(R.id.material_tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions follow the order in which setupViewPager adds tabs: 0 is All, 1 is
                // Videos, and anything else is Notes, which shows the PDF list.
                if (tab.position == 0) {
                    findViewById<RecyclerView>(R.id.all_material_rv).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.video_material_rv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.pdf_material_rv).visibility = View.GONE
                } else if (tab.position == 1) {
                    findViewById<RecyclerView>(R.id.all_material_rv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.video_material_rv).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.pdf_material_rv).visibility = View.GONE
                } else {
                    findViewById<RecyclerView>(R.id.all_material_rv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.video_material_rv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.pdf_material_rv).visibility = View.VISIBLE
                }
            }
        })

        // The amount is the offer price text, or the regular price when that text is empty, parsed
        // with toInt. An offer price of "" with a price of 499 gives 499; a value with a decimal
        // point or other non-digit characters makes toInt throw NumberFormatException.
        findViewById<Button>(R.id.btn_batch_submit).setOnClickListener {
            startPayment(
                Links.batch_list[selected_pos].getBatchOfferPrice().toString()
                    .ifEmpty { "" + Links.batch_list[selected_pos].getBatchPrice() }.toInt(),
                Links.selected_batch_id
            )
        }
    }

    private fun click_on_button() {
        // Every feature tile below follows the same rule: it opens its screen when
        // Links.selected_batch_is_purchase is true and otherwise shows a purchase prompt on
        // main_layout. The flag is read at tap time, so it reflects the value set_data last
        // stored.
        findViewById<RelativeLayout>(R.id.test_rel).setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                val intent = Intent(this@ViewBatchActivity, TestListActivity::class.java)
                startActivity(intent)
            } else {
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "Please purchase this batch", Snackbar.LENGTH_LONG).show()
            }

        }

        findViewById<RelativeLayout>(R.id.batch_study_material_rel).setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                val intent = Intent(this@ViewBatchActivity, SubjectActivity::class.java)
                startActivity(intent)
            } else {
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "Please purchase this batch", Snackbar.LENGTH_LONG).show()
            }
        }

        findViewById<RelativeLayout>(R.id.batch_live_class_rel).setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                val intent = Intent(this@ViewBatchActivity, GetLiveClassActivity::class.java)
                startActivity(intent)
            } else {
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "Please purchase this batch", Snackbar.LENGTH_LONG).show()
            }
        }

        findViewById<RelativeLayout>(R.id.batch_daily_quiz_rel).setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                val intent = Intent(this@ViewBatchActivity, DailyQuizActivity::class.java)
                startActivity(intent)
            } else {
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "Please purchase this batch", Snackbar.LENGTH_LONG).show()
            }
        }


        findViewById<RelativeLayout>(R.id.batch_home_work_rel).setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                val intent = Intent(this@ViewBatchActivity, HomeWorkListActivity::class.java)
                startActivity(intent)
            } else {
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "Please purchase this batch", Snackbar.LENGTH_LONG).show()
            }
        }


        findViewById<RelativeLayout>(R.id.batch_doubt_session_rel).setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                val intent = Intent(this@ViewBatchActivity, DoubtSessionActivity::class.java)
                startActivity(intent)
            } else {
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "Please purchase this batch", Snackbar.LENGTH_LONG).show()
            }
        }

        findViewById<RelativeLayout>(R.id.batch_announcement_rel).setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                val intent = Intent(this@ViewBatchActivity, AnnouncemnetLsitActivity::class.java)
                startActivity(intent)
            } else {
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "Please purchase this batch", Snackbar.LENGTH_LONG).show()
            }
        }

        findViewById<RelativeLayout>(R.id.batch_book_rel).setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                val intent = Intent(this@ViewBatchActivity, BookListActivity::class.java)
                startActivity(intent)
            } else {
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "Please purchase this batch", Snackbar.LENGTH_LONG).show()
            }
        }

        findViewById<RelativeLayout>(R.id.batch_gallery_rel).setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                val intent = Intent(this@ViewBatchActivity, GalleryActivity::class.java)
                startActivity(intent)
            } else {
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "Please purchase this batch", Snackbar.LENGTH_LONG).show()
            }
        }

        // Rate and share are not gated by the purchase flag.
        findViewById<RelativeLayout>(R.id.batch_rate_us_rel).setOnClickListener {
            rate_app()
        }

        findViewById<RelativeLayout>(R.id.batch_share_app_rel).setOnClickListener {
            share_app()
        }
    }


    private fun share_app() {
        try {
            // Sends plain text through the system chooser; the store link uses a fixed application
            // id rather than packageName, unlike rate_app.
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_SUBJECT, "" + resources.getString(R.string.app_name))
            var shareMessage = "\nLet me recommend you this application\n\n"
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.telvezo.schoolmanagementsystem" + "\n\n"

            share.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(share, "choose one"))
        } catch (e: Exception) {
            // Any failure while building or starting the chooser is only logged, and the user sees
            // nothing.
            Log.e("error", "" + e.toString())
        }
    }

    private fun rate_app() {
        // The store app is tried first through the market scheme.
        val uri = Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task instead of inside this one.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // If no app handles the market URI, the same details page opens in an app that handles
            // http view intents; if there is none, this second startActivity is not caught.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)))
        }
    }


    /**
     * razor pay payment gate way
     * */

    fun startPayment(plan_amount: Int, batch_id: String) {

        // Amount and batch id are kept in fields because Razorpay returns only a payment ID to
        // onPaymentSuccess, and the subscription call reads them from here. Links.payment_amount
        // holds whole rupees as text.
        Links.payment_amount = plan_amount.toString()
        Batch_id = batch_id
        // Checkout takes the amount in the currency's smallest unit, so rupees are scaled to
        // paise: 499 becomes 49900.
        val amount = plan_amount * 100
        val activity: Activity = this
        val co = Checkout()
        val pref = activity.getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Missing preferences read as empty strings, so the prefill fields may be blank.
        val ContactNumber = pref.getString("ContactNumber", "")
        val Email = pref.getString("Email", "")
        val ins_id = pref.getString("Ins_id", "")
        co.setKeyID("YOUR_RAZORPAY_KEY_ID")

        co.setImage(R.drawable.app_logo)

        // Building the JSON options or opening Checkout may throw; errors are only logged, and no
        // payment screen appears.
        try {
            val options = JSONObject()
            options.put("name", "" + resources.getString(R.string.app_name))
            options.put("description", "Instituted ID : $ins_id")
            options.put("image", "" + R.drawable.app_logo)
            options.put("order_id", "")
            // Dotted keys such as theme.color and prefill.email are put as flat keys in the single
            // JSONObject.
            options.put("theme.color", "#3399cc")
            options.put("currency", "INR")
            options.put("amount", amount)
            options.put("prefill.email", "" + Email)
            options.put("prefill.contact", "" + ContactNumber)
            co.open(activity, options)
        } catch (e: Exception) {
            Log.e("Naimeee", "Error in starting Razorpay Checkout", e)
        }
    }


    /**
     * razor pay payment call backs  override method
     * */
    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        // A null payment ID becomes the text "null" through the concatenation on the next line
        // before it reaches the API.
        Log.e("Naimeee", "Sucess " + razorpayPaymentID)
        api_calling_for_student_subscription("" + razorpayPaymentID)
    }

    override fun onPaymentError(code: Int, response: String?) {
        // Failures and cancellations are only logged; nothing is shown to the user and no API call
        // is made.
        Log.e("Naimeee", "Error  " + response + " " + code)
    }

    /**
     * Student Subscription Update API Call
     * **/

    private fun api_calling_for_student_subscription(payment_id: String) {
        // Sends Batch_id and Links.payment_amount from the last startPayment, so this call has to
        // follow startPayment in the same activity instance.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val prefrence_data = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val call = ServiceCall.callStudentSubscription(
                this, prefrence_data.getString("Auth_ID", ""),
                prefrence_data.getString("Auth_Token", ""),
                prefrence_data.getString("User_Type", ""),
                prefrence_data.getString("Ins_id", ""),
                Batch_id, Links.payment_amount, payment_id)
        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    // Success needs an HTTP 2xx response and a body whose success field converts
                    // to 1; a null body or field makes the comparison false, and the message
                    // branch runs instead.
                    if (response.body()?.success?.toInt() == 1) {
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        // The finish is delayed by two seconds so the success message stays on
                        // screen before the activity closes.
                        withDelay(2000) {
                            finish()
                        }
                    } else {
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Handler() without arguments binds to the calling thread's Looper. The caller here is a
     * Retrofit callback on the main thread, so block runs there after delay milliseconds, 1000 by
     * default.
     */
    fun withDelay(delay: Long = 1000L, block: () -> Unit) {
        Handler().postDelayed({
            block()
        }, delay)
    }


    /**
     * api calling for all material
     * */

    private fun api_calling_for_study_material_list() {
        // Shows the loading overlay; the response and failure callbacks both hide it.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val prefrence_data = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val call = ServiceCall.callGetDemoStudyMaterial(
                this, prefrence_data.getString("Auth_ID", ""),
                prefrence_data.getString("Auth_Token", ""),
                prefrence_data.getString("User_Type", ""),
                prefrence_data.getString("Ins_id", ""),
                selected_batch_id, "all")
        call.enqueue(object : Callback<MaterialListBaseResponse> {
            override fun onResponse(call: Call<MaterialListBaseResponse>, response: Response<MaterialListBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                // The shared list is cleared and an adapter is bound to it before the body is
                // checked, so a failed or empty response leaves the all-materials list showing
                // nothing rather than stale items.
                Links.Batch_Material_list.clear()

                //set data into adapter
                findViewById<RecyclerView>(R.id.all_material_rv).adapter = DemoMaterialItemAdapter(
                        prefrence_data.getString("User_Type", ""),
                        Links.Batch_Material_list,
                        this@ViewBatchActivity
                )


                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {


                        // On success the Links list is replaced by the response's list object, not
                        // copied, and a new adapter is bound to it; the next clear at the top of
                        // this callback empties that same object.
                        if (response.body()!!.studyMaterialList != null) {
                            //set data into adapter
                            Links.Batch_Material_list = response.body()!!.studyMaterialList


                            findViewById<RecyclerView>(R.id.all_material_rv).adapter = DemoMaterialItemAdapter(
                                    prefrence_data.getString("User_Type", ""),
                                    Links.Batch_Material_list,
                                    this@ViewBatchActivity
                            )
                        }

                    } else {
                        // The server's message is shown when the success field is not 1.
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<MaterialListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()
            }

        })
    }

    /**
     * api calling for Video material
     * */

    private fun api_calling_for_study_video_list() {
        // Same flow as the all-materials request, but with type "video link", filling
        // Links.Batch_Video_Material_list and video_material_rv.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val prefrence_data = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val call = ServiceCall.callGetDemoStudyMaterial(
                this, prefrence_data.getString("Auth_ID", ""),
                prefrence_data.getString("Auth_Token", ""),
                prefrence_data.getString("User_Type", ""),
                prefrence_data.getString("Ins_id", ""),
                selected_batch_id, "video link")
        call.enqueue(object : Callback<MaterialListBaseResponse> {
            override fun onResponse(call: Call<MaterialListBaseResponse>, response: Response<MaterialListBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                // Cleared and bound empty first, so a failed request leaves the video list showing
                // nothing.
                Links.Batch_Video_Material_list.clear()

                //set data into adapter
                findViewById<RecyclerView>(R.id.video_material_rv).adapter = DemoVideoMaterialItemAdapter(
                        prefrence_data.getString("User_Type", ""),
                        Links.Batch_Video_Material_list,
                        this@ViewBatchActivity
                )


                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {


                        // The response list replaces the shared video list by reference, and the
                        // new adapter is built on it.
                        if (response.body()!!.studyMaterialList != null) {
                            //set data into adapter
                            Links.Batch_Video_Material_list = response.body()!!.studyMaterialList


                            findViewById<RecyclerView>(R.id.video_material_rv).adapter = DemoVideoMaterialItemAdapter(
                                    prefrence_data.getString("User_Type", ""),
                                    Links.Batch_Video_Material_list,
                                    this@ViewBatchActivity
                            )
                        }

                    } else {
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<MaterialListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()
            }

        })

    }

    /**
     * api calling for pdf material
     * */

    private fun api_calling_for_study_pdf_list() {
        // Same flow as the all-materials request, but with type "file", filling
        // Links.Batch_Pdf_Material_list and pdf_material_rv, which the Notes tab shows.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val prefrence_data = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val call = ServiceCall.callGetDemoStudyMaterial(
                this, prefrence_data.getString("Auth_ID", ""),
                prefrence_data.getString("Auth_Token", ""),
                prefrence_data.getString("User_Type", ""),
                prefrence_data.getString("Ins_id", ""),
                selected_batch_id, "file")
        call.enqueue(object : Callback<MaterialListBaseResponse> {
            override fun onResponse(call: Call<MaterialListBaseResponse>, response: Response<MaterialListBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                // Cleared and bound empty first, so a failed request leaves the notes list showing
                // nothing.
                Links.Batch_Pdf_Material_list.clear()

                //set data into adapter
                findViewById<RecyclerView>(R.id.pdf_material_rv).adapter = DemoPDFMaterialItemAdapter(
                        prefrence_data.getString("User_Type", ""),
                        Links.Batch_Pdf_Material_list,
                        this@ViewBatchActivity
                )


                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {


                        // The response list replaces the shared PDF list by reference, and the new
                        // adapter is built on it.
                        if (response.body()!!.studyMaterialList != null) {
                            //set data into adapter
                            Links.Batch_Pdf_Material_list = response.body()!!.studyMaterialList


                            findViewById<RecyclerView>(R.id.pdf_material_rv).adapter = DemoPDFMaterialItemAdapter(
                                    prefrence_data.getString("User_Type", ""),
                                    Links.Batch_Pdf_Material_list,
                                    this@ViewBatchActivity
                            )
                        }

                    } else {
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<MaterialListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Delete Demo material
     * based on material id
     * call delete API
     * */

    fun api_calling_for_delete_study_material(material_id: String = "") {
        // Public so code holding a reference to this activity can delete an item; material_id
        // defaults to "" and is sent unchanged. A successful delete only shows the server message,
        // and the lists stay as they are until the material requests run again, as in onResume.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val prefrence_data = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val call = ServiceCall.callDeleteDemoStudyMaterial(
                this, prefrence_data.getString("Auth_ID", ""),
                prefrence_data.getString("Auth_Token", ""),
                prefrence_data.getString("User_Type", ""),
                prefrence_data.getString("Ins_id", ""),
                selected_batch_id, material_id)
        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {


                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()

                    } else {
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun setupViewPager() {
        // The order of the tabs here sets the positions that the listener in click_fun maps to
        // lists: All is 0, Videos is 1 and Notes is 2.
        val tabLayout = findViewById<TabLayout>(R.id.material_tab_layout)
        tabLayout.addTab(tabLayout.newTab().setText("All"));
        tabLayout.addTab(tabLayout.newTab().setText("Videos"));
        tabLayout.addTab(tabLayout.newTab().setText("Notes"));
        // GRAVITY_FILL spreads the three tabs across the full width of the bar.
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
    }


    /**
     * Override Methods
     * */

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return to this screen, so materials added in
        // FreeStudyMaterialActivity or removed through the delete call appear in the lists.
        api_calling_for_study_material_list()
        api_calling_for_study_video_list()
        api_calling_for_study_pdf_list()
    }
}
