/*
 * Runs the student home screen: a banner carousel, a horizontal strip of batches, feature tiles, a
 * side drawer, and social links. Only the banners, batches and social links come from the server.
 * onCreate wires the views and then sends the banner, batch and about-us requests. Their callbacks
 * write into shared lists on Links and into this activity's link fields, which the views then
 * read. Most feature tiles check Links.selected_batch_is_purchase when tapped and open their
 * screen only for a bought batch. A purchase goes through Razorpay Checkout: startPayment saves
 * the batch and amount, and the success callback reports the payment to the server and reloads the
 * batch list.
 */
package com.telvezo.schoolmanagementsystem.Activity

import com.telvezo.schoolmanagementsystem.Activity.HomeTab.DownloadVideoActivity
import com.telvezo.schoolmanagementsystem.Activity.Store.StoreListActivity
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.BatchDashboardItemAdapter
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon
import com.telvezo.schoolmanagementsystem.Activity.Announcement.AnnouncemnetLsitActivity
import com.telvezo.schoolmanagementsystem.Activity.Batch.AllBatchListActivity
import com.telvezo.schoolmanagementsystem.Activity.Batch.NewBatchListActivity
import com.telvezo.schoolmanagementsystem.Activity.Book.BookListActivity
import com.telvezo.schoolmanagementsystem.Activity.Chat.SubadminListActivity
import com.telvezo.schoolmanagementsystem.Activity.DailyQuiz.DailyQuizActivity
import com.telvezo.schoolmanagementsystem.Activity.DoubtSession.DoubtSessionActivity
import com.telvezo.schoolmanagementsystem.Activity.Enquiry.AddEnquiryActivity
import com.telvezo.schoolmanagementsystem.Activity.Gallery.GalleryActivity
import com.telvezo.schoolmanagementsystem.Activity.GroupChat.SubAdminGActivity
import com.telvezo.schoolmanagementsystem.Activity.HomeWork.HomeWorkListActivity
import com.telvezo.schoolmanagementsystem.Activity.Live.GetLiveClassActivity
import com.telvezo.schoolmanagementsystem.Activity.Notification.NotificationActivity
import com.telvezo.schoolmanagementsystem.Activity.Settings.SettingsActivity
import com.telvezo.schoolmanagementsystem.Activity.Student.PaymentHitsoryActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.SubjectActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.TestListActivity
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.Banner.GetBannerBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.Settings
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import com.telvezo.schoolmanagementsystem.User.SignIn_Activity

import kotlinx.android.synthetic.main.student_drawer_layout.*

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements PaymentResultListener so that Razorpay Checkout, opened with this activity in
 * startPayment, reports the outcome through onPaymentSuccess and onPaymentError.
 */
class HomeStudentActivity : AppCompatActivity(), PaymentResultListener {
    /**
     * Index of the next banner page the auto-swipe runnable will show; it climbs from 0 and is
     * reset to 0 once it goes past the banner count.
     */
    var counter_banner: Int = 0
    /**
     * Time in milliseconds of the last back press made while the drawer was closed; it starts at
     * 0, so the first press can never exit.
     */
    var mBackPressed: Long = 0
    /**
     * Window in milliseconds within which a second back press closes the screen.
     */
    val TIME_INTERVAL: Int = 3000
    /**
     * Batch being bought, kept from startPayment until onPaymentSuccess needs it for the
     * subscription request.
     */
    var Batch_id: String = ""
    /**
     * Delay in milliseconds between banner page changes, also used before the first change after
     * the banners load.
     */
    var speedScroll: Long = 9000
    /**
     * Created on the main thread, so posted runnables run there and may touch views; onDestroy
     * clears its queue.
     */
    private val handler_banner = Handler()

    /**
     * The social and website addresses stay empty until the about-us reply fills them; the icon
     * listeners ignore taps while a link is empty.
     */
    var youtube_link: String = ""
    var fb_link: String = ""
    var website_link: String = ""
    var insta_link: String = ""

