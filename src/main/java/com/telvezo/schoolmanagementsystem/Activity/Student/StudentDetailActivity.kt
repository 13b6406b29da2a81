/*
 * Shows one student's details read-only, using the sign-up layout with its password, agreement,
 * sign-up and login controls hidden. The caller passes a "position" extra as a String, and init
 * parses it as an index into the shared Links.student_list. set_data then copies that entry's
 * photo and text fields into the layout. Because set_data uses the index, init must run before it.
 */
package com.telvezo.schoolmanagementsystem.Activity.Student

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.R
import de.hdodenhof.circleimageview.CircleImageView

class StudentDetailActivity : AppCompatActivity() {
    /**
     * This index into Links.student_list stays 0 until init reads it from the intent.
     */
    var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val decor = window.decorView
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_sign_up)
        init()
        // This must follow init, because the position used to pick the student is read there.
        set_data()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)

        findViewById<TextView>(R.id.tvTitle).setText("" + resources.getString(R.string.lbl_student_detail))


        // A missing extra becomes the text "null", and toInt then throws NumberFormatException.
        // The parsed number must also be a valid index into Links.student_list, or the reads in
        // set_data throw.
        position = intent.getStringExtra("position").toString().toInt()

        // The sign-up layout is reused read-only, so hide its sign-up controls
        findViewById<LinearLayout>(R.id.password_li).visibility = View.GONE
        findViewById<LinearLayout>(R.id.confirm_password_li).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.agree_rel).visibility = View.GONE
        findViewById<Button>(R.id.btnsignup).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.login_in_rel).visibility = View.GONE
    }

    private fun set_data() {

        // Glide loads the photo URL into the round image view and shows ic_engineer while the
        // request is pending.
        Glide.with(applicationContext).load("" +  Links.student_list[position].studentProfilePhoto).placeholder(
                resources.getDrawable(
                    R.drawable.ic_engineer
                )
            ).into(findViewById<CircleImageView>(R.id.ivProfileImage))

        // Prefixing with "" turns a null field into the visible text "null" instead of an empty
        // field.
        findViewById<EditText>(R.id.et_Mobile).setText("" +  Links.student_list[position].studentContactNumber)
        findViewById<EditText>(R.id.et_Name).setText("" +  Links.student_list[position].studentName)
        findViewById<EditText>(R.id.et_email).setText("" +  Links.student_list[position].mstudentEmail)
        findViewById<EditText>(R.id.et_father_name).setText("" +  Links.student_list[position].getmStudentFatherName())
        findViewById<EditText>(R.id.et_mother_name).setText("" +  Links.student_list[position].getmStudentMotherName())
        findViewById<EditText>(R.id.et_date_of_birth).setText("" +  Links.student_list[position].getmStudentBirthDate())
        findViewById<EditText>(R.id.et_address).setText("" +  Links.student_list[position].getmStudentAddress())
        findViewById<EditText>(R.id.et_pincode).setText("" +  Links.student_list[position].getmStudentPincode())


        findViewById<EditText>(R.id.et_college_name).setText("" +  Links.student_list[position].getmStudentCollege())
        findViewById<EditText>(R.id.et_stream_in_college).setText("" +  Links.student_list[position].getmStudentStream())
        findViewById<EditText>(R.id.et_school_name).setText("" +  Links.student_list[position].getmStudentSchool())
        findViewById<EditText>(R.id.et_marks_in_xii).setText("" +  Links.student_list[position].getmStudent10Marks())
        findViewById<EditText>(R.id.et_marks_in_x).setText("" +  Links.student_list[position].getmStudent12Marks())

    }

    /**
     * The back arrow only closes this screen; nothing is returned to the caller.
     */
    private fun click_fun() {
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener { view: View? -> finish() }
    }
}
