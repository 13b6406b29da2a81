/*
 * Shows the announcement list for the batch id held in Links and lets the user add, edit or delete
 * announcements. onCreate installs the layout, then init sets up the RecyclerView and starts the
 * list request, and click_fun wires the back and add buttons. A bottom-sheet dialog collects a
 * title and description, checks that neither is empty, and hands them to the add or edit request;
 * in edit mode it also offers delete. Each request rereads the same credentials from the "School
 * App" shared preferences, shows the loading overlay until a callback arrives, and reports the
 * server's message in a Snackbar. A successful add, edit or delete re-runs the list request, which
 * installs a new adapter over the fresh data.
 */
package com.telvezo.schoolmanagementsystem.Activity.Announcement

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.AnnoucementListItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.AnnouncementList.GetAnnouncementListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no fields of its own: the list lives in Links.Announcement_list and the credentials in
 * shared preferences, so every request rereads both at call time.
 */
class AnnouncemnetLsitActivity : AppCompatActivity() {
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      this.window.decorView.systemUiVisibility = 8192
      this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
      // init and click_fun both look up views and cast them with "as", so they must run after
      // setContentView; before it, findViewById returns null and the non-null casts would throw.
      this.setContentView(R.layout.activity_announcemnet_lsit)
      this.init()
      this.click_fun()
   }

   private fun init() {
      Links.set_screenshot_data(this)
      // The layout manager is attached here, before any adapter exists, because the adapter is
      // only set later inside the list callback.
      val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this.applicationContext, 1, false)
      val announcement_detail_rv_list = this.findViewById<View>(R.id.announcement_detail_rv_list) as RecyclerView
      announcement_detail_rv_list.layoutManager = layoutManager
      // A missing User_Type key reads as "", which does not match, so the add button stays
      // visible.
      val sharedPreferences = this.getSharedPreferences("School App", 0)
      // Hide the add button for user type "4"
      if (sharedPreferences.getString("User_Type", "") == "4") {
         val button = this.findViewById<View>(R.id.announcement_detail_fab) as FloatingActionButton
         button.visibility = View.GONE
      }
      // The list is fetched every time the activity is created; there is no cached copy shown
      // first.
      this.api_calling_for_list_announcement()
   }

   private fun click_fun() {
      this.findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
      // The add button opens the dialog in add mode, with an empty id, title and description
      // because there is nothing to prefill.
      this.findViewById<View>(R.id.announcement_detail_fab).setOnClickListener {
         add_announcement_dialogbox(
            false,
            "",
            "",
            ""
         )
      }
   }

   private fun api_calling_for_list_announcement() {
      (this.findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility = View.VISIBLE
      // Credentials are read at request time rather than stored, so values saved after this screen
      // opened are still picked up; an absent key is sent as "".
      val get_ann_call = getSharedPreferences("School App", 0)
      val Auth_ID = get_ann_call.getString("Auth_ID", "")
      val Auth_Token = get_ann_call.getString("Auth_Token", "")
      val User_Type = get_ann_call.getString("User_Type", "")
      val Ins_id = get_ann_call.getString("Ins_id", "")
      // Retrofit's enqueue runs the request off the main thread and, on Android, delivers the
      // callbacks on the main thread, which is why they may touch views directly.
      ServiceCall.callGetAnnouncementList(
         this,
         Auth_ID,
         Auth_Token,
         User_Type,
         Ins_id,
         Links.selected_batch_id
      )
         .enqueue(object : Callback<GetAnnouncementListBaseResponse> {
            override fun onResponse(
               call: Call<GetAnnouncementListBaseResponse>,
               response: Response<GetAnnouncementListBaseResponse>
            ) {
               (findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility =
                  View.GONE
               // isSuccessful only means an HTTP 2xx status; whether the server accepted the
               // request is decided separately by the success field below.
               if (response.isSuccessful) {
                  // The success field is converted to Int and compared with 1; a null body or null
                  // success yields null, the comparison is false, and control falls to the message
                  // branch. For example, 1 loads the list, while 0 shows the server's message.
                  if ((if (response.body() != null) response.body()!!.success else null)?.toInt() == 1) {
                     // When success is 1 but announcementData is null, the previous list and
                     // adapter stay on screen unchanged.
                     if (response.body()!!.announcementData != null) {
                        Links.Announcement_list.clear()
                        // Links.Announcement_list now refers to the response's list, and that same
                        // reference is handed to the adapter below.
                        Links.Announcement_list = response.body()!!.announcementData
                        val rv_list = findViewById<View>(R.id.announcement_detail_rv_list) as RecyclerView
                        // A new adapter is created on every load instead of notifying the old one,
                        // so a refresh after add, edit or delete rebuilds the whole list;
                        // User_Type is passed as text along with this activity.
                        rv_list.adapter = AnnoucementListItemAdapter(
                           User_Type.toString(),
                           Links.Announcement_list,
                           this@AnnouncemnetLsitActivity
                        )
                     }
                  } else {
                     // The server answered with a non-1 success, so its message is shown and the
                     // current list stays as it was.
                     Snackbar.make(
                        findViewById<View>(R.id.main_layout),
                        "" + if (response.body() != null) response.body()!!
                           .getMessage() else null, Snackbar.LENGTH_LONG
                     ).show()
                  }
               } else {
                  // A non-2xx status lands here; the Snackbar text is built from the body's
                  // message.
                  Snackbar.make(
                     findViewById<View>(R.id.main_layout),
                     "" + if (response.body() != null) response.body()!!
                        .getMessage() else null, Snackbar.LENGTH_LONG
                  ).show()
               }
            }

            // Retrofit calls onFailure for network errors and for failures while building the
            // request or reading the response; the overlay is hidden on this path too, so it never
            // stays up after a request ends.
            override fun onFailure(
               call: Call<GetAnnouncementListBaseResponse>,
               t: Throwable
            ) {
               (findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility =
                  View.GONE
               // Concatenating with "" turns the throwable's nullable message into a String for
               // the Snackbar.
               Snackbar.make(findViewById<View>(R.id.main_layout), "" + t.message, Snackbar.LENGTH_LONG)
                  .show()
            }
         })
   }

   /**
    * Opens the shared add/edit bottom sheet; the lint suppression covers the repeated findViewById
    * lookups of the same ids. With is_edit false, edit_id, title and desc are not used to prefill
    * anything; with is_edit true they fill the fields and the delete row is made visible. This
    * activity itself only calls it in add mode, but it is public and takes the edit flag.
    */
   @SuppressLint("CutPasteId")
   fun add_announcement_dialogbox(
      is_edit: Boolean,
      edit_id: String = "",
      title: String = "",
      desc: String = ""
   ) {
      // A new dialog is built on every call, so no text or error message carries over between
      // openings.
      val addAnnouncementDialogbox = BottomSheetDialog(
         this@AnnouncemnetLsitActivity,
         R.style.CustomBottomSheetDialogTheme
      )
      addAnnouncementDialogbox.setContentView(R.layout.add_announcement_bottom_sheet_layout)
      // Only edit mode prefills both fields, swaps the header text and makes the delete row
      // visible.
      if (is_edit == true) {
         (addAnnouncementDialogbox.findViewById<View>(R.id.et_announcement_title) as EditText).setText(
            title
         )
         (addAnnouncementDialogbox.findViewById<View>(R.id.et_announcement_desc) as EditText).setText(
            desc
         )
         (addAnnouncementDialogbox.findViewById<View>(R.id.announcemnet_header_txt) as TextView).setText(
            resources.getString(
               R.string.edit_announcemnet
            )
         )
         (addAnnouncementDialogbox.findViewById<View>(R.id.delete_announcemnet_rel) as RelativeLayout).visibility =
            View.VISIBLE
      }
      // The !! requires the bottom-sheet layout to contain this view.
      addAnnouncementDialogbox.findViewById<View>(R.id.btn_submit_announcement_rel)!!
         .setOnClickListener {
            // Validation checks the title first and stops at the first empty field, so one tap
            // shows at most one new error; only length is checked, so a title of two spaces has
            // length 2 and passes.
            if ((addAnnouncementDialogbox.findViewById<View>(R.id.et_announcement_title) as EditText).text.toString().length == 0) {
               (addAnnouncementDialogbox.findViewById<View>(R.id.et_announcement_title_error) as TextView).setText(
                  resources.getString(
                     R.string.announcement_title_error
                  )
               )
            } else if ((addAnnouncementDialogbox.findViewById<View>(R.id.et_announcement_desc) as EditText).text.toString().length == 0) {
               (addAnnouncementDialogbox.findViewById<View>(R.id.et_announcement_desc_error) as TextView).setText(
                  resources.getString(
                     R.string.announcement_desc_error
                  )
               )
            } else {
               (addAnnouncementDialogbox.findViewById<View>(R.id.et_announcement_title_error) as TextView).setText(
                  null as CharSequence?
               )
               (addAnnouncementDialogbox.findViewById<View>(R.id.et_announcement_desc_error) as TextView).setText(
                  null as CharSequence?
               )
               // The dialog is dismissed before the request starts; the field values are still
               // read from its views in the calls below.
               addAnnouncementDialogbox.dismiss()
               if (is_edit == true) {
                  // edit_id is the value the dialog was opened with and is passed through
                  // unchanged to identify the announcement.
                  api_calling_for_edit_announcement(
                     (addAnnouncementDialogbox.findViewById<View>(R.id.et_announcement_title) as EditText).text.toString(),
                     (addAnnouncementDialogbox.findViewById<View>(R.id.et_announcement_desc) as EditText).text.toString(),
                     edit_id
                  )
               } else {
                  api_calling_for_add_announcement(
                     (addAnnouncementDialogbox.findViewById<View>(R.id.et_announcement_title) as EditText).text.toString(),
                     (addAnnouncementDialogbox.findViewById<View>(R.id.et_announcement_desc) as EditText).text.toString()
                  )
               }
            }
         }
      // Delete also closes the sheet first, then sends the same edit_id the dialog was opened
      // with; the row is made visible only in edit mode.
      addAnnouncementDialogbox.findViewById<View>(R.id.delete_announcemnet_rel)!!
         .setOnClickListener {
            addAnnouncementDialogbox.dismiss()
            api_calling_for_delete_announcement(
               edit_id
            )
         }
      // Nothing is shown until all listeners are wired, so a tap cannot reach an unset handler.
      addAnnouncementDialogbox.show()
   }


   /**
    * Sends a new announcement with the given title and description for the batch id in Links; on
    * server success it shows the message and reloads the list.
    */
   fun api_calling_for_add_announcement(
      title: String = "",
      desc: String = ""
   ) {
      (this.findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility =
         View.VISIBLE
      val get_ann_call = this.getSharedPreferences("School App", 0)
      val Auth_ID = get_ann_call.getString("Auth_ID", "")
      val Auth_Token = get_ann_call.getString("Auth_Token", "")
      val User_Type = get_ann_call.getString("User_Type", "")
      val Ins_id = get_ann_call.getString("Ins_id", "")
      // Uses the same credential set and batch id as the list request, so the new item belongs to
      // the batch currently being shown.
      ServiceCall.callAddAnnouncement(
         this,
         Auth_ID,
         Auth_Token,
         User_Type,
         Ins_id,
         Links.selected_batch_id,
         title,
         desc
      ).enqueue(object : Callback<BaseResponse> {
         override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
            (this@AnnouncemnetLsitActivity.findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility =
               View.GONE
            if (response.isSuccessful()) {
               // Same success rule as the list: the body's success must convert to 1, and anything
               // else, including a null body, shows the message instead.
               if ((if (response.body() != null) response.body()!!.success else null)?.toInt() == 1) {
                  Snackbar.make(
                     this@AnnouncemnetLsitActivity.findViewById<View>(R.id.main_layout),
                     "" + if (response.body() != null) response.body()!!.message else null,
                     Snackbar.LENGTH_LONG
                  ).show()
                  // Reloading shows the overlay again and replaces the adapter, so the new
                  // announcement appears without further steps.
                  this@AnnouncemnetLsitActivity.api_calling_for_list_announcement()
               } else {
                  Snackbar.make(
                     this@AnnouncemnetLsitActivity.findViewById<View>(R.id.main_layout),
                     "" + if (response.body() != null) response.body()!!.message else null,
                     Snackbar.LENGTH_LONG
                  ).show()
               }
            } else {
               Snackbar.make(
                  this@AnnouncemnetLsitActivity.findViewById<View>(R.id.main_layout),
                  "" + if (response.body() != null) response.body()!!.message else null,
                  Snackbar.LENGTH_LONG
               ).show()
            }
         }

         // Hides the overlay and shows the throwable's message; nothing is retried and the list is
         // not reloaded.
         override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
            (this@AnnouncemnetLsitActivity.findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility =
               View.GONE
            Snackbar.make(
               this@AnnouncemnetLsitActivity.findViewById<View>(R.id.main_layout),
               "" + t.message,
               Snackbar.LENGTH_LONG
            ).show()
         }
      })
   }

   /**
    * Updates the announcement identified by edit_id with the new title and description; the
    * parameter order here is title, desc, then id.
    */
   fun api_calling_for_edit_announcement(
      title: String = "",
      desc: String = "",
      edit_id: String = ""
   ) {
      (this.findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility =
         View.VISIBLE
      val get_ann_call = this.getSharedPreferences("School App", 0)
      val Auth_ID = get_ann_call.getString("Auth_ID", "")
      val Auth_Token = get_ann_call.getString("Auth_Token", "")
      val User_Type = get_ann_call.getString("User_Type", "")
      val Ins_id = get_ann_call.getString("Ins_id", "")
      // The request carries the same credentials and batch id as add, plus edit_id as the last
      // argument.
      ServiceCall.callEditAnnouncement(
         this,
         Auth_ID,
         Auth_Token,
         User_Type,
         Ins_id,
         Links.selected_batch_id,
         title,
         desc,
         edit_id
      ).enqueue(object : Callback<BaseResponse> {
         override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
            (this@AnnouncemnetLsitActivity.findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility =
               View.GONE
            if (response.isSuccessful()) {
               if ((if (response.body() != null) response.body()!!.success else null)?.toInt() == 1) {
                  Snackbar.make(
                     this@AnnouncemnetLsitActivity.findViewById<View>(R.id.main_layout),
                     "" + if (response.body() != null) response.body()!!.message else null,
                     Snackbar.LENGTH_LONG
                  ).show()
                  // The list is reloaded only when success is 1, so a rejected edit leaves the old
                  // text on screen.
                  this@AnnouncemnetLsitActivity.api_calling_for_list_announcement()
               } else {
                  Snackbar.make(
                     this@AnnouncemnetLsitActivity.findViewById<View>(R.id.main_layout),
                     "" + if (response.body() != null) response.body()!!.message else null,
                     Snackbar.LENGTH_LONG
                  ).show()
               }
            } else {
               Snackbar.make(
                  this@AnnouncemnetLsitActivity.findViewById<View>(R.id.main_layout),
                  "" + if (response.body() != null) response.body()!!.message else null,
                  Snackbar.LENGTH_LONG
               ).show()
            }
         }

         // On a transport failure the list is left as it was and only the throwable's message is
         // shown.
         override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
            (this@AnnouncemnetLsitActivity.findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility =
               View.GONE
            Snackbar.make(
               this@AnnouncemnetLsitActivity.findViewById<View>(R.id.main_layout),
               "" + t.message,
               Snackbar.LENGTH_LONG
            ).show()
         }
      })
   }

   /**
    * Deletes the announcement identified by edit_id; the request sends no title or description.
    */
   fun api_calling_for_delete_announcement(
      edit_id: String = ""
   ) {
      (this.findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility =
         View.VISIBLE
      val get_ann_call = this.getSharedPreferences("School App", 0)
      val Auth_ID = get_ann_call.getString("Auth_ID", "")
      val Auth_Token = get_ann_call.getString("Auth_Token", "")
      val User_Type = get_ann_call.getString("User_Type", "")
      val Ins_id = get_ann_call.getString("Ins_id", "")
      // The same credential set and batch id go with the delete, followed by the id of the item to
      // remove.
      ServiceCall.callDeleteAnnouncement(
         this,
         Auth_ID,
         Auth_Token,
         User_Type,
         Ins_id,
         Links.selected_batch_id,
         edit_id
      ).enqueue(object : Callback<BaseResponse> {
         override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
            (this@AnnouncemnetLsitActivity.findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility =
               View.GONE
            if (response.isSuccessful()) {
               if ((if (response.body() != null) response.body()!!.success else null)?.toInt() == 1) {
                  Snackbar.make(
                     this@AnnouncemnetLsitActivity.findViewById<View>(R.id.main_layout),
                     "" + if (response.body() != null) response.body()!!.message else null,
                     Snackbar.LENGTH_LONG
                  ).show()
                  // A confirmed delete reloads the list, which drops the removed item by
                  // rebuilding the adapter from the server's data.
                  this@AnnouncemnetLsitActivity.api_calling_for_list_announcement()
               } else {
                  Snackbar.make(
                     this@AnnouncemnetLsitActivity.findViewById<View>(R.id.main_layout),
                     "" + if (response.body() != null) response.body()!!.message else null,
                     Snackbar.LENGTH_LONG
                  ).show()
               }
            } else {
               Snackbar.make(
                  this@AnnouncemnetLsitActivity.findViewById<View>(R.id.main_layout),
                  "" + if (response.body() != null) response.body()!!.message else null,
                  Snackbar.LENGTH_LONG
               ).show()
            }
         }

         // Failure handling matches add and edit: the overlay is hidden and the throwable's
         // message shown, with no reload.
         override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
            (this@AnnouncemnetLsitActivity.findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility =
               View.GONE
            Snackbar.make(
               this@AnnouncemnetLsitActivity.findViewById<View>(R.id.main_layout),
               "" + t.message,
               Snackbar.LENGTH_LONG
            ).show()
         }
      })
   }
}
