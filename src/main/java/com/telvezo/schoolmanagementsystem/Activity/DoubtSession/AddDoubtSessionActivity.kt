/*
 * Screen where a user sends a new doubt, replies to one, edits or deletes it, with one attached
 * image and a text query. onCreate calls init, which reads the list position and edit flag from
 * the launching Intent and then calls set_data; after that, click_fun wires the image, submit and
 * delete controls. Picking an image opens the file picker, and the result comes back in
 * onActivityResult, which stores the chosen path in image_File. validation requires that file and
 * non-empty remarks before calling the add/reply or edit API. Each API call shows loading_layout,
 * reads credentials from the "School App" preferences and, on a success flag of 1, shows the
 * server message and closes the screen after 1.5 seconds.
 */
package com.telvezo.schoolmanagementsystem.Activity.DoubtSession

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import droidninja.filepicker.FilePickerBuilder
import java.io.File
import kotlinx.android.synthetic.main.activity_add_doubt_session.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddDoubtSessionActivity : AppCompatActivity() {
    /**
     * Index into whichever shared Links list the current action reads: doubtConversion_list for
     * add or reply, doubtStudentList_list for edit and delete, and book_list in set_data.
     */
    var selected_pos = 0
    /**
     * The picked image; it stays null until onActivityResult delivers a path, and validation
     * refuses to submit while it is null.
     */
    var image_File: File? = null
    /**
     * Request code that onActivityResult compares against to recognise the picker's result.
     */
    var REQUEST_CODE_PHOTO = 233
    /**
     * Intent extra key under which the picked paths arrive as a string array list.
     */
    var KEY_SELECTED_MEDIA = "SELECTED_PHOTOS"
    /**
     * The value "yes" selects edit mode in set_data and validation; any other value takes the add
     * or reply path.
     */
    var is_edit = ""
    var pdf_url = ""
    /**
     * Limit passed to the picker and checked before opening it.
     */
    var MAX_ATTACHMENT_COUNT = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        // Dark status bar icons.
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Assigning this replaces every other system UI flag, so this one flag becomes the whole
        // visibility state.
        decorView.systemUiVisibility = uiOptions

        // Entrance animation: this screen slides in from the right while the previous one slides
        // out to the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_add_doubt_session)
        // init reads the Intent and fills the form; click_fun then attaches the listeners.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // A missing extra becomes the text "null" through toString, and toInt then throws
        // NumberFormatException, so the caller must pass a numeric "position".
        selected_pos = intent.getStringExtra("position").toString().toInt()
        // The same toString conversion applies here: an absent "Edit" extra gives "null", not an
        // empty string.
        is_edit = intent.getStringExtra("Edit").toString()

        // The delete control is shown only when the extra was present and empty.
        if(is_edit=="") {
            val delete_session_rel: RelativeLayout = findViewById(R.id.delete_session_rel)
            delete_session_rel.visibility = View.VISIBLE
        }
        // The "School App" preferences file, opened in private mode (0), holds the login data that
        // every API call below reads.
        val sp: SharedPreferences = getSharedPreferences("School App", 0)
        val is_student = sp.getString("User_Type", "")
        // User type "4" is treated as a student in every check in this class; anyone else sees the
        // reply title.
        if(is_student!="4") {
            val tvTitle: TextView = findViewById(R.id.tvTitle)
            tvTitle.setText("" + resources.getString(R.string.lbl_replay_doubts))
        }
        set_data()
    }

    private fun click_fun() {
        val img_icon: ImageView = findViewById(R.id.img_icon1)
        img_icon.setOnClickListener(View.OnClickListener {
            onPickPhoto()
        })
        val btn_submit_doubt: Button = findViewById(R.id.btn_submit_doubt)
        btn_submit_doubt.setOnClickListener(View.OnClickListener {
            validation()
        })
        val delete_session_rel: RelativeLayout = findViewById(R.id.delete_session_rel)
        delete_session_rel.setOnClickListener(View.OnClickListener {
            api_calling_for_delete_doubts_session()
        })
    }

    private fun validation() {
        // The image check comes first, so the remarks error is only set once an image has been
        // picked.
        if (image_File == null) {
            val tde: TextView = findViewById(R.id.et_doubts_error)
            tde.setText(resources.getString(R.string.query_image_error))
        } else if (et_remarks.text.toString().length == 0) {
            val et_doubts_error: TextView = findViewById(R.id.et_doubts_error)
            et_doubts_error.setText(null)
            val tde: TextView = findViewById(R.id.et_remarks_error)
            tde.setText(resources.getString(R.string.enter_your_query_error))
        } else {
            val et_doubts_error: TextView = findViewById(R.id.et_doubts_error)
            et_doubts_error.setText(null)
            val tde: TextView = findViewById(R.id.et_remarks_error)
            tde.setText(null)
            // Edit mode goes to the edit API; otherwise api_calling_for_add_doubts_session picks
            // add or reply by user type.
            if(is_edit == "yes") {
                api_calling_for_edit_doubts_session()
            }
            else {
                api_calling_for_add_doubts_session()
            }

        }
    }

    private fun set_data() {
        // Only in edit mode: prefills the title, thumbnail and pdf_url from Links.book_list at
        // selected_pos, and !! throws if that slot is null.
        if (is_edit == "yes") {
            val delete_book_rel: RelativeLayout = findViewById(R.id.delete_book_rel)
            delete_book_rel.visibility = View.VISIBLE
            val tvTitle: TextView = findViewById(R.id.tvTitle)
            tvTitle.setText("" + resources.getString(R.string.lbl_edit_books))
            val et_book_title: EditText = findViewById(R.id.et_book_title)
            et_book_title.setText("" + Links.book_list.get(selected_pos)!!.getBookName())
            val drawable = resources.getDrawable(R.drawable.defaul_bg)
            Glide.with(this)
                .load("" + Links.book_list.get(selected_pos)!!.getBookThumbnail())
                .placeholder(drawable)
                .into(findViewById<ImageView>(R.id.img_icon1))
            pdf_url = "" + Links.book_list.get(selected_pos)!!.getBookFile()
        }
    }

    fun onPickPhoto() {
        // Clears the shared selection so the picker opens with nothing preselected.
        Links.selected_image_array_list.clear()
        try {
            if (Links.selected_image_array_list.size == MAX_ATTACHMENT_COUNT) {
                Snackbar.make(
                    main_layout,
                    "Cannot select more than " + MAX_ATTACHMENT_COUNT + " items",
                    Snackbar.LENGTH_LONG
                ).show()
                return
            }
            // The picker delivers its result to this activity's onActivityResult.
            FilePickerBuilder.instance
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
                .withOrientation(1)
                .pickPhoto(this)
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Cancelled picks and null data are ignored, which leaves any earlier image_File in
            // place.
            REQUEST_CODE_PHOTO -> if (resultCode == Activity.RESULT_OK && data != null) {
                Links.selected_image_array_list.clear()
                // !! throws if the result does not contain the KEY_SELECTED_MEDIA list.
                Links.selected_image_array_list.addAll(data.getStringArrayListExtra(KEY_SELECTED_MEDIA)!!)
                addThemToView(Links.selected_image_array_list)
            }
        }

    }

    /**
     * Copies the paths, assigns image_File to each in turn so the last path wins, and shows that
     * file in img_icon1 through a file Uri.
     */
    private fun addThemToView(imagePaths: ArrayList<String>?) {
        val filePaths = ArrayList<String>()
        if (imagePaths != null) {
            filePaths.addAll(imagePaths)
        }
        Log.e("selectedImagePath", "" + imagePaths!!.size)
        for (selectedImagePath in filePaths) {
            Log.e("selectedImagePath", "" + selectedImagePath)
            image_File = File(selectedImagePath)
            if (image_File != null) {
                Log.e("", "not null")
                val uri = Uri.fromFile(image_File)
                findViewById<ImageView>(R.id.img_icon1).setImageURI(uri)
            } else
                Log.e("selectedImagePath", "null")
        }
    }

    /**
     * Sends a new doubt for students (User_Type "4") or a reply for everyone else; both requests
     * carry the remarks, image_File and Links.selected_batch_id.
     */
    private fun api_calling_for_add_doubts_session() {
        loading_layout.visibility = View.VISIBLE
        val sh = getSharedPreferences("School App", 0)
        val Auth_ID_from_SP = sh.getString("Auth_ID", "")
        val Auth_Token_from_SP = sh.getString("Auth_Token", "")
        val User_Type_from_SP = sh.getString("User_Type", "")
        val Ins_id_from_SP = sh.getString("Ins_id", "")
        var student_id = ""
        // Non-students are replying to a student's doubt, so student_id comes from
        // doubtConversion_list; students send an empty id.
        if(User_Type_from_SP != "4")
        {
            student_id = Links.doubtConversion_list.get(selected_pos)!!.getStudentId()
        }
        if(User_Type_from_SP == "4") {
            ServiceCall.callAddDoubts(
                this,
                Auth_ID_from_SP,
                Auth_Token_from_SP,
                User_Type_from_SP,
                Ins_id_from_SP,
                Links.selected_batch_id,
                et_remarks.text.toString(),
                image_File,
                student_id
            )
                .enqueue(object : Callback<BaseResponse?> {
                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        loading_layout.visibility = View.GONE
                        if (response.isSuccessful) {
                            val obj = response.body()
                            // A success flag of 1 means the server accepted the request; any other
                            // value only shows the message and keeps the form open for another
                            // try.
                            if (obj?.getSuccess()?.toInt() == 1) {
                                Snackbar.make(
                                    main_layout,
                                    "" + obj?.getMessage(),
                                    Snackbar.LENGTH_LONG
                                ).show()
                                // The delay lets the Snackbar be seen before the screen closes.
                                withDelay(1500) {
                                    finish()
                                }
                            } else {
                                Snackbar.make(
                                    main_layout,
                                    "" + obj?.getMessage(),
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            // HTTP error status: the message shown is taken from the body, if
                            // there is one.
                            Snackbar.make(
                                main_layout,
                                "" + response.body()?.getMessage(),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }

                    // Network or conversion failure: hides the spinner and shows the throwable's
                    // message.
                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG)
                            .show()
                    }
                })
        }
        else
        {
            // A reply also sends the doubt id of the conversation at selected_pos in
            // doubtConversion_list.
            ServiceCall.callReplayDoubts(
                this,
                Auth_ID_from_SP,
                Auth_Token_from_SP,
                User_Type_from_SP,
                Ins_id_from_SP,
                Links.selected_batch_id,
                et_remarks.text.toString(),
                image_File,
                student_id,
                Links.doubtConversion_list.get(selected_pos)!!.getDoubtsid()
            )
                .enqueue(object : Callback<BaseResponse?> {
                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        loading_layout.visibility = View.GONE
                        if (response.isSuccessful) {
                            val obj = response.body()
                            if (obj?.getSuccess()?.toInt() == 1) {
                                Snackbar.make(
                                    main_layout,
                                    "" + obj?.getMessage(),
                                    Snackbar.LENGTH_LONG
                                ).show()
                                withDelay(1500) {
                                    finish()
                                }
                            } else {
                                Snackbar.make(
                                    main_layout,
                                    "" + obj?.getMessage(),
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            Snackbar.make(
                                main_layout,
                                "" + response.body()?.getMessage(),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG)
                            .show()
                    }
                })
        }
    }

    // Runs block after the given delay in milliseconds.
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        // Handler() binds to the calling thread's Looper; Retrofit on Android runs these callbacks
        // on the main thread, so the delayed finish runs there too.
        Handler().postDelayed(block, delay)
    }

    /**
     * Updates the doubt at selected_pos in doubtStudentList_list with the new remarks and image;
     * it is reached only when is_edit is "yes".
     */
    private fun api_calling_for_edit_doubts_session() {
        loading_layout.visibility = View.VISIBLE
        val sh = getSharedPreferences("School App", 0)
        val Auth_ID_from_SP = sh.getString("Auth_ID", "")
        val Auth_Token_from_SP = sh.getString("Auth_Token", "")
        val User_Type_from_SP = sh.getString("User_Type", "")
        val Ins_id_from_SP = sh.getString("Ins_id", "")
        var student_id = ""
        // Students send an empty student_id; other users send the student from
        // doubtStudentList_list.
        if(User_Type_from_SP != "4")
        {
            student_id = Links.doubtStudentList_list.get(selected_pos)!!.getStudentId()
        }
        ServiceCall.callEditDoubts(
            this,
            Auth_ID_from_SP,
            Auth_Token_from_SP,
            User_Type_from_SP,
            Ins_id_from_SP,
            Links.selected_batch_id,
            et_remarks.text.toString(),
            Links.doubtStudentList_list.get(selected_pos)!!.getDoubtsid(),
            image_File,
            student_id
        )
            .enqueue(object : Callback<BaseResponse?> {
                override fun onResponse(
                    call: Call<BaseResponse?>,
                    response: Response<BaseResponse?>
                ) {
                    loading_layout.visibility = View.GONE
                    if (response.isSuccessful) {
                        val obj = response.body()
                        // Same outcome handling as the add call: on flag 1, show the message and
                        // close after 1.5 seconds.
                        if (obj?.getSuccess()?.toInt() == 1) {
                            Snackbar.make(
                                main_layout,
                                "" + obj?.getMessage(),
                                Snackbar.LENGTH_LONG
                            ).show()
                            withDelay(1500) {
                                finish()
                            }
                        } else {
                            Snackbar.make(
                                main_layout,
                                "" + obj?.getMessage(),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.getMessage(),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Deletes the doubt at selected_pos in doubtStudentList_list, with no confirmation and no
     * validation, whenever the delete control is tapped.
     */
    private fun api_calling_for_delete_doubts_session() {
        loading_layout.visibility = View.VISIBLE
        val sh = getSharedPreferences("School App", 0)
        val Auth_ID_from_SP = sh.getString("Auth_ID", "")
        val Auth_Token_from_SP = sh.getString("Auth_Token", "")
        val User_Type_from_SP = sh.getString("User_Type", "")
        val Ins_id_from_SP = sh.getString("Ins_id", "")

        // Only the batch and doubt ids identify the record; no image or remarks are sent.
        ServiceCall.callDeleteDoubts(
            this,
            Auth_ID_from_SP,
            Auth_Token_from_SP,
            User_Type_from_SP,
            Ins_id_from_SP,
            Links.selected_batch_id,
            Links.doubtStudentList_list.get(selected_pos)!!.getDoubtsid()
        )
            .enqueue(object : Callback<BaseResponse?> {
                override fun onResponse(
                    call: Call<BaseResponse?>,
                    response: Response<BaseResponse?>
                ) {
                    loading_layout.visibility = View.GONE
                    if (response.isSuccessful) {
                        val obj = response.body()
                        // On flag 1, shows the message and closes after 1.5 seconds; otherwise the
                        // screen stays open.
                        if (obj?.getSuccess()?.toInt() == 1) {
                            Snackbar.make(
                                main_layout,
                                "" + obj?.getMessage(),
                                Snackbar.LENGTH_LONG
                            ).show()
                            withDelay(1500) {
                                finish()
                            }
                        } else {
                            Snackbar.make(
                                main_layout,
                                "" + obj?.getMessage(),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.getMessage(),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                    // The spinner is hidden on failure as well, so the user can tap delete again.
                    loading_layout.visibility = View.GONE
                    Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
                }
            })
    }
}
