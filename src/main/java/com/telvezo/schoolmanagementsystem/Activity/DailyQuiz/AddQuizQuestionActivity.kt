/*
 * Lets a user create, edit or delete a daily quiz made of a title, a description and a list of
 * questions held in the shared Links.create_question_list. The intent extras "Edit", "test_type"
 * and "position" choose the mode, and in edit mode they also choose which entry of
 * Links.quiz_main_daily_list or Links.quiz_main_past_list to load. Edit mode fills the text fields
 * from that entry and fetches its questions from the server, which rebuilds the shared question
 * list and the RecyclerView. onResume rebuilds the adapter from the same shared list, so whatever
 * it holds on return from AddQuestionActivity is shown. Saving validates the fields, packs
 * everything into Links.create_quiz, and calls the add or update service; deleting goes through a
 * confirmation dialog. A successful call shows the server's message and closes the screen 1.5
 * seconds later.
 */
package com.telvezo.schoolmanagementsystem.Activity.DailyQuiz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.QuestionListDBItemAdapter
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon
import com.telvezo.schoolmanagementsystem.Model.CreateQuestion
import com.telvezo.schoolmanagementsystem.Model.QuizData
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.Quiz.QuizListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_add_quiz_question.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddQuizQuestionActivity : AppCompatActivity() {

    /**
     * Index into quiz_main_daily_list or quiz_main_past_list (Test_type picks which), parsed from
     * the "position" extra; it is used only in edit mode.
     */
    var selected_pos:Int=0
    /**
     * Holds "yes" for edit mode; any other value, including the text "null" produced when the
     * extra is absent, means add mode.
     */
    var is_edit:String=""
    /**
     * "running" selects Links.quiz_main_daily_list; every other value, including "null", selects
     * Links.quiz_main_past_list.
     */
    var Test_type:String = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light-status-bar flag draws the status bar icons dark so they stay readable on a
        // light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_add_quiz_question)

        // init reads the intent extras into the fields before click_fun wires listeners, and those
        // listeners later read the same fields.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)

        // getStringExtra returns null for a missing key, and toString() turns that into the text
        // "null", so these fields are never null.
        is_edit = intent.getStringExtra("Edit").toString()
        Test_type = intent.getStringExtra("test_type").toString()
        // Callers must pass a numeric string even in add mode, because toInt() throws
        // NumberFormatException on "" or on "null" from a missing extra.
        selected_pos = (intent.getStringExtra("position")).toString().toInt()

        val wpa_rv_list: RecyclerView = findViewById(R.id.add_quiz_rv_list)
        wpa_rv_list.layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

        // In edit mode no adapter is set here; the list appears once set_data_q_list or onResume
        // attaches one.
        if (is_edit.equals("yes")) {


            val tvTitle: TextView = findViewById(R.id.tvTitle)
            tvTitle.text = resources.getString(R.string.lbl_edit_quiz)
            val delete_quiz_txt: TextView = findViewById(R.id.delete_quiz_txt)
            delete_quiz_txt.visibility = View.VISIBLE
            if(Test_type.equals("running")){
                val et_quiz_title:EditText = findViewById(R.id.et_quiz_title)
                // The "" + prefix turns a null title into the visible text "null" instead of
                // passing null to setText.
                et_quiz_title.setText(""+Links.quiz_main_daily_list[selected_pos].getQuizTitle())
                val et_quiz_desc:EditText = findViewById(R.id.et_quiz_desc)
                et_quiz_desc.setText(""+Links.quiz_main_daily_list[selected_pos].getQuizDescription())
                // Fetches the stored questions of this quiz by its main id; on success
                // set_data_q_list replaces the shared question list with them.
                api_calling_for_get_particular_quiz_list(Links.quiz_main_daily_list[selected_pos].getMainQuizId())

            }
            else{
                val et_quiz_title:EditText = findViewById(R.id.et_quiz_title)
                et_quiz_title.setText(""+Links.quiz_main_past_list[selected_pos].getQuizTitle())
                val et_quiz_desc:EditText = findViewById(R.id.et_quiz_desc)
                et_quiz_desc.setText(""+Links.quiz_main_past_list[selected_pos].getQuizDescription())
                api_calling_for_get_particular_quiz_list(Links.quiz_main_past_list[selected_pos].getMainQuizId())
            }

        }
        else {
            val tvTitle: TextView = findViewById(R.id.tvTitle)
            tvTitle.text = resources.getString(R.string.lbl_add_quiz)
            // Clearing the shared list starts a new quiz empty, so questions left in it by an
            // earlier quiz are not carried over.
            Links.create_question_list.clear()
            val delete_quiz_txt: TextView = findViewById(R.id.delete_quiz_txt)
            delete_quiz_txt.visibility = View.GONE
            wpa_rv_list.adapter =
                QuestionListDBItemAdapter(Links.create_question_list, this)
            // Logs the list size, which is 0 right after the clear above.
            Log.e("Quiz_size","" + Links.create_question_list.size)

        }
    }

    private fun click_fun() {

        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
        // Opens AddQuestionActivity in add mode, with an empty position because no existing
        // question is targeted.
        add_question_detail_fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@AddQuizQuestionActivity, AddQuestionActivity::class.java)
                intent.putExtra("Edit", "no")
                intent.putExtra("position", "")
                startActivity(intent)
            }

        })

        add_quiz_txt.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                // With no questions the Save tap does nothing at all: no validation runs and no
                // message is shown.
                if(Links.create_question_list.size > 0) {
                    validation()
                }


            }
        })
        // This button is only made visible in edit mode, so the delete path always has a valid
        // selected_pos entry to act on.
        delete_quiz_txt.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
              app_dilogbox(resources.getString(R.string.hint_delete_quiz_mes))
            }
        })
    }


    /**
     * Checks the title before the description and shows only the first error. For example, with
     * both fields empty only the title error appears. clear_error runs first in every branch so an
     * old message never lingers beside the new one.
     */
    private fun validation() {
        if (et_quiz_title.text.toString().length == 0) {
            clear_error()
            et_quiz_title_error.setText(resources.getText(R.string.quiz_title_error))
        }
        else if (et_quiz_desc.text.toString().length == 0) {
            clear_error()
            et_quiz_desc_error.setText(resources.getText(R.string.quiz_desc_error))
        }
        else {
            clear_error()
            val sharedpreferences =
                getSharedPreferences(
                    "School App",
                    Context.MODE_PRIVATE
                )
            // A missing preference reads as "", so the request is still built and the server
            // decides whether the credentials are valid.
            val Auth_ID = sharedpreferences.getString("Auth_ID", "")
            val Auth_Token = sharedpreferences.getString("Auth_Token", "")
            val User_Type = sharedpreferences.getString("User_Type", "")
            val Ins_id = sharedpreferences.getString("Ins_id", "")
            // Edit mode uses the QuizData constructor whose first argument is the existing main
            // quiz id, so the update targets that quiz; add mode uses the constructor without an
            // id.
            if(is_edit.equals("yes")){
                if(Test_type.equals("running")) {

                    // Links.create_quiz must be set before api_calling_for_update_quiz runs,
                    // because that call reads it from Links rather than taking a parameter.
                    Links.create_quiz = QuizData(
                        Links.quiz_main_daily_list[selected_pos].getMainQuizId(),Auth_ID, Auth_Token, User_Type, Ins_id,
                        Links.selected_batch_id,et_quiz_title.text.toString(),et_quiz_desc.text.toString(),Links.create_question_list
                    )
                    api_calling_for_update_quiz()
                }
                else{


                    Links.create_quiz = QuizData(
                        Links.quiz_main_past_list[selected_pos].getMainQuizId(),Auth_ID, Auth_Token, User_Type, Ins_id,
                        Links.selected_batch_id,et_quiz_title.text.toString(),et_quiz_desc.text.toString(),Links.create_question_list
                    )
                    api_calling_for_update_quiz()

                }
            }
            else{
                // Built the same way but without a quiz id; api_calling_for_add_quiz reads this
                // object from Links.create_quiz.
                Links.create_quiz = QuizData(
                    Auth_ID,
                    Auth_Token,
                    User_Type,
                    Ins_id,
                    Links.selected_batch_id,
                    et_quiz_title.text.toString(),
                    et_quiz_desc.text.toString(),
                    Links.create_question_list
                )
                api_calling_for_add_quiz()

            }
        }
    }

    /**
     * Passing null to setText empties both error labels.
     */
    private fun clear_error() {
        et_quiz_title_error.setText(null)
        et_quiz_desc_error.setText(null)

    }

    /**
     * Runs on first display and on every return from another screen, so the list always reflects
     * the current contents of Links.create_question_list.
     */
    override fun onResume() {
        super.onResume()

        add_quiz_rv_list.adapter =
            QuestionListDBItemAdapter(Links.create_question_list, this)
        // Caps a quiz at 10 questions by hiding the add button. For example, 9 questions leave it
        // visible and 10 hide it. set_data_q_list applies the same rule.
        if(Links.create_question_list.size >= 10){
            add_question_detail_fab.visibility = View.GONE
        }
        else {
            add_question_detail_fab.visibility = View.VISIBLE
        }

    }

    fun withDelay(delay: Long = 1000L, block: () -> Unit) {
        // Handler() binds to the calling thread's Looper; the callers run inside Retrofit
        // callbacks, which Android Retrofit delivers on the main thread, so finish() runs there
        // too.
        Handler().postDelayed(Runnable { block() }, delay)
    }

