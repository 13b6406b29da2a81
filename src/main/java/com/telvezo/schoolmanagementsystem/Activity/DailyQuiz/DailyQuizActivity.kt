/*
 * Lists daily quizzes in two tabs, Running and Past, each backed by its own RecyclerView whose
 * visibility the tab listener toggles. init hides the add button for user type "4", sets layout
 * managers and fires one network request per tab. Both requests use the batch selected on Links
 * and the credentials in the "School App" preferences, differing only in the "running" or "past"
 * argument. Each successful response replaces a shared list on Links and builds a new adapter over
 * it. onResume issues both requests again, which also happens right after onCreate on first
 * launch.
 */
package com.telvezo.schoolmanagementsystem.Activity.DailyQuiz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.DailyQuizListItemAdapter
import com.cymevia.logisticbookingapp.Adpater.PastQuizListItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.MainQuizList.MainQuizListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DailyQuizActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val win = window
        win.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_daily_quiz)
        init()
        click_fun()
        setupViewPager()
    }

    private fun init() {
        Links.set_screenshot_data(this@DailyQuizActivity)
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_type = pref.getString("User_Type", "")
        // equals with ignoreCase false is an exact match; a null user_type from preferences also
        // compares false, so the button stays visible.
        if(user_type.equals("4",false))
            findViewById<FloatingActionButton>(R.id.add_quiz_detail_fab)!!.visibility= View.GONE

        findViewById<RecyclerView>(R.id.runing_detail_rv)!!.layoutManager=  LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.past_detail_rv)!!.layoutManager=  LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false)
        // Both calls run concurrently and share one loading overlay, so the first response to
        // arrive hides it while the other may still be pending.
        api_calling_for_get_past_quiz()
        api_calling_for_get_running_quiz()
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener {
            finish()
        }

        // Opens the add screen with string extras: "no" for Edit, position "0" and test type
        // "running".
        findViewById<FloatingActionButton>(R.id.add_quiz_detail_fab)!!.setOnClickListener{
            val leaveIntent = Intent(this@DailyQuizActivity, AddQuizQuestionActivity::class.java)
            leaveIntent.putExtra("Edit","no")
            leaveIntent.putExtra("position","0")
            leaveIntent.putExtra("test_type","running")
            startActivity(leaveIntent)
        }

        findViewById<TabLayout>(R.id.daily_quiz_tab_layout)!!.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Position 0 is the Running tab because setupViewPager adds it first; any other
            // position shows the Past list.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {

                    findViewById<RecyclerView>(R.id.runing_detail_rv)!!.visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.past_detail_rv)!!.visibility = View.GONE

                } else {
                    findViewById<RecyclerView>(R.id.runing_detail_rv)!!.visibility = View.GONE
                    findViewById<RecyclerView>(R.id.past_detail_rv)!!.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupViewPager() {
        // The tab listener is already registered by click_fun, so adding the first tab to the
        // empty layout, which TabLayout selects automatically, reaches onTabSelected with position
        // 0.
        findViewById<TabLayout>(R.id.daily_quiz_tab_layout)!!.addTab(findViewById<TabLayout>(R.id.daily_quiz_tab_layout)!!.newTab().setText("Running"))
        findViewById<TabLayout>(R.id.daily_quiz_tab_layout)!!.addTab(findViewById<TabLayout>(R.id.daily_quiz_tab_layout)!!.newTab().setText("Past"))
        findViewById<TabLayout>(R.id.daily_quiz_tab_layout)!!.tabGravity = TabLayout.GRAVITY_FILL


        // Sets the starting state directly to match the Running tab, independent of any listener
        // callback.
        findViewById<RecyclerView>(R.id.runing_detail_rv)!!.visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.past_detail_rv)!!.visibility = View.GONE
    }

    /**
     * Fetches quizzes of type "past" for the selected batch and shows them in past_detail_rv.
     */
    private fun api_calling_for_get_past_quiz() {
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = pref.getString("Auth_ID", "")
        val token = pref.getString("Auth_Token", "")
        val user_type = pref.getString("User_Type", "")
        val ins_id = pref.getString("Ins_id", "")

        findViewById<RelativeLayout>(R.id.loading_layout)!!.visibility = View.VISIBLE

        // Preferences are read on each call, so a missing key is sent as an empty string.
        ServiceCall.callGetMainQuizList(this@DailyQuizActivity,auth_id,token,user_type,ins_id,
            Links.selected_batch_id,"past").enqueue(object :
            Callback<MainQuizListBaseResponse> {
            override fun onFailure(call: Call<MainQuizListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout)!!.visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout)!!, "" + t.message, Snackbar.LENGTH_LONG).show()
            }

            override fun onResponse(
                call: Call<MainQuizListBaseResponse>,
                response: Response<MainQuizListBaseResponse>
            ) {

                // Hides the overlay before checking the result, so every outcome of this call
                // removes it.
                findViewById<RelativeLayout>(R.id.loading_layout)!!.visibility = View.GONE
                if (response.isSuccessful) {
                    // Only a success value equal to 1 counts; a null body or null success falls to
                    // the else branch and shows the body message.
                    if (response.body()?.success?.toInt() == 1) {

                        // Clearing before reassignment empties the previous list object, which the
                        // current Past adapter still references.
                        Links.quiz_main_past_list.clear()
                        // If quizData is null the cleared list is kept and no new adapter is set.
                        if (response.body()!!.quizData != null) {

                            Links.quiz_main_past_list = response.body()!!.quizData

                            findViewById<RecyclerView>(R.id.past_detail_rv)!!.adapter =
                                PastQuizListItemAdapter(auth_id.toString(),user_type.toString(),Links.quiz_main_past_list,this@DailyQuizActivity)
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

    /**
     * Same flow as the past request but with "running", filling quiz_main_daily_list and
     * runing_detail_rv.
     */
    private fun api_calling_for_get_running_quiz() {
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = pref.getString("Auth_ID", "")
        val token = pref.getString("Auth_Token", "")
        val user_type = pref.getString("User_Type", "")
        val ins_id = pref.getString("Ins_id", "")

        findViewById<RelativeLayout>(R.id.loading_layout)!!.visibility = View.VISIBLE

        ServiceCall.callGetMainQuizList(this@DailyQuizActivity,auth_id,token,user_type,ins_id,
            Links.selected_batch_id, "running").enqueue(object :
            Callback<MainQuizListBaseResponse> {
            override fun onFailure(call: Call<MainQuizListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout)!!.visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout)!!, "" + t.message, Snackbar.LENGTH_LONG).show()
            }

            override fun onResponse(
                call: Call<MainQuizListBaseResponse>,
                response: Response<MainQuizListBaseResponse>
            ) {

                findViewById<RelativeLayout>(R.id.loading_layout)!!.visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {

                        // As with the past list, the old list object is emptied before the
                        // reference is replaced.
                        Links.quiz_main_daily_list.clear()
                        if (response.body()!!.quizData != null) {

                            Links.quiz_main_daily_list = response.body()!!.quizData

                            findViewById<RecyclerView>(R.id.runing_detail_rv)!!.adapter =
                                DailyQuizListItemAdapter(auth_id.toString(),user_type.toString(),Links.quiz_main_daily_list,this@DailyQuizActivity)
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

    override fun onResume() {
        super.onResume()
        // Reloads both tabs whenever the activity returns to the foreground, for example after
        // AddQuizQuestionActivity finishes.
        api_calling_for_get_past_quiz()
        api_calling_for_get_running_quiz()
    }
}
