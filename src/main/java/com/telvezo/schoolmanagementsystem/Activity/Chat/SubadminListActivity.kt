/*
 * Fetches the sub-admin list and shows it as a vertical list, following the same create, init and
 * request sequence as the student chat list. The request also carries Links.selected_batch_id. It
 * reads whatever value that field holds when the call is built. On success 1 with data, the
 * response list replaces the shared Links.Subadmin_list and backs a SubAdminItemAdapter. If
 * success is not 1, an adapter over the just-cleared list is still attached, so the screen shows
 * an empty list alongside the Snackbar.
 */
package com.telvezo.schoolmanagementsystem.Activity.Chat

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.SubAdminItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.SubAdmin.SubAdminListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_subadmin_list.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubadminListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // set status text dark
                )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_subadmin_list)
        init()
        click_fun()
    }

    private fun init() {
        // Runs before the RecyclerView setup and the request, on every creation of this screen.
        Links.set_screenshot_data(this)
        val mLayoutManager1 = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        (findViewById<View>(R.id.admin_detail_rv_list) as RecyclerView).layoutManager = mLayoutManager1
        api_calling_for_sub_admin_list()
    }


    private fun click_fun() {
        ivBack.setOnClickListener {
            finish()
        }
    }





    /**
     * Shows the loading overlay and reads the stored credentials. Each credential defaults to an
     * empty string when missing.
     */
    private fun api_calling_for_sub_admin_list() {
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "")
        val auth_token = sharedPreferences.getString("Auth_Token", "")
        val user_type = sharedPreferences.getString("User_Type", "")
        val Ins_id = sharedPreferences.getString("Ins_id", "")
        val call = ServiceCall.callSubAdminList(
            this@SubadminListActivity,
            Auth_ID, auth_token, user_type, Ins_id,Links.selected_batch_id
        )
        call.enqueue(object : Callback<SubAdminListBaseResponse?> {
            override fun onResponse(call: Call<SubAdminListBaseResponse?>, response: Response<SubAdminListBaseResponse?>) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful()) {
                    // Clearing happens before the success check, so every successful HTTP response
                    // empties the shared list first.
                    Links.Subadmin_list.clear()
                    val totalCount = response.body()?.success
                    if (totalCount != null && totalCount.toInt() == 1) {
                        // A null subadminData with success 1 attaches no adapter, so the list
                        // stays without one.
                        if (response.body()!!.subadminData != null) {
                            Links.Subadmin_list = response.body()!!.subadminData
                            // Uses the activity itself as context, unlike the student screen,
                            // which passes applicationContext.
                            admin_detail_rv_list.adapter = SubAdminItemAdapter(Links.Subadmin_list, this@SubadminListActivity)
                        }
                    } else {
                        // This attaches an adapter over the list cleared at the start of this
                        // branch, so no rows are shown.
                        admin_detail_rv_list.adapter = SubAdminItemAdapter(Links.Subadmin_list, this@SubadminListActivity)
                        Snackbar.make(main_layout, response.body()?.message.toString() + "", Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    // On an HTTP error, the overlay was already hidden at the top of onResponse.
                    // The list is left without an adapter.
                    Snackbar.make(main_layout, response.body()?.message.toString() + "", Snackbar.LENGTH_LONG).show()
                }
            }

            // Hides the overlay and reports the throwable's message for network or parsing
            // failures.
            override fun onFailure(call: Call<SubAdminListBaseResponse?>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }


}
