/*
 * Shows one folder's contents inside a subject/chapter path: a horizontal row of sub-folders and a
 * vertical list of study material, both loaded from the server. init fills the id and name fields
 * from intent extras, and those ids scope every request made here. Each request reads auth values
 * from the "School App" shared preferences, shows the shared loading layout, enqueues a Retrofit
 * call, and on reply hides it and either refreshes a list or shows the server message in a
 * Snackbar. Loaded lists go into Links.Sub_Folder_list and Links.Study_Material_list and are
 * handed to adapters that also receive this activity. Creating or editing a sub-folder reloads the
 * sub-folders, deleting material reloads the materials, and viewing material first records an
 * attempt and then opens a viewer chosen by file type.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.StudyMaterialItemAdapter
import com.cymevia.logisticbookingapp.Adpater.SubFolderItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.StudyMaterial.GetStudyMaterilBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.SubFolder.GetSubFolderListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubFolderActivity : AppCompatActivity() {
    /**
     * Ids and names for the current folder path, empty until init copies them from the intent;
     * every request and every Intent this screen builds reuses them.
     */
    var batch_id = ""
    var chapter_id = ""
    var folder_id = ""
    var subject_name = ""
    var chapter_Name = ""
    var folder_Name = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar flag, so the system draws dark status bar icons over this screen's
        // background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_sub_folder)
        // init runs after setContentView because it looks views up by id, and it starts both list
        // requests before click listeners are attached.
        init()
        click_fun()
    }

    /**
     * Reads the intent extras, sets up the views and loads the lists
     */
    private fun init() {
        Links.set_screenshot_data(this)
        // Prefixing "" turns the nullable extra into a non-null String; a missing extra becomes
        // the text "null" rather than an empty string.
        batch_id = "" + intent.getStringExtra("Batch_id")
        chapter_id = "" + intent.getStringExtra("Chapter_id")
        folder_id = "" + intent.getStringExtra("Folder_id")
        subject_name = "" + intent.getStringExtra("Subject_name")
        chapter_Name = "" + intent.getStringExtra("Chapter_name")
        folder_Name = "" + intent.getStringExtra("Folder_name")
        // The title shows the whole path, e.g. subject "Maths", chapter "Algebra" and folder
        // "Notes" give "Maths/Algebra/Notes".
        findViewById<TextView>(R.id.tvTitle).text = "" + subject_name + "/" + chapter_Name + "/" + folder_Name
        // A grid with span count 1 laid out horizontally puts the sub-folders in a single
        // scrolling row.
        findViewById<RecyclerView>(R.id.sub_folder_material_rv).layoutManager = GridLayoutManager(applicationContext, 1, GridLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.study_material_rv).layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        val prefs = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // When the stored user type equals "4", the whole floating menu is hidden, which removes
        // both the add-folder and add-material buttons.
        if (prefs.getString("User_Type", "") == "4") {
            val menu = findViewById<com.github.clans.fab.FloatingActionMenu>(R.id.sub_menu)
            menu.visibility = View.GONE
        }
        // Both loads are asynchronous and share one loading layout, so the first reply to arrive
        // hides it even while the other is still in flight.
        api_calling_for_get_sub_folder()
        api_calling_for_study_material()
    }

    /**
     * Method to perform click functionality of all the views
     */
    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { v: View? -> finish() }
        findViewById<com.github.clans.fab.FloatingActionButton>(R.id.folder_detail_fab).setOnClickListener { v: View? -> add_folder_type_dialogbox() }
        // Opens ActivityStudyMaterial in add mode: is_edit is "false", position is "0", and both
        // sub-folder levels are "0", the same values the material list request uses for this
        // folder level.
        findViewById<com.github.clans.fab.FloatingActionButton>(R.id.study_sub_material_fab).setOnClickListener { v: View? ->
            val intent = Intent(this@SubFolderActivity, ActivityStudyMaterial::class.java)
            intent.putExtra("Batch_id", "" + batch_id)
            intent.putExtra("Chapter_id", "" + chapter_id)
            intent.putExtra("Folder_id", "" + folder_id)
            intent.putExtra("Subfolder_id", "0")
            intent.putExtra("SubSubfolder_id", "0")
            intent.putExtra("position", "0")
            intent.putExtra("is_edit", "false")
            intent.putExtra("type", "")
            startActivity(intent)
        }
    }

    /**
     * Method to Add Folder Thorough DialogBox
     */
    fun add_folder_type_dialogbox() {
        // The sheet is built fresh on each call, so the text field always starts empty.
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.add_folder_name_bottom_sheet)
        dialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener { v: View? ->
            if (dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString().length == 0) {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.error = resources.getString(R.string.folder_error)
            } else {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.error = null
                dialog.dismiss()
                // The name is read from the field after dismiss, which still works because the
                // dialog's views stay in memory once it is hidden.
                api_calling_for_create_folder(dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString())
            }
        }
        dialog.show()
    }

    /**
     * Method to Edit Folder Thorough DialogBox
     */
    fun edit_folder_type_dialogbox(sub_folder_id: String = "", sub_folder_name: String = "") {
        // Reuses the add-folder sheet layout, changing only its heading and pre-filling the
        // current name, so both sheets validate and submit the same way.
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.add_folder_name_bottom_sheet)
        dialog.findViewById<TextView>(R.id.edit_folder_name_txt)!!.text = "" + resources.getString(R.string.edit_folder)
        dialog.findViewById<EditText>(R.id.et_folder_name)!!.setText("" + sub_folder_name)
        dialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener { v: View? ->
            if (dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString().length == 0) {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.error = resources.getString(R.string.folder_error)
            } else {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.error = null
                dialog.dismiss()
                // The sub-folder id captured from the call arguments is what identifies the folder
                // to rename; the default empty string is passed through unchanged.
                api_calling_for_edit_sub_folder(sub_folder_id, dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString())
            }
        }
        dialog.show()
    }


    /**
     * Method to Get the sub-folder list
     */
    private fun api_calling_for_get_sub_folder() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_Id = pref.getString("Auth_ID", "")
        val Auth_Token = pref.getString("Auth_Token", "")
        val INS_Id = pref.getString("Ins_id", "")
        val User_Types = pref.getString("User_Type", "")
        val mservice = ServiceCall.callGetSubFolder(this, Auth_Id, Auth_Token, User_Types, INS_Id, batch_id, chapter_id, folder_id)
        mservice.enqueue(object : Callback<GetSubFolderListBaseResponse?> {
            override fun onResponse(call: Call<GetSubFolderListBaseResponse?>, response: Response<GetSubFolderListBaseResponse?>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    // The shared list is emptied on any HTTP-successful reply, before the success
                    // flag is checked, so a reply with success other than 1 leaves it empty.
                    Links.Sub_Folder_list.clear()
                    val patternsObject = response.body()
                    val success = patternsObject?.success
                    // The server signals success through a success field equal to 1 inside the
                    // body, separate from the HTTP status.
                    if (success != null && success.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        if (response.body()!!.subFolderListData != null) {
                            // The shared list is replaced by the body's list rather than filled,
                            // so the adapter below and any other code reading
                            // Links.Sub_Folder_list see the same new object.
                            Links.Sub_Folder_list = response.body()!!.subFolderListData!!
                        }
                        // A new adapter is built on every successful load; it receives the whole
                        // folder path, the user type and this activity.
                        findViewById<RecyclerView>(R.id.sub_folder_material_rv).adapter = SubFolderItemAdapter(Links.Sub_Folder_list, batch_id, chapter_id, folder_id, subject_name, chapter_Name, folder_Name, this@SubFolderActivity, "" + User_Types)
                    } else {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        // The server's message is shown when success is not 1; if the body or its
                        // message is null the Snackbar shows the text "null".
                        Snackbar.make(findViewById<View>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<View>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<GetSubFolderListBaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                // On network or parsing failure the throwable's message is shown instead of a
                // server message.
                Snackbar.make(findViewById<View>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Method to Get the list of all the study material According to given info
     */

    private fun api_calling_for_study_material() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_Id = pref.getString("Auth_ID", "")
        val Auth_Token = pref.getString("Auth_Token", "")
        val INS_Id = pref.getString("Ins_id", "")
        val User_Types = pref.getString("User_Type", "")
        // The two trailing "0" arguments are the same sub-folder values that ActivityStudyMaterial
        // receives as Subfolder_id and SubSubfolder_id from this screen.
        val mservice = ServiceCall.callStudyMaterilList(this, Auth_Id, Auth_Token, User_Types, INS_Id, batch_id, chapter_id, folder_id, "0", "0")
        mservice.enqueue(object : Callback<GetStudyMaterilBaseResponse?> {
            override fun onResponse(call: Call<GetStudyMaterilBaseResponse?>, response: Response<GetStudyMaterilBaseResponse?>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    // As with sub-folders, the shared material list is cleared before the success
                    // flag is checked and then replaced by the body's list when one is present.
                    Links.Study_Material_list.clear()
                    val patternsObject = response.body()
                    val success = patternsObject?.success
                    if (success != null && success.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        if (response.body()!!.studyMaterialList != null) {
                            Links.Study_Material_list = response.body()!!.studyMaterialList!!
                        }
                        // The adapter gets the user type first and this activity last, so it can
                        // call back into public methods here.
                        findViewById<RecyclerView>(R.id.study_material_rv).adapter = StudyMaterialItemAdapter("" + User_Types, Links.Study_Material_list, this@SubFolderActivity)
                    } else {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById<View>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<View>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<GetStudyMaterilBaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<View>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Method to Request for Creating a New folder
     */
    internal fun api_calling_for_create_folder(folder_name: String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_Id = pref.getString("Auth_ID", "")
        val Auth_Token = pref.getString("Auth_Token", "")
        val INS_Id = pref.getString("Ins_id", "")
        val User_Types = pref.getString("User_Type", "")
        // folder_name is the trimmed-only-by-nothing text from the sheet, sent as typed.
        val mservice = ServiceCall.callAddSubFolder(this, Auth_Id, Auth_Token, User_Types, INS_Id, batch_id, chapter_id, folder_id, folder_name)
        mservice.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    val patternsObject = response.body()
                    val success = patternsObject?.success
                    if (success != null && success.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById<View>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        // A successful create reloads only the sub-folder row; the material list
                        // is left as it is.
                        api_calling_for_get_sub_folder()
                    } else {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById<View>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<View>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<View>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()
            }

        })
    }


    /**
     * Method to Request for edit folder
     */
    internal fun api_calling_for_edit_sub_folder(sub_folder_id: String, sub_folder_name: String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_Id = pref.getString("Auth_ID", "")
        val Auth_Token = pref.getString("Auth_Token", "")
        val INS_Id = pref.getString("Ins_id", "")
        val User_Types = pref.getString("User_Type", "")
        // Argument order differs from the create call: sub_folder_id comes right after batch_id
        // and folder_id comes before chapter_id, so it must be kept matched to callEditSubFolder's
        // parameter order.
        val mservice = ServiceCall.callEditSubFolder(this, Auth_Id, Auth_Token, User_Types, INS_Id, batch_id, sub_folder_id, folder_id, chapter_id, sub_folder_name)
        mservice.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    val patternsObject = response.body()
                    val success = patternsObject?.success
                    if (success != null && success.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById<View>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        // After a successful rename the sub-folder row is reloaded so the new name
                        // appears.
                        api_calling_for_get_sub_folder()
                    } else {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById<View>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<View>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<View>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Reloads the material list each time the screen comes back to the front, which picks up
     * material added or edited in ActivityStudyMaterial; on first start this runs right after the
     * load started by init.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_study_material()
    }


    /**
     * Method to Request for delete study material
     */
    fun api_calling_for_delete_study_materil(material_id: String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_Id = pref.getString("Auth_ID", "")
        val Auth_Token = pref.getString("Auth_Token", "")
        val INS_Id = pref.getString("Ins_id", "")
        val User_Types = pref.getString("User_Type", "")
        val mservice = ServiceCall.callDelete_StudyMaterial(this, Auth_Id, Auth_Token, User_Types, INS_Id, material_id)
        mservice.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    val patternsObject = response.body()
                    val success = patternsObject?.success
                    if (success != null && success.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        // The reload is started before the Snackbar is shown; its own reply hides
                        // the loading layout again when it arrives.
                        api_calling_for_study_material()
                        Snackbar.make(findViewById<View>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    } else {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById<View>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<View>(R.id.main_layout), "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById<View>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Shows the fixed "not allowed to more attempt" string in a Snackbar; nothing in this class
     * calls it.
     */
    fun mes() {
        Snackbar.make(findViewById<View>(R.id.main_layout), "" + resources.getString(R.string.you_are_not_allow_to_more_attempt), Snackbar.LENGTH_LONG).show()
    }

    /**
     * Opens ActivityStudyMaterial in edit mode with the same path values as the add button, but
     * with is_edit "true" and the item position sent as text, e.g. position 3 becomes "3".
     */
    fun edit_study_material(position: Int) {
        val intent = Intent(this@SubFolderActivity, ActivityStudyMaterial::class.java)
        intent.putExtra("Batch_id", "" + batch_id)
        intent.putExtra("Chapter_id", "" + chapter_id)
        intent.putExtra("Folder_id", "" + folder_id)
        intent.putExtra("Subfolder_id", "0")
        intent.putExtra("SubSubfolder_id", "0")
        intent.putExtra("position", "" + position)
        intent.putExtra("is_edit", "true")
        intent.putExtra("type", "")
        startActivity(intent)
    }

    /**
     * Records an attempt on the material and opens it once the server accepts
     */
    fun api_calling_for_view_study_material(material_id: String, url: String, file_type: String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_Id = pref.getString("Auth_ID", "")
        val Auth_Token = pref.getString("Auth_Token", "")
        val INS_Id = pref.getString("Ins_id", "")
        val User_Types = pref.getString("User_Type", "")
        val mservice = ServiceCall.callStudyMaterialAttempt(this, Auth_Id, Auth_Token, User_Types, INS_Id, material_id)
        mservice.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    val patternsObject = response.body()
                    val success = patternsObject?.success
                    if (success != null && success.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        move_next_page(url, file_type)
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
            }

        })
    }

    /**
     * Picks the viewer by exact, case-sensitive match on file_type and passes url and file_type on
     * under the same extra keys for each target.
     */
    private fun move_next_page(url: String, file_type: String) {
        // "video link" and "video" both go to PlayerActivity, which gets the type and can tell the
        // two apart.
        if (file_type.equals("video link")) {
            val intent = Intent(this@SubFolderActivity, PlayerActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is set on every branch, so the viewer starts with that flag
            // even though it is launched from an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            startActivity(intent)
        } else if (file_type.equals("video")) {
            val intent = Intent(this@SubFolderActivity, PlayerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            startActivity(intent)
        } else if (file_type.equals("file")) {
            val intent = Intent(this@SubFolderActivity, OpenPDFFileActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            startActivity(intent)
        } else {
            val intent = Intent(this@SubFolderActivity, MaterialShowActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            startActivity(intent)
        }
    }
}
