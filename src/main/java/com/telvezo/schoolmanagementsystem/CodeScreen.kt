/*
 * Lets the user enter an institute code, checks it against the institute list fetched from the
 * server, and then opens a home screen or the role-selection screen. onCreate starts the list
 * request and wires the submit button. The request's callback replaces the shared
 * Links.Institute_list, and validation later scans that list. A submit made before the request
 * succeeds is checked against whatever the shared list already held. On a match, the entered code
 * and the matching list index are saved to the "User Info" preferences before the next screen
 * opens.
 */
package com.telvezo.schoolmanagementsystem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Activity.Admin.HomeActivity
import com.telvezo.schoolmanagementsystem.Activity.ChoseUserRoleActivity
import com.telvezo.schoolmanagementsystem.Activity.HomeStudentActivity
import com.telvezo.schoolmanagementsystem.Activity.HomeTeacherActivity
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.InstituteCode.GetInstituteListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import kotlinx.android.synthetic.main.activity_code_screen.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CodeScreen : AppCompatActivity() {

    /**
     * Set to true once any list entry matches the entered code; validation reads it to choose
     * between moving on and showing an error.
     */
    var is_valide_code = false
    /**
     * Index of the matching entry in Links.Institute_list, kept as a string because it is stored
     * as a preference value; when several entries share a code, the last match wins.
     */
    var selected_pos_ins = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_code_screen)

        // The request runs asynchronously, so the button can be pressed while the list is still
        // loading.
        api_calling_for_InstituteList()
        click_fun()

    }

    private fun click_fun() {

        btn_submit_vehical_detail_rel.setOnClickListener {
            validation()
        }
    }

    private fun validation() {
        // An empty field only sets the error on the text layout and skips the lookup.
        if (et_your_code.text.toString().length == 0) {
            tl_your_code.error = resources.getString(R.string.code_error)

        } else {
            tl_your_code.error = null

            // Codes are compared with exact, case-sensitive string equality, so entering "ab" does
            // not match an entry whose code is "AB".
            for (pos in Links.Institute_list.indices) {
                if (Links.Institute_list.get(pos).instituteCode.equals(et_your_code.text.toString())) {
                    is_valide_code = true
                    selected_pos_ins = pos.toString()
                }
            }


            if (is_valide_code) {
                move_next_page()
            } else {
                tl_your_code.error = resources.getString(R.string.code_invalid_error)
            }


        }
    }


    private fun api_calling_for_InstituteList() {

        // Shown here and hidden again in every callback branch, including onFailure.
        loading_layout.visibility = View.VISIBLE


        val call1 = ServiceCall.callInstituteList()

        call1.enqueue(object : Callback<GetInstituteListBaseResponse> {
            override fun onResponse(call: Call<GetInstituteListBaseResponse>, response: Response<GetInstituteListBaseResponse>) {

                loading_layout.visibility = View.GONE

                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {

                        loading_layout.visibility = View.GONE

                        Snackbar.make(main_layout, "" + response.body()?.message ?: "", Snackbar.LENGTH_LONG).show()

                        // Clearing empties the old list object for anything else that still holds
                        // it, and then the shared reference is pointed at the list from the
                        // response.
                        Links.Institute_list.clear()
                        // The !! holds here because success only equals 1 when the body is
                        // non-null; a null body gives null, which fails the check above.
                        Links.Institute_list = response.body()!!.instituteListData

                    } else {
                        loading_layout.visibility = View.GONE

                        Snackbar.make(main_layout, "" + response.body()?.message ?: "", Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE

                    Snackbar.make(main_layout, "" + response.body()?.message ?: "", Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<GetInstituteListBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })


    }


    private fun move_next_page() {
        // The code goes under "Ins_id" and the index under "Ins_pos"; commit writes them
        // synchronously before the next screen can read them.
        val pref = getSharedPreferences("User Info", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString("Ins_id", et_your_code.text.toString())
        editor.putString("Ins_pos", selected_pos_ins)
        editor.commit()    // commit changes


        val pref1 = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // When logged in, a type of "1" (also the default when unset) opens HomeStudentActivity,
        // "2" opens HomeActivity, and any other value opens HomeTeacherActivity; finish drops this
        // screen from the back stack in each case.
        val type_id = pref1.getString("Is_student", "1")
        val is_login = pref1.getString("Is_Login", "False")
        if (is_login == "True") {

            if (type_id == "1") {
                startActivity(Intent(this@CodeScreen, HomeStudentActivity::class.java))
                finish()
            } else if (type_id == "2") {
                startActivity(Intent(this@CodeScreen, HomeActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this@CodeScreen, HomeTeacherActivity::class.java))
                finish()
            }
        } else {
            startActivity(Intent(this@CodeScreen, ChoseUserRoleActivity::class.java))
            finish()

        }


    }
}
