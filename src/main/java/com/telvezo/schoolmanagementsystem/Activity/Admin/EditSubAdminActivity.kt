/*
 * Runs a two-tab screen for editing the signed-in user's account. The Profile tab edits the name,
 * password and photo. The Security tab toggles screenshot and single-device flags. Fields start
 * from the "School App" shared preferences. A picked gallery or camera image comes back through
 * onActivityResult, is turned into a file and is sent with the profile fields through ServiceCall.
 * The submit button chooses its request by which panel is visible. After a successful reply, each
 * path writes values back into the same preferences and closes the screen.
 */
package com.telvezo.schoolmanagementsystem.Activity.Admin

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import com.google.android.material.tabs.TabLayout
import com.mindorks.paracamera.Camera
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.EditSubadmin.EditSubadminBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_edit_sub_admin.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditSubAdminActivity : AppCompatActivity() {

    /**
     * Request code for the gallery picker, matched again in onActivityResult to spot the gallery
     * result.
     */
    var RESULT_GALLERY_IMAGE: Int = 1
    /**
     * Passed to the camera builder as its take-photo request code.
     */
    var RESULT_CAMERA_IMAGE: Int = 2
    /**
     * get_encoded_string applies a picked image only while this is "0", and no shown code changes
     * it, so every picked image goes to the profile photo.
     */
    var selected_photo_no: String = "0"
    var selectedUri: Uri? = null
    lateinit var camera: Camera
    /**
     * Stays null until an image is resolved; it is passed as it stands to callEditSubAdmin, so a
     * profile save without a new photo sends null.
     */
    var profile_File: File? = null
    var profile_tab_layout: TabLayout? = null

    /**
     * Set from the screenshot switch just before the security request is built; holds 1 for
     * checked and 0 otherwise.
     */
    var screenshot_mode: Int = 0
    /**
     * Set from the single-device switch before the security request; after a successful reply it
     * is saved to preferences as "0" or "1".
     */
    var single_device_check: Int = 0

    /**
     * init must run before click_fun, because init assigns profile_tab_layout, which click_fun
     * dereferences with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigning the flag replaces any system UI flags already set on the decor view.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_edit_sub_admin)
        init()

        click_fun()
        setupViewPager()

    }

    /**
     * Fills the form and switches from stored preferences. Only the exact string "true" checks the
     * screenshot switch. Only the exact string "0" unchecks the single-device switch, so a missing
     * key, read as "", leaves it checked.
     */
    private fun init() {
        Links.set_screenshot_data(this)
        val pref: SharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        et_Name.setText(pref.getString("FullName", "").toString())
        et_Mobile.setText(pref.getString("ContactNumber", "").toString())
        val screeshot_permission = pref.getString("screeshot_permission", "").toString()
        val single_device_check = pref.getString("singleDeviceCheck", "").toString()

        var profile_image = pref.getString("Photo", "").toString()

        // Loads the stored photo address into the avatar and shows the placeholder drawable while
        // loading or on failure.
        Glide.with(applicationContext)
            .load("" + profile_image)
            .placeholder(resources.getDrawable(R.drawable.ic_engineer))
            .into(ivProfileImage)

        // The mobile field can't be edited here, yet its value is still validated and sent with
        // the profile request.
        et_Mobile.isEnabled=false

        profile_tab_layout = findViewById<TabLayout>(R.id.profile_tab_layout)

        if (screeshot_permission == "true") {
            screenshot_mode_st.isChecked = true
        } else {
            screenshot_mode_st.isChecked = false
        }
        if (single_device_check == "0") {
            single_device_mode_st.isChecked = false
        } else {
            single_device_mode_st.isChecked = true
        }
    }

    /**
     * Wires all clicks, the image-source card and the tab switching.
     */
    private fun click_fun() {
        ivBack.setOnClickListener { finish() }
        btn_submit.setOnClickListener {
            // The visible panel, not the selected tab, decides whether submit saves the profile or
            // the security settings.
            if (profile_li.getVisibility() == View.VISIBLE) {
                validation()
            } else {
                api_calling_for_update_security()
            }


        }

        // Tapping the avatar shows the card with the gallery, camera and cancel choices.
        ivProfileImage.setOnClickListener { selection_cv.visibility = View.VISIBLE }

        galley_gallery_txt.setOnClickListener {
            selection_cv.visibility = View.GONE
            val choosePhotoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(choosePhotoIntent, RESULT_GALLERY_IMAGE)
        }
        camera_gallery_txt.setOnClickListener {
            // A new Camera is built on every tap and kept in the lateinit field, because
            // onActivityResult later reads the captured bitmap from it.
            camera = Camera.Builder().resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("photo_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this)
            // A failure to start the camera is only printed; the selection card is hidden either
            // way.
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

        // Tab position 0 shows the profile panel, and any other position shows the security panel.
        profile_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.getPosition() === 0) {
                    profile_li.setVisibility(View.VISIBLE)
                    security_li.setVisibility(View.GONE)

                } else {
                    profile_li.setVisibility(View.GONE)
                    security_li.setVisibility(View.VISIBLE)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Adds the Profile tab at position 0 and the Security tab at position 1, then sets the panels
     * directly, so the screen starts on the profile panel.
     */
    private fun setupViewPager() {
        profile_tab_layout!!.addTab(profile_tab_layout!!.newTab().setText("Profile"))
        profile_tab_layout!!.addTab(profile_tab_layout!!.newTab().setText("Security"))
        profile_tab_layout!!.setTabGravity(TabLayout.GRAVITY_FILL)
        profile_li.setVisibility(View.VISIBLE)
        security_li.setVisibility(View.GONE)

    }

    /**
     * Checks the fields in order and shows only the first failure, clearing earlier errors first.
     * For example, mobile "98765" passes the empty check and fails the 10-character check.
     */
    private fun validation() {
        if (et_Name.text.toString().length == 0) {
            clear_error()
            et_Name_error.setText(resources.getString(R.string.name_error))
        } else if (et_Mobile.text.toString().length == 0) {
            clear_error()
            et_Mobile_error.setError(resources.getString(R.string.mobile_error))
        } else if (et_Mobile.text.toString().length != 10) {
            clear_error()
            et_Mobile_error.setError(resources.getString(R.string.mobile_lenght_error))
        }
        else {
            clear_error()
            // The profile request is sent only when the first tab is selected.
            if (profile_tab_layout!!.getSelectedTabPosition() === 0) {
                api_calling_for_edit_subadmin_profile()
            }
        }

    }



    /**
     * Reads the session credentials fresh from preferences on each call. The address and city
     * fields are sent empty, and the password is sent exactly as typed.
     */
    private fun api_calling_for_edit_subadmin_profile() {
        loading_layout.visibility = View.VISIBLE
        val pref: SharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Auth_ID = pref.getString("Auth_ID", "")
        var Auth_Token = pref.getString("Auth_Token", "")
        var User_Type = pref.getString("User_Type", "")
        var Ins_id = pref.getString("Ins_id", "")
        var Name = et_Name.text.toString()
        var Mobile = et_Mobile.text.toString()
        var Address1 = ""
        var Address2 = ""
        var City = ""
        var Password = et_password.text.toString()

        ServiceCall.callEditSubAdmin(
            this,
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            Name,
            Mobile,
            Password,
            Address1,
            Address2,
            City,
            profile_File
        )
            .enqueue(object : Callback<EditSubadminBaseResponse> {
                // The loader is hidden first, and the server's message is shown on every path.
                override fun onResponse(
                    call: Call<EditSubadminBaseResponse>,
                    response: Response<EditSubadminBaseResponse>
                ) {
                    loading_layout.visibility = View.GONE
                    if (response.isSuccessful) {
                        // The update counts as successful only when the body carries a success
                        // value equal to 1 after toInt.
                        if (response.body()?.success != null && response.body()?.success!!.toInt() == 1) {
                            Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                            store_data(response)
                        } else {
                            Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        }
                    } else {
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<EditSubadminBaseResponse>, t: Throwable) {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Overwrites the stored session with the returned user data, forces User_Type to "2" and
     * Is_Login to "True", then closes the screen.
     */
    private fun store_data(response: Response<EditSubadminBaseResponse>) {
        val pref: SharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putString("FullName", response.body()?.userData?.userFullName)
        editor.putString("ContactNumber", response.body()?.userData?.userContactNumber)
        editor.putString("Photo", response.body()?.userData?.userPhoto)
        editor.putString("Auth_ID", response.body()?.userData?.authId)
        editor.putString("Auth_Token", response.body()?.userData?.authToken)
        editor.putString("Ins_id", response.body()?.userData?.instituteId)
        editor.putString("Email", "" + response.body()?.userData?.userEmail)
        editor.putString("User_Type", "2")
        editor.putString("Is_Login", "True")
        // commit writes synchronously, so the new values are already stored when finish runs.
        editor.commit()
        finish()
    }

    /**
     * Clears all three error labels so only one message shows after each validation pass.
     */
    private fun clear_error() {
        et_Name_error.setText(null)
        et_Mobile_error.setText(null)
        et_password_error.setText(null)

    }

    /**
     * Saves the bitmap into the device's image store with the title "Title" and returns the Uri
     * string that insertImage gives back.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * For both sources the chosen image reaches get_encoded_string in a task posted 500 ms later
     * on the current looper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            val imageUri = data!!.data
            Handler().postDelayed({
                if (imageUri != null) {
                    get_encoded_string(imageUri)
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                }
            }, 500)
        }
        // The camera bitmap is first saved to the image store, which gives a Uri that follows the
        // same path as a gallery pick.
        if (requestCode == Camera.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            val bitmap: Bitmap = camera.getCameraBitmap()
            selectedUri = getImageUri(getApplicationContext(), bitmap)
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                }
            }, 500)
        }
    }

    /**
     * Decodes the Uri for the avatar preview and records the matching file for upload. On
     * IOException it only prints, leaving profile_File unchanged.
     */
    private fun get_encoded_string(selectedUri: Uri) {
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedUri)
            if (selected_photo_no == "0") {
                ivProfileImage.setImageBitmap(bitmap)
                profile_File = File(getRealPathFromURI(selectedUri))
                Log.e("Photo_Type", " Profile")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    private fun getRealPathFromURI(contentURI: Uri): String {
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        return if (cursor == null) {
            contentURI.path.toString()
        } else {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            val path: String = (if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) else null) ?: contentURI.path.toString()
            cursor.close()
            path
        }
    }

    /**
     * Sends the switch states as a comma-separated key list and a matching value list.
     */
    private fun api_calling_for_update_security() {
        loading_layout.visibility = View.VISIBLE
        val pref: SharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Auth_ID = pref.getString("Auth_ID", "")
        var Auth_Token = pref.getString("Auth_Token", "")
        var User_Type = pref.getString("User_Type", "")
        var Ins_id = pref.getString("Ins_id", "")


        if (screenshot_mode_st.isChecked) {
            screenshot_mode = 1
        } else {
            screenshot_mode = 0
        }
        if (single_device_mode_st.isChecked) {
            single_device_check = 1
        } else {
            single_device_check = 0
        }

        // Values pair with Keys by position. Only ScreenshotMode and SingleDeviceCheck come from
        // the switches, and the other four are sent as 0. For example, screenshot on and
        // single-device off give "0,1,0,0,0,0".
        var Data = "0,$screenshot_mode,0,0,$single_device_check,0"
        var Keys = "DeveloperMode,ScreenshotMode,EmulatorMode,SingleDeviceMode,SingleDeviceCheck,TestMinimizeMode"
        ServiceCall.callUpdateSecurity(this, Auth_ID, Auth_Token, User_Type, Ins_id, Keys, Data).enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    loading_layout.visibility = View.GONE
                    if (response.isSuccessful) {
                        if (response.body()?.success != null && response.body()?.success!!.toInt() == 1) {
                            Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()

                            var pref: SharedPreferences = this@EditSubAdminActivity.getSharedPreferences("School App", Context.MODE_PRIVATE)
                            val editor: SharedPreferences.Editor = pref.edit()

                            // Updates the shared in-memory flag and the preference together, in
                            // the "true"/"false" form that init reads back.
                            if (screenshot_mode_st.isChecked) {
                                Links.screeshot_permission = true
                                editor.putString("screeshot_permission", "true")
                            } else {
                                Links.screeshot_permission = false
                                editor.putString("screeshot_permission", "false")
                            }

                            editor.putString("singleDeviceCheck", "" + single_device_check)
                            editor.commit()

                            // The screen stays open for 1500 ms after the success Snackbar, then
                            // closes.
                            withDelay(1500) {
                                finish()
                            }
                        } else {
                            Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        }
                    } else {
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
                }
            })

    }

    /**
     * Posts the block through a Handler bound to the calling thread's looper, after 1000 ms unless
     * another delay is given.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed(Runnable { block() }, delay)
    }
}
