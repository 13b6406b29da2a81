/*
 * Shows every question of one quiz chosen on a previous screen, taking the quiz id and name from
 * the launching intent. onCreate sets up the window, then init reads the extras, titles the
 * header, prepares a vertical list and starts a network request, while click_fun only wires the
 * back button. The request sends credentials from the "School App" preferences plus the batch
 * selected on Links. On success it stores the returned questions in a shared list on Links and
 * hands that same list object to the adapter.
 */
package com.telvezo.schoolmanagementsystem.Activity.DailyQuiz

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
import com.cymevia.logisticbookingapp.Adpater.AllQuestionListItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.Quiz.QuizListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllQuizQuestionActivity : AppCompatActivity() {

    /**
     * Filled from the intent in init and sent as the last argument of the quiz request.
     */
    var quiz_id = ""
    var quiz_name = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val win = window
        win.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_all_quiz_question)

        init()
        click_fun()

    }

    private fun init() {
        Links.set_screenshot_data(this@AllQuizQuestionActivity)
        // A missing extra is turned by toString into the text "null" rather than left empty.
        quiz_id = intent.getStringExtra("Quiz_id").toString()
        quiz_name = intent.getStringExtra("Quiz_name").toString()

        findViewById<TextView>(R.id.header_txt)!!.setText(""+quiz_name)

        findViewById<RecyclerView>(R.id.all_question_rv_list)!!.layoutManager=  LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false)
        api_calling_for_get_particular_quiz_list()
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener {
            finish()
        }
    }

    private fun api_calling_for_get_particular_quiz_list() {
        // Preferences are read on each call, so a missing key is sent as an empty string.
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = pref.getString("Auth_ID", "")
        val token = pref.getString("Auth_Token", "")
        val user_type = pref.getString("User_Type", "")
        val ins_id = pref.getString("Ins_id", "")

        findViewById<RelativeLayout>(R.id.loading_layout)!!.visibility = View.VISIBLE
        // Runs asynchronously; the loading overlay stays up until one of the two callbacks hides
        // it.
        ServiceCall.callGetDailyQuizList(this@AllQuizQuestionActivity,auth_id,token,user_type,ins_id,
            Links.selected_batch_id,quiz_id).enqueue(object :
            Callback<QuizListBaseResponse> {
            override fun onFailure(call: Call<QuizListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout)!!.visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout)!!, "" + t.message, Snackbar.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<QuizListBaseResponse>, response: Response<QuizListBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout)!!.visibility = View.GONE
                if (response.isSuccessful) {
                    // A null body or a null success field makes this comparison false, so those
                    // cases fall to the message branch.
                    if (response.body()?.success?.toInt() == 1) {

                        // clear empties the list object currently held by Links, which any adapter
                        // built from it also sees, before the reference is replaced below.
                        Links.quiz_particular_list.clear()
                        // When quizData is null the shared list stays empty and the RecyclerView
                        // keeps whatever adapter it had, or none.
                        if (response.body()!!.quizData != null) {

                            Links.quiz_particular_list = response.body()!!.quizData

                            findViewById<RecyclerView>(R.id.all_question_rv_list)!!.adapter =
                                AllQuestionListItemAdapter(Links.quiz_particular_list,this@AllQuizQuestionActivity)
                        }

                    } else {
                        Snackbar.make(findViewById(R.id.main_layout)!!, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Snackbar.make(findViewById(R.id.main_layout)!!, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }
        })
    }
}
