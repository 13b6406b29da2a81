/*
 * Lists the students enrolled in the currently selected batch. onCreate sets the layout; init then
 * attaches a vertical layout manager and fires one request, and click_fun wires the back button.
 * The request uses the login values stored in the "School App" preferences and
 * Links.selected_batch_id. Its result is kept in the shared Links.batch_student_list before being
 * handed to StudentGItemAdapter. Every callback path hides the loading overlay shown when the
 * request starts.
 */
package com.telvezo.schoolmanagementsystem.Activity.GroupChat

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.StudentGItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentChatGActivity : AppCompatActivity() {

    /**
     * setContentView comes before init and click_fun, since both find views by id and need the
     * layout in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        setContentView(R.layout.activity_student_chat_g)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this@StudentChatGActivity)
        // The layout manager is attached before the request, so the adapter set later in the
        // callback can be laid out as soon as it arrives.
        findViewById<RecyclerView>(R.id.student_detail_rv_list).layoutManager =
            LinearLayoutManager(
                applicationContext,
                LinearLayoutManager.VERTICAL, false
            )

        api_calling_for_student_list()

    }

    private fun click_fun() {
        // Back only finishes the screen; the list needs no other control here.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(View.OnClickListener {
            finish()
        })
    }


    //get batch entrolled student data api
    private fun api_calling_for_student_list() {
        // Sends the batch id and a fixed "1" along with the stored credentials. Any missing
        // preference is sent as an empty string.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "")
        val Auth_Token = sharedPreferences.getString("Auth_Token", "")
        val User_Type = sharedPreferences.getString("User_Type", "")
        val Ins_id = sharedPreferences.getString("Ins_id", "")
        ServiceCall.callGetBatchEntrolled_StudentList(
            this@StudentChatGActivity,
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            Links.selected_batch_id,
            "1"
        ).enqueue(object :
            Callback<com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListBaseResponse> {
            override fun onResponse(
                call: Call<com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListBaseResponse>,
                response: Response<com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {

                    // Cleared on any HTTP success, before the flag is checked. A rejected
                    // response, or one without student data, therefore leaves the shared list
                    // empty rather than holding the previous batch.
                    Links.batch_student_list.clear()

                    if (response.body()?.success?.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                        // The !! is reached only when success was 1, and that requires a non-null
                        // body, so it cannot throw at this point. When studentListData is null,
                        // the cleared list stays and the adapter below receives it empty.
                        if (response.body()!!.studentListData != null) {

                            Links.batch_student_list = response.body()!!.studentListData
                        }

                        // A new adapter is created for each response, even when no data came back.
                        // It is given the application context rather than the activity.
                        findViewById<RecyclerView>(R.id.student_detail_rv_list).adapter =
                            StudentGItemAdapter(
                                Links.batch_student_list,
                                this@StudentChatGActivity.applicationContext
                            )
                    } else {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {

                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // On a network or conversion failure only the throwable's message is shown. The shared
            // list is not cleared on this path, so it keeps whatever it held before.
            override fun onFailure(
                call: Call<com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListBaseResponse>,
                t: Throwable
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

}
