/*
 * Shows the institution's teachers in a vertical list, with a total count and a button that opens
 * AddTeacherActivity. onCreate lays out the screen, init sets up the RecyclerView and starts the
 * first request, and click_fun wires the back and add buttons. Each request reads the login values
 * from the "School App" preferences and calls ServiceCall.callGetTeacherList. The reply is stored
 * in the shared Links.teacher_list and bound to a new TeacherItemAdapter. onResume repeats the
 * request, so the list is reloaded whenever the screen comes back to the front.
 */
package com.telvezo.schoolmanagementsystem.Activity.Teacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.TeacherItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.TeacherList.TeacherListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeacherListActivity : AppCompatActivity() {

    /**
     * setContentView must come before init and click_fun, because both look up views with
     * findViewById and would get null before the layout is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_teacher_list)
        init()
        click_fun()
    }

    /**
     * The layout manager is attached here once; each response later only swaps in a new adapter.
     */
    private fun init() {
        Links.set_screenshot_data(this)
        var rv_oder_list:RecyclerView= findViewById(R.id.teacher_detail_rv_list)
        rv_oder_list.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        api_calling_for_teacher_list()
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            this@TeacherListActivity.finish()
        }

        findViewById<FloatingActionButton>(R.id.teacher_detail_fab).setOnClickListener {
            var intent:Intent= Intent(this@TeacherListActivity, AddTeacherActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Shows the loading overlay, sends the request asynchronously and returns at once; the
     * callbacks hide the overlay again. Missing preference keys are sent as empty strings, because
     * that is the default given to getString.
     */
    private fun api_calling_for_teacher_list() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var auth_id = sharedPreferences.getString("Auth_ID", "")
        var auth_token = sharedPreferences.getString("Auth_Token", "")
        var user_type = sharedPreferences.getString("User_Type", "")
        var ins_id = sharedPreferences.getString("Ins_id", "")

        var call_info = ServiceCall.callGetTeacherList(this, auth_id, auth_token, user_type, ins_id)
        call_info.enqueue(object : Callback<TeacherListBaseResponse> {

            override fun onResponse(call: Call<TeacherListBaseResponse>, response: Response<TeacherListBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    var success: Long? = response.body()?.success
                    // The shared list is cleared before success is checked, so the failure branch
                    // below binds an empty list and the old teachers stop showing.
                    Links.teacher_list.clear()
                    if (success?.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        var response_body = response.body()!!
                        // If the server reports success but sends no teacherListData,
                        // Links.teacher_list stays empty, and the screen shows no rows and a count
                        // of "0".
                        if (response_body.teacherListData != null) {
                            var response_body = response.body()!!
                            Links.teacher_list = response_body.teacherListData
                        }

                        var rv_order_list= findViewById<RecyclerView>(R.id.teacher_detail_rv_list)
                        rv_order_list.adapter=  TeacherItemAdapter(Links.teacher_list,applicationContext)
                        // The count comes from the list size, not from a server field; for
                        // example, 12 returned teachers display as "12".
                        findViewById<TextView>(R.id.total_teacher_count).text=""+Links.teacher_list.size
                    }
                    else {
                        // Only the server's success flag failed here, so the server message is
                        // shown and the view is reset to the empty list with a count of "0".
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), response.body()?.message.toString(), Snackbar.LENGTH_LONG).show()
                        var rv_order_list= findViewById<RecyclerView>(R.id.teacher_detail_rv_list)
                        rv_order_list.adapter=  TeacherItemAdapter(Links.teacher_list,applicationContext)
                        findViewById<TextView>(R.id.total_teacher_count).text="0"
                    }
                }
                else {
                    // On a non-2xx HTTP status the list, adapter and count are left as they were;
                    // only a message is shown.
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), response.body()?.message.toString(), Snackbar.LENGTH_LONG).show()
                }
            }

            // Called for network errors or a body that cannot be parsed; the exception message is
            // shown and the current list stays untouched.
            override fun onFailure(call: Call<TeacherListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()
            }

        })
    }

    /**
     * onResume also runs right after onCreate on first start, and again after AddTeacherActivity
     * closes, so a newly added teacher appears without manual refresh.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_teacher_list()
    }
}
