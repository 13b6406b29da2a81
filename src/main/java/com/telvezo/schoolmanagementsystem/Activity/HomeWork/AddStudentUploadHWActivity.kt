/*
 * Lets a student attach image or video files to a homework item in up to four slots and submit
 * them. Tapping a slot icon records the slot in selected_pos and opens the file picker.
 * onActivityResult receives the chosen path in the shared Links.selected_image_array_list, and
 * addThemToView stores it in the matching image_File field and previews it. Submit requires the
 * first two slots to be filled, then sends the stored credentials, ids and all four files through
 * ServiceCall. On success it closes the screen after a short delay.
 */
package com.telvezo.schoolmanagementsystem.Activity.HomeWork

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import droidninja.filepicker.FilePickerBuilder
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddStudentUploadHWActivity : AppCompatActivity() {

    /**
     * These four fields hold one file per slot and stay null until the user picks one; only the
     * first two are required by validation().
     */
    var image_File: File? = null
    var image_File2: File? = null
    var image_File3: File? = null
    var image_File4: File? = null
    /**
     * Slot index from 0 to 3, set by the icon tap and read later in addThemToView once the picker
     * returns.
     */
    var selected_pos = 0
    var file_type = ""
    var no_of_attemps = ""
    /**
     * Limits each picker session to one file, so every tap fills exactly one slot.
     */
    var MAX_ATTACHMENT_COUNT = 1
    /**
     * onActivityResult only handles results whose request code equals this value.
     */
    var REQUEST_CODE_PHOTO = 233
    /**
     * Intent extra key that onActivityResult reads the picked paths from.
     */
    var KEY_SELECTED_MEDIA = "SELECTED_PHOTOS"

    /**
     * Filled in init(); if the launching intent lacks the extra, toString() yields the text "null"
     * rather than an empty string.
     */
    var home_id = ""
    var home_type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag asks for dark status bar icons on the light screen background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_add_student_upload_hw)
        // init() runs before the listeners exist, so home_id is set before submit can be tapped.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        home_id = intent.getStringExtra("Home_id").toString()
        home_type = intent.getStringExtra("Home_type").toString()

    }

    /**
     * Each icon sets selected_pos before opening the picker, because the result arrives later and
     * is routed by that value alone.
     */
    private fun click_fun() {
        findViewById<ImageView>(R.id.img_icon1).setOnClickListener {
            selected_pos = 0
            onPickPhoto()
        }

        findViewById<ImageView>(R.id.img_icon2).setOnClickListener {
            selected_pos = 1
            onPickPhoto()
        }

        findViewById<ImageView>(R.id.img_icon3).setOnClickListener {
            selected_pos = 2
            onPickPhoto()
        }

        findViewById<ImageView>(R.id.img_icon4).setOnClickListener {
            selected_pos = 3
            onPickPhoto()
        }

        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            validation()

        }
    }

    /**
     * Slots 3 and 4 are optional. For example, if files were picked only for icons 1 and 3,
     * image_File2 is null and no request is made.
     */
    private fun validation() {

        if (image_File == null) {
            Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.file_validation), Snackbar.LENGTH_LONG).show()
        } else if (image_File2 == null) {
            Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.file_validation), Snackbar.LENGTH_LONG).show()
        } else {
            api_calling_for_add_home_work()
        }

    }

    /**
     * Clearing the shared list first means the picker opens with nothing preselected, so a new
     * pick replaces the slot's file instead of adding to it.
     */
    fun onPickPhoto() { Links.selected_image_array_list.clear()
        // Any exception while building or opening the picker is caught and ignored, so the tap
        // then has no visible effect.
        try {
            if (Links.selected_image_array_list.size == MAX_ATTACHMENT_COUNT) {
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),"Cannot select more than " + MAX_ATTACHMENT_COUNT + " items",Snackbar.LENGTH_LONG).show()
            } else {
                // The picker accepts one image or video and delivers its path back through
                // onActivityResult.
                FilePickerBuilder.getInstance()
                        .setMaxCount(MAX_ATTACHMENT_COUNT)
                        .setSelectedFiles(Links.selected_image_array_list)
                        .setActivityTheme(R.style.FilePickerTheme)
                        .setActivityTitle("Select Image / Video")
                        .showGifs(false)
                        .setMaxCount(1)
                        .enableImagePicker(true)
                        .enableVideoPicker(true)
                        .showFolderView(true)
                        .enableSelectAll(true)
                        .setCameraPlaceholder(R.drawable.ic_camera)
                        .withOrientation(1).pickPhoto(this)
            }


        }catch (e :Exception){}

    }

    /**
     * A cancelled pick or another request code leaves every slot as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //handle picked photos
        if ((requestCode == REQUEST_CODE_PHOTO) && (resultCode == RESULT_OK)) {
            if (data != null) {
                Links.selected_image_array_list.clear()
                // The !! throws if the result carries no list under KEY_SELECTED_MEDIA.
                Links.selected_image_array_list.addAll(data.getStringArrayListExtra(KEY_SELECTED_MEDIA)!!)
                addThemToView(Links.selected_image_array_list)
            }
        }
    }

    /**
     * The paths are copied before iterating. With a limit of one item there is normally a single
     * path; if more arrive, the last one ends up in the slot.
     */
    private fun addThemToView(imagePaths: java.util.ArrayList<String>?) {
        val selectedImagePath = ArrayList<String>()
        imagePaths?.let { selectedImagePath.addAll(it) }

        val selectedImages = selectedImagePath.toArray()
        Log.e("selectedImagePath", "" + imagePaths!!.size)

        for (selectedImage in selectedImages) {

            Log.e("selectedImagePath", "" + selectedImage)
            var imagePath = selectedImage as String

            // Routes the path by slot. For example, tapping img_icon3 gives selected_pos 2, so the
            // file goes to image_File3 and its preview to img_icon3.
            if (selected_pos == 0) {
                image_File = File(imagePath)
                if (image_File != null) {
                    Log.e("", "not null")
                    // Uri.fromFile gives a file URI that the ImageView can load directly for the
                    // preview.
                    val imageUri = Uri.fromFile(image_File);
                    findViewById<ImageView>(R.id.img_icon1).setImageURI(imageUri);

                } else {
                    Log.e("selectedImagePath", "null")
                }
            } else if (selected_pos == 1) {
                image_File2 = File(imagePath)
                if (image_File2 != null) {
                    Log.e("", "not null")
                    val imageUri = Uri.fromFile(image_File2);
                    findViewById<ImageView>(R.id.img_icon2).setImageURI(imageUri);

                } else {
                    Log.e("selectedImagePath", "null")
                }
            } else if (selected_pos == 2) {
                image_File3 = File(imagePath)
                if (image_File3 != null) {
                    Log.e("", "not null")
                    val imageUri = Uri.fromFile(image_File3);
                    findViewById<ImageView>(R.id.img_icon3).setImageURI(imageUri);

                } else {
                    Log.e("selectedImagePath", "null")
                }
            } else if (selected_pos == 3) {
                image_File4 = File(imagePath)
                if (image_File4 != null) {
                    Log.e("", "not null")
                    val imageUri = Uri.fromFile(image_File4);
                    findViewById<ImageView>(R.id.img_icon4).setImageURI(imageUri);

                } else {
                    Log.e("selectedImagePath", "null")
                }
            }

        }

    }

    private fun api_calling_for_add_home_work() {

        // The loading overlay stays visible until one of the two callbacks below hides it.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        // Missing preference values default to empty strings and are sent as they are.
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = pref.getString("Auth_ID", "")
        val auth_token = pref.getString("Auth_Token", "")
        val User_Type = pref.getString("User_Type", "")
        val INS_ID = pref.getString("Ins_id", "")


            // The request is enqueued asynchronously, and Retrofit delivers the callbacks on the
            // main thread, so they can touch views. image_File3 and image_File4 may be null here.
            ServiceCall.callSubmitHomeWork(this,auth_id,auth_token,User_Type,INS_ID,Links.selected_batch_id,home_id,image_File,image_File2,image_File3,image_File4).enqueue(object : Callback<BaseResponse?> {
                override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    if (response.isSuccessful) {

                        // Only a success value of 1 counts as success. A null body or a null
                        // success field compares unequal and falls to the else branch.
                        if (response.body()?.success?.toInt() == 1) {

                            Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                            // The 1500 ms delay keeps the success Snackbar on screen briefly
                            // before the activity finishes.
                            withDelay(1500L) {
                                finish()
                            }

                        } else {
                            Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        }
                    } else {

                        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()

                    }
                }
                // Covers transport failures such as no connection, where no response exists, so
                // the throwable's message is shown instead.
                override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + t.message , Snackbar.LENGTH_LONG).show()

                }
            })
    }

    /**
     * Handler() binds to the calling thread's looper, so the block runs on that thread after the
     * delay, 1000 ms by default.
     */
    fun withDelay(delay: Long = 1000L, block: () -> Unit) {
        Handler().postDelayed(block, delay)
    }
}
