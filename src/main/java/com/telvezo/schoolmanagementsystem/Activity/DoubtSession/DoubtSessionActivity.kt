/*
 * Shows the user's doubts as two lists, open and solved, each in its own RecyclerView, with a
 * two-tab TabLayout choosing which list is visible. Both lists come from the same
 * ServiceCall.callDoubtsList request and differ only in the status argument, "open" or "solved".
 * The request uses credentials read from the "School App" shared preferences and the batch id held
 * in Links. Results go into the shared lists Links.doubt_open_list and Links.doubt_close_list and
 * are handed to a new adapter. Both requests run from init and again from every onResume, so the
 * lists reload whenever the screen comes back to the foreground.
 */
package com.telvezo.schoolmanagementsystem.Activity.DoubtSession

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.DoubtSessionOpenItemAdapter
import com.cymevia.logisticbookingapp.Adpater.DoubtSessionSolvedItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.DoubtList.DoubtListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DoubtSessionActivity : AppCompatActivity() {

    var student_id: Int = 0
    /**
     * Sent to AddDoubtSessionActivity as the "position" extra in text form; it starts at 0 and
     * nothing in this class changes it.
     */
    var selected_pos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for dark status bar icons so they stay readable on a light background.
        this.getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        // Sets the slide-in and slide-out animation used for the transition into this activity.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_doubt_session)
        init()
        // Adds both tabs before click_fun registers the selection listener, so the automatic
        // selection of the first tab does not reach that listener; setupViewPager therefore sets
        // the starting visibility itself.
        setupViewPager()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        val prefs = getSharedPreferences("School App", MODE_PRIVATE)
        val User_Type = prefs.getString("User_Type", "")
        val Auth_ID = prefs.getString("Auth_ID", "")

        // Only user type "4" may add a new doubt; staff get the list of students who asked
        if (User_Type != "4") {
            findViewById<FloatingActionButton>(R.id.doubtsession_detail_fab).visibility =
                View.GONE
            findViewById<TextView>(R.id.doubt_students_txt).visibility = View.VISIBLE
        }
        // Both lists use vertical, non-reversed layout managers; their adapters are set later by
        // the network callbacks.
        val mRecyclerView1 = findViewById<RecyclerView>(R.id.doubtsession_rv_list)
        mRecyclerView1.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        val mRecyclerView2 = findViewById<RecyclerView>(R.id.doubtsession_solved_rv_list)
        mRecyclerView2.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        // Starts both requests in parallel; each shows the shared loading layout and hides it in
        // its own callback, so the overlay disappears when the first of the two finishes.
        api_calling_for_doubt_open_list()
        api_calling_for_doubt_solved_list()
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        findViewById<FloatingActionButton>(R.id.doubtsession_detail_fab).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@DoubtSessionActivity, AddDoubtSessionActivity::class.java)
                intent.putExtra("Edit", "")
                // selected_pos is sent as a String, so the receiving screen has to parse it back
                // into a number.
                intent.putExtra("position",selected_pos.toString())
                startActivity(intent)
            }
        })
        findViewById<TextView>(R.id.doubt_students_txt).setOnClickListener {
            // init makes this text visible for users whose type is not "4".
            startActivity(Intent(this, DoubtStudentList::class.java))
        }
        val tabLayout: TabLayout = findViewById(R.id.doubt_session_tab_layout)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is the "Open" tab because setupViewPager adds it first; any other
                // position shows the solved list.
                if (tab.position == 0) {
                    findViewById<RecyclerView>(R.id.doubtsession_rv_list).visibility =
                        View.VISIBLE
                    findViewById<RecyclerView>(R.id.doubtsession_solved_rv_list).visibility =
                        View.GONE
                } else {
                    findViewById<RecyclerView>(R.id.doubtsession_rv_list).visibility =
                        View.GONE
                    findViewById<RecyclerView>(R.id.doubtsession_solved_rv_list).visibility =
                        View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupViewPager() {
        val tabLayout: TabLayout = findViewById(R.id.doubt_session_tab_layout)
        tabLayout.addTab(tabLayout.newTab().setText("Open"))
        tabLayout.addTab(tabLayout.newTab().setText("Solved"))
        // GRAVITY_FILL stretches the two tabs across the full width of the layout.
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // Matches the "Open" tab, which is selected first, because the listener added later is not
        // called for that first selection.
        findViewById<RecyclerView>(R.id.doubtsession_rv_list).visibility =
            View.VISIBLE
        findViewById<RecyclerView>(R.id.doubtsession_solved_rv_list).visibility =
            View.GONE

    }


    /**
     * Loads doubts with status "open" into Links.doubt_open_list and shows them in
     * doubtsession_rv_list; a success value of 1 is the only case that replaces the list.
     */
    private fun api_calling_for_doubt_open_list() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val prefs: SharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = prefs.getString("Auth_ID", "")
        val Auth_Token = prefs.getString("Auth_Token", "")
        val User_Type = prefs.getString("User_Type", "")
        val Ins_id = prefs.getString("Ins_id", "")
        val call: Call<DoubtListBaseResponse?> = ServiceCall.callDoubtsList(
            this@DoubtSessionActivity,
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            Links.selected_batch_id,
            "open"
        )
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the callbacks can change views directly.
        call.enqueue(object : Callback<DoubtListBaseResponse?> {
            override fun onResponse(
                call: Call<DoubtListBaseResponse?>,
                response: Response<DoubtListBaseResponse?>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    val data: Long? = response.body()?.success
                    // success arrives as a nullable Long; a missing body or a missing field leaves
                    // data null, which goes to the else branch like any value other than 1.
                    if (data != null && data.toInt() == 1) {
                        Links.doubt_open_list.clear()
                        // When success is 1 but doubsData is null, the list stays cleared and no
                        // new adapter is set here.
                        if (response.body()!!.doubsData != null) {
                            Links.doubt_open_list = response.body()!!.doubsData
                            val mAdapter =
                                DoubtSessionOpenItemAdapter(
                                    Links.doubt_open_list,
                                    this@DoubtSessionActivity
                                )
                            findViewById<RecyclerView>(R.id.doubtsession_rv_list).adapter = mAdapter

                        }
                    } else {
                        // This path does not clear the list, so the adapter shows whatever an
                        // earlier call left in Links.doubt_open_list; for example, three entries
                        // from the last good load stay on screen with the server message shown
                        // below them.
                        val mAdapter =
                            DoubtSessionOpenItemAdapter(
                                Links.doubt_open_list,
                                this@DoubtSessionActivity
                            )
                        findViewById<RecyclerView>(R.id.doubtsession_rv_list).adapter = mAdapter

                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // Non-2xx responses reach this branch; Retrofit leaves body() null for them,
                    // so the snackbar text is "null".
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<DoubtListBaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                // t.message can be null for some exceptions, which gives the text "null".
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Follows the same flow as the open list but with status "solved", storing into
     * Links.doubt_close_list and showing it in doubtsession_solved_rv_list.
     */
    private fun api_calling_for_doubt_solved_list() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val prefs: SharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = prefs.getString("Auth_ID", "")
        val Auth_Token = prefs.getString("Auth_Token", "")
        val User_Type = prefs.getString("User_Type", "")
        val Ins_id = prefs.getString("Ins_id", "")
        val call: Call<DoubtListBaseResponse?> = ServiceCall.callDoubtsList(
            this@DoubtSessionActivity,
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            Links.selected_batch_id,
            "solved"
        )
        call.enqueue(object : Callback<DoubtListBaseResponse?> {
            override fun onResponse(
                call: Call<DoubtListBaseResponse?>,
                response: Response<DoubtListBaseResponse?>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    // Unlike the open list, this list is cleared before success is checked, so any
                    // reply with a success HTTP code drops the old solved entries.
                    Links.doubt_close_list.clear()
                    val data: Long? = response.body()?.success
                    if (data != null && data.toInt() == 1) {
                        if (response.body()!!.doubsData != null) {
                            Links.doubt_close_list = response.body()!!.doubsData
                            val mAdapter =
                                DoubtSessionSolvedItemAdapter(
                                    Links.doubt_close_list,
                                    this@DoubtSessionActivity
                                )
                            findViewById<RecyclerView>(R.id.doubtsession_solved_rv_list).adapter =
                                mAdapter

                        }
                    } else {
                        // Because of the earlier clear, this adapter is built over an empty list,
                        // so the solved tab shows no entries alongside the message.
                        val mAdapter =
                            DoubtSessionSolvedItemAdapter(
                                Links.doubt_close_list,
                                this@DoubtSessionActivity
                            )
                        findViewById<RecyclerView>(R.id.doubtsession_solved_rv_list).adapter =
                            mAdapter

                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // Non-2xx responses leave body() null, so the text shown is "null".
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<DoubtListBaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * onResume also runs right after onCreate, so on first display each list is requested twice,
     * once from init and once here. Later resumes refresh both lists, for example after returning
     * from AddDoubtSessionActivity or DoubtStudentList.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_doubt_open_list()
        api_calling_for_doubt_solved_list()
    }


}
