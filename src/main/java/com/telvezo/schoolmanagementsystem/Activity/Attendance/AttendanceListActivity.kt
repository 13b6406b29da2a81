/*
 * Shows today's attendance for the batch in Links.selected_batch_id as two lists, present and
 * absent, switched by a two-tab TabLayout. onCreate runs init, which looks up the tab layout,
 * gives both RecyclerViews a vertical layout and starts two independent Retrofit requests;
 * setupViewPager then adds the tabs, and click_fun wires the back button and tab switching. Each
 * request callback replaces its shared list in Links, binds a new adapter to its RecyclerView and
 * rewrites both counters through set_count. The two counts are activity fields, so each callback
 * shows its own new count next to whatever the other request has stored so far.
 */
package com.telvezo.schoolmanagementsystem.Activity.Attendance

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.AbsentStudentItemAdapter
import com.cymevia.logisticbookingapp.Adpater.PresentStudentItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.Attendence.AttedanceBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_attendance_list.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AttendanceListActivity : AppCompatActivity() {

    /**
     * Stays null until init looks it up; click_fun and setupViewPager dereference it with !!, so
     * init must run before them in onCreate.
     */
    var attendance_tab_layout: TabLayout? = null
    /**
     * Kept as text because set_count copies it straight into a view; until its own response
     * arrives this count still reads "0" when the other request updates the counters.
     */
    var present_count = "0"
    var absent_count = "0"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning the flag replaces every other system UI flag set on the decor view; it asks
        // for dark status bar icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_attendance_list)

        // The requests start here, before any tab exists. That is fine because Retrofit delivers
        // the callbacks later on the main thread, after onCreate has finished.
        init()
        setupViewPager()
        click_fun()

    }

    private fun init() {
        Links.set_screenshot_data(this)
        this.attendance_tab_layout = findViewById<View>(R.id.attendance_tab_layout) as TabLayout
        (findViewById<View>(R.id.attendance_present_rv_list) as RecyclerView).layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        (findViewById<View>(R.id.attendance_absent_rv_list) as RecyclerView).layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        // The two calls run in parallel and may finish in either order. Each one hides
        // loading_layout on its own, so the loader can vanish while the other list is still
        // loading.
        api_calling_for_list_persent()
        api_calling_for_list_absent()
    }

    private fun click_fun() {
        this.ivBack.setOnClickListener { finish() }

        attendance_tab_layout!!.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions follow the addTab order in setupViewPager, so 0 is Present and 1 is
                // Absent; any other position would also show the absent list.
                if (tab.position == 0) {
                    attendance_present_rv_list.visibility = View.VISIBLE
                    attendance_absent_rv_list.visibility = View.GONE
                } else {
                    attendance_present_rv_list.visibility = View.GONE
                    attendance_absent_rv_list.visibility = View.VISIBLE
                }


            }

            // Reselecting or leaving a tab changes nothing, so the list already shown stays.
            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Requests the students marked "present" and binds them to the present list. The absent
     * variant below differs only in the status string, the list, the adapter and the counter it
     * touches.
     */
    private fun api_calling_for_list_persent() {
        loading_layout.visibility = View.VISIBLE

        // Credentials are read afresh on every call and passed on as stored, with empty-string
        // defaults when a key is absent.
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = pref.getString("Auth_ID", "")
        val auth_token = pref.getString("Auth_Token", "")
        val user_type = pref.getString("User_Type", "")
        val ins_id = pref.getString("Ins_id", "")

        // Both requests ask for today's attendance, the day students fill it in.
        ServiceCall.callGetParticularAttendenceList(
            this@AttendanceListActivity,
            auth_id,
            auth_token,
            user_type,
            ins_id,
            Links.selected_batch_id,
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()),
            "present"
        ).enqueue(object : Callback<AttedanceBaseResponse> {
            override fun onFailure(call: Call<AttedanceBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }

            override fun onResponse(
                call: Call<AttedanceBaseResponse>,
                response: Response<AttedanceBaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    // Cleared before success is checked, so a reply whose success is not 1 leaves
                    // the shared list empty instead of showing older rows.
                    Links.present_student_list.clear()
                    // A null body or success gives null here, which is not equal to 1; for example
                    // success 0 and a missing body both take the else branch.
                    if (response.body()?.success?.toInt() == 1) {
                        if (response.body()!!.studentsData != null) {
                            // The shown count comes from the server's mTotalCount, not from the
                            // size of studentsData.
                            this@AttendanceListActivity.present_count =
                                response.body()!!.mTotalCount.toString()
                            // Replaces the list object held in Links, so any other code reading
                            // Links.present_student_list now sees this response's list.
                            Links.present_student_list = response.body()!!.studentsData

                            attendance_present_rv_list.adapter =
                                PresentStudentItemAdapter(
                                    Links.present_student_list,
                                    this@AttendanceListActivity
                                )

                            set_count()
                        }
                    } else {
                        // Rebinding the adapter to the just-cleared list removes any earlier rows
                        // from the view.
                        this@AttendanceListActivity.present_count = "0"
                        attendance_present_rv_list.adapter =
                            PresentStudentItemAdapter(
                                Links.present_student_list,
                                this@AttendanceListActivity
                            )

                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG)
                            .show()
                        set_count()
                    }
                } else {
                    // On an HTTP error the list, adapter and counters are left as they were.
                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG)
                        .show()
                }
            }
        })
    }

    /**
     * Same flow as the present request, with the status "absent", Links.absent_student_list,
     * AbsentStudentItemAdapter and absent_count.
     */
    private fun api_calling_for_list_absent() {
        loading_layout.visibility = View.VISIBLE

        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = pref.getString("Auth_ID", "")
        val auth_token = pref.getString("Auth_Token", "")
        val user_type = pref.getString("User_Type", "")
        val ins_id = pref.getString("Ins_id", "")

        // Locale.US keeps the yyyy-MM-dd date in ASCII digits whatever the device locale is.
        ServiceCall.callGetParticularAttendenceList(
            this@AttendanceListActivity,
            auth_id,
            auth_token,
            user_type,
            ins_id,
            Links.selected_batch_id,
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()),
            "absent"
        ).enqueue(object : Callback<AttedanceBaseResponse> {
            override fun onFailure(call: Call<AttedanceBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }

            override fun onResponse(
                call: Call<AttedanceBaseResponse>,
                response: Response<AttedanceBaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    // Cleared before success is checked, as in the present flow, so a failed reply
                    // leaves this list empty.
                    Links.absent_student_list.clear()
                    if (response.body()?.success?.toInt() == 1) {
                        if (response.body()!!.studentsData != null) {
                            this@AttendanceListActivity.absent_count =
                                response.body()!!.mTotalCount.toString()
                            Links.absent_student_list = response.body()!!.studentsData

                            attendance_absent_rv_list.adapter =
                                AbsentStudentItemAdapter(
                                    Links.absent_student_list,
                                    this@AttendanceListActivity
                                )

                            set_count()

                        }
                    } else {
                        // Resetting to "0" and binding to the emptied list keeps the counter and
                        // the rows consistent after a failed reply.
                        this@AttendanceListActivity.absent_count = "0"
                        attendance_absent_rv_list.adapter =
                            AbsentStudentItemAdapter(
                                Links.absent_student_list,
                                this@AttendanceListActivity
                            )

                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG)
                            .show()
                        set_count()
                    }
                } else {
                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG)
                        .show()
                }
            }
        })
    }

    /**
     * Writes both counters together, so a call from either callback also refreshes the other
     * counter with its current value.
     */
    private fun set_count() {
        total_present_count.text = "" + present_count
        total_absent_count.text = "" + absent_count
    }


    /**
     * Builds the two tabs; TabLayout selects the first tab added. The listener is only attached
     * later in click_fun, so onTabSelected never runs for that first selection, and the initial
     * visibility has to be set here to match the Present tab.
     */
    private fun setupViewPager() {
        attendance_tab_layout!!.addTab(attendance_tab_layout!!.newTab().setText("Present"))
        attendance_tab_layout!!.addTab(attendance_tab_layout!!.newTab().setText("Absent"))

        attendance_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL

        attendance_present_rv_list.visibility = View.VISIBLE
        attendance_absent_rv_list.visibility = View.GONE

    }
}
