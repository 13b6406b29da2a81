/*
 * Shows a single doubt conversation and lets the user reply to it or delete it. On start, the
 * student and doubt ids come from the launching intent and the login details from the "School App"
 * preferences. The conversation is fetched into the shared Links.doubtConversion_list, and
 * set_data puts entry 0 (the question) and entry 1 (the reply, if any) into the views. To reply,
 * the user picks an image from the gallery or the camera, and onActivityResult passes it to
 * get_encoded_string, which sets image_File. Then validation checks the image and the text before
 * api_calling_for_add_doubts_session uploads them. Adding a reply or deleting the session closes
 * the screen 1.5 s after the server reports success.
 */
package com.telvezo.schoolmanagementsystem.Activity.DoubtSession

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
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.MaterialShowActivity
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.DoubtsConversation.DoubtsConversationBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.activity_view_doubt_session.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewDoubtSessionActivity : AppCompatActivity() {
    /**
     * Set only by get_encoded_string once a picked image is decoded; validation refuses to submit
     * while it is still null.
     */
    var image_File = null as File?
    var selectedUri: Uri? = null
    /**
     * Built only when the camera option is tapped; the camera branch of onActivityResult reads it,
     * so that option must have run in this instance first.
     */
    lateinit var camera: Camera
    /**
     * The string template turns a missing extra into the text "null", not an empty string.
     */
    var Stud_id = ""
    var Doubt_id = ""
    /**
     * Request code for the gallery pick; onActivityResult compares against it.
     */
    var RESULT_GALLERY_IMAGE = 1
    /**
     * Passed to the Camera builder as its take-photo request code.
     */
    var RESULT_CAMERA_IMAGE = 2
    /**
     * get_encoded_string keeps the picked image only while this is "0".
     */
    var selected_photo_no = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val decorView: View =window.decorView
        // Light status bar flag, so the status bar icons are drawn dark.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Slide-in transition, applied before the layout is set.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_view_doubt_session)


        // init must run first: it sets Stud_id and Doubt_id and starts the fetch that fills the
        // image URLs the click handlers read.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this as Activity)
        Stud_id= "${intent.getStringExtra("student_id")}"
        Doubt_id= "${intent.getStringExtra("doubt_id")}"

        val prefs = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Ht_user_type = prefs.getString("User_Type", "")
        // User type "4" gets a read-only view with no submit button and a locked text field; every
        // other type also sees the delete control.
        if(Ht_user_type=="4") {
            btn_submit_doubt.setVisibility(View.GONE)
            et_remarks.setEnabled(false)
        } else {
            delete_session_rel.setVisibility(View.VISIBLE)
        }
        api_calling_for_doubt_Conversation()
    }



    private fun click_fun() {
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
               finish()
            }
        })
        // If a reply image URL is already loaded, it opens full screen for any user. Otherwise
        // only non-type-"4" users get the gallery/camera/cancel card, and type "4" taps do
        // nothing.
        replay_img_icon1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val prefs = getSharedPreferences("School App", Context.MODE_PRIVATE)
                val Ht_user_type = prefs.getString("User_Type", "")
                Log.e("User_type", "" + Ht_user_type)
                if (Ht_user_type.equals("4")) {
                    if(!img_url_2.isEmpty()) {
                        val showfullwidthimg = Intent(
                            this@ViewDoubtSessionActivity,
                            MaterialShowActivity::class.java
                        )
                        // NEW_TASK flag on the viewer intent, which gets the image URL and the
                        // "photo" file type.
                        showfullwidthimg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        showfullwidthimg.putExtra("Url_link", img_url_2)
                        showfullwidthimg.putExtra("File_Type", "photo")
                        startActivity(showfullwidthimg)
                    }
                } else {
                    if(!img_url_2.isEmpty()) {
                        val showfullwidthimg = Intent(
                            this@ViewDoubtSessionActivity,
                            MaterialShowActivity::class.java
                        )
                        showfullwidthimg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        showfullwidthimg.putExtra("Url_link", img_url_2)
                        showfullwidthimg.putExtra("File_Type", "photo")
                        startActivity(showfullwidthimg)
                    } else {
                        selection_cv.setVisibility(View.VISIBLE)
                    }

                }
            }
        })

        // Hides the card and opens the system picker on external images; the chosen URI arrives in
        // onActivityResult under RESULT_GALLERY_IMAGE.
        galley_gallery_txt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selection_cv.setVisibility(View.GONE)
                val photoPickerIntent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(
                    photoPickerIntent,
                    RESULT_GALLERY_IMAGE
                )
            }
        })


        camera_gallery_txt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Builds a new camera helper on each tap: a JPEG named "ali_" plus the current
                // millis in "pics", compression 75, height 1000, orientation corrected.
                camera = Camera.Builder()
                    .resetToCorrectOrientation(true)
                    .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                    .setDirectory("pics")
                    .setName("ali_" + System.currentTimeMillis())
                    .setImageFormat("jpeg")
                    .setCompression(75)
                    .setImageHeight(1000)
                    .build(this@ViewDoubtSessionActivity)
                // If takePicture throws, the error is only printed and the card still closes, so
                // nothing visible shows the failure.
                try {
                    camera.takePicture()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                selection_cv.setVisibility(View.GONE)
            }
        })

        cancel_gallery_txt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selection_cv.setVisibility(View.GONE)
            }
        })


        btn_submit_doubt.setOnClickListener(View.OnClickListener { validation() })

        // Starts deletion at once, with no confirmation step.
        delete_session_rel.setOnClickListener(View.OnClickListener { api_calling_for_delete_doubts_session() })

        // Opens the question image full screen, but only after set_data has stored its URL.
        img_icon1.setOnClickListener(View.OnClickListener {
            if(!img_url_1.isEmpty()) {
                val showfullwidthimg = Intent(this@ViewDoubtSessionActivity, MaterialShowActivity::class.java)
                showfullwidthimg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                showfullwidthimg.putExtra("Url_link", img_url_1)
                showfullwidthimg.putExtra("File_Type", "photo")
                startActivity(showfullwidthimg)
            }
        })

    }

    /**
     * Both stay empty until set_data runs, so image taps before the conversation loads do nothing.
     */
    var img_url_1: String = ""
    var img_url_2: String = ""

    /**
     * Checks run in order and stop at the first failure. With no image and empty text, only the
     * image error shows, and an earlier text error is left on screen.
     */
    private fun validation() {
        if(image_File == null) {
            et_doubts_error.setText(resources.getString(R.string.query_image_error))
        } else if (et_remarks.getText().toString().isEmpty()) {
            et_doubts_error.setText(null)
            et_remarks_error.setText(resources.getString(R.string.enter_your_query_error))
        } else {
            et_doubts_error.setText(null)
            et_remarks_error.setText(null)
            api_calling_for_add_doubts_session()
        }
    }


    /**
     * Credentials are read fresh from preferences on each call and sent with the shared selected
     * batch id and this screen's student and doubt ids.
     */
    private fun api_calling_for_doubt_Conversation() {
        loading_layout.setVisibility(View.VISIBLE)

        var prefs =
            this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Ht_auth_id = prefs.getString("Auth_ID", "")
        var Ht_auth_Token = prefs.getString("Auth_Token", "")
        var Ht_user_type = prefs.getString("User_Type", "")
        var Ht_Ins_id = prefs.getString("Ins_id", "")

        ServiceCall.callDoubtsConversation(
            this, Ht_auth_id,
            Ht_auth_Token, Ht_user_type, Ht_Ins_id, Links.selected_batch_id,
            Stud_id, Doubt_id
        ).enqueue(object :
            Callback<DoubtsConversationBaseResponse> {
            override fun onResponse(
                call: Call<DoubtsConversationBaseResponse>,
                response: Response<DoubtsConversationBaseResponse>
            ) {
                loading_layout.setVisibility(View.GONE)
                // Success needs both a 2xx HTTP status and a body whose success field converts to
                // 1.
                if (response.isSuccessful()) {
                    if (response.body()?.success?.toInt() == 1) {
                        // The shared list is cleared before the new data is checked, so a success
                        // without doubtsData leaves it empty and the views unfilled.
                        Links.doubtConversion_list.clear()
                        if(response.body()!!.doubtsData != null) {

                            Links.doubtConversion_list = response.body()!!.doubtsData

                            set_data()
                        }
                    } else {
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {

                    // Retrofit gives a null body() for non-2xx replies, so this snackbar text
                    // becomes "null".
                    Snackbar.make(
                        main_layout,
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<DoubtsConversationBaseResponse>, t: Throwable) {
                loading_layout.setVisibility(View.GONE)
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Needs at least one entry, since it reads index 0 with no size check. Index 0 is the question
     * with its image, remarks, student name and date.
     */
    private fun set_data() {
        // Uses the application context, with defaul_bg as the placeholder while the image loads.
        Glide.with(applicationContext)
            .load("" + Links.doubtConversion_list.get(0).doubtPic)
            .placeholder(resources.getDrawable(R.drawable.defaul_bg))
            .into(img_icon1)

        remarks.setText(""+Links.doubtConversion_list.get(0).doubtRemarks)

        asked_name.setText(""+Links.doubtConversion_list.get(0).getmStudentName())

        date_time.setText(""+Links.doubtConversion_list.get(0).addedDate)

        img_url_1 = Links.doubtConversion_list.get(0).doubtPic

        // With one entry the reply area stays editable. With two, for example, entry 1's image and
        // remarks fill the reply views and submit is hidden, so a second reply cannot be sent.
        if(Links.doubtConversion_list.size > 1) {
            Glide.with(applicationContext)
                .load("" + Links.doubtConversion_list.get(1).doubtPic)
                .placeholder(resources.getDrawable(R.drawable.defaul_bg))
                .into(replay_img_icon1)

            et_remarks.setText("" + Links.doubtConversion_list.get(1).doubtRemarks)
            Log.e("Query",""+Links.doubtConversion_list.get(1).doubtRemarks)

            img_url_2 = Links.doubtConversion_list.get(1).doubtPic
            btn_submit_doubt.setVisibility(View.GONE)
        }
    }


    /**
     * Uploads the typed remarks and image_File with both ids. On success it shows the server
     * message and finishes after 1500 ms so the snackbar is seen.
     */
    private fun api_calling_for_add_doubts_session() {
        loading_layout.setVisibility(View.VISIBLE)

        var prefs =
            this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Ht_auth_id = prefs.getString("Auth_ID", "")
        var Ht_auth_Token = prefs.getString("Auth_Token", "")
        var Ht_user_type = prefs.getString("User_Type", "")
        var Ht_Ins_id = prefs.getString("Ins_id", "")

        ServiceCall.callReplayDoubts(this, Ht_auth_id, Ht_auth_Token, Ht_user_type,
            Ht_Ins_id, Links.selected_batch_id,et_remarks.text.toString(), image_File, Stud_id, Doubt_id).enqueue(object :
            Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                loading_layout.setVisibility(View.GONE)
                if (response.isSuccessful()) {
                    if (response.body()?.success?.toInt() == 1) {

                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        withDelay(1500, {
                            finish()
                        })
                    } else {
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }


                } else {

                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                loading_layout.setVisibility(View.GONE)
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * A no-argument Handler posts to the calling thread's looper; the Retrofit callbacks here run
     * on the main thread, so block runs there too.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({ block() }, delay)
    }


    // This method is call after select image in gallery and capture from camera
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The gallery result URI is read from data. Decoding is put off 500 ms, and a missing URI
        // shows a toast instead.
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            val imagePath = data!!.data
            Handler().postDelayed(
                {
                    imagePath?.let {
                        get_encoded_string(
                            imagePath
                        )
                    } ?: Toast.makeText(
                        this@ViewDoubtSessionActivity,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                }, 500
            )
        }
        // The camera helper's bitmap is saved to the media store to get a content URI, then goes
        // down the same delayed decode path as a gallery pick.
        if (requestCode == Camera.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            val bitmap = camera.cameraBitmap
            selectedUri = getImageUri(applicationContext, bitmap)
            Handler().postDelayed(
                {
                    if (selectedUri != null) {
                        get_encoded_string(selectedUri!!)
                    } else {
                        Toast.makeText(
                            this@ViewDoubtSessionActivity,
                            R.string.toast_cannot_retrieve_selected_image,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                },
                500
            )

        }
    }


    /**
     * Decodes the URI to a bitmap for the reply preview and sets image_File from the file path
     * resolved for that URI. On IOException, image_File keeps its old value.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        var bitmap: Bitmap? = null
        try {
            bitmap = MediaStore.Images.Media.getBitmap(
                contentResolver, selected_uri
            )
            if (selected_photo_no == "0") {
                replay_img_icon1.setImageBitmap(bitmap)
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
            // Only the first row is read, taking the file path from the DATA column when it has one.
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            cursor.close()
        }
        return result
    }

    /**
     * insertImage writes the bitmap itself into the media store under the title "Title" and
     * returns its URI as a string, which is parsed back into a Uri.
     */
    private fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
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
     * Sends only Doubt_id with the credentials and batch id, with no student id. On success it
     * finishes after 1500 ms, like adding a reply.
     */
    private fun api_calling_for_delete_doubts_session() {
        loading_layout.setVisibility(View.VISIBLE)

        var prefs =
            this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Ht_auth_id = prefs.getString("Auth_ID", "")
        var Ht_auth_Token = prefs.getString("Auth_Token", "")
        var Ht_user_type = prefs.getString("User_Type", "")
        var Ht_Ins_id = prefs.getString("Ins_id", "")

        ServiceCall.callDeleteDoubts(this, Ht_auth_id, Ht_auth_Token, Ht_user_type,
            Ht_Ins_id, Links.selected_batch_id,Doubt_id).enqueue(object :
            Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                loading_layout.setVisibility(View.GONE)
                if (response.isSuccessful()) {
                    if (response.body()?.success?.toInt() == 1) {

                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        withDelay(1500, {
                            finish()
                        })
                    } else {
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {

                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                loading_layout.setVisibility(View.GONE)
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

}
