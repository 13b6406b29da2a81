/*
 * Shows which students submitted one homework. It reads a homework id and type from the launching
 * intent and looks the id up in a shared running or previous homework list to fill the title and
 * date range. It then asks the server for the submitted-student list. The response replaces the
 * shared submitted-student list and feeds a vertical list adapter, while server errors and call
 * failures show a snackbar over the main layout.
 */
package com.telvezo.schoolmanagementsystem.Activity.HomeWork

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.StundentListHWListItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.HWSubmitStudListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_student_list_hw.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentListHWActivity : AppCompatActivity() {
    /**
     * Set from the intent in init; a missing extra becomes the text "null" through toString, which
     * then matches no homework id.
     */
    var home_id = ""
    /**
     * Only the exact value "running" selects the running list; any other value, including a
     * missing extra, searches the previous list. The adapter also receives this value.
     */
    var home_type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_student_list_hw)
        // init runs before click_fun and already starts the network request.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        home_id = intent.getStringExtra("Home_id").toString()
        home_type = intent.getStringExtra("Home_type").toString()
        if (home_type == "running") {
            // The loop never breaks, so if several entries share the id the last match sets the
            // header; with no match the title and date keep their layout values.
            for (s in Links.running_hw_list.indices) {
                if (home_id == Links.running_hw_list.get(s).khcHomewWorkId) {

                    date_time_txt.text =
                        "From " + Links.running_hw_list.get(s).khcStartdate + " To " +
                                Links.running_hw_list.get(s).khcEnddate

                    tvTitle.text = Links.running_hw_list.get(s).khcHomeworkTitle + ""

                }
            }
        } else {
            for (s in Links.pervious_hw_list.indices) {
                if (home_id == Links.pervious_hw_list.get(s).khcHomewWorkId) {

                    date_time_txt.text =
                        "From " + Links.pervious_hw_list.get(s).khcStartdate + " To " +
                                Links.pervious_hw_list.get(s).khcEnddate

                    tvTitle.text = Links.pervious_hw_list.get(s).khcHomeworkTitle + ""

                }
            }

        }
        // The layout manager is set before the request so the adapter assigned in the callback can
        // render straight away.
        student_submitted_rv.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        api_calling_for_get_home_work()
    }

    private fun click_fun() {
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun api_calling_for_get_home_work() {
        loading_layout.visibility = View.VISIBLE
        // Credentials come from the "School App" preferences; absent keys are sent as empty
        // strings.
        val prf = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = prf.getString("Auth_ID", "")
        val auth_token = prf.getString("Auth_Token", "")
        val user_type = prf.getString("User_Type", "")
        val ins_id = prf.getString("Ins_id", "")
        val call = ServiceCall.callGetStudentSubmitedHWList(this, auth_id, auth_token, user_type, ins_id, Links.selected_batch_id, home_id)
        call.enqueue(object : Callback<HWSubmitStudListBaseResponse> {
            override fun onResponse(call: Call<HWSubmitStudListBaseResponse>, response: Response<HWSubmitStudListBaseResponse>) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    // A missing body or a success value other than 1 falls to the message branch.
                    if (response.body()?.success?.toInt() == 1) {

                        // The shared list is cleared first, so a null testListData leaves it empty
                        // and the adapter shows no rows.
                        Links.submited_hw_student_list.clear()

                        if (response.body()!!.testListData != null) {
                            Links.submited_hw_student_list = response.body()!!.testListData
                        }
                        student_submitted_rv.adapter = StundentListHWListItemAdapter(home_type, Links.submited_hw_student_list, this@StudentListHWActivity)


                    } else {
                        Snackbar.make(main_layout, response.body()?.message.toString() + "", Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Snackbar.make(main_layout, response.body()?.message.toString() + "", Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<HWSubmitStudListBaseResponse>, t: Throwable) {
                // The loading overlay is hidden in both callbacks, so it does not stay visible
                // after a failed call.
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, t.message + "", Snackbar.LENGTH_LONG).show()
            }
        })
    }
}
