/*
 * Fetches the student list from the server and shows it as a vertical list for chat. The activity
 * reads the "type" extra in init, sets up the RecyclerView, then sends the request asynchronously.
 * The request uses the credentials saved in the "School App" preferences. The callback hides the
 * loading overlay. When success is 1, it swaps the response data into the shared
 * Links.student_list and attaches a StudentChatItemAdapter built from that list and Type. Any
 * other result shows a Snackbar message. setContentView must run before init and click_fun,
 * because both reach layout views through synthetic properties.
 */
package com.telvezo.schoolmanagementsystem.Activity.Chat

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.StudentChatItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.StudentList.GetStudentListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_student_chat_list.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentChatListActivity : AppCompatActivity() {



    /**
     * Holds the "type" intent extra, passed unchanged to the adapter. If the extra is absent,
     * Kotlin's nullable toString() stores the text "null" rather than an empty value.
     */
    var Type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a plain assignment, so any system UI flags set earlier on the decor view are
        // replaced by this single flag.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // set status text dark
                )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_student_chat_list)
        init()
        click_fun()
    }

    private fun init() {
        Type = intent.getStringExtra("type").toString()
        Links.set_screenshot_data(this)

        // The layout manager is attached before the request starts, so the list can lay out as
        // soon as the callback sets an adapter.
        val mLayoutManager1 = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        (findViewById<View>(R.id.student_detail_rv_list) as RecyclerView).layoutManager = mLayoutManager1
        api_calling_for_student_list()
    }

    private fun click_fun() {
        ivBack.setOnClickListener {
            finish()
        }
    }


    /**
     * Shows the overlay, then builds the call from four stored preference values. Each value falls
     * back to an empty string when its key was never saved.
     */
    private fun api_calling_for_student_list() {
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "")
        val auth_token = sharedPreferences.getString("Auth_Token", "")
        val user_type = sharedPreferences.getString("User_Type", "")
        val Ins_id = sharedPreferences.getString("Ins_id", "")
        val call = ServiceCall.callGetStudentList(
            this@StudentChatListActivity,
            Auth_ID,
            auth_token,
            user_type,
            Ins_id
        )
        // On Android, Retrofit runs these callbacks on the main thread, so they can touch views
        // directly.
        call.enqueue(object : Callback<GetStudentListBaseResponse?> {
            override fun onResponse(
                call: Call<GetStudentListBaseResponse?>,
                response: Response<GetStudentListBaseResponse?>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful()) {
                    // Only a success value of exactly 1 counts as success. For example, 0 or a
                    // missing field takes the else branch.
                    val totalCount: Long? = response.body()?.success
                    // The shared list is emptied before success is checked. Any later result
                    // therefore leaves it empty unless the branch below refills it.
                    Links.student_list.clear()
                    if (totalCount != null && totalCount.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        // If studentListData is null, the adapter still gets attached, but over
                        // the emptied list.
                        if (response.body()!!.studentListData != null) {
                            // This replaces the shared reference with the response's list object
                            // rather than copying items into the old one.
                            Links.student_list = response.body()!!.studentListData
                        }

                        student_detail_rv_list.adapter =
                            StudentChatItemAdapter(
                                Type,
                                Links.student_list,
                                applicationContext
                            )
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_st_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                        // The count label is only written here, as "0". The success branch leaves
                        // it as the layout set it.
                        total_student_count.text = "0"
                    }
                } else {
                    // On an HTTP error status, the shared list has already been cleared, but no
                    // adapter is attached.
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        main_st_layout,
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // Network or conversion failures end here. The Snackbar shows the throwable's message.
            override fun onFailure(call: Call<GetStudentListBaseResponse?>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_st_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }
}
