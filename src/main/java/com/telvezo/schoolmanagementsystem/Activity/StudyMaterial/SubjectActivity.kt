/*
 * Loads the batch's subjects on start, marks one as selected, keeps Links.selected_subject_id on
 * it, and shows the chapters of the subject whose id is in subject_id. The lists live in
 * Links.subject_list and Links.chapter_list, so the adapters read the same data this screen
 * writes. Every add or edit goes through one name sheet and then send, which on success reloads
 * either the subject list or the current subject's chapters. Chapter replies are checked against
 * subject_id, so only the newest subject's chapters reach the screen.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cymevia.logisticbookingapp.Adpater.ChapterItemAdapter
import com.cymevia.logisticbookingapp.Adpater.SubjectItemAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.ChapterList.GetChapterListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.GetSubject.GetSubjectBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_subject.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The subjects of the selected batch (Links.selected_batch_id) in a row, and the chapters of the
 * selected subject under them. Staff add and edit subjects and chapters; a chapter opens its
 * folders (FolderNameActivity, through ChapterItemAdapter).
 */
class SubjectActivity : AppCompatActivity() {
    /**
     * Taken once from Links.selected_batch_id in init and used for every call, so a later change
     * to that value does not affect a screen that is already open.
     */
    var batch_id: String = ""
    /**
     * Empty until a chapter list is requested; the add-chapter button does nothing but warn while
     * it is empty, and chapter replies are checked against it.
     */
    var subject_id: String = ""
    /**
     * Kept with subject_id so that a reload after a chapter change shows the same title.
     */
    var subject_name: String = ""
    /**
     * Read once in init, sent with every call and passed to both adapters.
     */
    var USER_TYPE: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_subject)
        init()
        click_fun()
        // Runs after init because the call uses the batch_id and USER_TYPE set there.
        api_calling_for_subject_list()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        batch_id = "" + Links.selected_batch_id
        // Subjects scroll sideways above the vertical chapter list.
        subject_rv.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        chapter_rv.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        USER_TYPE = "" + getSharedPreferences("School App", 0).getString("User_Type", "")
        // Students only read: the add buttons are hidden for User_Type "4".
        if (USER_TYPE.equals("4")) {
            add_subject_txt.visibility = View.GONE
            add_chapter_txt.visibility = View.GONE
        }
    }

    private fun click_fun() {
        ivBack.setOnClickListener { finish() }
        add_subject_txt.setOnClickListener {
            name_dialogbox(resources.getString(R.string.add_subject), "", resources.getString(R.string.subject_error)) { name ->
                api_calling_for_add_subject(name)
            }
        }
        add_chapter_txt.setOnClickListener {
            // A chapter always belongs to a subject, so no sheet opens until one has been loaded.
            if (subject_id.isEmpty()) {
                Snackbar.make(main_layout, "" + resources.getString(R.string.select_subject_first), Snackbar.LENGTH_LONG).show()
            } else {
                name_dialogbox(resources.getString(R.string.add_chapter), "", resources.getString(R.string.chapter_error)) { name ->
                    api_calling_for_add_chapter(subject_id, name)
                }
            }
        }
    }

    /**
     * The name sheet shared with the folder screens: an empty name shows the error and keeps the
     * sheet open, any other name closes it and is handed to on_submit.
     */
    private fun name_dialogbox(title: String, name: String, error: String, on_submit: (String) -> Unit) {
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.add_folder_name_bottom_sheet)
        dialog.findViewById<TextView>(R.id.edit_folder_name_txt)!!.text = "" + title
        dialog.findViewById<EditText>(R.id.et_folder_name)!!.setText("" + name)
        dialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener {
            val entered = dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString()
            // Only a zero length is refused; the name is not trimmed, so spaces alone pass.
            if (entered.length == 0) {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.error = error
            } else {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.error = null
                // The sheet closes before on_submit runs, so the call's loading layer and Snackbar
                // show on the screen itself.
                dialog.dismiss()
                on_submit(entered)
            }
        }
        dialog.show()
    }

    /** Called from SubjectItemAdapter's edit menu. */
    fun open_edit_subject(subjectId: String, subjectName: String) {
        // The sheet opens with the current name filled in.
        name_dialogbox(resources.getString(R.string.edit_subject), subjectName, resources.getString(R.string.subject_error)) { name ->
            api_calling_for_edit_subject(subjectId, name)
        }
    }

    /** Called from ChapterItemAdapter's edit icon; an empty subject id means the selected subject. */
    fun open_edit_chapter(subjectId: String, subjectName: String, chapterId: String, chapterName: String) {
        // An empty id falls back to the subject now shown: with subjectId "" and subject_id "12",
        // the edit goes to subject 12.
        val for_subject = if (subjectId.isEmpty()) subject_id else subjectId
        // The title puts the subject name in brackets after the edit_chapter text.
        name_dialogbox(resources.getString(R.string.edit_chapter) + " (" + subjectName + ")", chapterName, resources.getString(R.string.chapter_error)) { name ->
            api_calling_for_edit_chapter(for_subject, chapterId, name)
        }
    }

    private fun api_calling_for_subject_list() {
        loading_layout.visibility = View.VISIBLE
        val Sharedpref = getSharedPreferences("School App", 0)
        val call = ServiceCall.callGetSubject(this, Sharedpref.getString("Auth_ID", ""), Sharedpref.getString("Auth_Token", ""),
            USER_TYPE, Sharedpref.getString("Ins_id", ""), batch_id)
        call.enqueue(object : Callback<GetSubjectBaseResponse?> {
            override fun onResponse(call: Call<GetSubjectBaseResponse?>, response: Response<GetSubjectBaseResponse?>) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful && response.body()?.success?.toInt() == 1) {
                    // A missing list becomes empty, so the size checks below hold.
                    Links.subject_list = response.body()!!.subjectListData ?: ArrayList()
                    // The subject chosen before (Links.selected_subject_id) stays selected, else the
                    // first one; binding the selected row loads its chapters.
                    var selected = Links.subject_list.indexOfFirst { it.subjectId == Links.selected_subject_id }
                    // indexOfFirst gives -1 when no id matches. With ids 5, 8 and 9 and a
                    // remembered 8 the index is 1; with a remembered 3 it falls back to 0, and
                    // subject 5 becomes selected.
                    if (selected < 0 && Links.subject_list.size > 0) {
                        selected = 0
                    }
                    for (i in Links.subject_list.indices) {
                        // Exactly one entry is flagged, or none when the list is empty; the
                        // adapter reads these flags.
                        Links.subject_list.get(i).isIs_selected = i == selected
                    }
                    if (selected >= 0) {
                        // Writing the id back keeps the same subject chosen when the list reloads
                        // after an add or edit.
                        Links.selected_subject_id = Links.subject_list.get(selected).subjectId
                    } else {
                        // With no subjects the chapter state is reset, and an empty chapter
                        // adapter replaces any old one.
                        subject_id = ""
                        Links.chapter_list = ArrayList()
                        chapter_rv.adapter = ChapterItemAdapter(Links.chapter_list, batch_id, "", this@SubjectActivity, USER_TYPE)
                    }
                    empty_subject_txt.visibility = if (Links.subject_list.size == 0) View.VISIBLE else View.GONE
                    subject_rv.adapter = SubjectItemAdapter(Links.subject_list, batch_id, this@SubjectActivity, USER_TYPE)
                } else {
                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<GetSubjectBaseResponse?>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /** Called by SubjectItemAdapter when it binds the selected subject. */
    fun api_calling_for_chapter_list(batchId: String, subjectName: String, subjectId: String) {
        // Set before the request, so a reply for an earlier subject can be recognised as stale.
        subject_id = subjectId
        subject_name = subjectName
        chapter_title_txt.text = "" + subjectName
        loading_layout.visibility = View.VISIBLE
        val Sharedpref = getSharedPreferences("School App", 0)
        val call = ServiceCall.callGetChapter(this, Sharedpref.getString("Auth_ID", ""), Sharedpref.getString("Auth_Token", ""),
            USER_TYPE, Sharedpref.getString("Ins_id", ""), batchId, subjectId)
        call.enqueue(object : Callback<GetChapterListBaseResponse?> {
            override fun onResponse(call: Call<GetChapterListBaseResponse?>, response: Response<GetChapterListBaseResponse?>) {
                // The loading layer is hidden even for a reply that is then dropped.
                loading_layout.visibility = View.GONE
                // A reply for a subject that is no longer selected is dropped.
                if (subjectId != subject_id) {
                    // For example, tapping one subject and then another before the first reply
                    // arrives leaves subject_id on the second, so the first reply stops here.
                    return
                }
                if (response.isSuccessful && response.body()?.success?.toInt() == 1) {
                    // A missing list becomes empty, so the empty label shows instead of an error.
                    Links.chapter_list = response.body()!!.chapterListData ?: ArrayList()
                    empty_chapter_txt.visibility = if (Links.chapter_list.size == 0) View.VISIBLE else View.GONE
                    chapter_rv.adapter = ChapterItemAdapter(Links.chapter_list, batchId, subjectName, this@SubjectActivity, USER_TYPE)
                } else {
                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<GetChapterListBaseResponse?>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * A new subject reloads the whole list, and the remembered selection keeps the same subject
     * chosen.
     */
    private fun api_calling_for_add_subject(name: String) {
        val Sharedpref = getSharedPreferences("School App", 0)
        send(ServiceCall.callAddSubject(this, Sharedpref.getString("Auth_ID", ""), Sharedpref.getString("Auth_Token", ""),
            USER_TYPE, Sharedpref.getString("Ins_id", ""), batch_id, name)) { api_calling_for_subject_list() }
    }

    private fun api_calling_for_edit_subject(subjectId: String, name: String) {
        val Sharedpref = getSharedPreferences("School App", 0)
        send(ServiceCall.callEditSubject(this, Sharedpref.getString("Auth_ID", ""), Sharedpref.getString("Auth_Token", ""),
            USER_TYPE, Sharedpref.getString("Ins_id", ""), batch_id, subjectId, name)) { api_calling_for_subject_list() }
    }

    private fun api_calling_for_add_chapter(subjectId: String, name: String) {
        val Sharedpref = getSharedPreferences("School App", 0)
        send(ServiceCall.callAddChapter(this, Sharedpref.getString("Auth_ID", ""), Sharedpref.getString("Auth_Token", ""),
            USER_TYPE, Sharedpref.getString("Ins_id", ""), batch_id, subjectId, name)) {
            // The reload uses the current subject_id and subject_name, which match subjectId
            // because the add button passes subject_id.
            api_calling_for_chapter_list(batch_id, subject_name, subject_id)
        }
    }

    private fun api_calling_for_edit_chapter(subjectId: String, chapterId: String, name: String) {
        val Sharedpref = getSharedPreferences("School App", 0)
        send(ServiceCall.callEditChapter(this, Sharedpref.getString("Auth_ID", ""), Sharedpref.getString("Auth_Token", ""),
            USER_TYPE, Sharedpref.getString("Ins_id", ""), batch_id, subjectId, chapterId, name)) {
            // The edited chapter may belong to for_subject, but the reload always shows the
            // current subject's chapters.
            api_calling_for_chapter_list(batch_id, subject_name, subject_id)
        }
    }

    /** Sends an add or edit call, shows the server's message, and on success reloads. */
    private fun send(call: Call<BaseResponse>, reload: () -> Unit) {
        // The loading layer covers the screen until the call answers.
        loading_layout.visibility = View.VISIBLE
        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG).show()
                // Only success 1 triggers the reload; any other reply just shows the server's
                // message.
                if (response.isSuccessful && response.body()?.success?.toInt() == 1) {
                    reload()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }
}
