/*
 * Collects a name, mobile number, address and query, checks them in order, and posts them as an
 * enquiry for the batch in Links.selected_batch_id. The submit button runs validation(), which
 * clears every error label and then shows only the first failing field's message. Only when all
 * checks pass is the request sent with the saved credentials. On success the server message is
 * shown and the screen closes two seconds later through withDelay; on any other outcome the screen
 * stays open with the message in a Snackbar.
 */
package com.telvezo.schoolmanagementsystem.Activity.Enquiry

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddEnquiryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_add_enquiry)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this@AddEnquiryActivity)

    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            validation()
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, so at most one error label is set
     * per tap.
     */
    private fun validation() {
        if (findViewById<EditText>(R.id.et_Name).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_Name_error).setText(resources.getString(R.string.name_error))

        } else if (findViewById<EditText>(R.id.et_Mobile).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_Mobile_error).setText(resources.getString(R.string.mobile_error))

        } else if (findViewById<EditText>(R.id.et_Mobile).text.toString().length != 10) {
            clear_error()
            findViewById<TextView>(R.id.et_Mobile_error).setText(resources.getString(R.string.mobile_lenght_error))

        } else if (findViewById<EditText>(R.id.et_address).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_address_error).setText(resources.getString(R.string.mobile_error))

        } else if (findViewById<EditText>(R.id.et_your_quiry).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_your_quiry_error).setText(resources.getString(R.string.mobile_error))

        } else {
            clear_error()
            api_calling_for_add_inquiry()
        }
    }


    /**
     * Setting null empties each label, which is how the other methods reset errors before showing
     * a new one.
     */
    private fun clear_error() {
        findViewById<TextView>(R.id.et_Name_error).setText(null)
        findViewById<TextView>(R.id.et_Mobile_error).setText(null)
        findViewById<TextView>(R.id.et_address_error).setText(null)
        findViewById<TextView>(R.id.et_your_quiry_error).setText(null)
    }

    /**
     * Field text is sent as typed, without trimming, read at the moment of the call.
     */
    private fun api_calling_for_add_inquiry() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val prefs: SharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        var Auth_ID = prefs.getString("Auth_ID", "")
        var Auth_Token = prefs.getString("Auth_Token", "")
        var User_Type = prefs.getString("User_Type", "")
        var Ins_id = prefs.getString("Ins_id", "")

        val call: Call<BaseResponse> = ServiceCall.callAddInquiry(
            this,
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            Links.selected_batch_id,
            findViewById<EditText>(R.id.et_Name).text.toString(),
            findViewById<EditText>(R.id.et_Mobile).text.toString(),
            findViewById<EditText>(R.id.et_address).text.toString(),
            findViewById<EditText>(R.id.et_your_quiry).text.toString(),
        )
        call!!.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                // The overlay is hidden before branching, so every server reply leaves it hidden;
                // onFailure does the same.
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful()) {
                    // A missing body or success value compares as null, not 1, and falls to the
                    // message branch.
                    if (response.body()?.success?.toInt() == 1) {

                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()

                       // The two-second wait lets the success Snackbar be seen before finish()
                       // closes the screen.
                       withDelay(2000){
                           finish()
                       }

                    } else {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }


    /**
     * Handler() binds to the looper of the calling thread, here the main thread because it is
     * called from a Retrofit callback; delay is in milliseconds and defaults to 1000.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({ block() }, delay)
    }
}
