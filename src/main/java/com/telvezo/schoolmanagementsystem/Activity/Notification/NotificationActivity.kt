/*
 * Shows a two-tab screen: one tab lists notifications, the other lists student permission requests
 * that can be accepted or declined with two floating buttons. The click field picks the tab, and
 * set_btn_background swaps the button styles, toggles which list and the permission bar are
 * visible, and starts the matching network call, so every tab switch reloads its list. Each call
 * reads the same four credentials from the "School App" preferences, shows the loading overlay,
 * hides it on reply, and shows the server or error message in a Snackbar. Loaded rows are kept in
 * shared lists on Links and handed to a fresh adapter. A grant joins Links.no_request_student into
 * one comma-separated string and sends it with permission_status, and the screen closes two
 * seconds after success.
 */
package com.telvezo.schoolmanagementsystem.Activity.Notification

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.NotificationItemAdapter
import com.cymevia.logisticbookingapp.Adpater.RequestStudtemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.Notification.NotificationBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.RequestPermisionList.RequestPermissionListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationActivity : AppCompatActivity() {

    /**
     * Selected tab: 0 means notifications, and any other value falls to the else branch in
     * set_btn_background and means requests.
     */
    var click = 0
    /**
     * Decision sent with the grant call: "1" for accept, "0" for decline; each floating button
     * sets it just before calling api_calling_for_GrantPermission.
     */
    var permission_status = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView: View = getWindow().getDecorView()
        // Assigns the flag outright, so any other system UI flags on the decor view are replaced
        // rather than combined.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition( R.anim.slide_in_right,R.anim.slide_out_left)
        setContentView(R.layout.activity_notification)
        // init must run before click_fun's listeners matter, and it already triggers the first
        // load, so the layout managers are in place before any adapter is set.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        val prefs = getSharedPreferences("School App", MODE_PRIVATE)
        val User_Type = prefs.getString("User_Type", "")
        // Type "4" hides button_li; a missing value reads as "" and leaves it shown.
        if (User_Type == "4") {
            findViewById<View>(R.id.button_li).visibility = View.GONE
        }

        // Layout managers are set once here; each reload only swaps the adapter.
        findViewById<RecyclerView>(R.id.notification_rv_list)
            .layoutManager = LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.request_rv_list)
            .layoutManager = LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false)
        // Starting on tab 0 means opening the screen always loads notifications first.
        click = 0
        set_btn_background()
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<Button>(R.id.btn_other).setOnClickListener {
            // Tapping the tab that is already selected still reloads it, because
            // set_btn_background always makes a call.
            click = 0
            set_btn_background()
        }
        findViewById<Button>(R.id.btn_Request).setOnClickListener {
            click = 1
            set_btn_background()
        }
        findViewById<FloatingActionButton>(R.id.decline_fab).setOnClickListener {
            permission_status = "0"
            api_calling_for_GrantPermission()
        }

        findViewById<FloatingActionButton>(R.id.accept_fab).setOnClickListener {
            permission_status = "1"
            api_calling_for_GrantPermission()
        }
    }

    private fun set_btn_background() {
        // The selected tab gets the border shape with primary-colored text, and the other tab the
        // filled shape with white text; the permission bar is shown only with the request list.
        if (click == 0) {

            findViewById<Button>(R.id.btn_other).setBackgroundResource(R.drawable.bg_btn_border_shape)
            findViewById<Button>(R.id.btn_other).setTextColor(resources.getColor(R.color.colorPrimary))

            findViewById<Button>(R.id.btn_Request).setBackgroundResource(R.drawable.bg_btn_shape)
            findViewById<Button>(R.id.btn_Request).setTextColor(resources.getColor(R.color.white))

            findViewById<RecyclerView>(R.id.notification_rv_list).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.request_rv_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.permission_status_li).visibility = View.GONE
            api_calling_for_list_notification()
        } else {

            findViewById<Button>(R.id.btn_other).setBackgroundResource(R.drawable.bg_btn_shape)
            findViewById<Button>(R.id.btn_other).setTextColor(resources.getColor(R.color.white))

            findViewById<Button>(R.id.btn_Request).setBackgroundResource(R.drawable.bg_btn_border_shape)
            findViewById<Button>(R.id.btn_Request).setTextColor(resources.getColor(R.color.colorPrimary))

            findViewById<RecyclerView>(R.id.notification_rv_list).visibility = View.GONE
            findViewById<RecyclerView>(R.id.request_rv_list).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.permission_status_li).visibility = View.VISIBLE
            api_calling_for_RequestDevice_PermissionList()
        }
    }

    private fun api_calling_for_list_notification() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val prefs = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = prefs.getString("Auth_ID", "")
        val Auth_Token = prefs.getString("Auth_Token", "")
        val User_Type = prefs.getString("User_Type", "")
        val Ins_id = prefs.getString("Ins_id", "")
        // Missing preference values are passed on as "", not left out.
        val m_Call = ServiceCall.callNotificationDetail(this, Auth_ID ,Auth_Token ,User_Type ,Ins_id)
        m_Call.enqueue(object : Callback<NotificationBaseResponse> {
            override fun onResponse(call: Call<NotificationBaseResponse>, response: Response<NotificationBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful()) {
                    // A null body or null success field makes this null, which never equals 1, so
                    // such replies take the else branch.
                    if (response.body()?.success?.toInt() == 1) {
                        // Clearing happens before the null check, so a reply without a
                        // notification list leaves the shared list empty while the old adapter
                        // stays attached.
                        Links.Notification_list.clear()
                        findViewById<RecyclerView>(R.id.notification_rv_list).adapter?.notifyDataSetChanged()
                        if (response.body()!!.notification!= null ) {
                            Links.Notification_list = response.body()!!.notification
                            findViewById<RecyclerView>(R.id.notification_rv_list).adapter = NotificationItemAdapter(Links.Notification_list , this@NotificationActivity)
                        }
                        Snackbar.make(findViewById(R.id.main_layout), ""+response.body()?.message, Snackbar.LENGTH_LONG).show()

                    } else {
                        Snackbar.make(findViewById(R.id.main_layout), ""+response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    // Non-2xx replies land here; the message is read from body() as on success.
                    Snackbar.make(findViewById(R.id.main_layout), ""+response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<NotificationBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                // Reached on transport errors such as no connection, where there is no response to
                // read.
                Snackbar.make(findViewById(R.id.main_layout), ""+t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun api_calling_for_RequestDevice_PermissionList() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val prefs = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = prefs.getString("Auth_ID", "")
        val Auth_Token = prefs.getString("Auth_Token", "")
        val User_Type = prefs.getString("User_Type", "")
        val Ins_id = prefs.getString("Ins_id", "")
        val m_Call = ServiceCall.callRequestDevicePermissionList(this, Auth_ID ,Auth_Token ,User_Type ,Ins_id)
        m_Call.enqueue(object : Callback<RequestPermissionListBaseResponse> {
            override fun onResponse(call: Call<RequestPermissionListBaseResponse>, response: Response<RequestPermissionListBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful()) {
                    // Unlike the notification load, the lists are cleared for any 2xx reply,
                    // before success is checked, so a failed success flag also leaves the requests
                    // empty.
                    Links.Request_Stud_List.clear()
                    findViewById<RecyclerView>(R.id.request_rv_list).adapter?.notifyDataSetChanged()
                    // Emptying the selected ids means selections from an earlier load are never
                    // sent after a reload.
                    Links.no_request_student.clear()
                    if (response.body()?.success?.toInt() == 1) {
                        if (response.body()!!.aboutUsData!= null ) {
                            Links.Request_Stud_List = response.body()!!.aboutUsData
                            // For an empty list the range is 0..-1, so the loop is skipped;
                            // otherwise every row starts unselected, matching the emptied
                            // selection list.
                            for (n in 0..(Links.Request_Stud_List.size-1)) {
                                Links.Request_Stud_List[n].is_selected = false
                            }
                            findViewById<RecyclerView>(R.id.request_rv_list).adapter = RequestStudtemAdapter(Links.Request_Stud_List , this@NotificationActivity)
                        }
                        Snackbar.make(findViewById(R.id.main_layout), ""+response.body()?.message, Snackbar.LENGTH_LONG).show()

                    } else {
                        Snackbar.make(findViewById(R.id.main_layout), ""+response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Snackbar.make(findViewById(R.id.main_layout), ""+response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<RequestPermissionListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout), ""+t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun api_calling_for_GrantPermission() {
        // Builds the id string from scratch each time, so repeated taps do not append to a
        // previous value.
        Links.selected_students = ""
        for (n in 0..( Links.no_request_student.size -1)) {
            // The first id goes in without a comma, so ["12","15","20"] becomes "12,15,20"; an
            // empty selection leaves "" and the call is still sent.
            if (Links.selected_students.length == 0 ) {
                Links.selected_students = Links.no_request_student[n]
            } else {
                Links.selected_students = Links.selected_students+","+Links.no_request_student[n]
            }
        }
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val prefs = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = prefs.getString("Auth_ID", "")
        val Auth_Token = prefs.getString("Auth_Token", "")
        val User_Type = prefs.getString("User_Type", "")
        val Ins_id = prefs.getString("Ins_id", "")
        // The same selection string goes out for both accept and decline; only permission_status
        // differs.
        val m_Call = ServiceCall.callGrantPermission(this, Auth_ID ,Auth_Token ,User_Type ,Ins_id , Links.selected_students , permission_status)
        m_Call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful()) {
                    if (response.body()?.success?.toInt() == 1) {
                        Snackbar.make(findViewById(R.id.main_layout), ""+response.body()?.message, Snackbar.LENGTH_LONG).show()
                        // Waits 2000 ms so the success Snackbar can be seen before the screen
                        // closes.
                        withDelay(2000){
                            finish()
                        }

                    } else {
                        // A 2xx reply whose success is not 1 keeps the screen open so the user can
                        // retry.
                        Snackbar.make(findViewById(R.id.main_layout), ""+response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Snackbar.make(findViewById(R.id.main_layout), ""+response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout), ""+t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Runs block once after delay milliseconds, 1000 by default, on the looper of the calling
     * thread, which here is the thread running the Retrofit callback.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({ block() }, delay)
    }

}
