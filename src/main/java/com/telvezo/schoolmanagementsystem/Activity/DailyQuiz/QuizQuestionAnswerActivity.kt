/*
 * Runs one daily quiz on screen: on start it fetches the quiz's questions for the selected batch
 * into the shared Links.quiz_particular_list, then shows one question at a time with four options,
 * previous/next buttons and a six-column grid of question numbers. The student's choices live in
 * Links.Correct_quiz_student_ans as letters "A" to "D", or "0" when unanswered, indexed by the
 * same position as the question list. ans_click carries the current choice (0 to 3, or 5 for none)
 * into set_selected_ans, which paints the option buttons and flags the question answered. On Done,
 * the answers are joined with commas and sent with the comma-joined question ids. On success,
 * QuizResultActivity opens after two seconds and this screen finishes.
 */
package com.telvezo.schoolmanagementsystem.Activity.DailyQuiz

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.NoofQuestionQuizListItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.DailyQuizSubmited.DailyQuizSubmitedBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.Quiz.QuizListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All screen state is read from and written back to the shared Links lists, so any other code
 * touching those lists during a quiz changes what this screen shows and submits.
 */
class QuizQuestionAnswerActivity : AppCompatActivity() {
    /**
     * Zero-based index of the shown question in both Links.quiz_particular_list and
     * Links.Correct_quiz_student_ans; previous/next move it by exactly one.
     */
    var selected_pos: Int = 0
    /**
     * The four option flags are set in set_selected_ans for the chosen option and cleared in
     * set_question whenever another question is shown.
     */
    var option_a: Boolean = false
    var option_b: Boolean = false
    var option_c: Boolean = false
    var option_d: Boolean = false
    var quiz_id: String = ""
    /**
     * 0, 1, 2 and 3 stand for options A, B, C and D; 5 matches no branch in set_selected_ans, so
     * all four buttons are drawn unselected.
     */
    var ans_click: Int = 5
    /**
     * Comma-joined quizId of every question, in list order, built once the questions load and sent
     * as the question-id list on submit.
     */
    var Correct_student_q_id: String = ""
    /**
     * Comma-joined answer letters, rebuilt from Links.Correct_quiz_student_ans each time Done is
     * pressed.
     */
    var Correct_ans_q_id: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light-status-bar flag draws the status bar icons dark over a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_quiz_question_answer)
        // init must run before the question list arrives, because it clears the answer list that
        // set_data later fills with one "0" per question.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // If the extra is absent, getStringExtra returns null and toString() turns it into the
        // text "null", which is then sent as the quiz id.
        quiz_id = intent.getStringExtra("Quiz_id").toString()
        // Links is shared between screens, so answers left over from an earlier quiz are dropped
        // before this one loads.
        Links.Correct_quiz_student_ans.clear()
        var question_recycle_view = findViewById<RecyclerView>(R.id.no_of_question_quiz)
        // Six columns means, for example, 14 questions show as rows of 6, 6 and 2 numbers.
        question_recycle_view.layoutManager = GridLayoutManager(this, 6)
        api_calling_for_get_particular_quiz_list()
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        // Stores "A" at the current position; the loop writes only when selected_pos is a valid
        // index, so nothing is stored before the answer list is filled.
        findViewById<TextView>(R.id.answer_a_quiz_txt).setOnClickListener {
            // set_selected_ans reads ans_click to decide which button to highlight, so it must be
            // set before that call.
            ans_click = 0
            for (i in 0..Links.Correct_quiz_student_ans.size - 1) {
                if (selected_pos == i) {
                    Links.Correct_quiz_student_ans.set(i, "A")
                }
            }
            set_selected_ans()
        }
        findViewById<TextView>(R.id.answer_b_quiz_txt).setOnClickListener {
            ans_click = 1
            for (i in 0..Links.Correct_quiz_student_ans.size - 1) {
                if (selected_pos == i) {
                    Links.Correct_quiz_student_ans.set(i, "B")
                }
            }
            set_selected_ans()
        }

        findViewById<TextView>(R.id.answer_c_quiz_txt).setOnClickListener {
            ans_click = 2
            for (i in 0..Links.Correct_quiz_student_ans.size - 1) {
                if (selected_pos == i) {
                    Links.Correct_quiz_student_ans.set(i, "C")
                }
            }
            set_selected_ans()
        }
        findViewById<TextView>(R.id.answer_d_quiz_txt).setOnClickListener {
            ans_click = 3
            for (i in 0..Links.Correct_quiz_student_ans.size - 1) {
                if (selected_pos == i) {
                    Links.Correct_quiz_student_ans.set(i, "D")
                }
            }
            set_selected_ans()
        }

        // Moves back one question; the Previous button is hidden on the first question, which
        // keeps selected_pos from going below 0.
        findViewById<TextView>(R.id.previous_quiz_txt).setOnClickListener {
            selected_pos = selected_pos - 1
            // Resetting to 5 lets set_choice_ans restore whatever letter was stored for the newly
            // shown question instead of carrying over this one's choice.
            ans_click = 5
            set_question_no(selected_pos)
            set_question()
        }

        // Moves forward one question; the Next button is hidden on the last question, so
        // selected_pos stays below the list size.
        findViewById<TextView>(R.id.next_quiz_txt).setOnClickListener {
            selected_pos = selected_pos + 1
            ans_click = 5
            set_question_no(selected_pos)
            set_question()
        }

        // Flags the current question for review; choosing an answer later clears the flag again in
        // set_selected_ans, and the grid adapter is not rebuilt here.
        findViewById<TextView>(R.id.marks_for_review_quiz_txt).setOnClickListener {
            for (i in 0..Links.quiz_particular_list.size - 1) {
                if (i == selected_pos) {
                    Links.quiz_particular_list.get(i).is_review = true
                }
            }
        }

        findViewById<TextView>(R.id.done_button_txt).setOnClickListener {
            api_calling_for_student_add_result()
        }
    }

    private fun api_calling_for_get_particular_quiz_list() {
        // The account values sent with the request are read from the "School App" preferences,
        // with empty strings when a key is missing.
        val prefs = getSharedPreferences("School App", MODE_PRIVATE)
        val userid = prefs.getString("Auth_ID", "")
        val token = prefs.getString("Auth_Token", "")
        val usertype = prefs.getString("User_Type", "")
        val ins_id = prefs.getString("Ins_id", "")
        // The loading overlay stays visible until onResponse or onFailure hides it.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        ServiceCall.callGetDailyQuizList(
            this,
            userid,
            token,
            usertype,
            ins_id,
            Links.selected_batch_id,
            quiz_id
        )
            .enqueue(object : Callback<QuizListBaseResponse?> {
                override fun onResponse(
                    call: Call<QuizListBaseResponse?>,
                    response: Response<QuizListBaseResponse?>
                ) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    if (response.isSuccessful) {
                        // Only a success value of 1 replaces the question list; any other value
                        // shows the server message instead.
                        if (response.body()?.success?.toInt() == 1) {
                            Links.quiz_particular_list.clear()
                            if (response.body()!!.quizData != null) {
                                // The shared list now refers to the response's own list, so the
                                // flag changes below are made on those response objects.
                                Links.quiz_particular_list = response.body()!!.quizData
                                for (i in 0..Links.quiz_particular_list.size - 1) {
                                    // The first question is marked selected for the number grid;
                                    // every other question is marked neither selected nor
                                    // answered.
                                    if (i == 0) {
                                        Links.quiz_particular_list.get(i).is_selected = true
                                    } else {
                                        Links.quiz_particular_list.get(i).is_selected = false
                                        Links.quiz_particular_list.get(i).is_answed = false
                                    }
                                }
                                set_data()
                            }
                        } else {
                            // A Snackbar needs a view in the window to attach to, so the root
                            // layout is used.
                            Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),""+response.body()?.message,
                                Snackbar.LENGTH_LONG).show()
                        }
                    } else {
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),""+response.body()?.message,
                            Snackbar.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<QuizListBaseResponse?>, t: Throwable) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),""+t.message,
                        Snackbar.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Draws the first question and the grid, sets up navigation, then builds the question-id
     * string and one "0" placeholder answer per question.
     */
    private fun set_data() {
        if (Links.quiz_particular_list.size > 0) {
            findViewById<TextView>(R.id.question_no_txt).text = (selected_pos + 1).toString() + "/" + Links.quiz_particular_list.size
            findViewById<TextView>(R.id.quiz_question_txt).text = "" + Links.quiz_particular_list.get(selected_pos).question
            findViewById<TextView>(R.id.quiz_ans_a_txt).text = "" + Links.quiz_particular_list.get(selected_pos).option1
            findViewById<TextView>(R.id.quiz_ans_b_txt).text = "" + Links.quiz_particular_list.get(selected_pos).option2
            findViewById<TextView>(R.id.quiz_ans_c_txt).text = "" + Links.quiz_particular_list.get(selected_pos).option3
            findViewById<TextView>(R.id.quiz_ans_d_txt).text = "" + Links.quiz_particular_list.get(selected_pos).option4
            // The adapter receives this activity along with the shared list.
            findViewById<RecyclerView>(R.id.no_of_question_quiz).adapter =
                NoofQuestionQuizListItemAdapter(Links.quiz_particular_list, this)
            findViewById<TextView>(R.id.marks_quiz_txt).text = Links.quiz_particular_list.get(selected_pos).positiveMarks
            findViewById<TextView>(R.id.negative_marks_quiz_txt).text = Links.quiz_particular_list.get(selected_pos).negativeMarks
            // With a single question, both navigation buttons are hidden, since there is nowhere
            // to move.
            if (Links.quiz_particular_list.size == 1) {
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.GONE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.GONE
            } else if (selected_pos == 0) {
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.GONE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.VISIBLE

            } else if (selected_pos == Links.quiz_particular_list.size - 1) {
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.VISIBLE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.VISIBLE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.VISIBLE
            }

            for(i in 0..Links.quiz_particular_list.size-1){
                // The empty check keeps a leading comma out of the id string; question ids "4",
                // "9" and "12" give "4,9,12".
                if(Correct_student_q_id.isEmpty()){
                    Correct_student_q_id = Links.quiz_particular_list.get(i).quizId
                }else{
                    Correct_student_q_id = Correct_student_q_id+","+Links.quiz_particular_list.get(i).quizId
                }
            }
            // One "0" per question gives the answer list the same length as the question list, so
            // each answer shares its question's index.
            for(i in 0..Links.quiz_particular_list.size-1) {
                Links.Correct_quiz_student_ans.add("0")
            }
        }
    }

    /**
     * Jumps to question pos with no choice pending, so set_question shows whatever answer is
     * already stored for it.
     */
    fun set_cout(pos: Int = 0) {
        selected_pos = pos
        ans_click = 5
        set_question()
    }

    /**
     * Re-renders the text, marks and navigation for selected_pos, then restores that question's
     * saved answer highlight.
     */
    private fun set_question() {
        if (Links.quiz_particular_list.size > 0) {
            findViewById<TextView>(R.id.question_no_txt).text = (selected_pos + 1).toString() + "/" + Links.quiz_particular_list.size
            findViewById<TextView>(R.id.quiz_question_txt).text = "" + Links.quiz_particular_list.get(selected_pos).question
            findViewById<TextView>(R.id.quiz_ans_a_txt).text = "" + Links.quiz_particular_list.get(selected_pos).option1
            findViewById<TextView>(R.id.quiz_ans_b_txt).text = "" + Links.quiz_particular_list.get(selected_pos).option2
            findViewById<TextView>(R.id.quiz_ans_c_txt).text = "" + Links.quiz_particular_list.get(selected_pos).option3
            findViewById<TextView>(R.id.quiz_ans_d_txt).text = "" + Links.quiz_particular_list.get(selected_pos).option4
            // The first question hides Previous, the last hides Next, and any middle question
            // shows both.
            if (selected_pos == 0) {
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.GONE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.VISIBLE

            } else if (selected_pos == Links.quiz_particular_list.size - 1) {
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.VISIBLE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.VISIBLE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.VISIBLE
            }

            findViewById<TextView>(R.id.marks_quiz_txt).text = Links.quiz_particular_list.get(selected_pos).positiveMarks
            findViewById<TextView>(R.id.negative_marks_quiz_txt).text = Links.quiz_particular_list.get(selected_pos).negativeMarks
            // The option flags are cleared before set_choice_ans so no flag from the previous
            // question carries over.
            option_a = false
            option_b = false
            option_c = false
            option_d = false
            set_choice_ans()
        }
    }

    /**
     * Maps the stored letter at selected_pos back to ans_click; "0" matches no branch, so the
     * caller's 5 stays and no option is highlighted.
     */
    private fun set_choice_ans() {
        for (i in 0..Links.Correct_quiz_student_ans.size - 1) {
            if (selected_pos == i) {
                if (Links.Correct_quiz_student_ans.get(i).equals("A")) {
                    ans_click = 0
                } else if (Links.Correct_quiz_student_ans.get(i).equals("B")) {
                    ans_click = 1
                } else if (Links.Correct_quiz_student_ans.get(i).equals("C")) {
                    ans_click = 2
                } else if (Links.Correct_quiz_student_ans.get(i).equals("D")) {
                    ans_click = 3
                }
            }
        }
        set_selected_ans()
    }

    /**
     * Draws all four buttons as unselected first, then highlights only the option ans_click names,
     * so at most one appears chosen.
     */
    private fun set_selected_ans() {
        findViewById<TextView>(R.id.answer_a_quiz_txt).background =
            resources.getDrawable(R.drawable.answer_border)
        findViewById<TextView>(R.id.answer_a_quiz_txt).setTextColor(resources.getColor(R.color.textHeader))
        findViewById<TextView>(R.id.answer_b_quiz_txt).background =
            resources.getDrawable(R.drawable.answer_border)
        findViewById<TextView>(R.id.answer_b_quiz_txt).setTextColor(resources.getColor(R.color.textHeader))
        findViewById<TextView>(R.id.answer_c_quiz_txt).background =
            resources.getDrawable(R.drawable.answer_border)
        findViewById<TextView>(R.id.answer_c_quiz_txt).setTextColor(resources.getColor(R.color.textHeader))
        findViewById<TextView>(R.id.answer_d_quiz_txt).background =
            resources.getDrawable(R.drawable.answer_border)
        findViewById<TextView>(R.id.answer_d_quiz_txt).setTextColor(resources.getColor(R.color.textHeader))

        // Choosing an answer marks the current question answered and clears its review flag, which
        // is what the number grid shows.
        if (ans_click == 0) {
            option_a = true
            findViewById<TextView>(R.id.answer_a_quiz_txt).background =
                resources.getDrawable(R.drawable.correct_answer_border)
            findViewById<TextView>(R.id.answer_a_quiz_txt).setTextColor(resources.getColor(R.color.white))
            for (i in 0..Links.quiz_particular_list.size - 1) {
                if (i == selected_pos && option_a) {
                    Links.quiz_particular_list.get(i).is_answed = true
                    Links.quiz_particular_list.get(i).is_review = false
                }
            }

        }
        if (ans_click == 1) {
            option_b = true
            findViewById<TextView>(R.id.answer_b_quiz_txt).background =
                resources.getDrawable(R.drawable.correct_answer_border)
            findViewById<TextView>(R.id.answer_b_quiz_txt).setTextColor(resources.getColor(R.color.white))
            for (i in 0..Links.quiz_particular_list.size - 1) {
                if (i == selected_pos && option_b) {
                    Links.quiz_particular_list.get(i).is_answed = true
                    Links.quiz_particular_list.get(i).is_review = false
                }
            }

        }
        if (ans_click == 2) {
            option_c = true
            findViewById<TextView>(R.id.answer_c_quiz_txt).background =
                resources.getDrawable(R.drawable.correct_answer_border)
            findViewById<TextView>(R.id.answer_c_quiz_txt).setTextColor(resources.getColor(R.color.white))
            for (i in 0..Links.quiz_particular_list.size - 1) {
                if (i == selected_pos && option_c) {
                    Links.quiz_particular_list.get(i).is_answed = true
                    Links.quiz_particular_list.get(i).is_review = false
                }
            }

        }
        if (ans_click == 3) {
            option_d = true
            findViewById<TextView>(R.id.answer_d_quiz_txt).background =
                resources.getDrawable(R.drawable.correct_answer_border)
            findViewById<TextView>(R.id.answer_d_quiz_txt).setTextColor(resources.getColor(R.color.white))
            for (i in 0..Links.quiz_particular_list.size - 1) {
                if (i == selected_pos && option_d) {
                    Links.quiz_particular_list.get(i).is_answed = true
                    Links.quiz_particular_list.get(i).is_review = false
                }
            }
        }

    }

    /**
     * Submits the student's answers for this quiz; on success it moves to the result screen.
     */
    private fun api_calling_for_student_add_result() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val prefs = getSharedPreferences("School App", MODE_PRIVATE)
        val userid = prefs.getString("Auth_ID", "")
        val token = prefs.getString("Auth_Token", "")
        val usertype = prefs.getString("User_Type", "")
        val ins_id = prefs.getString("Ins_id", "")
        // Cleared first so that pressing Done again does not append to the previous string;
        // answers "A", "0", "C" give "A,0,C".
        Correct_ans_q_id = ""
        for(i in 0..Links.Correct_quiz_student_ans.size-1){
            if(Correct_ans_q_id.isEmpty()){
                Correct_ans_q_id = Links.Correct_quiz_student_ans.get(i)
            }
            else{
                Correct_ans_q_id = Correct_ans_q_id+","+Links.Correct_quiz_student_ans.get(i)
            }
        }
        // Correct_student_q_id and Correct_ans_q_id line up by position, so the n-th answer
        // belongs to the n-th question id.
        ServiceCall.callAddStudentResult(
            this,
            userid,
            token,
            usertype,
            ins_id,
            Links.selected_batch_id,
            Correct_student_q_id,
            Correct_ans_q_id,
            quiz_id

        )
            .enqueue(object : Callback<DailyQuizSubmitedBaseResponse?> {
                override fun onResponse(
                    call: Call<DailyQuizSubmitedBaseResponse?>,
                    response: Response<DailyQuizSubmitedBaseResponse?>
                ) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    // The shared daily quiz student list is cleared on any server reply, whether
                    // or not the submission succeeded.
                    Links.daily_quiz_student_list.clear()
                    if (response.isSuccessful) {
                        if (response.body()?.success?.toInt() == 1) {
                            Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),""+response.body()?.message,
                                Snackbar.LENGTH_LONG).show()
                            // The two-second delay keeps the success Snackbar visible before the
                            // screen is replaced.
                            withDelay(2000) {
                                // The result id goes through toLong() before becoming text again,
                                // so the extra carries a whole-number form of the id.
                                move_next_page(response.body()!!.dailyquizResultData.quizResultId.toLong().toString())
                            }
                        } else {
                            Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),""+response.body()?.message,
                                Snackbar.LENGTH_LONG).show()
                        }
                    } else {
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),""+response.body()?.message,
                            Snackbar.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<DailyQuizSubmitedBaseResponse?>, t: Throwable) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),""+t.message,
                        Snackbar.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Opens QuizResultActivity with the student id, quiz id and result id as string extras, then
     * closes this screen.
     */
    internal fun move_next_page(quizresult_id: String ="") {
        val prefs = getSharedPreferences("School App", MODE_PRIVATE)
        val userid = prefs.getString("Auth_ID", "")
        val intent  = Intent(this.applicationContext, QuizResultActivity::class.java)
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, since
        // that context has no task of its own.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("student_id","" + userid)
        intent.putExtra("quiz_id","" + quiz_id)
        intent.putExtra("quiz_result_id","" + quizresult_id)
        startActivity(intent)
        // Finishing means Back from the result screen does not return to the finished quiz.
        finish()
    }

    /**
     * Runs block after delay milliseconds on the looper of the calling thread, which is the main
     * thread when called from a Retrofit callback on Android.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed( block,delay)
    }

    /**
     * Marks only question q_int as selected, rebuilds the grid adapter so the highlight moves,
     * then shows that question through set_cout.
     */
    fun set_question_no(q_int: Int = 0) {
        for (i in 0..Links.quiz_particular_list.size - 1) {
            if (i == q_int) {
                Links.quiz_particular_list.get(i).is_selected = true
            } else {
                Links.quiz_particular_list.get(i).is_selected = false
            }
        }
        findViewById<RecyclerView>(R.id.no_of_question_quiz).adapter =
            NoofQuestionQuizListItemAdapter(Links.quiz_particular_list, this)
        set_cout(q_int)
    }
}
