/*
 * Lets a user add or edit one study material entry for the batch whose id is in
 * Links.selected_batch_id. The user picks one of four file types (photo, audio, video link, file)
 * and then the matching content. In edit mode, set_data first fills the form from a record in one
 * of three shared Links lists, chosen by the "type" extra and indexed by the "position" extra. The
 * gallery, camera, audio and document pickers all return through onActivityResult, which sets
 * batch_File (or thumbnail_File for the thumbnail slot) and shows the selected-file hint.
 * validation then sends either the add or the edit call with the texts, file_type and those two
 * files, and the screen closes once the server reports success 1.
 */
package com.telvezo.schoolmanagementsystem.Activity.Batch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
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
import com.vincent.filepicker.activity.AudioPickActivity
import com.vincent.filepicker.filter.entity.AudioFile

import droidninja.filepicker.FilePickerBuilder

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps all form state in plain fields shared by the click listeners, the picker results and the
 * two API calls, so whichever step ran last decides what gets sent.
 */
class FreeStudyMaterialActivity : AppCompatActivity() {
    /**
     * Assigned only when the camera option is tapped; as with any lateinit property, reading it
     * before that assignment throws.
     */
    lateinit var camera: Camera
    /**
     * Uri of the camera bitmap after getImageUri has stored it in MediaStore.
     */
    var selectedUri: Uri? = null

    /**
     * 0 means the main image slot and 1 the thumbnail slot; it is set before the chooser opens and
     * read by get_encoded_string to decide which file field the picked image fills.
     */
    var selected_photo_pos = 0
    /**
     * Spinner index of the chosen file type: 0 photo, 1 audio, 2 video link, 3 file, following the
     * order in which init adds them to Links.File_Type_list.
     */
    var selected_pos = 0
    /**
     * Index into the Links list chosen by Type, parsed from the "position" extra.
     */
    var Position=0

    /**
     * RESULT_CAMERA_IMAGE is handed to the camera builder, while the camera branch of
     * onActivityResult tests Camera.REQUEST_TAKE_PHOTO.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    /**
     * The main file sent by both API calls; each picker result overwrites it, so the latest pick
     * wins, and it is passed on as null when nothing was picked.
     */
    var batch_File: File? = null
    /**
     * Set only when an image is picked while selected_photo_pos is 1.
     */
    var thumbnail_File: File? = null

    /**
     * Not reassigned anywhere in this class, so main-slot images in get_encoded_string take its
     * "0" branch.
     */
    var selected_photo_no: String = "0"
    var REQUEST_TAKE_VIDEO = 11
    var REQUEST_TAKE_AUDIO = 12
    var REQUEST_TAKE_FILE = 13

    /**
     * Text of the selected spinner entry, sent as the type field by both API calls; it stays empty
     * until the spinner reports a selection.
     */
    var file_type: String = ""

    var MAX_ATTACHMENT_COUNT = 1
    /**
     * Request code and result-extra key for the document picker; the REQUEST_CODE_DOC branch reads
     * the chosen paths under KEY_SELECTED_DOCS.
     */
    var REQUEST_CODE_DOC = 10
    var KEY_SELECTED_DOCS = "SELECTED_DOCS"

    /**
     * Picks the source list in set_data: "0" Batch_Material_list, "1" Batch_Video_Material_list,
     * "2" Batch_Pdf_Material_list; any other value fills nothing.
     */
    var Type="0"

    /**
     * Only the exact text "yes" turns on edit mode, both for prefilling the form and for choosing
     * the edit API.
     */
    var Is_edit=""
    var material_id=""

