/*
 * Lets the user add a new quiz question or edit one already stored in Links.create_question_list.
 * onCreate loads the layout, then init fills the form from a list entry when the "Edit" extra is
 * "yes", and click_fun wires the buttons. Tapping an answer label sets ans_click, and
 * set_selected_ans turns that into the letter in correct_ans and highlights the label. On submit,
 * validation shows the first missing field, or else writes the form back into the list (in place
 * when editing, appended when adding) and closes the screen.
 */
package com.telvezo.schoolmanagementsystem.Activity.DailyQuiz

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Model.CreateQuestion
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.R

class AddQuestionActivity : AppCompatActivity() {

    /**
     * Holds the "Edit" extra as text; when the extra is absent, toString on null gives "null", so
     * any value other than "yes" means add mode.
     */
    var is_edit: String = ""
    /**
     * Index into Links.create_question_list of the question being edited; it is only set and used
     * in edit mode.
     */
    var selected_pos: Int = 0
    /**
     * Letter "A" to "D" chosen as the correct answer; it is only set by set_selected_ans, and
     * while it is empty validation refuses to save.
     */
    var correct_ans: String = ""
    /**
     * Index 0 to 3 standing for answers A to D; the starting value 5 matches no branch in
     * set_selected_ans, so no answer is highlighted until a tap or an edit preload.
     */
    var ans_click: Int = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Assigning replaces every other system UI flag with the light status bar flag alone, so
        // status bar icons are drawn dark.
        decorView.systemUiVisibility = uiOptions
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_add_question)
        // Both init and click_fun look up views, so they must run after setContentView; init may
        // also call set_selected_ans to highlight a preloaded answer.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        is_edit = intent.getStringExtra("Edit").toString()

        if (is_edit == "yes") {
            val header = findViewById<TextView>(R.id.tvTitle)
            header.text = resources.getString(R.string.lbl_edit_question)

            // Edit mode needs a "position" extra holding, as a string, a valid index into the
            // shared list, since it is parsed with toInt and then passed to get.
            selected_pos = intent.getStringExtra("position").toString().toInt()

            // The stored values are copied into the editors, so the user changes a copy and
            // nothing in the list is touched until submit passes validation.
            findViewById<EditText>(R.id.et_question).setText("" + Links.create_question_list.get(selected_pos).question)
            findViewById<EditText>(R.id.et_option_a).setText("" + Links.create_question_list.get(selected_pos).option1)
            findViewById<EditText>(R.id.et_option_b).setText("" + Links.create_question_list.get(selected_pos).option2)
            findViewById<EditText>(R.id.et_option_c).setText("" + Links.create_question_list.get(selected_pos).option3)
            findViewById<EditText>(R.id.et_option_d).setText("" + Links.create_question_list.get(selected_pos).option4)
            findViewById<EditText>(R.id.et_postive_marks).setText("" + Links.create_question_list.get(selected_pos).positiveMarks)
            findViewById<EditText>(R.id.et_negative_marks).setText("" + Links.create_question_list.get(selected_pos).negativeMarks)

            // Maps the stored letter back to its index and restores correct_ans through
            // set_selected_ans; any other value leaves correct_ans empty, so the user must pick an
            // answer again before saving.
            if (Links.create_question_list.get(selected_pos).correctAnswer == "A") {
                ans_click = 0
                set_selected_ans()
            } else if (Links.create_question_list.get(selected_pos).correctAnswer == "B") {
                ans_click = 1
                set_selected_ans()
            } else if (Links.create_question_list.get(selected_pos).correctAnswer == "C") {
                ans_click = 2
                set_selected_ans()
            } else if (Links.create_question_list.get(selected_pos).correctAnswer == "D") {
                ans_click = 3
                set_selected_ans()
            }

        } else {
            val header = findViewById<TextView>(R.id.tvTitle)
            header.text = resources.getString(R.string.lbl_add_question)
        }
    }

    private fun click_fun() {
        val back_btn = findViewById<ImageView>(R.id.ivBack)
        back_btn.setOnClickListener {
            // Closes without saving, because the list is only written inside validation.
            finish()
        }

        val submit_btn = findViewById<Button>(R.id.btn_submit)
        submit_btn.setOnClickListener {
            validation()
        }

        // Each label stores its index and then refreshes all four highlights, so choosing a new
        // answer clears the previous one.
        val a_ans_txt = findViewById<TextView>(R.id.answer_a_txt)
        a_ans_txt.setOnClickListener {
            ans_click = 0
            set_selected_ans()
        }
        val b_ans_txt = findViewById<TextView>(R.id.answer_b_txt)
        b_ans_txt.setOnClickListener {
            ans_click = 1
            set_selected_ans()
        }
        val c_ans_txt = findViewById<TextView>(R.id.answer_c_txt)
        c_ans_txt.setOnClickListener {
            ans_click = 2
            set_selected_ans()
        }
        val d_ans_txt = findViewById<TextView>(R.id.answer_d_txt)
        d_ans_txt.setOnClickListener {
            ans_click = 3
            set_selected_ans()
        }

    }

    /**
     * Checks run top to bottom and stop at the first failure, clearing old messages first so only
     * one error shows. For example, with the question filled and option A empty, only the option A
     * error appears. Options C and D are not checked, so they can be saved empty.
     */
    private fun validation() {
        if (findViewById<EditText>(R.id.et_question).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_question_error).text =
                resources.getText(R.string.question_error)
        } else if (findViewById<EditText>(R.id.et_option_a).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_option_a_error).text =
                resources.getText(R.string.option_a_error)
        } else if (findViewById<EditText>(R.id.et_option_b).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_option_b_error).text =
                resources.getText(R.string.option_b_error)
        } else if (correct_ans.length == 0) {
            clear_error()
            // A missing correct answer has no error label, so it is shown in a Snackbar; a
            // duration of 0 equals Snackbar.LENGTH_LONG.
            Snackbar.make(
                findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getText(R.string.correct_answer_error), 0
            ).show()
        } else if (findViewById<EditText>(R.id.et_postive_marks).text.toString().length == 0) {

            clear_error()
            findViewById<TextView>(R.id.et_postive_marks_error).text =
                resources.getText(R.string.postive_marks_error)

        } else if (findViewById<EditText>(R.id.et_negative_marks).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_negative_marks_error).text =
                resources.getText(R.string.postive_marks_error)
        } else {
            clear_error()

            // Editing changes the existing object in place, so it keeps its position in the list,
            // while adding appends at the end. Marks are stored as the raw text typed, without
            // being parsed as numbers.
            if (is_edit == "yes") {
                Links.create_question_list.get(selected_pos).question =
                    findViewById<EditText>(R.id.et_question).text.toString()
                Links.create_question_list.get(selected_pos).option1 =
                    findViewById<EditText>(R.id.et_option_a).text.toString()
                Links.create_question_list.get(selected_pos).option2 =
                    findViewById<EditText>(R.id.et_option_b).text.toString()
                Links.create_question_list.get(selected_pos).option3 =
                    findViewById<EditText>(R.id.et_option_c).text.toString()
                Links.create_question_list.get(selected_pos).option4 =
                    findViewById<EditText>(R.id.et_option_d).text.toString()
                Links.create_question_list.get(selected_pos).correctAnswer = correct_ans
                Links.create_question_list.get(selected_pos).positiveMarks =
                    findViewById<EditText>(R.id.et_postive_marks).text.toString()
                Links.create_question_list.get(selected_pos).negativeMarks =
                    findViewById<EditText>(R.id.et_negative_marks).text.toString()
            } else {
                Links.create_question_list.add(
                    CreateQuestion(
                        findViewById<EditText>(R.id.et_question).text.toString(),
                        findViewById<EditText>(R.id.et_option_a).text.toString(),
                        findViewById<EditText>(R.id.et_option_b).text.toString(),
                        findViewById<EditText>(R.id.et_option_c).text.toString(),
                        findViewById<EditText>(R.id.et_option_d).text.toString(),
                        correct_ans,
                        findViewById<EditText>(R.id.et_postive_marks).text.toString(),
                        findViewById<EditText>(R.id.et_negative_marks).text.toString()
                    )
                )
            }
            // No result Intent is set; the changed shared list is what carries the new or edited
            // question back.
            finish()
        }
    }

    /**
     * Clears the five field error labels; the missing-answer error lives in a Snackbar, so there
     * is nothing to clear for it.
     */
    private fun clear_error() {
        findViewById<TextView>(R.id.et_question_error).text = null
        findViewById<TextView>(R.id.et_option_a_error).text = null
        findViewById<TextView>(R.id.et_option_b_error).text = null
        findViewById<TextView>(R.id.et_postive_marks_error).text = null
        findViewById<TextView>(R.id.et_negative_marks_error).text = null
    }

    /**
     * First resets all four labels to the plain border and header colour, then highlights only the
     * one matching ans_click. For example, ans_click 2 leaves A, B and D plain and gives C the
     * correct-answer border, white text and correct_ans "C".
     */
    private fun set_selected_ans() {
        findViewById<TextView>(R.id.answer_a_txt).background =
            resources.getDrawable(R.drawable.answer_border)
        findViewById<TextView>(R.id.answer_a_txt).setTextColor(resources.getColor(R.color.textHeader))

        findViewById<TextView>(R.id.answer_b_txt).background =
            resources.getDrawable(R.drawable.answer_border)
        findViewById<TextView>(R.id.answer_b_txt).setTextColor(resources.getColor(R.color.textHeader))

        findViewById<TextView>(R.id.answer_c_txt).background =
            resources.getDrawable(R.drawable.answer_border)
        findViewById<TextView>(R.id.answer_c_txt).setTextColor(resources.getColor(R.color.textHeader))

        findViewById<TextView>(R.id.answer_d_txt).background =
            resources.getDrawable(R.drawable.answer_border)
        findViewById<TextView>(R.id.answer_d_txt).setTextColor(resources.getColor(R.color.textHeader))


        // At most one of these separate checks can match; a value outside 0 to 3 leaves every
        // label plain and keeps the old correct_ans.
        if (ans_click == 0) {
            correct_ans = "A"
            findViewById<TextView>(R.id.answer_a_txt).background =
                resources.getDrawable(R.drawable.correct_answer_border)
            findViewById<TextView>(R.id.answer_a_txt).setTextColor(resources.getColor(R.color.white))
        }
        if (ans_click == 1) {
            correct_ans = "B"
            findViewById<TextView>(R.id.answer_b_txt).background =
                resources.getDrawable(R.drawable.correct_answer_border)
            findViewById<TextView>(R.id.answer_b_txt).setTextColor(resources.getColor(R.color.white))
        }
        if (ans_click == 2) {
            correct_ans = "C"
            findViewById<TextView>(R.id.answer_c_txt).background =
                resources.getDrawable(R.drawable.correct_answer_border)
            findViewById<TextView>(R.id.answer_c_txt).setTextColor(resources.getColor(R.color.white))
        }
        if (ans_click == 3) {
            correct_ans = "D"
            findViewById<TextView>(R.id.answer_d_txt).background =
                resources.getDrawable(R.drawable.correct_answer_border)
            findViewById<TextView>(R.id.answer_d_txt).setTextColor(resources.getColor(R.color.white))
        }

    }
}
