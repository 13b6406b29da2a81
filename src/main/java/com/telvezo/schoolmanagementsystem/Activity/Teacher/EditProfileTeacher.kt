/*
 * Lets a teacher edit their profile. onCreate fills the form from the "School App" shared
 * preferences and then wires the click handlers. A photo picked from the gallery or taken with the
 * camera returns through onActivityResult and reaches get_encoded_string, which updates the
 * preview and sets profile_File. validation then sends the form fields and profile_File through
 * ServiceCall.callEditTeacher. On a success flag of 1, store_data writes the returned user data
 * back to the same preferences and closes the screen.
 */
package com.telvezo.schoolmanagementsystem.Activity.Teacher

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
import com.telvezo.schoolmanagementsystem.Network.model.EditTeacher.EditTeacherBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.activity_add_teacher.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileTeacher : AppCompatActivity() {
    /**
     * Request codes that onActivityResult compares against to tell a gallery result from a camera
     * result, so the two values must stay different.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    /**
     * Assigned only in the camera option's click handler; the camera branch of onActivityResult
     * reads its bitmap.
     */
    lateinit var camera: Camera
    /**
     * Stays null until get_encoded_string resolves a picked photo, and is passed to the edit call
     * as it stands, so a save without a new photo sends null.
     */
    var profile_File: File? = null
    /**
     * get_encoded_string updates the preview and profile_File only while this equals "0".
     */
    var selected_photo_no = "0"
    /**
     * Holds the MediaStore URI of the last camera photo; the gallery branch declares a local of
     * the same name that shadows it.
     */
    var selectedUri: Uri? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_add_teacher)
        // init and set_data must run before click_fun, so the title and the prefilled fields are
        // in place before any listener can fire.
        init()
        set_data()
        click_fun()
    }


    private fun init() {
        Links.set_screenshot_data(this)
        tvTitle.text = "" + resources.getString(R.string.lbl_edit_profile)

    }

    private fun set_data() {
        password_li.visibility = View.GONE
        // These keys are the same ones store_data writes, so reopening the screen after a
        // successful save shows the values the server returned.
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        et_Name.setText("" + sharedPreferences.getString("FullName", ""))
        et_Mobile.setText("" + sharedPreferences.getString("ContactNumber", ""))
        val user_photo = "" + sharedPreferences.getString("Photo", "")
        // The number cannot be edited here, so validation only ever checks the stored value.
        et_Mobile.isEnabled = false
        password_li.visibility = View.GONE
        // The placeholder drawable shows until the stored photo URL loads.
        Glide.with(applicationContext)
            .load("" + user_photo)
            .placeholder(resources.getDrawable(R.drawable.ic_engineer))
            .into(ivProfileImage)
        et_ifsc_code.setText(sharedPreferences.getString("Ifsc", "").toString())
        et_bank_name.setText(sharedPreferences.getString("Bank_Name", "").toString())
        et_bank_no.setText(sharedPreferences.getString("Bank_no", "").toString())
    }

    private fun click_fun() {
        ivBack.setOnClickListener {
            finish()
        }
        btn_submit.setOnClickListener {
            validation()
        }
        // The image opens the chooser card, and each of its three options hides the card again.
        ivProfileImage.setOnClickListener {
            selection_cv.visibility = View.VISIBLE
        }
        galley_gallery_txt.setOnClickListener {
            selection_cv.visibility = View.GONE
            val intent =
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, RESULT_GALLERY_IMAGE)
        }
        camera_gallery_txt.setOnClickListener {
            // The camera is rebuilt on each tap with RESULT_CAMERA_IMAGE as its request code, so
            // its result reaches the camera branch of onActivityResult, saved as a JPEG at
            // compression 75 and height 1000.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("ali_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this)
            // If takePicture throws, the exception is only logged and the chooser card is still
            // hidden.
            try {
                camera.takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            selection_cv.visibility = View.GONE
        }
        cancel_gallery_txt.setOnClickListener { selection_cv.visibility = View.GONE }
    }

    /**
     * Checks run in order and only the first failure is shown, because clear_error runs first in
     * every branch. For example, a mobile of "12345" is not empty, but its length of 5 is not 10,
     * so it gets the length error and no request is sent.
     */
    private fun validation() {
        if (et_Name.text.toString().isEmpty()) {
            clear_error()
            et_Name_error.error = resources.getString(R.string.name_error)
        } else if (et_Mobile.text.toString().isEmpty()) {
            clear_error()
            et_Mobile_error.error = resources.getString(R.string.mobile_error)
        } else if (et_Mobile.text.toString().length != 10) {
            clear_error()
            et_Mobile_error.error = resources.getString(R.string.mobile_lenght_error)
        } else {
            clear_error()
            api_calling_for_edit_teacher_profile()
        }
    }

    private fun api_calling_for_edit_teacher_profile() {
        // The loading overlay stays visible until onResponse or onFailure hides it.
        loading_layout.visibility = View.VISIBLE
        // The auth values come from the session saved in preferences, and store_data later
        // overwrites them with the values in the response.
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val auth_id = sharedPreferences.getString("Auth_ID", "")
        val auth_token = sharedPreferences.getString("Auth_Token", "")
        val user_type = sharedPreferences.getString("User_Type", "")
        val ins_id = sharedPreferences.getString("Ins_id", "")


        val call_back: Call<EditTeacherBaseResponse> = ServiceCall.callEditTeacher(
            this,
            auth_id,
            auth_token,
            user_type,
            ins_id,
            et_Name.text.toString(),
            et_Mobile.text.toString(),
            et_password.text.toString(),
            profile_File,
            et_bank_name.text.toString(),

            et_ifsc_code.text.toString(),
            et_bank_no.text.toString(),
        )


        // The call runs asynchronously, and Retrofit delivers both callbacks on Android's main
        // thread, so they can update views directly.
        call_back.enqueue(object : Callback<EditTeacherBaseResponse> {
            override fun onResponse(
                call: Call<EditTeacherBaseResponse>,
                response: Response<EditTeacherBaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {

                    // Only a success value that converts to 1 counts as a save. A null body or any
                    // other value falls to the else branch, which shows the message without
                    // storing anything.
                    if ((response.body()?.success?.toInt() == 1)) {

                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()

                        store_data(response)
                    } else {
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        main_layout,
                        "" + response.body()?.message, Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // On network or conversion failures, the exception's message is shown.
            override fun onFailure(call: Call<EditTeacherBaseResponse>, failure: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + failure.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Rewrites the session keys from the response body, and also sets User_Type to "3" and
     * Is_Login to "True" whatever the server sent.
     */
    private fun store_data(response: Response<EditTeacherBaseResponse>) {
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("FullName", response.body()?.userData?.userFullName)
        editor.putString("ContactNumber", response.body()?.userData?.userContactNumber)
        editor.putString("Photo", response.body()?.userData?.userPhoto)
        editor.putString("Auth_ID", response.body()?.userData?.authId)
        editor.putString("Auth_Token", response.body()?.userData?.authToken)
        editor.putString("Ins_id", response.body()?.userData?.instituteId)
        // These four values are prefixed with "", so a null field is stored as the text "null",
        // not passed as a null value.
        editor.putString("Email", "" + response.body()?.userData?.userEmail)
        editor.putString("Ifsc", "" + response.body()?.userData?.getmIfscCode())
        editor.putString("Bank_Name", "" + response.body()?.userData?.getmBankName())
        editor.putString("Bank_no", "" + response.body()?.userData?.getmAccountName())
        editor.putString("User_Type", "3")
        editor.putString("Is_Login", "True")
        // commit writes synchronously before finish, so the next screen that reads the preferences
        // sees the new values.
        editor.commit()
        finish()
    }

    private fun clear_error() {
        et_Name_error.error = null
        et_Mobile_error.error = null
        et_password_error.error = null
    }

    /**
     * Saves the bitmap into the MediaStore image collection and parses the returned location into
     * a Uri. This gives a camera photo a content URI, so it can take the same decode path as a
     * gallery pick.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(
            Bitmap.CompressFormat.JPEG, 50, bytes
        )
        val path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked image is decoded 500 ms later on the main thread through a Handler. A null URI
        // shows a toast instead.
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            val selectedUri: Uri? = data!!.data
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri)
                } else {
                    Toast.makeText(
                        this@EditProfileTeacher,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, 500)
        }
        // The camera was started with RESULT_CAMERA_IMAGE as its request code
        if (requestCode == RESULT_CAMERA_IMAGE && resultCode == RESULT_OK) {
            // The camera's bitmap is inserted into MediaStore and its URI is kept in the field,
            // then it follows the same delayed decode as a gallery pick.
            val takenImage: Bitmap = camera.cameraBitmap
            val tempUri = getImageUri(this.applicationContext, takenImage)
            selectedUri = tempUri
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else {
                    Toast.makeText(
                        this@EditProfileTeacher,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, 500)
        }
    }

    /**
     * Decodes the URI into a bitmap for the preview and builds profile_File from the path
     * getRealPathFromURI resolves. An IOException is only logged, so the preview and profile_File
     * keep their previous values.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        try {
            val bitmapForDisplay: Bitmap = MediaStore.Images.Media.getBitmap(
                contentResolver,
                selected_uri
            )
            if (selected_photo_no == "0") {
                ivProfileImage.setImageBitmap(bitmapForDisplay)
                profile_File = File(getRealPathFromURI(selected_uri))
                Log.e("Photo_Type", " Profile")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Resolves a content URI to a file path through the media "_data" column
    private fun getRealPathFromURI(contentURI: Uri): String {
        // A null projection returns every column, and a null cursor makes the method fall back to
        // the URI's own path.
        val cursor =
            contentResolver.query(contentURI, null, null, null, null)
        return if (cursor == null) {
            contentURI.path.toString()
        } else {
            val index =
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            // Falls back to the URI path when the cursor is empty, the "_data" column is missing
            // (index -1), or the stored value is null.
            val path = (if (cursor.moveToFirst() && index >= 0) cursor.getString(index) else null) ?: contentURI.path.toString()
            // The cursor is closed before the path is returned on every non-null branch.
            cursor.close()
            path
        }
    }
}