    /**
     * init runs before the click setup, but its requests are asynchronous, so every listener is in
     * place before any reply arrives; profile_detail reads cached login data and needs no network.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //dark icons on the status bar
        val w: Window = getWindow()
        w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Plays the slide-in-from-right entry animation for this screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        setContentView(R.layout.student_drawer_layout)

        init()
        profile_detail()

        set_drawer()
        click_fun()

        tab_click_fun()
    }

    /**
     * Fills the drawer header from the cached login record in the "School App" preferences;
     * onResume calls it again so stored changes show on return. Missing keys give empty strings,
     * and Glide shows the engineer icon as a placeholder while the photo loads.
     */
    private fun profile_detail() {
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        val FullName = pref.getString("FullName", "")
        val ContactNumber = pref.getString("ContactNumber", "")
        val Photo = pref.getString("Photo", "")

        tv_user_name.text = FullName + ""
        tv_user_mobile.text = ContactNumber + ""

        Glide.with(applicationContext).load("" + Photo)
            .placeholder(resources.getDrawable(R.drawable.ic_engineer))
            .into(profile_img)
    }

    /**
     * Sets up the batch strip and the pager, then starts the three home requests. Each request
     * shows the shared loading overlay and each reply hides it, so the overlay disappears as soon
     * as the first reply arrives.
     */
    private fun init() {
        // Setting layout managers for RecyclerView
        batch_dashboard_rv.setLayoutManager(
            GridLayoutManager(
                applicationContext,
                1,
                GridLayoutManager.HORIZONTAL,
                false
            )
        )

        // The listener only defers to the base behaviour; manual swipes do not update
        // counter_banner, so the timer carries on from its own count.
        viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        // The three calls run in parallel and may finish in any order; only the banner reply
        // starts the auto-swipe timer.
        api_calling_for_banner_list()
        api_calling_for_batch_list()
        api_calling_for_list_about_us()
    }

