/*
 * Shows the institute's batches in a two-column grid and offers a floating button that opens
 * AddBatchClassActivity to create a new batch. The button is hidden when the stored User_Type is
 * "4". The list is fetched in onCreate and again in onResume, which also reruns after onCreate, so
 * a first launch sends two requests. Returning from the add screen refreshes the grid. Each
 * successful fetch overwrites the shared Links.batch_list.
 */
package com.telvezo.schoolmanagementsystem.Activity.Batch

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.BatchItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_batch_class.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BatchClassActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_batch_class)
        init()
        click_fun()
        api_calling_for_batch_list()
    }

    private fun init() {
       Links. set_screenshot_data(this);
        batch_class_rv.layoutManager= GridLayoutManager(applicationContext,2)

        val sharedPreferences: SharedPreferences =getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_type : String? =sharedPreferences.getString("User_Type","")
        // The nullable equals extension returns false for a null user_type, so the button stays
        // visible when the key is missing.
        if (user_type.equals("4"))
        {
            batch_class_detail_fab.visibility=View.GONE

        }
    }

    private fun click_fun() {
        ivBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })

        batch_class_detail_fab.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                var intent =Intent(this@BatchClassActivity, AddBatchClassActivity :: class.java)
                // The zero id and amount together with Edit "no" open the add screen in create
                // mode instead of editing an existing batch.
                intent.putExtra("Batch_id","0")
                intent.putExtra("Batch_Amount","0")
                intent.putExtra("Edit","no")
                startActivity(intent)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, so every return to this screen, such as coming back
        // from adding a batch, reloads the list.
        api_calling_for_batch_list()

    }
  public  fun api_calling_for_batch_list(){
       loading_layout.visibility=View.VISIBLE
      val sharedPreferences: SharedPreferences =getSharedPreferences("School App", Context.MODE_PRIVATE)
      val auth_id : String? =sharedPreferences.getString("Auth_ID","")
      val auth_token : String? =sharedPreferences.getString("Auth_Token","")
      val ins_id: String? =sharedPreferences.getString("Ins_id","")
      val user_type : String? =sharedPreferences.getString("User_Type","")


      ServiceCall.callGetBatchList(this, auth_id, auth_token, user_type, ins_id).enqueue(object:
          Callback<BatchListBaseResponse> {
          override fun onResponse(call: Call<BatchListBaseResponse>, response: Response<BatchListBaseResponse>) {
            loading_layout.visibility=View.GONE
            if (response.isSuccessful){
                // A null body or null success compares unequal to 1 and goes to the message
                // branch.
                if (response.body()?.success?.toInt() ==1) {
                    loading_layout.visibility=View.GONE
                    // Unlike AllBatchListActivity, the adapter is replaced only when data arrives,
                    // so a null list leaves the current grid on screen.
                    if (response.body()!!.batchListData != null ) {
                        Links.batch_list = response.body()!!.batchListData
                        batch_class_rv.adapter= BatchItemAdapter(Links.batch_list, this@BatchClassActivity)

                    }


                }
                else{
                    loading_layout.visibility=View.GONE
                    Snackbar.make(main_layout,"" + response.body()?.message, Snackbar.LENGTH_LONG ) .show()
                }

            }
              else{
                loading_layout.visibility=View.GONE
                Snackbar.make(main_layout,"" + response.body()?.message, Snackbar.LENGTH_LONG ) .show()
            }



          }

          // This covers transport or conversion failures, where only the throwable's message is
          // available to show.
          override fun onFailure(call: Call<BatchListBaseResponse>, t: Throwable) {
            loading_layout.visibility=View.GONE
              Snackbar.make(main_layout, ""+t.message,Snackbar.LENGTH_LONG ).show()
          }

      })



  }
}
