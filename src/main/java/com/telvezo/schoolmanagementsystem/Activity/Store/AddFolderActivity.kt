/*
 * Runs a form screen for adding, editing or deleting one store entry, with title, description,
 * price, offer price, a validity period and a thumbnail image. onCreate sets the layout, then init
 * fills the validity spinner and, in edit mode, pre-fills the form from Links.Store_list at
 * selected_pos, and click_fun wires the buttons. Two fields carry shared state to submit time: the
 * spinner writes validity, and the gallery or camera flow writes folder_File through
 * onActivityResult and get_encoded_string. On submit, validaition picks the add or edit call, and
 * any successful server reply closes the screen two seconds later.
 */
package com.telvezo.schoolmanagementsystem.Activity.Store

import android.content.Context
import android.content.Intent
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

class AddFolderActivity : AppCompatActivity() {
    /**
     * Request code for the gallery pick; onActivityResult matches it to route the returned image.
     */
    var RESULT_GALLERY_IMAGE: Int = 1
    var RESULT_CAMERA_IMAGE: Int = 2
    /**
     * Assigned only when the camera option is tapped; onActivityResult reads camera.cameraBitmap
     * on a camera result, so that tap must have run first in this instance.
     */
    lateinit var camera: Camera
    /**
     * Content Uri of the camera photo after getImageUri has inserted it into MediaStore.
     */
    var selectedUri: Uri? = null
    /**
     * Image file uploaded by the add and edit calls; it stays null until an image is picked and
     * resolved, and null is then passed to ServiceCall as is.
     */
    var folder_File: File? = null
    /**
     * Equals "yes" only in edit mode; a missing extra becomes the text "null" through toString,
     * which means add mode.
     */
    var is_edit = ""
    /**
     * Label of the chosen validity, sent to the server; it stays empty until the spinner reports a
     * selection.
     */
    var validity = ""
    /**
     * Index into Links.Store_list of the entry being edited or deleted.
     */
    var selected_pos = 0
    var offer_price = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var win = this.window
        var decorView = win.decorView;
        // Assigning the flag this way replaces any other system UI flags on the decor view.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_add_folder)
        // Both calls look up views, so they must follow setContentView.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // getStringExtra returns null when the extra is absent, and toString turns that into
        // "null", which is not "yes".
        is_edit = intent.getStringExtra("Edit").toString()
        // The "position" extra must be a decimal string in both modes; if it is missing,
        // "null".toInt() throws NumberFormatException and onCreate fails.
        selected_pos = intent.getStringExtra("position").toString().toInt()
        // validity_select is a shared list that the adapter below also holds, so it is cleared
        // first to stop entries piling up each time the screen opens.
        Links.validity_select.clear()
        Links.validity_select.add("1 Month")
        Links.validity_select.add("2 Months")
        Links.validity_select.add("3 Months")
        Links.validity_select.add("4 Months")
        Links.validity_select.add("5 Months")
        Links.validity_select.add("6 Months")
        Links.validity_select.add("9 Months")
        Links.validity_select.add("12 Months")
        Links.validity_select.add("18 Months")
        Links.validity_select.add("24 Months")

