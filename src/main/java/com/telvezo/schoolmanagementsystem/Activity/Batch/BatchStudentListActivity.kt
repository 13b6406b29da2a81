/*
 * Shows the students of one batch in two lists: those enrolled in it and those not enrolled, each
 * in its own RecyclerView, with only one visible at a time. onCreate reads the batch from the
 * intent, builds the two tabs, wires the back button, the action button and the tab switching,
 * then hooks the search field. Both lists and both sets of selected ids are shared fields on
 * Links, and the methods here clear, replace and read them. The visible RecyclerView decides which
 * adapter the search filters and which selection the action button sends. After a successful send,
 * both lists are fetched again.
 */
package com.telvezo.schoolmanagementsystem.Activity.Batch

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.telvezo.schoolmanagementsystem.Adapter.Batch.BatchInStudentItemAdapterJava
import com.telvezo.schoolmanagementsystem.Adapter.Batch.BatchOutStudentItemAdapterJava
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BatchStudentListActivity: AppCompatActivity() {
    var batch_tab_layout: TabLayout? = null
    var batchInStudentItemAdapterJava: BatchInStudentItemAdapterJava? = null
    var batchOutStudentItemAdapterJava: BatchOutStudentItemAdapterJava? = null
    /**
     * Filled in init from the "Batch_id" extra. It is sent with every list request and
     * subscription request.
     */
    var batch_id: String = ""
    /**
     * Filled from the "Batch_Amount" extra and sent unchanged with each subscription request. It
     * is never parsed here.
     */
    var batch_amount: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning the flag replaces any other system UI flags on the decor view, leaving only
        // the light status bar request.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_batch_student_list)
        // The order matters. init must run first, because setupViewPager and click_fun both
        // dereference batch_tab_layout with !!. setupViewPager adds the tabs before click_fun
        // attaches the selection listener, so selecting the first tab on add never reaches that
        // listener.
        init()
        setupViewPager()
        click_fun()
        serach_method()
    }

    //Method to Initialize
    private fun init(){
        Links.set_screenshot_data(this)
        // Kotlin's toString() on a missing extra returns the text "null", so batch_id is never a
        // Kotlin null, even when the intent lacks the key.
        batch_id = intent.getStringExtra("Batch_id").toString()
        batch_amount = intent.getStringExtra("Batch_Amount").toString()
        batch_tab_layout = findViewById(R.id.batch_tab_layout) as TabLayout
        // Both lists get a vertical layout manager here, but their adapters are only attached
        // later, inside the list callbacks.
        findViewById<RecyclerView>(R.id.batchin_student_rv_list).layoutManager = LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.batchout_student_rv_list).layoutManager = LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,false)
    }

    //Method to handle Search
    private fun serach_method(){
        try {
            // The watcher is registered once and reads the adapter fields each time it fires, so
            // it always filters the most recently built adapter.
            findViewById<EditText>(R.id.serach_txt).addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    // The enrolled adapter is only created after its list call succeeds, so typing
                    // before then (or after a failed call) finds a null adapter and the filter is
                    // skipped; the surrounding try only covers registering the listener, not this callback.
                    if(findViewById<RecyclerView>(R.id.batchin_student_rv_list).visibility == View.VISIBLE) {
                        batchInStudentItemAdapterJava?.filter(editable.toString())
                    }else{
                        batchOutStudentItemAdapterJava?.filter(editable.toString())
                    }
                }

            })
        }catch (e: java.lang.Exception){

        }
    }


    //Method to handle the clicks
    private fun click_fun(){
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // The action button works on whichever list is showing. Tab 0 sends the enrolled selection
        // with flag "0", and tab 1 sends the not-enrolled selection with flag "1".
        findViewById<FloatingActionButton>(R.id.delete_add_student_detail_fab).setOnClickListener {
            if(findViewById<RecyclerView>(R.id.batchin_student_rv_list).visibility == View.VISIBLE){
                api_calling_for_add_studentlist_inbatch()
            }else{
                api_calling_for_add_studentlist_outbatch()
            }
        }

        batch_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is "In Batch" and position 1 is "Not In Batch", matching the order
                // the tabs are added in setupViewPager.
                if(tab.position==0){
                    findViewById<RecyclerView>(R.id.batchin_student_rv_list).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.batchout_student_rv_list).visibility = View.GONE
                    // The count is read from the shared list when the tab is chosen, so it shows
                    // the size from the last load. Example: 14 enrolled students give "14".
                    findViewById<TextView>(R.id.no_stud).text = ""+Links.BatchEntrolled_StudentList.size
                }else{
                    findViewById<RecyclerView>(R.id.batchin_student_rv_list).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.batchout_student_rv_list).visibility = View.VISIBLE
                    // The not-enrolled load never writes this count itself, so this branch is the
                    // only place where that list's size is shown.
                    findViewById<TextView>(R.id.no_stud).text = ""+Links.UnBatchEntrolled_StudentList.size
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