//   ------------------------- ADD Quiz API CALLING ------------------------

    private fun api_calling_for_add_quiz() {
        // The loading overlay is hidden again in both onResponse and onFailure, so it never stays
        // visible after the call ends.
        loading_layout.visibility = View.VISIBLE
        ServiceCall.callAddDailyQuiz(this, Links.create_quiz)
                .enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        loading_layout.visibility = View.GONE
                        // An HTTP success counts only when the body's success value converts to 1;
                        // a null body or null success gives null, which is not 1, so the else
                        // branch shows the message.
                        if (response.isSuccessful) {
                            if (response.body()?.getSuccess()
                                    ?.toInt() == 1
                            ) {


                                Snackbar.make(
                                    findViewById(R.id.main_layout),
                                    "" + response.body()?.getMessage(),
                                    Snackbar.LENGTH_LONG
                                ).show()
                                // Waits 1.5 s so the Snackbar can be read before finish() closes
                                // the screen.
                                withDelay(1500){
                                    finish()
                                }

                            } else {
                                Snackbar.make(
                                    findViewById(R.id.main_layout),
                                    "" + response.body()?.getMessage(),
                                    Snackbar.LENGTH_LONG
                                ).show()

                            }


                        } else {
                            Snackbar.make(
                                findViewById(R.id.main_layout),
                                "" + response.body()?.getMessage(),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }

                    // Reached on network or conversion errors; the throwable's message is shown
                    // and the screen stays open so the user can retry.
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + t.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                })
    }

    private fun api_calling_for_update_quiz() {
        // Same flow as api_calling_for_add_quiz, but it sends Links.create_quiz, which carries the
        // main quiz id, to the update service.
        loading_layout.visibility = View.VISIBLE
        ServiceCall.callUpdateDailyQuiz(this, Links.create_quiz)
            .enqueue(object : Callback<BaseResponse> {
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    loading_layout.visibility = View.GONE
                    if (response.isSuccessful) {
                        if (response.body()?.getSuccess()
                                ?.toInt() == 1
                        ) {


                            Snackbar.make(
                                findViewById(R.id.main_layout),
                                "" + response.body()?.getMessage(),
                                Snackbar.LENGTH_LONG
                            ).show()

                            // Closing after the delay returns to the previous screen; this
                            // activity does not update Links.quiz_main_daily_list or
                            // Links.quiz_main_past_list itself.
                            withDelay(1500){
                                finish()
                            }

                        } else {
                            Snackbar.make(
                                findViewById(R.id.main_layout),
                                "" + response.body()?.getMessage(),
                                Snackbar.LENGTH_LONG
                            ).show()

                        }


                    } else {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.getMessage(),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + t.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            })
    }

    private fun api_calling_for_get_particular_quiz_list(quiz_id: String = "") {
        // Reads the same four credentials as validation, with "" for any missing key, and sends
        // them with Links.selected_batch_id and quiz_id.
        val sharedpreferences =
            getSharedPreferences(
                "School App",
                Context.MODE_PRIVATE
            )
        val Auth_ID = sharedpreferences.getString("Auth_ID", "")
        val Auth_Token = sharedpreferences.getString("Auth_Token", "")
        val User_Type = sharedpreferences.getString("User_Type", "")
        val Ins_id = sharedpreferences.getString("Ins_id", "")

        loading_layout.visibility = View.VISIBLE
        ServiceCall.callGetDailyQuizList(this, Auth_ID, Auth_Token, User_Type, Ins_id,Links.selected_batch_id,quiz_id)
            .enqueue(object : Callback<QuizListBaseResponse> {
                override fun onResponse(
                    call: Call<QuizListBaseResponse>,
                    response: Response<QuizListBaseResponse>
                ) {
                    loading_layout.visibility = View.GONE
                    if (response.isSuccessful) {
                        if (response.body()?.getSuccess()
                                ?.toInt() == 1
                        ) {
                            // Only reached when success is 1, which needs a non-null body, so the
                            // !! in set_data_q_list cannot fail on this path.
                            set_data_q_list(response)
                        } else {
                            Snackbar.make(
                                findViewById(R.id.main_layout),
                                "" + response.body()?.getMessage(),
                                Snackbar.LENGTH_LONG
                            ).show()


                        }


                    } else {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.getMessage(),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(call: Call<QuizListBaseResponse>, t: Throwable) {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + t.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * Copies the server's questions into the shared list that the adapter, the 10-question cap and
     * the save request all read, then redraws the list.
     */
    private fun set_data_q_list(response: Response<QuizListBaseResponse>) {
        // Empties the old list object before the reference is replaced, so any other holder of
        // that object also sees it empty.
        Links.quiz_particular_list.clear()

        Links.quiz_particular_list = response.body()!!.getQuizData()
        Links.create_question_list.clear()
        // 0..size - 1 is an empty range when size is 0, so a quiz with no questions leaves
        // create_question_list empty and the add button visible.
        for (i in 0..Links.quiz_particular_list.size - 1) {
            if(is_edit.equals("yes")) {
                // In edit mode each entry keeps its quiz id as the first constructor argument,
                // together with the question text, four options, the correct answer and the
                // positive and negative marks.
                Links.create_question_list.add(
                    CreateQuestion(
                        Links.quiz_particular_list.get(i).getQuizId(),
                        Links.quiz_particular_list.get(i).getQuestion(),
                        Links.quiz_particular_list.get(i).getOption1(),
                        Links.quiz_particular_list.get(i).getOption2(),
                        Links.quiz_particular_list.get(i).getOption3(),
                        Links.quiz_particular_list.get(i).getOption4(),
                        Links.quiz_particular_list.get(i).getCorrectAnswer(),
                        Links.quiz_particular_list.get(i).getPositiveMarks(),
                        Links.quiz_particular_list.get(i).getNegativeMarks()
                    )
                )
            }
            else{
                Links.create_question_list.add(
                    CreateQuestion(
                        Links.quiz_particular_list.get(i).getQuestion(),
                        Links.quiz_particular_list.get(i).getOption1(),
                        Links.quiz_particular_list.get(i).getOption2(),
                        Links.quiz_particular_list.get(i).getOption3(),
                        Links.quiz_particular_list.get(i).getOption4(),
                        Links.quiz_particular_list.get(i).getCorrectAnswer(),
                        Links.quiz_particular_list.get(i).getPositiveMarks(),
                        Links.quiz_particular_list.get(i).getNegativeMarks()
                    )
                )
            }

        }

        // A new adapter is attached because the shared list was rebuilt; this is also the first
        // adapter set in edit mode.
        add_quiz_rv_list.adapter =
            QuestionListDBItemAdapter(Links.create_question_list, this)


        // The same 10-question cap as onResume, applied again because this runs after the network
        // call, which may finish after onResume.
        if(Links.create_question_list.size >= 10){
            add_question_detail_fab.visibility = View.GONE
        }
        else {
            add_question_detail_fab.visibility = View.VISIBLE
        }

    }

//       -----------> Delete Quiz Api Calling <----------------

    fun api_calling_for_delete_quiz(quiz_id:String) {
        // Sends the credentials, Links.selected_batch_id and the main quiz id to the delete
        // service; it is called only after the user confirms in app_dilogbox.
        val sharedpreferences =
            getSharedPreferences(
                "School App",
                Context.MODE_PRIVATE
            )
        val Auth_ID = sharedpreferences.getString("Auth_ID", "")
        val Auth_Token = sharedpreferences.getString("Auth_Token", "")
        val User_Type = sharedpreferences.getString("User_Type", "")
        val Ins_id = sharedpreferences.getString("Ins_id", "")
        loading_layout.visibility = View.VISIBLE
        ServiceCall.callDeleteDailyQuiz(this, Auth_ID, Auth_Token, User_Type, Ins_id,Links.selected_batch_id,quiz_id)
            .enqueue(object : Callback<BaseResponse> {
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    loading_layout.visibility = View.GONE
                    if (response.isSuccessful) {
                        if (response.body()?.getSuccess()
                                ?.toInt() == 1
                        ) {


                            Snackbar.make(
                                findViewById(R.id.main_layout),
                                "" + response.body()?.getMessage(),
                                Snackbar.LENGTH_LONG
                            ).show()

                            // After a successful delete the screen closes 1.5 s later, the same as
                            // after add and update.
                            withDelay(1500){
                                finish()
                            }

                        } else {
                            Snackbar.make(
                                findViewById(R.id.main_layout),
                                "" + response.body()?.getMessage(),
                                Snackbar.LENGTH_LONG
                            ).show()

                        }


                    } else {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.getMessage(),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + t.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            })
    }


    /**
     * Shows a confirmation dialog with OK and Cancel; isCancellable(false) means a tap outside the
     * dialog does not dismiss it, so the user must press a button.
     */
    fun app_dilogbox(error:String) {
        FancyAlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.app_logo, Icon.Visible)
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {


                    // Takes the main quiz id from the same list init used to fill the fields, so
                    // the quiz shown on screen is the one deleted.
                    if(Test_type.equals("running")) {
                        api_calling_for_delete_quiz(Links.quiz_main_daily_list[selected_pos].getMainQuizId())
                    }
                    else{
                        api_calling_for_delete_quiz(Links.quiz_main_past_list[selected_pos].getMainQuizId())
                    }

                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                // Cancel performs no action here, so nothing is sent and the screen stays as it
                // was.
                override fun OnClick() {


                }
            })
            .build()
    }

}