        if (findViewById<Spinner>(R.id.select_validity_sp) != null) {
            val adapter = ArrayAdapter<String>(
                applicationContext,
                R.layout.spinnerlayout,
                R.id.txt_spinner, Links.validity_select
            )
            findViewById<Spinner>(R.id.select_validity_sp).adapter = adapter
            findViewById<Spinner>(R.id.select_validity_sp)
                .onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, l: Long) {
                    // The spinner also reports its initial item, so validity normally becomes "1
                    // Month" even if the user never touches it.
                    validity = Links.validity_select.get(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }

            }
        }
        // Edit mode copies the stored entry into the form; the user can then overwrite any field.
        if (is_edit == "yes") {
            findViewById<EditText>(R.id.et_title_store).setText(Links.Store_list.get(selected_pos).getCourseTitle())
            findViewById<EditText>(R.id.et_course_desc).setText(Links.Store_list.get(selected_pos).getCourseDescription())
            findViewById<EditText>(R.id.et_price_store).setText(Links.Store_list.get(selected_pos).getCoursePrice())
            findViewById<EditText>(R.id.et_offer_price_store).setText(Links.Store_list.get(selected_pos).getCourseOfferPrice())
            // Compares the stored validity text with each label; for "3 Months" it matches index 2
            // and calls setSelection(2). A value not in the list leaves the spinner at index 0.
            for (i in 0..Links.validity_select.size - 1) {
                if (Links.Store_list.get(selected_pos).getCourseValidity() == Links.validity_select.get(i)) {
                    findViewById<Spinner>(R.id.select_validity_sp).setSelection(i)
                }
            }
            // Shows the server thumbnail, with the placeholder while it loads; folder_File stays
            // null unless the user picks a new image.
            Glide.with(this).load("" + Links.Store_list.get(selected_pos).getCourseThumbnail())
                .placeholder(resources.getDrawable(R.drawable.defaul_bg))
                .into(findViewById<ImageView>(R.id.img_icon_store))
            // The delete button is shown only in edit mode, because delete needs the entry at
            // selected_pos.
            findViewById<RelativeLayout>(R.id.delete_store_rel).visibility=View.VISIBLE
        }

    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<Button>(R.id.btn_submit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                validaition()
            }
        })
        findViewById<RelativeLayout>(R.id.delete_store_rel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                api_calling_for_delete_course()
            }
        })

        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {

                // Hides the image source chooser before opening the gallery.
                findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE

                // The picked image comes back in onActivityResult under RESULT_GALLERY_IMAGE.
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, RESULT_GALLERY_IMAGE)

            }
        })

        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {

                // A new Camera is built on each tap; the current time in milliseconds in the name
                // gives each photo its own file name.
                camera = Camera.Builder()
                    .resetToCorrectOrientation(true)//it will rotate the camera bitmap to the correct orientation from meta data
                    .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                    .setDirectory("pics")
                    .setName("ali_" + System.currentTimeMillis())
                    .setImageFormat("jpeg")
                    .setCompression(75)
                    .setImageHeight(1000)
                    .build(this@AddFolderActivity)
                // A failure to start the camera is only printed; the chooser is hidden either way.
                try {
                    camera.takePicture()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
            }
        })
        findViewById<TextView>(R.id.cancel_gallery_txt).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
            }
        })
        findViewById<RelativeLayout>(R.id.img_rel).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                // Tapping the image area opens the chooser for gallery, camera or cancel.
                findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE
            }
        })
    }

    /**
     * Checks title, description, price and offer price in that order and marks only the first
     * empty one. Each branch calls clear_error first, so older messages vanish. Only emptiness is
     * tested: a lone space passes, and prices are not parsed as numbers.
     */
    private fun validaition() {
        if (findViewById<EditText>(R.id.et_title_store).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_title_store_error).setText(resources.getText(R.string.store_title_error))
        } else if (findViewById<EditText>(R.id.et_course_desc).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_course_desc_error).setText(resources.getText(R.string.store_desc_error))
        } else if (findViewById<EditText>(R.id.et_price_store).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_price_store_error).setText(resources.getText(R.string.store_price_error))
        } else if (findViewById<EditText>(R.id.et_offer_price_store).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_offer_price_store_error).setText(
                resources.getText(
                    R.string.offer_price_store_error
                )
            )
        } else {
            clear_error()
            // Only a valid form reaches the server; edit mode updates the existing entry,
            // otherwise a new one is created.
            if (is_edit == "yes")
                api_calling_for_edit_course()
            else
                api_calling_for_add_course()
        }

    }

    private fun clear_error() {
        findViewById<TextView>(R.id.et_title_store_error).setText(null)
        findViewById<TextView>(R.id.et_course_desc_error).setText(null)
        findViewById<TextView>(R.id.et_price_store_error).setText(null)
        findViewById<TextView>(R.id.et_offer_price_store_error).setText(null)
        findViewById<TextView>(R.id.et_offer_price_store_error).setText(null)
    }

    /**
     * Shows the loading overlay, reads the login values from the "School App" preferences (a
     * missing key gives ""), then sends the form fields, validity and folder_File. The offer price
     * is passed before the regular price.
     */
    private fun api_calling_for_add_course() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedpreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE);
        val auth_ID = sharedpreferences.getString("Auth_ID", "")
        val auth_Token = sharedpreferences.getString("Auth_Token", "")
        val type = sharedpreferences.getString("User_Type", "")
        val ins_id = sharedpreferences.getString("Ins_id", "")
        var call = ServiceCall.callAddCourse(
            this, auth_ID, auth_Token, type, ins_id,
            findViewById<EditText>(R.id.et_title_store).text.toString(), findViewById<EditText>(R.id.et_course_desc).text.toString(),
            validity, findViewById<EditText>(R.id.et_offer_price_store).text.toString(),
            findViewById<EditText>(R.id.et_price_store).text.toString(), folder_File
        )
        // The request runs asynchronously; Retrofit delivers these callbacks on the Android main
        // thread, so views can be changed directly.
        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                // A reply with success equal to 1 shows the server message and closes the screen.
                // Any other success value, or an HTTP error, shows the message and leaves the form
                // open for another try.
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.add_folder_layout),
                            "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()
                        // Waits two seconds so the Snackbar can be read before the screen closes.
                        withDelay(2000) {
                            finish()
                        }
                    } else {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.add_folder_layout),
                            "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.add_folder_layout),
                        "" + response.body()?.message, Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // Network or parsing failures hide the overlay and show the throwable's message; the
            // form stays filled.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.add_folder_layout),
                    "" + t.message, Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Same flow as the add call, plus the course id of the entry at selected_pos. folder_File is
     * null unless a new image was picked in this session.
     */
    private fun api_calling_for_edit_course() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedpreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE);
        val auth_ID = sharedpreferences.getString("Auth_ID", "")
        val auth_Token = sharedpreferences.getString("Auth_Token", "")
        val type = sharedpreferences.getString("User_Type", "")
        val ins_id = sharedpreferences.getString("Ins_id", "")
        var call = ServiceCall.callEditCourse(
            this, auth_ID, auth_Token, type, ins_id,
            findViewById<EditText>(R.id.et_title_store).text.toString(), findViewById<EditText>(R.id.et_course_desc).text.toString(),
            validity, findViewById<EditText>(R.id.et_offer_price_store).text.toString(),
            findViewById<EditText>(R.id.et_price_store).text.toString(), Links.Store_list.get(
                selected_pos
            ).getCourseId(), folder_File
        )
        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.add_folder_layout),
                            "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()
                        withDelay(2000) {
                            finish()
                        }
                    } else {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.add_folder_layout),
                            "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.add_folder_layout),
                        "" + response.body()?.message, Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.add_folder_layout),
                    "" + t.message, Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }
    /**
     * Reached only from the delete button, which is visible only in edit mode. It sends the course
     * id of the entry at selected_pos and handles the reply like the add call.
     */
    private fun api_calling_for_delete_course() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedpreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE);
        val auth_ID = sharedpreferences.getString("Auth_ID", "")
        val auth_Token = sharedpreferences.getString("Auth_Token", "")
        val type = sharedpreferences.getString("User_Type", "")
        val ins_id = sharedpreferences.getString("Ins_id", "")
        var call = ServiceCall.callDeleteCourse(this,auth_ID,auth_Token,type,ins_id, Links.Store_list.get(selected_pos).getCourseId())
        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.add_folder_layout),
                            "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()
                        withDelay(2000) {
                            finish()
                        }
                    } else {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.add_folder_layout),
                            "" + response.body()?.message, Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.add_folder_layout),
                        "" + response.body()?.message, Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.add_folder_layout),
                    "" + t.message, Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Posts the block on a Handler tied to the calling thread's Looper, the main thread here. The
     * default is 1000 ms and the callers pass 2000. The post is not cancelled if the activity
     * finishes first.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed(
            block,
            delay
        )
    }

    /**
     * Inserts the bitmap into the device's MediaStore images under the title "Title" and parses
     * the returned content Uri string. This lets camera photos use the same path lookup as gallery
     * picks.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path = MediaStore.Images.Media.insertImage(
            inContext.getContentResolver(),
            inImage,
            "Title",
            null
        )
        return Uri.parse(path)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A gallery result must carry an Intent, because data!! throws on null.
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            val imageUri = data!!.data

            // Decoding runs 500 ms later on the main thread; a null Uri shows a toast and leaves
            // the current image and folder_File as they were.
            Handler().postDelayed(
                {
                    if (imageUri != null)
                        get_encoded_string(imageUri)
                    else
                        Toast.makeText(
                            this@AddFolderActivity,
                            R.string.toast_cannot_retrieve_selected_image,
                            Toast.LENGTH_SHORT
                        ).show()
                },
                500
            )
        }
        // The bitmap comes from the Camera built on the last camera tap, and bitmap!! requires
        // that it exists.
        if (requestCode == Camera.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            val bitmap = camera.cameraBitmap
            selectedUri = getImageUri(applicationContext, bitmap!!)
            Handler().postDelayed(
                {
                    if (selectedUri != null)
                        get_encoded_string(selectedUri!!)
                    else
                        Toast.makeText(
                            this@AddFolderActivity,
                            R.string.toast_cannot_retrieve_selected_image,
                            Toast.LENGTH_SHORT
                        ).show()
                },
                500
            )
        }
    }

    /**
     * Loads the full bitmap for the on-screen preview, then sets folder_File to the resolved file
     * path. Despite the name, nothing is encoded. If loading fails with IOException, the previous
     * preview and folder_File stay in place.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, selected_uri)
            findViewById<ImageView>(R.id.img_icon_store).setImageBitmap(bitmap)
            // The path comes from the MediaStore DATA column when available, which is what lets a
            // content Uri be wrapped as a File for upload.
            folder_File = File(getRealPathFromURI(selected_uri))
            Log.e("Photo_Type", " Profile")

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves a content Uri to a file path through the DATA column. When the resolver returns no
     * cursor, the Uri's own path is used, which suits file Uris. With a cursor, the first row is
     * read; an empty result, a missing DATA column or a null value also falls back to the Uri's path.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            // The cursor is closed only after the value has been read from it.
            cursor.close()
        }
        return result
    }
}
