/*
 * Shows the gallery entries for Links.selected_batch_id in a two-column grid. Unless the stored
 * user type is "4", it also offers a button that opens AddGalleryActivity for a new entry. The
 * window is marked secure before the layout is set, and init hides the add button based on the
 * preference value. The list request runs from onCreate and again from every onResume, reading
 * credentials from the "School App" preferences. A successful response updates the shared
 * Links.gallery_list, and a new GalleryItemAdapter is built over it together with the user type.
 */
package com.telvezo.schoolmanagementsystem.Activity.Gallery

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.GalleryItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.GalleryListBaseResponse.GalleryListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_gallery.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GalleryActivity  : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // FLAG_SECURE blocks screenshots and keeps the window content off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(R.layout.activity_gallery)
        init()
        click_fun()
        // onResume runs right after onCreate, so on first launch both this request and the one in
        // onResume are sent.
        api_calling_for_gallery_list()
    }

    private fun init() {
        Links.set_screenshot_data(this@GalleryActivity)
        (findViewById<View>(R.id.gallery_rv) as RecyclerView).layoutManager =
            GridLayoutManager(
                applicationContext, 2
            )


      val getPref = getSharedPreferences("School App", MODE_PRIVATE)
        val User_Type = getPref.getString("User_Type", "")

        // Only the exact value "4" hides the add button. A missing key gives "" and leaves the
        // button visible, and the listener from click_fun is still attached to it.
        if (User_Type.equals("4")){
            gallery_detail_fab.visibility = View.GONE
        }

    }

    private fun click_fun() {
        ivBack.setOnClickListener {
            finish()
        }
        gallery_detail_fab.setOnClickListener {
            val intent = Intent(this@GalleryActivity, AddGalleryActivity::class.java)
            // Both extras are sent as strings, "0" and "no", not as a number or a boolean.
            intent.putExtra("position", "0")
            intent.putExtra("Edit", "no")
            startActivity(intent)
        }
    }

    private fun api_calling_for_gallery_list() {
        loading_layout.visibility = View.VISIBLE
        val getPref = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = getPref.getString("Auth_ID", "")
        val Auth_Token = getPref.getString("Auth_Token", "")
        // Captured here and later passed to the adapter through toString, which would turn a null
        // into the text "null".
        val User_Type = getPref.getString("User_Type", "")
        val Ins_id = getPref.getString("Ins_id", "")

        ServiceCall.callGetGalleryList(
            this@GalleryActivity,
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            Links.selected_batch_id
        ).enqueue(object :
            Callback<GalleryListBaseResponse> {
            override fun onResponse(
                call: Call<GalleryListBaseResponse>,
                response: Response<GalleryListBaseResponse>

            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    // A null body or null success yields null, which is not 1, so that case falls
                    // to the else branch.
                    if (response.body()?.success?.toInt() == 1) {
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                        // When announcementData is null, the previous Links.gallery_list is kept
                        // and the adapter is rebuilt over it.
                        if (response.body()!!.announcementData != null){
                            Links.gallery_list = response.body()!!.announcementData
                        }
                        // A new adapter is built on every successful response instead of notifying
                        // the existing one.
                        gallery_rv.adapter =
                            GalleryItemAdapter(
                                User_Type.toString(),
                                Links.gallery_list,
                                this@GalleryActivity
                            )
                    } else {
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        main_layout,
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(
                call: Call<GalleryListBaseResponse>,
                throwable: Throwable
            ) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + throwable.message, Snackbar.LENGTH_LONG).show()
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Reloads whenever the activity comes back to the foreground, for example after
        // AddGalleryActivity finishes, so new entries show without a manual refresh.
        api_calling_for_gallery_list()
    }
}
