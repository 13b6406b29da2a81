/*
 * Lists the students who attempted one test. It reads the test id from the "Test_id" extra and
 * requests the attempt list using the stored login values and the globally selected batch. The
 * list is shown through a new TestStudentItemAdapter. The request runs from init and again from
 * onResume, so the first launch sends it twice and every later return to this screen reloads it.
 * Each response first clears the shared Links.test_student_list, then either replaces it with the
 * server's list or leaves it empty and shows a message.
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
import com.cymevia.logisticbookingapp.Adpater.TestStudentItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.TestAttemptsStudentList.TestAttemptStudentListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TestStudentListActivity : AppCompatActivity() {

    /**
     * This is read in init and sent with every request, including those started from onResume.
     */
    var test_id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        setContentView(R.layout.activity_test_student_list)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this@TestStudentListActivity)
        // The extra key here is capitalised "Test_id", unlike the lowercase keys
        // TestResultActivity reads.
        test_id = intent.getStringExtra("Test_id").toString()
        findViewById<RecyclerView>(R.id.studentList_rv_list).run {
            // This is set before any adapter is attached, so rows can lay out once a response
            // arrives.
            layoutManager = LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,false)  }
        api_calling_for_student_list_test_attempts()
    }
    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun api_calling_for_student_list_test_attempts() {
        // The overlay is shown before each request and hidden at the start of both callbacks.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility= View.VISIBLE
        val sharedPref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_Id: String? =sharedPref.getString("Auth_ID","")
        val Token: String? =sharedPref.getString("Auth_Token","")
        val Type: String? =sharedPref.getString("User_Type","")
        val insID: String? =sharedPref.getString("Ins_id","")
        // Unlike the result screen, no student id is sent; the request is scoped only by
        // institute, batch and test.
        ServiceCall.callStudentListTestAttempts(this@TestStudentListActivity,Auth_Id,
                Token, Type,insID,Links.selected_batch_id,test_id)
            .enqueue(object : Callback<TestAttemptStudentListBaseResponse> {
                override fun onResponse(
                    call: Call<TestAttemptStudentListBaseResponse>,
                    response: Response<TestAttemptStudentListBaseResponse>
                ) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility= View.GONE
                    // Clearing happens on every response, success or not. It empties the list
                    // object the current adapter may still hold, so the visible rows no longer
                    // match their data until an adapter is rebuilt or notified.
                    Links.test_student_list.clear()
                    if (response.isSuccessful)
                    {
                        if (response.body()?.success?.toInt()==1)
                        {
                            // A success that carries null testStudentsData creates no new adapter.
                            if (response.body()!!.testStudentsData!= null)
                            {
                                Links.test_student_list = response.body()!!.testStudentsData
                                findViewById<RecyclerView>(R.id.studentList_rv_list).run {
                                    // Each successful response gets a new adapter rather than a
                                    // change notice to the old one.
                                    adapter = TestStudentItemAdapter(test_id,Links.test_student_list, this@TestStudentListActivity)
                                }
                            }
                        }
                        else
                        {
                            // On an API-level failure, the adapter is rebuilt around the
                            // just-cleared list, so the list shows empty next to the Snackbar.
                            findViewById<RecyclerView>(R.id.studentList_rv_list).run {
                                adapter = TestStudentItemAdapter(test_id,Links.test_student_list, this@TestStudentListActivity)
                            }
                            Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),""+
                                    response.body()?.message,
                                Snackbar.LENGTH_LONG).show()
                        }
                    }else
                    {
                        // A non-2xx reply leaves the old adapter in place while its backing list
                        // has just been cleared; that adapter is told the data changed.
                        findViewById<RecyclerView>(R.id.studentList_rv_list).adapter?.notifyDataSetChanged()
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),""+
                                response.body()?.message,
                            Snackbar.LENGTH_LONG).show()
                    }
                }
                // Unlike onResponse, this path leaves Links.test_student_list untouched, so
                // earlier rows stay visible.
                override fun onFailure(call: Call<TestAttemptStudentListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility= View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),""+
                            t.message,
                            Snackbar.LENGTH_LONG).show()
                }
            })

    }

    /**
     * Because onResume follows onCreate, this is the second request on first launch. With two
     * requests in flight, whichever answers last decides what is shown.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_student_list_test_attempts()

    }

}
