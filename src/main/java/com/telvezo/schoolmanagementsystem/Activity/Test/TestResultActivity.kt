/*
 * Shows one student's results for one test. It reads the student and test ids from the launching
 * intent, then fetches the attempt summary using the stored login values and the globally selected
 * batch. The Retrofit callback hides the loading overlay and then either hands the body to
 * set_data or shows the server message or failure text in a Snackbar. init must run after
 * setContentView because it looks up views and starts the request. The attempt list is also kept
 * in the shared Links.no_test_student_attempt field that the adapter receives.
 */
package com.telvezo.schoolmanagementsystem.Activity.Test

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.TestStudentAttemptItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.StudentAttemptTest.CheckStudentAttemptForTestBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TestResultActivity : AppCompatActivity() {
    /**
     * Both are filled once in init from the "student_id" and "test_id" extras; both go into the
     * request, and Test_id is also passed to the adapter.
     */
    var Student_id: String = ""
    var Test_id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning rather than OR-ing replaces every other system UI flag with the light status
        // bar flag alone.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        setContentView(R.layout.activity_test_result)

        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this@TestResultActivity)

        // A missing extra gives null, which toString turns into the text "null"; that text is then
        // sent as the id.
        Student_id = intent.getStringExtra("student_id").toString()
        Test_id = intent.getStringExtra("test_id").toString()

        // The layout manager is set here, before any response arrives, so the adapter attached
        // later in set_data can lay out its rows.
        findViewById<RecyclerView>(R.id.your_result_rv).run {
            layoutManager =
                LinearLayoutManager(
                    applicationContext, LinearLayoutManager.VERTICAL,
                    false
                )
        }
        // The request runs only once per creation; nothing reloads it on resume.
        api_calling_for_check_student_attempt_for_test()


    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
    }

    private fun api_calling_for_check_student_attempt_for_test() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        // Absent preference keys default to "", so such values are sent as empty strings.
        val sharedPref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_Id: String? = sharedPref.getString("Auth_ID", "")
        val Token: String? = sharedPref.getString("Auth_Token", "")
        val Type: String? = sharedPref.getString("User_Type", "")
        val insID: String? = sharedPref.getString("Ins_id", "")

        ServiceCall.callCheckStudentAttemptForTest(
            this@TestResultActivity, Auth_Id, Token, Type,
            insID, Links.selected_batch_id, Test_id, Student_id
        )
            .enqueue(object : Callback<CheckStudentAttemptForTestBaseResponse> {
                override fun onResponse(
                    call: Call<CheckStudentAttemptForTestBaseResponse>,
                    response: Response<CheckStudentAttemptForTestBaseResponse>
                ) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    // There are two checks: isSuccessful covers HTTP 2xx, and then the body's
                    // success field must parse to 1. For example, "1" leads to set_data and "0"
                    // leads to the server's message in a Snackbar.
                    if (response.isSuccessful) {
                        if (response.body()?.success?.toInt() == 1) {
                            findViewById<RelativeLayout>(R.id.loading_layout).visibility =
                                View.GONE
                            set_data(response)

                        } else {
                            findViewById<RelativeLayout>(R.id.loading_layout).visibility =
                                View.GONE
                            Snackbar.make(
                                findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()
                                    ?.message,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()
                                ?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }

                // This is reached for transport or parsing failures, where no response exists, so
                // the throwable's message is shown instead.
                override fun onFailure(call: Call<CheckStudentAttemptForTestBaseResponse>, t: Throwable) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout), "" + t.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }

            })

    }

    /**
     * This is only reached when success was 1, so the body is taken as non-null. The first three
     * overview fields fill the header and attempt counts; the next three show highest score in
     * percent, highest rank and raw highest score.
     */
    private fun set_data(response: Response<CheckStudentAttemptForTestBaseResponse>) {
        findViewById<TextView>(R.id.tvTitle_header).text = "" + response.body()!!.overview.testName
        findViewById<TextView>(R.id.your_attempts_value_txt).text = "" + response.body()!!.overview.totalAttempts
        findViewById<TextView>(R.id.attempts_remaining_value_txt).text = "" + response.body()!!.overview.attemptsLeft

        findViewById<TextView>(R.id.your_highest_score_value_txt).text = "" + response.body()!!.overview.mHighestScoreInPercentage
        findViewById<TextView>(R.id.your_highest_rank_value_txt).text = "" + response.body()!!.overview.mHighestRank
        findViewById<TextView>(R.id.highest_score_test_value_txt).text = "" + response.body()!!.overview.mHighestScore

        // When studentsData is null, the previous list and adapter stay as they were.
        if (response.body()!!.studentsData != null) {
            // clear empties the list object the shared field pointed to before, which an earlier
            // adapter may still hold; the field is then pointed at the new response list.
            Links.no_test_student_attempt.clear()
            Links.no_test_student_attempt =
                response.body()!!.studentsData
            findViewById<RecyclerView>(R.id.your_result_rv).run {
                // A fresh adapter is built for each response around the shared list and this
                // activity.
                adapter =
                    TestStudentAttemptItemAdapter(
                         Test_id,Links.no_test_student_attempt,
                        this@TestResultActivity
                    )
            }
        }

    }
}
