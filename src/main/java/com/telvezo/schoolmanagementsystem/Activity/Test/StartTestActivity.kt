/*
 * Shows the screen a user sees before starting a test. On creation it fills in fixed instructions,
 * reads the saved session from the "School App" preferences and requests the details of the test
 * whose id came in the launching intent. A successful reply fills the title, type, question count,
 * time, availability and attempts views, and an unsuccessful one shows a snackbar. The submit
 * button appears only for user type "4"; it opens QuestionAnswerActivity with the same test id and
 * closes this screen.
 */
package com.telvezo.schoolmanagementsystem.Activity.Test

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.TestDetail.GetTestDetailBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StartTestActivity : AppCompatActivity() {
    /**
     * Set in init before the detail request and the submit click read it; empty until then.
     */
    var test_id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_start_test)
        // init looks up views, so it must run after setContentView. It also starts the network
        // request, so click_fun is wired while that request is still in flight.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // getStringExtra returns null when the extra is missing, and Kotlin's toString on null
        // gives the text "null", which would then be sent as the test id.
        test_id = intent.getStringExtra("Test_id").toString()
        val detail = findViewById<TextView>(R.id.general_instruction_detail_txt)
        detail.text = "• This a multiple choice question format test.\n" +
                "• You can click on a choice to select it. After selecting your choice click on \"Save and Next\" to save your answer.\n" +
                "• You can use the sidebar on the right to navigate through the questions and sections\n" +
                "• The questions in the sidebar change color based on their status. The color legend is in the sidebar itself .\n" +
                "• The timer is on the top-left. Test will auto submit when time expires.\n" +
                "• If you choose to close the test in between,you may not be able to enter again.\n" +
                "• If you want to skip a question you can select none of the choice and click on \"Save and Next\".\n" +
                "• You can submit your test using the button named \"Submit\" in the top-right."
        val pref: SharedPreferences =
            getSharedPreferences("School App", MODE_PRIVATE)
        // Only the exact string "4" shows the button. Any other value, including a missing key
        // that falls back to "", hides it.
        if (pref.getString("User_Type", "") == "4")
            findViewById<Button>(R.id.btn_submit).visibility =
                View.VISIBLE
        else findViewById<Button>(R.id.btn_submit).visibility =
            View.GONE
        // Comes last because the request reads test_id, which is assigned above.
        api_calling_for_get_test_detail()
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            val i = Intent(this, QuestionAnswerActivity::class.java)
            i.putExtra("Test_id", "" + test_id)
            startActivity(i)
            // Finishing here takes this screen off the back stack, so going back from the
            // questions does not return to it.
            finish()
        }
    }

    private fun api_calling_for_get_test_detail() {
        // The loading overlay stays visible until one of the two callbacks hides it.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref: SharedPreferences =
            getSharedPreferences("School App", MODE_PRIVATE)
        // A missing key is passed on as an empty string rather than null, because of the ""
        // default.
        val AUTH_ID = pref.getString("Auth_ID", "")
        val AUTH_TOKEN = pref.getString("Auth_Token", "")
        val USER_TYPE = pref.getString("User_Type", "")
        val Ins_id = pref.getString("Ins_id", "")
        val req: Call<GetTestDetailBaseResponse> = ServiceCall.callGetTestDetail(
            this@StartTestActivity, AUTH_ID, AUTH_TOKEN, USER_TYPE, Ins_id, test_id,Links.selected_batch_id
        )
        req.enqueue(object : Callback<GetTestDetailBaseResponse?> {
            override fun onResponse(
                call: Call<GetTestDetailBaseResponse?>,
                response: Response<GetTestDetailBaseResponse?>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    // The body counts as a success only when its success field converts to 1. A
                    // null body or a null success field makes the comparison false, so the message
                    // branch runs instead.
                    if (response.body()?.success?.toInt() == 1) {
                        set_data(response)
                    } else {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + response.body()?.message, Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // Runs when no HTTP reply was obtained; it hides the loader and shows the throwable's
            // message.
            override fun onFailure(call: Call<GetTestDetailBaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout), "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Reads only the first entry of testListData, so it requires a non-null body with at least one
     * entry. The leading "" + turns each value into text.
     */
    private fun set_data(response: Response<GetTestDetailBaseResponse?>) {
        findViewById<TextView>(R.id.test_title_txt).text = "" + response.body()!!
            .testListData[0].testTitle
        findViewById<TextView>(R.id.test_type_txt).text =
            "" + response.body()!!.testListData[0].getmKhcType()
        findViewById<TextView>(R.id.qusetions_txt).text =
            "" + resources.getString(R.string.no_of_qusetions) + " " + response.body()!!
                .testListData[0].totalQuestions
        findViewById<TextView>(R.id.time_txt).text =
            "" + resources.getString(R.string.time) + " " + response.body()!!
                .testListData[0].testTotalTimeInMins + " " + "Minutes"
        // The unpublish value is shown exactly as the server returned it, with no date formatting.
        findViewById<TextView>(R.id.test_time_date_txt).text =
            "Available till " + response.body()!!
                .testListData[0].getmKhcUnPublishAt()
        // An attempts value of "0" is shown as Unlimited. Any other string is shown as it is, so
        // "3" becomes "Attempts Left: 3".
        if (response.body()!!.testListData[0].getmKhcAttempts() == "0")
            findViewById<TextView>(R.id.test_attempts_txt).text = "Attempts Left: Unlimited" else findViewById<TextView>(
            R.id.test_attempts_txt
        ).text =
            "Attempts Left: " + response.body()!!.testListData[0]
                .getmKhcAttempts()
    }
}
