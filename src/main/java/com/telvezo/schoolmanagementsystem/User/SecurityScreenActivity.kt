/*
 * Lets a signed-in user ask the server to approve the current device. The button label depends on
 * the stored "device_login" value: a missing value or "1" shows the request label, and anything
 * else shows the check label. A tap sends the device's ANDROID_ID with the stored auth fields.
 * When the server reports success, store_data() saves the returned popup code and a login flag in
 * the "School App" preferences. It then closes the screen after a short delay.
 */
package com.telvezo.schoolmanagementsystem.User

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.RequestSecurity.RequestSecurityBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_security_screen.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SecurityScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_security_screen)
        init()
        click_fun()
    }

    private fun init() {

        Links.set_screenshot_data(this)

        val pref = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        // "1" is also the default, so a first visit with nothing stored gets the request label
        // rather than the check label.
        if (pref.getString("device_login", "1") == "1") {
            this.btn_request_for_access.text =
                "" + this.resources.getString(R.string.lbl_request_for_access)
        } else {
            this.btn_request_for_access.text =
                "" + this.resources.getString(R.string.lbl_Check_request_for_access)
        }
    }

    private fun click_fun() {

        btn_request_for_access.setOnClickListener {
            api_calling_for_request_DevicePermission()
        }

    }

    private fun api_calling_for_request_DevicePermission(){

        loading_layout.visibility = View.VISIBLE

        // ANDROID_ID is read fresh on each tap and sent as the device identifier.
        var android_id = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        );

        // Each value defaults to an empty string, so the request is still sent when the user has
        // not signed in.
        val pref = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = pref.getString("Auth_ID", "")
        val Auth_Token = pref.getString("Auth_Token", "")
        val User_Type = pref.getString("User_Type", "")
        val Ins_id = pref.getString("Ins_id", "")

        ServiceCall.callRequestDevicePermission(this, Auth_ID, Auth_Token, User_Type, Ins_id, android_id).enqueue(object : Callback<RequestSecurityBaseResponse> {

            override fun onResponse(
                call: Call<RequestSecurityBaseResponse>,
                response: Response<RequestSecurityBaseResponse>
            ) {
                // Hidden before any branch runs, so success, server errors and failures all remove
                // the overlay.
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.getSuccess()?.toInt() == 1) {
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.getMessage(),
                            Snackbar.LENGTH_LONG
                        ).show()
                        // Preferences are changed only when the success code is 1. Error responses
                        // leave "device_login" as it was, so the button label stays the same.
                        store_data(response)

                    } else {
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.getMessage(),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        main_layout,
                        "" + response.body()?.getMessage(),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<RequestSecurityBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun store_data(response: Response<RequestSecurityBaseResponse>){

        val pref = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val editor = pref.edit()
        // This value decides the button label the next time init() runs. Putting a null here
        // removes the key, so the next read falls back to "1".
        editor.putString("device_login", response.body()?.getmPopup_code())

        // A code of "1" or "2" marks the user as not logged in. Any other code, including a
        // missing one, sets "True".
        if (response.body()?.getmPopup_code() == "1" || response.body()?.getmPopup_code() == "2") {
            editor.putString("Is_Login", "False")
        } else {
            editor.putString("Is_Login", "True")
        }

        // commit() writes synchronously, so both values are saved before the delayed finish is
        // scheduled.
        editor.commit()

        // The 1.5 s pause lets the success Snackbar be seen before the activity closes.
        withDelay(1500) {
            finish()
        }
    }

    /**
     * Handler() with no argument binds to the calling thread's Looper, which is the main thread
     * when called from the Retrofit callback. The block then runs after delay milliseconds, 1000
     * if none is given.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({ block() }, delay)
    }
}
