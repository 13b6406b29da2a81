/*
 * Shows a vertical list of sub-admins fetched from the server. onCreate inflates the layout first,
 * because both init and click_fun look up views. init attaches the layout manager and starts the
 * request, and click_fun wires the back button. The request reads four credentials from the
 * "School App" preferences plus Links.selected_batch_id. Its callback stores the result in the
 * shared Links.Subadmin_list and binds an adapter over that list.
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
import com.cymevia.logisticbookingapp.Adpater.SubAdminGItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.SubAdmin.SubAdminListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubAdminGActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status bar icons
        val decorView = window.decorView
        // This is an assignment, not a bitwise OR, so any other system UI flags on the decor view
        // are replaced by this one.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Runs before the content is set, so the activity opens with the slide animations instead
        // of the default transition.
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left)
        setContentView(R.layout.activity_sub_admin)

        init()
        click_fun()
    }

    private fun init(){
        Links.set_screenshot_data(this@SubAdminGActivity)

        val sub_admin_RV = findViewById<RecyclerView>(R.id.sub_admin_rv) as RecyclerView
        var layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(
                applicationContext,
                LinearLayoutManager.VERTICAL,
                false
            )
        sub_admin_RV.layoutManager = layoutManager

        // The request starts last, so the layout manager is already attached when the callback
        // sets an adapter.
        api_calling_for_sub_admin_list()

    }

    private fun click_fun(){
        val iv_back = findViewById(R.id.sub_admin_ivBack) as ImageView
        iv_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })
    }


    private fun api_calling_for_sub_admin_list(){
        // The overlay stays up until a callback hides it; both onResponse and onFailure do this.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE
        val auth_id=this@SubAdminGActivity.getSharedPreferences("School App",
            Context.MODE_PRIVATE).getString("Auth_ID","")

        val auth_Token =
            this@SubAdminGActivity.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("Auth_Token","")

        val user_type =
            this@SubAdminGActivity.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("User_Type","")

        val ins_id =
            this@SubAdminGActivity.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("Ins_id","")

        // enqueue runs the call asynchronously. Retrofit on Android delivers onResponse and
        // onFailure on the main thread, which lets the callbacks touch views directly.
        ServiceCall.callSubAdminList(this@SubAdminGActivity,auth_id,
            auth_Token, user_type, ins_id,Links.selected_batch_id).enqueue(object :
            Callback<SubAdminListBaseResponse> {
            override fun onResponse(
                call: Call<SubAdminListBaseResponse>,
                response: Response<SubAdminListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE
                if(response.isSuccessful){

                    // The list is emptied before the success check, so when success is not 1 the
                    // adapter below is bound to an empty list rather than stale entries.
                    Links.Subadmin_list.clear()
                    // A null body or a null success makes the safe-call chain yield null, which is
                    // not equal to 1, so those cases take the else branch.
                    if(response.body()?.success?.toInt() == 1){
                        if (response?.body()!!.subadminData != null){
                            // The shared list is replaced by the response's own list object, so
                            // Links and the adapter hold the same instance.
                            Links.Subadmin_list = response?.body()!!.subadminData
                            findViewById<RecyclerView>(R.id.sub_admin_rv).adapter = SubAdminGItemAdapter(Links.Subadmin_list,this@SubAdminGActivity)
                        }
                    }
                    else{
                        findViewById<RecyclerView>(R.id.sub_admin_rv).adapter = SubAdminGItemAdapter(Links.Subadmin_list,this@SubAdminGActivity)
                        // Concatenating onto "" turns a null message into the text "null" rather
                        // than throwing.
                        Snackbar.make(findViewById(R.id.main_layout),""+response.body()?.message,Snackbar.LENGTH_LONG).show()
                    }
                }
                else{
                    Snackbar.make(findViewById(R.id.main_layout),""+response.body()?.message,Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<SubAdminListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE
                // t.message carries the network or conversion error text.
                Snackbar.make(findViewById(R.id.main_layout),""+t.message,Snackbar.LENGTH_LONG).show()

            }
        })
    }
}
