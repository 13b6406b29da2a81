/*
 * Shows the institution's banners in a vertical list, with a back button and a floating button
 * that opens AddSilderActivity to create a banner. onCreate styles the window, inflates the
 * layout, sets up the list and clicks, and then fetches. onResume fetches again, so a first launch
 * sends two requests, and each return to the screen reloads the list. Each fetch sends credentials
 * from the "School App" preferences through ServiceCall. It then either puts the reply's list into
 * the shared Links.banner_list behind a new BannerItemAdapter, or shows a Snackbar with the
 * reply's or error's message.
 */
package com.telvezo.schoolmanagementsystem.Activity.Admin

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
import com.cymevia.logisticbookingapp.Adpater.BannerItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.Banner.GetBannerBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SilderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = this@SilderActivity.window
        // Assigning rather than or-ing replaces any other system UI flags, leaving only dark
        // status bar icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        setContentView(R.layout.activity_silder)

        init()

        click_fun()

        api_calling_for_banner_list()
    }

    private fun init() {

        Links.set_screenshot_data(this@SilderActivity)

        // The layout manager is set once here; each fetch only swaps or refreshes the adapter.
        findViewById<RecyclerView>(R.id.banner_detail_rv_list).layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

    }

    private fun click_fun() {

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })

        findViewById<FloatingActionButton>(R.id.silder_detail_fab).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                // Opens the add screen in create mode (no existing banner)
                val intent = Intent(this@SilderActivity, AddSilderActivity::class.java)
                intent.putExtra("Banner_link", "")
                intent.putExtra("Banner_id", "")
                intent.putExtra("Edit", "no")
                startActivity(intent)
            }

        })
    }

    override fun onResume() {
        super.onResume()

        // After returning from AddSilderActivity, this picks up any banner just added.
        api_calling_for_banner_list()

    }

    private fun api_calling_for_banner_list() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        // Missing keys fall back to empty strings, which are still sent in the request.
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        val auth_id = pref.getString("Auth_ID", "")
        val auth_token = pref.getString("Auth_Token", "")
        val user_type = pref.getString("User_Type", "")
        val ins_id = pref.getString("Ins_id", "")

        val callGetBannerList: Call<GetBannerBaseResponse> =
            ServiceCall.callGetBannerList(this, auth_id, auth_token, user_type, ins_id)
        // On Android, Retrofit delivers these callbacks on the main thread, so the views can be
        // touched directly.
        callGetBannerList.enqueue(object : Callback<GetBannerBaseResponse> {
            override fun onResponse(
                call: Call<GetBannerBaseResponse>,
                response: Response<GetBannerBaseResponse>
            ) {
                // The loader is hidden for every reply before branching, so the later GONE calls
                // only repeat it.
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    // A null body leaves code null, which sends the reply to the Snackbar branch.
                    val code = response.body()?.success

                    // The shared list is cleared before the success check, so a failed or
                    // unsuccessful reply leaves Links.banner_list empty; the attached adapter is
                    // told so.
                    Links.banner_list.clear()
                    findViewById<RecyclerView>(R.id.banner_detail_rv_list).adapter?.notifyDataSetChanged()

                    // Only a success value that converts to 1 shows the list.
                    if (code?.toInt() != null && code?.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        // When the reply has no list, the cleared list stays and the new adapter
                        // shows nothing.
                        if (response.body()!!.bannerListData != null) {
                            // This replaces the shared reference, so anything still holding the
                            // old list keeps the cleared copy.
                            Links.banner_list = response.body()!!.bannerListData
                        }

                        // A fresh adapter is built on every successful fetch instead of updating
                        // the old one.
                        findViewById<RecyclerView>(R.id.banner_detail_rv_list).adapter =
                            BannerItemAdapter(Links.banner_list, applicationContext)

                    } else {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        // Prefixing an empty string turns a null message into the text "null"
                        // instead of failing.
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // Called when no HTTP reply arrives or the reply can't be read. The loader is hidden
            // and the throwable's message is shown.
            override fun onFailure(call: Call<GetBannerBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }

        })

    }
}
