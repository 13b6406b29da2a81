/*
 * Shows one batch chapter's folders in a single horizontally scrolling row and, below them, the
 * study material that sits outside any folder, using the batch, chapter, subject and chapter name
 * passed in the launching intent. Every network method reads the same login values from the
 * "School App" preferences, enqueues a Retrofit call, shows loading_layout while it runs, and on a
 * reply whose success is 1 either rebuilds an adapter from the shared lists in Links or reloads a
 * list; any other outcome ends in a Snackbar. Folder create and rename go through bottom sheets
 * and then reload the folder list, while delete reloads the material list. Viewing material first
 * records an attempt and only then opens a viewer chosen by file type. Both adapters are handed
 * this activity, and several public methods here take the ids and positions those lists hold.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.cymevia.logisticbookingapp.Adpater.FolderItemAdapter
import com.cymevia.logisticbookingapp.Adpater.StudyMaterialItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.FolderList.GetFolderListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.StudyMaterial.GetStudyMaterilBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_folder.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FolderNameActivity : AppCompatActivity() {
    /**
     * These four fields are set once in init from intent extras and are then read by every call,
     * dialog and launched intent, so they must be filled before any network method runs.
     */
    var batch_id: String=""
    var chapter_id: String=""
    var subject_name: String=""
    var chapter_Name: String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
