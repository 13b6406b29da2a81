/*
 * Creates or edits a fee record. It fills the fee-type and duration spinners from fixed lists,
 * loads the batch list from the server, and loads that batch's subjects whenever a batch is
 * picked. Spinner picks write into the activity's string fields, and the submit button sends those
 * fields to either an add request or an edit request, chosen by the "Is_Edit" extra. The lists
 * live on Links as shared collections, so each load clears and refills them before a spinner
 * adapter reads them. Every request shows the loading overlay first and hides it in every callback
 * path, then reports the server message or failure text in a Snackbar.
 */
package com.telvezo.schoolmanagementsystem.Activity.Fees

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.GetSubject.GetSubjectBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddFeesActivity : AppCompatActivity() {
    /**
     * Selection state set by the spinner listeners. Each field keeps its initial value until its
     * spinner reports a pick, and the submit calls send whatever value is there at that moment.
     */
    var batch_id=""
    var subject_id=""
    var fee_duration=""
    var fee_type=""
    /**
     * Only the exact string "yes" sends a submit to the edit request. fees_id is read only by that
     * edit request.
     */
    var is_edit=""
    var fees_id=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light-status-bar flag draws dark status-bar icons over the screen's light
        // background.
        window.decorView.systemUiVisibility= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_add_fees)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this@AddFeesActivity)
        // getStringExtra returns null for a missing extra. The elvis operator keeps both fields
        // non-null, so with no extra the string comparison in validation simply falls through to
        // the add path.
        is_edit = intent.getStringExtra("Is_Edit") ?: ""
        fees_id = intent.getStringExtra("Fees_id") ?: ""

        // These lists are shared through Links, so they are cleared first. Without the clear,
        // every opening of this screen would append the same entries again.
        Links.fees_type_list.clear()
        Links.fees_type_list.add("Batch Vais")
        Links.fees_type_list.add("Subject Vais")

        Links.fees_duration_list.clear()
        Links.fees_duration_list.add("1 Month")
        Links.fees_duration_list.add("3 Month")
        Links.fees_duration_list.add("6 Month")
        Links.fees_duration_list.add("12 Month")

        // The adapter inflates spinnerlayout and writes each entry into its txt_spinner view. A
        // Spinner reports its initial selection to onItemSelected once it is laid out, so
        // setSelection(0) fills fee_type with the first entry without any user action.
        if (findViewById<Spinner>(R.id.select_fees_type_sp) != null) {
            val aa = ArrayAdapter(applicationContext, R.layout.spinnerlayout, R.id.txt_spinner, Links.fees_type_list)
            findViewById<Spinner>(R.id.select_fees_type_sp).adapter = aa
            findViewById<Spinner>(R.id.select_fees_type_sp).setSelection(0)
            findViewById<Spinner>(R.id.select_fees_type_sp)!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {

                }

                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                    // Position i indexes the same list the adapter shows. For example, position 1
                    // sets fee_type to "Subject Vais".
                    fee_type=Links.fees_type_list[i]
                }

            }
        }

        if (findViewById<Spinner>(R.id.select_duration_type_sp) != null) {
            val aa = ArrayAdapter(applicationContext, R.layout.spinnerlayout, R.id.txt_spinner, Links.fees_duration_list)
            findViewById<Spinner>(R.id.select_duration_type_sp).adapter = aa
            findViewById<Spinner>(R.id.select_duration_type_sp).setSelection(0)
            findViewById<Spinner>(R.id.select_duration_type_sp)!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {

                }

                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                    // Same index mapping as the fee-type spinner. For example, position 2 yields
                    // "6 Month".
                    fee_duration=Links.fees_duration_list[i]
                }

            }
        }
        // The batch request starts only after the two local spinners are set up. Its response then
        // drives the batch spinner and, through it, the subject request.
        api_calling_for_batch_list()
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            validation()
        }
    }

    private fun validation() {
        // Only the cost field is checked before a request is sent. The spinner-backed fields go to
        // the server exactly as they stand.
        if (findViewById<EditText>(R.id.et_fees_cost).text.toString().length==0)
        {
            findViewById<TextView>(R.id.et_fees_cost_error).setText(getResources().getString(R.string.fees_cost_error))
        }
        else{
            if (is_edit=="yes")
            {
                // Edit and add share the same form values. Edit also sends fees_id.
                api_calling_for_list_edit_fees()
            }
            else{
                api_calling_for_list_add_fees()
            }


        }

    }

    fun api_calling_for_batch_list()
    {
        // The overlay is shown before the request and hidden again in both onResponse and
        // onFailure.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE;
        // Credentials come from the "School App" preferences, and each key falls back to "" when
        // it is absent.
        var pref: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var auth_id=pref.getString("Auth_ID","")
        var auth_token=pref.getString("Auth_Token","")
        var ins_id=pref.getString("Ins_id","")
        var user_type=pref.getString("User_Type","")

        // enqueue runs the request in the background. On Android, Retrofit delivers these
        // callbacks on the main thread, which lets them touch views directly.
        ServiceCall.callGetBatchList(this@AddFeesActivity,auth_id,auth_token,user_type,ins_id).enqueue(object : Callback<BatchListBaseResponse> {
            override fun onResponse(call: Call<BatchListBaseResponse>, response: Response<BatchListBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE;
                if (response.isSuccessful) {
                    val id: Long? = response.body()?.success
                    // Both lists are emptied on any HTTP-successful reply, before the success flag
                    // is checked. A reply whose flag is not 1 therefore leaves them empty.
                    Links.batch_list.clear()
                    Links.batch_list_sp.clear()

                   // success is a nullable Long, and only a value of exactly 1 counts as success.
                   if (id != null && id.toInt() == 1) {
                       findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE;
                       if (response.body()!!.batchListData != null) {
                           // Links.batch_list takes the response's list itself. batch_list_sp is
                           // then built in the same order, so spinner position i maps to
                           // batch_list[i]. A null batchName becomes the text "null" through
                           // string concatenation.
                           Links.batch_list = response.body()!!.batchListData
                           for (i in 0..Links.batch_list.size - 1) {
                               Links.batch_list_sp.add("" + Links.batch_list[i].batchName)
                           }
                           set_data_batch()
                       }

                     }
                    else{
                       findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE;
                       // The server's message is shown, and the batch spinner keeps whatever
                       // adapter it had before this reply.
                       Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE;
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BatchListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE;
                // Network or parsing failures surface only as the throwable's message text.
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()

            }
        })
    }

    /**
     * Builds a fresh adapter over batch_list_sp after each batch load. Selecting position 0 fires
     * onItemSelected, so the first batch's subjects load on their own.
     */
    private fun set_data_batch() {
        if (findViewById<Spinner>(R.id.select_batch_type_sp) != null) {
            val aa = ArrayAdapter(applicationContext, R.layout.spinnerlayout, R.id.txt_spinner, Links.batch_list_sp)
            findViewById<Spinner>(R.id.select_batch_type_sp).adapter = aa
            findViewById<Spinner>(R.id.select_batch_type_sp).setSelection(0)
            findViewById<Spinner>(R.id.select_batch_type_sp)!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {

                }

                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                    // Every batch pick updates batch_id and starts a new subject request. For
                    // example, picking position 2 sends batch_list[2].batchId.
                    batch_id=Links.batch_list[i].batchId
                    api_calling_for_subject_list(batch_id)

                }

            }
        }
    }
    /**
     * The default argument is never used by the caller shown here, which always passes the picked
     * batch_id.
     */
    private fun api_calling_for_subject_list(batch_id: String="") {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE;
        var pref: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var auth_id=pref.getString("Auth_ID","")
        var auth_token=pref.getString("Auth_Token","")
        var ins_id=pref.getString("Ins_id","")
        var user_type=pref.getString("User_Type","")

        ServiceCall.callGetSubject(this@AddFeesActivity,auth_id,auth_token,user_type,ins_id,batch_id).enqueue(object : Callback<GetSubjectBaseResponse> {
            override fun onResponse(call: Call<GetSubjectBaseResponse>, response: Response<GetSubjectBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE;
                if (response.isSuccessful) {
                    val id: Long? = response.body()?.success
                    // Both subject lists are reset on every HTTP-successful reply. This keeps the
                    // subject spinner's entries from mixing results from different batches.
                    Links.subject_list.clear()
                    Links.subject_sp_list.clear()
                    subject_id=""

                    // Same success rule as the batch list: the flag must equal 1.
                    if (id != null && id.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE;
                        if (response.body()!!.subjectListData != null) {
                            // The subject list is cleared and refilled on every batch change, and
                            // subject_id stays "" until a subject is picked again.
                            Links.subject_list = response.body()!!.subjectListData
                            for (i in 0..Links.subject_list.size - 1) {
                                Links.subject_sp_list.add("" + Links.subject_list[i].subjectName)
                            }
                            // Rebuilding the subject spinner selects position 0, and that
                            // selection refills subject_id.
                            set_data_subject()
                        }

                    }
                    else{
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE;
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE;
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<GetSubjectBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE;
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()

            }
        })
    }

    /**
     * Shows subject_sp_list in the subject spinner, replacing any adapter from an earlier batch.
     */
    private fun set_data_subject() {
        if (findViewById<Spinner>(R.id.select_subject_type_sp) != null) {
            val aa = ArrayAdapter(applicationContext, R.layout.spinnerlayout, R.id.txt_spinner, Links.subject_sp_list)
            findViewById<Spinner>(R.id.select_subject_type_sp).adapter = aa
            findViewById<Spinner>(R.id.select_subject_type_sp).setSelection(0)
            findViewById<Spinner>(R.id.select_subject_type_sp)!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {

                }

                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                    // subject_sp_list was built in the same order as subject_list, so position i
                    // picks the matching subjectId.
                    subject_id=Links.subject_list[i].subjectId
                }

            }
        }

    }

    /**
     * Sends the picked values together with the cost text, which is read from the EditText at the
     * moment of the call. Links.selected_batch_id is read here but not written in this screen, and
     * it travels alongside the spinner's batch_id.
     */
    private fun api_calling_for_list_add_fees() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE;
        var pref: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var auth_id = pref.getString("Auth_ID", "")
        var auth_token = pref.getString("Auth_Token", "")
        var user_type = pref.getString("User_Type", "")
        var ins_id = pref.getString("Ins_id", "")

        ServiceCall.callAddFeesDetail(this@AddFeesActivity, auth_id, auth_token, user_type, ins_id, Links.selected_batch_id, fee_type,subject_id,batch_id,findViewById<EditText>(R.id.et_fees_cost).text.toString(),fee_duration).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE;
                if (response.isSuccessful) {
                    // present_student_list is cleared on any HTTP-successful reply, before the
                    // success flag is checked.
                    Links.present_student_list.clear()

                    val id: Long? = response.body()?.success

                    // Both branches show the server message. The screen stays open whatever the
                    // outcome, so it can be submitted again.
                    if (id != null && id.toInt() == 1) {
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()

                    } else {
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()

                    }

                } else {
                    // The overlay was already hidden at the top of onResponse, so this branch only
                    // reports the message.
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()

                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE;
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()

            }
        })
    }
    /**
     * Mirrors the add request with the same arguments, plus fees_id taken from the "Fees_id"
     * extra.
     */
    private fun api_calling_for_list_edit_fees() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE;
        var pref: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var auth_id = pref.getString("Auth_ID", "")
        var auth_token = pref.getString("Auth_Token", "")
        var user_type = pref.getString("User_Type", "")
        var ins_id = pref.getString("Ins_id", "")

        ServiceCall.callEditFeesDetail(this@AddFeesActivity, auth_id, auth_token, user_type, ins_id, Links.selected_batch_id, fee_type,subject_id,batch_id,findViewById<EditText>(R.id.et_fees_cost).text.toString(),fee_duration,fees_id).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE;
                if (response.isSuccessful) {
                    // As in the add path, this list is cleared on any HTTP-successful reply,
                    // whatever the success flag says.
                    Links.present_student_list.clear()

                    val id: Long? = response.body()?.success

                    if (id != null && id.toInt() == 1) {
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()

                    } else {
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()

                    }

                } else {
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()

                }
            }

            // The overlay is hidden here too, so a failed edit leaves the form usable for another
            // try.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE;
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()

            }
        })
    }
}
