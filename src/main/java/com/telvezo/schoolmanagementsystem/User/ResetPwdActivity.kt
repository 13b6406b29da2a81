/*
 * Sets a new password for the mobile number passed in through the launching Intent. Continue runs
 * validation(), which shows at most one field error. Only when both fields pass does it call
 * api_calling_for_change_pwd(), which posts the confirm value through ServiceCall.callResetPWD. On
 * a success code the user sees the server message and move_next_page() replaces the whole task
 * with the sign-in screen. Every other outcome shows a Snackbar and leaves the user here.
 */
package com.telvezo.schoolmanagementsystem.User

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_reset_pwd.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPwdActivity : AppCompatActivity() {

    /**
     * Filled once in init() and sent as the account identifier in the reset request.
     */
    var mobile_no = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_reset_pwd)
        init()
        click_fun()
    }

    private fun init(){
        Links.set_screenshot_data(this)
        // If the "Mobile_no" extra is missing, the null becomes the literal text "null" through
        // Kotlin's nullable toString(), not an empty string.
        mobile_no = intent.getStringExtra("Mobile_no").toString()
    }

    private fun click_fun(){

        ivBack.setOnClickListener {
            finish()
        }

        btnContinue.setOnClickListener {
            validation()
        }

    }

    /**
     * The branches are checked in order and only the first failing rule reports. For example, a
     * password "abc" stops at the length branch, and the confirm field is not examined at all.
     * clear_error() runs first in each branch, so a message left from an earlier attempt never
     * stays beside a new one.
     */
    private fun validation() {
        when {
            et_pwd.text.toString().isEmpty() -> {
                clear_error()
                et_pwd_error.text = resources.getString(R.string.password_error)
            }
            et_pwd.text.toString().length < 4 -> {
                clear_error()
                et_pwd_error.text = resources.getString(R.string.password_lenght_error)
            }
            et_Mpin_confirm.text.toString().isEmpty() -> {
                clear_error()
                et_Mpin_confirm_error.text = resources.getString(R.string.password_error)
            }
            et_Mpin_confirm.text.toString().length < 4 -> {
                clear_error()
                et_Mpin_confirm_error.text = resources.getString(R.string.password_lenght_error)
            }
            // Reached only when both fields have at least 4 characters, so a mismatch is the last
            // rule before the request.
            et_Mpin_confirm.text.toString() != et_pwd.text.toString() -> {
                clear_error()
                et_Mpin_confirm_error.text = resources.getString(R.string.confirm_password_password)
            }
            else -> {
                clear_error()
                // By this point the two fields are equal, so sending the confirm field's text
                // sends the chosen password.
                api_calling_for_change_pwd()
            }
        }
    }
    // Error Hide
    private fun clear_error() {
        et_pwd_error.text = null
        et_Mpin_confirm_error.text = null
    }
    private fun api_calling_for_change_pwd() {

        // Hidden again in both onResponse and onFailure, so the overlay clears on every outcome.
        loading_layout.visibility = View.VISIBLE

        val pref = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Is_student = pref.getString("Is_student", "1").toString()

        // A stored "1", which is also the default when nothing is stored, is sent as "4". Every
        // other value is passed through unchanged.
        if (Is_student == "1") Is_student = "4"

        ServiceCall.callResetPWD(
            this, Is_student, mobile_no, et_Mpin_confirm.text.toString()
        ).enqueue(object : Callback<BaseResponse> {

            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    // A null body or a null success field makes this comparison false, so the
                    // result falls into the error branch.
                    if (response.body()?.getSuccess()?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.getMessage(),
                            Snackbar.LENGTH_LONG
                        ).show()
                        move_next_page()
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.getMessage(),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        main_layout,
                        "" + response.body()?.getMessage(),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun move_next_page(){

        val intent = Intent(this, SignIn_Activity::class.java)
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from sign-in cannot
        // return to this reset screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()

    }
}
