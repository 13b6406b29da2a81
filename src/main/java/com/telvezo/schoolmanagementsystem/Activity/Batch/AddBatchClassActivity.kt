/*
 * Shows a form for creating a batch, or for editing or deleting the entry of Links.batch_list
 * chosen by the "position" extra. onCreate runs init, which refills the shared Links.batch_type
 * and Links.validity_select lists and wires both spinners. It then runs click_fun for the buttons
 * and finally set_data, which prefills the form in edit mode and relies on the spinner adapters
 * that init has already set. The spinner listeners keep select_batch and select_validity current,
 * and validation reads them before handing off to the add or edit request. A banner chosen from
 * the gallery or the camera comes back through onActivityResult, is previewed, and is kept as
 * batch_File for upload; each network call reads its credentials from the "School App" preferences
 * and closes the screen when the server returns a success flag of 1.
 */
package com.telvezo.schoolmanagementsystem.Activity.Batch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_add_batch_class.*
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddBatchClassActivity : AppCompatActivity() {
    /**
     * Assigned only when the camera option is tapped; onActivityResult reads it again to fetch the
     * photo that was taken.
     */
    lateinit var camera:  Camera
    var selectedUri  : Uri? = null
    /**
     * Request code for the gallery picker, matched against requestCode in onActivityResult.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    /**
     * get_encoded_string stores the image only while this is "0", and nothing in this class
     * changes it.
     */
    var selected_photo_no = "0"
    /**
     * Set by the batch type spinner listener to "Free" or "Private"; validation and both upload
     * calls read it.
     */
    var select_batch = ""
    /**
     * Stays empty until the validity spinner reports a selection, and is sent as the batch's
     * validity label.
     */
    var select_validity = ""
    /**
     * Stays null until an image is decoded, and is passed unchanged to the add and edit calls.
     */
    var batch_File : File? = null
    /**
     * Holds the "Edit" extra after toString(), so a missing extra becomes the text "null", and
     * only "yes" turns on edit mode.
     */
    var is_edit = ""
    /**
     * Wrapped in a string template, so a missing extra becomes "null"; set_data and the edit and
     * delete calls parse it with toInt, so edit mode needs a numeric value here.
     */
    var selected_pos = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dark status bar icons
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Custom Anim - Slide in from the right
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        setContentView(R.layout.activity_add_batch_class)

        // init must run before set_data, because set_data calls setSelection on spinners that need
        // their adapters already attached.
        init()
        click_fun()
        set_data()
    }

    private fun init() {
        // The lists below live on Links and are shared, so they are cleared before being refilled;
        // without that, a second visit would show each entry twice.
        Links.set_screenshot_data(this)
        is_edit = intent.getStringExtra("Edit").toString()
        selected_pos = "${intent.getStringExtra("position")}"
        Links.batch_type.clear()
        Links.batch_type.add("Free")
        Links.batch_type.add("Private")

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
        if (select_batch_type_sp != null) {
            val adapter = ArrayAdapter(
                applicationContext,
                R.layout.spinnerlayout,
                R.id.txt_spinner,
                Links.batch_type
            )
            select_batch_type_sp.setAdapter(adapter)
            select_batch_type_sp.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Index 0 is "Free" and hides the price, offer price and validity rows. Index
                    // 1 is "Private" and shows them, so a private batch needs both prices filled
                    // in.
                    if (position == 0) {
                        select_validity_li.visibility = View.GONE
                        offer_price_li.visibility = View.GONE
                        price_li.visibility = View.GONE
                        select_batch = Links.batch_type.get(position)
                    } else if (position == 1) {
                        select_validity_li.visibility = View.VISIBLE
                        offer_price_li.visibility = View.VISIBLE
                        price_li.visibility = View.VISIBLE
                        select_batch = Links.batch_type.get(position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            })
        }
        if (select_validity_sp != null) {
            val adapter = ArrayAdapter(
                applicationContext,
                R.layout.spinnerlayout,
                R.id.txt_spinner,
                Links.validity_select
            )
            select_validity_sp.setAdapter(adapter)
            select_validity_sp.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The stored value is the visible label, for example "3 Months", and set_data
                    // matches batchExpiredTime against these same labels.
                    select_validity = Links.validity_select.get(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            })
        }
    }

    private fun set_data() {
        // Every field is read from the same Links.batch_list entry at selected_pos, so that list
        // must still hold the batch the caller picked.
        if (is_edit == "yes") {
            delete_batch_rel.visibility=View.VISIBLE
            tvTitle.text = resources.getString(R.string.lbl_edit_batch_class)
            Glide.with(applicationContext).load(""+ Links.batch_list.get(selected_pos.toInt()).bannerImage).into(batch_img)
            et_batch_class_name.setText(Links.batch_list.get(selected_pos.toInt()).batchName)
            et_batch_desc.setText(Links.batch_list.get(selected_pos.toInt()).getmBatchDescription())
            if (Links.batch_list.get(selected_pos.toInt()).batchType.equals("Private")) {
                select_batch_type_sp.setSelection(1)
                et_price.setText(Links.batch_list.get(selected_pos.toInt()).batchPrice)
                et_offer_price.setText(Links.batch_list.get(selected_pos.toInt()).batchOfferPrice)
                // Looks for the validity label equal to batchExpiredTime; if no label matches, the
                // validity spinner keeps its default first entry.
                for (i in 0..Links.validity_select.size - 1) {
                    if (Links.validity_select.get(i).equals(Links.batch_list.get(selected_pos.toInt()).batchExpiredTime)) {
                        select_validity_sp.setSelection(i)
                    }
                }
            } else {
                select_batch_type_sp.setSelection(0)
            }

            val shared_preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
            var user_type: String? = shared_preferences.getString("User_Type", "")
            // User type "4" gets a read-only view: the inputs are disabled and the submit and
            // delete controls are hidden, while the spinners stay visible.
            if (user_type.equals("4")) {
                et_batch_class_name.isEnabled=false
                et_price.isEnabled=false
                et_offer_price.isEnabled=false
                et_batch_desc.isEnabled=false
                select_batch_type_rel.visibility = View.VISIBLE
                select_validity_sp_rel.visibility = View.VISIBLE
                btn_submit.visibility = View.GONE
                delete_batch_rel.visibility = View.GONE
                tvTitle.text = resources.getString(R.string.lbl_batch_class)
            }
        }
    }

    private fun click_fun() {
        ivBack.setOnClickListener{finish()}
        // In create mode this trigger is never shown, because only edit mode sets delete_batch_rel
        // to VISIBLE.
        delete_batch_rel.setOnClickListener{api_calling_for_delete_batch()}
        btn_submit.setOnClickListener { validation() }
        // Both the image and its surrounding layout open the same source chooser; each option in
        // the chooser hides it again.
        batch_img.setOnClickListener { selection_cv.visibility = View.VISIBLE }
        img_layout.setOnClickListener { selection_cv.visibility = View.VISIBLE }
        galley_gallery_txt.setOnClickListener({
            selection_cv.visibility = View.GONE
            val photoPickerIntent = Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(photoPickerIntent, RESULT_GALLERY_IMAGE)

        })
        camera_gallery_txt.setOnClickListener({
            // A new Camera is built on every tap, so onActivityResult always reads the instance
            // from the most recent tap. Photos use the "pics" directory and a timestamped name.
            camera = Camera.Builder()
                    .resetToCorrectOrientation(true)
                    .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                    .setDirectory("pics")
                    .setName("ali_" + System.currentTimeMillis())
                    .setImageFormat("jpeg")
                    .setCompression(75)
                    .setImageHeight(1000)
                    .build(this)
            try {
                camera.takePicture()
            }catch (e: Exception){
                e.printStackTrace()
            }
            selection_cv.visibility = View.GONE
        })
        cancel_gallery_txt.setOnClickListener({ selection_cv.visibility = View.GONE })

    }

    /**
     * The checks run in order and stop at the first failure, and clear_error runs first each time,
     * so at most one error text is shown. Example: a Private batch with price 500 and offer 600
     * passes the empty checks, then 600 > 500 shows offer_batch_price_error and nothing is sent. A
     * Free batch skips every price check.
     */
    private fun validation() {
        if (et_batch_class_name!!.text.toString().length == 0) {
            clear_error()
            et_batch_class_name_error.text = resources.getString(R.string.batch_error)
        } else if (select_batch.equals("Private") && et_price!!.text.toString().length == 0) {
            clear_error()
            et_price_error.text = resources.getString(R.string.price_error)
        } else if (select_batch.equals("Private") && et_offer_price!!.text.toString().length == 0) {
            clear_error()
            et_offer_price_error.text = resources.getString(R.string.offer_price_error)
        } else if (select_batch.equals("Private") && et_offer_price.text.toString().toInt() > et_price.text.toString().toInt()) {
            clear_error()
            et_offer_price_error.text = resources.getString(R.string.offer_batch_price_error)
        } else{
            clear_error()
            // The same form both creates and updates; the edit call also sends the batchId of the
            // selected list entry.
            if (is_edit == "yes") {
                api_calling_for_edit_batch()
            }else{
                api_calling_for_add_batch()
            }
        }
    }

    private fun clear_error(){
        et_batch_class_name_error.text = null
        et_offer_price_error.text = null
        et_price_error.text = null
    }

    /**
     * Shows the loading overlay until either callback hides it. Price, offer price and validity
     * are sent even for a Free batch, as whatever the hidden fields and spinner currently hold.
     */
    private fun api_calling_for_add_batch() {
        loading_layout.visibility=View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id: String? = sharedPreferences.getString("Auth_ID", "")
        val auth_token: String? = sharedPreferences.getString("Auth_Token", "")
        val user_type: String? = sharedPreferences.getString("User_Type", "")
        val ins_id: String? = sharedPreferences.getString("Ins_id", "")
        ServiceCall.callAddBatch(this, auth_id, auth_token, user_type, ins_id, et_batch_class_name!!.text.toString(), select_batch, et_price!!.text.toString(), et_offer_price!!.text.toString(), select_validity, batch_File, et_batch_desc!!.text.toString()).enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                loading_layout.visibility=View.GONE
                if (response.isSuccessful) {
                    // Success means an HTTP success plus a body whose success field parses to 1.
                    // Only then is the screen closed; every other outcome just shows the message
                    // and keeps the form open.
                    if (response.body()?.success?.toInt() == 1) {
                        Snackbar.make(main_layout,"" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        finish()
                    } else {
                        Snackbar.make(main_layout,"" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Snackbar.make(main_layout,"" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            // Transport failures, such as no connectivity or a parse error, land here with the
            // throwable's message.
            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                loading_layout.visibility=View.GONE
                Snackbar.make(main_layout,"" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Follows the same flow as the add call, with the selected entry's batchId added to identify
     * the record being updated.
     */
    private fun api_calling_for_edit_batch() {
        loading_layout.visibility=View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id: String? = sharedPreferences.getString("Auth_ID", "")
        val auth_token: String? = sharedPreferences.getString("Auth_Token", "")
        val user_type: String? = sharedPreferences.getString("User_Type", "")
        val ins_id: String? = sharedPreferences.getString("Ins_id", "")
        ServiceCall.callEditBatch(this, auth_id, auth_token, user_type, ins_id, et_batch_class_name!!.text.toString(), select_batch, et_price!!.text.toString(), et_offer_price!!.text.toString(), select_validity, Links.batch_list.get(selected_pos.toInt()).batchId, batch_File, et_batch_desc!!.text.toString()).enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                loading_layout.visibility=View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        Snackbar.make(main_layout,"" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        finish()
                    } else {
                        Snackbar.make(main_layout,"" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Snackbar.make(main_layout,"" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                loading_layout.visibility=View.GONE
                Snackbar.make(main_layout,"" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Removes the selected entry's batch on the server and closes the screen on success. The local
     * Links.batch_list is not changed here.
     */
    private fun api_calling_for_delete_batch() {
        loading_layout.visibility=View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id: String? = sharedPreferences.getString("Auth_ID", "")
        val auth_token: String? = sharedPreferences.getString("Auth_Token", "")
        val user_type: String? = sharedPreferences.getString("User_Type", "")
        val ins_id: String? = sharedPreferences.getString("Ins_id", "")
        ServiceCall.callDeleteBatch(this,auth_id, auth_token, ins_id,user_type ,Links.batch_list.get(selected_pos.toInt()).batchId).enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                loading_layout.visibility=View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        Snackbar.make(main_layout,"" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        finish()
                    } else {
                        Snackbar.make(main_layout,"" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Snackbar.make(main_layout,"" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                loading_layout.visibility=View.GONE
                Snackbar.make(main_layout,"" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Writes the camera bitmap into the MediaStore image collection and parses the returned string
     * as a content URI. That gives the camera path the same URI-based handling as a gallery pick.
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
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == Activity.RESULT_OK) {
            val imageUri = data!!.data;
            // The gallery result is processed half a second later on a Handler created on the
            // calling thread, through the same get_encoded_string used by the camera path.
            Handler().postDelayed({
                if (imageUri != null) {
                    get_encoded_string(imageUri)
                } else {
                    Toast.makeText(this@AddBatchClassActivity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                }
            }, 500)
        }
        // Uses Camera.REQUEST_TAKE_PHOTO rather than RESULT_CAMERA_IMAGE, and depends on the
        // camera field set when the camera option was tapped.
        if (requestCode === Camera.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            val takenPhoto = camera.getCameraBitmap()
            // The bitmap is force-unwrapped, so a null from getCameraBitmap throws here before any
            // delay is scheduled.
            selectedUri = getImageUri(applicationContext, takenPhoto!!)
            Handler().postDelayed({
                if (selectedUri != null) {

                    get_encoded_string(selectedUri!!)
                } else {
                    Toast.makeText(this@AddBatchClassActivity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                }
            }, 500)
        }
    }
    /**
     * Decodes the URI into a bitmap for the preview and resolves a file path for upload. If
     * decoding throws IOException, batch_img and batch_File keep their earlier values.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        try {
            var bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selected_uri)
            if (selected_photo_no.equals("0")) {
                batch_img.setImageBitmap(bitmap)
                // Resolving a real file path lets batch_File point at the picked image, whether it
                // came from the gallery or from the MediaStore entry created for a camera photo.
                val file = File(getRealPathFromURI(selected_uri))
                batch_File = file;
                Log.e("Photo_Type", " Profile")
            }
        }catch (e: IOException) {
            e.printStackTrace()
        }
    }
    private fun getRealPathFromURI(contentURI: Uri): String {
        // A null cursor, meaning the resolver could not query this URI, falls back to the URI's
        // own path.
        val cursor: Cursor? = contentResolver.query(contentURI, null, null, null, null)
        return if (cursor == null) {
            contentURI.path.toString()
        } else {
            // Only the first row is read; without a data path the URI's own path is used.
            val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            val path: String = (if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) else null) ?: contentURI.path.toString()
            cursor.close()
            path
        }
    }


}
