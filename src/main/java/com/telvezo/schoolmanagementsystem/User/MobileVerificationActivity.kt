/*
 * Sends a typed mobile number for verification and, on success, passes the returned OTP and that
 * number to VerificationActivity in reset mode. The Verify button starts the asynchronous request.
 * Its callback hides the loading overlay and shows the server message. When success converts to 1,
 * it stores the OTP in otp and then opens the next screen. That order matters, because
 * move_next_page reads the field. Any other outcome leaves the user here to retry.
 */
package com.telvezo.schoolmanagementsystem.User

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.MobileVerification.MobileVerificationBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_mobile_verification.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MobileVerificationActivity : AppCompatActivity() {

    /**
     * This is written only by the success branch of the verification callback and read by
     * move_next_page.
     */
    var otp = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions

        //************************* Page Move code *************************//

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        //************************* setup layout *************************//
        setContentView(R.layout.activity_mobile_verification)

        //******************* click function **************************//
        init()
        click_fun()

    }

    private fun init() {
        Links.set_screenshot_data(this)

    }

    private fun click_fun() {

        llVerify.setOnClickListener {

            api_calling_for_mobile_verification()

        }
        ivBack.setOnClickListener {

            finish()

        }
    }

    private fun api_calling_for_mobile_verification() {
        loading_layout.visibility = View.VISIBLE

        // The number is sent exactly as typed, with no format or length check on the device.
        val call = ServiceCall.callMobileVerification(this, et_Mobile.text.toString())

        call.enqueue(object : Callback<MobileVerificationBaseResponse> {
            override fun onResponse(
                call: Call<MobileVerificationBaseResponse>,
                response: Response<MobileVerificationBaseResponse>
            ) {
                loading_layout.visibility = View.GONE

                if (response.isSuccessful) {
                    // As on the password screen, only a success value that converts to 1 moves the
                    // user forward.
                    if (response?.body()?.success != null && response.body()?.success?.toInt() == 1) {
                        // The non-null assertion holds because the condition above already found a
                        // non-null success, which requires a body.
                        otp = response.body()!!.otp.toString()

                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()

                        move_next_page()

                    } else {

                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()

                    }
                } else {

                    loading_layout.visibility = View.GONE

                    Snackbar.make(
                        main_layout,
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()

                }

            }

            // This runs when no HTTP response arrives; the throwable's own message is shown.
            override fun onFailure(call: Call<MobileVerificationBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE

                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()

            }
        })


    }

    private fun move_next_page() {
        val intent = Intent(this, VerificationActivity::class.java)
        // The extras tell VerificationActivity it is in reset mode and carry the expected OTP and
        // the number it was sent to.
        intent.putExtra("Reset_mpin", "yes")
        intent.putExtra("OTP","" + otp)
        intent.putExtra("Mobile_no", "" + et_Mobile.text.toString())
        startActivity(intent)
        // Finishing removes this screen from the back stack, so pressing Back on the verification
        // screen does not return here.
        finish()

    }
}
