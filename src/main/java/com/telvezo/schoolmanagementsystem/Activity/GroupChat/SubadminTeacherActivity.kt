/*
 * Shows sub-admins and teachers in two vertical lists, switched by a two-tab bar. onCreate
 * inflates the layout and then runs three steps. init attaches layout managers and fires both
 * requests at once, setupViewPager adds the "Admin" and "Teacher" tabs, and click_fun registers
 * the back button and the tab listener. Tab position 0 shows the sub-admin list and any other
 * position shows the teacher list, switching the two RecyclerViews between VISIBLE and GONE. Each
 * request reads credentials from the "School App" preferences, stores its result in a shared list
 * on Links, binds an adapter, and uses the same loading overlay.
 */
package com.telvezo.schoolmanagementsystem.Activity.GroupChat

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
import com.cymevia.logisticbookingapp.Adpater.SubAdminGItemAdapter
import com.cymevia.logisticbookingapp.Adpater.TeacherGItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.SubAdmin.SubAdminListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.TeacherList.TeacherListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubadminTeacherActivity : AppCompatActivity() {

    /**
     * This field is nullable because it can only be looked up after setContentView. init assigns
     * it, and setupViewPager and click_fun dereference it with !!, so both must run after init.
     */
    var admin_teacher_tab_layout : TabLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status bar icons
        val decorView = window.decorView
        // This is an assignment, so it replaces any other system UI flags rather than adding to
        // them.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left)
        setContentView(R.layout.activity_subadmin_teacher)
        init()
        // Tabs are added before click_fun registers the listener. The automatic selection of the
        // first tab therefore never reaches onTabSelected, so setupViewPager sets the starting
        // visibility itself.
        setupViewPager()
        click_fun()

    }

    private fun init() {
        Links.set_screenshot_data(this@SubadminTeacherActivity)

        admin_teacher_tab_layout = findViewById<TabLayout>(R.id.admin_teacher_tab_layout) as TabLayout

        val sub_admin_RV = findViewById<RecyclerView>(R.id.sub_admin_rv) as RecyclerView
        var layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(
                applicationContext,
                LinearLayoutManager.VERTICAL,
                false
            )
        sub_admin_RV.layoutManager = layoutManager

        val teacher_rv = findViewById<RecyclerView>(R.id.teacher_rv) as RecyclerView
        var layoutManager_teacher: RecyclerView.LayoutManager =
            LinearLayoutManager(
                applicationContext,
                LinearLayoutManager.VERTICAL,
                false
            )
        teacher_rv.layoutManager = layoutManager_teacher

        // Both calls are enqueued back to back and run at the same time, so their responses can
        // arrive in either order.
        api_calling_for_sub_admin_list()
        api_calling_for_teacher_list()

    }

    private fun click_fun() {
        val iv_back = findViewById(R.id.sub_admin_ivBack) as ImageView
        iv_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })

        // Only onTabSelected acts. Reselecting or leaving a tab needs no change, because the newly
        // selected tab sets both visibilities.
        admin_teacher_tab_layout!!.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is the "Admin" tab, the first one added in setupViewPager. For
                // example, selecting "Teacher" (position 1) hides sub_admin_rv and shows
                // teacher_rv.
                if(tab.position == 0){
                    findViewById<RecyclerView>(R.id.sub_admin_rv).visibility=View.VISIBLE
                    findViewById<RecyclerView>(R.id.teacher_rv).visibility=View.GONE
                }
                else{
                    findViewById<RecyclerView>(R.id.sub_admin_rv).visibility=View.GONE
                    findViewById<RecyclerView>(R.id.teacher_rv).visibility=View.VISIBLE
                }
            }
        })

    }


    private fun api_calling_for_sub_admin_list(){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE
        val auth_id=this@SubadminTeacherActivity.getSharedPreferences("School App",
            Context.MODE_PRIVATE).getString("Auth_ID","")

        val auth_Token =
            this@SubadminTeacherActivity.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("Auth_Token","")

        val user_type =
            this@SubadminTeacherActivity.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("User_Type","")

        val ins_id =
            this@SubadminTeacherActivity.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("Ins_id","")

        ServiceCall.callSubAdminList(this@SubadminTeacherActivity,auth_id,
            auth_Token, user_type, ins_id,Links.selected_batch_id).enqueue(object :
            Callback<SubAdminListBaseResponse> {
            override fun onResponse(
                call: Call<SubAdminListBaseResponse>,
                response: Response<SubAdminListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE
                if(response.isSuccessful){

                    // The list is emptied before the success check, so a non-1 result binds the
                    // adapter below to an empty list.
                    Links.Subadmin_list.clear()
                    // A null body or a null success compares unequal to 1 and takes the else
                    // branch.
                    if(response.body()?.success?.toInt() == 1){
                        // When success is 1 but subadminData is null, no adapter is set and the
                        // RecyclerView keeps whatever it showed before.
                        if (response?.body()!!.subadminData != null){
                            Links.Subadmin_list = response?.body()!!.subadminData
                            findViewById<RecyclerView>(R.id.sub_admin_rv).adapter = SubAdminGItemAdapter(Links.Subadmin_list,this@SubadminTeacherActivity)
                        }
                    }
                    else{
                        findViewById<RecyclerView>(R.id.sub_admin_rv).adapter = SubAdminGItemAdapter(Links.Subadmin_list,this@SubadminTeacherActivity)
                        // Concatenating onto "" turns a null message into the text "null".
                        Snackbar.make(findViewById(R.id.main_layout),""+response.body()?.message,Snackbar.LENGTH_LONG).show()
                    }
                }
                else{
                    Snackbar.make(findViewById(R.id.main_layout),""+response.body()?.message,Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<SubAdminListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE
                Snackbar.make(findViewById(R.id.main_layout),""+t.message,Snackbar.LENGTH_LONG).show()

            }
        })
    }

    private fun api_calling_for_teacher_list() {
      // This is the same overlay the sub-admin request uses, so the first of the two responses to
      // arrive hides it even if the other is still pending.
      findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE

        val auth_id=this@SubadminTeacherActivity.getSharedPreferences("School App",
            Context.MODE_PRIVATE).getString("Auth_ID","")

        val auth_Token =
            this@SubadminTeacherActivity.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("Auth_Token","")

        val user_type =
            this@SubadminTeacherActivity.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("User_Type","")

        val ins_id =
            this@SubadminTeacherActivity.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("Ins_id","")

        // Unlike the sub-admin request, this call sends no batch id, only the four stored
        // credentials.
        ServiceCall.callGetTeacherList(this@SubadminTeacherActivity,auth_id, auth_Token, user_type, ins_id).enqueue(object : Callback<TeacherListBaseResponse> {
            override fun onResponse(
                call: Call<TeacherListBaseResponse>,
                response: Response<TeacherListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE
                if(response.isSuccessful){
                    // The list is cleared before the success check. On success with a null
                    // teacherListData, the cleared list is kept.
                    Links.teacher_list.clear()

                    if(response.body()?.success?.toInt() == 1){

                        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE

                        if (response?.body()!!.teacherListData != null){
                            Links.teacher_list = response?.body()!!.teacherListData

                        }
                        // The adapter is bound outside the null check, so a success with no data
                        // still shows an empty teacher list.
                        findViewById<RecyclerView>(R.id.teacher_rv).adapter =
                            TeacherGItemAdapter(Links.teacher_list,this@SubadminTeacherActivity)

                       }
                    else{
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE
                        Snackbar.make(findViewById(R.id.main_layout),""+response.body()?.message,Snackbar.LENGTH_LONG).show()

                        // On a non-1 result the teacher list is the one just cleared, so the list
                        // shows empty alongside the message.
                        findViewById<RecyclerView>(R.id.teacher_rv).adapter =
                            TeacherGItemAdapter(Links.teacher_list,this@SubadminTeacherActivity)
                    }
                }
                else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE
                    Snackbar.make(findViewById(R.id.main_layout),""+response.body()?.message,Snackbar.LENGTH_LONG).show()
                }
            }

            // Network or conversion errors land here; the overlay is hidden and the error text is
            // shown.
            override fun onFailure(call: Call<TeacherListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE
                Snackbar.make(findViewById(R.id.main_layout),""+t.message,Snackbar.LENGTH_LONG).show()
            }
        })

    }


    private fun setupViewPager(){

        // Tab order fixes the positions read in onTabSelected: "Admin" is 0 and "Teacher" is 1.
        admin_teacher_tab_layout!!.addTab(admin_teacher_tab_layout!!.newTab().setText("Admin"))
        admin_teacher_tab_layout!!.addTab(admin_teacher_tab_layout!!.newTab().setText("Teacher"))

        // GRAVITY_FILL spreads the two tabs across the available width.
        admin_teacher_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL

        // Sets the starting state to match the "Admin" tab, which addTab selected before any
        // listener existed.
        findViewById<RecyclerView>(R.id.sub_admin_rv).visibility=View.VISIBLE
        findViewById<RecyclerView>(R.id.teacher_rv).visibility=View.GONE
    }
}
