/*
 * Drives the administrator home screen: a navigation drawer that slides and shrinks the main
 * content, the signed-in user's stored profile, and banners, batches and about-us details fetched
 * from the server with credentials saved in the "School App" preferences. onCreate sets things up
 * in a fixed order: the content view first, then views and network calls, then profile, drawer and
 * click handlers. Banner and batch results go into shared lists on Links, which the pager adapter
 * and the batch adapter read directly. A Handler loop advances the banner pager until onDestroy
 * clears it. Most taps open other activities, and logout wipes the stored session and returns to
 * sign-in.
 */
package com.telvezo.schoolmanagementsystem.Activity.Admin

import com.telvezo.schoolmanagementsystem.Activity.HomeTab.DownloadVideoActivity
import com.telvezo.schoolmanagementsystem.Activity.Store.StoreListActivity
import com.telvezo.schoolmanagementsystem.Activity.Fees.FeesListActivity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.BatchDashboardItemAdapter
import com.razorpay.Checkout
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.Icon
import com.telvezo.schoolmanagementsystem.Activity.Announcement.AnnouncemnetLsitActivity
import com.telvezo.schoolmanagementsystem.Activity.Attendance.AttendanceListActivity
import com.telvezo.schoolmanagementsystem.Activity.Batch.AllBatchListActivity
import com.telvezo.schoolmanagementsystem.Activity.Batch.BatchClassActivity
import com.telvezo.schoolmanagementsystem.Activity.Book.BookListActivity
import com.telvezo.schoolmanagementsystem.Activity.Chat.StudentChatListActivity
import com.telvezo.schoolmanagementsystem.Activity.DailyQuiz.DailyQuizActivity
import com.telvezo.schoolmanagementsystem.Activity.DoubtSession.DoubtSessionActivity
import com.telvezo.schoolmanagementsystem.Activity.Enquiry.EnquiryListActivity
import com.telvezo.schoolmanagementsystem.Activity.Gallery.GalleryActivity
import com.telvezo.schoolmanagementsystem.Activity.GroupChat.StudentChatGActivity
import com.telvezo.schoolmanagementsystem.Activity.HomeWork.HomeWorkListActivity
import com.telvezo.schoolmanagementsystem.Activity.Live.GetLiveClassActivity
import com.telvezo.schoolmanagementsystem.Activity.Notification.NotificationActivity
import com.telvezo.schoolmanagementsystem.Activity.Settings.SettingsActivity
import com.telvezo.schoolmanagementsystem.Activity.Student.PaymentHitsoryActivity
import com.telvezo.schoolmanagementsystem.Activity.Student.StudentListActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.SubjectActivity
import com.telvezo.schoolmanagementsystem.Activity.Teacher.TeacherListActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.TestListActivity
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.AboutUs.AboutUsDatum
import com.telvezo.schoolmanagementsystem.Network.model.Banner.GetBannerBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.Settings
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import com.telvezo.schoolmanagementsystem.User.SignIn_Activity

import kotlinx.android.synthetic.main.admin_drawer_layout.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Home screen for the admin side; it is open, so other activities can extend it and inherit the
 * drawer, banner and network setup.
 */
