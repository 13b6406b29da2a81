/*
 * Runs one screen that either adds a book or edits or deletes an existing one, depending on the
 * "Edit" and "position" intent extras. onCreate reads those extras, fills the form from
 * Links.book_list in edit mode, and then wires the click handlers. A thumbnail image comes from
 * the gallery, the camera or the file picker, and a document comes from the file picker; both land
 * in onActivityResult, which stores them in image_File and image_File2. validation() then picks
 * the add or edit call, and the delete row calls the delete endpoint directly. All three requests
 * read the session from shared preferences, show a loading overlay, and finish the screen 1.5 s
 * after the server reports success.
 */
package com.telvezo.schoolmanagementsystem.Activity.Book

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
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
import com.telvezo.schoolmanagementsystem.Network.model.BookList.AnnouncementDatum
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import droidninja.filepicker.FilePickerBuilder

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("DEPRECATION")
class AddBookActivity : AppCompatActivity() {
    /**
     * Thumbnail file to upload. It is set by get_encoded_string after a gallery or camera pick, or
     * by addThemToView when the picker slot is 0; it stays null until one of those runs.
     */
    var image_File: File? = null
    /**
     * Document file to upload, set only by addThemToView when the picker slot is 1; add mode
     * refuses to submit while it is null.
     */
    var image_File2: File? = null
    var selectedUri: Uri? = null
    lateinit var camera: Camera
    /**
     * Starts as the book index from the intent, then the thumbnail and document click handlers
     * overwrite it with 0 or 1, so code that runs later has to use book_pos.
     */
    var selected_pos = 0
    // position of the edited book in Links.book_list; selected_pos is reused for the picker slot
    private var book_pos = 0
    /**
     * Request code handed to the file picker and matched again in onActivityResult.
     */
    var REQUEST_CODE_DOC: Int = 10
    /**
     * Extra key under which the picker's result intent carries the chosen paths.
     */
    var KEY_SELECTED_DOCS = "SELECTED_DOCS"
    /**
     * Edit mode only when this equals "yes"; a missing extra becomes the text "null" through
     * toString, which selects add mode.
     */
    var is_edit:String=""
    /**
     * In edit mode this holds the existing book's file as text, or "null" when bookFile is null,
     * because of the string concatenation.
     */
    var pdf_url:String=""
    var MAX_ATTACHMENT_COUNT = 1
    /**
     * Request code for the gallery intent; it is checked in the first branch of onActivityResult.
     */
    var RESULT_GALLERY_IMAGE = 1
    /**
     * Passed to the camera builder as its take-photo request code, while the camera branch of
     * onActivityResult compares against Camera.REQUEST_TAKE_PHOTO.
     */
    var RESULT_CAMERA_IMAGE = 2
    /**
     * get_encoded_string applies a decoded bitmap only while this equals "0".
     */
    var selected_photo_no = "0"
    /**
     * init must run before set_data, because set_data reads is_edit and selected_pos. click_fun
     * comes last, so no handler can change selected_pos before the form is filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val w: Window = window
        // A plain assignment replaces any other system UI flags on the decor view with the light
        // status bar flag alone.
        w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_add_book)
        init()
        set_data()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        is_edit=intent.getStringExtra("Edit").toString()
        // The "position" extra must hold an integer string even in add mode; a missing extra turns
        // into "null", and parseInt then throws NumberFormatException.
        selected_pos= Integer.parseInt(intent.getStringExtra("position").toString())
        book_pos = selected_pos
    }
    private fun set_data() {
        // Edit mode only. The book is read from the shared Links.book_list at selected_pos and
        // cast to AnnouncementDatum, so the index must be in range and the element must be of that
        // type.
        if(is_edit=="yes"){
            findViewById<RelativeLayout>(R.id.delete_book_rel).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tvTitle).text = ""+resources.getString(R.string.lbl_edit_books)
            findViewById<EditText>(R.id.et_book_title).setText(""+(Links.book_list.get(selected_pos) as AnnouncementDatum).bookName)
            // Glide shows the default background while the existing thumbnail loads into the first
            // image slot.
            Glide.with(this)
                .load(""+(Links.book_list.get(selected_pos) as AnnouncementDatum).bookThumbnail)
                .placeholder(resources.getDrawable(R.drawable.defaul_bg))
                .into(findViewById<ImageView>(R.id.img_icon1))
            pdf_url=""+(Links.book_list.get(selected_pos) as AnnouncementDatum).bookFile
            // When the book already has a thumbnail or a file, its label shows the selected-file
            // hint. Edit validation needs only the title, so both files are optional there.
            if ((Links.book_list.get(selected_pos) as AnnouncementDatum).bookThumbnail!=null){
                findViewById<TextView>(R.id.et_img_file_error).text= resources.getText(R.string.hint_selected_file)
            }
            if ((Links.book_list.get(selected_pos) as AnnouncementDatum).bookFile!=null){
                findViewById<TextView>(R.id.et_pdf_file_error).text= resources.getText(R.string.hint_selected_file)
            }
        }

    }



    /**
     * Sets every click handler. The two picker icons record which slot a later pick fills before
     * they open anything.
     */
    private fun click_fun() {
        findViewById<ImageView>(R.id.img_icon1).setOnClickListener {
            // Slot 0 is the thumbnail. It opens the gallery/camera/cancel panel instead of a
            // picker.
            selected_pos=0
            onPickPhoto()
        }
        findViewById<ImageView>(R.id.img_icon2).setOnClickListener {
            // Slot 1 is the document, chosen through the file picker.
            selected_pos=1
            onPickFile()
        }
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            validation()
        }
        findViewById<RelativeLayout>(R.id.delete_book_rel).setOnClickListener {
            api_calling_for_delete_book()
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility=View.GONE
            // The result returns to onActivityResult under RESULT_GALLERY_IMAGE.
            val galleryIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            startActivityForResult(galleryIntent, RESULT_GALLERY_IMAGE)
        }
        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener {
            // Rebuilt on each tap with a timestamped JPEG name in the "pics" directory,
            // compression 75 and height 1000. The result branch reads camera.cameraBitmap, so this
            // lateinit field must be set before the camera result arrives, or an
            // UninitializedPropertyAccessException is thrown.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("img_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this@AddBookActivity)

            // A failure to launch the camera is only printed, and the panel is hidden either way.
            try {
                camera.takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            findViewById<LinearLayout>(R.id.selection_cv).visibility=View.GONE
        }
        findViewById<TextView>(R.id.cancel_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility=View.GONE
        }

    }