    /**
     * Wires the bottom tiles, the view-all link and the social icons; unlike the tiles in
     * click_fun, none of these check whether a batch is bought.
     */
    private fun tab_click_fun() {
        download_rel.setOnClickListener {
            startActivity(Intent(this, DownloadVideoActivity::class.java))
        }

        enquiry_rel.setOnClickListener {
            var add_enquiry_activity_intent = Intent(
                this@HomeStudentActivity,
                AddEnquiryActivity::class.java
            )
            startActivity(add_enquiry_activity_intent)
        }
        btn_notification.setOnClickListener {

            var notification_activity_intent = Intent(
                this@HomeStudentActivity,
                NotificationActivity::class.java
            )
            startActivity(notification_activity_intent)
        }
        chat_rel.setOnClickListener {
            var subadmin_activity_intent = Intent(
                this@HomeStudentActivity,
                SubadminListActivity::class.java
            )
            startActivity(subadmin_activity_intent)
        }
        store_rel.setOnClickListener {
            startActivity(Intent(this, StoreListActivity::class.java))
        }
        share_app_rel.setOnClickListener {
            share_app()
        }
        rate_us_rel.setOnClickListener {
            rate_app()
        }

        view_all.setOnClickListener {
            var batch_list_activity_intent = Intent(
                this@HomeStudentActivity,
                AllBatchListActivity::class.java
            )
            startActivity(batch_list_activity_intent)
        }

        // Opens the link with any app that handles a VIEW intent for it; when no app does,
        // startActivity throws and the tap is silently ignored.
        youtube_img.setOnClickListener {
            if (youtube_link.isNotEmpty()) {
                try {
                    var intent = Intent("android.intent.action.VIEW", Uri.parse(youtube_link))
                    startActivity(intent)
                } catch (e: Exception) {

                }
            }
        }

        // Same pattern as the YouTube icon, driven by fb_link.
        facebook_img.setOnClickListener {
            if (fb_link.isNotEmpty()) {
                try {
                    var intent = Intent("android.intent.action.VIEW", Uri.parse(fb_link))
                    startActivity(intent)
                } catch (e: Exception) {

                }
            }
        }

        // Same pattern, driven by website_link.
        website_img.setOnClickListener {
            if (website_link.isNotEmpty()) {
                try {
                    var intent = Intent("android.intent.action.VIEW", Uri.parse(website_link))
                    startActivity(intent)
                } catch (e: Exception) {

                }
            }
        }

        // Same pattern, driven by insta_link.
        insta_img.setOnClickListener {
            if (insta_link.isNotEmpty()) {
                try {
                    var intent = Intent("android.intent.action.VIEW", Uri.parse(insta_link))
                    startActivity(intent)
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Wires the menu button, the feature tiles and the drawer entries. Each guarded tile reads
     * Links.selected_batch_is_purchase at tap time, so a purchase made later in the session takes
     * effect without rebuilding listeners. When the flag is false, a snackbar asks the user to buy
     * the batch and nothing opens.
     */
    private fun click_fun() {
        btnMenu.setOnClickListener {
            drawerlayout.openDrawer(Gravity.START)
        }

        // The new-batch list opens without any purchase check.
        btn_new.setOnClickListener {
            var new_batch_list_activity_intent = Intent(
                this@HomeStudentActivity,
                NewBatchListActivity::class.java
            )
            startActivity(new_batch_list_activity_intent)
        }

        study_material_rel.setOnClickListener {
            // The drawer is closed before the next screen starts, so the home content is back in
            // place when the user returns.
            if (Links.selected_batch_is_purchase) {
                drawerlayout.closeDrawer(Gravity.START)
                var subject_activity_intent = Intent(
                    this@HomeStudentActivity,
                    SubjectActivity::class.java
                )
                startActivity(subject_activity_intent)
            } else {
                Snackbar.make(
                    main_layout,
                    "Please purchase this batch",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }

        live_class_rel.setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                drawerlayout.closeDrawer(Gravity.START)
                var live_class_activity_intent = Intent(
                    this@HomeStudentActivity,
                    GetLiveClassActivity::class.java
                )
                startActivity(live_class_activity_intent)
            } else {
                Snackbar.make(
                    main_layout,
                    "Please purchase this batch",
                    Snackbar.LENGTH_LONG
                ).show()
            }

        }

        test_rel.setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                drawerlayout.closeDrawer(Gravity.START)
                var test_activity_intent = Intent(
                    this@HomeStudentActivity,
                    TestListActivity::class.java
                )
                startActivity(test_activity_intent)
            } else {
                Snackbar.make(
                    main_layout,
                    "Please purchase this batch",
                    Snackbar.LENGTH_LONG
                ).show()
            }

        }

        home_work_rel.setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                drawerlayout.closeDrawer(Gravity.START)
                var home_work_activity_intent = Intent(
                    this@HomeStudentActivity,
                    HomeWorkListActivity::class.java
                )
                startActivity(home_work_activity_intent)
            } else {
                Snackbar.make(
                    main_layout,
                    "Please purchase this batch",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }

        attendance_rel.setOnClickListener {
            // Instead of opening a screen, this tile asks for confirmation; only the dialog's
            // positive button sends the attendance request.
            if (Links.selected_batch_is_purchase) {
                drawerlayout.closeDrawer(Gravity.START)
                attendance_app_dilogbox(resources.getString(R.string.hint_fill_today_attendance))
            } else {
                Snackbar.make(
                    main_layout,
                    "Please purchase this batch",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }

        doubt_session_rel.setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                drawerlayout.closeDrawer(Gravity.START)
                var doubt_session_activity_intent = Intent(
                    this@HomeStudentActivity,
                    DoubtSessionActivity::class.java
                )
                startActivity(doubt_session_activity_intent)
            } else {
                Snackbar.make(
                    main_layout,
                    "Please purchase this batch",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }

        //drawer
        transaction_history_li.setOnClickListener {
            // Drawer entries such as payment history and settings skip the purchase check.
            drawerlayout.closeDrawer(Gravity.START)
            var payment_hitsory_activity_intent = Intent(
                this@HomeStudentActivity,
                PaymentHitsoryActivity::class.java
            )
            startActivity(payment_hitsory_activity_intent)
        }

        settings_li.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            var settings_activity_intent = Intent(
                this@HomeStudentActivity,
                SettingsActivity::class.java
            )
            startActivity(settings_activity_intent)
        }

        gallery_rel.setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                drawerlayout.closeDrawer(Gravity.START)
                var gallery_activity_intent = Intent(
                    this@HomeStudentActivity,
                    GalleryActivity::class.java
                )
                startActivity(gallery_activity_intent)
            } else {
                Snackbar.make(
                    main_layout,
                    "Please purchase this batch",
                    Snackbar.LENGTH_LONG
                ).show()
            }

        }

        book_rel.setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                drawerlayout.closeDrawer(Gravity.START)
                var book_activity_intent = Intent(
                    this@HomeStudentActivity,
                    BookListActivity::class.java
                )
                startActivity(book_activity_intent)
            } else {
                Snackbar.make(
                    main_layout,
                    "Please purchase this batch",
                    Snackbar.LENGTH_LONG
                ).show()
            }

        }

