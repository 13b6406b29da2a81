/*
 * Lets a user create, edit or delete one store content entry: a title, a detail, a PDF file or a
 * video link, a free or paid flag and a thumbnail image. onCreate runs init to fill the file-type
 * spinner, then click_fun to wire the buttons, then set_data to read the intent extras and, in
 * edit mode, to prefill the form from Links.Store_Content_list. Picked images and documents come
 * back through onActivityResult and are stored in thumbnil_File and content_File. Submit runs
 * validation, which sets switch_type and calls the add or the edit request. Each request reads
 * credentials from shared preferences, shows a loading overlay and reports the server message in a
 * Snackbar.
 */
package com.telvezo.schoolmanagementsystem.Activity.Store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Switch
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
import droidninja.filepicker.FilePickerBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddStoreActivity : AppCompatActivity() {
    /**
     * Thumbnail image file sent with the add and edit requests; it stays null until
     * get_encoded_string resolves a picked or captured image, so an edit without a new image sends
     * null.
     */
    var thumbnil_File:File? = null
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    var RESULT_GALLERY_IMAGE = 1
    /**
     * Passed to the camera builder as its photo request code; onActivityResult matches camera
     * results on Camera.REQUEST_TAKE_PHOTO.
     */
    var RESULT_CAMERA_IMAGE = 2
    /**
     * Content URI of the last camera photo after getImageUri has inserted it into MediaStore.
     */
    var selectedUri: Uri? = null
    /**
     * Text of the selected spinner entry, "PDF" or "Video Link", sent as the content file type; it
     * is empty until the spinner reports a selection.
     */
    var file_type:String = ""
    /**
     * Availability code, "0" or "1"; validation sets it just before each add or edit request.
     */
    var switch_type : String = ""
    /**
     * Read from the "course_id" extra; only the add request sends it.
     */
    var course_id:String=""
   /**
    * Document chosen in the file picker; addThemToView sets it, and when several paths arrive the
    * last one is kept.
    */
   var content_File:File? = null
    /**
     * Largest number of documents the picker may return.
     */
    var MAX_ATTACHMENT_COUNT = 1
    /**
     * Request code for the document picker, matched in onActivityResult.
     */
    var REQUEST_CODE_DOC = 10
    /**
     * Edit mode only when this equals "yes"; a missing extra becomes the text "null" through
     * toString, which selects add mode.
     */
    var is_edit:String = "no"
    /**
     * Only "0" lets set_data prefill the form in edit mode.
     */
    var type:String = "0"
    /**
     * Server id of the entry being edited or deleted, copied from the list row in set_data.
     */
    var content_id:String = ""
    /**
     * Index into Links.Store_Content_list of the row being edited.
     */
    var position:Int = 0
    /**
     * Built only when the camera option is tapped; onActivityResult reads its bitmap when a camera
     * result arrives.
     */
    lateinit var camera:Camera
    /**
     * init must run before set_data, because set_data calls setSelection on the spinner, which
     * needs the adapter that init installs. The spinner listener then sets file_type and shows the
     * matching row.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Slide-in transition for this screen's entry.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_add_store)
        init()
        click_fun()
         set_data()
    }

    /**
     * Fills the shared file-type list and binds the spinner, whose listener keeps file_type and
     * the row visibility in step with the selection.
     */
    private fun init() {
        Links.set_screenshot_data(this)
        // The list is cleared before adding, so building the screen again does not duplicate
        // entries. Index 0 must stay "PDF" and index 1 "Video Link", because onItemSelected,
        // set_data and the file-name click all rely on those positions.
        Links.File_Type_list.clear()
        Links.File_Type_list.add("PDF")
        Links.File_Type_list.add("Video Link")
        // The adapter and listener are attached only when the layout has this spinner.
        if(findViewById<Spinner>(R.id.select_file_type_sp) != null){
            // Each row uses the spinnerlayout item, with its text shown in txt_spinner.
            val aa = ArrayAdapter(
                applicationContext,
                R.layout.spinnerlayout,
                R.id.txt_spinner,
                Links.File_Type_list
            )
            findViewById<Spinner>(R.id.select_file_type_sp).adapter = aa
            findViewById<Spinner>(R.id.select_file_type_sp).onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                // With nothing selected, file_type and the row visibility keep their current
                // values.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // PDF shows the file picker row, a video link shows the link field
                    file_type = Links.File_Type_list[position]
                    if (position == 0) {
                        findViewById<LinearLayout>(R.id.file_name_linew).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.video_link_lier).visibility = View.GONE
                    }
                    else if(position == 1)
                    {
                        findViewById<LinearLayout>(R.id.file_name_linew).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.video_link_lier).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Reads the intent extras. For example, "Position" = "3" edits row 3 of
     * Links.Store_Content_list; a missing or non-numeric value makes toInt throw.
     */
    private fun set_data() {
        course_id= intent.getStringExtra("course_id").toString()
        is_edit= intent.getStringExtra("Edit").toString()
        type= intent.getStringExtra("Type").toString()
        position = intent.getStringExtra("Position").toString().toInt()
        // Prefilling happens only for an edit with type "0"; all other cases leave the form empty.
        if(is_edit == "yes" && type == "0")
        {
            // Shows the stored thumbnail URL, with a gradient placeholder while it loads;
            // thumbnil_File stays null unless a new image is picked.
            Glide.with(applicationContext)
                .load(Links.Store_Content_list[position].getmThumbNail())
                .placeholder(R.drawable.grdient_primary_color)
                .into(findViewById<ImageView>(R.id.img_icon1))

          // Maps the stored file type to a spinner index; any other value leaves the spinner at
          // its default first entry.
          if(Links.Store_Content_list[position].getContentFileType() == "PDF")
            {
                findViewById<Spinner>(R.id.select_file_type_sp).setSelection(0)
            }
          else if(Links.Store_Content_list[position].getContentFileType() == "Video Link")
          {
              findViewById<Spinner>(R.id.select_file_type_sp).setSelection(1)
          }

            // Prefixing with "" turns a null getter result into the text "null" in the field.
            findViewById<EditText>(R.id.et_title).setText(""+Links.Store_Content_list[position].getContentTitle())
            findViewById<EditText>(R.id.et_detail).setText(""+Links.Store_Content_list[position].getContentDetail())
            // The stored content file value goes into the video-link field whatever the type, and
            // the requests send that field back.
            findViewById<EditText>(R.id.et_video_link_name).setText(""+Links.Store_Content_list[position].getContentFile())
            content_id = ""+Links.Store_Content_list[position].getContentId()

            findViewById<TextView>(R.id.et_content_file_name_error).hint = resources.getString(R.string.hint_selected_file)

            // Availability "0" checks the free switch, which is the inverse of the mapping
            // validation uses when sending.
            if(Links.Store_Content_list[position].getContentAvailability() == "0")
            {
                findViewById<Switch>(R.id.switch_for_free).isChecked = true
            }
            else
            {
                findViewById<Switch>(R.id.switch_for_free).isChecked = false
            }

        }
    }

    /**
     * Wires back, submit, file-name, image-source, thumbnail and delete taps.
     */
    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<Button>(R.id.btn_submit).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                validation()
            }
        })
        // Only the PDF type opens the document picker; the video-link type and an empty file_type
        // do nothing here.
        findViewById<EditText>(R.id.et_content_file_name).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                if (file_type == Links.File_Type_list[0]) {
                    onPick_Document()
                } else if (file_type == Links.File_Type_list[1]) {

                }
            }
        })
        // Hides the source chooser and opens the system image picker; its result goes through
        // onActivityResult to get_encoded_string.
        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
            val gallery = Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(gallery, RESULT_GALLERY_IMAGE)
        }
        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener {
            // The photo is saved as JPEG in the "pics" directory with a timestamped name, at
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
            // A failure to start the camera is only logged; the chooser is hidden in both cases.
            try {
                camera.takePicture()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
        }
        findViewById<TextView>(R.id.cancel_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
        }
        // Tapping the thumbnail opens the gallery, camera and cancel chooser.
        findViewById<ImageView>(R.id.img_icon1).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE
        }
        // Sends a delete for content_id without asking for confirmation.
        findViewById<RelativeLayout>(R.id.delete_content_rel).setOnClickListener {
            api_calling_for_delete_store_detail()
        }
    }

    /**
     * Checks the title, then the detail, and stops at the first empty one. Errors are cleared
     * first, so only one message shows; with both fields empty, only the title error appears. A
     * field holding only spaces passes, because only the length is checked.
     */
    private fun validation() {
       if (findViewById<EditText>(R.id.et_title).text.toString().length==0)
       {
           clear_error()
           findViewById<TextView>(R.id.et_title_error).setText(resources.getText(R.string.content_title_error))
       }
       else if (findViewById<EditText>(R.id.et_detail).text.toString().length==0)
       {
           clear_error()
           findViewById<TextView>(R.id.et_detail_error).setText(resources.getText(R.string.title_error))
       }
       else
       {
           clear_error()
           // The free switch is sent as the availability code: "0" free, "1" paid.
           if (findViewById<Switch>(R.id.switch_for_free).isChecked()) {
               switch_type="0"
           } else {
               switch_type="1"
           }
           // Edit mode sends content_id and Links.selected_batch_id; add mode sends course_id.
           if (is_edit == "yes") api_calling_for_edit_course() else api_calling_for_add_course()
       }
    }

    /**
     * Clears both inline error texts before each validation result.
     */
    private fun clear_error() {
        findViewById<TextView>(R.id.et_title_error).setText(null)
        findViewById<TextView>(R.id.et_detail_error).setText(null)
    }

    /**
     * Sends a new entry. Missing preference keys default to "", and the files may be null when
     * nothing was picked.
     */
    private fun api_calling_for_add_course() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val shareprefrence = getSharedPreferences("School App", 0)
        val Auth_ID = shareprefrence.getString("Auth_ID", "")
        val Auth_Token = shareprefrence.getString("Auth_Token", "")
        val Auth_Type = shareprefrence.getString("User_Type", "")
        val Inst_id = shareprefrence.getString("Ins_id", "")

        val call = ServiceCall.callAddContent(
            this@AddStoreActivity,
            Auth_ID.toString(),
            Auth_Token.toString(),
            Auth_Type.toString(),
            Inst_id.toString(),
            course_id ,
            file_type,
            findViewById<EditText>(R.id.et_title).text.toString(),
            findViewById<EditText>(R.id.et_detail).text.toString(),
            switch_type,
            findViewById<EditText>(R.id.et_video_link_name).text.toString(),
            content_File,
            thumbnil_File
        )
        // The !! asserts that ServiceCall returned a call; the callbacks hide the overlay and show
        // the server message.
        call!!.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>,
                response: Response<BaseResponse?>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                // Success needs both an HTTP 2xx status and a body whose success value is 1; any
                // other result shows the message and keeps the screen open.
                if (response.isSuccessful) {
                    if (response.body()?.getSuccess()?.toInt() == 1
                    )
                    {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.add_store_main_layout),
                            "" + response.body()?.getMessage().toString(),
                            Snackbar.LENGTH_LONG
                        ).show()
                        // Closes the screen two seconds after success, which leaves the Snackbar
                        // visible first.
                        withDelay(2000)
                        {
                            finish()
                        }
                    } else {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.add_store_main_layout),
                            "" + response.body()?.getMessage().toString(),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.add_store_main_layout),
                        "" + response.body()?.getMessage().toString(),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // On a network or conversion failure, the throwable's message is shown and the form
            // stays as it was.
            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.add_store_main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }
    /**
     * Deletes the entry for Links.selected_batch_id and content_id. Unlike add and edit, it never
     * closes the screen, even on success.
     */
    private fun api_calling_for_delete_store_detail() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val shareprefrence = getSharedPreferences("School App", 0)
        val Auth_ID = shareprefrence.getString("Auth_ID", "")
        val Auth_Token = shareprefrence.getString("Auth_Token", "")
        val Auth_Type = shareprefrence.getString("User_Type", "")
        val Inst_id = shareprefrence.getString("Ins_id", "")
        // content_id is set from the row being edited, so in add mode the delete request carries
        // its initial empty value.
        val call = ServiceCall.callDeleteContent(
            this@AddStoreActivity,
            Auth_ID.toString(),
            Auth_Token.toString(),
            Auth_Type.toString(),
            Inst_id.toString(),
            Links.selected_batch_id,
            content_id
        )
        call!!.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>,
                response: Response<BaseResponse?>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.getSuccess()?.toInt() == 1
                    )
                    {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.store_detail_layout),
                            "" + response.body()?.getMessage().toString(),
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.store_detail_layout),
                            "" + response.body()?.getMessage().toString(),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.store_detail_layout),
                        "" + response.body()?.getMessage().toString(),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.store_detail_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }
    /**
     * Same flow as the add request, but it sends Links.selected_batch_id in place of course_id and
     * adds content_id to identify the entry.
     */
    private fun api_calling_for_edit_course() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val shareprefrence = getSharedPreferences("School App", 0)
        val Auth_ID = shareprefrence.getString("Auth_ID", "")
        val Auth_Token = shareprefrence.getString("Auth_Token", "")
        val Auth_Type = shareprefrence.getString("User_Type", "")
        val Inst_id = shareprefrence.getString("Ins_id", "")

        val call = ServiceCall.callEditContent(
            this@AddStoreActivity,
            Auth_ID.toString(),
            Auth_Token.toString(),
            Auth_Type.toString(),
            Inst_id.toString(),
            Links.selected_batch_id,
            file_type,
            findViewById<EditText>(R.id.et_title).text.toString(),
            findViewById<EditText>(R.id.et_detail).text.toString(),
            switch_type,
            findViewById<EditText>(R.id.et_video_link_name).text.toString(),
            content_File,
            thumbnil_File,
            content_id,

            )
        call!!.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>,
                response: Response<BaseResponse?>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.getSuccess()?.toInt() == 1
                    )
                    {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.add_store_main_layout),
                            "" + response.body()?.getMessage().toString(),
                            Snackbar.LENGTH_LONG
                        ).show()
                        withDelay(2000)
                        {
                            finish()
                        }
                    } else {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.add_store_main_layout),
                            "" + response.body()?.getMessage().toString(),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.add_store_main_layout),
                        "" + response.body()?.getMessage().toString(),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.add_store_main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }
    /**
     * Runs block after delay milliseconds on a Handler tied to the calling thread's looper, which
     * is the main thread for the callbacks here. The default delay is 1000.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({ block() }, delay)
    }

    /**
     * Stores the bitmap in the shared image collection under the title "Title" and parses the
     * returned content URI string.
     */
    fun getImageUri(
        inContext: Context,
        inImage: Bitmap
    ): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path: String =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Handles the gallery, camera and document results separately; a cancelled or failed result
     * leaves the current files unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_GALLERY_IMAGE) {
            if (resultCode == RESULT_OK) {
                val uri: Uri? = data!!.data
                // Resolves the image 500 ms later on the main looper; a missing URI shows a toast
                // instead.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        if (uri != null) {
                            get_encoded_string(uri)
                        } else {
                            Toast.makeText(
                                this@AddStoreActivity,
                                R.string.toast_cannot_retrieve_selected_image,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }, 500)
            }
        }
        // The camera bitmap is first inserted into MediaStore, so the photo follows the same
        // content-URI path as a gallery pick and ends up as thumbnil_File.
        if (requestCode == Camera.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            val takenPhoto: Bitmap = camera.cameraBitmap
            selectedUri = getImageUri(
                getApplicationContext(),
                takenPhoto
            )

            // Same 500 ms delayed resolve as the gallery branch, using the stored selectedUri.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    if (selectedUri != null) {
                        get_encoded_string(selectedUri!!)
                    } else {
                        Toast.makeText(
                            this@AddStoreActivity,
                            R.string.toast_cannot_retrieve_selected_image,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }, 500)
        }
        // The picker's "SELECTED_DOCS" list replaces Links.selected_image_array_list and then
        // becomes content_File.
        if (requestCode == REQUEST_CODE_DOC) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Links.selected_image_array_list =
                    ArrayList<String>()
                Links.selected_image_array_list.addAll(
                    data.getStringArrayListExtra("SELECTED_DOCS")!!)
                addThemToView(Links.selected_image_array_list)
            }
        }
    }

    /**
     * Decodes the image at uri for the preview and sets thumbnil_File from the resolved file path.
     * On an IOException, neither the preview nor the file changes.
     */
    private fun get_encoded_string(uri: Uri) {
        try {
            val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
            findViewById<ImageView>(R.id.img_icon1).setImageBitmap(bitmap)
            thumbnil_File = File(getRealPathFromURI(uri))
            Log.e("Photo_Type", " Profile")

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Turns a content URI into a file-system path by querying its MediaStore row; when no cursor
     * comes back, the URI's own path is used.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            // The first row's DATA column is used when present; an empty result or a missing or
            // null DATA column falls back to the URI's own path.
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            cursor.close()
        }
        return result
    }

    /**
     * Opens the file picker for one document, in portrait, with GIFs hidden; the chosen paths
     * return to onActivityResult under REQUEST_CODE_DOC. Any exception while building the picker
     * makes it return silently.
     */
    fun onPick_Document() {
        // The shared selection is emptied before the picker opens, so no earlier file is
        // preselected.
        Links.selected_image_array_list.clear()
        try {
            if (Links.selected_image_array_list.size == MAX_ATTACHMENT_COUNT) {
                Toast.makeText(
                    this,
                    "Cannot select more than $MAX_ATTACHMENT_COUNT items",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            FilePickerBuilder.instance.setMaxCount(MAX_ATTACHMENT_COUNT)
                .setSelectedFiles(Links.selected_image_array_list)
                .setActivityTheme(R.style.FilePickerTheme)
                .setActivityTitle("Material Files")
                .showGifs(false)
                .setMaxCount(1)
                .showFolderView(true)
                .enableSelectAll(true)
                .setCameraPlaceholder(R.drawable.ic_camera)
                .withOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .pickFile(this, REQUEST_CODE_DOC)
        } catch (e: java.lang.Exception) {
            return
        }
    }
    /**
     * Copies the picked paths and sets content_File to each in turn, so the last path is kept.
     * With the picker limited to one, that is the single chosen document. The file-name hint is
     * then switched to the selected-file text.
     */
    private fun addThemToView(imagePaths: java.util.ArrayList<String>?) {
        val filePaths =
            java.util.ArrayList<String>()
        if (imagePaths != null) {
            filePaths.addAll(imagePaths)
        }
        val array: Array<String> = filePaths.toTypedArray()
        Log.e("selectedImagePath", imagePaths!!.size.toString())
        for (selectedImagePath in array) {
            Log.e("selectedImagePath", selectedImagePath)
           content_File = File(selectedImagePath)
            if (content_File != null) {
                Log.e("selectedImagePath", "not null")
                findViewById<TextView>(R.id.et_content_file_name_error).hint = resources.getString(R.string.hint_selected_file)

            } else Log.e("selectedImagePath", "null")
        }
    }

}
