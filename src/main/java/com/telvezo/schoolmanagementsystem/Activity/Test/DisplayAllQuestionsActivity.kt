/*
 * Shows all questions of one test in a vertical list. The test id comes from the "Test_id" intent
 * extra, and the batch comes from the shared Links.selected_batch_id. Both are sent with the
 * stored login values to ServiceCall.callGetTestQuestion. On success the result replaces
 * Links.test_question_list and is bound to a QuestionListItemAdapter. The request is made only
 * from init, so the list loads once each time the activity is created.
 */
package com.telvezo.schoolmanagementsystem.Activity.Test

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.QuestionListItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.TestQuestion.TestQuestionBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DisplayAllQuestionsActivity : AppCompatActivity() {

    /**
     * Set in init before the request is built, so the request always uses the id from the
     * launching intent.
     */
    var test_id=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_display_all_questions)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // getStringExtra returns a nullable value; if the extra is absent, toString gives the text
        // "null", and that text is sent as the test id.
        test_id = intent.getStringExtra("Test_id").toString()
        var rv_test_list: RecyclerView = findViewById(R.id.display_question_rv)
        rv_test_list.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        api_calling_for_get_test_detail()
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            this@DisplayAllQuestionsActivity.finish()
        }
    }

    private fun api_calling_for_get_test_detail() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var auth_id = sharedPreferences.getString("Auth_ID", "")
        var auth_token = sharedPreferences.getString("Auth_Token", "")
        var user_type = sharedPreferences.getString("User_Type", "")
        var ins_id = sharedPreferences.getString("Ins_id", "")

        // Links.selected_batch_id is read when the request is built; a batch selected later does
        // not affect a request that has already been sent.
        var call_info = ServiceCall.callGetTestQuestion(this, auth_id, auth_token, user_type, ins_id,test_id,Links.selected_batch_id)
        call_info.enqueue(object : Callback<TestQuestionBaseResponse> {

            override fun onResponse(call: Call<TestQuestionBaseResponse>, response: Response<TestQuestionBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    var success: Long? = response.body()?.success
                    if (success?.toInt() == 1) {
                        // If the server reports success without question data, no adapter is set
                        // and no message is shown, so the list stays as it was.
                        if (response.body()!!.testQuestionListData != null) {
                            Links.test_question_list = response.body()!!.testQuestionListData
                            var rv_display_test_question_list: RecyclerView = findViewById(R.id.display_question_rv)
                            // The adapter receives the activity itself as its context rather than
                            // applicationContext.
                            rv_display_test_question_list.adapter = QuestionListItemAdapter(Links.test_question_list, this@DisplayAllQuestionsActivity)
                        }
                    }
                    else {
                        // Unlike the teacher list, Links.test_question_list is not cleared here,
                        // so it keeps the questions from any earlier load.
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), response.body()?.message.toString(), Snackbar.LENGTH_LONG).show()
                    }

                }
                else {
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), response.body()?.message.toString(), Snackbar.LENGTH_LONG).show()
                }
            }

            // Called for network errors or a body that cannot be parsed; the overlay is hidden and
            // the exception message is shown in a Snackbar.
            override fun onFailure(call: Call<TestQuestionBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }
}