        announcement_rel.setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                drawerlayout.closeDrawer(Gravity.START)
                var announcemnet_list_activity_acitivity_intent = Intent(
                    this@HomeStudentActivity,
                    AnnouncemnetLsitActivity::class.java
                )
                startActivity(announcemnet_list_activity_acitivity_intent)
            } else {
                Snackbar.make(
                    main_layout,
                    "Please purchase this batch",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }

        // Logout is not gated; the drawer closes before the session is wiped and this screen is
        // replaced.
        logout_li.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            logout()
        }
        daily_quiz_rel.setOnClickListener {
            if (Links.selected_batch_is_purchase) {
                drawerlayout.closeDrawer(Gravity.START)
                var daily_quiz_activity_intent = Intent(
                    this@HomeStudentActivity,
                    DailyQuizActivity::class.java
                )
                startActivity(daily_quiz_activity_intent)
            } else {
                Snackbar.make(
                    main_layout,
                    "Please purchase this batch",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }

        // Group chat opens without the purchase check.
        group_chat_rel.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            var group_chat_activity_intent = Intent(
                this@HomeStudentActivity,
                SubAdminGActivity::class.java
            )
            startActivity(group_chat_activity_intent)
        }
    }

    /**
     * Builds a toggle that serves only as a drawer listener. It is never attached to an action
     * bar, so its job here is the slide animation of the content and swapping the menu icon.
     */
    private fun set_drawer() {
        val drawerToggle = object : ActionBarDrawerToggle(
            this,
            drawerlayout,
            R.string.open,
            R.string.close
        ) {
            // Divides the slide offset, so the content shrinks by at most one tenth when the
            // drawer is fully open.
            private val scaleFactor = 10f

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // slideOffset runs from 0 (closed) to 1 (open). With a 300-pixel drawer at offset
                // 0.5, the content shifts 150 pixels right and scales to 1 - 0.5/10 = 0.95; fully
                // open, it shifts 300 pixels and scales to 0.9.
                val slideX = drawerView.width * slideOffset
                content.translationX = slideX
                content.scaleX = 1 - slideOffset / scaleFactor
                content.scaleY = 1 - slideOffset / scaleFactor
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                // The menu button shows a back arrow while the drawer is open and the drawer icon
                // once it is closed; its click still only opens the drawer.
                btnMenu.setImageResource(R.drawable.ic_drawer)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                btnMenu.setImageResource(R.drawable.ic_back_arrow)
            }
        }
        // With no scrim and no elevation, the drawer sits beside the shifted, shrunken content
        // rather than over a darkened page.
        drawerlayout.setScrimColor(Color.TRANSPARENT)
        drawerlayout.setDrawerElevation(0f)
        drawerlayout.addDrawerListener(drawerToggle)
    }

    /**
     * Overwrites the stored session values with empty strings and sets Is_Login to "False". commit
     * writes synchronously, so the sign-in screen started next already sees the cleared values.
     * finish before startActivity still works, because the activity is destroyed only after this
     * method returns.
     */
    private fun logout() {
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString("FullName", "")
        editor.putString("ContactNumber", "")
        editor.putString("Photo", "")
        editor.putString("Auth_ID", "")
        editor.putString("Auth_Token", "")
        editor.putString("Ins_id", "")
        editor.putString("User_Type", "")
        editor.putString("Is_Login", "False")
        editor.commit()

        finish()
        startActivity(Intent(this@HomeStudentActivity, SignIn_Activity::class.java))
    }

    //API calling and their work

    private fun api_calling_for_banner_list() {
        // Loads the banners and the app permission settings in one request, using the stored
        // session values; missing keys are sent as empty strings.
        loading_layout.visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = pref.getString("Auth_ID", "")
        val Auth_Token = pref.getString("Auth_Token", "")
        val Ins_id = pref.getString("Ins_id", "")
        val User_Type = pref.getString("User_Type", "")

        val student_card_call =
            ServiceCall.callGetBannerList(
                this@HomeStudentActivity, Auth_ID, Auth_Token, User_Type, Ins_id
            )
        student_card_call.enqueue(object : Callback<GetBannerBaseResponse> {
            override fun onResponse(
                call: Call<GetBannerBaseResponse>,
                response: Response<GetBannerBaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    val success = response.body()?.success
                    // The shared list is emptied on any successful HTTP reply before the success
                    // flag is checked, so a reply whose success is not 1 leaves the carousel data
                    // empty.
                    Links.banner_list.clear()
                    // Only a success value of exactly 1 counts; a missing flag falls into the
                    // error branch.
                    if (success != null && success.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        // The body is non-null here because success was just read from it.
                        val responce = response.body()!!
                        if (responce.bannerListData != null) {
                            // Replaces the list reference rather than copying it; a null banner
                            // list leaves the cleared list in place and gives an empty carousel.
                            Links.banner_list = responce.bannerListData
                        }
                        // A fresh adapter is made after the list is assigned, because getCount and
                        // instantiateItem read Links.banner_list directly.
                        val walkAdapter = WalkAdapter()
                        viewpager.adapter = walkAdapter
                        // Ties the dot indicator to the pager so the dots follow page changes.
                        viewpager.let { dots.setViewPager(it) }

                        // The permission data arrives with the banner reply, so screenshot
                        // settings refresh only when the banners load successfully.
                        store_data(responce.getmPermissionData())
                        // This is the only place the carousel timer is started.
                        auto_swipe_banner()
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout, "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<GetBannerBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                // Network and parsing failures show the throwable's message.
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Saves the server-controlled settings to preferences and mirrors the screenshot flag into
     * Links. Any screenshotMode other than "0", such as "1", is treated as allowed. When the data
     * or its screenshotMode is null, nothing is written, yet commit and Links.set_screenshot_data
     * still run with whatever value Links held before.
     */
    private fun store_data(mPermissionData: Settings?) {
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        val editor = pref.edit()
        if (mPermissionData != null && mPermissionData.screenshotMode != null) {
            // Prefixing an empty string turns a null value into the text "null".
            editor.putString("singleDeviceCheck", "" + mPermissionData.singleDeviceCheck)
            if (mPermissionData.screenshotMode.equals("0")) {
                editor.putString("screeshot_permission", "false")
                Links.screeshot_permission = false
            } else {
                editor.putString("screeshot_permission", "true")
                Links.screeshot_permission = true
            }

        }

        // commit writes synchronously, so the stored values are in place before
        // Links.set_screenshot_data is called with this activity.
        editor.commit()
        Links.set_screenshot_data(this@HomeStudentActivity)
    }

    private fun api_calling_for_batch_list() {
        // Loads the batches shown in the horizontal strip; it is also called after a successful
        // subscription so the strip reflects the purchase.
        loading_layout.visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = pref.getString("Auth_ID", "")
        val Auth_Token = pref.getString("Auth_Token", "")
        val Ins_id = pref.getString("Ins_id", "")
        val User_Type = pref.getString("User_Type", "")

        val batch_list_call =
            ServiceCall.callGetBatchList(
                this@HomeStudentActivity, Auth_ID, Auth_Token, User_Type, Ins_id
            )
        batch_list_call.enqueue(object : Callback<BatchListBaseResponse> {
            override fun onResponse(
                call: Call<BatchListBaseResponse>,
                response: Response<BatchListBaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    val success = response.body()?.success
                    // As with the banners, the shared batch list is cleared on any successful HTTP
                    // reply, even when success is not 1.
                    Links.batch_list.clear()
                    if (success != null && success.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        val responce = response.body()!!

                        if (responce.batchListData != null) {
                            Links.batch_list = responce.batchListData
                        }

                        // The adapter receives both the shared list and this activity.
                        batch_dashboard_rv.adapter =
                            BatchDashboardItemAdapter(Links.batch_list, this@HomeStudentActivity)
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout, "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BatchListBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }


    /**
     * Shares a plain-text recommendation through the system chooser, with the app name as subject
     * and a store link as body; any exception is only logged.
     */
    private fun share_app() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val shareBody = "" + resources.getString(R.string.app_name)
            val shareSub =
                "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.telvezo.schoolmanagementsystem\n\n"
            intent.putExtra(Intent.EXTRA_SUBJECT, shareBody)
            intent.putExtra(Intent.EXTRA_TEXT, shareSub)
            startActivity(Intent.createChooser(intent, "choose one"))
        } catch (e: java.lang.Exception) {
            Log.e("error", "" + e.toString())
        }
    }

    private fun rate_app() {
        // Tries the store app's market scheme first and falls back to the web store page when no
        // app can handle that scheme.
        val uri = Uri.parse("market://details?id=" + this@HomeStudentActivity.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store page out of the back stack; NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as its own task entry.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this@HomeStudentActivity.packageName)
                )
            )
        }
    }

    /**
     * Opens Razorpay Checkout for a batch purchase. It saves the amount in whole currency units in
     * Links.payment_amount and the batch in Batch_id, because onPaymentSuccess receives only a
     * payment id and needs both for the subscription request. Contact and email are prefilled from
     * preferences, and any error while building or opening the checkout is only logged.
     */
    fun startPayment(final_plan_amount: Int, batch_id: String) {
        Links.payment_amount = final_plan_amount.toString()
        Batch_id = batch_id

        // Razorpay expects the amount in the smallest currency unit
        val plan_amount = final_plan_amount * 100
        // For example, 499 becomes 49900 for the checkout, while Links.payment_amount keeps "499"
        // for the server call.
        val activity: Activity = this
        val co = Checkout()
        co.setKeyID("YOUR_RAZORPAY_KEY_ID")
        co.setImage(R.drawable.app_logo)
        try {
            val pref = getSharedPreferences("School App", MODE_PRIVATE)
            val ContactNumber = pref.getString("ContactNumber", "")
            val Email = pref.getString("Email", "")
            val Ins_id = pref.getString("Ins_id", "")
            // Dotted keys such as "theme.color" and "prefill.email" go into the options object as
            // flat keys.
            val options = JSONObject()
            options.put("name", "" + resources.getString(R.string.app_name))
            options.put("description", "Instituted ID : " + Ins_id)
            options.put("image", "2131230818")
            options.put("order_id", "")
            options.put("theme.color", "#3399cc");
            options.put("currency", "INR");
            options.put("amount", plan_amount);
            options.put("prefill.email", "" + Email)
            options.put("prefill.contact", "" + ContactNumber)
            co.open(activity, options)
        } catch (e: Exception) {
            Log.e("PaymentLog", "Error in starting Razorpay Checkout", e);
        }
    }

    /**
     * Razorpay calls this after a completed payment; it forwards the payment id, together with the
     * saved batch and amount, to the server. A null id becomes the text "null" through toString.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        Log.e("PaymentLog", "Sucess " + razorpayPaymentID)
        api_calling_for_student_subscription(razorpayPaymentID.toString())
    }


    /**
     * Payment errors are only logged; Batch_id and the amount stay set until the next startPayment
     * overwrites them.
     */
    override fun onPaymentError(code: Int, response: String?) {
        Log.e("PaymentLog", "Error  " + response + " " + code)
    }

    /**
     * Registers the purchase with the server using the values saved by startPayment. On success it
     * reloads the batch list so the strip reflects the new subscription. In every reply case it
     * shows the server message.
     */
    private fun api_calling_for_student_subscription(payment_id: String) {
        loading_layout.visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = pref.getString("Auth_ID", "")
        val Auth_Token = pref.getString("Auth_Token", "")
        val User_Type = pref.getString("User_Type", "")
        val Ins_id = pref.getString("Ins_id", "")

        val bars =
            ServiceCall.callStudentSubscription(
                this@HomeStudentActivity,
                Auth_ID, Auth_Token, User_Type, Ins_id,
                Batch_id, Links.payment_amount, payment_id
            )
        bars.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    val success = response.body()?.success
                    if (success != null && success.toInt() == 1) {
                        api_calling_for_batch_list()
                        Snackbar.make(
                            main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()
                    } else {
                        Snackbar.make(
                            main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Rereads the profile so values stored while another screen was in front show on return.
     */
    override fun onResume() {
        super.onResume()
        profile_detail()
    }

    /**
     * Drops pending carousel runnables so the loop stops touching the pager once the activity is
     * gone; without this, the handler would keep reposting every interval.
     */
    override fun onDestroy() {
        handler_banner.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Back first closes an open drawer. Otherwise it exits only on two presses within
     * TIME_INTERVAL. A press at 10000 ms stores that time and shows the hint. A press at 12000 ms
     * sees 10000 + 3000 > 12000 and finishes. A press at 14000 ms instead would show the hint
     * again and restart the window.
     */
    override fun onBackPressed() {
        if (drawerlayout.isDrawerOpen(Gravity.START)) {
            drawerlayout.closeDrawer(Gravity.LEFT)
        } else {
            if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                finish()
            } else {
                Links.Snackbar_Short(
                    main_layout,
                    resources.getString(R.string.exit_press_back_twice_message)
                )
            }
            mBackPressed = System.currentTimeMillis()
        }
    }

    /**
     * Pager adapter whose pages are the entries of Links.banner_list; each page is inflated on
     * demand and removed when the pager discards it.
     */
    inner class WalkAdapter : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_viewpager, container, false)
            val btnWalk = view.findViewById<View>(R.id.img_banner) as ImageView

            // Reads the list at the page's position, so the list must not shrink while the pager
            // still holds that page.
            Glide.with(applicationContext).load("" + Links.banner_list.get(position).bannerImage)
                .placeholder(resources.getDrawable(R.drawable.ic_engineer))
                .into(btnWalk)

            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return Links.banner_list.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The identity check works because instantiateItem returns the page view itself as its
            // key.
            return view === `object`
        }
    }

    /**
     * Posts a runnable that moves the pager every speedScroll milliseconds and reposts itself in
     * both branches, so it runs until onDestroy clears the handler. The counter may reach the
     * banner count itself before resetting. With three banners, the runs set pages 0, 1, 2 and 3;
     * the counter then becomes 4, which is above 3, so the next run returns to page 0.
     */
    private fun auto_swipe_banner() {
        val update_banner = object : Runnable {
            override fun run() {
                if (counter_banner <= Links.banner_list.size) {
                    viewpager.currentItem = counter_banner
                    counter_banner++
                    handler_banner.postDelayed(this, speedScroll)
                    Log.e("counter_banner", "" + counter_banner)
                } else {
                    counter_banner = 0
                    viewpager.currentItem = counter_banner
                    handler_banner.postDelayed(this, speedScroll)
                    Log.e("counter_banner", "" + counter_banner)
                }
            }
        }
        // The first change waits a full interval, so the first banner stays on screen for nine
        // seconds.
        handler_banner.postDelayed(update_banner, speedScroll)
    }

    private fun check_version_code() {
        val latestVersion = Links.VersionChecker().execute().get()
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        Log.e("Version", " " + latestVersion + " " + versionName)
        if (latestVersion != null && !versionName.equals(latestVersion) && !isFinishing) {
            update_app_dilogbox("Oops! Your application is in old version, Please update from play store")
        }
    }

    /**
     * Non-cancellable prompt. Its positive button opens the store page, and its negative button
     * ends the process through System.exit(0). A failure to start the store shows a toast.
     */
    fun update_app_dilogbox(error: String) {
        FancyAlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.ic_error, Icon.Visible)
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    try {
                        var intent = Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.sigmaschoolofphysics.schoolmanagementsystem")
                        )
                        startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, "Unable to Connect Try Again...", Toast.LENGTH_LONG)
                            .show()
                        e.printStackTrace()
                    }
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    System.exit(0)
                }
            })
            .build()
    }

    /**
     * Confirmation dialog shown by the attendance tile; the positive button sends the attendance
     * request, and the negative one only closes the dialog.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun attendance_app_dilogbox(error: String) {
        FancyAlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    api_calling_for_list_fill_attendance()
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                }
            })
            .setIcon(R.drawable.app_logo, Icon.Visible)
            .build()
    }

    /**
     * Submits attendance for Links.selected_batch_id, passing the literal "1" as the last
     * argument. The reply is only shown in a snackbar, and Links.present_student_list is emptied
     * on any successful HTTP reply.
     */
    private fun api_calling_for_list_fill_attendance() {
        loading_layout.visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = pref.getString("Auth_ID", "")
        val Auth_Token = pref.getString("Auth_Token", "")
        val User_Type = pref.getString("User_Type", "")
        val Ins_id = pref.getString("Ins_id", "")

        val fill_attendence =
            ServiceCall.callFillAttendenceDetail(
                this@HomeStudentActivity, Auth_ID, Auth_Token, User_Type, Ins_id,
                Links.selected_batch_id, "1"
            )
        fill_attendence.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    Links.present_student_list.clear()
                    val success = response.body()?.success
                    if (success != null && success.toInt() == 1) {
                        Snackbar.make(
                            main_layout, "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else {
                        Snackbar.make(
                            main_layout, "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Fetches the contact and social details; set_data_aboutus runs only when success is exactly
     * 1.
     */
    private fun api_calling_for_list_about_us() {
        loading_layout.visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = pref.getString("Auth_ID", "")
        val Auth_Token = pref.getString("Auth_Token", "")
        val User_Type = pref.getString("User_Type", "")
        val Ins_id = pref.getString("Ins_id", "")

        val about_Us =
            ServiceCall.callAboutUsDetail(
                this@HomeStudentActivity, Auth_ID, Auth_Token, User_Type, Ins_id
            )
        about_Us.enqueue(object : Callback<AboutUsBaseResponse> {
            override fun onResponse(
                call: Call<AboutUsBaseResponse>,
                response: Response<AboutUsBaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    val success = response.body()?.success
                    if (success != null && success.toInt() == 1) {
                        set_data_aboutus(response)
                    } else {
                        Snackbar.make(
                            main_layout, "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        main_layout, "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<AboutUsBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Uses only the first entry; an empty list returns early and leaves the links empty, so the
     * icons stay inert. The body is non-null because the caller already read success from it.
     */
    private fun set_data_aboutus(response: Response<AboutUsBaseResponse>) {
        val responce = response.body()!!
        val data = responce.aboutUsData.getOrNull(0) ?: return

        youtube_link = data.youtubeLink
        fb_link = data.facebookLink
        website_link = data.websiteLink
        insta_link = data.instagramLink

        // Appending to an empty string shows a null phone value as the text "null".
        contactus_no.text = "" + data.phone
    }

}
