/*
 * Shows enquiries in two lists, today's and all, switched by a two-tab strip, and lets one user
 * type open the add screen. onCreate builds the screen, init sets up the lists and sends both
 * requests, setupViewPager adds the tabs, and click_fun wires the back, add and tab handlers. Each
 * request reads credentials from the "School App" preferences and calls
 * ServiceCall.callGetInquiryList with the scope "today" or "all". On success it stores the result
 * in Links.today_list or Links.all_list and binds a new adapter over that list. onResume sends
 * both requests again, so on first start they go out from init and from onResume, and the lists
 * reload when the user comes back from the add screen.
 */
package com.telvezo.schoolmanagementsystem.Activity.Enquiry

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.AllEnquiryListItemAdapter
import com.cymevia.logisticbookingapp.Adpater.TodayEnquiryListItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.Inquirylist.GetInquiryListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_list_enquiry.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnquiryListActivity : AppCompatActivity() {

    /**
     * setContentView must come before init, because init and the later helpers look views up by
     * id. setupViewPager sets the first visibility itself, since the tab listener is only attached
     * afterwards in click_fun.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val flags: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Assigning the flag replaces any other system UI flags on the decor view rather than
        // adding to them.
        window.decorView.systemUiVisibility = flags
        // Called before the layout is set, so the slide-in animation plays for this screen's
        // entry.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_list_enquiry)
        init()
        setupViewPager()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        val prefs: SharedPreferences =
            this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        // A missing preference yields the empty string, which is not "4", so users with no stored
        // type never see the add button.
        val User_Type = prefs.getString("User_Type", "")
        val Auth_ID = prefs.getString("Auth_ID", "")

        // Only user type "4" may add enquiries
        if (User_Type != "4") {
            findViewById<FloatingActionButton>(R.id.enquiry_detail_fab).visibility = View.GONE
        }

        (findViewById<View>(R.id.today_rv_list) as RecyclerView).layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

        (findViewById<View>(R.id.all_rv_list) as RecyclerView).layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

        // Both calls are asynchronous and share one loading overlay. Whichever response arrives
        // first hides it, even if the other request is still running.
        api_calling_for_get_inquiry_today_list()
        api_calling_for_get_inquiry_all_list()
    }

    private fun click_fun() {
        ivBack.setOnClickListener {
            finish()
        }

        enquiry_detail_fab.setOnClickListener {
            val newIntent = Intent(this, AddEnquiryActivity::class.java)
            // Both extras go to AddEnquiryActivity as empty strings rather than being left absent.
            newIntent.putExtra("Edit", "")
            newIntent.putExtra("position", "")
            startActivity(newIntent)
        }
        enquiry_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {

                // Position 0 is the "Today" tab, since setupViewPager adds it first. Every other
                // position, which here means only "All", shows the full list.
                if (tab.position == 0) {
                    findViewById<RecyclerView>(R.id.today_rv_list).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.all_rv_list).visibility = View.GONE
                } else {
                    findViewById<RecyclerView>(R.id.today_rv_list).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.all_rv_list).visibility = View.VISIBLE
                }

            }

        })
    }

    /**
     * No pager is involved. The two tabs only toggle which of the two RecyclerViews is visible,
     * starting with today's list shown.
     */
    private fun setupViewPager() {
        enquiry_tab_layout!!.addTab(enquiry_tab_layout!!.newTab().setText("Today"))
        enquiry_tab_layout!!.addTab(enquiry_tab_layout!!.newTab().setText("All"))
        // GRAVITY_FILL spreads the two tabs across the available width.
        enquiry_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL

        today_rv_list.visibility = View.VISIBLE
        all_rv_list.visibility = View.GONE

    }

    /**
     * Sends the "today" scoped request. Each call builds a new adapter rather than updating the
     * existing one.
     */
    private fun api_calling_for_get_inquiry_today_list() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val prefs: SharedPreferences =
            this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = prefs.getString("Auth_ID", "")
        val Auth_Token = prefs.getString("Auth_Token", "")
        val User_Type = prefs.getString("User_Type", "")
        val Ins_id = prefs.getString("Ins_id", "")

        val details: Call<GetInquiryListBaseResponse> =
            ServiceCall.callGetInquiryList(this, Auth_ID, Auth_Token, User_Type, Ins_id, "today")
        details.enqueue(object : Callback<GetInquiryListBaseResponse> {
            override fun onResponse(
                call: Call<GetInquiryListBaseResponse>, response: Response<GetInquiryListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                // isSuccessful only means an HTTP 2xx reply; the server's own success field is
                // checked separately below.
                if (response.isSuccessful) {
                    // The shared list is emptied before the success field is read. For example, a
                    // reply with success 0 leaves today's list empty while its message is shown.
                    Links.today_list.clear()
                    // A null body or a null success field makes this comparison false and falls
                    // into the else branch.
                    if (response.body()?.success?.toInt() == 1) {
                        if (response.body()!!.inquiryData != null) {
                            // Links.today_list now refers to the response's list itself rather
                            // than to the list that was just cleared.
                            Links.today_list = response.body()!!.inquiryData
                            today_rv_list.adapter = TodayEnquiryListItemAdapter(Links.today_list, this@EnquiryListActivity)
                        }
                    } else {
                        // Binds an adapter over the emptied list, so the screen shows no rows
                        // alongside the server message.
                        today_rv_list.adapter = TodayEnquiryListItemAdapter(Links.today_list, this@EnquiryListActivity)
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // For a non-2xx reply the lists and adapters are left as they were, and only a
                    // snackbar is shown.
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // Called when the request cannot complete, such as with no network or an unparseable
            // reply. The lists are left untouched.
            override fun onFailure(call: Call<GetInquiryListBaseResponse>, t: Throwable) {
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
     * Mirrors the today request with the scope "all", writing to Links.all_list and all_rv_list
     * instead.
     */
    private fun api_calling_for_get_inquiry_all_list() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val prefs: SharedPreferences =
            this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = prefs.getString("Auth_ID", "")
        val Auth_Token = prefs.getString("Auth_Token", "")
        val User_Type = prefs.getString("User_Type", "")
        val Ins_id = prefs.getString("Ins_id", "")

        val details: Call<GetInquiryListBaseResponse> =
            ServiceCall.callGetInquiryList(this, Auth_ID, Auth_Token, User_Type, Ins_id, "all")
        details.enqueue(object : Callback<GetInquiryListBaseResponse> {
            override fun onResponse(
                call: Call<GetInquiryListBaseResponse>, response: Response<GetInquiryListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    // As with today's list, the shared list is cleared before the server's success
                    // field is checked.
                    Links.all_list.clear()
                    if (response.body()?.success?.toInt() == 1) {
                        if (response.body()!!.inquiryData != null) {
                            Links.all_list = response.body()!!.inquiryData
                            all_rv_list.adapter = AllEnquiryListItemAdapter(Links.all_list, this@EnquiryListActivity)
                        }
                    } else {
                        // With success other than 1, the all list is shown empty and the message
                        // appears in a snackbar.
                        all_rv_list.adapter = AllEnquiryListItemAdapter(Links.all_list, this@EnquiryListActivity)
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

            override fun onFailure(call: Call<GetInquiryListBaseResponse>, t: Throwable) {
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
     * Runs after onCreate on first start as well, so at launch each list is requested twice. The
     * adapter from whichever reply lands last stays bound.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_get_inquiry_today_list()
        api_calling_for_get_inquiry_all_list()
    }
}
