/*
 * Lists the students who attempted a given daily quiz. It reads the quiz id from the launching
 * intent and fetches the attempt list for that quiz and Links.selected_batch_id through
 * ServiceCall. The result is shown in a vertical RecyclerView. The list lives in the shared
 * Links.daily_quiz_student_list, which is cleared on every server reply before it is refilled. The
 * adapter receives both that list and the quiz id, and a loading overlay covers the screen while
 * the request runs.
 */
package com.telvezo.schoolmanagementsystem.Activity.DailyQuiz

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.DailyQuizStudentItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.QuizStudentList.DailyQuizStudentListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuizStudentListActivity : AppCompatActivity() {

    var quiz_id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window = (this as AppCompatActivity).getWindow()
        val decorView: View = window.decorView
        // light status bar (dark icons)
        decorView.systemUiVisibility = 8192
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // The layout has to exist before init and click_fun call findViewById.
        setContentView(R.layout.activity_quiz_student_list)
        init()
        click_fun()
    }
    private fun init() {
        Links.set_screenshot_data(this)
        // A missing extra becomes the text null here because of the "" concatenation.
        quiz_id = "" + intent.getStringExtra("Quiz_id")

        findViewById<RecyclerView>(R.id.studentList_rv_list).setLayoutManager(
            LinearLayoutManager(
                this.applicationContext,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
       // Because the request starts inside init, it runs each time the activity is created,
       // including after recreation.
       api_calling_for_student_list_quiz_attempts()
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
    /**
     * Shows the overlay, reads the saved login values with "" as their fallback, then enqueues the
     * attempt request. The callbacks arrive on the main thread.
     */
    private fun api_calling_for_student_list_quiz_attempts() {
        findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.VISIBLE)
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val getAdmin_id: String? = sharedPreferences.getString("Auth_ID", "")
        val getAuth_Token: String? = sharedPreferences.getString("Auth_Token", "")
        val User_type: String?  = sharedPreferences.getString("User_Type", "")
        val ins_id: String? = sharedPreferences.getString("Ins_id", "")
        ServiceCall.callCheckStudentAttemptForQuiz(this,
            getAdmin_id, getAuth_Token, User_type,
            ins_id,Links.selected_batch_id,quiz_id).enqueue(object :Callback<DailyQuizStudentListBaseResponse>{
            override fun onResponse(
                call: Call<DailyQuizStudentListBaseResponse>,
                response: Response<DailyQuizStudentListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.GONE)
                // This clear runs for every reply, non-2xx ones included. Once a reply arrives,
                // the shared list is therefore either emptied or replaced with the new data.
                Links.daily_quiz_student_list.clear()
                if (response.isSuccessful()) {

                    if (response.body()?.success?.toInt() == 1) {

                        // If testListData is null, the shared list stays empty and no adapter is
                        // attached.
                        if (response.body()!!.testListData != null) {
                            Links.daily_quiz_student_list = response.body()!!.testListData
                            findViewById<RecyclerView>(R.id.studentList_rv_list).setAdapter(
                                DailyQuizStudentItemAdapter(quiz_id,Links.daily_quiz_student_list,this@QuizStudentListActivity))
                        }
                    }  else {
                        // When success is not 1, the adapter is still set on the just-cleared
                        // list, so no rows appear next to the server's message.
                        findViewById<RecyclerView>(R.id.studentList_rv_list).setAdapter(
                            DailyQuizStudentItemAdapter(quiz_id,Links.daily_quiz_student_list,this@QuizStudentListActivity))
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // For a non-2xx status Retrofit leaves body() null, so this message reads
                    // null.
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                }
            }

            // Unlike onResponse, a transport or parsing failure leaves the shared list and the
            // current adapter untouched.
            override fun onFailure(call: Call<DailyQuizStudentListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.GONE)
                Snackbar.make(findViewById(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG)
                    .show()
            }
        })

    }

}
