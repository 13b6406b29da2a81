/*
 * Collects a new student's name, email, mobile number and password, checks them in a fixed order,
 * and sends them through the add-student service call. The mobile field is prefilled from the
 * "Mobile_no" extra, and the back, sign-up and login controls are wired after the layout is
 * inflated. Validation stops at the first failing field and shows only that field's message. Only
 * when every check passes does it show a loading layout and send the request. A reply whose
 * success value is 1 shows the server message and closes the screen; any other outcome shows a
 * message and keeps the form open.
 */
package com.telvezo.schoolmanagementsystem.User

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import java.io.File
import java.util.regex.Pattern

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUp_Activity : AppCompatActivity() {
    var ins_id : String = ""
    var profile_File: File ? = null
    var mobile_no : String = ""

    val EMAIL_ADDRESS_PATTERN: Pattern = Pattern.compile(
            "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_sign_up)

        // Both calls look up views, so they must run after setContentView.
        init()

        click_fun()
    }

    private  fun init(){
        // getStringExtra returns null when the extra is absent, and Kotlin's toString() on null
        // gives the text "null", which would then appear in the mobile field.
        mobile_no = intent.getStringExtra("Mobile_no").toString()
        findViewById<EditText>(R.id.et_Mobile).setText(mobile_no)
        Links.set_screenshot_data(this@SignUp_Activity)
        findViewById<TextView>(R.id.basic_info_txt).visibility = View.GONE
        findViewById<TextView>(R.id.personal_info_txt).visibility = View.GONE
        findViewById<LinearLayout>(R.id.personla_info_li).visibility = View.GONE
        findViewById<TextView>(R.id.education_info_txt).visibility = View.GONE
        findViewById<LinearLayout>(R.id.education_info_li).visibility = View.GONE

    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.btnsignup).setOnClickListener {
            validation()
        }
        findViewById<RelativeLayout>(R.id.login_in_rel).setOnClickListener {
            finish()
            move_next_page()
        }
    }

    /**
     * Checks run as name, email empty, email format, mobile, password empty, password length,
     * confirm empty, confirm length, then match. Only the first failure is reported; for example,
     * with a name and the email "a@b", the email error shows and the passwords are not checked
     * yet.
     */
    private fun validation() {
        // Only emptiness is tested, so a name of just spaces passes.
        if (findViewById<EditText>(R.id.et_Name).text.toString().length == 0 ){
            clear_error()
            findViewById<TextView>(R.id.et_name_error).text = resources.getString(R.string.name_error)
        }
        else if (findViewById<EditText>(R.id.et_email).text.toString().length == 0){
            clear_error()
            findViewById<TextView>(R.id.et_email_error).text = resources.getString(R.string.mail_error)
        }
        else if(!checkEmail(findViewById<EditText>(R.id.et_email).text.toString())){
            clear_error()
            findViewById<TextView>(R.id.et_email_error).text = resources.getString(R.string.mail_error)
        }

        else if (findViewById<EditText>(R.id.et_Mobile).text.toString().length == 0 ){
            clear_error()
            findViewById<TextView>(R.id.et_mobile_error).text = resources.getString(R.string.mobile_error)
        }
        else if (findViewById<EditText>(R.id.et_password).text.toString().length == 0 ){
            clear_error()
            findViewById<TextView>(R.id.et_password_error).text = resources.getString(R.string.password_error)
        }
        else if(findViewById<EditText>(R.id.et_password).text.toString().length < 4){
            clear_error()
            findViewById<TextView>(R.id.et_password_error).text = resources.getString(R.string.password_lenght_error)
        }
        else if (findViewById<EditText>(R.id.et_confirm_Password).text.toString().length == 0 ){
            clear_error()
            findViewById<TextView>(R.id.et_confirm_Password_error).text = resources.getString(R.string.confirm_password_error)
        }
        else if(findViewById<EditText>(R.id.et_confirm_Password).text.toString().length < 4){
            clear_error()
            findViewById<TextView>(R.id.et_confirm_Password_error).text = resources.getString(R.string.confirm_password_lenght_error)
        }

        else if (findViewById<EditText>(R.id.et_confirm_Password).text.toString() != findViewById<EditText>(R.id.et_password).text.toString()){
            clear_error()
            findViewById<TextView>(R.id.et_confirm_Password_error).text = resources.getString(R.string.confirm_password_password)
        }
        else{
            clear_error()
            api_calling_for_add_student()
        }
    }


    private fun checkEmail(email: String): Boolean {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches()
    }


    /**
     * Resets all five error labels. Each validation branch calls this first, so at most one
     * message is visible at a time.
     */
    private fun clear_error(){
        findViewById<TextView>(R.id.et_name_error).text = null
        findViewById<TextView>(R.id.et_email_error).text = null
        findViewById<TextView>(R.id.et_mobile_error).text = null
        findViewById<TextView>(R.id.et_password_error).text = null
        findViewById<TextView>(R.id.et_confirm_Password_error).text = null
    }


    private fun api_calling_for_add_student() {
        // Every callback branch below hides this layout again.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val prefs = getSharedPreferences("User Info", Context.MODE_PRIVATE)
        // This local variable shadows the field of the same name and falls back to "" when the key
        // is missing.
        var ins_id = prefs.getString("Ins_id", "")

        val Call =
                ServiceCall.callAddStudnet(this@SignUp_Activity,"4",ins_id,findViewById<EditText>(R.id.et_Name).text.toString(),findViewById<EditText>(R.id.et_email).text.toString(),findViewById<EditText>(R.id.et_Mobile).text.toString(),findViewById<EditText>(R.id.et_password).text.toString(),profile_File)
        Call.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                    call: Call<BaseResponse?>,
                    response: Response<BaseResponse?>
            ) {
                if (response.isSuccessful) {
                    // The safe calls make the comparison false when the body or its success value
                    // is null, so that case falls to the else branch.
                    if (response?.body()?.success?.toInt() == 1) {

                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_signup_layout),"" + response?.body()?.message, Snackbar.LENGTH_LONG).show()
                        // Closes this screen and returns to whatever activity is below it in the
                        // back stack.
                        move_next_page()

                    } else {

                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_signup_layout),"" + response?.body()?.message, Snackbar.LENGTH_LONG).show()

                    }
                } else {
                    // For a non-2xx reply, Retrofit's body() is null, so the concatenation
                    // displays the text "null".
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_signup_layout),"" + response?.body()?.message, Snackbar.LENGTH_LONG).show()

                }
            }

            // Runs when no HTTP reply was received or the reply could not be converted; the
            // throwable's message is shown, or "null" if it has none.
            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                Snackbar.make(findViewById<RelativeLayout>(R.id.main_signup_layout),""+t.message, Snackbar.LENGTH_LONG).show()

            }
        })
    }

    private fun move_next_page() {
        finish()
    }
}