open class HomeActivity : AppCompatActivity() {
    /**
     * Horizontal list of batches, bound in init and filled when the batch-list response arrives.
     */
    lateinit var batch_dashboard_rv: RecyclerView
    /**
     * Index of the next banner page the auto-swipe loop shows; it counts up from 0 and wraps back
     * to 0 once it passes the banner count.
     */
    var counter_banner: Int = 0
    /**
     * Time in milliseconds of the last Back press outside the drawer, compared against
     * TIME_INTERVAL to detect a second press.
     */
    var mBackPressed: Long = 0
    /**
     * Window in milliseconds for the double-Back exit: a second press within 9000 ms of the first
     * closes the screen.
     */
    val TIME_INTERVAL = 9000
    /**
     * Delay in milliseconds between automatic banner page changes, and before the first change.
     */
    var speedScroll: Long = 9 * 1000
    /**
     * The four social and website links start empty and stay empty until set_data_aboutus fills
     * them, so their icons ignore taps until the about-us call succeeds.
     */
    var youtube_link: String = ""
    var fb_link: String = ""
    var website_link: String = ""
    var insta_link: String = ""
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main looper
     * and its runnables may touch views; onDestroy clears it.
     */
    private val handlerBanner = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Light status bar flag, so status bar icons are drawn dark over a light background.
        decorView.systemUiVisibility = uiOptions
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Must come before init and the other setup calls, since they reach the drawer layout's
        // views through synthetic properties that need the inflated layout.
        setContentView(R.layout.admin_drawer_layout)
        // Preloads the Razorpay checkout resources early, so a later payment screen opens faster.
        Checkout.preload(applicationContext)
        // init starts the three network calls; profile_detail, set_drawer and the click wiring
        // then run while those requests are in flight.
        init()
        profile_detail()
        set_drawer()
        click_fun()
        tab_click_fun()
    }

    /**
     * Wires the shortcut tiles on the home content; each tap only starts the matching activity,
     * without touching the drawer.
     */
    private fun tab_click_fun() {
        Links.setCreate_folder(this)

        download_rel.setOnClickListener {
            startActivity(Intent(this, DownloadVideoActivity::class.java))
        }
        enquiry_rel.setOnClickListener {
            startActivity(Intent(this, EnquiryListActivity::class.java))
        }
        btn_notification.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        chat_rel.setOnClickListener {
            var intent = Intent(this, StudentChatListActivity::class.java)
            // The chat list gets the extra "type" as the string "0", while the student list opened
            // from the drawer gets "1"; the receiving activities read these values.
            intent.putExtra("type", "0")
            startActivity(intent)
        }
        store_rel.setOnClickListener {
            startActivity(Intent(this, StoreListActivity::class.java))
        }
        view_all.setOnClickListener {
            startActivity(Intent(this, AllBatchListActivity::class.java))
        }
    }

    /**
     * Binds the batch list and banner pager, then fires the banner, batch and about-us requests.
     * All three share loading_layout, so the first response to arrive hides it even if the others
     * are still pending.
     */
    private fun init() {
        batch_dashboard_rv = findViewById(R.id.batch_dashboard_rv)
        // Horizontal, not reversed, so batch cards scroll side to side from the first item.
        batch_dashboard_rv.layoutManager = LinearLayoutManager(
                applicationContext,
                LinearLayoutManager.HORIZONTAL,
                false
        )
        // Page-change listener that only calls the base implementation; manual swipes don't change
        // counter_banner, so the auto-swipe loop keeps its own position.
        viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        btn_new.visibility = View.GONE
        api_calling_for_banner_list()
        api_calling_for_batch_list()
        api_calling_for_list_about_us()
    }


    /**
     * Compares the installed versionName with the one Links.VersionChecker returns, as exact
     * strings. A null result skips the check. Any difference, whether older or newer, shows the
     * update dialog, but only while the activity isn't finishing.
     */
    private fun check_version_code() {
        val latestVersion: String? = Links.VersionChecker().execute().get()
        val pInfo = packageManager.getPackageInfo(packageName, 0)
        val version = pInfo.versionName
        Log.e("Version", " $latestVersion $version")
        if (latestVersion != null) {
            if (version != latestVersion) {
                if (!isFinishing) {
                    update_app_dilogbox("Oops! Your application is in old version, Please update from play store")
                }
            }
        }
    }

    /**
     * Shows the stored name, phone and photo in the drawer header. onCreate and onResume both call
     * it, so values saved while another screen was open appear on return. Missing keys fall back
     * to empty strings, which leave the texts blank and Glide on its placeholder.
     */
    private fun profile_detail() {

        var profile_img_url = ""
        var name = ""
        var mobile = ""
        val prefs: SharedPreferences =
                getSharedPreferences("School App", MODE_PRIVATE)
        name = prefs.getString("FullName", "").toString()
        mobile = prefs.getString("ContactNumber", "").toString()
        profile_img_url = prefs.getString("Photo", "").toString()
        // Glide is bound to the application context, so the load isn't tied to this activity's
        // lifecycle; the placeholder shows while loading and when the URL is empty.
        Glide.with(applicationContext)
                .load("" + profile_img_url)
                .placeholder(resources.getDrawable(R.drawable.ic_engineer))
                .into(profile_img)
        tv_user_name.text = "" + name
        tv_user_mobile.text = "" + mobile

    }

    /**
     * Wires the drawer entries and social icons. Each navigation entry closes the drawer before
     * starting its activity, so the drawer is already shut when the user comes back. Share and
     * rate leave it open.
     */
    private fun click_fun() {
        btnMenu.setOnClickListener {
            drawerlayout.openDrawer(Gravity.START)
        }
        batch_class_li.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, BatchClassActivity::class.java)
            startActivity(intent)
        }
        // Live classes can be reached from two entries, live_class_rel here and live_class_li
        // below, and both open the same activity.
        live_class_rel.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, GetLiveClassActivity::class.java)
            startActivity(intent)
        }
        test_rel.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, TestListActivity::class.java)
            startActivity(intent)
        }
        home_work_rel.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, HomeWorkListActivity::class.java)
            startActivity(intent)
        }
        attendance_rel.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, AttendanceListActivity::class.java)
            startActivity(intent)
        }
        group_chat_rel.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, StudentChatGActivity::class.java)
            startActivity(intent)
        }
        silder_img_video_li.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, SilderActivity::class.java)
            startActivity(intent)
        }
        announcement_rel.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, AnnouncemnetLsitActivity::class.java)
            startActivity(intent)
        }
        doubt_session_rel.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, DoubtSessionActivity::class.java)
            startActivity(intent)
        }
        book_rel.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
           startActivity(Intent(this, BookListActivity::class.java))
        }
        gallery_rel.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, GalleryActivity::class.java)
            startActivity(intent)
        }
        your_students_li.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, StudentListActivity::class.java)
            // The student list receives the extra "type" with the string "1".
            intent.putExtra("type", "1")
            startActivity(intent)
        }
        your_faculty_li.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, TeacherListActivity::class.java)
            startActivity(intent)
        }
        fees_li.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            startActivity(Intent(this, FeesListActivity::class.java))
        }
        live_class_li.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, GetLiveClassActivity::class.java)
            startActivity(intent)
        }
        transaction_history_li.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, PaymentHitsoryActivity::class.java)
            startActivity(intent)
        }
        study_material_rel.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, SubjectActivity::class.java)
            startActivity(intent)
        }
        daily_quiz_rel.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, DailyQuizActivity::class.java)
            startActivity(intent)
        }
        share_app_rel.setOnClickListener {
            share_app()
        }
        rate_us_rel.setOnClickListener {
            rate_app()
        }
        settings_li.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
        }
        logout_li.setOnClickListener {
            drawerlayout.closeDrawer(Gravity.START)
            logout()
        }
        // The four social icons follow one pattern: ignore the tap while the link is still empty,
        // otherwise open it with ACTION_VIEW. Exceptions such as no app to handle the URI are
        // caught and dropped, so the tap just does nothing.
        youtube_img.setOnClickListener {
            if (youtube_link.isNotEmpty()) {
                try {
                    val intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                            youtube_link
                    )
                    )
                    startActivity(intent)
                } catch (e: Exception) {

                }
            }
        }
        facebook_img.setOnClickListener {
            if (fb_link.isNotEmpty()) {
                try {
                    val intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                            fb_link
                    )
                    )
                    startActivity(intent)
                } catch (e: Exception) {

                }
            }
        }
        website_img.setOnClickListener {
            if (website_link.isNotEmpty()) {
                try {
                    val intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                            website_link
                    )
                    )
                    startActivity(intent)
                } catch (e: Exception) {

                }
            }
        }
        insta_img.setOnClickListener {
            if (insta_link.isNotEmpty()) {
                try {
                    val intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                            insta_link
                    )
                    )
                    startActivity(intent)
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Overwrites every session key with an empty string and marks Is_Login as "False" rather than
     * removing the keys. commit writes synchronously, so the sign-in screen started next reads the
     * cleared values. finish removes this home from the back stack, so Back from sign-in can't
     * return to it.
     */
    private fun logout() {
        val prefs: SharedPreferences =
                getSharedPreferences("School App", MODE_PRIVATE)
        val edit: SharedPreferences.Editor = prefs.edit()
        edit.putString("FullName", "")
        edit.putString("ContactNumber", "")
        edit.putString("Photo", "")
        edit.putString("Auth_ID", "")
        edit.putString("Auth_Token", "")
        edit.putString("Ins_id", "")
        edit.putString("User_Type", "")
        edit.putString("Is_Login", "False")
        edit.commit()
        finish()
        startActivity(Intent(this, SignIn_Activity::class.java))
    }

    /**
     * Attaches a drawer listener that animates the main content with the drawer. The scrim is
     * transparent and the elevation is zero, so the shifted and shrunken content stays fully
     * visible beside the drawer.
     */
    private fun set_drawer() {
        val toggle = object : ActionBarDrawerToggle(
                this,
                drawerlayout,
                R.string.open,
                R.string.close
        ) {
            // Divisor for the shrink effect: at slideOffset 1, a fully open drawer, the content
            // scales to 1 - 1/10 = 0.9 of its size.
            private val scaleFactor = 10f
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // slideOffset runs from 0 when closed to 1 when open. With a 300 px drawer at
                // offset 0.5, the content moves 150 px and scales to 1 - 0.5/10 = 0.95.
                val slideX = drawerView.width * slideOffset
                content.translationX = slideX
                content.scaleX = 1 - slideOffset / scaleFactor
                content.scaleY = 1 - slideOffset / scaleFactor
            }

        // The menu button switches between the drawer icon when closed and a back arrow when open.
        // It always calls openDrawer, so the arrow doesn't close the drawer; Back or a tap outside
        // does.
        override fun onDrawerClosed(drawerView: View) {
            super.onDrawerClosed(drawerView)
            btnMenu.setImageResource(R.drawable.ic_drawer)
        }

        override fun onDrawerOpened(drawerView: View) {
            super.onDrawerOpened(drawerView)
            btnMenu.setImageResource(R.drawable.ic_back_arrow)
        }
    }
        drawerlayout.setScrimColor(Color.TRANSPARENT)
        drawerlayout.drawerElevation = 0f
        // The toggle is only added as a listener, so the callbacks above run on every drag and
        // state change.
        drawerlayout.addDrawerListener(toggle)
    }

    /**
     * Fetches the banners with the stored Auth_ID, Auth_Token and Ins_id, passing the literal "2"
     * as the fourth argument. On success it replaces Links.banner_list, builds the pager, stores
     * the permission settings from the same response and starts the auto-swipe loop.
     */
    private fun api_calling_for_banner_list() {
        loading_layout.visibility = View.VISIBLE
        val token: String
        val insId: String
        var userId = ""
        val prefs: SharedPreferences =
                getSharedPreferences("School App", MODE_PRIVATE)
        userId = prefs.getString("Auth_ID", "").toString()
        token = prefs.getString("Auth_Token", "").toString()
        insId = prefs.getString("Ins_id", "").toString()
        ServiceCall.callGetBannerList(this, userId, token, "2", insId)
                .enqueue(object : Callback<GetBannerBaseResponse> {
                    override fun onResponse(
                            call: Call<GetBannerBaseResponse>,
                            response: Response<GetBannerBaseResponse>
                    ) {
                        loading_layout.visibility = View.GONE
                        if (response.isSuccessful) {
                            // Clears the old banners before the success flag is checked, so a
                            // response with success other than 1 leaves the list empty.
                            Links.banner_list.clear()
                            // The success field is converted with toInt, so a value that isn't
                            // numeric throws here; only exactly 1 counts as success.
                            if (response?.body()?.getSuccess() != null && response?.body()
                                            ?.getSuccess()!!.toInt() == 1
                            ) {
                                loading_layout.visibility = View.GONE
                                if (response?.body()?.getBannerListData() != null) {
                                    // Assigns the response's list object to Links.banner_list,
                                    // replacing rather than copying. With no banner data the list
                                    // stays empty, and the pager is still built with zero pages.
                                    Links.banner_list = response?.body()?.getBannerListData()!!
                                }
                                var adpater = WalkAdapter()
                                viewpager.adapter = adpater
                                // The dots indicator is bound after the adapter is set, so it
                                // reads the right page count.
                                dots.setViewPager(viewpager)
                                // Screenshot and single-device settings arrive with the banner
                                // response, so they are stored only when this call succeeds.
                                store_data(response?.body()?.getmPermissionData())
                                // Each successful banner response starts its own loop; onCreate
                                // makes this request once, so one loop runs per screen.
                                auto_swipe_banner()
                            } else {
                                loading_layout.visibility = View.GONE
                                // A non-success reply shows the server's message; with a null body
                                // the text becomes the string "null".
                                Snackbar.make(
                                        main_layout,
                                        "" + response?.body()?.getMessage(),
                                        Snackbar.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            loading_layout.visibility = View.GONE
                            // For an HTTP error status, body() is null in Retrofit, so this
                            // snackbar shows "null".
                            Snackbar.make(
                                    main_layout,
                                    "" + response?.body()?.getMessage(),
                                    Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<GetBannerBaseResponse>, t: Throwable) {
                        loading_layout.visibility = View.GONE
                        // Network or parsing failure: the throwable's message is shown, or "null"
                        // when it has none.
                        Snackbar.make(
                                main_layout,
                                "" + t.message,
                                Snackbar.LENGTH_LONG
                        ).show()
                    }
                })
    }

    /**
     * Saves the device and screenshot settings from the server. Nothing is written unless
     * screenshot mode is present. A mode of "0" stores "false" and sets Links.screeshot_permission
     * to false; any other value, such as "1", stores "true". singleDeviceCheck is written only in
     * the same present case.
     */
    private fun store_data(data: Settings?) {
        val prefs: SharedPreferences =
                getSharedPreferences("School App", MODE_PRIVATE)
        val edit: SharedPreferences.Editor = prefs.edit()
        if (data?.getScreenshotMode() != null) {
            edit.putString("singleDeviceCheck", "" + data?.getSingleDeviceCheck())
            if (data?.getScreenshotMode() == "0") {
                edit.putString("screeshot_permission", "false")
                Links.screeshot_permission = false
            } else {
                edit.putString("screeshot_permission", "true")
                Links.screeshot_permission = true
            }
        }
        // Commits even when nothing was put, then calls Links.set_screenshot_data after the write
        // in both cases.
        edit.commit()
        Links.set_screenshot_data(this)

    }

    /**
     * Fetches the batches with the same stored credentials and the literal "2". On success it
     * fills both shared batch lists, marks the first batch as selected and binds
     * BatchDashboardItemAdapter to the list.
     */
    private fun api_calling_for_batch_list() {
        loading_layout.visibility = View.VISIBLE
        var token = ""
        var insId = ""
        var userId = ""
        val prefs: SharedPreferences =
                getSharedPreferences("School App", MODE_PRIVATE)
        userId = prefs.getString("Auth_ID", "").toString()
        token = prefs.getString("Auth_Token", "").toString()
        insId = prefs.getString("Ins_id", "").toString()
        ServiceCall.callGetBatchList(this, userId, token, "2", insId)
                .enqueue(object : Callback<BatchListBaseResponse> {
                    override fun onResponse(
                            call: Call<BatchListBaseResponse>,
                            response: Response<BatchListBaseResponse>
                    ) {
                        loading_layout.visibility = View.GONE
                        if (response.isSuccessful) {
                            // Both lists are cleared before the success check, so a failed or
                            // non-success reply leaves them empty while the old adapter stays on
                            // screen.
                            Links.batch_list.clear()

                            Links.dashboard_batch_list.clear()

                            if (response?.body()?.getSuccess() != null && response?.body()
                                            ?.getSuccess()!!.toInt() == 1
                            ) {
                                loading_layout.visibility = View.GONE

                                if (response?.body()?.getBatchListData() != null) {
                                    Links.batch_list = response?.body()?.getBatchListData()!!
                                    // Makes dashboard_batch_list the same object as batch_list,
                                    // not a copy, so the selection flags set below are also seen
                                    // through batch_list and by the adapter built from it.
                                    Links.dashboard_batch_list = Links.batch_list
                                    // Resets every flag and then selects only index 0. With three
                                    // batches the flags end as true, false, false; an empty list
                                    // gets no selection.
                                    for (i in 0..Links.dashboard_batch_list.size - 1) {
                                        Links.dashboard_batch_list.get(i).setIs_selected(false)
                                    }
                                    if (Links.dashboard_batch_list.isNotEmpty()) {
                                        Links.dashboard_batch_list.get(0).setIs_selected(true)
                                    }

                                }
                                // A new adapter is bound on every successful response, even when
                                // no batch data came back, in which case it shows the empty list.
                                batch_dashboard_rv.adapter =
                                        BatchDashboardItemAdapter(Links.batch_list, this@HomeActivity)



                            } else {
                                loading_layout.visibility = View.GONE
                                Snackbar.make(
                                        main_layout,
                                        "" + response?.body()?.getMessage(),
                                        Snackbar.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            loading_layout.visibility = View.GONE
                            Snackbar.make(
                                    main_layout,
                                    "" + response?.body()?.getMessage(),
                                    Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<BatchListBaseResponse>, t: Throwable) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                                main_layout,
                                "" + t.message,
                                Snackbar.LENGTH_LONG
                        ).show()
                    }
                })
    }

    /**
     * Opens the system share sheet with the app name as subject and a store link built from a
     * fixed package id. Any exception, including no app able to receive the share, is logged and
     * otherwise ignored.
     */
    private fun share_app() {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "" + resources.getString(R.string.app_name)
            )
            var shareMessage = "\nLet me recommend you this application\n\n"
            shareMessage =
                    shareMessage + "https://play.google.com/store/apps/details?id=" +
                            "com.telvezo.schoolmanagementsystem" + "\n\n"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
            Log.e("error", "" + e.toString())
        }
    }

    /**
     * Opens the store page for the running packageName. The market: URI is tried first. If no app
     * handles it, ActivityNotFoundException triggers the http fallback, which isn't guarded, so a
     * device without a browser would throw there.
     */
    private fun rate_app() {
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // The store opens in its own task and stays out of history, so Back from it returns to
        // this screen instead of leaving the store in this app's stack.
        goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                    )
            )
        }

    }

    /**
     * Re-applies the screenshot setting and refreshes the profile each time the screen returns to
     * the front, because other screens may have changed the stored values.
     */
    override fun onResume() {
        super.onResume()
        Links.set_screenshot_data(this)
        profile_detail()
        Log.e("size_home", "" + Links.dashboard_batch_list.size)
    }

    override fun onDestroy() {
        // Removing every callback and message stops all banner loops, so no runnable reaches the
        // pager after the views are gone.
        handlerBanner.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Back closes an open drawer first. Otherwise the first press shows a hint and records the
     * time, and a second press within TIME_INTERVAL finishes. For example, presses at 1000 ms and
     * 5000 ms exit because 1000 + 9000 > 5000; a second press at 12000 ms only shows the hint
     * again.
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
            // The time is updated even on the press that finishes, and the hint press records the
            // time that the next press is measured against.
            mBackPressed = System.currentTimeMillis()
        }
    }

    private fun auto_swipe_banner() {
        // Each run re-posts itself every speedScroll (9000 ms), so the loop keeps going until
        // onDestroy removes it. Every call to auto_swipe_banner starts one more independent loop
        // sharing counter_banner.
        handlerBanner.postDelayed(object : Runnable {
            override fun run() {
                // Links.banner_list is shared with SilderActivity, which replaces it while this
                // home waits underneath, so the pager is told before it moves.
                viewpager.adapter?.notifyDataSetChanged()

                // With three banners the counter runs 0, 1, 2, 3, each step posted 9000 ms apart.
                // At 4, which is greater than 3, it resets to 0 and shows the first page again.
                if (counter_banner <= Links.banner_list.size) {
                    viewpager.setCurrentItem(counter_banner)
                    counter_banner++
                    handlerBanner.postDelayed(this, speedScroll)
                    Log.e("counter_banner", "" + counter_banner)
                } else {
                    counter_banner = 0
                    viewpager.setCurrentItem(counter_banner)
                    handlerBanner.postDelayed(this, speedScroll)
                    Log.e("counter_banner", "" + counter_banner)
                }
            }

        }, speedScroll)

    }

    /**
     * Pager adapter over the shared Links.banner_list. Each page is one inflated image view,
     * returned as its own key, which keeps isViewFromObject an identity check and lets destroyItem
     * remove the same view.
     */
    inner class WalkAdapter : PagerAdapter() {
        override fun getCount(): Int {
            // Reads the list size live, so the count follows whatever list Links.banner_list
            // currently holds.
            return Links.banner_list.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View
            // Indexes the shared list directly; auto_swipe_banner tells the pager when it changes.
            var data = Links.banner_list[position]
            val mLayoutInflater = LayoutInflater.from(container.context)
            view = mLayoutInflater.inflate(R.layout.layout_viewpager, container, false)
            // Glide bound to the application context loads each banner image into the page,
            // showing the placeholder until it arrives; the !! throws if the list holds a null
            // entry.
            Glide.with(applicationContext)
                    .load("" + data!!.getBannerImage())
                    .placeholder(resources.getDrawable(R.drawable.ic_engineer))
                    .into(view.findViewById<ImageView>(R.id.img_banner))
            // The view must be added to the container and returned as the key, or the pager would
            // show an empty page.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }


    /**
     * Shows a dialog that can't be dismissed by tapping outside. OK tries to open a store page and
     * shows a toast if the view intent throws. Cancel ends the whole process with System.exit(0),
     * not just this activity.
     */
    fun update_app_dilogbox(error: String) {
        FancyAlertDialog.Builder(this)
                .setTitle(this.resources.getString(R.string.app_name))
                .setMessage(error)
                .setPositiveBtnText(this@HomeActivity.resources.getString(R.string.okay))
                .setNegativeBtnText(this@HomeActivity.resources.getString(R.string.cancel))
                .setAnimation(Animation.POP)
                .isCancellable(false)
                .setIcon(R.drawable.ic_error, Icon.Visible)
                .OnPositiveClicked {
                    try {
                        val uri =
                                Uri.parse("https://play.google.com/store/apps/details?id=com.exampleacademy.schoolmanagementsystem")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(
                                applicationContext,
                                "Unable to Connect Try Again...",
                                Toast.LENGTH_LONG
                        ).show()
                        e.printStackTrace()
                    }
                }
                .OnNegativeClicked { System.exit(0) }
                .build()
    }

    /**
     * Fetches the about-us details. Unlike the banner and batch calls, it sends the stored
     * User_Type instead of the literal "2". On success set_data_aboutus fills the social links and
     * the contact number.
     */
    private fun api_calling_for_list_about_us() {
        loading_layout.visibility = View.VISIBLE
        var token = ""
        var userId = ""
        var insId = ""
        var type = ""
        val prefs: SharedPreferences =
                getSharedPreferences("School App", MODE_PRIVATE)
        userId = prefs.getString("Auth_ID", "").toString()
        token = prefs.getString("Auth_Token", "").toString()
        type = prefs.getString("User_Type", "").toString()
        insId= prefs.getString("Ins_id","").toString()
        ServiceCall.callAboutUsDetail(this, userId, token, type,insId)
                .enqueue(object : Callback<AboutUsBaseResponse> {
                    override fun onResponse(
                            call: Call<AboutUsBaseResponse>,
                            response: Response<AboutUsBaseResponse>
                    ) {
                        // Hides the shared loading overlay as soon as this response arrives,
                        // whatever the banner and batch calls are still doing.
                        loading_layout.visibility = View.GONE
                        if (response.isSuccessful) {
                            if (response?.body()?.getSuccess() != null && response?.body()
                                            ?.getSuccess()!!.toInt() == 1
                            ) {
                                set_data_aboutus(response)
                            } else {
                                Snackbar.make(
                                        main_layout,
                                        "" + response?.body()?.getMessage(),
                                        Snackbar.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            Snackbar.make(
                                    main_layout,
                                    "" + response?.body()?.getMessage(),
                                    Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<AboutUsBaseResponse>, t: Throwable) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                                main_layout,
                                "" + t.message,
                                Snackbar.LENGTH_LONG
                        ).show()
                    }
                })
    }

    private fun set_data_aboutus(response: Response<AboutUsBaseResponse>) {
        // The !! throws on a null body, and an empty about-us list leaves the links unset. The
        // caller only checks the success flag.
        val data: AboutUsDatum = response?.body()!!.getAboutUsData().getOrNull(0) ?: return
        // These getters return non-null String, so a null field in the response would throw here;
        // empty strings keep the matching icon inactive.
        youtube_link = data.getYoutubeLink()
        fb_link = data.getFacebookLink()
        website_link = data.getWebsiteLink()
        insta_link = data.getInstagramLink()
        // The prefix turns the phone value into text, so a null phone shows as "null".
        contactus_no.text = "" + data.getPhone()
    }
}
