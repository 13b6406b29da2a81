/*
 * Shows the doubt-session list for the batch stored in Links.selected_batch_id, and opens the add
 * screen from a floating button. The list is requested when the screen is created and again on
 * every onResume. The request reads saved credentials, shows a loading overlay, and enqueues a
 * Retrofit call. On success the shared Links.doubtStudentList_list is replaced and bound to a new
 * DoubtSessionStudentItemAdapter; on any other outcome a Snackbar shows the server or error
 * message.
 */
package com.telvezo.schoolmanagementsystem.Activity.DoubtSession

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.DoubtSessionStudentItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.DoubtStudentList.DoubtStudentListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no fields of its own; the displayed rows live in Links.doubtStudentList_list, which other
 * screens can also reach.
 */
class DoubtStudentList : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag makes the status bar icons dark so they show on a light
        // background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_doubt_student_list)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)

        // The layout manager is set once here, before any adapter is attached in the response
        // callback.
        findViewById<RecyclerView>(R.id.doubt_studentList_rv_list).layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        api_calling_for_doubt_studentList()
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {

            finish()
        }

        findViewById<FloatingActionButton>(R.id.doubt_studentList_detail_fab).setOnClickListener {

            // Opens the add screen in non-edit mode; both extras are put as strings, not as a
            // boolean or an int.
            val intent = Intent(this, AddDoubtSessionActivity::class.java)
            intent.putExtra("Edit", "no")
            intent.putExtra("position", "0")
            startActivity(intent)
        }

    }

    /**
     * Every outcome hides the loading overlay: onResponse and onFailure each set it to GONE as
     * their first step.
     */
    private fun api_calling_for_doubt_studentList() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        // Credentials are re-read on each call, so a missing key is sent as an empty string rather
        // than failing here.
        val prefs: SharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        var Auth_ID = prefs.getString("Auth_ID", "")
        var Auth_Token = prefs.getString("Auth_Token", "")
        var User_Type = prefs.getString("User_Type", "")
        var Ins_id = prefs.getString("Ins_id", "")

        val call: Call<DoubtStudentListBaseResponse> = ServiceCall.callDoubtStudentList(
            this,
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            Links.selected_batch_id,
        )
        // enqueue runs the request in the background and delivers the callbacks on the main
        // thread, which is why they can touch views directly.
        call!!.enqueue(object : Callback<DoubtStudentListBaseResponse> {
            override fun onResponse(
                call: Call<DoubtStudentListBaseResponse>,
                response: Response<DoubtStudentListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful()) {
                    // If the body or success is null, the safe calls give null, which is not 1, so
                    // that reply takes the message branch.
                    if (response.body()?.success?.toInt() == 1) {

                        // Clearing and notifying first means the old rows disappear even when the
                        // reply has no doubtsData, leaving an empty list.
                        Links.doubtStudentList_list.clear()
                        findViewById<RecyclerView>(R.id.doubt_studentList_rv_list).adapter?.notifyDataSetChanged()
                        if (response.body()!!.doubtsData != null) {

                            // The shared list now points at the response's own list object instead
                            // of being filled in place.
                            Links.doubtStudentList_list = response.body()!!.doubtsData
                            Log.e("array_size", "" + Links.doubtStudentList_list.size)

                            // A new adapter is built on each load, so the RecyclerView always
                            // shows the list just received.
                            findViewById<RecyclerView>(R.id.doubt_studentList_rv_list).adapter =
                                DoubtSessionStudentItemAdapter(
                                    Links.doubtStudentList_list,
                                    this@DoubtStudentList
                                )
                        }

                    } else {
                        // The server replied but not with success 1; its message is shown,
                        // prefixed with an empty string so a null prints as text.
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

            // Reached on network or parsing errors; the exception message is shown instead of a
            // server message.
            override fun onFailure(call: Call<DoubtStudentListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * onResume also runs after onCreate and whenever the user returns from the add screen, so the
     * list is refreshed each time it comes into view.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_doubt_studentList()
    }

}
