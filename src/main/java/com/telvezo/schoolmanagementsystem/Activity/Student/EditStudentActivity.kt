/*
 * Lets a student edit their stored profile and send it to the server. onCreate fills the sign-up
 * layout from the "School App" shared preferences, hides parts that only sign-up needs and wires
 * the clicks; the birth-date field uses the three listener classes, which write back into
 * start_Date and the two date strings here. A photo picked from the gallery or taken with the
 * camera comes back through onActivityResult, is shown and its file becomes profile_File.
 * Submitting runs validation, then sends all fields, and on success the response is written back
 * to the preferences and the screen closes.
 */
package com.telvezo.schoolmanagementsystem.Activity.Student

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.EditStudentProfile.EditStudentProfileBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_sign_up.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditStudentActivity : AppCompatActivity() {
    /**
     * Read by DateOfBirthClickListener to seed the date dialog below API 26.
     */
    var mDay = 0
    var mMonth = 0
    var mYear = 0
    /**
     * Set by get_encoded_string to the picked image's file; it stays null, and is passed to
     * callEditStudent as null, when no new photo was chosen.
     */
    var profile_File: File? = null
    /**
     * RESULT_GALLERY_IMAGE is matched in onActivityResult; RESULT_CAMERA_IMAGE is handed to the
     * camera builder as its request code.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    /**
     * Only "0" is handled in get_encoded_string, where the picked image goes to the profile slot.
     */
    var selected_photo_no = "0"
    var ins_id = ""
    val EMAIL_ADDRESS_PATTERN: Pattern = Pattern.compile(
        "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"
    )
    /**
     * Starts at the current time; the date listeners set it to the picked day before formatting
     * from it.
     */
    var start_Date: Calendar? = Calendar.getInstance()
    /**
     * For 5 March 2004 this gives 05-03-2004 for the field, while server_dateFormatter gives
     * 2004-03-05.
     */
    var dateFormatter = SimpleDateFormat("dd-MM-yyyy")
    var server_dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Date value sent to the server: set_data first loads it from the stored dob text, and the
     * listeners replace it with the yyyy-MM-dd form once a date is picked.
     */
    var selected_server_start_date: String? = null
    var selected_start_date: String? = null

    /**
     * Built on each camera tap; onActivityResult reads its bitmap, so reading it before any camera
     * tap throws, as with any lateinit property.
     */
    lateinit var camera: Camera
    /**
     * Content Uri of the camera photo once it is saved to the media store.
     */
    var selectedUri: Uri? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        // Requests dark status-bar icons for a light status bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_sign_up)
        // init and set_data use layout views, so setContentView must run first; fields are filled
        // before click_fun attaches the handlers.
        init()
        set_data()
        click_fun()
    }


    private fun init() {
        Links.set_screenshot_data(this)
        tvTitle.text = ""+resources.getString(R.string.lbl_edit_profile)
    }

    private fun set_data() {
        // The sign-up layout is reused: password, login and agreement parts are hidden, the button
        // reads submit, and the mobile number is shown but cannot be edited.
        password_li.visibility = View.GONE
        confirm_password_li.visibility = View.GONE
        login_in_rel.visibility = View.GONE
        txt_agree.visibility = View.GONE
        btnsignup.text = resources.getString(R.string.submit)
        et_Mobile.isEnabled = false
        val preferences_data =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Keys match those store_data writes, so after a successful save these fields show the
        // server's values the next time the screen opens.
        et_Name.setText("" + preferences_data.getString("FullName", ""))
        et_Mobile.setText("" + preferences_data.getString("ContactNumber", ""))
        et_email.setText("" + preferences_data.getString("Email", ""))
        et_father_name.setText("" + preferences_data.getString("father_name", ""))
        et_mother_name.setText("" + preferences_data.getString("mother_name", ""))
        et_date_of_birth.setText("" + preferences_data.getString("dob", ""))
        et_pincode.setText("" + preferences_data.getString("pincode", ""))
        et_address.setText("" + preferences_data.getString("addres", ""))
        et_college_name.setText("" + preferences_data.getString("u_name", ""))
        et_stream_in_college.setText("" + preferences_data.getString("st_name", ""))
        et_school_name.setText("" + preferences_data.getString("s_name", ""))
        et_marks_in_xii.setText("" + preferences_data.getString("xii_marks", ""))
        et_marks_in_x.setText("" + preferences_data.getString("x_marks", ""))
        // Until a new date is picked, the server gets the dob text exactly as stored, not passed
        // through server_dateFormatter.
        selected_server_start_date = et_date_of_birth.getText().toString()

        // The stored photo URL is loaded into the avatar, with ic_engineer shown until it arrives.
        Glide.with(applicationContext).load("" + preferences_data.getString("Photo", ""))
            .placeholder(resources.getDrawable(R.drawable.ic_engineer)).into(ivProfileImage);

    }

    private fun click_fun() {
        ivBack.setOnClickListener { this@EditStudentActivity.finish() }
        btnsignup.setOnClickListener { validation() }
        // Tapping the avatar opens the selection card; each of its options hides it again.
        ivProfileImage.setOnClickListener {
            selection_cv.visibility = View.VISIBLE
        }

        galley_gallery_txt.setOnClickListener {
            selection_cv.visibility = View.GONE
            // The chosen image's Uri returns in onActivityResult under RESULT_GALLERY_IMAGE.
            val galleryIntent =
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(galleryIntent, RESULT_GALLERY_IMAGE)
        }

        camera_gallery_txt.setOnClickListener {
            // A new builder on each tap gives each photo a time-stamped name under the pics
            // directory.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true)// it will rotate the camera bitmap to the correct orientation from meta data
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("photo_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)// it will try to achieve this height as close as possible maintaining the aspect ratio;
                .build(this)
            // Failures from takePicture are only printed; the card is hidden either way.
            try {
                camera.takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            selection_cv.visibility = View.GONE
        }

        cancel_gallery_txt.setOnClickListener {
            selection_cv.visibility = View.GONE
        }

        et_date_of_birth.setOnClickListener(
            DateOfBirthClickListener(this)
        )
        cancel_txt.setOnClickListener {
            date_picker_rel.visibility = View.GONE
        }

        // OK and Cancel both only hide the inline picker, since DateChangedListener has already
        // applied the date when it changed.
        okay_txt.setOnClickListener {
            date_picker_rel.visibility = View.GONE
        }

    }

    private fun validation() {
        // Checks run in order and stop at the first failure, clearing all errors before setting
        // one, so at most one message shows; an empty name with a bad email shows only the name
        // error. The request is made only when every check passes.
        if (et_Name.getText().toString().length == 0) {
            clear_error()
            et_name_error.text = resources.getString(R.string.name_error)
        } else if (et_Mobile.getText().toString().length == 0) {
            clear_error()
            et_mobile_error.text = resources.getString(R.string.mobile_error)
        } else if (et_email.getText().toString().length == 0) {
            clear_error()
            et_email_error.text = resources.getString(R.string.mail_error)
        } else if (!checkEmail(et_email.getText().toString())) {
            clear_error()
            et_email_error.text = resources.getString(R.string.mail_error)
        } else {
            clear_error()
            api_calling_for_edit_student()
        }

    }

    private fun clear_error() {
        et_name_error.text = null
        et_email_error.text = null
        et_mobile_error.text = null
    }

    private fun api_calling_for_edit_student() {
        // The loading layout stays visible until one of the two callbacks hides it.
        loading_layout.visibility = View.VISIBLE
        val preferences_data =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Credentials come from the preferences, and store_data later replaces them with those in
        // the response.
        val Auth_ID = preferences_data.getString("Auth_ID", "")
        val Auth_Token = preferences_data.getString("Auth_Token", "")
        // Argument order must match callEditStudent's parameters: text fields go as typed, the
        // birth date as selected_server_start_date and the photo as profile_File, which may be
        // null.
        val callEditStudentData = ServiceCall.callEditStudent(
            this,
            Auth_ID,
            Auth_Token,
            "4",
            preferences_data.getString("Ins_id", ""),
            et_Name.text.toString(),
            et_email.text.toString(),
            et_Mobile.text.toString(),
            "",
            profile_File,
            et_father_name.text.toString(),
            et_mother_name.text.toString(),
            selected_server_start_date,
            et_address.text.toString(),
            et_pincode.text.toString(),
            et_college_name.text.toString(),
            et_stream_in_college.text.toString(),
            et_school_name.text.toString(),
            et_marks_in_xii.text.toString(),
            et_marks_in_x.text.toString()
        )

        // Retrofit's enqueue runs the request in the background and calls back on the main thread,
        // so both callbacks can change views.
        callEditStudentData.enqueue(object : Callback<EditStudentProfileBaseResponse> {
            override fun onResponse(
                call: Call<EditStudentProfileBaseResponse>,
                response: Response<EditStudentProfileBaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    // Only a body whose success is 1 counts as saved; any other value, or a
                    // missing body, shows the message and keeps the screen open.
                    if (response.body()?.success?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_signup_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                        store_data(response)
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_signup_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        main_signup_layout,
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // Network and parsing failures show the exception's message.
            override fun onFailure(call: Call<EditStudentProfileBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_signup_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })

    }

    private fun store_data(response: Response<EditStudentProfileBaseResponse>) {
        val preferences_data =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val ed_preferences_data = preferences_data.edit()
        // Writes the response's user data under the keys set_data reads, plus the login state, so
        // reopening this screen shows the saved profile.
        ed_preferences_data.putString("FullName", response.body()?.userData?.userFullName)
        ed_preferences_data.putString("ContactNumber", response.body()?.userData?.userContactNumber)
        ed_preferences_data.putString("Photo", response.body()?.userData?.userPhoto)
        ed_preferences_data.putString("Auth_ID", response.body()?.userData?.authId)
        ed_preferences_data.putString("Auth_Token", response.body()?.userData?.authToken)
        ed_preferences_data.putString("Ins_id", response.body()?.userData?.instituteId)
        ed_preferences_data.putString("Email", "" + response.body()?.userData?.userEmail)
        ed_preferences_data.putString("User_Type", "4")
        ed_preferences_data.putString("Is_Login", "True")
        ed_preferences_data.putString(
            "father_name",
            "" + response.body()?.userData?.getmUserFatherName()
        )
        ed_preferences_data.putString(
            "mother_name",
            "" + response.body()?.userData?.getmUserMotherName()
        )
        ed_preferences_data.putString(
            "dob",
            "" + response.body()?.userData?.getmUserBirthDate()
        )
        ed_preferences_data.putString(
            "pincode",
            "" + response.body()?.userData?.getmUserPincode()
        )
        ed_preferences_data.putString(
            "addres",
            "" + response.body()?.userData?.getmUserAddress()
        )
        ed_preferences_data.putString(
            "u_name",
            "" + response.body()?.userData?.getmUserCollege()
        )
        ed_preferences_data.putString(
            "st_name",
            "" + response.body()?.userData?.getmUserStream()
        )
        ed_preferences_data.putString(
            "s_name",
            "" + response.body()?.userData?.getmUserSchool()
        )
        ed_preferences_data.putString(
            "xii_marks",
            "" + response.body()?.userData?.getmUser10Marks()
        )
        ed_preferences_data.putString(
            "x_marks",
            "" + response.body()?.userData?.getmUser12Marks()
        )

        // commit writes synchronously before finish closes the screen, so the next reader of the
        // preferences sees the new values.
        ed_preferences_data.commit()
        finish()

    }

    private fun checkEmail(email: String): Boolean {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches()
    }

    /**
     * Used for camera photos, so they can be read back through a content Uri as gallery picks are.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        // insertImage saves the bitmap to the media store and returns its Uri as a string, which
        // is then parsed.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Gallery results read the image after a 500 ms delay; a null Uri shows a toast instead.
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            val imageUri = data!!.data
            val h = Handler()
            h.postDelayed(object : Runnable {
                override fun run() {
                    if (imageUri != null) {
                        get_encoded_string(imageUri)
                    } else {
                        Toast.makeText(
                            this@EditStudentActivity,
                            R.string.toast_cannot_retrieve_selected_image,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }, 500)

        }

        // Camera results take the bitmap from camera, save it to get a Uri, then follow the same
        // delayed path as gallery picks.
        if (requestCode == Camera.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            val photo = camera.cameraBitmap
            selectedUri = getImageUri(applicationContext, photo)
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else {
                    Toast.makeText(
                        this@EditStudentActivity,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, 500)
        }

    }

    private fun get_encoded_string(selected_uri: Uri) {
        try {
            // Decodes the full image so it can be shown in the avatar.
            val bitmap = MediaStore.Images.Media.getBitmap(
                contentResolver, selected_uri
            )
            if (selected_photo_no.equals("0")) {
                ivProfileImage.setImageBitmap(bitmap)
                // profile_File is the file that api_calling_for_edit_student sends; its path comes
                // from getRealPathFromURI.
                profile_File = File(getRealPathFromURI(selected_uri))
                Log.e("Photo_Type", " Profile")
            }
        } catch (e: IOException) {
            // An image that cannot be read leaves the avatar and profile_File as they were.
            e.printStackTrace()

        }

    }

    /**
     * With no cursor, an empty result or no DATA value the Uri's path is used as is; otherwise the
     * DATA column of the first row is read.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            // getColumnIndex returns -1 when the provider has no DATA column, and the idx check
            // sends that case to the fallback.
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            // The cursor is closed on both branches before the path is returned.
            cursor.close()
        }
        return result
    }

}
