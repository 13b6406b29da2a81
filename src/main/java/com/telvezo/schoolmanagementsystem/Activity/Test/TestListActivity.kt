/*
 * Shows three lists fetched from the server under one tab bar: mock tests, quizzes and previous
 * year papers, each in its own RecyclerView with only one visible at a time. onCreate runs init,
 * setupViewPager and click_fun in that order, because init assigns test_tab_layout and the other
 * two dereference it with !!. Each request method reads the login values from the "School App"
 * preferences and calls ServiceCall.callGetTestList with a type code. It then stores the returned
 * list in a shared field on Links and builds the matching adapter. onResume repeats all three
 * requests, so the lists are fetched again whenever the activity returns to the foreground.
 */
package com.telvezo.schoolmanagementsystem.Activity.Test

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.LastYearQPaperListItemAdapter
import com.cymevia.logisticbookingapp.Adpater.MockTestsListItemAdapter
import com.cymevia.logisticbookingapp.Adpater.QuizzesListItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.TestList.GetTestListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TestListActivity : AppCompatActivity() {
    /**
     * Null until init looks it up. Every later use dereferences it with !!, so nothing may touch
     * it before init runs.
     */
    var test_tab_layout: TabLayout?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for dark status-bar icons on a light background. Assigning the flag alone replaces
        // any other system UI flags on the decor view.
        window.decorView.systemUiVisibility =  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Slides this screen in from the right while the previous one slides out to the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        setContentView(R.layout.activity_test_list)

        // init sets test_tab_layout and attaches the layout managers, so it must come before
        // setupViewPager and click_fun.
        init()
        setupViewPager()
        click_fun()
    }


    private fun init() {
        Links.set_screenshot_data(this)

        test_tab_layout = findViewById<View>(R.id.test_tab_layout) as TabLayout


        // Each list gets a vertical, non-reversed linear layout before the request callbacks
        // attach any adapter.
        findViewById<RecyclerView>(R.id.mock_test_rv_list).layoutManager = LinearLayoutManager(
            applicationContext, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.quizzes_rv_list).layoutManager = LinearLayoutManager(
            applicationContext, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.paper_rv_list).layoutManager = LinearLayoutManager(
            applicationContext, LinearLayoutManager.VERTICAL, false)


        // The three requests are enqueued together and may finish in any order. Each one touches
        // only its own list and Links field, apart from the shared loading overlay.
        api_calling_for_get_test_list_type_0()
        api_calling_for_get_test_list_type_1()
        api_calling_for_get_test_list_type_2()

    }


    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        // This listener is added after setupViewPager has already added the tabs, so the automatic
        // selection of the first tab never reaches it. setupViewPager sets the starting visibility
        // itself for that reason.
        test_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            //Adding tab select listener for tablayout
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions follow the addTab order in setupViewPager: 0 shows mock tests, 1 shows
                // quizzes, and anything else (position 2) shows the previous year papers. Exactly
                // one list is VISIBLE, and GONE frees the space of the other two.
                if (tab.getPosition() === 0) {
                    findViewById<RecyclerView>(R.id.mock_test_rv_list).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.quizzes_rv_list).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.paper_rv_list).visibility = View.GONE

                } else if (tab.getPosition() === 1) {
                    findViewById<RecyclerView>(R.id.mock_test_rv_list).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.quizzes_rv_list).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.paper_rv_list).visibility = View.GONE

                } else {
                    findViewById<RecyclerView>(R.id.mock_test_rv_list).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.quizzes_rv_list).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.paper_rv_list).visibility = View.VISIBLE

                }
            }

            // Nothing needs undoing on unselect, and reselecting the current tab keeps the same
            // list showing.
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

    }


    /**
     * Adds the three tabs and sets the starting visibility. No pager is attached; switching lists
     * happens only in the listener set up in click_fun.
     */
    private fun setupViewPager() {
        //Adding the tabs using addTab() method
        test_tab_layout!!.addTab(
            test_tab_layout!!.newTab().setText(resources.getString(R.string.hint_mock_tests))
        )
        test_tab_layout!!.addTab(
            test_tab_layout!!.newTab().setText(resources.getString(R.string.hint_quizzes))
        )
        test_tab_layout!!.addTab(
            test_tab_layout!!.newTab().setText(resources.getString(R.string.hint_previous_year_papers))
        )


        // Tabs stretch to share the full width of the bar.
        test_tab_layout!!.setTabGravity(TabLayout.GRAVITY_FILL)

        // Matches the first tab, which TabLayout selects when it is added to an empty bar.
        findViewById<RecyclerView>(R.id.mock_test_rv_list).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.quizzes_rv_list).visibility = View.GONE
        findViewById<RecyclerView>(R.id.paper_rv_list).visibility = View.GONE
    }



     /**
      * Fetches the mock tests with type code "1". The codes do not follow the method names: type_0
      * sends "1", type_1 sends "0" and type_2 sends "2".
      */
     private fun api_calling_for_get_test_list_type_0() {
         // All three requests share this overlay, so whichever callback runs first hides it while
         // the others may still be loading.
         findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Missing keys give empty strings, which are sent as they are.
        val Auth_ID = sharedPreferences.getString("Auth_ID", "")
        val Auth_Token = sharedPreferences.getString("Auth_Token", "")
        val User_Type = sharedPreferences.getString("User_Type", "")
        val Ins_id = sharedPreferences.getString("Ins_id", "")



        // The batch id comes from shared state on Links, and the last argument is the type code.
        val call: Call<GetTestListBaseResponse> = ServiceCall.callGetTestList(
            this@TestListActivity, Auth_ID, Auth_Token, User_Type, Ins_id,Links.selected_batch_id,"1"
        )
        // Retrofit runs the call off the main thread and, on Android, delivers both callbacks on
        // the main thread, so views can be changed inside them.
        call.enqueue(object : Callback<GetTestListBaseResponse> {
            override fun onResponse(
                call: Call<GetTestListBaseResponse>,
                response: Response<GetTestListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE


                // Clears the shared list before the result is checked and refreshes the current
                // adapter. If that adapter was built on this same list, it shows empty until new
                // data is bound.
                Links.Test_Tyep_0.clear()
                findViewById<RecyclerView>(R.id.mock_test_rv_list).adapter?.notifyDataSetChanged()

                if (response.isSuccessful) {
                    // success goes through toInt(), and a missing body or field gives null, which
                    // is not 1. Example: success 1 stores testListData and builds a fresh adapter.
                    // Success 0 keeps the cleared list and shows the server message.
                    if (response.body()?.success?.toInt() == 1) {
                        Links.Test_Tyep_0 = response.body()!!.testListData


                        // A new adapter is built instead of notifying the old one, because the
                        // Links field now points to a different list object.
                        findViewById<RecyclerView>(R.id.mock_test_rv_list).adapter = MockTestsListItemAdapter(
                            Auth_ID.toString(), User_Type.toString(), Links.Test_Tyep_0, this@TestListActivity)

                    }else{
                        // Rebinds to the cleared list, so the tab shows empty next to the message.
                        findViewById<RecyclerView>(R.id.mock_test_rv_list).adapter = MockTestsListItemAdapter(
                            Auth_ID.toString(), User_Type.toString(), Links.Test_Tyep_0, this@TestListActivity)

                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG)
                            .show()
                    }
                } else {
                    // In the HTTP error branch the existing adapter keeps the cleared list. The
                    // prefix "" + turns the nullable message into a String.
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG)
                        .show()
                }

            }

            // On a network or conversion failure the list keeps its previous contents, because
            // clearing happens only in onResponse. The throwable's message is shown instead.
            override fun onFailure(call: Call<GetTestListBaseResponse>, t: Throwable) {

                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG)
                    .show()
            }


        })


    }


    /**
     * Same flow as the mock test request, for quizzes with type code "0".
     */
    private fun api_calling_for_get_test_list_type_1() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "")
        val Auth_Token = sharedPreferences.getString("Auth_Token", "")
        val User_Type = sharedPreferences.getString("User_Type", "")
        val Ins_id = sharedPreferences.getString("Ins_id", "")



        val call: Call<GetTestListBaseResponse> = ServiceCall.callGetTestList(
            this@TestListActivity, Auth_ID, Auth_Token, User_Type, Ins_id,Links.selected_batch_id,"0"
        )
        call.enqueue(object : Callback<GetTestListBaseResponse> {
            override fun onResponse(
                call: Call<GetTestListBaseResponse>,
                response: Response<GetTestListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE


                Links.Test_Tyep_1.clear()
                findViewById<RecyclerView>(R.id.quizzes_rv_list).adapter?.notifyDataSetChanged()

                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {

                        // A success without testListData leaves the existing adapter in place,
                        // which now holds the list cleared above.
                        if (response.body()!!.testListData != null) {

                            Links.Test_Tyep_1 = response.body()!!.testListData


                            findViewById<RecyclerView>(R.id.quizzes_rv_list).adapter =
                                QuizzesListItemAdapter(
                                    Auth_ID.toString(),
                                    User_Type.toString(),
                                    Links.Test_Tyep_1, this@TestListActivity
                                )

                        }

                    }else{
                        findViewById<RecyclerView>(R.id.quizzes_rv_list).adapter =
                            QuizzesListItemAdapter(
                                Auth_ID.toString(), User_Type.toString(), Links.Test_Tyep_1, this@TestListActivity
                            )

                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG)
                            .show()
                    }
                } else {
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG)
                        .show()
                }

            }

            override fun onFailure(call: Call<GetTestListBaseResponse>, t: Throwable) {

                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG)
                    .show()
            }


        })


    }


    /**
     * Same flow for previous year papers, with type code "2".
     */
    private fun api_calling_for_get_test_list_type_2() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "")
        val Auth_Token = sharedPreferences.getString("Auth_Token", "")
        val User_Type = sharedPreferences.getString("User_Type", "")
        val Ins_id = sharedPreferences.getString("Ins_id", "")



        val call: Call<GetTestListBaseResponse> = ServiceCall.callGetTestList(
            this@TestListActivity, Auth_ID, Auth_Token, User_Type, Ins_id,Links.selected_batch_id,"2"
        )
        call.enqueue(object : Callback<GetTestListBaseResponse> {
            override fun onResponse(
                call: Call<GetTestListBaseResponse>,
                response: Response<GetTestListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE


                Links.Test_Tyep_2.clear()
                findViewById<RecyclerView>(R.id.paper_rv_list).adapter?.notifyDataSetChanged()

                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {

                        // As with quizzes, a null list here keeps the current adapter over the
                        // cleared list.
                        if (response.body()!!.testListData != null) {

                            Links.Test_Tyep_2 = response.body()!!.testListData


                            findViewById<RecyclerView>(R.id.paper_rv_list).adapter =
                                LastYearQPaperListItemAdapter(
                                    Auth_ID.toString(),
                                    User_Type.toString(),
                                    Links.Test_Tyep_2, this@TestListActivity
                                )

                        }

                    }else{
                        findViewById<RecyclerView>(R.id.paper_rv_list).adapter =
                            LastYearQPaperListItemAdapter(
                                Auth_ID.toString(), User_Type.toString(), Links.Test_Tyep_2, this@TestListActivity
                            )

                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG)
                            .show()
                    }
                } else {
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG)
                        .show()
                }

            }

            override fun onFailure(call: Call<GetTestListBaseResponse>, t: Throwable) {

                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG)
                    .show()
            }


        })


    }


    /**
     * Runs right after onCreate and on every return to the foreground. Each time it issues three
     * fresh requests, and the adapters are replaced when the results arrive.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_get_test_list_type_0()
        api_calling_for_get_test_list_type_1()
        api_calling_for_get_test_list_type_2()
    }


    /**
     * Public, so code holding a reference to this activity can call it. It shows the string
     * resource you_are_not_allow_to_more_attempt as a long Snackbar on main_layout.
     */
    fun mes() {
        Snackbar.make(
            findViewById<RelativeLayout>(R.id.main_layout),
            "" + resources.getString(R.string.you_are_not_allow_to_more_attempt),
            Snackbar.LENGTH_LONG
        ).show()



    }
}