    /**
     * setContentView must run before init and click_fun, because both look up views by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var window: Window = this@FreeStudyMaterialActivity.window
        // Asks for dark status bar icons so they stay readable on a light background.
        window.getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        // Slides this screen in from the right as it opens.
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        setContentView(R.layout.activity_free_study_material)
        init()
        click_fun()
    }

    /**
     * Reads the extras, rebuilds the shared type list and spinner, and prefills the form when in
     * edit mode.
     */
    private fun init() {
        /*init data*/
        Position = "${intent.getStringExtra("position")}".toInt()
        // A missing extra here becomes the text "null", which matches no Type branch and is not
        // "yes", so the screen stays in add mode.
        Type = "${intent.getStringExtra("type")}"
        Is_edit = "${intent.getStringExtra("is_edit")}"
        // getScreenshotData
        Links.set_screenshot_data(this@FreeStudyMaterialActivity)
        // set FileType Adapter
        Links.File_Type_list.clear()
        // The list lives in Links and is cleared just above; the order of these four adds fixes
        // the indexes that click_fun and validation compare selected_pos with, and the names that
        // set_data looks up with indexOf.
        Links.File_Type_list.add("photo")
        Links.File_Type_list.add("audio")
        Links.File_Type_list.add("video link")
        Links.File_Type_list.add("file")
        // Skips all spinner setup when the inflated layout has no such spinner.
        if (findViewById<Spinner>(R.id.select_file_type_sp) != null) {
            // Each row is inflated from spinnerlayout with txt_spinner as its text view, backed
            // directly by the shared list.
            val adapter = ArrayAdapter<String>(
                applicationContext,
                R.layout.spinnerlayout,
                R.id.txt_spinner,
                Links.File_Type_list
            )
            findViewById<Spinner>(R.id.select_file_type_sp).adapter =
                adapter
            findViewById<Spinner>(R.id.select_file_type_sp)
                .onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    l: Long
                ) {
                    // Keeps the index for click_fun and validation and the type name for the API
                    // calls; the list holds only the four literal strings, so the !! does not fail
                    // for a shown row.
                    selected_pos = position
                    file_type = Links.File_Type_list[position]!!
                    // Only index 2 (video link) shows the link field and hides the file-name row;
                    // indexes 0, 1 and 3 do the opposite.
                    if (position == 0) {
                        findViewById<LinearLayout>(R.id.video_link_li).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.file_name_li).visibility = View.VISIBLE
                    } else if (position == 1) {
                        findViewById<LinearLayout>(R.id.video_link_li).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.file_name_li).visibility = View.VISIBLE
                    } else if (position == 2) {
                        findViewById<LinearLayout>(R.id.video_link_li).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.file_name_li).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.video_link_li).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.file_name_li).visibility = View.VISIBLE
                    }
                }

                // Nothing is reset here, so the previous selected_pos and file_type stay in force.
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        }
        // Runs after the adapter is attached so that setSelection in set_data lands on a spinner
        // that already holds the four types.
        if (Is_edit=="yes"){
            set_data()
        }
    }
    /**
     * Copies the name, thumbnail, file type and either the link or a selected-file hint from the
     * record at Position. The three branches differ only in the list they read. The stored file is
     * not loaded into batch_File, so an edit with no new pick sends batch_File as null.
     */
    private fun set_data() {
        if (Is_edit=="yes") {
            if (Type=="0") {
                // material_id is what the edit call sends to identify the record being changed;
                // the stored type selects its spinner entry, so the edit keeps it.
                material_id=Links.Batch_Material_list[Position].getStudyMaterialId()
                // The stored type must be one of the four spinner names to be found; indexOf gives
                // -1 for anything else.
                findViewById<Spinner>(R.id.select_file_type_sp).setSelection(Links.File_Type_list.indexOf(Links.Batch_Material_list[Position].getStudyMaterialFileType()))
                // Prefixing with "" turns a null thumb into the text "null" instead of passing
                // null to Glide.
                Glide.with(applicationContext)
                    .load("" + Links.Batch_Material_list[Position].getmStudyMaterialThumb()).into(findViewById<ImageView>(R.id.thumbnail_img))

                findViewById<EditText>(R.id.et_material_name).setText("" + Links.Batch_Material_list[Position].getStudyMaterialName())
                // Photo loads the thumbnail a second time; photo, audio and file only switch the
                // hint to show a file is on record, while video link refills the link field with
                // the stored file value.
                if (Links.Batch_Material_list[Position].getStudyMaterialFileType()=="photo") {
                    Glide.with(applicationContext)
                        .load("" + Links.Batch_Material_list[Position].getmStudyMaterialThumb()).into(findViewById<ImageView>(R.id.thumbnail_img))
                    findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
                } else if (Links.Batch_Material_list[Position].getStudyMaterialFileType() == "audio") {
                    findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
                } else if (Links.Batch_Material_list[Position].getStudyMaterialFileType() == "video link") {
                    findViewById<EditText>(R.id.et_video_link).setText("" + Links.Batch_Material_list[Position].getStudyMaterialFile())
                }else{
                    findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
                }
            } else if (Type=="1") {
                // Same steps as the Type "0" branch, reading Batch_Video_Material_list.
                material_id=Links.Batch_Video_Material_list[Position].getStudyMaterialId()
                findViewById<Spinner>(R.id.select_file_type_sp).setSelection(Links.File_Type_list.indexOf(Links.Batch_Video_Material_list[Position].getStudyMaterialFileType()))
                Glide.with(applicationContext)
                    .load("" + Links.Batch_Video_Material_list[Position].getmStudyMaterialThumb()).into(findViewById<ImageView>(R.id.thumbnail_img))

                findViewById<EditText>(R.id.et_material_name).setText("" + Links.Batch_Video_Material_list[Position].getStudyMaterialName())
                if (Links.Batch_Video_Material_list[Position].getStudyMaterialFileType()=="photo") {
                    Glide.with(applicationContext)
                        .load("" + Links.Batch_Video_Material_list[Position].getmStudyMaterialThumb()).into(findViewById<ImageView>(R.id.thumbnail_img))
                    findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
                } else if (Links.Batch_Video_Material_list[Position].getStudyMaterialFileType() == "audio") {
                    findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
                } else if (Links.Batch_Video_Material_list[Position].getStudyMaterialFileType() == "video link") {
                    findViewById<EditText>(R.id.et_video_link).setText("" + Links.Batch_Video_Material_list[Position].getStudyMaterialFile())
                }else{
                    findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
                }
            } else if (Type=="2") {
                // Same steps as the Type "0" branch, reading Batch_Pdf_Material_list.
                material_id=Links.Batch_Pdf_Material_list[Position].getStudyMaterialId()
                findViewById<Spinner>(R.id.select_file_type_sp).setSelection(Links.File_Type_list.indexOf(Links.Batch_Pdf_Material_list[Position].getStudyMaterialFileType()))
                Glide.with(applicationContext)
                    .load("" + Links.Batch_Pdf_Material_list[Position].getmStudyMaterialThumb()).into(findViewById<ImageView>(R.id.thumbnail_img))

                findViewById<EditText>(R.id.et_material_name).setText("" + Links.Batch_Pdf_Material_list[Position].getStudyMaterialName())
                if (Links.Batch_Pdf_Material_list[Position].getStudyMaterialFileType()=="photo") {
                    Glide.with(applicationContext)
                        .load("" + Links.Batch_Pdf_Material_list[Position].getmStudyMaterialThumb()).into(findViewById<ImageView>(R.id.thumbnail_img))
                    findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
                } else if (Links.Batch_Pdf_Material_list[Position].getStudyMaterialFileType() == "audio") {
                    findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
                } else if (Links.Batch_Pdf_Material_list[Position].getStudyMaterialFileType() == "video link") {
                    findViewById<EditText>(R.id.et_video_link).setText("" + Links.Batch_Pdf_Material_list[Position].getStudyMaterialFile())
                }else{
                    findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
                }
            }
        }
    }

    /**
     * Wires every control. The two image slots and the file-name field share one chooser panel,
     * selection_cv, and the selected_photo_pos value set before it opens tells the later result
     * which slot to fill.
     */
    private fun click_fun() {
        findViewById<RelativeLayout>(R.id.img_layout).setOnClickListener {
            selected_photo_pos=0
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE
        }
        findViewById<RelativeLayout>(R.id.thumbnail_layout).setOnClickListener {
            selected_photo_pos=1
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE
        }
        // Hides the chooser and opens the system image picker; the result comes back under
        // RESULT_GALLERY_IMAGE.
        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            startActivityForResult(
                intent,
                RESULT_GALLERY_IMAGE
            )
        }
        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener {
            // A new Camera is built on each tap, saving a jpeg named with the current millis into
            // the pics directory; onActivityResult reads the bitmap back from this same instance.
            camera =
                Camera.Builder().resetToCorrectOrientation(true)
                    .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                    .setDirectory("pics")
                    .setName("photo_" + System.currentTimeMillis())
                    .setImageFormat("jpeg")
                    .setCompression(75)
                    .setImageHeight(1000)
                    .build(this@FreeStudyMaterialActivity)
            // A failure to start the camera is only printed, and the chooser still closes.
            try {
                camera.takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
        }
        findViewById<TextView>(R.id.cancel_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        // What this does depends on the spinner index: photo opens the image chooser for the main
        // slot, audio opens the audio picker, and file opens the document picker. Video link (2)
        // does nothing, and its row is hidden then anyway.
        findViewById<EditText>(R.id.et_file_name).setOnClickListener {
            if (selected_pos==0) {
                selected_photo_pos=0
                findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE
            } else if (selected_pos == 1) {
                open_audio_file()
            } else if (selected_pos == 3) {
                onPickPhoto()
            }
        }
        // Sends nothing directly; validation decides whether the add or the edit call runs.
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            validation()
        }
    }

    /**
     * Opens AudioPickActivity with the recorder allowed and a limit of one file; 768 is the
     * request code that onActivityResult matches for its result.
     */
    private fun open_audio_file() {
        val intent = Intent(
            this@FreeStudyMaterialActivity,
            AudioPickActivity::class.java
        )
        intent.putExtra("IsNeedRecorder", true)
        intent.putExtra("MaxNumber", 1)
        startActivityForResult(intent, 768)
    }
    /**
     * Clears the shared selection and opens the document picker for a single file under
     * REQUEST_CODE_DOC; any exception is swallowed.
     */
    fun onPickPhoto() {

        Links.selected_image_array_list.clear()

        try {
            val maxCount = MAX_ATTACHMENT_COUNT
            // The list was cleared just above, so its size is 0, which is below the limit of 1,
            // and this goes to the picker branch.
            if (Links.selected_image_array_list.size == MAX_ATTACHMENT_COUNT) {
                Toast.makeText(
                    this@FreeStudyMaterialActivity,
                    "Cannot select more than $MAX_ATTACHMENT_COUNT items",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Passing the freshly cleared list means the picker opens with no files
                // preselected.
                FilePickerBuilder.getInstance()
                    .setMaxCount(maxCount)
                    .setSelectedFiles(Links.selected_image_array_list)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .setActivityTitle("Material Files")
                    .showGifs(false)
                    .setMaxCount(1)
                    .showFolderView(true)
                    .enableSelectAll(true)
                    .setCameraPlaceholder(R.drawable.ic_camera)
                    .withOrientation(Configuration.ORIENTATION_PORTRAIT)
                    .pickFile(this@FreeStudyMaterialActivity, REQUEST_CODE_DOC)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Stores the bitmap as a new MediaStore image and returns that entry's Uri, so a camera shot
     * can be loaded back the same way as a gallery pick.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver,
            inImage,
            "Title",
            null
        )
        return Uri.parse(path)
    }

    /**
     * Results are routed by request code, and each test is its own if rather than an else-if, so
     * every matching block runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == Activity.RESULT_OK) {

            // Assumes a successful gallery pick returns an intent.
            val imageUri = data!!.data

            // Handler() with no looper binds to the current thread, here the main thread, so
            // get_encoded_string runs on the UI thread 500 ms later.
            android.os.Handler().postDelayed({

                if (null != imageUri) {
                    get_encoded_string(imageUri)
                } else {
                    Toast.makeText(
                        this@FreeStudyMaterialActivity,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, 500)

        }

        // The camera bitmap is written to MediaStore first so get_encoded_string can load it back
        // by Uri like a gallery image.
        if (requestCode == Camera.REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {

            val bitmap = camera.cameraBitmap
            selectedUri = getImageUri(applicationContext, bitmap)

            android.os.Handler()
                .postDelayed({

                    if (null != selectedUri) {
                        get_encoded_string(selectedUri!!)
                    } else {
                        Toast.makeText(
                            this@FreeStudyMaterialActivity,
                            R.string.toast_cannot_retrieve_selected_image,
                            Toast.LENGTH_SHORT
                        )
                            .show()


                    }
                },
                    500
                )


        }
        // Resolves the returned Uri to a filesystem path, keeps it as the upload file and shows
        // the selected-file hint.
        if (requestCode == REQUEST_TAKE_VIDEO) {
            val selectedVideoUri = data!!.data!!
            // MEDIA GALLERY
            val selectedImagePath =
                Links.get_real_path_of_video(this@FreeStudyMaterialActivity, selectedVideoUri)
            batch_File=File(selectedImagePath)
            if (batch_File!=null) {
                Log.e("selectedImagePath","not null")
                findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
            } else {
                Log.e("selectedImagePath","null")
            }
        }
        // Same handling for an audio result, resolving the path with the same helper used for
        // video.
        if (requestCode == REQUEST_TAKE_AUDIO) {
            val selectedVideoUri = data!!.data!!
            // MEDIA GALLERY
            val selectedImagePath =
                Links.get_real_path_of_video(this@FreeStudyMaterialActivity, selectedVideoUri)
            batch_File=File(selectedImagePath)
            if (batch_File!=null) {
                Log.e("selectedImagePath","not null")
                findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
            } else {
                Log.e("selectedImagePath","null")
            }
        }
        // Replaces the shared list with a new one holding the picked paths; addThemToView then
        // makes the last path the upload file.
        if (requestCode == REQUEST_CODE_DOC) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Links.selected_image_array_list=java.util.ArrayList()
                Links.selected_image_array_list.addAll(data.getStringArrayListExtra(KEY_SELECTED_DOCS)!!)
                addThemToView(Links.selected_image_array_list)
            }
        }
        // Appends the returned audio entries to the shared Links.list and logs each path.
        if (requestCode == 768 && resultCode == Activity.RESULT_OK) {
            Links.list.addAll(data!!.getParcelableArrayListExtra<AudioFile>("ResultPickAudio")!!)
            val size: Int = Links.list.size
            for (i in 0..size - 1) {
                val path = Links.list[i].getPath()
                Log.e("path", " $path")
            }
        }
        // Points batch_File at each entry of Links.list in turn, so the last entry is kept; with
        // two entries, batch_File ends as the File of the second path.
        if (requestCode == 768 && resultCode == Activity.RESULT_OK) {
            Links.list.addAll(data!!.getParcelableArrayListExtra<AudioFile>("ResultPickAudio")!!)
            val size: Int = Links.list.size
            for (i in 0..size - 1) {
                val path = Links.list[i].getPath()
                batch_File = File(path)
                Log.e("path", " $path")
                if (batch_File!=null) {
                    Log.e("selectedImagePath","not null")
                    findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
                } else {
                    Log.e("selectedImagePath","null")
                }
            }
        }
    }

    /**
     * Loads the picked image as a bitmap, shows it in the slot chosen by selected_photo_pos and
     * keeps its path. Slot 1 fills thumbnail_File; slot 0 fills batch_File and shows img_layout.
     * An IOException while loading is printed and leaves both files as they were.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        var bitmap: Bitmap? = null
        try {
            bitmap = MediaStore.Images.Media.getBitmap(
                contentResolver,
                selected_uri
            )
            if (selected_photo_pos==1){
                findViewById<ImageView>(R.id.thumbnail_img).setImageBitmap(bitmap)
                thumbnail_File=File(getRealPathFromURI(selected_uri))
            }else {
                if (selected_photo_no == "0") {
                    findViewById<ImageView>(R.id.batch_img).setImageBitmap(bitmap)
                    findViewById<RelativeLayout>(R.id.img_layout).visibility = View.VISIBLE
                    batch_File = File(getRealPathFromURI(selected_uri))
                    if (batch_File!=null) {
                        findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
                    }
                    Log.e("Photo_Type", " Profile")
                } else {
                    batch_File = File(getRealPathFromURI(selected_uri))
                    if (batch_File!=null) {
                        findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
                    }
                    Log.e("Photo_Type", " Profile")
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Resolves a content Uri to a file path through the DATA column. With no cursor the Uri's own
     * path is used. An empty cursor, a missing column or a null value also falls back to that path.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) { // no provider row, fall back to the uri path
            result = contentURI.path.toString()
        } else {
            val idx = cursor
                .getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            // Example: a row whose DATA column holds /x/y.jpg gives that path, while a column
            // index of -1 falls back to the Uri's own path.
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            cursor.close()
        }
        return result
    }

    /**
     * Copies the paths and points batch_File at each in turn, so with several paths the last one
     * is kept; with the picker's limit of one, it is that single file.
     */
    private fun addThemToView(imagePaths: java.util.ArrayList<String>?) {
        val paths =
            java.util.ArrayList<String>()
        // A null list would throw here, but the only caller passes the list it has just filled.
        paths.addAll(imagePaths!!)
        Log.e("selectedImagePath", "" + imagePaths.size)
        for (nextPath in paths.toTypedArray()) {
            Log.e("selectedImagePath", "" + nextPath)

            batch_File = File(nextPath)
            if (batch_File!=null) {
                Log.e("selectedImagePath","not null")
                findViewById<TextView>(R.id.et_file_name_error).hint=resources.getString(R.string.hint_selected_file)
            } else {
                Log.e("selectedImagePath","null")
            }
        }
    }

    /**
     * Checks the material name first, then a link when video link is chosen; only the first
     * failing rule shows its message, and nothing is sent. A picked file is not required.
     */
    private fun validation() {
        if (findViewById<EditText>(R.id.et_material_name).text.toString().length==0) {
            findViewById<TextView>(R.id.et_material_name_error).text=resources.getString(R.string.material_name_error)
        } else if (selected_pos == 2 && findViewById<EditText>(R.id.et_video_link).text.toString().length == 0) {
            findViewById<TextView>(R.id.et_video_link_error).text=resources.getString(R.string.video_link_error)
        } else {
            /*remove error*/
            findViewById<TextView>(R.id.et_material_name_error).text=null
            if (Is_edit=="yes") {
                /*in edit case request for edit api*/
                api_calling_for_edit_free_study_material()
            }else{
                /*request for add api*/
                api_calling_for_free_study_material()
            }
        }
    }

    /**
     * Shows the loading overlay, reads the auth values saved under "School App" (empty text when
     * missing) and sends the add request asynchronously. On Android, Retrofit delivers enqueue
     * callbacks on the main thread, so they can touch views directly.
     */
    private fun api_calling_for_free_study_material() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = pref.getString("Auth_ID", "")
        val auth_token = pref.getString("Auth_Token", "")
        val utype = pref.getString("User_Type", "")
        val ins_id=pref.getString("Ins_id","")
        // The link text is sent for every type, and batch_File or thumbnail_File may be null when
        // nothing was picked.
        ServiceCall.callAddDemoStudyMaterial(
            this@FreeStudyMaterialActivity,
            auth_id,
            auth_token,
            utype,
            ins_id,
            Links.selected_batch_id,
            findViewById<EditText>(R.id.et_material_name).text.toString(),
            file_type,
            findViewById<EditText>(R.id.et_video_link).text.toString(),
            batch_File,
            thumbnail_File
        ).enqueue(object : Callback<BaseResponse> {
            // Network or conversion failures hide the overlay and show the throwable's message.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.free_main_layout),""+t.message, Snackbar.LENGTH_LONG).show()
            }

            // success 1 shows the server message and closes the screen; any other value keeps the
            // form open for another try. For a non-2xx response Retrofit's body() is null, so the
            // snackbar shows the text "null".
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.free_main_layout),""+response.body()?.message, Snackbar.LENGTH_LONG).show()
                        finish()
                    } else {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.free_main_layout),""+response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById(R.id.free_main_layout),""+response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Same flow as the add call, plus the material_id captured in set_data so the request names
     * the entry to change.
     */
    private fun api_calling_for_edit_free_study_material() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = pref.getString("Auth_ID", "")
        val auth_token = pref.getString("Auth_Token", "")
        val utype = pref.getString("User_Type", "")
        val ins_id=pref.getString("Ins_id","")
        ServiceCall.callEditDemoStudyMaterial(
            this@FreeStudyMaterialActivity,
            auth_id,
            auth_token,
            utype,
            ins_id,
            Links.selected_batch_id,
            material_id,
            findViewById<EditText>(R.id.et_material_name).text.toString(),
            file_type,
            findViewById<EditText>(R.id.et_video_link).text.toString(),
            batch_File,
            thumbnail_File
        ).enqueue(object : Callback<BaseResponse> {
            // Handled the same way as the add call's failure.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.free_main_layout),""+t.message, Snackbar.LENGTH_LONG).show()
            }

            // Same result handling as the add call: only success 1 closes the screen.
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.free_main_layout),""+response.body()?.message, Snackbar.LENGTH_LONG).show()
                        finish()
                    } else {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.free_main_layout),""+response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById(R.id.free_main_layout),""+response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }
        })
    }
}
