/*
 * Fills a homework form, lets the user attach one document or one picture through the FilePicker
 * library, and sends the homework to the server as a new or an edited one. init reads the mode
 * from the extras and, in edit mode, copies the matching entry of Links.running_hw_list or
 * Links.pervious_hw_list into the fields. The picked file and its kind stay in home_file and
 * file_type until submit. validation decides whether the call is made, and the batch and subject
 * come from Links.selected_batch_id and Links.selected_subject_id. A successful reply closes the
 * screen after a short delay.
 */
package com.telvezo.schoolmanagementsystem.Activity.HomeWork

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.FilePickerConst
import kotlinx.android.synthetic.main.activity_add_home_work.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Adds a homework to the selected batch, or edits one (Is_Edit "yes", Home_id, Home_type), with an
 * optional PDF ("file") or picture ("photo").
 */
class AddHomeWorkActivity : AppCompatActivity() {

    var home_id = ""
    var home_type = ""
    /**
     * Only "yes" means edit. A missing extra becomes the string "null" through toString, so the
     * screen then adds a new homework.
     */
    var is_edit = ""
    var home_file: File? = null
    /**
     * "file" or "photo" after a pick, empty when nothing was picked; it is sent with home_file so
     * the server knows the attachment's kind.
     */
    var file_type = ""
    /**
     * Request code for the document picker; photo results come back under
     * FilePickerConst.REQUEST_CODE_PHOTO instead.
     */
    var REQUEST_CODE_DOC = 234

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_add_home_work)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        home_id = intent.getStringExtra("Home_id").toString()
        home_type = intent.getStringExtra("Home_type").toString()
        is_edit = intent.getStringExtra("Is_Edit").toString()

        if (is_edit == "yes") {
            tvTitle.text = "Edit homework"
            // Any Home_type other than "running" searches the previous list.
            val list = if (home_type == "running") Links.running_hw_list else Links.pervious_hw_list
            for (homework in list) {
                // Entries are matched by id. With no match the fields stay empty, and because the
                // whole list is scanned, a later entry with the same id overwrites an earlier one.
                if (home_id == homework.khcHomewWorkId) {
                    et_title.setText(homework.khcHomeworkTitle)
                    et_description.setText(homework.khcDescription)
                    et_start_date.setText(homework.khcStartdate)
                    et_end_date.setText(homework.khcEnddate)
                }
            }
        }
    }

    private fun click_fun() {
        ivBack.setOnClickListener { finish() }

        btn_select_file.setOnClickListener {
            FilePickerBuilder.getInstance().setMaxCount(1).pickFile(this, REQUEST_CODE_DOC)
        }

        btn_select_photo.setOnClickListener {
            FilePickerBuilder.getInstance().setMaxCount(1).enableImagePicker(true).enableVideoPicker(false).pickPhoto(this)
        }

        btn_submit.setOnClickListener { validation() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker keeps the file that was picked before.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_DOC) {
                val paths = data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS)
                if (paths != null && paths.size > 0) {
                    // Both pickers are capped at one item, so only the first path is used; a new
                    // pick of either kind replaces the previous attachment and its type.
                    home_file = File(paths[0])
                    file_type = "file"
                }
            } else if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO) {
                val paths = data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA)
                if (paths != null && paths.size > 0) {
                    home_file = File(paths[0])
                    file_type = "photo"
                }
            }
            if (home_file != null) {
                file_name_txt.text = home_file!!.name
            }
        }
    }

    private fun validation() {
        // Old messages are cleared first, so only the current problem shows.
        et_title_error.text = null
        et_date_error.text = null
        // Checks run in order and stop at the first failure, so an empty title hides any date
        // problem. The description and the attachment are optional.
        if (et_title.text.toString().isEmpty()) {
            et_title_error.text = resources.getString(R.string.title_error)
        } else if (et_start_date.text.toString().isEmpty() || et_end_date.text.toString().isEmpty()) {
            et_date_error.text = resources.getString(R.string.date_error)
        } else {
            api_calling_for_add_home_work()
        }
    }

    private fun api_calling_for_add_home_work() {
        loading_layout.visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = pref.getString("Auth_ID", "")
        val auth_token = pref.getString("Auth_Token", "")
        val user_type = pref.getString("User_Type", "")
        val ins_id = pref.getString("Ins_id", "")

        // Edit also sends home_id; apart from that, both calls take the same fields.
        val call: Call<BaseResponse> = if (is_edit == "yes") {
            ServiceCall.callEditHomeWork(
                this, auth_id, auth_token, user_type, ins_id, Links.selected_batch_id, home_id,
                et_title.text.toString(), et_description.text.toString(), et_start_date.text.toString(),
                et_end_date.text.toString(), Links.selected_subject_id, file_type, home_file
            )
        } else {
            ServiceCall.callAddHomeWork(
                this, auth_id, auth_token, user_type, ins_id, Links.selected_batch_id,
                et_title.text.toString(), et_description.text.toString(), et_start_date.text.toString(),
                et_end_date.text.toString(), Links.selected_subject_id, file_type, home_file
            )
        }
        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                // The form closes only when success is 1, and 1.5 seconds later so the Snackbar
                // can be read. On any other reply it stays filled for another try.
                if (response.isSuccessful && response.body()?.success?.toInt() == 1) {
                    Handler().postDelayed({ finish() }, 1500)
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }
}
