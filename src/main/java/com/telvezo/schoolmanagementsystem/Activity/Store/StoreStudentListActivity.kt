/*
 * Shows one store's students in two tabbed lists, those in the store and those not in it, and
 * sends subscription requests for the students the user selects. onCreate runs init,
 * setupViewPager, click_fun and serach_method in that order. setupViewPager starts two list
 * requests through ServiceCall with flags "1" and "0". Each request writes its result into a list
 * on Links and attaches a new adapter. The floating button joins the selected ids held on Links
 * into one comma string, posts it with the store id and amount, and on success reloads both lists,
 * which also clears the selections.
 */
package com.telvezo.schoolmanagementsystem.Activity.Store

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.telvezo.schoolmanagementsystem.Adapter.Store.StoreInStudentItemAdapterJava
import com.telvezo.schoolmanagementsystem.Adapter.Store.StoreOutStudentItemAdapterJava
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.StoreStudentList.StoreStudentListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity keeps only the store id, amount, tab layout and two adapters. The student lists,
 * the selected ids and the joined id string are read from and written to fields on Links.
 */
class StoreStudentListActivity : AppCompatActivity() {
    /**
     * Assigned in init. The !! uses in setupViewPager and click_fun depend on init having run
     * first.
     */
    var batch_tab_layout: TabLayout? = null
    /**
     * Stays null until the "In Store" load succeeds. The search watcher calls it with ?., so
     * typing before then filters nothing.
     */
    var batchInStudentItemAdapterJava: StoreInStudentItemAdapterJava? = null
    var batchOutStudentItemAdapterJava: StoreOutStudentItemAdapterJava? = null
    /**
     * Read from the intent in init and sent with every list and subscription request.
     */
    var store_id: String = ""
    /**
     * Sent only by the two manual-subscription requests, never by the list loaders.
     */
    var store_amount: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar icons
        val decorView = window.decorView
        decorView.systemUiVisibility = 8192
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_store_student_list)
        // init must run first, because it assigns batch_tab_layout and store_id, which the next
        // three calls dereference or send.
        init()
        // The tabs are added here before click_fun registers its listener. The first tab's
        // automatic selection therefore does not reach onTabSelected, and setupViewPager sets the
        // starting visibility itself.
        setupViewPager()
        click_fun()
        serach_method()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        store_id = intent.getStringExtra("store_id").toString()
        store_amount = intent.getStringExtra("store_amount").toString()
        batch_tab_layout = findViewById<View>(R.id.store_tab_layout) as TabLayout
        // Each RecyclerView gets its own LinearLayoutManager, since one layout manager can be
        // attached to only one RecyclerView at a time.
        val lm = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        val inrecyclerView: RecyclerView = findViewById(R.id.storein_student_rv_list)
        inrecyclerView.layoutManager = lm
        val out_lm = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        val outrecyclerView: RecyclerView = findViewById(R.id.storeout_student_rv_list)
        outrecyclerView.layoutManager = out_lm
    }

    private fun serach_method() {
        // Any exception while attaching the watcher is swallowed, which leaves the screen without
        // search.
        try {
            val searchbox: EditText = findViewById(R.id.serach_txt)
            searchbox.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Filters on every edit, using the full current text rather than the changed part.
                override fun afterTextChanged(s: Editable) {
                    val inrecyclerView: RecyclerView = findViewById(R.id.storein_student_rv_list)
                    // Visibility of the "In Store" RecyclerView is the only record of which tab is
                    // active. The text goes to that list's adapter, or otherwise to the "Not In
                    // Store" one.
                    if (inrecyclerView.visibility == View.VISIBLE) {
                        batchInStudentItemAdapterJava?.filter(s.toString())
                    } else
                        batchOutStudentItemAdapterJava?.filter(s.toString())

                }
            })
        } catch (e: java.lang.Exception) {
        }
    }

    private fun click_fun() {

        val ivBack: ImageView = findViewById(R.id.ivBack)
        ivBack.setOnClickListener() {
            finish()
        }

        val delete_add_student_detail_fab: FloatingActionButton =
            findViewById(R.id.delete_add_student_detail_fab)
        // Which request runs depends on the visible list. With "In Store" shown, it sends
        // selected_student_ids_list_unenrolled with flag "0". Otherwise it sends
        // selected_student_ids_list with flag "1".
        delete_add_student_detail_fab.setOnClickListener {
            val inrecyclerView: RecyclerView = findViewById(R.id.storein_student_rv_list)
            if (inrecyclerView.visibility == View.VISIBLE) {
                api_calling_for_add_studentlist_outbatch()

            } else
                api_calling_for_add_studentlist_inbatch()
        }

        // Position 0 is "In Store" and any other position is "Not In Store", matching the order
        // setupViewPager adds them. Unselect and reselect do nothing.
        batch_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    val inrecyclerView: RecyclerView = findViewById(R.id.storein_student_rv_list)
                    inrecyclerView.visibility = View.VISIBLE
                    val outrecyclerView: RecyclerView = findViewById(R.id.storeout_student_rv_list)
                    outrecyclerView.visibility = View.GONE
                } else {
                    val inrecyclerView: RecyclerView = findViewById(R.id.storein_student_rv_list)
                    inrecyclerView.visibility = View.GONE
                    val outrecyclerView: RecyclerView = findViewById(R.id.storeout_student_rv_list)
                    outrecyclerView.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Loads the "In Store" list with flag "1". On a successful reply it replaces
     * Links.Store_in_student_list, clears selected_student_ids_list, sets every is_selected to
     * false and installs a new adapter, so no earlier selection survives a reload.
     */
    private fun api_calling_for_BatchEntrolled_StudentList() {

        val loading_layout: RelativeLayout = findViewById(R.id.loading_layout)
        val main_layout: RelativeLayout = findViewById(R.id.main_layout)
        loading_layout.visibility = View.VISIBLE
        // Credentials are read again on each call. A missing key falls back to the default given
        // here and is passed on unchanged.
        val sharedPreferences = getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        val login_user_id =
            sharedPreferences.getString("Auth_ID", "")
        val Authorization =
            sharedPreferences.getString("Auth_Token", "")
        val UserType = sharedPreferences.getString("User_Type", "")
        val INSID = sharedPreferences.getString("Ins_id", "")
        // The final "1" picks the enrolled list. The "Not In Store" loader calls the same method
        // with "0".
        val callService = ServiceCall.callStoreSubscribedStudentList(
            this, login_user_id, Authorization, UserType, INSID, store_id, "1"
        )
        callService.enqueue(object : Callback<StoreStudentListBaseResponse?> {
            override fun onResponse(
                call: Call<StoreStudentListBaseResponse?>,
                response: Response<StoreStudentListBaseResponse?>
            ) {
                // Both loaders share this overlay and run at the same time, so the first reply
                // hides it even if the other request is still pending.
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    // These clears run on any HTTP success, before the success field is checked. A
                    // reply whose success is not 1 still empties the shared list and selection.
                    Links.Store_in_student_list.clear()
                    Links.selected_student_ids_list.clear()
                    val success = response.body()?.success
                    // success must be present and convert with toInt to exactly 1. A missing field
                    // takes the else branch and shows the message.
                    if (success != null && success.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        // When studentListData is null, the cleared list stays in place and no new
                        // adapter is attached.
                        if (response.body()!!.studentListData != null) {
                            Links.Store_in_student_list = response.body()!!.studentListData
                            // Example: 3 students give last_indx 2, so indices 0..2 are reset. An
                            // empty list gives -1, and 0..-1 is an empty range, so the loop is
                            // skipped.
                            val last_indx = Links.Store_in_student_list.size - 1

                            for (index in 0..last_indx) {
                                Links.Store_in_student_list.get(index).is_selected = false
                            }
                            // A fresh adapter is built on every load, over the list object now
                            // held by Links, rather than notifying the old one.
                            batchInStudentItemAdapterJava = StoreInStudentItemAdapterJava(
                                this@StoreStudentListActivity, Links.Store_in_student_list
                            )
                            val recyclerView: RecyclerView =
                                findViewById(R.id.storein_student_rv_list)
                            recyclerView.adapter = batchInStudentItemAdapterJava
                        }
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // Transport or conversion errors end here. Only the throwable's message is shown, and
            // the lists keep their previous contents.
            override fun onFailure(call: Call<StoreStudentListBaseResponse?>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Loads the "Not In Store" list with flag "0". It mirrors the enrolled loader and clears
     * selected_student_ids_list_unenrolled.
     */
    private fun api_calling_for_UnBatchEntrolled_StudentList() {

        val loading_layout: RelativeLayout = findViewById(R.id.loading_layout)
        val main_layout: RelativeLayout = findViewById(R.id.main_layout)
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        val login_user_id =
            sharedPreferences.getString("Auth_ID", "")
        val Authorization =
            sharedPreferences.getString("Auth_Token", "")
        val UserType = sharedPreferences.getString("User_Type", "")
        val INSID = sharedPreferences.getString("Ins_id", "")
        // Same endpoint and arguments as the "In Store" loader; only the final flag differs.
        val callService = ServiceCall.callStoreSubscribedStudentList(
            this, login_user_id, Authorization, UserType, INSID, store_id, "0"
        )
        callService.enqueue(object : Callback<StoreStudentListBaseResponse?> {
            override fun onResponse(
                call: Call<StoreStudentListBaseResponse?>,
                response: Response<StoreStudentListBaseResponse?>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    val success = response.body()?.success

                    // Both clears happen before the success check, as in the "In Store" loader.
                    Links.Store_out_student_list.clear()
                    Links.selected_student_ids_list_unenrolled.clear()

                    if (success != null && success.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        if (response.body()!!.studentListData != null) {
                            Links.Store_out_student_list = response.body()!!.studentListData
                            val last_indx = Links.Store_out_student_list.size - 1

                            for (index in 0..last_indx) {
                                Links.Store_out_student_list.get(index).is_selected = false
                            }


                            // The search watcher filters this adapter while the "Not In Store"
                            // list is visible.
                            batchOutStudentItemAdapterJava = StoreOutStudentItemAdapterJava(
                                this@StoreStudentListActivity, Links.Store_out_student_list
                            )
                            val recyclerView: RecyclerView =
                                findViewById(R.id.storeout_student_rv_list)
                            recyclerView.adapter = batchOutStudentItemAdapterJava
                        }
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<StoreStudentListBaseResponse?>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Sends selected_student_ids_list with flag "1" and, on success, reloads both lists.
     */
    private fun api_calling_for_add_studentlist_inbatch() {

        // selected_students is shared on Links and rebuilt from scratch on each call, so ids from
        // an earlier request never carry over.
        Links.selected_students = ""
        // Example: ids "4", "9" and "17" give "4,9,17". With no ids selected the string stays
        // empty, and the request is still sent.
        for (pos in Links.selected_student_ids_list.indices) {
            if (Links.selected_students.length == 0) {
                Links.selected_students =
                    Links.selected_student_ids_list.get(pos)
            } else {
                Links.selected_students =
                    Links.selected_students + "," + Links.selected_student_ids_list.get(
                        pos
                    )
            }

        }

        val loading_layout: RelativeLayout = findViewById(R.id.loading_layout)
        val main_layout: RelativeLayout = findViewById(R.id.main_layout)
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        val login_user_id =
            sharedPreferences.getString("Auth_ID", "")
        val Authorization =
            sharedPreferences.getString("Auth_Token", "")
        val UserType = sharedPreferences.getString("User_Type", "")
        val INSID = sharedPreferences.getString("Ins_id", "")
        // Arguments go in this order: the four credentials, store id, store amount, the joined
        // ids, then the flag that distinguishes this call from the "0" variant.
        val callService = ServiceCall.callStoreManualSubscription(
            this,
            login_user_id,
            Authorization,
            UserType,
            INSID,
            store_id,
            store_amount,
            Links.selected_students,
            "1"
        )
        // Only a reply with success equal to 1 triggers the reloads. Every other outcome shows a
        // Snackbar and leaves the lists and selections as they were.
        callService.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>,
                response: Response<BaseResponse?>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    val success = response.body()?.success
                    if (success != null && success.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()

                        // The two loaders start without waiting for each other. Each shows the
                        // loading overlay again and hides it on its own reply.
                        api_calling_for_BatchEntrolled_StudentList()
                        api_calling_for_UnBatchEntrolled_StudentList()
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Same joining as the inbatch variant, but it uses selected_student_ids_list_unenrolled, which
     * the "Not In Store" loader clears on reload.
     */
    private fun api_calling_for_add_studentlist_outbatch() {

        // Builds the same comma join as the inbatch variant, but over the unenrolled ids.
        Links.selected_students = ""
        for (pos in Links.selected_student_ids_list_unenrolled.indices) {
            if (Links.selected_students.length == 0) {
                Links.selected_students =
                    Links.selected_student_ids_list_unenrolled.get(pos)
            } else {
                Links.selected_students =
                    Links.selected_students + "," + Links.selected_student_ids_list_unenrolled.get(
                        pos
                    )
            }
        }
        // Logs the joined ids at error level just before the request is built.
        Log.e("Selected_student", "" + Links.selected_students)

        val loading_layout: RelativeLayout = findViewById(R.id.loading_layout)
        val main_layout: RelativeLayout = findViewById(R.id.main_layout)
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        val login_user_id =
            sharedPreferences.getString("Auth_ID", "")
        val Authorization =
            sharedPreferences.getString("Auth_Token", "")
        val UserType = sharedPreferences.getString("User_Type", "")
        val INSID = sharedPreferences.getString("Ins_id", "")
        // Same endpoint and argument order as the inbatch variant, with flag "0".
        val callService = ServiceCall.callStoreManualSubscription(
            this,
            login_user_id,
            Authorization,
            UserType,
            INSID,
            store_id,
            store_amount,
            Links.selected_students,
            "0"
        )
        callService.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>,
                response: Response<BaseResponse?>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    val success = response.body()?.success
                    // A success here shows the server message and then reloads both lists.
                    // Failures leave the selection in place so the user can retry.
                    if (success != null && success.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()
                        // Reloading the lists clears both selections.
                        api_calling_for_BatchEntrolled_StudentList()
                        api_calling_for_UnBatchEntrolled_StudentList()
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Adds the two tabs, shows the "In Store" list first and starts both loads. No pager is
     * involved: the tabs only switch the visibility of the two RecyclerViews.
     */
    private fun setupViewPager() {
        batch_tab_layout!!.addTab(batch_tab_layout!!.newTab().setText("In Store"))
        batch_tab_layout!!.addTab(batch_tab_layout!!.newTab().setText("Not In Store"))
        // GRAVITY_FILL spreads the two tabs across the full width of the TabLayout.
        batch_tab_layout!!.setTabGravity(TabLayout.GRAVITY_FILL)

        // Set directly because the tab listener is not registered yet when these tabs are added.
        val inrecyclerView: RecyclerView = findViewById(R.id.storein_student_rv_list)
        inrecyclerView.visibility = View.VISIBLE

        val outrecyclerView: RecyclerView = findViewById(R.id.storeout_student_rv_list)
        outrecyclerView.visibility = View.GONE

        // Both requests are queued here once, at creation. After that, the lists reload only after
        // a successful subscription call.
        api_calling_for_BatchEntrolled_StudentList()
        api_calling_for_UnBatchEntrolled_StudentList()

    }
}
