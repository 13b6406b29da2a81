/*
 * Checks a typed one-time code against the "OTP" extra and, on a match, forwards the mobile number
 * to either sign-up or password reset. The three extras are read once at start. A tap on llVerify
 * runs the comparison, which either shows a snackbar or moves on. Sign-up is chosen only when
 * "Reset_mpin" is exactly "no"; any other value, including "null" from a missing extra, opens
 * ResetPwdActivity.
 */
package com.telvezo.schoolmanagementsystem.User

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.R

class VerificationActivity : AppCompatActivity() {
    var opt : String = ""
    var mobile_no : String = ""
    var reset_mpin : String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_verification)

        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this@VerificationActivity)
        // A missing extra becomes the text "null", so an absent OTP can be matched by typing
        // "null".
        opt = intent.getStringExtra("OTP").toString()
        mobile_no = intent.getStringExtra("Mobile_no").toString()
        reset_mpin = intent.getStringExtra("Reset_mpin").toString()
    }

    private fun validation() {
        // Exact string equality with no trimming: "1234 " does not match "1234".
        if(findViewById<EditText>(R.id.edDigit_otp).text.toString() == opt ){
            move_next_page()
        }
        else{
            Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),"Please enter validate OTP",Snackbar.LENGTH_LONG).show()
        }
    }

    private fun move_next_page(){
            if(reset_mpin == "no"){
                val intent = Intent(this@VerificationActivity, SignUp_Activity::class.java)
                // SignUp_Activity reads this same "Mobile_no" key to prefill its field.
                intent.putExtra("Mobile_no", "" + mobile_no)
                startActivity(intent)
                // Finishing here means that pressing back on the next screen does not return to
                // code entry.
                finish()
            }
            else{
                val intent = Intent(this@VerificationActivity, ResetPwdActivity::class.java)
                intent.putExtra("Mobile_no", "" + mobile_no)
                startActivity(intent)
                finish()
            }
    }


    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.llVerify).setOnClickListener {
            validation()
        }
    }
}