//    Light status bar
        val window = window
        val decorView = window.decorView
        // Assigning systemUiVisibility replaces every other UI flag with just the light status bar
        // flag, so the status bar icons are drawn dark.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This sets the enter and exit animations for the transition that opened this screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_folder)
        // init must run first, because the two requests read batch_id and chapter_id and their
        // callbacks need layout managers already set on both RecyclerViews.
        init()
        click_fun()
        // Both requests run at once and share one loading_layout, so whichever reply arrives first
        // hides it while the other may still be loading.
        api_calling_for_get_folder()
        api_calling_for_study_material()
    }
    private fun init(){
        Links.set_screenshot_data(this)
        // getStringExtra returns null for a missing extra, and toString turns that into the text
        // "null" rather than an empty string, which is then sent to the server as an id.
        batch_id = intent.getStringExtra("Batch_id").toString()
        chapter_id = intent.getStringExtra("Chapter_id").toString()
        subject_name = intent.getStringExtra("Subject_Name").toString()
        chapter_Name =  intent.getStringExtra("Chapter_Name").toString()
        findViewById<TextView>(R.id.tvTitle).text = subject_name + "/" + chapter_Name
        // A horizontal GridLayoutManager with one span lays the folders out as one row that
        // scrolls sideways.
        folder_rv.layoutManager = GridLayoutManager(applicationContext, 1, GridLayoutManager.HORIZONTAL, false)
        study_material_rv.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        // Mode 0 is private mode, and this is the same preferences file the network methods read
        // their credentials from.
        val Sharedpref = getSharedPreferences("School App", 0)
        val USER_TYPE = Sharedpref.getString("User_Type", "")
        // Only the exact string "4" hides the menu, and a missing value reads as "" and keeps it
        // shown.
        if (USER_TYPE.equals("4")) {
            menu.visibility = View.GONE
        }
    }

    private fun click_fun() {
        ivBack.setOnClickListener { finish() }
        folder_detail_fab.setOnClickListener(View.OnClickListener {
            add_folder_type_dialogbox()
        })
        study_material_fab.setOnClickListener {
            val intent = Intent(this, ActivityStudyMaterial::class.java)
            intent.putExtra("Batch_id", "" + batch_id)
            intent.putExtra("Chapter_id", "" + chapter_id)
            // The three folder ids are "0", the same values api_calling_for_study_material sends,
            // so new material is added at the same level this screen lists.
            intent.putExtra("Folder_id", "0")
            intent.putExtra("Subfolder_id", "0")
            intent.putExtra("SubSubfolder_id", "0")
            intent.putExtra("position", "0")
            // is_edit and position are passed as strings, and here they are "false" and "0";
            // edit_study_material sends "true" and the tapped position instead.
            intent.putExtra("is_edit", "false")
            intent.putExtra("type", "")
            startActivity(intent)
        }
    }

    //   Bottom sheet for adding a folder
    fun add_folder_type_dialogbox() {
        val mBottomSheetDialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        mBottomSheetDialog.setContentView(R.layout.add_folder_name_bottom_sheet)
        // The field is only checked for zero length, so a name made only of spaces passes and is
        // sent to the server as it is.
        mBottomSheetDialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener { //   if Folder Name is empty
            if (mBottomSheetDialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString().length == 0) {
                mBottomSheetDialog.findViewById<TextView>(R.id.tl_folder_name)!!.error = resources.getString(R.string.folder_error)
            } else {
                mBottomSheetDialog.findViewById<TextView>(R.id.tl_folder_name)!!.error = null
                mBottomSheetDialog.dismiss()
                // The name is read after dismiss, which works because the dialog's views still
                // exist; the new folder is created under this screen's batch and chapter.
                api_calling_for_create_folder(batch_id.toString(), chapter_id.toString(), mBottomSheetDialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString())
            }
        }
        mBottomSheetDialog.show()
    }


    //    API_Calling Function For get Folder API
    private fun api_calling_for_get_folder() {
        loading_layout.visibility = View.VISIBLE
        val Sharedpref = getSharedPreferences("School App", 0)
        val Auth_id = Sharedpref.getString("Auth_ID", "")
        val token = Sharedpref.getString("Auth_Token", "")
        val INS_ID = Sharedpref.getString("Ins_id", "")
        val USER_TYPE = Sharedpref.getString("User_Type", "")
        val call = ServiceCall.callGetFolder(this, Auth_id, token, USER_TYPE, INS_ID, batch_id, chapter_id)
        // The callbacks run on the main thread, so they can touch the views and the shared lists
        // directly.
        call!!.enqueue(object : Callback<GetFolderListBaseResponse?> {
            override fun onResponse(call: Call<GetFolderListBaseResponse?>, response: Response<GetFolderListBaseResponse?>) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    // The shared list is cleared on any HTTP-successful reply before success is
                    // checked, so a reply with success not 1 also leaves Links.Folder_list empty
                    // while the adapter is not rebuilt.
                    Links.Folder_list.clear()
                    // A null body or a null success compares as null, not 1, and falls to the else
                    // branch.
                    if (response.body()?.success?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        if (response.body()!!.folderListData != null) {
                            // The reply's list object is assigned directly, so Links.Folder_list
                            // and the new adapter share one instance; if folderListData is null,
                            // the cleared list is kept and the row shows no folders.
                            Links.Folder_list = response.body()!!.folderListData
                        }
                        // A new adapter is built on each successful load, and it receives the ids
                        // and names so it can open deeper screens with the same context.
                        folder_rv.adapter = FolderItemAdapter(Links.Folder_list, batch_id, chapter_id, subject_name, chapter_Name, this@FolderNameActivity, USER_TYPE.toString())
                    } else {
                        loading_layout.visibility = View.GONE
                        // If message is null, concatenating it with "" shows the text "null".
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    // For a non-2xx reply Retrofit leaves body() null, so this Snackbar shows
                    // "null".
                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<GetFolderListBaseResponse?>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    //    API_Calling Function For get add Folder API
    internal fun api_calling_for_create_folder(batchId: String, chapterId: String, folder_name: String) {
        loading_layout.visibility = View.VISIBLE
        val Sharedpref = getSharedPreferences("School App", 0)
        val Auth_id = Sharedpref.getString("Auth_ID", "")
        val token = Sharedpref.getString("Auth_Token", "")
        val INS_ID = Sharedpref.getString("Ins_id", "")
        val USER_TYPE = Sharedpref.getString("User_Type", "")
        val call = ServiceCall.callAddFolder(this, Auth_id, token, USER_TYPE, INS_ID, batchId, chapterId, folder_name)
        call!!.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        // The folder list is fetched again after a successful create so the new
                        // folder appears, which shows loading_layout once more.
                        api_calling_for_get_folder()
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

    //    API_Calling Function For edit Folder API
    internal fun api_calling_for_edit_folder(batchId: String, chapterId: String, folder_id: String, folder_name: String) {
        loading_layout.visibility = View.VISIBLE
        val Sharedpref = getSharedPreferences("School App", 0)
        val Auth_id = Sharedpref.getString("Auth_ID", "")
        val token = Sharedpref.getString("Auth_Token", "")
        val INS_ID = Sharedpref.getString("Ins_id", "")
        val USER_TYPE = Sharedpref.getString("User_Type", "")
        // callEditFolder takes folder_id before chapterId, in a different order from this method's
        // own parameters.
        val call = ServiceCall.callEditFolder(this, Auth_id, token, USER_TYPE, INS_ID, batchId, folder_id, chapterId, folder_name)
        call!!.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                        // The list is reloaded the same way as after a create, so the renamed
                        // folder shows its new name.
                        api_calling_for_get_folder()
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

    //    API_Calling Function For get Study Material API
    private fun api_calling_for_study_material() {
        loading_layout.visibility = View.VISIBLE
        val Sharedpref = getSharedPreferences("School App", 0)
        val Auth_id = Sharedpref.getString("Auth_ID", "")
        val token = Sharedpref.getString("Auth_Token", "")
        val INS_ID = Sharedpref.getString("Ins_id", "")
        val USER_TYPE = Sharedpref.getString("User_Type", "")
        // The three "0" ids ask for material outside any folder, matching the extras that the add
        // and edit intents send.
        val call = ServiceCall.callStudyMaterilList(this, Auth_id, token, USER_TYPE, INS_ID, batch_id, chapter_id, "0", "0", "0")!!
        call.enqueue(object : Callback<GetStudyMaterilBaseResponse?> {
            override fun onResponse(call: Call<GetStudyMaterilBaseResponse?>, response: Response<GetStudyMaterilBaseResponse?>) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    //     Study Material Array List
                    Links.Study_Material_list.clear()
                    if (response.body()?.success?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        if (response.body()!!.studyMaterialList != null) {
                            Links.Study_Material_list = response.body()!!.studyMaterialList
                        }
                        // USER_TYPE goes to the adapter as a string, so the adapter gets the same
                        // role value that init used to hide the menu.
                        study_material_rv.adapter = StudyMaterialItemAdapter(USER_TYPE.toString(), Links.Study_Material_list, this@FolderNameActivity)
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<GetStudyMaterilBaseResponse?>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    //   Bottom sheet for renaming a folder
    fun edit_folder_type_dialogbox(folder_id: String = "", folder_name: String = "") {
        val mBottomSheetDialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        mBottomSheetDialog.setContentView(R.layout.add_folder_name_bottom_sheet)
        mBottomSheetDialog.findViewById<TextView>(R.id.edit_folder_name_txt)!!.text = "" + resources.getString(R.string.edit_folder)
        mBottomSheetDialog.findViewById<EditText>(R.id.et_folder_name)!!.setText("" + folder_name)
        mBottomSheetDialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener { //   if Folder Name is empty
            if (mBottomSheetDialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString().length == 0) {
                mBottomSheetDialog.findViewById<TextView>(R.id.tl_folder_name)!!.error = resources.getString(R.string.folder_error)
            } else {
                mBottomSheetDialog.findViewById<TextView>(R.id.tl_folder_name)!!.error = null
                mBottomSheetDialog.dismiss()
                // On submit the unchanged folder_id is sent with the edited text; the same
                // zero-length check as in the add dialog applies.
                api_calling_for_edit_folder(batch_id.toString(), chapter_id.toString(), folder_id, mBottomSheetDialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString())
            }
        }
        mBottomSheetDialog.show()
    }

    override fun onResume() {
        super.onResume()
        // This runs after onCreate too, so on first launch the material list is requested twice,
        // and it also reloads the list each time this screen returns from an activity it started.
        api_calling_for_study_material()
    }

    override fun onBackPressed() {
        // Each press hides at most one overlay, checked in the order document, video, image, and
        // the screen closes only when none of the three is visible.
        if(document_layout.visibility == View.VISIBLE){
            document_layout.visibility = View.GONE
        }else if(video_layout.visibility == View.VISIBLE){
            video_layout.visibility = View.GONE
        }
        else if(image_layout.visibility == View.VISIBLE){
            image_layout.visibility = View.GONE
        }
        else{
            super.onBackPressed()
        }
    }

    /**
     * On success the material list is fetched again before the server's message is shown, so the
     * deleted item disappears from the list.
     */
    fun api_calling_for_delete_study_materil(material_id : String) {

        loading_layout.visibility = View.VISIBLE
        val Sharedpref = getSharedPreferences("School App", 0)
        val Auth_id = Sharedpref.getString("Auth_ID", "")
        val token = Sharedpref.getString("Auth_Token", "")
        val INS_ID = Sharedpref.getString("Ins_id", "")
        val USER_TYPE = Sharedpref.getString("User_Type", "")
        val call = ServiceCall.callDelete_StudyMaterial(this, Auth_id, token, USER_TYPE, INS_ID, material_id)
        call!!.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        api_calling_for_study_material()
                        Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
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

    fun api_calling_for_view_study_material(material_id : String,url: String,file_type: String) {

        loading_layout.visibility = View.VISIBLE
        val Sharedpref = getSharedPreferences("School App", 0)
        val Auth_id = Sharedpref.getString("Auth_ID", "")
        val token = Sharedpref.getString("Auth_Token", "")
        val INS_ID = Sharedpref.getString("Ins_id", "")
        val USER_TYPE = Sharedpref.getString("User_Type", "")
        // The server records a view attempt for this material, and the viewer opens only after
        // that call is accepted.
        val call = ServiceCall.callStudyMaterialAttempt(this, Auth_id, token, USER_TYPE, INS_ID, material_id)
        call!!.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                // This hides the spinner before the success check, for every reply.
                loading_layout.visibility = View.GONE

                if (response.isSuccessful) {
                    // A success other than 1, a non-2xx reply, or a failure below all end without
                    // any message, so the tap seems to do nothing.
                    if(response.body()?.success?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        move_next_page(url,file_type)
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                loading_layout.visibility = View.GONE
            }
        })
    }

    /**
     * type is matched by exact, case-sensitive equals: "video link" and "video" open
     * PlayerActivity, "file" opens OpenPDFFileActivity, and any other value, such as "Video" or
     * "", opens MaterialShowActivity.
     */
    private fun move_next_page(url_link: String,type:String){
        if(type.equals("video link")){
            val intent = Intent(this, PlayerActivity ::class.java)
            // FLAG_ACTIVITY_NEW_TASK is set on all four intents, and each passes the same two
            // extras, Url_link and File_Type.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link",url_link)
            intent.putExtra("File_Type",type)
            startActivity(intent)
        }
        else if(type.equals("video")){
            val intent = Intent(this, PlayerActivity ::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link",url_link)
            intent.putExtra("File_Type",type)
            startActivity(intent)
        }
        else if(type.equals("file")) {
            val intent = Intent(this, OpenPDFFileActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link",url_link)
            intent.putExtra("File_Type",type)
            startActivity(intent)
        }
        else{
            val intent = Intent(this, MaterialShowActivity ::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link",url_link)
            intent.putExtra("File_Type",type)
            startActivity(intent)
        }
    }
    fun mes(){
        // The message comes only from the you_are_not_allow_to_more_attempt string resource and
        // shows no server text.
        Snackbar.make(main_layout, "" + resources.getString(R.string.you_are_not_allow_to_more_attempt), Snackbar.LENGTH_LONG).show()
    }


    fun download(img_str: String) {
        val gson = Gson()
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editor: SharedPreferences.Editor = prefs.edit()
        // Gson writes the string as a JSON string literal, so abc is stored as "abc" with the
        // quotes and escaping included.
        val json: String = gson.toJson(img_str)
        // Everything goes under the single key "key" in the default preferences, so each call
        // overwrites the value saved before it.
        editor.putString("key", json)
        // apply writes to disk in the background, so the Snackbar appears before the write has
        // finished.
        editor.apply()
        Snackbar.make(main_layout, "Save Sucessfully", Snackbar.LENGTH_LONG).show()
    }

    fun edit_study_material(position: Int) {
        val intent = Intent(this, ActivityStudyMaterial::class.java)
        intent.putExtra("Batch_id", "" + batch_id)
        intent.putExtra("Chapter_id", "" + chapter_id)
        intent.putExtra("Folder_id", "0")
        intent.putExtra("Subfolder_id", "0")
        intent.putExtra("SubSubfolder_id", "0")
        // The list position is sent as a string so the receiving screen can find which entry of
        // the shared material list to edit.
        intent.putExtra("position", "" + position)
        intent.putExtra("is_edit", "true")
        intent.putExtra("type", "")
        startActivity(intent)
    }

}
