/*
 * Shows the contents of one study-material sub-folder: a horizontal row of its child folders and a
 * vertical list of its materials. Each list is loaded by its own Retrofit call, using credentials
 * read from the "School App" preferences. The four ids and four names from the launching intent
 * fix that path, and the ids are sent with every list, create and edit request. Replies go into
 * shared lists on Links and then into new adapters, which receive this activity; the public
 * methods here are entry points for outside code. Opening a material first records an attempt with
 * the server and starts a viewer only if that succeeds.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.StudyMaterialItemAdapter
import com.cymevia.logisticbookingapp.Adpater.SubSubFolderItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.StudyMaterial.GetStudyMaterilBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.SubSubFolder.GetSubSubSubListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubSubFolderActivity : AppCompatActivity() {

    /**
     * Path ids from the launching intent. They are sent with the folder and material requests and
     * copied into intents for ActivityStudyMaterial.
     */
    var batch_id = ""
    var chapter_id = ""
    var folder_id = ""
    var sub_folder_id = ""

    /**
     * Display names of the same path. They are joined with slashes into the title and handed to
     * the sub-sub-folder adapter.
     */
    var subject_name = ""
    var chapter_Name = ""
    var folder_Name = ""
    var sub_folder_Name = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning this flag replaces any other system UI flags and asks for dark status bar
        // icons over a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Plays the slide-in-from-right animation for entering this screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_sub_sub_folder)
        // init reads the intent, sets up both lists and starts both fetches. click_fun only
        // attaches listeners, and those read the id fields at click time.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // getStringExtra returns null for an absent key, and calling toString() on null yields
        // "null". A missing extra therefore becomes the text "null", not an empty string.
        batch_id = intent.getStringExtra("Batch_id").toString()
        chapter_id = intent.getStringExtra("Chapter_id").toString()
        folder_id = intent.getStringExtra("Folder_id").toString()
        sub_folder_id = intent.getStringExtra("Sub_Folder_id").toString()
        subject_name = intent.getStringExtra("Subject_name").toString()
        chapter_Name = intent.getStringExtra("Chapter_name").toString()
        folder_Name = intent.getStringExtra("Folder_name").toString()
        sub_folder_Name = intent.getStringExtra("Sub_folder_name").toString()

        // Example: subject "Maths", chapter "Algebra", folder "Notes" and sub-folder "Week 1" give
        // the title "Maths/Algebra/Notes/Week 1".
        findViewById<TextView>(R.id.tvTitle_sub_sub).setText(subject_name+"/"+chapter_Name+"/"+folder_Name+"/"+sub_folder_Name)

        // One span with horizontal orientation lays the child folders out as a single row that
        // scrolls sideways.
        findViewById<RecyclerView>(R.id.sub_sub_folder_rv)
            .layoutManager =
            GridLayoutManager(applicationContext, 1, RecyclerView.HORIZONTAL, false)

        findViewById<RecyclerView>(R.id.study_material_sub_rv)
        .layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

        // Read once here for the menu. Each API method below reads the same preferences again, so
        // a change to them takes effect on the next request.
        val user_type = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val userType = user_type.getString("User_Type", "")
        // User type "4" does not get the add menu
        if(userType == "4"){
            val sub_menu = findViewById<FloatingActionMenu>(R.id.sub_menu)
            sub_menu.visibility = View.GONE
        }

        // Both fetches start at once and share the one loading overlay, so whichever reply arrives
        // first hides it. onResume runs right after onCreate and also fetches the material list,
        // so on first launch that list is requested twice.
        api_calling_for_get_sub_folder()

        api_calling_for_study_material()
    }

    private fun click_fun() {
        // The back arrow and the title both close this screen.
        findViewById<ImageView>(R.id.ivBack_sub).setOnClickListener {
            finish()
        }

        val add_folder = findViewById<FloatingActionButton>(R.id.folder_detail_fab1)
        add_folder.setOnClickListener {
            add_folder_type_dialogbox()
        }

        findViewById<TextView>(R.id.tvTitle_sub_sub).setOnClickListener {
            finish()
        }


        // Opens ActivityStudyMaterial in add mode, with is_edit "false" and position "0". These
        // keys differ from the ones init reads, for example "Subfolder_id" rather than
        // "Sub_Folder_id". SubSubfolder_id is "0", the same value passed as the last argument of
        // the material list request.
        val add_study_material = findViewById<FloatingActionButton>(R.id.study_sub_material_fab)
        add_study_material.setOnClickListener {

            val i = Intent(this, ActivityStudyMaterial::class.java)
            i.putExtra("Batch_id", "" + batch_id)
            i.putExtra("Chapter_id", "" + chapter_id)
            i.putExtra("Folder_id", "" + folder_id)
            i.putExtra("Subfolder_id", "" + sub_folder_id)
            i.putExtra("SubSubfolder_id", "0")
            i.putExtra("position", "0")
            i.putExtra("is_edit", "false")
            i.putExtra("type", "")
            startActivity(i)
        }

    }


    /**
     * Bottom sheet for a new folder name. Only an empty string is rejected, so "  " (length 2) is
     * accepted and sent as is. For a valid name the sheet is dismissed before the create request
     * starts, and the text is read again from the same EditText.
     */
    fun add_folder_type_dialogbox(){
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.add_folder_name_bottom_sheet)
        // The listener is attached only to the submit row, so closing the sheet any other way
        // sends nothing.
        dialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener {
            val edt_folder_name = dialog.findViewById<EditText>(R.id.et_folder_name)!!
            if(edt_folder_name.text.toString().length == 0){
                val tl_folder_name = dialog.findViewById<TextView>(R.id.tl_folder_name)!!
                tl_folder_name.error =  this.resources.getString(R.string.folder_error)
            }else{
                val tl_folder_name = dialog.findViewById<TextView>(R.id.tl_folder_name)!!
                tl_folder_name.error = null

                dialog.dismiss()
                api_calling_for_create_folder(dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString())
            }
        }
        dialog.show()

    }

    /**
     * Reuses the add layout, retitles it with the edit_folder string and prefills the current
     * name. Validation matches add_folder_type_dialogbox. The id passed in goes unchanged to
     * api_calling_for_edit_folder, and an omitted argument is sent as an empty string.
     */
    fun edit_folder_type_dialogbox(sub_sub_folder_id: String = "", sub_sub_folder_name: String = ""){
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.add_folder_name_bottom_sheet)
        dialog.findViewById<TextView>(R.id.edit_folder_name_txt)!!.setText(""+this.resources.getString(R.string.edit_folder))
        dialog.findViewById<EditText>(R.id.et_folder_name)!!.setText(""+sub_sub_folder_name)
        dialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener {
            val edt_folder_name = dialog.findViewById<EditText>(R.id.et_folder_name)!!
            if(edt_folder_name.text.toString().length == 0){
                val tl_folder_name = dialog.findViewById<TextView>(R.id.tl_folder_name)!!
                tl_folder_name.error =  this.resources.getString(R.string.folder_error)
            }else{
                val tl_folder_name = dialog.findViewById<TextView>(R.id.tl_folder_name)!!
                tl_folder_name.error = null

                dialog.dismiss()
                api_calling_for_edit_folder(sub_sub_folder_id,dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString())
            }
        }
        dialog.show()

    }

    /**
     * Loads the child folders of this sub-folder. Any 2xx reply first clears
     * Links.Sub_Sub_Folder_list. On success that list is replaced by the server's list when one is
     * present and otherwise stays empty, and a new adapter is built on every load.
     */
    private fun api_calling_for_get_sub_folder(){

        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE

        val user_type = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = user_type.getString("Auth_ID", "")
        val auth_token = user_type.getString("Auth_Token", "")
        val ins_id = user_type.getString("Ins_id", "")
        val userType = user_type.getString("User_Type", "")

        // ServiceCall returns a Retrofit Call. enqueue runs it off the main thread and returns at
        // once, so the overlay stays visible until a callback hides it.
        val call_service = ServiceCall.callGetSubSubFolder(this, auth_id, auth_token, userType, ins_id, batch_id, chapter_id, folder_id, sub_folder_id)
        call_service.enqueue(object : Callback<GetSubSubSubListBaseResponse?> {
            override fun onResponse(
                call: Call<GetSubSubSubListBaseResponse?>,
                response: Response<GetSubSubSubListBaseResponse?>
            ) {
                // Retrofit on Android delivers callbacks on the main thread, so views can be
                // changed here directly.
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE

                if (response.isSuccessful) {
                    val get_response = response.body()
                    // Cleared even when the server reports failure, so the shared list is empty
                    // after a refused request.
                    Links.Sub_Sub_Folder_list.clear()
                    // Only success equal to 1 counts. A missing success field takes the else
                    // branch and shows the server's message.
                    if (get_response?.success != null && get_response.success!!.toInt() == 1) {

                        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                        loading_layout.visibility = View.GONE

                        if(response.body()!!.subSubFolderListData != null) {
                            // The field is pointed at the response's own list object, not filled
                            // from it, so the adapter below holds that new object.
                            Links.Sub_Sub_Folder_list = response.body()!!.subSubFolderListData
                        }

                        // Receives the full path ids and names, this activity and the user type as
                        // a string. A missing User_Type preference arrives here as an empty string
                        // because of the "" default.
                        val outh_adapter = SubSubFolderItemAdapter(
                            Links.Sub_Sub_Folder_list,
                            batch_id, chapter_id, folder_id, sub_folder_id, subject_name, chapter_Name, folder_Name, sub_folder_Name,
                            this@SubSubFolderActivity,
                            userType.toString()
                        )
                        findViewById<RecyclerView>(R.id.sub_sub_folder_rv).setAdapter(outh_adapter)


                    } else {
                        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                        loading_layout.visibility = View.GONE
                        val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                        Snackbar.make(
                            loading_progress,
                            response.body()?.message.toString() + "",
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // For a non-2xx status Retrofit leaves body() null and puts the payload in
                    // errorBody, so this text does not come from the server's error payload.
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout.visibility = View.GONE
                    val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        loading_progress,
                        response.body()?.message.toString() + "",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // Network errors and conversion failures land here. The throwable's message is shown,
            // and prefixing "" turns a null message into the text "null".
            override fun onFailure(call: Call<GetSubSubSubListBaseResponse?>, t: Throwable) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE
                val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                Snackbar.make(
                    loading_progress,
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Loads the materials stored directly in this sub-folder, passing "0" as the final argument.
     * It follows the same flow as the folder load: Links.Study_Material_list is cleared on any 2xx
     * reply, replaced when the server sends a list, and wrapped in a new StudyMaterialItemAdapter.
     */
    private fun api_calling_for_study_material(){

        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE

        val user_type = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = user_type.getString("Auth_ID", "")
        val auth_token = user_type.getString("Auth_Token", "")
        val ins_id = user_type.getString("Ins_id", "")
        val userType = user_type.getString("User_Type", "")

        val call_service = ServiceCall.callStudyMaterilList(this, auth_id, auth_token, userType, ins_id, batch_id, chapter_id, folder_id, sub_folder_id, "0")
        call_service.enqueue(object : Callback<GetStudyMaterilBaseResponse?> {
            override fun onResponse(
                call: Call<GetStudyMaterilBaseResponse?>,
                response: Response<GetStudyMaterilBaseResponse?>
            ) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE

                if (response.isSuccessful) {
                    val get_response = response.body()
                    Links.Study_Material_list.clear()
                    if (get_response?.success != null && get_response.success!!.toInt() == 1) {

                        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                        loading_layout.visibility = View.GONE

                        if(response.body()!!.studyMaterialList != null) {
                            Links.Study_Material_list = response.body()!!.studyMaterialList
                        }

                        // Argument order differs from the folder adapter: the user type comes
                        // first.
                        val oauth_adapter = StudyMaterialItemAdapter(
                            userType.toString(),
                            Links.Study_Material_list,
                            this@SubSubFolderActivity
                        )
                        findViewById<RecyclerView>(R.id.study_material_sub_rv).setAdapter(oauth_adapter)


                    } else {
                        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                        loading_layout.visibility = View.GONE
                        val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                        Snackbar.make(
                            loading_progress,
                            response.body()?.message.toString() + "",
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout.visibility = View.GONE
                    val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        loading_progress,
                        response.body()?.message.toString() + "",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<GetStudyMaterilBaseResponse?>, t: Throwable) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE
                val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                Snackbar.make(
                    loading_progress,
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Sends the typed name as a new child folder under the four path ids. On success it shows the
     * server's message and reloads the folder row, which shows the loading overlay again until
     * that reload returns. On any failure only the message is shown and the row is left as it is.
     */
    fun api_calling_for_create_folder(folder_name: String){

        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE

        val user_type = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = user_type.getString("Auth_ID", "")
        val auth_token = user_type.getString("Auth_Token", "")
        val ins_id = user_type.getString("Ins_id", "")
        val userType = user_type.getString("User_Type", "")

        val call_service = ServiceCall.callAddSubSubFolder(this, auth_id, auth_token, userType, ins_id, batch_id, chapter_id, folder_id, sub_folder_id, folder_name)
        call_service.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>,
                response: Response<BaseResponse?>
            ) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE

                if (response.isSuccessful) {
                    val get_response = response.body()
                    if (get_response?.success != null && get_response.success!!.toInt() == 1) {

                        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                        loading_layout.visibility = View.GONE

                        val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                        Snackbar.make(
                            loading_progress,
                            response.body()?.message.toString() + "",
                            Snackbar.LENGTH_LONG
                        ).show()
                        // The reload rebuilds the adapter from Links.Sub_Sub_Folder_list, so the
                        // new folder appears only once the server lists it.
                        api_calling_for_get_sub_folder()

                    } else {
                        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                        loading_layout.visibility = View.GONE
                        val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                        Snackbar.make(
                            loading_progress,
                            response.body()?.message.toString() + "",
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout.visibility = View.GONE
                    val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        loading_progress,
                        response.body()?.message.toString() + "",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE
                val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                Snackbar.make(
                    loading_progress,
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Renames the child folder given by sub_sub_id; the request also carries the four path ids.
     * Success and failure handling match api_calling_for_create_folder, including the reload of
     * the folder row.
     */
    fun api_calling_for_edit_folder(sub_sub_id: String = "", sub_folder_name: String = ""){

        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE

        val user_type = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = user_type.getString("Auth_ID", "")
        val auth_token = user_type.getString("Auth_Token", "")
        val ins_id = user_type.getString("Ins_id", "")
        val userType = user_type.getString("User_Type", "")

        val call_service = ServiceCall.callEditSubSubFolder(this, auth_id, auth_token, userType, ins_id, batch_id, chapter_id, folder_id, sub_folder_id, sub_sub_id, sub_folder_name)
        call_service.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>,
                response: Response<BaseResponse?>
            ) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE

                if (response.isSuccessful) {
                    val get_response = response.body()
                    if (get_response?.success != null && get_response.success!!.toInt() == 1) {

                        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                        loading_layout.visibility = View.GONE

                        val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                        Snackbar.make(
                            loading_progress,
                            response.body()?.message.toString() + "",
                            Snackbar.LENGTH_LONG
                        ).show()
                        api_calling_for_get_sub_folder()

                    } else {
                        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                        loading_layout.visibility = View.GONE
                        val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                        Snackbar.make(
                            loading_progress,
                            response.body()?.message.toString() + "",
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout.visibility = View.GONE
                    val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        loading_progress,
                        response.body()?.message.toString() + "",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE
                val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                Snackbar.make(
                    loading_progress,
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Runs after onCreate and each time the user comes back, for example from
     * ActivityStudyMaterial after adding or editing, so the material list shows those changes.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_study_material()

    }

    /**
     * Shows the image overlay and loads the URL with Glide, displaying defaul_bg while the image
     * loads. The close icon finishes the whole activity, while the back key only hides this
     * overlay (see onBackPressed).
     */
    fun open_image(imag_url : String){
        findViewById<RelativeLayout>(R.id.image_layout).visibility = View.VISIBLE
        Glide.with(this).load(""+imag_url)
            .placeholder(resources.getDrawable(R.drawable.defaul_bg)).into(findViewById<ImageView>(R.id.image_selected))

        findViewById<ImageView>(R.id.close_icon).setOnClickListener {
            finish()
        }
    }

    /**
     * Plays the URL in the VideoView inside video_layout. VideoView holds a start request until
     * the stream is prepared, so start can follow setVideoURI at once. No close listener is set
     * here; the back key hides this overlay.
     */
    fun open_video(imag_url : String){
        findViewById<RelativeLayout>(R.id.video_layout).visibility = View.VISIBLE
        val uri = Uri.parse(imag_url)
        findViewById<VideoView>(R.id.youtube_player_view).setVideoURI(uri)
        findViewById<VideoView>(R.id.youtube_player_view).requestFocus()
        findViewById<VideoView>(R.id.youtube_player_view).start()
    }

    /**
     * Shows the document overlay and loads the URL in its WebView. Setting a WebViewClient keeps
     * page navigation inside this WebView. JavaScript is switched on after loadUrl is called, and
     * the close icon finishes the activity.
     */
    fun open_doc(imag_url : String){
        findViewById<RelativeLayout>(R.id.document_layout).visibility = View.VISIBLE
        findViewById<WebView>(R.id.webview_doc).webViewClient = WebViewClient()
        findViewById<WebView>(R.id.webview_doc).loadUrl(""+imag_url)
        findViewById<WebView>(R.id.webview_doc).settings.javaScriptEnabled = true
        findViewById<ImageView>(R.id.close_wb_icon).setOnClickListener {
            finish()
        }
    }


    /**
     * The only reference to the current audio player. play_audio replaces it and onDestroy
     * releases it.
     */
    private var audio_player: MediaPlayer? = null

    /**
     * Each call releases the previous MediaPlayer and makes a new one. The stream is prepared
     * asynchronously and starts once ready, and only IOException is caught.
     */
    fun play_audio(imag_url : String){
        audio_player?.release()
        val mediaPlayer = MediaPlayer()
        audio_player = mediaPlayer
        try {
            mediaPlayer.setDataSource(imag_url)
            // With prepareAsync, start has to wait for the prepared callback; calling start while
            // the player is still preparing puts it into an error state.
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.prepareAsync()

        } catch (e: IOException) {
            Log.e("app_name", "prepare() failed")
        }
    }

    override fun onDestroy() {
        // Releasing frees the native player, and setting the field to null stops it from pointing
        // at a released player.
        audio_player?.release()
        audio_player = null
        super.onDestroy()
    }

    /**
     * Overlays are checked in a fixed order: document, then video, then image. Each press hides
     * only the first visible one, and back leaves the screen only when none is showing.
     */
    override fun onBackPressed() {
        if(findViewById<RelativeLayout>(R.id.document_layout).visibility == View.VISIBLE){
            findViewById<RelativeLayout>(R.id.document_layout).visibility = View.GONE
        }else if(findViewById<RelativeLayout>(R.id.video_layout).visibility == View.VISIBLE){
            findViewById<RelativeLayout>(R.id.video_layout).visibility = View.GONE
        }else if(findViewById<RelativeLayout>(R.id.image_layout).visibility == View.VISIBLE){
            findViewById<RelativeLayout>(R.id.image_layout).visibility = View.GONE
        }else {
            super.onBackPressed()
        }
    }

    /**
     * Deletes one material by id; only the material id and credentials are sent, not the path. On
     * success it refetches the material list, whose own call shows the loading overlay again, and
     * shows the server's message.
     */
    fun api_calling_for_delete_study_materil(material_id : String){

        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE

        val user_type = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = user_type.getString("Auth_ID", "")
        val auth_token = user_type.getString("Auth_Token", "")
        val ins_id = user_type.getString("Ins_id", "")
        val userType = user_type.getString("User_Type", "")

        val call_service = ServiceCall.callDelete_StudyMaterial(this, auth_id, auth_token, userType, ins_id, material_id)
        call_service.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>,
                response: Response<BaseResponse?>
            ) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE

                if (response.isSuccessful) {
                    val get_response = response.body()
                    if (get_response?.success != null && get_response.success!!.toInt() == 1) {
                        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                        loading_layout.visibility = View.GONE

                        // Started before the snackbar, so the message appears while the refreshed
                        // list is still loading.
                        api_calling_for_study_material()
                        val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                        Snackbar.make(
                            loading_progress,
                            response.body()?.message.toString() + "",
                            Snackbar.LENGTH_LONG
                        ).show()

                    } else {
                        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                        loading_layout.visibility = View.GONE
                        val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                        Snackbar.make(
                            loading_progress,
                            response.body()?.message.toString() + "",
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout.visibility = View.GONE
                    val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        loading_progress,
                        response.body()?.message.toString() + "",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE
                val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
                Snackbar.make(
                    loading_progress,
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Shows the you_are_not_allow_to_more_attempt string. It takes no input and makes no request.
     */
    fun mes(){
        val loading_progress = findViewById<RelativeLayout>(R.id.main_layout)
        Snackbar.make(
            loading_progress,
            "" + this.resources.getString(R.string.you_are_not_allow_to_more_attempt),
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Opens ActivityStudyMaterial in edit mode with the list position as text; position 3, for
     * example, is sent as "3". No material id is sent, only this index, together with the same
     * path keys as the add button.
     */
    fun edit_study_material(position: Int){
        val i = Intent(this, ActivityStudyMaterial::class.java)
        i.putExtra("Batch_id", "" + batch_id)
        i.putExtra("Chapter_id", "" + chapter_id)
        i.putExtra("Folder_id", "" + folder_id)
        i.putExtra("Subfolder_id", "" + sub_folder_id)
        i.putExtra("SubSubfolder_id", "0")
        i.putExtra("position", "" + position)
        i.putExtra("is_edit", "true")
        i.putExtra("type", "")
        startActivity(i)
    }

    /**
     * Records an attempt for the material and opens it only if the server answers success 1. A
     * refusal, a non-2xx status or a network failure just hides the loading overlay with no
     * message, so no viewer opens.
     */
    fun api_calling_for_view_study_material(material_id : String, url : String, file_type : String){

        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE

        val user_type = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = user_type.getString("Auth_ID", "")
        val auth_token = user_type.getString("Auth_Token", "")
        val ins_id = user_type.getString("Ins_id", "")
        val userType = user_type.getString("User_Type", "")

        val call_service = ServiceCall.callStudyMaterialAttempt(this, auth_id, auth_token, userType, ins_id, material_id)
        call_service.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>,
                response: Response<BaseResponse?>
            ) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE

                if (response.isSuccessful) {
                    val get_response = response.body()
                    if (get_response?.success != null && get_response.success!!.toInt() == 1) {
                        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                        loading_layout.visibility = View.GONE
                        move_next_page( url,  file_type)
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout.visibility = View.GONE
            }
        })
    }

    /**
     * Picks the viewer by an exact, case-sensitive match on file_type. "video link" and "video" go
     * to PlayerActivity, "file" goes to OpenPDFFileActivity, and any other value, including empty,
     * goes to MaterialShowActivity. Every branch passes the same two extras and sets
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private fun move_next_page(url : String, file_type : String){
        if(file_type == "video link"){
            val intent = Intent(this, PlayerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            startActivity(intent)
        }else if(file_type == "video") {
            val intent = Intent(this, PlayerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            startActivity(intent)
        }else if(file_type == "file") {
            val intent = Intent(this, OpenPDFFileActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            startActivity(intent)
        }else{
            val intent = Intent(this, MaterialShowActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            startActivity(intent)
        }
    }

}