    /**
     * Edit mode needs only a non-empty title. Add mode checks the title, then the thumbnail, then
     * the document, and reports only the first missing item.
     */
    @SuppressLint("SetTextI18n")
    private fun validation() {
        if (is_edit=="yes"){
            if (findViewById<EditText>(R.id.et_book_title).text.toString().length == 0) {
                findViewById<TextView>(R.id.et_book_title_error).text = resources.getString(R.string.book_title_error)
            }else{
                api_calling_for_edit_book()
            }
        }else{
            if (findViewById<EditText>(R.id.et_book_title).text.toString().length == 0) {
                findViewById<TextView>(R.id.et_book_title_error).text = resources.getString(R.string.book_title_error)
            } else if (image_File == null) {
                // Clears the title error once the title passes, before the missing-image message
                // appears.
                findViewById<TextView>(R.id.et_book_title_error).text = null
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + resources.getString(R.string.book_image_error),
                    Snackbar.LENGTH_LONG
                )
                    .show()
            } else if (image_File2 == null) {
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + resources.getString(R.string.book_pdf_error),
                    Snackbar.LENGTH_LONG
                )
                    .show()

            } else {
                findViewById<TextView>(R.id.et_book_title_error).text = null
                api_calling_for_add_book()
            }
        }
    }



    /**
     * Only shows the source panel; the handlers on its three text rows do the picking.
     */
    fun onPickPhoto() {
        findViewById<LinearLayout>(R.id.selection_cv).visibility=View.VISIBLE

    }
    /**
     * Clears the shared selection list so the picker opens with nothing preselected, limited to
     * one file.
     */
    private fun onPickFile() {
        Links.selected_image_array_list.clear()
        try {
            if (Links.selected_image_array_list.size == MAX_ATTACHMENT_COUNT) {
                Toast.makeText(
                    this,
                    "Cannot select more than " + MAX_ATTACHMENT_COUNT + " items",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The chosen paths come back to onActivityResult under REQUEST_CODE_DOC.
                FilePickerBuilder.getInstance()
                    .setMaxCount(MAX_ATTACHMENT_COUNT)
                    .setSelectedFiles(Links.selected_image_array_list)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .setActivityTitle("Material Files")
                    .showGifs(false)
                    .setMaxCount(1)
                    .showFolderView(true)
                    .enableSelectAll(true)
                    .setCameraPlaceholder(R.drawable.ic_camera)
                    .withOrientation(Configuration.ORIENTATION_PORTRAIT)
                    .pickFile(this, REQUEST_CODE_DOC)
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Sends each result by request code: gallery image, camera photo, or picker paths. Each branch
     * also requires RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == Activity.RESULT_OK) {
            // Assumes a RESULT_OK gallery result always carries an intent; a null one throws here.
            val imageUri = data!!.data
            // Decoding runs 500 ms later on this thread's looper, through the Handler created
            // here.
            Handler().postDelayed(Runnable {
                if (imageUri != null) {
                    this@AddBookActivity.get_encoded_string(imageUri)
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT)
                        .show()
                }
            }, 500)
        }
        if (requestCode == Camera.REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // The photo is taken from the camera object built by the last camera tap.
            val bitmap: Bitmap = camera.cameraBitmap

            // The bitmap is written into MediaStore to get a content Uri, which then goes through
            // the same decode path as a gallery pick.
            selectedUri = getImageUri(applicationContext, bitmap)

            Handler().postDelayed(Runnable {
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT)
                        .show()
                }
            }, 500)

        }
        // The shared list is replaced with the returned paths. A missing KEY_SELECTED_DOCS extra
        // throws at the non-null assertion.
        if (requestCode == REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK && data != null) {
            Links.selected_image_array_list = ArrayList()
            Links.selected_image_array_list.addAll(
                data.getStringArrayListExtra(
                    KEY_SELECTED_DOCS
                )!!
            )
            addThemToView(Links.selected_image_array_list)

        }
    }
    /**
     * Turns each returned path into a File for the slot in selected_pos: 0 fills image_File and
     * previews it, 1 fills image_File2. With several paths the last one wins, but the picker limit
     * is one.
     */
    private fun addThemToView(imagePaths: ArrayList<String>?) {
        val filePaths = ArrayList<String>()
        if (imagePaths != null) {
            filePaths.addAll(imagePaths)
        }
        val items = filePaths.toTypedArray()
        Log.e("selectedImagePath", "" + imagePaths!!.size)
        for (i in items.indices) {
            Log.e("selectedImagePath", "" + items[i])
            if (selected_pos==0){
                image_File= File(items[i])
                if (image_File!=null){
                    Log.e("","not null")

                    val myUri = Uri.fromFile(image_File)
                    findViewById<ImageView>(R.id.img_icon1).setImageURI(myUri)
                    findViewById<TextView>(R.id.et_img_file_error).text= resources.getText(R.string.hint_selected_file)
                } else {
                    Log.e("selectedImagePath", "null")
                }
            }else if (selected_pos==1){
                image_File2= File(items[i])
                if (image_File2!=null){
                    findViewById<TextView>(R.id.et_pdf_file_error).text= resources.getText(R.string.hint_selected_file)
                    Log.e("","not null")
                } else {
                    Log.e("selectedImagePath", "null")
                }
            }

        }

    }

    /**
     * Reads the session from the "School App" preferences, where a missing key becomes "". It then
     * posts the title, both files and Links.selected_batch_id. The server's success field must
     * equal 1 for the message to show and the screen to close 1500 ms later.
     */
    private fun api_calling_for_add_book() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreference = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val authId = sharedPreference.getString("Auth_ID", "")
        val authToken = sharedPreference.getString("Auth_Token", "")
        val userType = sharedPreference.getString("User_Type", "")
        val insID = sharedPreference.getString("Ins_id", "")
        ServiceCall.callAddBook(
            this,
            authId,
            authToken,
            userType,
            insID,
            Links.selected_batch_id,
            findViewById<EditText>(R.id.et_book_title).text.toString(),
            image_File,
            image_File2
        )
            .enqueue(object : Callback<BaseResponse> {
                @SuppressLint("DefaultLocale")
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    // The overlay is hidden first, so it disappears on success, on rejection and
                    // on an HTTP error alike.
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                    if (response.isSuccessful) {
                        // A null body or null success field gives null, which is not 1, so the
                        // rejection branch shows the message.
                        if (response.body()?.success?.toInt() == 1) {
                            Snackbar.make(
                                findViewById<RelativeLayout>(R.id.main_layout),
                                "" + response.body()?.message,
                                Snackbar.LENGTH_LONG
                            ).show()
                            withDelay(1500) {
                                finish()
                            }
                        } else {
                            Snackbar.make(
                                findViewById<RelativeLayout>(R.id.main_layout),
                                "" + response.body()?.message,
                                Snackbar.LENGTH_LONG
                            ).show()

                        }
                    } else {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                }

                // Covers requests that never produced a response, such as network or conversion
                // errors. The throwable's message is shown and the screen stays open.
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + t.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            })

    }
    /**
     * Same flow as the add call, but it identifies the book by book_pos, because the picker
     * handlers may have overwritten selected_pos. Either file may be null when the user picked no
     * replacement.
     */
    private fun api_calling_for_edit_book() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreference = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val authId = sharedPreference.getString("Auth_ID", "")
        val authToken = sharedPreference.getString("Auth_Token", "")
        val userType = sharedPreference.getString("User_Type", "")
        val insID = sharedPreference.getString("Ins_id", "")
        ServiceCall.callEditBook(
            this,
            authId,
            authToken,
            userType,
            insID,
            Links.selected_batch_id,
            findViewById<EditText>(R.id.et_book_title).text.toString(),
            (Links.book_list.get(book_pos) as AnnouncementDatum).bookId,
            image_File,
            image_File2
        )
            .enqueue(object : Callback<BaseResponse> {
                @SuppressLint("DefaultLocale")
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                    if (response.isSuccessful) {
                        if (response.body()?.success?.toInt() == 1) {
                            Snackbar.make(
                                findViewById<RelativeLayout>(R.id.main_layout),
                                "" + response.body()?.message,
                                Snackbar.LENGTH_LONG
                            ).show()
                            withDelay(1500) {
                                finish()
                            }
                        } else {
                            Snackbar.make(
                                findViewById<RelativeLayout>(R.id.main_layout),
                                "" + response.body()?.message,
                                Snackbar.LENGTH_LONG
                            ).show()

                        }
                    } else {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + t.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            })

    }
    /**
     * Runs on a single tap of the delete row, which set_data shows only in edit mode, and uses the
     * bookId at book_pos. On success the screen closes after 1500 ms, like the other calls.
     */
    private fun api_calling_for_delete_book() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreference = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val authId = sharedPreference.getString("Auth_ID", "")
        val authToken = sharedPreference.getString("Auth_Token", "")
        val userType = sharedPreference.getString("User_Type", "")
        val insID = sharedPreference.getString("Ins_id", "")
        ServiceCall.callDeleteBook(
            this,
            authId,
            authToken,
            userType,
            insID,
            Links.selected_batch_id,
            (Links.book_list.get(book_pos) as AnnouncementDatum).bookId
            )
            .enqueue(object : Callback<BaseResponse> {
                @SuppressLint("DefaultLocale")
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                    if (response.isSuccessful) {
                        if (response.body()?.success?.toInt() == 1) {
                            Snackbar.make(
                                findViewById<RelativeLayout>(R.id.main_layout),
                                "" + response.body()?.message,
                                Snackbar.LENGTH_LONG
                            ).show()
                            withDelay(1500) {
                                finish()
                            }
                        } else {
                            Snackbar.make(
                                findViewById<RelativeLayout>(R.id.main_layout),
                                "" + response.body()?.message,
                                Snackbar.LENGTH_LONG
                            ).show()

                        }
                    } else {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + t.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            })

    }
    /**
     * Posts the block to this thread's looper after delayTime milliseconds, 1000 by default. The
     * three request callbacks pass 1500.
     */
    fun withDelay(
        delayTime: Long = 1000,
        block: () -> Unit
        ) {
        Handler().postDelayed({
            block();
        }, delayTime)
    }
    /**
     * Decodes the Uri into a bitmap for the thumbnail preview and resolves its file path into
     * image_File. On an IOException both are left as they were.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        var bitmap: Bitmap? = null
        try {
            bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selected_uri)
            if (selected_photo_no == "0") {
                findViewById<ImageView>(R.id.img_icon1).setImageBitmap(bitmap)
                // The upload file comes from the resolved path, not from the decoded bitmap.
                image_File = File(getRealPathFromURI(selected_uri))
                Log.e("Photo_Type", " Profile")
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
            // The cursor is closed on both the found and the fallback result.
            cursor.close()
        }
        return result
    }
    /**
     * MediaStore.insertImage saves the bitmap as a new gallery entry titled "Title" and returns
     * its content Uri as a string, which is parsed here.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path =
            MediaStore.Images.Media.insertImage(
                inContext.contentResolver,
                inImage,
                "Title",
                null
            )
        return Uri.parse(path)
    }


}
