/*
 * Collects a new teacher's name, mobile number, password and optional profile photo, checks them,
 * and submits them through ServiceCall.callAddTeacher. A photo comes from either the gallery
 * picker or the Camera library. Both paths end in onActivityResult, which after a 500 ms delay
 * loads the image, shows it and keeps a File for upload in profile_File. The submit path reads
 * auth and institution values from two SharedPreferences files and shows loading_layout while the
 * request runs. It closes the screen only when the response reports success 1, and passes
 * profile_File as null when no photo was chosen.
 */
package com.telvezo.schoolmanagementsystem.Activity.Teacher

import android.app.Activity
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

import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.activity_add_teacher.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddTeacherActivity : AppCompatActivity() {

    /**
     * Assigned only when camera_gallery_txt is tapped; the camera branch of onActivityResult reads
     * it, so that branch relies on the tap having happened in this activity instance.
     */
    lateinit var camera: Camera
    /**
     * Written by get_encoded_string and sent with the add request; stays null when no photo was
     * picked.
     */
    var profile_File: File? = null
    var selectedUri: Uri? = null

    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2

    /**
     * Never reassigned in this file, so get_encoded_string always takes its profile branch.
     */
    var selected_photo_no: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val decorView = window.decorView

        // Assigning replaces all earlier system UI flags, leaving only the light status bar flag
        // (dark status bar icons).
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        setContentView(R.layout.activity_add_teacher)
        // Both run after setContentView because the synthetic view references need the inflated
        // layout.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
    }

    private fun click_fun() {

        ivBack.setOnClickListener {
            finish()
        }

        btn_submit.setOnClickListener {
            validation()
        }

        ivProfileImage.setOnClickListener {
            // Opens the photo source card; each of the three options below hides it again.
            selection_cv.visibility = View.VISIBLE
        }

        galley_gallery_txt.setOnClickListener {
            selection_cv.visibility = View.GONE
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            startActivityForResult(intent, RESULT_GALLERY_IMAGE)
        }

        camera_gallery_txt.setOnClickListener {

            // A new Camera is built on every tap, and the timestamped name gives each shot its own
            // file; JPEG at quality 75 and 1000 px high.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true)// it will rotate the camera bitmap
                // to the correct orientation from meta data
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("photo_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this@AddTeacherActivity)

            // A failure to launch the camera is only printed; the card is hidden either way.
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

    }

    /**
     * Fields are checked in a fixed order and only the first failure is shown. clear_error runs
     * first, so one message is visible at a time. Example: name "A" and mobile "98765" give the
     * mobile length error, because 5 != 10. The length check counts characters, not digits. A
     * password passes at 4 or more characters.
     */
    private fun validation() {
        if (et_Name.text.toString().length == 0) {
            clear_error()
            et_Name_error.text = resources.getString(R.string.name_error)
        } else if (et_Mobile.text.toString().length == 0) {
            clear_error()
            et_Mobile_error.text = resources.getString(R.string.mobile_error)
        } else if (et_Mobile.text.toString().length != 10) {
            clear_error()
            et_Mobile_error.text = resources.getString(R.string.mobile_lenght_error)
        } else if (et_password.text.toString().length == 0) {
            clear_error()
            et_password_error.text = resources.getString(R.string.password_error)
        } else if (et_password.text.toString().length < 4) {
            clear_error()
            et_password_error.text = resources.getString(R.string.password_lenght_error)
        } else {
            clear_error()
            api_calling_for_add_user()
        }
    }

    private fun clear_error() {
        et_Name_error.text = null
        et_Mobile_error.text = null
        et_password_error.text = null
    }

    private fun api_calling_for_add_user() {
        loading_layout.visibility = View.VISIBLE
        val pref1 = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Missing preference values default to an empty string and are still sent.
        val auth_id = pref1.getString("Auth_ID", "")
        val auth_token = pref1.getString("Auth_Token", "")
        val User_Type = pref1.getString("User_Type", "")

        val pref3 = getSharedPreferences("User Info", Context.MODE_PRIVATE)
        val Ins_id = pref3.getString("Ins_id", "")

        val call_login =
            ServiceCall.callAddTeacher(
                this@AddTeacherActivity,
                auth_id,
                auth_token,
                User_Type,
                Ins_id,
                et_Name.text.toString(),
                et_Mobile.text.toString(),
                et_password.text.toString(),
                profile_File
            )

        // enqueue runs the request asynchronously. Both callbacks hide loading_layout, so the
        // spinner clears on every outcome.
        call_login.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    // The success value must be non-null and convert with toInt to 1 before the
                    // screen closes. Any other value keeps the form open and shows the server
                    // message.
                    if (response.body()?.getSuccess() != null && response.body()?.getSuccess()!!.toInt() == 1) {
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.getMessage(), Snackbar.LENGTH_LONG
                        ).show()
                        // Closing right after show means the Snackbar belongs to a layout that is
                        // being torn down.
                        finish()
                    } else {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.getMessage(), Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.getMessage(), Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // Reached on transport or conversion errors; the throwable's message is shown as is.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + t.message, Snackbar.LENGTH_LONG
                ).show()
            }
        })

    }

    /**
     * Stores the bitmap in the shared MediaStore images collection under the title "Title" and
     * returns the Uri parsed from the string insertImage returns.
     */
    fun getImageUri(
        inContext: Context,
        inImage: Bitmap
    ): Uri {
        val bytes =
            ByteArrayOutputStream()
        inImage.compress(
            Bitmap.CompressFormat.JPEG,
            50,
            bytes
        )
        val path =
            MediaStore.Images.Media.insertImage(
                inContext.contentResolver,
                inImage,
                "Title",
                null
            )
        return Uri.parse(path)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // data!! assumes an OK gallery result always carries an Intent.
        if (requestCode == RESULT_GALLERY_IMAGE &&
            resultCode == Activity.RESULT_OK
        ) {
            // Let's read picked image data - its URI
            val pickedImage = data!!.data
            // Decoding waits 500 ms on the main thread's Handler. The null check shows a toast
            // when no Uri came back.
            Handler().postDelayed({
                if (pickedImage != null) {
                    get_encoded_string(pickedImage)
                } else {
                    Toast.makeText(
                        this@AddTeacherActivity,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, 500)
        }

        if (requestCode == Camera.REQUEST_TAKE_PHOTO &&
            resultCode == Activity.RESULT_OK
        ) {
            // The library already rotated this bitmap, because of resetToCorrectOrientation(true).
            val bitmap = camera.cameraBitmap
            selectedUri = getImageUri(applicationContext, bitmap)
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else {
                    Toast.makeText(
                        this@AddTeacherActivity,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, 500)
        }

    }

    /**
     * Decodes the full bitmap from the Uri, shows it in ivProfileImage, and resolves a file path
     * for upload. An IOException is only printed, which leaves the previous image and profile_File
     * in place.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        try {
            var bitmap =
                MediaStore.Images.Media.getBitmap(
                    contentResolver,
                    selected_uri
                )
            if (selected_photo_no == "0") {
                ivProfileImage.setImageBitmap(bitmap)
                profile_File = File(getRealPathFromURI(selected_uri))
                Log.e("Photo_Type", " Profile")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Looks up the DATA column for the Uri and falls back to the Uri's own path in four cases: no
     * cursor, no first row, no such column, or a null value. The cursor is closed after a single
     * read.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            cursor.close()
        }
        return result
    }

}
