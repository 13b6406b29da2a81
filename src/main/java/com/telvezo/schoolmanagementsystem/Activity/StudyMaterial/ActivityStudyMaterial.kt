/*
 * Shows a form for adding or editing one study material entry. The user names it, picks a file
 * type and an attempt limit, attaches a photo, audio or document file or types a video link, and
 * can add a thumbnail image. init fills the shared Links spinner lists and reads ids from the
 * launching Intent. The spinner listeners keep file_type, selected_pos and no_of_attemps current,
 * and in edit mode set_data preloads the fields. click_fun launches the pickers, whose results
 * reach onActivityResult and end up in batch_File or thumbnail_File. validation then sends
 * everything through ServiceCall's add or edit call, and the screen closes when the reply's
 * success is 1.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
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

import kotlinx.android.synthetic.main.activity_study_material2.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityStudyMaterial : AppCompatActivity() {
    /**
     * Main attachment sent with the material. Each picker result overwrites it, so the last file
     * picked wins. If nothing is picked it stays null and the add or edit call receives null.
     */
    var batch_File: File? = null
    /**
     * Thumbnail sent with the material; set only when a gallery or camera image arrives while
     * selected_photo_pos is 1.
     */
    var thumbnail_File: File? = null
    /**
     * Index into Links.Study_Material_list of the entry being edited, parsed from the "position"
     * extra in init.
     */
    var select_position:Int= 0
    /**
     * These ids come from Intent extras prefixed with "", so a missing extra becomes the text
     * "null" rather than null.
     */
    var batch_id = ""
    var chapter_id = ""
    var folder_id = ""
    var subfolder_id = ""
    var subsubfolder_id = ""
    /**
     * Request code for the gallery pick. onActivityResult compares gallery results against it,
     * while camera results are matched against Camera.REQUEST_TAKE_PHOTO.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    /**
     * With its initial "0", get_encoded_string takes the branch that also previews the image in
     * batch_img.
     */
    var selected_photo_no = "0"
    /**
     * open_video_file uses REQUEST_TAKE_VIDEO. The audio picker in open_audio_file returns under
     * request code 768 instead.
     */
    var REQUEST_TAKE_VIDEO = 11
    var REQUEST_TAKE_AUDIO = 12
    var REQUEST_TAKE_FILE = 13
    var selectedUri: Uri? = null
    lateinit var camera: Camera
    /**
     * Text of the chosen file type spinner entry ("photo", "audio", "video link" or "file"), sent
     * unchanged to the server.
     */
    var file_type: String = ""
    /**
     * Chosen attempt limit as text, with "Unlimited" sent as "0". It stays "" until the attempts
     * spinner reports a selection.
     */
    var no_of_attemps = ""
    /**
     * File type spinner index: 0 photo, 1 audio, 2 video link, 3 file. It decides which inputs are
     * visible, which picker et_file_name opens, and whether validation requires a link.
     */
    var selected_pos: Int = 0
    /**
     * Target of the next gallery or camera image: 0 is the main file (batch_File), 1 is the
     * thumbnail.
     */
    var selected_photo_pos: Int = 0
    /**
     * Selection limit handed to the document picker in onPickPhoto.
     */
    var MAX_ATTACHMENT_COUNT = 1
    var REQUEST_CODE_DOC = 10
    /**
     * Extra key under which the document picker returns the chosen paths.
     */
    var KEY_SELECTED_DOCS = "SELECTED_DOCS"
    var material_id = ""
    /**
     * The exact text "true" switches to edit mode: init calls set_data and validation calls the
     * edit request.
     */
    var is_edit = ""

    /**
     * setContentView must run before init and click_fun, because both use synthetic view
     * references that resolve against the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_study_material2)
        init()
        click_fun()
    }

    /**
     * The shared lists are cleared before refilling so repeated launches don't stack duplicate
     * entries. Their order matters: other code compares by index, with 2 being "video link" and 10
     * being "Unlimited".
     */
    private fun init() {
        Links.set_screenshot_data(this)
        Links.File_Type_list.clear()
        Links.File_Type_list.add("photo")
        Links.File_Type_list.add("audio")
        Links.File_Type_list.add("video link")
        Links.File_Type_list.add("file")
        Links.Attemate_list.clear()
        Links.Attemate_list.add("1")
        Links.Attemate_list.add("2")
        Links.Attemate_list.add("3")
        Links.Attemate_list.add("4")
        Links.Attemate_list.add("5")
        Links.Attemate_list.add("6")
        Links.Attemate_list.add("7")
        Links.Attemate_list.add("8")
        Links.Attemate_list.add("9")
        Links.Attemate_list.add("10")
        Links.Attemate_list.add("Unlimited")

        batch_id = "" + intent.getStringExtra("Batch_id")
        chapter_id = "" + intent.getStringExtra("Chapter_id")
        folder_id = "" + intent.getStringExtra("Folder_id")
        subfolder_id = "" + intent.getStringExtra("Subfolder_id")
        subsubfolder_id = "" + intent.getStringExtra("SubSubfolder_id")
        material_id = "" + intent.getStringExtra("material_id")

        // The "position" extra must be numeric even in add mode. A missing extra becomes "null",
        // and toInt then throws NumberFormatException.
        select_position = ("" + intent.getStringExtra("position")).toInt()
        is_edit = "" + intent.getStringExtra("is_edit")


        // The spinner is only wired when the inflated layout contains it.
        if (findViewById<View>(R.id.select_file_type_sp) != null) {
            val dataAdapter = ArrayAdapter(applicationContext, R.layout.spinnerlayout, R.id.txt_spinner, Links.File_Type_list)
            select_file_type_sp!!.adapter = dataAdapter
            findViewById<Spinner>(R.id.select_file_type_sp)
                    .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                        // Choosing "video link" (position 2) shows the link row and hides the file
                        // name row. Every other type does the reverse, so exactly one input row is
                        // visible.
                        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, l: Long) {
                            selected_pos = position
                            file_type = Links.File_Type_list.get(position)
                            if (position == 0) {
                                video_link_li!!.visibility = View.GONE
                                file_name_li.visibility = View.VISIBLE
                            } else if (position == 1) {
                                video_link_li!!.visibility = View.GONE
                                file_name_li.visibility = View.VISIBLE

                            } else if (position == 2) {
                                video_link_li!!.visibility = View.VISIBLE
                                file_name_li.visibility = View.GONE
                            } else {
                                video_link_li!!.visibility = View.GONE
                                file_name_li.visibility = View.VISIBLE
                            }

                        }

                        override fun onNothingSelected(adapterView: AdapterView<*>) {}
                    })
        }


        if (findViewById<View>(R.id.select_attemate_sp) != null) {
            val dataAdapter = ArrayAdapter(applicationContext, R.layout.spinnerlayout, R.id.txt_spinner, Links.Attemate_list)
            select_attemate_sp!!.adapter = dataAdapter
            findViewById<Spinner>(R.id.select_attemate_sp)
                    .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                        // Selecting "3" sends "3", while "Unlimited" sends "0", the same value
                        // set_data maps back to index 10.
                        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, l: Long) {
                            if (Links.Attemate_list.get(position) == "Unlimited") {
                                no_of_attemps = "0"
                            } else {
                                no_of_attemps = Links.Attemate_list.get(position)
                            }
                        }

                        override fun onNothingSelected(adapterView: AdapterView<*>) {}
                    })
        }
        // set_data runs last because it calls setSelection on both spinners, which need their
        // adapters set first.
        if (is_edit == "true") {
            set_data()
        }
    }

    /**
     * Wires every button on the form. Image picks go through the selection card (gallery, camera
     * or cancel), and selected_photo_pos is set before the card is shown.
     */
    private fun click_fun() {
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

        et_file_name.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Tapping the file name opens the picker for the current type: photo shows the
                // image card aimed at batch_File, audio opens the audio picker, file opens the
                // document picker. Video link (2) does nothing here.
                if (selected_pos == 0) {
                    selected_photo_pos = 0
                    selection_cv.visibility = View.VISIBLE
                } else if (selected_pos == 1) {
                    open_audio_file()
                } else if (selected_pos == 3) {
                    onPickPhoto()
                }
            }
        })

        btnsignup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                validation()
            }
        })

        img_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                selected_photo_pos = 0
                selection_cv.visibility = View.VISIBLE
            }
        })
        // Same card as img_layout, but position 1 sends the chosen image to thumbnail_File instead
        // of batch_File.
        thumbnail_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                selected_photo_pos = 1
                selection_cv.visibility = View.VISIBLE
            }
        })
        // The gallery result returns under RESULT_GALLERY_IMAGE and is handled in
        // onActivityResult.
        galley_gallery_txt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                selection_cv.visibility = View.GONE
                val galleryIntent = Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

                // Start the Intent
                startActivityForResult(galleryIntent, RESULT_GALLERY_IMAGE)
            }
        })

        camera_gallery_txt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A new Camera is built on each tap and kept in the lateinit field, because
                // onActivityResult later reads cameraBitmap from it.
                camera = Camera.Builder()
                        .resetToCorrectOrientation(true)
                        .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                        .setDirectory("pics")
                        .setName("ali_" + System.currentTimeMillis())
                        .setImageFormat("jpeg")
                        .setCompression(75)
                        .setImageHeight(1000)

                        .build(this@ActivityStudyMaterial)
                // A failing takePicture is only printed, and the card is hidden either way.
                try {
                    camera.takePicture()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                selection_cv.visibility = View.GONE
            }
        })

        cancel_gallery_txt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                selection_cv.visibility = View.GONE
            }
        })



    }

    /**
     * Only the material name is always required, and the link is required only for the video link
     * type. Other types submit without checking that a file was chosen.
     */
    private fun validation() {
        if (et_material_name.getText().toString().length == 0) {
            et_material_name_error.text = resources.getString(R.string.material_name_error)
            return
        }
        if (selected_pos == 2) {


            if (et_video_link.getText().toString().length == 0) {
                et_video_link_error.setText(resources.getString(R.string.video_link_error))
            } else {
                // Only the name error is cleared here; a previously shown link error text stays
                // until replaced.
                et_material_name_error.setText(null)
                if (is_edit == "true") {
                    api_calling_for_edit_study_material()
                } else {
                    api_calling_for_add_study_material()
                }
            }
        } else {
            et_material_name_error.setText(null)
            if (is_edit == "true") {
                api_calling_for_edit_study_material()
            } else {
                api_calling_for_add_study_material()
            }
        }
    }

    /**
     * Credentials come from the "School App" preferences. The "" defaults keep the !! checks from
     * failing when a key is absent.
     */
    private fun api_calling_for_add_study_material() {
        loading_layout.visibility = View.VISIBLE
        val sharedpreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedpreferences.getString("Auth_ID", "")
        val Auth_Token = sharedpreferences.getString("Auth_Token", "")
        val user_type = sharedpreferences.getString("User_Type", "")


        val Ins_id = sharedpreferences.getString("Ins_id", "")


        // The link text and both files are sent whatever the type, so batch_File or thumbnail_File
        // may be null.
        val call = ServiceCall.callAddStudyMaterial(this, Auth_ID!!, Auth_Token!!, user_type!!, Ins_id!!
                , batch_id, chapter_id, folder_id, subfolder_id, subsubfolder_id, et_material_name.getText().toString()
                , file_type, no_of_attemps, et_video_link.getText().toString(), batch_File, thumbnail_File)
        // The callback runs asynchronously, and the loading overlay is hidden on every outcome,
        // including network failure.
        call.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                loading_layout.visibility = View.GONE

                if (response.isSuccessful) {

                    // Only a success value of exactly 1 closes the screen. Any other value keeps
                    // the form open and shows the server message.
                    if (response.body()?.success != null && response.body()?.success?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        finish()
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    // For a non-2xx reply Retrofit's body() is null, so this shows the text
                    // "null".
                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Opens a system chooser for any video. Its result comes back under REQUEST_TAKE_VIDEO.
     */
    private fun open_video_file() {
        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_TAKE_VIDEO)
    }

    /**
     * Opens the audio picker with recording enabled and a single selection. The chosen files
     * return under request code 768 in the "ResultPickAudio" extra.
     */
    private fun open_audio_file() {
        val intent = Intent(this, AudioPickActivity::class.java)
        intent.putExtra("IsNeedRecorder", true)
        intent.putExtra("MaxNumber", 1)
        startActivityForResult(intent, 768)
    }

    private fun open_document_file() {
    }

    /**
     * Prefills the form from Links.Study_Material_list at select_position. Only the thumbnail
     * preview is loaded, so batch_File stays null unless the user picks a new file.
     */
    private fun set_data() {
        Glide.with(applicationContext)
                .load("" + Links.Study_Material_list.get(select_position).getmStudyMaterialFileThumbnail())
                .into(thumbnail_img)

        // The stored type is matched by text against the spinner entries. For "video link" (index
        // 2), the stored file value is the link itself. setSelection then lets the spinner
        // listener update file_type and selected_pos.
        for (i in 0 until Links.File_Type_list.size) {
            if (Links.File_Type_list.get(i) == Links.Study_Material_list.get(select_position).studyMaterialFileType) {
                if (i == 2) {
                    et_video_link.setText("" + Links.Study_Material_list.get(select_position).studyMaterialFile)
                }
                select_file_type_sp.setSelection(i)
            }
        }
        // A stored "0" selects index 10 ("Unlimited"). Otherwise the match is by text, so a stored
        // "4" selects index 3.
        for (i in 0 until Links.Attemate_list.size) {
            if (Links.Study_Material_list.get(select_position).studyMaterialAttempts.equals("0")) {
                select_attemate_sp.setSelection(10)
            } else if (Links.Attemate_list.get(i) == Links.Study_Material_list.get(select_position).studyMaterialAttempts) {
                select_attemate_sp.setSelection(i)
            }
        }
        Log.e("name", " " + Links.Study_Material_list.get(select_position).studyMaterialName)
        et_material_name.setText("" + Links.Study_Material_list.get(select_position).studyMaterialName)
        // The hint tells the user a file is already attached to this entry.
        et_file_name_error.setHint(resources.getString(R.string.hint_selected_file))
    }

    /**
     * Opens the document picker for one file under REQUEST_CODE_DOC. The shared selection is
     * cleared first so earlier picks are not preselected. Any exception from the picker is
     * swallowed.
     */
    fun onPickPhoto() {
        Links.selected_image_array_list.clear()
        try {

            val maxCount: Int = MAX_ATTACHMENT_COUNT
            if (Links.selected_image_array_list.size == MAX_ATTACHMENT_COUNT)
                Toast.makeText(this@ActivityStudyMaterial, "Cannot select more than " + MAX_ATTACHMENT_COUNT + " items", Toast.LENGTH_SHORT).show() else {
                FilePickerBuilder.instance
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
                        .pickFile(this, REQUEST_CODE_DOC)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Saves the bitmap into the device image store so it gets a content Uri. get_encoded_string
     * then resolves that Uri to a file path through getRealPathFromURI.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Each block checks its own request code, so only the block for the returning picker acts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == Activity.RESULT_OK) {
            val imageUri = data!!.data
            // Decoding is posted 500 ms later on the main thread. A null Uri shows a toast
            // instead.
            Handler().postDelayed({
                if (imageUri != null) {
                    get_encoded_string(imageUri)
                } else Toast.makeText(this@ActivityStudyMaterial, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
            }, 500)
        }
        // Reads the photo from the Camera built in click_fun, stores it and then handles it like a
        // gallery pick.
        if (requestCode == Camera.REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            val bitmap = camera.cameraBitmap
            selectedUri = getImageUri(applicationContext, bitmap)
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else Toast.makeText(this@ActivityStudyMaterial, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
            }, 500)
        }


        // The video Uri is turned into a file path by the Links helper and stored as the main
        // attachment.
        if (requestCode == REQUEST_TAKE_VIDEO) {
            val videoUri = data!!.data
            val videoPath: String = Links.get_real_path_of_video(this, videoUri!!)
            batch_File = File(videoPath)
            if (batch_File != null) {
                Log.e("selectedImagePath", "not null")
                et_file_name_error!!.hint = resources.getString(R.string.hint_selected_file)
            } else {
                Log.e("selectedImagePath", "null")
            }

        }

        if (requestCode == REQUEST_TAKE_AUDIO) {
            val videoUri = data!!.data
            val videoPath: String = Links.get_real_path_of_video(this, videoUri!!)
            batch_File = File(videoPath)
            if (batch_File != null) {
                Log.e("selectedImagePath", "not null")
                et_file_name_error!!.hint = resources.getString(R.string.hint_selected_file)
            } else {
                Log.e("selectedImagePath", "null")
            }
        }

        // Replaces the shared selection with the paths the document picker returned, then turns
        // them into batch_File.
        if (requestCode == REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK && data != null) {
            Links.selected_image_array_list = ArrayList()
            Links.selected_image_array_list.addAll(data.getStringArrayListExtra(KEY_SELECTED_DOCS)!!)

            addThemToView(Links.selected_image_array_list)
        }

        // Audio results are appended to the shared Links.list, and each path is logged.
        if (requestCode == 768 && resultCode == Activity.RESULT_OK) {
            Links.list.addAll(data!!.getParcelableArrayListExtra<AudioFile>("ResultPickAudio")!!)
            for (i in 0 until Links.list.size) {
                Log.e("path", " " + Links.list.get(i).path)
            }
        }
        // batch_File is set from each entry of Links.list in turn, so it ends as the last path in
        // that list.
        if (requestCode == 768 && resultCode == Activity.RESULT_OK) {
            Links.list.addAll(data!!.getParcelableArrayListExtra<AudioFile>("ResultPickAudio")!!)
            for (i in 0 until Links.list.size) {
                val audioFile: AudioFile = Links.list.get(i)!!
                val audioPath: String? = audioFile.getPath()
                batch_File= File(audioPath)
                Log.e("path", " " + audioPath)
                if (batch_File != null) {
                    Log.e("selectedImagePath", "not null")
                    et_file_name_error!!.hint = resources.getString(R.string.hint_selected_file)
                } else {
                    Log.e("selectedImagePath", "null")
                }
            }
        }

    }

    /**
     * Decodes the picked image for preview and resolves its file path. With selected_photo_pos 1
     * it fills the thumbnail; otherwise it fills the main attachment. If decoding throws
     * IOException, the trace is printed and no file is set.
     */
    private fun get_encoded_string(selected_uri: Uri) {

        try {
            val bitmap36 = MediaStore.Images.Media.getBitmap(contentResolver, selected_uri)
            if (selected_photo_pos == 1) {
                thumbnail_img.setImageBitmap(bitmap36)
                thumbnail_File = File(getRealPathFromURI(selected_uri))
            } else {
                if (selected_photo_no.equals("0")) {
                    batch_img.setImageBitmap(bitmap36)
                    img_layout.visibility = View.VISIBLE
                    batch_File = File(getRealPathFromURI(selected_uri))
                    if (batch_File != null) {
                        et_file_name_error!!.hint = resources.getString(R.string.hint_selected_file)
                    }
                    Log.e("Photo_Type", " Profile")
                }else{
                    batch_File = File(getRealPathFromURI(selected_uri))
                    if (batch_File != null) {
                        et_file_name_error!!.hint = resources.getString(R.string.hint_selected_file)
                    }
                    Log.e("Photo_Type", " Profile")
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the DATA column of the content provider's first row. If the query returns no cursor,
     * the Uri's own path is used. The cursor is closed before returning.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor: Cursor? = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            // getColumnIndex returns -1 when the provider has no DATA column; then, or when there
            // is no row, the Uri's own path is used instead.
            val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (idx >= 0 && cursor.moveToFirst()) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            cursor.close()
        }
        return result
    }


    /**
     * Copies the picked paths into an array and makes a File for each, so batch_File ends as the
     * last path. The picker limit of one usually makes that the only path.
     */
    private fun addThemToView(imagePaths: ArrayList<String>?) {
        val selectedImagePath = arrayOfNulls<String>(imagePaths!!.size)
        selectedImagePath?.let { imagePaths.toArray(it) } ?: null
        Log.e("selectedImagePath", "" + imagePaths.size)
        if (selectedImagePath != null) {
            for (i in selectedImagePath.indices) {
                Log.e("selectedImagePath", "" + selectedImagePath.get(i))
                batch_File = File(selectedImagePath[i])
                if (batch_File != null) {
                    Log.e("selectedImagePath", "not null")
                    et_file_name_error!!.hint = resources.getString(R.string.hint_selected_file)
                } else {
                    Log.e("selectedImagePath", "null")
                }

            }
        }
    }


    /**
     * Works like the add request, but first sends the studyMaterialId of the entry at
     * select_position. A success of 1 closes the screen; anything else shows the server message.
     */
    private fun api_calling_for_edit_study_material() {
        loading_layout.visibility = View.VISIBLE
        val sharedpreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedpreferences.getString("Auth_ID", "")
        val Auth_Token = sharedpreferences.getString("Auth_Token", "")
        val user_type = sharedpreferences.getString("User_Type", "")


        val Ins_id = sharedpreferences.getString("Ins_id", "")


        // The id is taken from Links.Study_Material_list, not from the material_id extra. The list
        // must still hold the same entries it held when this screen opened.
        val call = ServiceCall.callEditStudyMaterial(this, Auth_ID!!, Auth_Token!!, user_type!!, Ins_id!!
                , Links.Study_Material_list.get(select_position).studyMaterialId,batch_id, chapter_id, folder_id, subfolder_id, subsubfolder_id, et_material_name.getText().toString()
                , file_type, no_of_attemps, et_video_link.getText().toString(), batch_File, thumbnail_File)
        call.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                loading_layout.visibility = View.GONE

                if (response.isSuccessful) {

                    if (response.body()?.success != null && response.body()?.success?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        finish()
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }

        })
    }


}
