/*
 * Lets a user set a new password. Two fields are checked on the device, and only when both pass is
 * a change request sent, carrying identifiers read from the "School App" shared preferences.
 * Clicking Continue runs validation, which clears old error texts and then shows at most one new
 * message. The request runs asynchronously. Its callback hides the loading overlay, shows the
 * server message in a Snackbar, and closes the screen only when the reply's success value converts
 * to 1.
 */
package com.telvezo.schoolmanagementsystem.User

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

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

class ChangePwdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //************************* Dark status bar icons *************************//

        val decorView = window.decorView
        // Assigning the flag, instead of OR-ing it in, replaces every other system UI flag and
        // leaves only light-status-bar mode, which draws dark icons.
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions

        //************************* Page Move code *************************//

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        //************************* setup layout *************************//
        setContentView(R.layout.activity_reset_pwd)

        // Both helpers look up views by id, so they must run after setContentView has inflated the
        // layout.
        init()
        click_fun()


    }

    private   fun  init(){
        Links.set_screenshot_data(this)
        findViewById<TextView>(R.id.tvTitle).text=resources.getString(R.string.lbl_change_pwd)
    }

    private  fun click_fun (){
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.btnContinue).setOnClickListener {

            validation()



        }
    }

    /**
     * Rules run top to bottom and stop at the first failure. For example, "abc" fails the length
     * rule on the first field (3 < 4), while "abcd" against "abce" passes both length checks and
     * fails only the match check.
     */
    private fun validation() {
        if (et_pwd.text.toString().length == 0) {
            clear_error()
            et_pwd_error.text=resources.getString(R.string.password_error)

        } else if (et_pwd.text.toString().length < 4) {
            clear_error()
            et_pwd_error.text=resources.getString(R.string.password_lenght_error)

        } else if (et_Mpin_confirm.text.toString().length == 0) {
            clear_error()
            et_Mpin_confirm_error.text=resources.getString(R.string.password_error)
        } else if (et_Mpin_confirm.text.toString().length < 4) {
            clear_error()
            et_Mpin_confirm_error.text=resources.getString(R.string.password_lenght_error)
        }else if (et_Mpin_confirm.text.toString() != et_pwd.text.toString()) {
            clear_error()
            et_Mpin_confirm_error.text=resources.getString(R.string.confirm_password_password)

        }  else {

            clear_error()
            api_calling_for_change_pwd()


        }
    }



    /**
     * Both labels are emptied so that an error from an earlier attempt does not stay next to a
     * field that now passes.
     */
    private fun clear_error(){
        et_pwd_error.text=null
        et_Mpin_confirm_error.text=null

    }


    private fun api_calling_for_change_pwd (){
        // The overlay stays visible until one of the callbacks hides it.
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val ContactNumber = sharedPreferences.getString("ContactNumber", "")
        val User_Type = sharedPreferences.getString("User_Type","")
        val Auth_ID=sharedPreferences.getString("Auth_ID","")
        val Auth_Token=sharedPreferences.getString("Auth_Token","")
        val Ins_id=sharedPreferences.getString("Ins_id","")

        // Only the confirmation text is sent; validation has already required it to equal the
        // first field, so both hold the same password here.
        val call =  ServiceCall.callChangePWD(this,Auth_ID,Auth_Token,User_Type,Ins_id,ContactNumber,et_Mpin_confirm.text.toString())

        call.enqueue(object : Callback<BaseResponse> {

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                loading_layout.visibility = View.GONE

                if (response.isSuccessful) {
                    // The change counts only if success is present and converts to 1; any other
                    // value keeps the user on this screen with the server's message.
                    if (response?.body()?.success != null && response.body()?.success?.toInt() == 1) {

                        loading_layout.visibility = View.GONE
                        Snackbar.make(main_layout, ""+response.body()?.message, Snackbar.LENGTH_LONG).show()

                            finish()



                    } else {

                        loading_layout.visibility = View.GONE
                        Snackbar.make(main_layout, ""+response.body()?.message, Snackbar.LENGTH_LONG).show()

                    }
                } else {

                    loading_layout.visibility = View.GONE

                    Snackbar.make(main_layout, ""+response.body()?.message, Snackbar.LENGTH_LONG).show()

                }

            }

            // This runs when no HTTP response arrives, so the throwable's message is shown instead
            // of a server message.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE

                Snackbar.make(main_layout, ""+t.message, Snackbar.LENGTH_LONG).show()

            }
        })

    }


}
