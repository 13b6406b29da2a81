/*
 * Chooses where the app starts from values in the "School App" preferences. If Is_Login is already
 * "True", init jumps straight to a home screen picked from the stored Is_student code. Otherwise
 * the user taps a role button, which saves the code ("1" student, "3" teacher, "2" admin) and
 * opens the sign-in screen. move_next_page reads that same code later to route a logged-in user.
 */
package com.telvezo.schoolmanagementsystem.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.telvezo.schoolmanagementsystem.Activity.Admin.HomeActivity
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.R
import com.telvezo.schoolmanagementsystem.User.SignIn_Activity

class ChoseUserRoleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_choose_your_role)

        init()

        click_fun()

    }

    private fun init() {
        Links.set_screenshot_data(this@ChoseUserRoleActivity)

        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        // The "False" default means a missing key never triggers the jump. Only the exact string
        // "True" does.
        val loginData = sharedPreferences.getString("Is_Login", "False")
        if (loginData.equals("True")) {
            // move_next_page finishes this activity, but onCreate still goes on to call click_fun
            // afterwards.
            move_next_page()
        }


    }

    private fun click_fun() {
        findViewById<Button>(R.id.btn_student).setOnClickListener {

            // The code is committed synchronously before the sign-in screen starts, so that screen
            // and later launches can read it.
            val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("Is_student", "1")
            // for student

            editor.commit()

            // to move next page
            val intent = Intent(this@ChoseUserRoleActivity, SignIn_Activity::class.java)
            startActivity(intent)
            finish()


        }
        findViewById<Button>(R.id.btn_teacher).setOnClickListener {

            val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("Is_student", "3")
            // for teacher

            editor.commit()

            // to move next page
            val intent = Intent(this@ChoseUserRoleActivity, SignIn_Activity::class.java)
            startActivity(intent)
            finish()


        }
        findViewById<Button>(R.id.btn_admin).setOnClickListener {

            val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("Is_student", "2")
            // for admin

            editor.commit()

            // to move next page
            val intent = Intent(this@ChoseUserRoleActivity, SignIn_Activity::class.java)
            startActivity(intent)
            finish()


        }
    }

    private fun move_next_page() {
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        // A missing code defaults to "1", which routes to the student home. Any value other than
        // "1" or "2", such as "3", falls through to the teacher home.
        val Is_student = sharedPreferences.getString("Is_student", "1")
        if (Is_student.equals("1")) {
            val intent = Intent(this@ChoseUserRoleActivity, HomeStudentActivity::class.java)
            startActivity(intent)
            finish()
        } else if (Is_student.equals("2")) {
            //for admin
            val intent = Intent(this@ChoseUserRoleActivity, HomeActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this@ChoseUserRoleActivity, HomeTeacherActivity::class.java)
            startActivity(intent)
            finish()
        }

    }

}
