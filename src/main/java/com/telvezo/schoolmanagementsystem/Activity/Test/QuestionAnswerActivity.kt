/*
 * Runs a multiple-choice test screen: it fetches the test's questions, shows one at a time as HTML
 * beside a numbered question grid, records the student's A to D choice for each question and
 * submits all choices for scoring. Questions live in the shared Links.test_question_list and
 * answers in the parallel Links.Correct_student_ans, where index i of each belongs to question i
 * and "0" marks an unanswered question. Control runs from onCreate to init, which clears old
 * answers and requests the questions; set_data then seeds the flags and answer slots and calls
 * set_question. Every navigation path ends in set_question, which redraws the question and,
 * through set_choice_ans and set_selected_ans, the highlighted option. Submitting joins the
 * question ids and the answers into two comma lists and, on success, opens TestResultActivity.
 */
package com.telvezo.schoolmanagementsystem.Activity.Test

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.NoofQuestionListItemAdapter
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.TestQuestion.TestQuestionBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.TestResult.GetTestResultBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_question_answer.*
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Keeps the position and highlight state for the screen, while the question data stays in Links,
 * so the grid adapter and this activity work on the same list object.
 */
class QuestionAnswerActivity : AppCompatActivity() {
    /**
     * Zero-based index of the question on screen; question_no_txt shows it plus one, so 0 reads as
     * 1/N.
     */
    var selected_pos = 0
    var total_time = 0
    /**
     * Comes from the Test_id extra; toString turns a missing extra into the text "null".
     */
    var test_id = ""
    /**
     * Comma list of every question id in list order, built in set_data and sent with the answers.
     */
    var Correct_student_q_id = ""
    /**
     * Comma list of the student's answers, rebuilt on each submit so it lines up with
     * Correct_student_q_id.
     */
    var Correct_ans_q_id = ""
    var imageFile: File? = null
    /**
     * Set only in set_selected_ans for the option being highlighted and cleared again by
     * set_question.
     */
    var option_a = false
    var option_b = false
    var option_c = false
    var option_d = false
    /**
     * Which option to highlight: 0 to 3 stand for A to D, and 5, or any other value, highlights
     * none.
     */
    var ans_click = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var decorView: View = window.decorView
        var uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The light status bar flag draws status bar icons dark so they show on a light
        // background.
        decorView.setSystemUiVisibility(uiOptions)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_question_answer)
        // init runs before the listeners are set, so the answer list is already cleared when the
        // first tap can arrive.
        init()
        click_fun()
    }


    private fun init() {
        Links.set_screenshot_data(this)
        // Answers left from an earlier test are dropped here; set_data refills one "0" per
        // question once the questions arrive.
        Links.Correct_student_ans.clear()
        test_id = intent.getStringExtra("Test_id").toString()
        // The question number grid is six columns wide.
        no_of_question.setLayoutManager(
            GridLayoutManager(this, 6));
        api_calling_for_get_test_question()
    }

    private fun click_fun() {
        ivBack.setOnClickListener {
            finish()
        }
        // Each option handler writes its letter into the answer slot of the current question, then
        // redraws the highlight. While the answer list is still empty, before set_data has run,
        // the loop writes nothing.
        answer_a_txt.setOnClickListener {
            ans_click = 0
            for (i in 0..Links.Correct_student_ans.size - 1) {
                if (selected_pos == i) {
                    Links.Correct_student_ans[i] = "A"
                }
            }
            set_selected_ans()
        }
        answer_b_txt.setOnClickListener {
            ans_click = 1
            for (i in 0..Links.Correct_student_ans.size - 1) {
                if (selected_pos == i) {
                    Links.Correct_student_ans[i] = "B"
                }
            }
            set_selected_ans()
        }
        answer_c_txt.setOnClickListener {
            ans_click = 2
            for (i in 0..Links.Correct_student_ans.size - 1) {
                if (selected_pos == i) {
                    Links.Correct_student_ans[i] = "C"
                }
            }
            set_selected_ans()
        }
        answer_d_txt.setOnClickListener {
            ans_click = 3
            for (i in 0..Links.Correct_student_ans.size - 1) {
                if (selected_pos == i) {
                    Links.Correct_student_ans[i] = "D"
                }
            }
            set_selected_ans()
        }
        // set_question hides previous on the first question and next on the last, so these
        // handlers keep selected_pos inside the list; ans_click is reset so set_choice_ans picks
        // up the stored answer of the new question.
        previous_txt.setOnClickListener {
            selected_pos--
            ans_click = 5
            set_question_no(selected_pos)
            set_question()
        }
        next_txt.setOnClickListener {
            selected_pos++
            ans_click = 5
            set_question_no(selected_pos)
            set_question()
        }
        // Submits at once, without the confirmation dialog that the back button shows.
        done_txt.setOnClickListener {
            api_calling_for_test_result()
        }
        // Flags the current question for review; choosing any option afterwards clears the flag
        // again in set_selected_ans.
        marks_for_review_txt.setOnClickListener {
            for (i in 0..Links.test_question_list.size - 1) {
                if (i == selected_pos) {
                    Links.test_question_list.get(i).is_review = true
                    break
                }
            }

        }
        plus_txt.setOnClickListener {
            zoom_layout.zoomIn()
        }
        minues_txt.setOnClickListener {
            zoom_layout.zoomOut()
        }
    }

    /**
     * Loads the questions for test_id and the batch in Links.selected_batch_id, using the login
     * values saved in the School App preferences; a missing key is sent as an empty string.
     */
    private fun api_calling_for_get_test_question() {
        loading_layout.visibility = View.VISIBLE
        val sharedpreferences: SharedPreferences =
            getSharedPreferences("School App", MODE_PRIVATE)
        val auth_id = sharedpreferences.getString("Auth_ID", "")
        val auth_token = sharedpreferences.getString("Auth_Token", "")
        val auth_type = sharedpreferences.getString("User_Type", "")
        val ins_id = sharedpreferences.getString("Ins_id", "")

        val callback: Call<TestQuestionBaseResponse> = ServiceCall.callGetTestQuestion(
            this,
            auth_id,
            auth_token,
            auth_type,
            ins_id,
            test_id,
            Links.selected_batch_id
        )

        // Retrofit on Android delivers these callbacks on the main thread, so views are changed
        // directly. Only success equal to 1 shows the questions; any other outcome shows a
        // Snackbar and leaves the screen without questions.
        callback.enqueue(object : Callback<TestQuestionBaseResponse> {
            override fun onResponse(
                call: Call<TestQuestionBaseResponse>,
                response: Response<TestQuestionBaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    if (response?.body()?.success?.toInt() == 1) {
                        set_data(response)
                    } else {
                        Snackbar.make(
                            main_layout, "${response.body()?.message}", Snackbar.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Snackbar.make(main_layout, "${response.body()?.message}", Snackbar.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onFailure(call: Call<TestQuestionBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "${t.message}", Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Seeds the screen from a successful response; nothing here runs before the list exists, so
     * the answer slots are created only for the received questions.
     */
    private fun set_data(response: Response<TestQuestionBaseResponse>) {
        if (response.body()!!.testQuestionListData != null) {
            // The list is replaced as a whole. The title is taken from element 0, and an empty list
            // from the server leaves it blank.
            Links.test_question_list = response.body()!!.testQuestionListData!!
            test_name_txt.text = "${Links.test_question_list.firstOrNull()?.testTitle ?: ""}"
            // Only question 0 starts selected. It keeps whatever is_answed value came from the
            // server, while every other question is set to unanswered.
            for (i in 0..Links.test_question_list.size - 1) {
                if (i == 0) {
                    Links.test_question_list.get(i).is_selected = true
                } else {
                    Links.test_question_list.get(i).is_selected = false
                    Links.test_question_list.get(i).is_answed = false
                }
            }
            // The adapter receives the same list object, so the flag changes made later reach it
            // when set_question_no rebuilds the adapter.
            no_of_question.adapter = NoofQuestionListItemAdapter(
                Links.test_question_list,
                this
            );
        }
        if (Links.test_question_list.size == 1) {
            previous_txt.visibility = View.GONE
            next_txt.visibility = View.GONE
        } else {
            previous_txt.visibility = View.GONE
            next_txt.visibility = View.GONE
        }

        // For ids 11, 12 and 13 this builds "11,12,13"; the string is not cleared here, so it
        // would grow if set_data ran again.
        for (i in 0..Links.test_question_list.size - 1) {
            if (Correct_student_q_id.length == 0) {
                Correct_student_q_id = Links.test_question_list.get(i).khcQuestionId.toString()
            } else {
                Correct_student_q_id =
                    Correct_student_q_id + "," + Links.test_question_list.get(i).khcQuestionId
            }
        }


        // One "0" slot per question, so slot i matches question i and stays "0" until an option is
        // chosen.
        for (i in 0..Links.test_question_list.size - 1) {
            Links.Correct_student_ans.add("0")
        }
        // set_question runs after the slots exist, so set_choice_ans finds a slot for question 0.
        set_timer()
        set_question()
    }

    private fun set_timer() {
        val timer = object : CountDownTimer(20000, 1000) {
            // Callback function, fired
            // on regular interval
            override fun onTick(millisUntilFinished: Long) {
            }

            // Callback function, fired
            // when the time is up
            override fun onFinish() {

            }
        }
        timer.start()
    }

    /**
     * Redraws the current question: counter, question and explanation HTML with images loaded over
     * HTTP, the marks and the option rows. Does nothing while the list is empty.
     */
    private fun set_question() {
        if (Links.test_question_list.size > 0) {
            question_no_txt.text = "${selected_pos + 1}/${Links.test_question_list.size}"
            val con_html = Links.test_question_list.get(selected_pos).khcMainHtml
            val con_html_1 = Links.test_question_list.get(selected_pos).khcExplanationHtml
            question_detail_txt.setHtml(
                con_html,
                HtmlHttpImageGetter(question_detail_txt)
            )
            explanation_detail_txt.setHtml(
                con_html_1,
                HtmlHttpImageGetter(explanation_detail_txt)
            )
            // For correct marks 4 and incorrect marks 1 this shows "+4" and "-1".
            marks_txt.text = "+" + Links.test_question_list.get(selected_pos).khcCorrectMarks
            negative_marks_txt.text =
                "-" + Links.test_question_list.get(selected_pos).khcIncorrectMarks
            // A choice count of "4" shows both option rows and "2" hides choice_1_li; any other
            // value leaves the rows as the previous question left them.
            if (Links.test_question_list.get(selected_pos).khcChoices == "4") {
                choice_1_li.visibility = View.VISIBLE
                choice_2_li.visibility = View.VISIBLE
            } else if (Links.test_question_list.get(selected_pos).khcChoices == "2") {
                choice_1_li.visibility = View.GONE
                choice_2_li.visibility = View.VISIBLE
            }

            // On a one-question test the first branch wins, and next stays hidden because no
            // question follows.
            if (selected_pos == 0) {
                previous_txt.visibility = View.GONE
                next_txt.visibility =
                    if (Links.test_question_list.size > 1) View.VISIBLE else View.GONE
            } else if (selected_pos == Links.test_question_list.size - 1) {
                previous_txt.visibility = View.VISIBLE
                next_txt.visibility = View.GONE
            } else {
                previous_txt.visibility = View.VISIBLE
                next_txt.visibility = View.VISIBLE
            }
            // The option flags are cleared before set_choice_ans, so only the stored answer of
            // this question is highlighted.
            option_a = false
            option_b = false
            option_c = false
            option_d = false
            set_choice_ans()
        }

    }


    /**
     * Turns the stored letter of the current question into ans_click. For a "0" slot ans_click
     * keeps its value, which navigation has already set to 5, so no option is highlighted.
     */
    private fun set_choice_ans() {
        for (i in 0..Links.Correct_student_ans.size - 1) {
            if (selected_pos == i) {
                if (Links.Correct_student_ans.get(i) == "A") {
                    ans_click = 0
                } else if (Links.Correct_student_ans.get(i) == "B") {
                    ans_click = 1
                } else if (Links.Correct_student_ans.get(i) == "C") {
                    ans_click = 2
                } else if (Links.Correct_student_ans.get(i) == "D") {
                    ans_click = 3
                }
            }
        }
        set_selected_ans()
    }

    /**
     * First resets all four options to the plain border, then highlights the one in ans_click and
     * marks that question answered and no longer under review. With ans_click 5 only the reset
     * happens.
     */
    private fun set_selected_ans() {
        answer_a_txt.background = resources.getDrawable(R.drawable.answer_border)
        answer_a_txt.setTextColor(resources.getColor(R.color.textHeader))
        answer_b_txt.background = resources.getDrawable(R.drawable.answer_border)
        answer_b_txt.setTextColor(resources.getColor(R.color.textHeader))
        answer_c_txt.background = resources.getDrawable(R.drawable.answer_border)
        answer_c_txt.setTextColor(resources.getColor(R.color.textHeader))
        answer_d_txt.background = resources.getDrawable(R.drawable.answer_border)
        answer_d_txt.setTextColor(resources.getColor(R.color.textHeader))
        if (ans_click == 0) {
            option_a = true
            answer_a_txt.background = resources.getDrawable(R.drawable.correct_answer_border)
            answer_a_txt.setTextColor(resources.getColor(R.color.white))
            // The loop touches only index selected_pos; option_a was set just above, so its check
            // always passes.
            for (i in 0..Links.test_question_list.size - 1) {
                if (i == selected_pos && option_a == true) {
                    Links.test_question_list.get(i).is_answed = true
                    Links.test_question_list.get(i).is_review = false
                }
            }
        }
        if (ans_click == 1) {
            option_b = true
            answer_b_txt.background = resources.getDrawable(R.drawable.correct_answer_border)
            answer_b_txt.setTextColor(resources.getColor(R.color.white))
            for (i in 0..Links.test_question_list.size - 1) {
                if (i == selected_pos && option_b == true) {
                    Links.test_question_list.get(i).is_answed = true
                    Links.test_question_list.get(i).is_review = false
                }
            }
        }

        if (ans_click == 2) {
            option_c = true
            answer_c_txt.background = resources.getDrawable(R.drawable.correct_answer_border)
            answer_c_txt.setTextColor(resources.getColor(R.color.white))
            for (i in 0..Links.test_question_list.size - 1) {
                if (i == selected_pos && option_c == true) {
                    Links.test_question_list.get(i).is_answed = true
                    Links.test_question_list.get(i).is_review = false
                }
            }
        }
        if (ans_click == 3) {
            option_d = true
            answer_d_txt.background = resources.getDrawable(R.drawable.correct_answer_border)
            answer_d_txt.setTextColor(resources.getColor(R.color.white))
            for (i in 0..Links.test_question_list.size - 1) {
                if (i == selected_pos && option_d == true) {
                    Links.test_question_list.get(i).is_answed = true
                    Links.test_question_list.get(i).is_review = false
                }
            }
        }
    }


    /**
     * Sends every question id with the matching answer in the same order; for three questions with
     * A chosen on the first, none on the second and C on the last, the answers go as "A,0,C".
     */
    private fun api_calling_for_test_result() {
        loading_layout.visibility = View.VISIBLE
        val sharedpreferences: SharedPreferences =
            getSharedPreferences("School App", MODE_PRIVATE)
        val auth_id = sharedpreferences.getString("Auth_ID", "")
        val auth_token = sharedpreferences.getString("Auth_Token", "")
        val auth_type = sharedpreferences.getString("User_Type", "")
        val ins_id = sharedpreferences.getString("Ins_id", "")
        // Cleared first so that a second submit does not append to the answers of the first.
        Correct_ans_q_id = ""
        for (i in 0..Links.Correct_student_ans.size - 1) {
            if (Correct_ans_q_id.length == 0) {
                Correct_ans_q_id = Links.Correct_student_ans.get(i)
            } else {
                Correct_ans_q_id = Correct_ans_q_id + "," + Links.Correct_student_ans.get(i)
            }
        }

        val callback: Call<GetTestResultBaseResponse> = ServiceCall.callGetTestResult(
            this,
            auth_id,
            auth_token,
            auth_type,
            ins_id,
            Links.selected_batch_id,
            test_id,
            Correct_student_q_id,
            Correct_ans_q_id
        )

        callback.enqueue(object : Callback<GetTestResultBaseResponse> {
            override fun onResponse(
                call: Call<GetTestResultBaseResponse>,
                response: Response<GetTestResultBaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    // On success the message stays on screen for 1.5 seconds before the result
                    // screen opens.
                    if (response?.body()?.success?.toInt() == 1) {
                        Snackbar.make(
                            main_layout, "${response.body()?.message}", Snackbar.LENGTH_SHORT
                        ).show()
                        withDelay(1500) {
                            display_result("${auth_id}", test_id)
                        }
                    } else {
                        Snackbar.make(
                            main_layout, "${response.body()?.message}", Snackbar.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Snackbar.make(main_layout, "${response.body()?.message}", Snackbar.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onFailure(call: Call<GetTestResultBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "${t.message}", Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Opens the result screen for this student and test, then finishes this one, so back does not
     * return to the submitted test.
     */
    fun display_result(auth_id: String = "", test_id: String = "") {
        val intent = Intent(this, TestResultActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("student_id", "${auth_id}")
        intent.putExtra("test_id", "${test_id}")
        startActivity(intent)
        finish()
    }

    /**
     * Runs block after delay milliseconds; the Handler built with no argument uses the looper of
     * the calling thread, which is the main thread for the callback here.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed(Runnable(block), delay)
    }

    /**
     * Jumps to question pos with no option preselected; set_question then restores any answer
     * stored for it.
     */
    fun set_cout(pos: Int = 0) {
        selected_pos = pos
        ans_click = 5
        set_question();
    }

    /**
     * Back does not leave directly; it asks whether to submit the test.
     */
    override fun onBackPressed() {
        app_dilogbox(resources.getString(R.string.submit_test))
    }

    /**
     * Shows error as the message in a dialog that cannot be dismissed by tapping outside: okay
     * submits the answers, and cancel closes the screen without submitting.
     */
    fun app_dilogbox(error: String) {
        FancyAlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage("${error}")
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.app_logo, Icon.Visible)
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    api_calling_for_test_result()
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    finish()
                }
            })
            .build()
    }

    /**
     * Marks only question q_int as selected, rebuilds the grid adapter so it redraws with the new
     * flags, then shows that question through set_cout.
     */
    fun set_question_no(q_int: Int = 0) {
        for (i in 0..Links.test_question_list.size - 1) {
            if (i == q_int) {
                Links.test_question_list.get(i).is_selected = true
            } else {
                Links.test_question_list.get(i).is_selected = false
            }
        }
        no_of_question.adapter = NoofQuestionListItemAdapter(
            Links.test_question_list,
            this
        )
        set_cout(q_int)
    }
}
