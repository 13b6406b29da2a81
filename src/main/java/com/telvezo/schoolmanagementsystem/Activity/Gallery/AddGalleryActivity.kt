/*
 * Lets the user create, rename or delete one gallery entry by picking a photo from the device
 * gallery or camera, typing a name and sending it to the server. onCreate runs init, which reads
 * the edit flag and list position from the launching intent, then set_data, which pre-fills the
 * form from Links.gallery_list in edit mode, then click_fun, which wires the buttons. A chosen
 * image passes through onActivityResult and get_encoded_string, which show it and store its file
 * in batch_File. validation then calls either the add or the edit request, and that request
 * uploads batch_File. Each request reads credentials from the "School App" preferences, shows a
 * loading overlay, reports the server message in a Snackbar and closes the screen 1.5 s after a
 * success flag of 1.
 */
package com.telvezo.schoolmanagementsystem.Activity.Gallery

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
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddGalleryActivity  : AppCompatActivity(){

    /**
     * Index into Links.gallery_list for the entry being edited or deleted, parsed from the
     * "position" extra in init.
     */
    var selected_pos: Int = 0
    /**
     * Request code passed to startActivityForResult for the gallery picker and matched in
     * onActivityResult.
     */
    var RESULT_GALLERY_IMAGE: Int = 1
    var RESULT_CAMERA_IMAGE: Int = 2
    /**
     * get_encoded_string shows and stores the picked image only while this is "0", which is its
     * initial value.
     */
    var selected_photo_no = "0"

    /**
     * File sent with the add and edit requests; it stays null until an image is picked, so a
     * request sent first carries a null file.
     */
    var batch_File : File? =null
    var select_batch: String = ""
    var select_validity: String = ""

    /**
     * Assigned only when the camera option is tapped; the camera branch of onActivityResult reads
     * it, so it must have been built in this instance before a photo result arrives.
     */
    lateinit var camera: Camera
    var selectedUri: Uri? = null

    var is_edit: String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigning systemUiVisibility replaces any flags already set on the decor view with only
        // the light status bar flag.
        val decorView: View = window.getDecorView()
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_add_gallery)

        // The order matters, because set_data and the delete and edit calls depend on is_edit and
        // selected_pos, which init sets.
        init()
        set_data()
        click_fun()
    }


    private fun init() {

        Links.set_screenshot_data(this)

        // getStringExtra returns null when the extra is missing, and toString then turns it into
        // "null", so a missing flag leaves the screen in add mode.
        is_edit=intent.getStringExtra("Edit").toString()
        // The launching intent must carry "position" as a numeric string: a missing extra becomes
        // "null" here, and toInt then throws NumberFormatException.
        selected_pos = intent.getStringExtra("position").toString().toInt()

    }

    private fun click_fun() {
        // gallery_delete_rel is made visible only by set_data in edit mode, so delete uses the
        // galleryId at selected_pos.
        findViewById<RelativeLayout>(R.id.gallery_delete_rel).setOnClickListener {
            api_calling_for_delete_gallery()
        }
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            validation()
        }
        findViewById<RelativeLayout>(R.id.gallery_delete_rel).setOnClickListener {
            api_calling_for_delete_gallery()
        }
        // Tapping either the image or its container opens the source chooser panel; each of the
        // three options below closes it again.
        findViewById<ImageView>(R.id.gallery_img).setOnClickListener(View.OnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).setVisibility(View.VISIBLE)
        })
        findViewById<RelativeLayout>(R.id.img_layout).setOnClickListener(View.OnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).setVisibility(View.VISIBLE)
        })
        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener(View.OnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).setVisibility(View.GONE)
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, RESULT_GALLERY_IMAGE)
        })
        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener(View.OnClickListener {
            // A new Camera is built on every tap, and the millisecond timestamp in the name gives
            // each capture its own file name in the "pics" directory, saved as JPEG at compression
            // 75 and height 1000.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("ali_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this)
            // Any exception from takePicture is only printed, and the chooser panel is hidden
            // whether or not the capture started.
            try {
                camera.takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            findViewById<LinearLayout>(R.id.selection_cv).setVisibility(View.GONE)

        })
        findViewById<TextView>(R.id.cancel_gallery_txt).setOnClickListener(View.OnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).setVisibility(View.GONE)
        })
    }


    private fun validation() {

        // Only a length of zero counts as empty, so a name made only of spaces passes and is sent
        // as typed.
        if (findViewById<EditText>(R.id.et_name).text.toString().length == 0) {
            // The old error is cleared first, and the name error text is then shown under the
            // field.
            clear_error()
            findViewById<TextView>(R.id.et_name_error).setText(resources.getString(R.string.name_error))

        }else {
            clear_error()
            // The edit request is chosen only when the "Edit" extra was exactly "yes"; every other
            // value, including "null", sends an add request.
            if (is_edit.equals("yes")) {
                api_calling_for_edit_gallery()
            } else {
                api_calling_for_add_gallery()
            }
        }
    }

    private fun clear_error() {
        findViewById<TextView>(R.id.et_name_error).setText(null)
    }

    private fun set_data() {

        if (is_edit.equals("yes")) {
            findViewById<RelativeLayout>(R.id.gallery_delete_rel).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tvTitle).setText(resources.getString(R.string.lbl_edit_gallery))

            // Shows the stored image and name of the entry at selected_pos; the !! throws if that
            // list slot holds null.
            Glide.with(applicationContext).load("" + Links.gallery_list.get(selected_pos)!!.galleryImage)
                .into(findViewById<ImageView>(R.id.gallery_img))

            findViewById<EditText>(R.id.et_name).setText(Links.gallery_list.get(selected_pos)!!.galleryName)

        }

    }

    /**
     * Saves the bitmap into the shared MediaStore image collection under the title "Title" and
     * returns the location string that insertImage gives back, parsed as a Uri, so the camera
     * photo can follow the same content-Uri path as a gallery pick.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        // This compresses the image at JPEG quality 50 into the local stream; the call to
        // insertImage below is given the original bitmap, not these bytes.
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the gallery picker is handled here; a cancelled pick does
        // nothing.
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == Activity.RESULT_OK) {
            // user has successfully picked an image
            var imageUri: Uri? = null
            // The !! requires that an OK result carries an intent; a null data Uri inside it leads
            // to the toast below.
            imageUri = data!!.data
            // Decoding runs 500 ms later on the main thread through a Handler, and the same delay
            // is used for camera photos.
            Handler().postDelayed({
                if (imageUri != null) {
                    get_encoded_string(imageUri)
                } else {
                    Toast.makeText(
                        this@AddGalleryActivity,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT).show()
                }
        }, 500)
        }
        // A camera photo is read as a bitmap, saved into MediaStore to get a content Uri, and then
        // handled like a gallery pick.
        if (requestCode == Camera.REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            val takenPhoto = camera.getCameraBitmap()
            selectedUri = getImageUri(applicationContext, takenPhoto)
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else {
                    Toast.makeText(this@AddGalleryActivity, R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT).show()
                }
            }, 500)
        }
    }

    private fun get_encoded_string(selected_uri: Uri) {

        try {
            // Decodes the full image from the content resolver; an IOException is only printed,
            // leaving the preview and batch_File unchanged.
            val bitmap = MediaStore.Images.Media.getBitmap(
                contentResolver, selected_uri
            )

            if (selected_photo_no == "0") {
                findViewById<ImageView>(R.id.gallery_img).setImageBitmap(bitmap)
                // Converts the content Uri to a file path, taken from the DATA column or from the
                // Uri path itself, so the request can upload it as a File.
                batch_File = File(getRealPathFromURI(selected_uri));

                Log.e("Photo_Type", " Profile")
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the DATA column of the first row, or the raw URI path when the resolver gives no
     * cursor, the cursor is empty or the column is missing or null.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            // getColumnIndex returns -1 when the DATA column is absent, so the index check and
            // moveToFirst both have to pass before a value is read from the first row.
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            cursor.close()
        }
        return result
    }

    /**
     * Sends a new gallery entry made of the typed name, Links.selected_batch_id and batch_File.
     */
    private fun api_calling_for_add_gallery() {

        findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.VISIBLE)
        // Missing preference keys fall back to an empty string, so requests are still sent without
        // credentials and the server decides the result.
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = sharedPreferences.getString("Auth_ID", "")
        val auth_token = sharedPreferences.getString("Auth_Token", "")
        val usr_type = sharedPreferences.getString("User_Type", "")
        val ins_id = sharedPreferences.getString("Ins_id", "")

        val call = ServiceCall.callAddGallery(
            this@AddGalleryActivity,
            auth_id,
            auth_token,
            usr_type,
            ins_id,
            Links.selected_batch_id,
            findViewById<EditText>(R.id.et_name).text.toString(),
            batch_File
        )

        // Retrofit runs the request off the main thread and delivers these callbacks on it, so the
        // views can be updated directly.
        call.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>,
                response: Response<BaseResponse?>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.GONE)
                if (response.isSuccessful) {
                    // A success value of 1 in the body counts as success; a missing body or
                    // success field compares as null and goes to the else branch.
                    if (response.body()?.success?.toInt() == 1) {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                        // The Snackbar stays on screen for 1500 ms before finish() closes the
                        // activity and returns to the previous screen.
                        withDelay(1500) {
                            finish()
                        }
                    } else {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.GONE)
                    // For an HTTP error the parsed body is usually null, so the Snackbar text
                    // built from it becomes "null".
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // Network or parsing failures show the throwable's message; a null message shows as
            // "null".
            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.GONE)
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

    }

    /**
     * Same flow as the add request, but it also sends the galleryId at selected_pos, so it needs
     * edit mode and a valid position.
     */
    private fun api_calling_for_edit_gallery() {

        findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.VISIBLE)
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = sharedPreferences.getString("Auth_ID", "")
        val auth_token = sharedPreferences.getString("Auth_Token", "")
        val usr_type = sharedPreferences.getString("User_Type", "")
        val ins_id = sharedPreferences.getString("Ins_id", "")

        val call = ServiceCall.callEditGallery(
            this@AddGalleryActivity,
            auth_id,
            auth_token,
            usr_type,
            ins_id,
            Links.selected_batch_id,
            findViewById<EditText>(R.id.et_name).text.toString(),
            Links.gallery_list.get(selected_pos)!!.galleryId,
            batch_File
        )

        call.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>,
                response: Response<BaseResponse?>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.GONE)
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                        withDelay(1500) {
                            finish()
                        }
                    } else {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.GONE)
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.GONE)
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

    }

    /**
     * Sends only the batch id and the galleryId at selected_pos; it has no form check and no
     * confirmation step before the request goes out.
     */
    private fun api_calling_for_delete_gallery() {

        findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.VISIBLE)
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = sharedPreferences.getString("Auth_ID", "")
        val auth_token = sharedPreferences.getString("Auth_Token", "")
        val usr_type = sharedPreferences.getString("User_Type", "")
        val ins_id = sharedPreferences.getString("Ins_id", "")

        val call = ServiceCall.callDeleteGallery(
            this@AddGalleryActivity,
            auth_id,
            auth_token,
            usr_type,
            ins_id,
            Links.selected_batch_id,
            Links.gallery_list.get(selected_pos)!!.galleryId
        )

        call.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>,
                response: Response<BaseResponse?>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.GONE)
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                        withDelay(1500) {
                            finish()
                        }
                    } else {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.GONE)
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.GONE)
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so the block runs on the main
     * thread when this is called from the Retrofit callbacks above; the default delay is 1000 ms.
     */
    fun withDelay(delay: Long=1000, block: () -> Unit) {
        android.os.Handler().postDelayed({
            block()
        }, delay)

    }

}