//    Api Calling for batch entrolled student list
    private fun api_calling_for_BatchEntrolled_StudentList() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        // Credentials come from the "School App" preferences. A missing key yields an empty string
        // rather than null.
        val sharedpref = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = sharedpref.getString("Auth_ID","")
        val Auth_Token = sharedpref.getString("Auth_Token","")
        val User_Type = sharedpref.getString("User_Type","")
        val Ins_ID = sharedpref.getString("Ins_id","")
        // The trailing "1" asks for the enrolled students. The not-enrolled load calls the same
        // method with "0".
        ServiceCall.callGetBatchEntrolled_StudentList(this , Auth_ID , Auth_Token , User_Type, Ins_ID , batch_id , "1").enqueue(object :
            Callback<BatchStudentListBaseResponse> {
            override fun onResponse(call: Call<BatchStudentListBaseResponse>, response: Response<BatchStudentListBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if(response.isSuccessful) {
                    val Success_variable = response.body()?.success
                    // The list, the selection and the count are all reset for any HTTP success,
                    // before the success flag is checked. A reply whose flag is not 1 therefore
                    // leaves them empty, with the count at "0".
                    Links.BatchEntrolled_StudentList.clear()
                    Links.selected_student_ids_list.clear()
                    findViewById<TextView>(R.id.no_stud).text = "0"
                    // Only a success value that converts to the integer 1 counts as success. Any
                    // other value falls through to the message snackbar.
                    if(Success_variable!=null && Success_variable.toInt() == 1){
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        if(response.body()!!.studentListData!=null){
                            // The shared field now points at the response's list. The adapter
                            // built below receives that same object, so Links and the adapter
                            // share one list.
                            Links.BatchEntrolled_StudentList = response.body()!!.studentListData
                            findViewById<TextView>(R.id.no_stud).text = ""+Links.BatchEntrolled_StudentList.size
                            // Every row starts unselected, which matches the selection ids cleared
                            // above.
                            for(i in 0 until Links.BatchEntrolled_StudentList.size) {
                                val item = Links.BatchEntrolled_StudentList[i]
                                item.is_selected = false
                            }
                            // A new adapter is created on every successful load, and the field is
                            // replaced so that search filters the current data.
                            batchInStudentItemAdapterJava = BatchInStudentItemAdapterJava(this@BatchStudentListActivity, Links.BatchEntrolled_StudentList)
                            findViewById<RecyclerView>(R.id.batchin_student_rv_list).adapter  = batchInStudentItemAdapterJava
                        }
                    }else{
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        // Concatenating with "" turns a missing message into the text "null"
                        // instead of failing.
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout) , ""+response.body()?.message , Snackbar.LENGTH_LONG).show()
                    }
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout) , ""+response.body()?.message , Snackbar.LENGTH_LONG).show()
                }
            }

            // Reached on network errors or when the reply cannot be converted. The loader is
            // hidden and the throwable's message is shown.
            override fun onFailure(call: Call<BatchStudentListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout) , ""+t.message , Snackbar.LENGTH_LONG).show()
            }
        })
    }

//    Api Calling for batch Not entrolled student list
    private fun api_calling_for_UnBatchEntrolled_StudentList() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedpref = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = sharedpref.getString("Auth_ID","")
        val Auth_Token = sharedpref.getString("Auth_Token","")
        val User_Type = sharedpref.getString("User_Type","")
        val Ins_ID = sharedpref.getString("Ins_id","")
        // Uses the same endpoint as the enrolled load, with "0" as the last argument.
        ServiceCall.callGetBatchEntrolled_StudentList(this , Auth_ID , Auth_Token , User_Type, Ins_ID , batch_id , "0").enqueue(object :
            Callback<BatchStudentListBaseResponse> {
            override fun onResponse(call: Call<BatchStudentListBaseResponse>, response: Response<BatchStudentListBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if(response.isSuccessful) {
                    val Success_variable = response.body()?.success
                    Links.UnBatchEntrolled_StudentList.clear()
                    // Only the not-enrolled selection is reset here. The enrolled selection is
                    // untouched.
                    Links.selected_student_ids_list_unenrolled.clear()
                    if(Success_variable!=null && Success_variable.toInt() == 1){
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        // When the reply has no list, the shared list keeps its just-cleared
                        // contents. The loop and the adapter below then work on an empty list.
                        if(response.body()!!.studentListData!=null){
                            Links.UnBatchEntrolled_StudentList = response.body()!!.studentListData
                        }
                        for(i in 0 until Links.UnBatchEntrolled_StudentList.size) {
                            val item = Links.UnBatchEntrolled_StudentList[i]
                            item.is_selected = false
                        }
                        // Unlike the enrolled load, the adapter is rebuilt on every success, even
                        // when the list data was null.
                        batchOutStudentItemAdapterJava = BatchOutStudentItemAdapterJava(this@BatchStudentListActivity, Links.UnBatchEntrolled_StudentList)
                        findViewById<RecyclerView>(R.id.batchout_student_rv_list).adapter  = batchOutStudentItemAdapterJava
                    }else{
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout) , ""+response.body()?.message , Snackbar.LENGTH_LONG).show()
                    }
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout) , ""+response.body()?.message , Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BatchStudentListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout) , ""+t.message , Snackbar.LENGTH_LONG).show()
            }
        })
    }

