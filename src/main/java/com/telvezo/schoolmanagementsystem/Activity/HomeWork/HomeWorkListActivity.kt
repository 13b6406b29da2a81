/*
 * Shows the homework of the selected batch as two lists, "Running" and "Previous", with a two-tab
 * TabLayout that switches which of two RecyclerViews is visible. On start it reads session values
 * from the "School App" shared preferences and sends one list request for each filter through
 * ServiceCall. Each response is stored in Links.running_hw_list or Links.pervious_hw_list and
 * bound to a new adapter. onResume sends both requests again. The public delete method posts a
 * removal and then reloads the previous list. All requests share one loading overlay, and errors
 * appear in a Snackbar on main_layout.
 */
package com.telvezo.schoolmanagementsystem.Activity.HomeWork

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import com.cymevia.logisticbookingapp.Adpater.PerviousHWListItemAdapter
import com.cymevia.logisticbookingapp.Adpater.RunningHWListItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.HomeWorkList.GetHomeWorkListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeWorkListActivity : AppCompatActivity() {


    /**
     * Assigned in init; setupViewPager and click_fun dereference it with !!, so both must run
     * after init.
     */
    var homework_tab_layout: TabLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigns the flag rather than OR-ing it, so any other system UI flags on the decor view
        // are replaced; the light flag gives dark status-bar icons.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Sets the slide animation for this activity's entrance.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        setContentView(R.layout.activity_home_work_list)
        // The order matters: init binds homework_tab_layout, which the next two calls dereference,
        // and click_fun adds the tab listener only after setupViewPager has added the tabs.
        init()
        setupViewPager()
        click_fun()
    }

    /**
     * Binds the views, gives both lists vertical layout managers, hides the add button for one
     * user type and starts both list requests.
     */
    private fun init() {
        Links.set_screenshot_data(this@HomeWorkListActivity)

        homework_tab_layout = findViewById(R.id.homework_tab_layout)
        val runing_hw_rv_list: RecyclerView = findViewById(R.id.runing_hw_rv_list)
        runing_hw_rv_list.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        val past_hw_rv_list: RecyclerView = findViewById(R.id.past_hw_rv_list)
        past_hw_rv_list.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        val sharedpreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        // A missing key yields "", which is not "4", so the add button stays visible.
        val user_type: String? = sharedpreferences.getString("User_Type", "")
        if (user_type == "4") {
            val add_home_work_detail_fab: FloatingActionButton =
                findViewById(R.id.add_home_work_detail_fab)
            add_home_work_detail_fab.visibility = View.GONE
        }

        // Both requests show the same loading_layout, and whichever answers first hides it while
        // the other may still be pending.
        api_calling_for_get_home_work()
        api_calling_for_get_home_work_running()
    }

    /**
     * Wires the back arrow, the add button and the tab switching.
     */
    private fun click_fun() {

        val ivBack: ImageView = findViewById(R.id.ivBack)
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })

        val add_home_work_detail_fab: FloatingActionButton =
            findViewById(R.id.add_home_work_detail_fab)
        add_home_work_detail_fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent =
                    Intent(this@HomeWorkListActivity, AddHomeWorkActivity::class.java)
                // Sends empty Home_id and Home_type with Is_Edit "no", so no existing homework
                // record is handed to the add screen.
                intent.putExtra("Home_id", "")
                intent.putExtra("Home_type", "")
                intent.putExtra("Is_Edit", "no")
                startActivity(intent)
            }
        })

        // Position 0 is "Running" because setupViewPager adds it first; any other position shows
        // the "Previous" list. Only selection changes visibility.
        homework_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    val runing_hw_rv_list: RecyclerView = findViewById(R.id.runing_hw_rv_list)
                    runing_hw_rv_list.visibility = View.VISIBLE
                    val past_hw_rv_list: RecyclerView = findViewById(R.id.past_hw_rv_list)
                    past_hw_rv_list.visibility = View.GONE
                } else {
                    val runing_hw_rv_list: RecyclerView = findViewById(R.id.runing_hw_rv_list)
                    runing_hw_rv_list.visibility = View.GONE
                    val past_hw_rv_list: RecyclerView = findViewById(R.id.past_hw_rv_list)
                    past_hw_rv_list.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })


    }


    /**
     * No ViewPager is involved; it only adds the two tabs and sets the starting visibility.
     * TabLayout selects the first added tab itself, but the listener is attached later in
     * click_fun and never sees that selection, so the visibility is set here by hand.
     */
    private fun setupViewPager() {
        homework_tab_layout!!.addTab(
            homework_tab_layout!!.newTab().setText("Running")
        )
        homework_tab_layout!!.addTab(
            homework_tab_layout!!.newTab().setText("Previous")
        )
        homework_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL
        val runing_hw_rv_list: RecyclerView = findViewById(R.id.runing_hw_rv_list)
        runing_hw_rv_list.visibility = View.VISIBLE
        val past_hw_rv_list: RecyclerView = findViewById(R.id.past_hw_rv_list)
        past_hw_rv_list.visibility = View.GONE
    }

    /**
     * Fetches the "previous" homework for Links.selected_batch_id and binds it to past_hw_rv_list.
     */
    private fun api_calling_for_get_home_work() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE


        val sharedpreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id: String? = sharedpreferences.getString("Auth_ID", "")
        val auth_token: String? = sharedpreferences.getString("Auth_Token", "")
        val user_type: String? = sharedpreferences.getString("User_Type", "")
        val ins_id: String? = sharedpreferences.getString("Ins_id", "")

        // The final argument is the filter string; api_calling_for_get_home_work_running sends
        // "running" through the same call.
        val call: Call<GetHomeWorkListBaseResponse> = ServiceCall.callGetHomeWorkList(
            this@HomeWorkListActivity, auth_id, auth_token, user_type, ins_id,
            Links.selected_batch_id, "previous"
        )

        call.enqueue(object : Callback<GetHomeWorkListBaseResponse> {
            override fun onResponse(
                call: Call<GetHomeWorkListBaseResponse>,
                response: Response<GetHomeWorkListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    // Only a success value that converts to 1 counts; a null body or field gives
                    // null, which fails the check and falls to the Snackbar branch.
                    if (response.body()?.success?.toInt() == 1) {

                        // clear() empties the list object the current adapter holds, then the
                        // reference is replaced by the response list. If homeworkData is null, the
                        // cleared list stays and the new adapter shows nothing.
                        Links.pervious_hw_list.clear()
                        if (response.body()?.homeworkData != null) {
                            Links.pervious_hw_list = response.body()!!.homeworkData
                        }

                        val past_hw_rv_list: RecyclerView = findViewById(R.id.past_hw_rv_list)

                        // A new adapter is built on each response instead of notifying the old
                        // one. It receives the user type and this activity.
                        past_hw_rv_list.adapter =
                            PerviousHWListItemAdapter(
                                user_type.toString(),
                                Links.pervious_hw_list,
                                this@HomeWorkListActivity
                            )


                    } else {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // Runs when no HTTP response arrives at all, so the loader is hidden here as well and
            // the throwable's message is shown.
            override fun onFailure(call: Call<GetHomeWorkListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }

        })
    }

    /**
     * Same flow as api_calling_for_get_home_work, but with the "running" filter,
     * Links.running_hw_list and RunningHWListItemAdapter.
     */
    private fun api_calling_for_get_home_work_running() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE


        val sharedpreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id: String? = sharedpreferences.getString("Auth_ID", "")
        val auth_token: String? = sharedpreferences.getString("Auth_Token", "")
        val user_type: String? = sharedpreferences.getString("User_Type", "")
        val ins_id: String? = sharedpreferences.getString("Ins_id", "")

        val call: Call<GetHomeWorkListBaseResponse> = ServiceCall.callGetHomeWorkList(
            this@HomeWorkListActivity, auth_id, auth_token, user_type, ins_id,
            Links.selected_batch_id, "running"
        )

        call.enqueue(object : Callback<GetHomeWorkListBaseResponse> {
            override fun onResponse(
                call: Call<GetHomeWorkListBaseResponse>,
                response: Response<GetHomeWorkListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {

                        // As with the previous list, the cleared list remains in use when
                        // homeworkData is null, so the running tab ends up empty.
                        Links.running_hw_list.clear()
                        if (response.body()?.homeworkData != null) {
                            Links.running_hw_list = response.body()!!.homeworkData
                        }

                        val runing_hw_rv_list: RecyclerView = findViewById(R.id.runing_hw_rv_list)

                        runing_hw_rv_list.adapter =
                            RunningHWListItemAdapter(
                                user_type.toString(),
                                Links.running_hw_list,
                                this@HomeWorkListActivity
                            )


                    } else {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<GetHomeWorkListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }

        })
    }


    /**
     * onResume follows onCreate, so on first launch each list request is sent twice. It also
     * reloads both lists on return from AddHomeWorkActivity.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_get_home_work()
        api_calling_for_get_home_work_running()
    }

    /**
     * Public so code holding this activity can trigger a delete; home_id defaults to "". Only the
     * "previous" list is fetched again on success; the running list keeps its content until the
     * next onResume.
     */
    fun api_calling_for_delete_home_work(home_id: String = "") {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE


        val sharedpreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id: String? = sharedpreferences.getString("Auth_ID", "")
        val auth_token: String? = sharedpreferences.getString("Auth_Token", "")
        val user_type: String? = sharedpreferences.getString("User_Type", "")
        val ins_id: String? = sharedpreferences.getString("Ins_id", "")

        // Sends the same session values and selected batch as the list requests, plus the id of
        // the homework to remove.
        val call: Call<BaseResponse> = ServiceCall.callDeleteHomeWork(
            this@HomeWorkListActivity,
            auth_id,
            auth_token, user_type, ins_id,
            Links.selected_batch_id, home_id
        )

        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {

                        // The server's message is shown first, then the previous list is requested
                        // again so the deleted entry drops out.
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()


                        api_calling_for_get_home_work()

                    } else {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }

        })
    }

}
