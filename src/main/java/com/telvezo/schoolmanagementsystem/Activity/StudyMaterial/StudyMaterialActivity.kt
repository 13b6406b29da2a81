/*
 * Shows the study material for one batch, chapter and folder path, whose ids come from the
 * launching Intent. Each fetch goes through ServiceCall, stores the result in the shared
 * Links.Study_Material_list and attaches a new StudyMaterialItemAdapter. onCreate reads the ids,
 * wires the clicks and fetches; onResume fetches again, so the first open makes two requests and
 * returning from the add or edit screen refreshes the list. The public delete, edit, view and mes
 * methods are not called inside this class; the adapter receives this activity. Every request
 * reads credentials from the "School App" preferences and shows loading_layout until its callback
 * hides it.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.StudyMaterialItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.StudyMaterial.GetStudyMaterilBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudyMaterialActivity : AppCompatActivity() {
    /**
     * These five ids are filled in init from Intent extras and passed on unchanged to every
     * request and to the add or edit screen; getStringExtra gives null for a missing extra, and
     * toString() turns that into the text "null", so a missing id is sent as "null" rather than as
     * an empty string.
     */
    var batch_id: String = ""
    var chapter_id: String = ""
    var folder_id: String = ""
    var sub_folder_id: String = ""
    var sub_sub_folder_id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning the flag replaces any other system UI flags, leaving only dark status bar
        // icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_study_material3)

        init()
        click_fun()
        // init must run before this fetch because it sets the ids the request sends; onResume
        // fetches once more right after.
        api_calling_for_study_materil()

    }

    private fun init() {

        Links.set_screenshot_data(this@StudyMaterialActivity)
        val study_material_rv = findViewById<RecyclerView>(R.id.study_material_rv)
        // Only the layout manager is set here; the adapter is attached only after a successful
        // list response, so the list stays blank until then.
        study_material_rv.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

        batch_id = intent.getStringExtra("Batch_id").toString()
        chapter_id = intent.getStringExtra("Chapter_id").toString()
        folder_id = intent.getStringExtra("Folder_id").toString()
        sub_folder_id = intent.getStringExtra("Sub_Folder_id").toString()
        sub_sub_folder_id = intent.getStringExtra("Sub_Sub_Folder_id").toString()

        val shared_user_type = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // The stored user type is compared as text: "4" hides the add button, and a missing value
        // reads as "", so the button stays visible.
        if (shared_user_type.getString("User_Type", "").equals("4")) {
            val fab = findViewById<FloatingActionButton>(R.id.study_material_fab)
            fab.visibility = View.GONE
        }

    }

    private fun click_fun() {
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener {
            finish()
        }


        val fab = findViewById<FloatingActionButton>(R.id.study_material_fab)
        // Opens the editor in add mode, with position "0" and is_edit "false"; the folder ids go
        // out under the keys "Subfolder_id" and "SubSubfolder_id", not the keys init reads.
        fab.setOnClickListener {
            val intent = Intent(this, ActivityStudyMaterial::class.java)
            intent.putExtra("Batch_id", "" + batch_id)
            intent.putExtra("Chapter_id", "" + chapter_id)
            intent.putExtra("Folder_id", "" + folder_id)
            intent.putExtra("Subfolder_id", "" + sub_folder_id)
            intent.putExtra("SubSubfolder_id", "" + sub_sub_folder_id)
            intent.putExtra("position", "" + "0")
            intent.putExtra("is_edit", "" + "false")
            intent.putExtra("type", "")
            startActivity(intent)
        }
    }


    private fun api_calling_for_study_materil() {
        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Each value defaults to "" when absent, and the "" + prefix below turns these nullable
        // strings into plain String arguments.
        val authID = sharedPreferences.getString("Auth_ID", "")
        val Auth_Token = sharedPreferences.getString("Auth_Token", "")
        val Ins_id = sharedPreferences.getString("Ins_id", "")
        val User_Type = sharedPreferences.getString("User_Type", "")

        ServiceCall.callStudyMaterilList(
            this, "" + authID, "" + Auth_Token, "" + User_Type, "" + Ins_id, "" + batch_id,
            "" + chapter_id, "" + folder_id,
            "" + sub_folder_id, "" + sub_sub_folder_id,

            ).enqueue(object : Callback<GetStudyMaterilBaseResponse> {
            override fun onResponse(call: Call<GetStudyMaterilBaseResponse>, response: Response<GetStudyMaterilBaseResponse>) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    // The shared list is emptied on any HTTP success, before the success flag is
                    // checked.
                    Links.Study_Material_list.clear()
                    // success is parsed with toInt(); a missing body or flag gives null, which is
                    // not 1, so the else branch runs and shows the message, which reads "null"
                    // when there is no body.
                    if (response.body()?.success?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        // When the server sends no list, the shared list stays the empty one
                        // cleared above, and the new adapter shows nothing.
                        if (response.body()!!.studyMaterialList != null) {
                            // This replaces the shared list reference with the response's own
                            // list, so the adapter and any other reader of
                            // Links.Study_Material_list see the same object.
                            Links.Study_Material_list = response.body()!!.studyMaterialList
                        }
                        val study_material_rv = findViewById<RecyclerView>(R.id.study_material_rv)
                        // A new adapter is built on every fetch; the user type passed in is never
                        // null here because its default is "".
                        study_material_rv.adapter = StudyMaterialItemAdapter(User_Type.toString(), Links.Study_Material_list, this@StudyMaterialActivity)
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout), "" + "${response.body()?.message}", Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(findViewById(R.id.main_layout), "" + "${response.body()?.message}", Snackbar.LENGTH_LONG).show()
                }
            }

            // Network or conversion errors only hide the loader and show the throwable's message.
            override fun onFailure(call: Call<GetStudyMaterilBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Refetches whenever the screen returns, so items added or edited in ActivityStudyMaterial
     * show up.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_study_materil()
    }

    /**
     * Deletes one item by id; on success the list is fetched again and the server's message is
     * shown.
     */
    fun api_calling_for_delete_study_materil(material_id:String) {
        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val authID = sharedPreferences.getString("Auth_ID", "")
        val Auth_Token = sharedPreferences.getString("Auth_Token", "")
        val Ins_id = sharedPreferences.getString("Ins_id", "")
        val User_Type = sharedPreferences.getString("User_Type", "")



        ServiceCall.callDelete_StudyMaterial(this, "" + authID, "" + Auth_Token, "" + User_Type, "" + Ins_id, "" + material_id).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        // The refetch is only enqueued here, so the snackbar below appears before
                        // the new list arrives.
                        api_calling_for_study_materil()

                        Snackbar.make(findViewById(R.id.main_layout), "" + "${response.body()?.message}", Snackbar.LENGTH_LONG).show()
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout), "" + "${response.body()?.message}", Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(findViewById(R.id.main_layout), "" + "${response.body()?.message}", Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG).show()
            }

        })


    }

    /**
     * Shows the "no more attempts" string in a snackbar.
     */
    fun mes() {
        Snackbar.make(
            findViewById(R.id.main_layout), "" + resources.getString(R.string.you_are_not_allow_to_more_attempt), Snackbar
                .LENGTH_LONG
        ).show()
    }

    /**
     * Same extras as the add button, but is_edit is "true" and the given position is sent as text.
     */
    fun edit_study_material(position: Int) {

        val intent = Intent(this, ActivityStudyMaterial::class.java)
        intent.putExtra("Batch_id", "" + batch_id)
        intent.putExtra("Chapter_id", "" + chapter_id)
        intent.putExtra("Folder_id", "" + folder_id)
        intent.putExtra("Subfolder_id", "" + sub_folder_id)
        intent.putExtra("SubSubfolder_id", "" + sub_sub_folder_id)
        intent.putExtra("position", "" + position)
        intent.putExtra("is_edit", "" + "true")
        intent.putExtra("type", "")
        startActivity(intent)
    }




    /**
     * Records an attempt for the item and opens its viewer only after the server answers with
     * success 1; a failed call, a non-2xx reply or any other success value just hides the loader,
     * with no message.
     */
    fun api_calling_for_view_study_material(material_id: String, url: String, file_type: String) {

        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val authID = sharedPreferences.getString("Auth_ID", "")
        val Auth_Token = sharedPreferences.getString("Auth_Token", "")
        val Ins_id = sharedPreferences.getString("Ins_id", "")
        val User_Type = sharedPreferences.getString("User_Type", "")

        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE
        ServiceCall.callStudyMaterialAttempt(
            this, "" + authID, "" + Auth_Token, "" + User_Type, "" + Ins_id, "" + material_id,
        ).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        move_next_page(url, file_type)

                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
            }

        })


    }

    /**
     * Picks the viewer by the exact, case-sensitive file type: "video link" and "video" both open
     * PlayerActivity, "file" opens OpenPDFFileActivity, and any other value, for example "Video",
     * opens MaterialShowActivity; each intent carries the url and the type and sets
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private fun move_next_page(url: String, file_type: String) {
        if (file_type.equals("video link")) {
            val mainIntent = Intent(this, PlayerActivity::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mainIntent.putExtra("Url_link", url)
            mainIntent.putExtra("File_Type", file_type)
            startActivity(mainIntent)
        } else if (file_type.equals("video")) {
            val mainIntent = Intent(this, PlayerActivity::class.java)

            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mainIntent.putExtra("Url_link", url)
            mainIntent.putExtra("File_Type", file_type)
            startActivity(mainIntent)
        } else if (file_type.equals("file")) {
            val mainIntent = Intent(this, OpenPDFFileActivity::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mainIntent.putExtra("Url_link", url)
            mainIntent.putExtra("File_Type", file_type)
            startActivity(mainIntent)
        } else {
            val mainIntent = Intent(this, MaterialShowActivity::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mainIntent.putExtra("Url_link", url)
            mainIntent.putExtra("File_Type", file_type)
            startActivity(mainIntent)
        }
    }
}
