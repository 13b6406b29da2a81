/*
 * Shows the fee records for the batch in Links.selected_batch_id as a vertical list, and lets the
 * user delete one or open AddFeesActivity. onCreate sets the layout. init then attaches the layout
 * manager and sends the list request, and click_fun wires the back and add buttons. Both requests
 * read the same four credentials from the "School App" preferences, show loading_layout while they
 * are pending and hide it in every callback. The fetched list is stored in the shared
 * Links.Fees_list, the adapter is built over it, and a successful delete triggers a fresh fetch.
 */
package com.telvezo.schoolmanagementsystem.Activity.Fees

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.FeesListItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.Fees.FeesListBaseReponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_fees_list.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeesListActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light-status-bar flag asks for dark status bar icons over a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This activity slides in from the right while the previous one slides out to the left.
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left)
        setContentView(R.layout.activity_fees_list)
        init()
        click_fun()
    }
    private fun init() {
        Links.set_screenshot_data(this@FeesListActivity)
        (findViewById<View>(R.id.fees_rv) as RecyclerView).layoutManager = LinearLayoutManager(applicationContext,RecyclerView.VERTICAL,false)
        // Called only from onCreate, so the list is fetched once each time the activity is
        // created.
        api_calling_for_list_fees()

    }

    private fun click_fun() {
        ivBack.setOnClickListener {
            finish()
        }
        fees_detail_fab.setOnClickListener {
            val intent = Intent(this@FeesListActivity, AddFeesActivity::class.java)
            startActivity(intent)
        }
    }


    private fun api_calling_for_list_fees(){
        loading_layout.visibility = View.VISIBLE
        // Missing keys fall back to empty strings, which are sent as they are.
        val getPref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = getPref.getString("Auth_ID", "")
        val Auth_Token = getPref.getString("Auth_Token", "")
        val User_Type = getPref.getString("User_Type", "")
        val Ins_id = getPref.getString("Ins_id", "")
        ServiceCall.callFeesListDetail(
                this@FeesListActivity,
                Auth_ID,
                Auth_Token,
                User_Type,
                Ins_id,
                Links.selected_batch_id,
                "batchWise",
                Links.selected_batch_id,
                ""
        ).enqueue(object :
                Callback<FeesListBaseReponse> {
            override fun onResponse(
                call: Call<FeesListBaseReponse>,
                response: Response<FeesListBaseReponse>

            ) {
                // Hidden before any branch, so the spinner clears on success, on a server-side
                // rejection and on an HTTP error alike.
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    // Cleared on any HTTP success. When the server then reports failure, the
                    // shared list stays empty and the adapter is not replaced.
                    Links.Fees_list.clear()
                    // A null body or null success makes the safe-call chain yield null, which is
                    // not 1, so that case takes the else branch. When the value is 1 the body is
                    // known to be non-null, which the !! below relies on.
                    if (response.body()?.success?.toInt() == 1) {
                        // Replaces the shared list reference with the server's feesData rather
                        // than refilling the cleared list.
                        Links.Fees_list = response.body()!!.feesData
                        // The adapter receives this activity along with the list.
                        fees_rv.adapter = FeesListItemAdapter(Links.Fees_list,this@FeesListActivity)
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }else{
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                }else{
                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            // Retrofit calls this for network or conversion errors. HTTP error codes arrive in
            // onResponse instead.
            override fun onFailure(
                call: Call<FeesListBaseReponse>,
                throwable: Throwable
            ) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + throwable.message, Snackbar.LENGTH_LONG).show()
            }
        })

    }

    /**
     * Deletes the given fees and then clears Links.present_student_list on any HTTP success.
     */
    fun api_calling_for_list_delete_fees(fees_id: String){
        // Shows the spinner, which every callback path below hides again.
        loading_layout.visibility = View.VISIBLE
        val getPref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = getPref.getString("Auth_ID", "")
        val Auth_Token = getPref.getString("Auth_Token", "")
        val User_Type = getPref.getString("User_Type", "")
        val Ins_id = getPref.getString("Ins_id", "")
        ServiceCall.callDeleteFeesDetail(
            this@FeesListActivity,
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            Links.selected_batch_id,
            fees_id
        ).enqueue(object :
            Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>

            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    Links.present_student_list.clear()
                    // Uses the same test as the list fetch: only a success value equal to 1 counts
                    // as deleted.
                    if (response.body()?.success?.toInt() == 1) {
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        // Fetches again so the list reflects the deletion. That fetch shows its
                        // own spinner and Snackbar.
                        api_calling_for_list_fees()
                    }else{
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                }else{
                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(
                call: Call<BaseResponse>,
                throwable: Throwable
            ) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + throwable.message, Snackbar.LENGTH_LONG).show()
            }
        })

    }

}
