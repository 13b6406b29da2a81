/*
 * Shows one student's test result, read-only: reads a test id and a list position from the
 * launching intent, then requests the result preview with credentials from shared preferences and
 * fills the score labels and the sectional summary list. The per-question answer request starts
 * only from set_data, after the preview request succeeds, so the two calls always run in that
 * order. Both requests take the result id from Links.no_test_student_attempt at selected_pos.
 * Their lists are stored in shared Links fields and then handed to the adapters. A loading overlay
 * covers each request, and any error message appears in a Snackbar on main_layout.
 */
package com.telvezo.schoolmanagementsystem.Activity.Test

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.QuestionListStudentItemAdapter
import com.cymevia.logisticbookingapp.Adpater.SectionalSummaryItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.AdminSideTestResultPreview.AdminSideTestResultPreviewBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.CheckTestResult.CheckResultDetailBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_result_answer.*
import retrofit2.Call
import retrofit2.Response

class ResultAnswerActivity : AppCompatActivity() {
    /**
     * Test id from the "test_id" extra, sent with both requests.
     */
    var test_id: String = ""
    /**
     * Index into Links.no_test_student_attempt, taken from the "position" extra; it picks whose
     * result id is requested.
     */
    var selected_pos: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status bar icons on a light background
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_result_answer)
        // The layout must be set before init, because init touches its views and starts the first
        // request.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        test_id = intent.getStringExtra("test_id").toString()
        // The extra arrives as a string and is converted, so "3" gives 3; it must be a whole
        // number and a valid index when the requests are built.
        selected_pos = intent.getStringExtra("position").toString().toInt()

        // Both lists scroll vertically; the managers are set here so that the adapters assigned
        // later in the callbacks can lay out rows.
        display_question_rv.layoutManager = LinearLayoutManager(
            applicationContext,
            RecyclerView.VERTICAL, false
        )
        sectional_summary_rv.layoutManager = LinearLayoutManager(
            applicationContext,
            RecyclerView.VERTICAL, false
        )

        // Starts the request chain; the answer detail request follows from set_data.
        api_calling_for_admin_sideTest_Result_preview()
    }

    private fun click_fun() {
        ivBack.setOnClickListener {
            finish()
        }
    }

    private fun api_calling_for_admin_sideTest_Result_preview() {
        loading_layout.visibility = View.VISIBLE
        // Credentials come from the private "School App" preferences; a missing key yields an
        // empty string.
        val preferences1 = getSharedPreferences(
            "School App", Context.MODE_PRIVATE
        )
        val auth_ID = preferences1.getString("Auth_ID", "")
        val auth_Token = preferences1.getString("Auth_Token", "")
        val user_Type = preferences1.getString("User_Type", "")
        val ins_id = preferences1.getString("Ins_id", "")


        // The batch id is read from shared Links state, so the calling screen must have set it.
        val call = ServiceCall.callAdminSideTestResultPreview(
            this,
            auth_ID,
            auth_Token,
            user_Type,
            ins_id,
            Links.selected_batch_id,
            test_id,
            Links.no_test_student_attempt[selected_pos].resultId
        )

        call.enqueue(object : retrofit2.Callback<AdminSideTestResultPreviewBaseResponse> {
            override fun onResponse(
                call: Call<AdminSideTestResultPreviewBaseResponse>,
                response: Response<AdminSideTestResultPreviewBaseResponse>
            ) {
                // The overlay is hidden before any check, so it closes whatever the outcome.
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    // The body reports success as 1; any other value shows the server's message
                    // instead of data.
                    if (response.body()?.success == 1L) {
                        set_data(response)
                    } else {
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        )
                            .show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG)
                        .show()
                }
            }

            override fun onFailure(
                call: Call<AdminSideTestResultPreviewBaseResponse>,
                t: Throwable
            ) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Fills the summary labels from testResultData, which must be non-null. For example,
     * totalScored 42 and totalMarks 50 show "42/50", and percentage 84 shows "84%". It then
     * replaces the shared sectional summary and starts the answer detail request.
     */
    private fun set_data(response: Response<AdminSideTestResultPreviewBaseResponse>) {
        val teData = response.body()!!.testResultData!!
        marks_value_txt.text = "" + teData.totalScored + "/" + teData.totalMarks
        rank_value_txt.text = "" + teData.rank
        percentage_value_txt.text = "" + teData.percentage + "%"
        accuracy_value_txt.text = "" + teData.accuracy + "%"
        skipped_value_txt.text = "" + teData.skipped
        attempt_value_txt.text = "" + teData.attempted
        top_marks_count.text = "" + teData.topMarks
        avg_marks_count.text = "" + teData.averageMarks

        // Cleared first, so a response without a sectional summary shows an empty list rather than
        // entries left from earlier.
        Links.sectional_summary_student.clear()
        if (response.body()!!.sectionalSummary != null) {
            Links.sectional_summary_student = response.body()!!.sectionalSummary!!
        }
        sectional_summary_rv.adapter =
            SectionalSummaryItemAdapter(Links.sectional_summary_student, this)
        // Chained here so the answers are requested only after the preview has succeeded.
        api_calling_for_Check_Result_Detail()
    }

    private fun api_calling_for_Check_Result_Detail() {
        // The overlay is shown again for the second request.
        loading_layout.visibility = View.VISIBLE
        val preferences1 = getSharedPreferences(
            "School App", Context.MODE_PRIVATE
        )
        val auth_ID = preferences1.getString("Auth_ID", "")
        val auth_Token = preferences1.getString("Auth_Token", "")
        val user_Type = preferences1.getString("User_Type", "")
        val ins_id = preferences1.getString("Ins_id", "")

        val call = ServiceCall.callCheckResultDetail(
            this,
            auth_ID,
            auth_Token,
            user_Type,
            ins_id,
            Links.selected_batch_id,
            test_id,
            Links.no_test_student_attempt[selected_pos].resultId
        )

        call.enqueue(object : retrofit2.Callback<CheckResultDetailBaseResponse> {
            override fun onResponse(
                call: Call<CheckResultDetailBaseResponse>,
                response: Response<CheckResultDetailBaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    // The shared answer list is emptied for any successful HTTP reply, even when
                    // the success flag is not 1.
                    Links.student_answer_list.clear()
                    if (response.body()?.success == 1L) {
                        loading_layout.visibility = View.GONE

                        // The adapter is replaced only when question data exists; otherwise
                        // display_question_rv keeps its current adapter.
                        if (response.body()!!.testQuestionListData != null) {
                            Links.student_answer_list = response.body()!!.testQuestionListData!!
                            display_question_rv.adapter =
                                QuestionListStudentItemAdapter(
                                    Links.student_answer_list,
                                    this@ResultAnswerActivity
                                )
                        }
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        )
                            .show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG)
                        .show()
                }
            }

            // Covers network errors and replies that could not be read; the throwable's message is
            // shown.
            override fun onFailure(call: Call<CheckResultDetailBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

}
