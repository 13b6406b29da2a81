/*
 * Loads and shows a list of teachers. onCreate sets up a vertical RecyclerView and starts a
 * Retrofit request through ServiceCall, passing credentials read from the "School App" shared
 * preferences. The asynchronous callback hides the loading overlay and stores the result in the
 * shared Links.teacher_list. It then binds a TeacherGItemAdapter over that list, and shows server
 * messages or network errors in a Snackbar on main_layout. The back icon only finishes the
 * activity.
 */
package com.telvezo.schoolmanagementsystem.Activity.GroupChat

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.TeacherGItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.TeacherList.TeacherListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeacherGActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val decorView: View = window.decorView
        // Assigning this single flag makes the status bar icons dark and replaces any system UI
        // flags set earlier.
        val uiOptions: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_teacher_g)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)

        // The layout manager is attached before the request starts, so the adapter bound later in
        // the callback lays out rows vertically.
        var recycler_view = findViewById<RecyclerView>(R.id.teacher_detail_rv_list)
        recycler_view.setLayoutManager(
            LinearLayoutManager(
                applicationContext,
                LinearLayoutManager.VERTICAL, false
            )
        )
        // The request is issued from init, so every time the activity is created, including
        // recreation, a new fetch starts.
        api_calling_for_teacher_list()


    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.teacher_ivBack).setOnClickListener {
            finish()
        }
    }

    private fun api_calling_for_teacher_list() {
        // The overlay stays visible until one of the two callbacks hides it.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility =
            View.VISIBLE
        // Missing keys fall back to an empty string, so the request is still sent with empty
        // credentials rather than being skipped.
        val sharedPreferences =
            getSharedPreferences("School App", MODE_PRIVATE)
        val call = ServiceCall.callGetTeacherList(
            this@TeacherGActivity,
            sharedPreferences.getString(
                "Auth_ID",
                ""
            ), sharedPreferences.getString(
                "Auth_Token",
                ""
            ), sharedPreferences.getString(
                "User_Type",
                ""
            ), sharedPreferences.getString(
                "Ins_id",
                ""
            )
        )
        // enqueue returns immediately, and the result arrives later in onResponse or onFailure.
        call.enqueue(object : Callback<TeacherListBaseResponse> {
            override fun onResponse(
                call: Call<TeacherListBaseResponse>,
                response: Response<TeacherListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                if (response.isSuccessful) {
                    val code = response.body()?.success
                    // The shared list is emptied before the success code is checked. Any result
                    // other than success with data therefore leaves it empty, and any other reader
                    // of Links.teacher_list sees it empty too.
                    Links.teacher_list.clear()
                    // A success value of 1 binds the returned teachers. A value of 0, or a missing
                    // body or field, goes to the message branch.
                    if (code != null && code.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility =
                            View.GONE

                        if (response.body()!!.teacherListData != null) {
                            // The shared reference is replaced by the response's own list rather
                            // than filled with its entries.
                            Links.teacher_list = response.body()!!.teacherListData

                        }
                        findViewById<RecyclerView>(R.id.teacher_detail_rv_list).adapter =
                            TeacherGItemAdapter(Links.teacher_list, applicationContext)
                    } else {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility =
                            View.GONE
                        val snackbar: Snackbar = Snackbar.make(
                            findViewById(R.id.main_layout), "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.show()
                        // The emptied list is bound, so the screen shows no rows next to the
                        // message.
                        findViewById<RecyclerView>(R.id.teacher_detail_rv_list).adapter =
                            TeacherGItemAdapter(Links.teacher_list, applicationContext)
                    }
                } else {
                    // For a non-2xx response, no adapter is bound here and the shared list is left
                    // untouched.
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility =
                        View.GONE
                    val snackbar: Snackbar = Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    )
                    snackbar.show()
                }

            }

            // Reached when no HTTP response is obtained. The Snackbar text is the throwable's
            // message.
            override fun onFailure(call: Call<TeacherListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                val snackbar: Snackbar = Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                )
                snackbar.show()
            }
        })
    }
}
