/*
 * Lets an admin pick a slider image from the gallery or the camera, preview it and upload it, or,
 * when opened in edit mode, replace or delete an existing banner. onCreate reads the intent extras
 * in init and wires the buttons in click_fun. A picked or captured image comes back through
 * onActivityResult, which passes its Uri to get_encoded_string after a 500 ms delay. That method
 * shows the bitmap and stores a File in profile_File, and the save button needs that File before
 * it sends the add-banner request. Both network calls read the saved login values from the "School
 * App" preferences and close the screen only when the server's success value is 1.
 */
package com.telvezo.schoolmanagementsystem.Activity.Admin

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import pl.droidsonroids.gif.GifImageView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddSilderActivity : AppCompatActivity() {

    /**
     * Built anew on each camera tap and kept in a field because onActivityResult reads the
     * captured bitmap from this same instance; being lateinit, it is unset until the camera option
     * has been tapped once.
     */
    lateinit var camera : Camera
    /**
     * The file to upload; null until get_encoded_string resolves a picked or captured image, and
     * the save button will not upload while it is null.
     */
    var profile_File: File? = null
    var selectedUri: Uri? = null
    /**
     * Request code given to the gallery picker and matched again in onActivityResult.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    /**
     * Selects which slot get_encoded_string fills; only "0" is handled, and nothing in this class
     * changes it.
     */
    var selected_photo_no = "0"
    var is_edit = ""
    var banner_link = ""
    var banner_id = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag asks for dark status bar icons over a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left)
        setContentView(R.layout.activity_add_silder)
        // init must run after setContentView because it looks up views in the inflated layout.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)

        // getStringExtra returns null for an absent extra, and the template turns that into the text
        // "null". So edit mode starts only when the extra is exactly "yes", and banner_id may be
        // the text "null".
        is_edit = "${intent.getStringExtra("Edit")}"
        banner_link = "${intent.getStringExtra("Banner_link")}"
        banner_id = "${intent.getStringExtra("Banner_id")}"

        // Only in edit mode is the existing image loaded, the title changed and the delete icon
        // shown, so the delete request can only be reached for an existing banner.
        if (is_edit == "yes"){
            Glide.with(applicationContext)
                    .load("${banner_link}")
                    .placeholder(resources.getDrawable(R.drawable.ic_engineer))
                    .into(findViewById<ImageView>(R.id.batch_img))

            findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.edit_slider_image)
            findViewById<GifImageView>(R.id.delete_banner_icon).visibility = View.VISIBLE
        }
    }

    private fun click_fun() {

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        findViewById<FloatingActionButton>(R.id.edit_add_silder_fab).setOnClickListener {

            // The image Glide shows in edit mode does not set profile_File, so even an edit needs
            // a newly picked image before it can be saved.
            if (profile_File == null){
                Snackbar.make(findViewById(R.id.main_layout),"Please select silder Image",Snackbar.LENGTH_LONG).show()
            }
            else{
                api_calling_for_add_banner_img()
            }

        }
        findViewById<GifImageView>(R.id.delete_banner_icon).setOnClickListener {
            api_calling_for_delete_banner_img()
        }

        findViewById<RelativeLayout>(R.id.img_layout).setOnClickListener {
            // Opens the panel with the gallery, camera and cancel options; each of those options
            // hides it again.
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener {

            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE

            val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(photoPickerIntent, RESULT_GALLERY_IMAGE)
        }

        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener {
            // The timestamp gives each capture its own file name, stored under "pics" as JPEG with
            // compression 75 and height 1000.
            camera = Camera.Builder()
                    .resetToCorrectOrientation(true)
                    .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                    .setDirectory("pics")
                    .setName("ali_" + System.currentTimeMillis())
                    .setImageFormat("jpeg")
                    .setCompression(75)
                    .setImageHeight(1000)
                    .build(this@AddSilderActivity);
            // A failure to start the camera is only printed, and the panel is hidden either way.
            try {
                camera.takePicture();
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE

        }

        findViewById<TextView>(R.id.cancel_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
        }

    }



    /**
     * Uploads profile_File as a banner. The loading overlay is shown first and hidden again in
     * every callback branch.
     */
    private fun api_calling_for_add_banner_img() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val shared_pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val id = shared_pref.getString("Auth_ID", "")
        val auth = shared_pref.getString("Auth_Token", "")
        val usertype = shared_pref.getString("User_Type", "")
        val ins_id = shared_pref.getString("Ins_id", "")

        // The request is made asynchronously. The callbacks below run later and close the screen
        // only on success. In edit mode banner_id names the banner the image replaces.
        val call = ServiceCall.callAddBanner(this,id,auth,usertype,ins_id, profile_File, banner_id)

        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>,response: Response<BaseResponse>) {

                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                if (response.isSuccessful) {
                    val responseMsg = response.body()
                    val status = responseMsg?.success
                    // Success needs a non-null success value equal to 1 after toInt; any other
                    // outcome, including a missing body, keeps the screen open and shows the
                    // message.
                    if (status != null && status.toInt()==1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout),""+response.body()?.message,Snackbar.LENGTH_LONG).show()

                        finish()
                    }
                    else{
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout),""+response.body()?.message,Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById(R.id.main_layout),""+response.body()?.message,Snackbar.LENGTH_LONG).show()
                }

            }

            // Retrofit calls this for network errors and for exceptions while making the request
            // or reading the response; the throwable's message is shown.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout),""+t.message,Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Asks the server to delete the banner named by banner_id, using the same stored credentials
     * and the same result handling as the upload.
     */
    private fun api_calling_for_delete_banner_img() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val shared_pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val id = shared_pref.getString("Auth_ID", "")
        val auth = shared_pref.getString("Auth_Token", "")
        val usertype = shared_pref.getString("User_Type", "")
        val ins_id = shared_pref.getString("Ins_id", "")

        val call = ServiceCall.callDeleteBanner(this,id,auth,usertype,ins_id,banner_id)

        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>,response: Response<BaseResponse>) {

                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                if (response.isSuccessful) {
                    val responseMsg = response.body()
                    val status = responseMsg?.success
                    if (status != null && status.toInt()==1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout),""+response.body()?.message,Snackbar.LENGTH_LONG).show()

                        finish()
                    }
                    else{
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout),""+response.body()?.message,Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById(R.id.main_layout),""+response.body()?.message,Snackbar.LENGTH_LONG).show()
                }

            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout),""+t.message,Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Saves the bitmap into the shared MediaStore image collection under the title "Title" and
     * parses the returned string into a Uri, so a camera image can be read back the same way as a
     * gallery pick.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            // Gallery result: the picked content Uri comes from the returned intent.
            val imageUri = data!!.data

            val handler = Handler()
            // The Uri is handled 500 ms later on the main thread, and a null Uri shows a toast
            // instead.
            handler.postDelayed({
                if (null != imageUri) {
                    get_encoded_string(imageUri)
                } else {
                    Toast.makeText(this@AddSilderActivity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                }
            }, 500)

        }

        if (requestCode == Camera.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            // Camera result: the captured bitmap is first stored in MediaStore so that it gets a
            // content Uri, which is kept in selectedUri.
            val bitmap = camera.getCameraBitmap()

            selectedUri = getImageUri(applicationContext, bitmap)

            val handler = Handler()
            handler.postDelayed({
                if (null != selectedUri) {
                    get_encoded_string(selectedUri as Uri)
                } else {
                    Toast.makeText(this@AddSilderActivity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                }
            }, 500)
        }

    }

    /**
     * Decodes the image to preview it, then resolves a file path for the upload. An IOException
     * while decoding is printed and leaves profile_File as it was.
     */
    private fun get_encoded_string(selected_uri: Uri) {

        try {
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selected_uri)

            when (selected_photo_no) {
                "0" -> {
                    findViewById<ImageView>(R.id.batch_img).setImageBitmap(bitmap)
                    // The File wraps whatever getRealPathFromURI returns, which may be the Uri's
                    // own path when no data column value is found.
                    profile_File = File(getRealPathFromURI(selected_uri))
                    Log.e("Photo_Type", " Profile")
                }

            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            // The cursor is closed once the value has been read; the null-cursor branch has
            // nothing to close.
            cursor.close()
        }

        return result
    }
}
