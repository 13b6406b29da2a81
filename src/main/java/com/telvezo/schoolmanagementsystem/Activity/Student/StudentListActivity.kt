/*
 * Shows the institution's student list. onCreate reads the "type" extra, sets up a vertical
 * RecyclerView and the back button, then requests the list through ServiceCall with the auth id,
 * token, user type and institution id saved in the "School App" preferences. The Retrofit callback
 * hides the loader, resets the shared Links.student_list and the count label, and when success is
 * 1 fills both and attaches a StudentChatItemAdapter. Any other outcome shows a message in a
 * Snackbar. init must run before the request because the adapter is built with Type.
 */
package com.telvezo.schoolmanagementsystem.Activity.Student

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.StudentChatItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.StudentList.GetStudentListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_student_list.*

import retrofit2.Call
import retrofit2.Callback

class StudentListActivity : AppCompatActivity() {

    /**
     * Passed unchanged to StudentChatItemAdapter; it holds the string "null" when the extra is
     * absent, because toString is applied to a nullable String.
     */
    var Type : String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.getWindow().getDecorView().setSystemUiVisibility(8192)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_student_list)

        init()
        click_fun()
        api_calling_for_student_list()
    }

    private fun init()
    {
        Type =intent.getStringExtra("type").toString()

        Links.set_screenshot_data(this)

        student_detail_rv_list.layoutManager = LinearLayoutManager(
            applicationContext, LinearLayoutManager.VERTICAL, false
        )


    }

    private fun click_fun()
    {
        ivBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

    }

    private fun api_calling_for_student_list()
    {
        loading_layout.visibility = View.VISIBLE


        // Missing keys fall back to empty strings, so the request is still sent when nothing was
        // stored.
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE);

        val auth_id = sharedPreferences.getString("Auth_ID","")
        val Auth_Token = sharedPreferences.getString("Auth_Token","")

        val User_Type = sharedPreferences.getString("User_Type","")


        val ins_id = sharedPreferences.getString("Ins_id","")



        ServiceCall.callGetStudentList(this,auth_id,Auth_Token,User_Type,ins_id).enqueue(object:
        Callback<GetStudentListBaseResponse> {
        override fun onResponse(
        call: Call<GetStudentListBaseResponse>,
        response: retrofit2.Response<GetStudentListBaseResponse>
    ) {
        loading_layout.visibility = View.GONE

        if (response.isSuccessful) {

            val success = response.body()?.success

            // Cleared on every successful HTTP response, so Links.student_list is left empty
            // whenever success isn't 1.
            Links.student_list.clear()
            total_student_count.setText("0")

            // A null body or missing success field makes this comparison false and takes the else
            // branch.
            if(success?.toInt() == 1) {
                loading_layout.visibility = View.GONE

                if(response.body()!!.studentListData != null)
                {

                    // Replaces the shared list object instead of copying into it; for example, 25
                    // returned students make the counter read 25.
                    Links.student_list= response.body()!!.studentListData!!

                    total_student_count.setText(""+Links.student_list.size)
                }
                // Attached even when studentListData is null, in which case it shows the empty
                // list left by clear().
                student_detail_rv_list.adapter =
                    StudentChatItemAdapter(Type,Links.student_list, applicationContext)

            } else {
                loading_layout.visibility = View.GONE

                Snackbar.make(main_st_layout, ""+response.body()?.message, Snackbar.LENGTH_LONG).show()

                total_student_count.setText("0")

            }

        } else {
            loading_layout.visibility = View.GONE

            Snackbar.make(main_st_layout, ""+response.body()?.message, Snackbar.LENGTH_LONG).show()

        }
    }

    // Network and conversion errors arrive here; the list and count label aren't touched on this
    // path.
    override fun onFailure(call: Call<GetStudentListBaseResponse>, t: Throwable) {
        loading_layout.visibility = View.GONE

        Snackbar.make(main_st_layout, ""+t.message, Snackbar.LENGTH_LONG).show()
    }
})
    }

}
