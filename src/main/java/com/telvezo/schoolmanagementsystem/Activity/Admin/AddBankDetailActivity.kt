/*
 * Lets a logged-in user enter bank details (IFSC code, bank name and account number) and submit
 * them with the saved profile fields to the sub-admin edit service. onCreate runs init, which
 * prefills and locks the bank fields from the "School App" preferences, and then click_fun, which
 * wires the back and submit buttons. Submitting shows a loading overlay, sends the request, and on
 * a success code of 1 hands the response and the current field texts to store_data. store_data
 * rewrites the session keys in the same preferences file and closes the screen.
 */
package com.telvezo.schoolmanagementsystem.Activity.Admin

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.EditSubadmin.EditSubadminBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import java.io.File

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddBankDetailActivity : AppCompatActivity() {

    var profile_File : File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_add_bank_detail)

        init()

        click_fun()

    }

    private fun init() {
        Links.set_screenshot_data(this@AddBankDetailActivity)

        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)

        // Prefills each field from the keys that store_data writes after a successful submit,
        // defaulting to an empty string when the key is missing.
        findViewById<EditText>(R.id.et_ifsc_code).setText("" + sharedPreferences.getString("Ifsc",""))
        findViewById<EditText>(R.id.et_bank_name).setText("" + sharedPreferences.getString("Bank_Name",""))
        findViewById<EditText>(R.id.et_bank_no).setText("" + sharedPreferences.getString("Bank_no",""))

        // A field that already has a saved value is disabled, so stored bank details can only be
        // entered once here. For example, if only "Ifsc" was saved, the IFSC field is locked while
        // bank name and account number stay editable.
        if (!findViewById<EditText>(R.id.et_ifsc_code).text.toString().isEmpty()){
            findViewById<EditText>(R.id.et_ifsc_code).isEnabled = false
        }

        if (!findViewById<EditText>(R.id.et_bank_name).text.toString().isEmpty()){
            findViewById<EditText>(R.id.et_bank_name).isEnabled = false
        }

        if (!findViewById<EditText>(R.id.et_bank_no).text.toString().isEmpty()){
            findViewById<EditText>(R.id.et_bank_no).isEnabled = false
        }

    }

    private fun click_fun() {

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btn_submit).setOnClickListener {

            api_calling_for_edit_subadmin_profile()

        }
    }

    private fun api_calling_for_edit_subadmin_profile() {
        // The overlay stays visible until the callback hides it in either onResponse or onFailure.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)

        // Session values saved at login are read with an empty-string default and sent with the
        // request. store_data later replaces the auth and institute values with the ones the
        // server returns.
        val auth_id = sharedPreferences.getString("Auth_ID", "")
        val auth_token = sharedPreferences.getString("Auth_Token", "")
        val user_type = sharedPreferences.getString("User_Type", "")
        val Ins_id = sharedPreferences.getString("Ins_id", "")
        val userFullName = sharedPreferences.getString("FullName", "")
        val userContactNumber = sharedPreferences.getString("ContactNumber", "")

        val bank_name = findViewById<EditText>(R.id.et_bank_name).text.toString()
        val ifsc_code = findViewById<EditText>(R.id.et_ifsc_code).text.toString()
        val et_bank_no = findViewById<EditText>(R.id.et_bank_no).text.toString()

        // The empty string fills the argument slot after the contact number. The bank values
        // follow in the order bank name, IFSC code, account number.
        ServiceCall.callEditSubAdmin(
            this@AddBankDetailActivity,
            auth_id,
            auth_token,
            user_type,
            Ins_id,
            userFullName,
            userContactNumber,
            "",
            bank_name,
            ifsc_code,
            	et_bank_no,
        profile_File,

        ).enqueue(object : Callback<EditSubadminBaseResponse?>{
            override fun onResponse(
                call: Call<EditSubadminBaseResponse?>,
                response: Response<EditSubadminBaseResponse?>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                // Saving happens only when the HTTP call succeeds and the body's success field
                // converts to 1. Every other outcome shows the server message and leaves the
                // screen open.
                if (response.isSuccessful){
                    if (response.body()?.success?.toInt() == 1){

                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),"" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        // The field texts are read again at response time instead of reusing the
                        // values captured before the call. Only this argument order matches
                        // store_data's parameters (IFSC, bank name, account number).
                        store_data(response,
                            findViewById<EditText>(R.id.et_ifsc_code).text.toString(),
                            findViewById<EditText>(R.id.et_bank_name).text.toString(),
                            findViewById<EditText>(R.id.et_bank_no).text.toString())
                    }
                    else{
                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),"" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                }
                else{
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),"" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }


            }

            // A network or conversion failure only hides the overlay and shows the throwable's
            // message. Nothing is stored.
            override fun onFailure(call: Call<EditSubadminBaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),"" + t.message, Snackbar.LENGTH_LONG).show()
            }

        })

    }

    /**
     * Overwrites the session keys with userData from the response and the bank values from the
     * arguments. It also forces User_Type to "2" and Is_Login to "True". commit writes
     * synchronously, so the values are on disk before finish closes the screen.
     */
    private fun store_data(response: Response<EditSubadminBaseResponse?>, ifsc_code: String = "", bank_name: String = "", et_bank_no: String = "") {
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)

        val editor = sharedPreferences.edit()
        editor.putString("FullName",response.body()?.userData?.userFullName)
        editor.putString("ContactNumber",response.body()?.userData?.userContactNumber)
        editor.putString("Photo",response.body()?.userData?.userPhoto)
        editor.putString("Auth_ID",response.body()?.userData?.authId)
        editor.putString("Auth_Token",response.body()?.userData?.authToken)
        editor.putString("Ins_id",response.body()?.userData?.instituteId)
        editor.putString("Ifsc",ifsc_code)
        editor.putString("Bank_Name",bank_name)
        editor.putString("Bank_no",et_bank_no)
        editor.putString("Email",""+response.body()?.userData?.userEmail)
        editor.putString("User_Type","2")
        editor.putString("Is_Login","True")
        editor.commit()

        finish()
    }

}
