/*
 * Shows the submitted items of one homework for one student and lets a user whose type is not "4"
 * send back which items are checked. init reads the homework id, homework type and student id from
 * the Intent, fills the header from a homework list held in Links, and starts the fetch of the
 * submitted-student list. set_data picks the matching submission and stores its items, plus a
 * parallel list of Checked flags, in Links, then gives the items to the RecyclerView adapter. The
 * check button turns those flags into a string and posts them with submited_id. set_data must run
 * before that post, or the id and the flags are still empty.
 */
package com.telvezo.schoolmanagementsystem.Activity.HomeWork

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.StundentHWItemAdapter
import com.telvezo.schoolmanagementsystem.Model.Checked
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.HWSubmitStudListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.TestListDatum
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentUploadHWActivity : AppCompatActivity() {

    /**
     * Holds the last fetched submission list, starting empty. It is replaced only when a response
     * carries a non-null testListData, so a reply without data keeps the previous list.
     */
    var submited_hw_student_list:List<TestListDatum> = ArrayList<TestListDatum>()
    var home_id:String = ""
    var home_type:String = ""
    var stud_id:String = ""
    /**
     * Set by set_data from the matching submission and sent by api_calling_for_home_work_checked.
     * It stays "" when no submission matches.
     */
    var submited_id:String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag draws dark status bar icons over the light header.
        window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_student_upload_hw)

        // init runs before click_fun, so home_id and home_type are already read when the add
        // button copies them into its Intent.
        init()
        click_fun()
    }

    private fun init() {

        Links.set_screenshot_data(this)

        // getStringExtra returns a nullable String, and Kotlin's toString on null gives the text
        // "null". A missing extra therefore becomes "null", not an empty string.
        home_id = intent.getStringExtra("Home_id").toString()
        home_type = intent.getStringExtra("Home_type").toString()
        stud_id = (intent.getStringExtra("Stud_id") as String?).toString()

        // Only the exact value "running" searches the running list. Any other value, including
        // "null", searches pervious_hw_list. Each match overwrites the header, so the last match
        // wins, and with no match the TextViews keep their layout text.
        if (home_type.equals("running")){
            for(i in 0..Links.running_hw_list.size-1){
                if(home_id.equals(Links.running_hw_list.get(i).khcHomewWorkId)){
                    findViewById<TextView>(R.id.date_time_txt).text = "From "+ Links.running_hw_list.get(i).khcStartdate + " To "+Links.running_hw_list.get(i).khcEnddate
                    findViewById<TextView>(R.id.tvTitle_header).text = ""+ Links.running_hw_list.get(i).khcHomeworkTitle
                }

            }
        }else{
            for(i in 0..Links.pervious_hw_list.size-1){
                if(home_id.equals(Links.pervious_hw_list.get(i).khcHomewWorkId)){
                    findViewById<TextView>(R.id.date_time_txt).text = "From "+ Links.pervious_hw_list.get(i).khcStartdate + " To "+Links.pervious_hw_list.get(i).khcEnddate
                    findViewById<TextView>(R.id.tvTitle_header).text = ""+ Links.pervious_hw_list.get(i).khcHomeworkTitle
                }

            }
        }

        // The layout manager is set here, before the first response, so set_data only needs to
        // attach an adapter.
        findViewById<RecyclerView>(R.id.student_hw_rv).layoutManager = LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false)

        api_calling_for_get_home_work()
    }

    private fun click_fun() {

        val sharedPref = this.getSharedPreferences(
            "School App", Context.MODE_PRIVATE
        )

        // Type "4" gets the add button, which opens AddStudentUploadHWActivity. Every other type
        // gets the check button, which posts the flags. The same "4" test in set_data decides
        // whose submission is shown.
        if(sharedPref.getString("User_Type","").equals("4")){
            findViewById<FloatingActionButton>(R.id.add_home_work_student_fab).visibility = View.VISIBLE
            findViewById<FloatingActionButton>(R.id.check_home_work_student_fab).visibility = View.GONE
        }else{
            findViewById<FloatingActionButton>(R.id.add_home_work_student_fab).visibility = View.GONE
            findViewById<FloatingActionButton>(R.id.check_home_work_student_fab).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener( object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })

        // Only home_id and home_type are passed on. The next screen gets no student id.
        findViewById<FloatingActionButton>(R.id.add_home_work_student_fab).setOnClickListener( object : View.OnClickListener {
            override fun onClick(v: View?) {
                val i = Intent(this@StudentUploadHWActivity, AddStudentUploadHWActivity::class.java)
                i.putExtra("Home_id", ""+home_id)
                i.putExtra("Home_type", ""+home_type)
                startActivity(i)
            }

        })

        findViewById<FloatingActionButton>(R.id.check_home_work_student_fab).setOnClickListener( object : View.OnClickListener {
            override fun onClick(v: View?) {
                api_calling_for_home_work_checked()
            }

        })

    }

    /**
     * Runs from init and again from onResume. On first start onResume follows onCreate, so the
     * list is requested twice, and it is requested again each time the screen comes back, such as
     * after the upload screen closes. The loading overlay is hidden in both callbacks, on success
     * and on failure.
     */
    private fun api_calling_for_get_home_work() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPref = this.getSharedPreferences(
            "School App", Context.MODE_PRIVATE
        )
        val auth_id: String? = sharedPref.getString("Auth_ID", "")
        val auth_token: String? = sharedPref.getString("Auth_Token", "")
        val user_type: String? = sharedPref.getString("User_Type", "")
        val ins_id: String? = sharedPref.getString("Ins_id", "")

        val call = ServiceCall.callGetStudentSubmitedHWList(
            this@StudentUploadHWActivity, auth_id, auth_token,
            user_type, ins_id,
            Links.selected_batch_id, home_id
        )
        call.enqueue(object : Callback<HWSubmitStudListBaseResponse> {
            override fun onResponse(
                call: Call<HWSubmitStudListBaseResponse>,
                response: Response<HWSubmitStudListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                if (response.isSuccessful) {
                    val resposeCode: Long? = response.body()?.success
                    // success arrives as a Long and only the value 1 counts as success. Any other
                    // value, or a missing body, shows the server message instead.
                    if (resposeCode != null && resposeCode.toInt() == 1) {
                        if (response.body()!!.testListData != null) {
                            submited_hw_student_list = response.body()!!.testListData
                        }
                        // set_data runs on every successful reply, even when testListData was
                        // null. It then works on the list already held from before.
                        set_data()
                    } else {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        )
                            .show()
                    }
                } else {
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                }
            }

            override fun onFailure(call: Call<HWSubmitStudListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG)
                    .show()
            }

        })

    }

    /**
     * Matches rows on homework id and then on student id. Type "4" users match their own Auth_ID,
     * and others match the Stud_id passed in the Intent. If several rows match, the last one sets
     * the items and submited_id.
     */
    private fun set_data() {

        val sharedPref = this.getSharedPreferences(
            "School App", Context.MODE_PRIVATE
        )
        val auth_id: String? = sharedPref.getString("Auth_ID", "")
        val user_type: String? = sharedPref.getString("User_Type", "")

        // clear() empties whatever list Links holds at that moment. When no row matches, the
        // adapter below gets an empty list and the check post sends an empty flag string.
        Links.mSubmittedData_list.clear()
        for (i in 0..submited_hw_student_list.size - 1) {

            if (home_id.equals(submited_hw_student_list.get(i).homeworkId)){
                if (user_type.equals("4")) {
                    if (auth_id.equals(submited_hw_student_list.get(i).studentId)) {
                        Links.mSubmittedData_list = submited_hw_student_list.get(i).submittedData
                        submited_id = submited_hw_student_list.get(i).submissionId

                        // The status line appears only when the submission has at least one item.
                        // homeWorkChecked "0" reads as not checked, and any other value reads as
                        // checked.
                        if (Links.mSubmittedData_list.size > 0) {
                            if (submited_hw_student_list.get(i).homeWorkChecked.equals("0")) {
                                findViewById<TextView>(R.id.home_work_status_txt).text =
                                    "Home Work Not Checked"
                            } else {
                                findViewById<TextView>(R.id.home_work_status_txt).text =
                                    "Home Work Checked"
                            }
                            findViewById<TextView>(R.id.home_work_status_txt).visibility =
                                View.VISIBLE
                        }

                    }
                } else {
                    if (stud_id.equals(submited_hw_student_list.get(i).studentId)) {
                        Links.mSubmittedData_list = submited_hw_student_list.get(i).submittedData
                        submited_id = submited_hw_student_list.get(i).submissionId

                        if (Links.mSubmittedData_list.size > 0) {
                            if (submited_hw_student_list.get(i).homeWorkChecked.equals("0")) {
                                findViewById<TextView>(R.id.home_work_status_txt).text =
                                    "Home Work Not Checked"
                            } else {
                                findViewById<TextView>(R.id.home_work_status_txt).text =
                                    "Home Work Checked"
                            }
                            findViewById<TextView>(R.id.home_work_status_txt).visibility =
                                View.VISIBLE
                        }

                    }
                }

            }

        }

        // Rebuilt in step with mSubmittedData_list, so flag i belongs to item i. Only the status
        // "1" gives true. For example, statuses "1","0","2" give true,false,false.
        Links.checked_status_list.clear()
        for (i in 0..Links.mSubmittedData_list.size-1){
            if(Links.mSubmittedData_list.get(i).checkedStatus.equals("1")){
                Links.checked_status_list.add(Checked(true))
            }else{
                Links.checked_status_list.add(Checked(false))
            }
        }

        // Links.mSubmittedData_list is passed in as the adapter's data. checked_status_list is not
        // passed and stays only in Links, where api_calling_for_home_work_checked reads it.
        findViewById<RecyclerView>(R.id.student_hw_rv).adapter = StundentHWItemAdapter(
            Links.mSubmittedData_list, applicationContext
        )

    }

    private fun api_calling_for_home_work_checked() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPref = this.getSharedPreferences(
            "School App", Context.MODE_PRIVATE
        )
        val auth_id: String? = sharedPref.getString("Auth_ID", "")
        val auth_token: String? = sharedPref.getString("Auth_Token", "")
        val user_type: String? = sharedPref.getString("User_Type", "")
        val ins_id: String? = sharedPref.getString("Ins_id", "")

        // Comma-separated "1"/"0" flags, one per submitted item
        var checked_status:String=""
        // Each flag adds "1" or "0", with a comma before every flag after the first. For example,
        // true,false,true builds "1", then "1,0", then "1,0,1". An empty flag list sends "".
        for (i in 0..Links.checked_status_list.size-1){
            if(checked_status.length==0){
                if(Links.checked_status_list.get(i).is_checked){
                    checked_status = "1"
                }else{
                    checked_status = "0"
                }
            }else{
                if(Links.checked_status_list.get(i).is_checked){
                    checked_status = checked_status +",1"
                }else{
                    checked_status = checked_status +",0"
                }
            }
        }

        // Sends the submission id chosen in set_data, together with the batch id from Links and
        // the flag string.
        val call = ServiceCall.callHomeWorkChecked(
            this@StudentUploadHWActivity, auth_id, auth_token,
            user_type, ins_id,
            Links.selected_batch_id, submited_id,checked_status
        )
        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                if (response.isSuccessful) {
                    val resposeCode: Long? = response.body()?.success
                    if (resposeCode != null && resposeCode.toInt() == 1) {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()

                        // The screen closes 1.5 seconds after success, so the Snackbar can be seen
                        // first. Failure cases leave the screen open so the user can try again.
                        withDelay(1500, {
                            finish()
                        })
                    } else {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG)
                    .show()
            }

        })

    }

    /**
     * Handler() binds to the Looper of the calling thread. Here that is the main thread, because
     * Retrofit on Android delivers enqueue callbacks there, so block runs on the UI thread after
     * delay milliseconds.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({
            block()
        }, delay)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the submission list whenever the screen returns to the foreground, which also
        // rebuilds the items and flags in Links.
        api_calling_for_get_home_work()
    }

}
