/*
 * Shows a quiz's intro screen before the quiz starts. It reads the quiz id, edit flag, test type
 * and list position from the launching intent, fills the title, description and time from one of
 * two shared quiz lists in Links, and shows fixed instructions. onCreate runs init before
 * click_fun, so the fields are set before the submit handler reads quiz_id. The submit button
 * appears only for stored user type "4". It opens QuizQuestionAnswerActivity with the quiz id and
 * closes this screen.
 */
package com.telvezo.schoolmanagementsystem.Activity.DailyQuiz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.R

class StartQuizActivity : AppCompatActivity(){

    var quiz_id = ""
    var is_edit = ""
    var  Test_type = ""
    /**
     * Index into Links.quiz_main_daily_list or Links.quiz_main_past_list, so it must be within the
     * chosen list's size.
     */
    var selected_pos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.systemUiVisibility =View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_start_quiz)

        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this@StartQuizActivity)
        // A missing extra gives null, and toString turns it into the text "null", not an empty
        // string.
        quiz_id = "" + intent.getStringExtra("Quiz_id").toString()
        is_edit = "" + intent.getStringExtra("Edit").toString()
        Test_type = "" + intent.getStringExtra("test_type").toString()
        // The position arrives as a string and must parse as an Int. A missing or non-numeric
        // value makes toInt throw and ends onCreate.
        selected_pos = intent.getStringExtra("position").toString().toInt()
        // Running quizzes come from the daily list, all others from the past list
        if (Test_type == "running"){
            // An out-of-range selected_pos throws here. For example, position "3" with a two-item
            // list fails.
            findViewById<TextView>(R.id.quiz_title_txt).setText(Links.quiz_main_daily_list.get(selected_pos).quizTitle)
            findViewById<TextView>(R.id.quiz_desc_txt).setText(Links.quiz_main_daily_list.get(selected_pos).quizDescription)
            findViewById<TextView>(R.id.time_txt).setText("Time : "+Links.quiz_main_daily_list.get(selected_pos).quizTime)
        }else{
            findViewById<TextView>(R.id.quiz_title_txt).setText(Links.quiz_main_past_list.get(selected_pos).quizTitle)
            findViewById<TextView>(R.id.quiz_desc_txt).setText(Links.quiz_main_past_list.get(selected_pos).quizDescription)
            findViewById<TextView>(R.id.time_txt).setText("Time : "+Links.quiz_main_past_list.get(selected_pos).quizTime)
        }
        findViewById<TextView>(R.id.general_instruction_detail_txt).setText("• This a multiple choice question format test.\n" +
                "• You can click on a choice to select it. After selecting your choice click on \"Save and Next\" to save your answer.\n" +
                "• You can use the sidebar on the right to navigate through the questions and sections\n" +
                "• The questions in the sidebar change color based on their status. The color legend is in the sidebar itself .\n" +
                "• The timer is on the top-left. Test will auto submit when time expires.\n" +
                "• If you choose to close the test in between,you may not be able to enter again.\n" +
                "• If you want to skip a question you can select none of the choice and click on \"Save and Next\".\n" +
                "• You can submit your test using the button named \"Submit\" in the top-right.")
        val sharedpref =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        // A missing User_Type key defaults to "", so the submit button stays hidden.
        if (sharedpref.getString("User_Type", "") == "4"){
            findViewById<Button>(R.id.btn_submit).visibility = View.VISIBLE
        }else{
            findViewById<Button>(R.id.btn_submit).visibility = View.GONE
        }
    }

    private fun click_fun() {

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            val Qui = Intent(this@StartQuizActivity, QuizQuestionAnswerActivity::class.java)
            // Only the quiz id is forwarded. is_edit and Test_type stay in this screen.
            Qui.putExtra("Quiz_id", ""+quiz_id)
            startActivity(Qui)
            // Finishing removes the intro from the back stack, so going back from the quiz does
            // not return here.
            finish()
        }
    }

}
