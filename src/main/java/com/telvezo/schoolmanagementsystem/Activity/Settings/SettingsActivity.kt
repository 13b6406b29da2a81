/*
 * A settings screen that turns taps on a column of text rows into actions: most rows open another
 * screen, one shares a store link, and one opens this app's store page. onCreate sets the status
 * bar style and slide animation, inflates the layout, then runs init before click_fun, so every
 * view lookup happens after setContentView. Values stored in the "School App" preferences decide
 * two things: whether the bank detail row is shown and which edit-profile screen opens.
 * Links.set_screenshot_data is applied in init and again on every onResume.
 */
package com.telvezo.schoolmanagementsystem.Activity.Settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.telvezo.schoolmanagementsystem.Activity.Admin.AddBankDetailActivity
import com.telvezo.schoolmanagementsystem.Activity.Admin.EditSubAdminActivity
import com.telvezo.schoolmanagementsystem.Activity.Notification.NotificationActivity
import com.telvezo.schoolmanagementsystem.Activity.Student.EditStudentActivity
import com.telvezo.schoolmanagementsystem.Activity.Teacher.EditProfileTeacher
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.R
import com.telvezo.schoolmanagementsystem.User.ChangePwdActivity

class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = this.window.decorView
        // Assigning the flag replaces any other system UI flags; a light status bar draws its
        // icons dark for a light background.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Chooses the slide animation for this screen's entry; it runs before the layout is
        // inflated.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_settings)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        // The bank detail row is visible only when the stored "Is_student" string equals "2"; a
        // missing key falls back to "False" and hides it, as does "1".
        if (sharedPreferences.getString("Is_student", "False") == "2") {
            val notification_txt = findViewById<TextView>(R.id.txt_bank_detail)
            notification_txt.visibility = View.VISIBLE
        } else {
            val notification_txt = findViewById<TextView>(R.id.txt_bank_detail)
            notification_txt.visibility = View.GONE
        }

    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        val txt_notification = findViewById<TextView>(R.id.txt_notification)
        txt_notification.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@SettingsActivity, NotificationActivity::class.java)
                startActivity(intent)
            }
        })

        val txt_privacy_policy = findViewById<TextView>(R.id.txt_privacy_policy)
        txt_privacy_policy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@SettingsActivity, PrivancyPoliceActivity::class.java)
                startActivity(intent)
            }
        })
        val txt_about_us = findViewById<TextView>(R.id.txt_about_us)
        txt_about_us.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@SettingsActivity, AboutUsActivity::class.java)
                startActivity(intent)
            }
        })
        val txt_share = findViewById<TextView>(R.id.txt_share)
        txt_share.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                share_app()
            }
        })
        val txt_bank_detail = findViewById<TextView>(R.id.txt_bank_detail)
        txt_bank_detail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@SettingsActivity, AddBankDetailActivity::class.java)
                startActivity(intent)
            }
        })

        val txt_rate = findViewById<TextView>(R.id.txt_rate)
        txt_rate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                rate_app()
            }
        })
        val txt_change_mpin = findViewById<TextView>(R.id.txt_change_mpin)
        txt_change_mpin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@SettingsActivity, ChangePwdActivity::class.java)
                startActivity(intent)
            }
        })
        val txt_edit_profile = findViewById<TextView>(R.id.txt_edit_profile)
        txt_edit_profile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Preferences are read at tap time rather than in init, so the latest stored
                // User_Type decides the target screen.
                val sharedPreferences: SharedPreferences =
                    getSharedPreferences("School App", Context.MODE_PRIVATE)

                // "2" opens the sub-admin editor and "3" the teacher editor; every other value,
                // including an empty or missing User_Type, opens the student editor.
                if (sharedPreferences.getString("User_Type", "") == "2") {
                    val intent = Intent(this@SettingsActivity, EditSubAdminActivity::class.java)
                    startActivity(intent)
                } else if (sharedPreferences.getString("User_Type", "") == "3") {
                    val intent = Intent(this@SettingsActivity, EditProfileTeacher::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@SettingsActivity, EditStudentActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
    }


    /**
     * Any exception while building the intent or starting the chooser is only logged under the tag
     * "error", so a failed share gives the user no message.
     */
    private fun share_app() {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + resources.getString(R.string.app_name))
            // The store link uses a fixed package id string, while rate_app builds its link from
            // packageName at run time.
            val shareMessage =
                "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.telvezo.schoolmanagementsystem" + "\n\n"

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // createChooser shows the app picker on every share, titled "choose one", instead of
            // reusing a default share target.
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
            Log.e("error", "" + e.toString())
        }
    }

    private fun rate_app() {
        // The market scheme is opened by an installed store app; if no app handles it, the catch
        // below falls back to the web page.
        var uri: Uri = Uri.parse("market://details?id=" + packageName)
        var goMarket: Intent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY drops the store screen from the back stack once the user leaves it.
        // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a separate task in recents, away
        // from this app's task.
        goMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The screenshot setting is applied again on each resume, not only on first creation.
        Links.set_screenshot_data(this)
    }
}