//    Api Calling to update the batch subscription of the selected enrolled students
    private fun api_calling_for_add_studentlist_inbatch() {
        // Joins the selected ids with commas. Example: ["12", "7", "30"] becomes "12,7,30". An
        // empty selection sends "". The length check also means a leading empty id gets no comma:
        // ["", "7"] gives "7".
        Links.selected_students = ""
        for(i in 0 until  Links.selected_student_ids_list.size){
            if(Links.selected_students.length == 0){
                Links.selected_students = Links.selected_student_ids_list[i]
            }else{
                Links.selected_students = Links.selected_students+","+Links.selected_student_ids_list[i]
            }
        }
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedpref = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = sharedpref.getString("Auth_ID","")
        val Auth_Token = sharedpref.getString("Auth_Token","")
        val User_Type = sharedpref.getString("User_Type","")
        val Ins_ID = sharedpref.getString("Ins_id","")
        // Flag "0" goes with the enrolled selection. The result is stored in the shared
        // Links.selected_students before the request is built.
        ServiceCall.callStudentManualSubscription(this , Auth_ID , Auth_Token , User_Type, Ins_ID , batch_id , Links.selected_students
            , "0" , batch_amount).enqueue(object :
            Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if(response.isSuccessful) {
                    val Success_variable = response.body()?.success
                    if(Success_variable!=null && Success_variable.toInt() == 1){
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout) , ""+response.body()?.message , Snackbar.LENGTH_LONG).show()
                        // Both lists are requested at the same time after a successful change.
                        // Each load clears its own selection list. Both loads share one loading
                        // overlay, so the first reply hides it while the other may still be
                        // pending.
                        api_calling_for_BatchEntrolled_StudentList()
                        api_calling_for_UnBatchEntrolled_StudentList()
                    }else{
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout) , ""+response.body()?.message , Snackbar.LENGTH_LONG).show()
                    }
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout) , ""+response.body()?.message , Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout) , ""+t.message , Snackbar.LENGTH_LONG).show()
            }
        })
    }

//    Api Calling to update the batch subscription of the selected not enrolled students
    private fun api_calling_for_add_studentlist_outbatch() {
        // Uses the same comma join as the enrolled send, but reads the not-enrolled selection
        // list.
        Links.selected_students = ""
        for(i in 0 until  Links.selected_student_ids_list_unenrolled.size){
            if(Links.selected_students.length == 0){
                Links.selected_students = Links.selected_student_ids_list_unenrolled[i]
            }else{
                Links.selected_students = Links.selected_students+","+Links.selected_student_ids_list_unenrolled[i]
            }
        }
        // Logs the joined ids at error level.
        Log.e("Selected_student",""+Links.selected_students)
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedpref = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = sharedpref.getString("Auth_ID","")
        val Auth_Token = sharedpref.getString("Auth_Token","")
        val User_Type = sharedpref.getString("User_Type","")
        val Ins_ID = sharedpref.getString("Ins_id","")
        // Flag "1" goes with the not-enrolled selection. Otherwise the request matches the
        // enrolled send.
        ServiceCall.callStudentManualSubscription(this , Auth_ID , Auth_Token , User_Type, Ins_ID , batch_id , Links.selected_students
            , "1" , batch_amount).enqueue(object :
            Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if(response.isSuccessful) {
                    val Success_variable = response.body()?.success
                    if(Success_variable!=null && Success_variable.toInt() == 1){
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout) , ""+response.body()?.message , Snackbar.LENGTH_LONG).show()
                        // Refreshes both tabs so that moved students leave one list and appear in
                        // the other.
                        api_calling_for_BatchEntrolled_StudentList()
                        api_calling_for_UnBatchEntrolled_StudentList()
                    }else{
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout) , ""+response.body()?.message , Snackbar.LENGTH_LONG).show()
                    }
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout) , ""+response.body()?.message , Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout) , ""+t.message , Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Despite its name, this method sets up only the TabLayout; no pager is involved. Adding the
     * first tab selects it, and the enrolled list is made visible directly because no selection
     * listener is attached yet. The two initial loads then run concurrently.
     */
    private fun setupViewPager() {
        batch_tab_layout!!.addTab(batch_tab_layout!!.newTab().setText("In Batch"))
        batch_tab_layout!!.addTab(batch_tab_layout!!.newTab().setText("Not In Batch"))
        // With GRAVITY_FILL, the two tabs share the bar's width.
        batch_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL
        findViewById<RecyclerView>(R.id.batchin_student_rv_list).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.batchout_student_rv_list).visibility = View.GONE
        api_calling_for_BatchEntrolled_StudentList()
        api_calling_for_UnBatchEntrolled_StudentList()
    }

}
