/*
 * Shows one student's result for a daily quiz. On creation it reads the quiz result id from the
 * launching intent and requests that result through ServiceCall. It then fills a vertical list of
 * answered questions and three summary numbers. A loading overlay covers the screen while the
 * single request runs and is hidden in both callback paths. The fetched question list is kept in
 * the shared Links.Daily_Quiz_Result, and the list adapter is built from it.
 */
package com.telvezo.schoolmanagementsystem.Activity.DailyQuiz

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.AllSubmitedQuestionListItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.DailyQuizResult.DailyQuizResultBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuizResultActivity : AppCompatActivity() {

    var Student_id: String = ""
    var quiz_id: String = ""
    var Quiz_result_id: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window = (this as AppCompatActivity).getWindow()
        val decorView: View = window.decorView
        // light status bar (dark icons)
        decorView.systemUiVisibility = 8192
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // The layout must be set before init and click_fun, because both look up views with
        // findViewById.
        setContentView(R.layout.activity_quiz_result)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // Concatenating onto "" turns a missing extra into the text null rather than a Kotlin
        // null, so these fields are never null.
        Student_id = "" + intent.getStringExtra("student_id")
        quiz_id = "" + intent.getStringExtra("quiz_id")
        Quiz_result_id = "" + intent.getStringExtra("quiz_result_id")

        // A RecyclerView shows no rows without a layout manager; setting it here leaves onResponse
        // only the adapter to supply.
        findViewById<RecyclerView>(R.id.your_result_rv_list).setLayoutManager(
            LinearLayoutManager(
                this.applicationContext,
                LinearLayoutManager.VERTICAL,
                false
            )
        )

        api_calling_for_get_particular_quiz_result()
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    /**
     * Reads the saved login values, each falling back to "" when absent, then shows the overlay
     * and enqueues the request. Retrofit delivers the callbacks on the main thread, which lets
     * them touch views directly.
     */
    private fun api_calling_for_get_particular_quiz_result() {
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val getAdmin_id: String? = sharedPreferences.getString("Auth_ID", "")
        val getAuth_Token: String? = sharedPreferences.getString("Auth_Token", "")
        val User_type: String? = sharedPreferences.getString("User_Type", "")
        val ins_id: String? = sharedPreferences.getString("Ins_id", "")
        findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.VISIBLE)
        ServiceCall.callComparQuizResult(
            this,
            getAdmin_id, getAuth_Token, User_type,
            ins_id, Links.selected_batch_id, Quiz_result_id
        ).enqueue(object : Callback<DailyQuizResultBaseResponse> {
            override fun onResponse(
                call: Call<DailyQuizResultBaseResponse>,
                response: Response<DailyQuizResultBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.GONE)
                if (response.isSuccessful()) {

                    // A null body or a null success flag makes this comparison false, so such
                    // replies fall into the else branch below.
                    if (response.body()?.success?.toInt() == 1) {
                        // The shared list is emptied first. If quizListData is null it stays
                        // empty, and neither the adapter nor the summary text is set.
                        Links.Daily_Quiz_Result.clear()
                        if (response.body()!!.quizListData != null) {
                            // Links.Daily_Quiz_Result now refers to the response's own list, and
                            // the adapter below receives that same reference.
                            Links.Daily_Quiz_Result = response.body()!!.quizListData
                            findViewById<RecyclerView>(R.id.your_result_rv_list).setAdapter(
                                AllSubmitedQuestionListItemAdapter(
                                    Links.Daily_Quiz_Result,
                                    this@QuizResultActivity
                                )
                            )
                            // set_data runs only on this path, after success is 1 and the question
                            // list is present, so its body()!! reads follow those checks.
                            set_data(response)
                        }
                    } else {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // Retrofit gives no parsed body for a non-2xx status, so body() is null here
                    // and the shown message reads null.
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                }
            }

            override fun onFailure(call: Call<DailyQuizResultBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.GONE)
                Snackbar.make(findViewById(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG)
                    .show()
            }
        })
    }

    /**
     * Copies the three summary values from resultData into their text views, each concatenated
     * onto "" so that non-string values display as text.
     */
    private fun set_data(response: Response<DailyQuizResultBaseResponse>) {
        findViewById<TextView>(R.id.your_attempts_value_q_txt).setText("" + response.body()!!.resultData.yourAttempt)
        findViewById<TextView>(R.id.your_your_marks_value_txt).setText("" + response.body()!!.resultData.yourMaarks)
        findViewById<TextView>(R.id.your_total_marks_value_txt).setText("" + response.body()!!.resultData.totalMarks)

    }
}
