/*
 * Splash screen that turns on Crashlytics collection, waits two seconds, restores the saved
 * screenshot setting and then routes by the saved login state. A logged-in user goes straight to
 * the home screen for the saved "User_Type". Otherwise fixed institute values are written to "User
 * Info" and the sign-in screen opens.
 */
package com.telvezo.schoolmanagementsystem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvezo.schoolmanagementsystem.Activity.Admin.HomeActivity
import com.telvezo.schoolmanagementsystem.Activity.HomeStudentActivity
import com.telvezo.schoolmanagementsystem.Activity.HomeTeacherActivity
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.User.SignIn_Activity

class SplaceScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_splace_screen)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // The user id is a literal string, so it is the same on every install.
        FirebaseCrashlytics.getInstance().setUserId("CRASHLYTICS_USER_ID")

        // Set to false for the length of the delay; move_next_page replaces it with the saved
        // preference.
        Links.screeshot_permission=false
        // Handler() is bound to the current looper, which is the main thread here, so
        // move_next_page runs on the UI thread after 2000 ms.
        Handler().postDelayed(Runnable {
            move_next_page()
        }, 2000)
    }

    private fun move_next_page() {

        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val type_id = pref.getString("User_Type", "1")
        val is_login = pref.getString("Is_Login", "False")
        // Defaults to "true" when nothing is saved; toBoolean gives true only for "true" in any
        // letter case, so any other stored text sets Links.screeshot_permission to false.
        val screeshot_permission = pref.getString("screeshot_permission", "true")!!


        Links.screeshot_permission = screeshot_permission.toBoolean()


        if (is_login == "True") {

            // Here "4" opens HomeStudentActivity, "2" opens HomeActivity, and every other value
            // opens HomeTeacherActivity, including the default "1".
            if (type_id == "4") {
                startActivity(Intent(this@SplaceScreen, HomeStudentActivity::class.java))
                finish()
            } else if (type_id == "2") {
                startActivity(Intent(this@SplaceScreen, HomeActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this@SplaceScreen, HomeTeacherActivity::class.java))
                finish()

            }
        } else {
            // Writes Ins_id and an empty Ins_pos synchronously before the sign-in screen opens.
            val pref = getSharedPreferences("User Info", Context.MODE_PRIVATE)
            val editor = pref.edit()
            editor.putString("Ins_id", "98")
            editor.putString("Ins_pos","")
            editor.commit()    // commit changes
                startActivity(Intent(this@SplaceScreen, SignIn_Activity::class.java))
                finish()


            }
        }
    }
