/*
 * A screen that fetches the store item list from the server and shows it in a vertical
 * RecyclerView, with a floating button that opens the add-folder screen. The fetched items are
 * kept in the shared Links.Store_list, which is cleared and replaced on each successful HTTP
 * response, and a new StoreItemAdapter is built over it. Because onResume runs right after
 * onCreate, opening the screen sends the list request twice, and returning from another screen
 * fetches the list again. A loading overlay is shown before each request and hidden in both
 * callbacks.
 */
package com.telvezo.schoolmanagementsystem.Activity.Store

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.StoreItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.StoreList.StoreListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoreListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = this.window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_store_list)
        init()
        click_fun()
    }
    private fun init() {
        Links.set_screenshot_data(this)
        var store_rv_list = findViewById<RecyclerView>(R.id.store_rv_list)
        store_rv_list.layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        var sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)

        var user_type = sharedPreferences.getString("User_Type", "")
        // User type "4" hides the add button. Its click listener is still attached in click_fun,
        // but it cannot be tapped while the button is gone.
        if (user_type == "4") {
            var store_detail_fab = findViewById<FloatingActionButton>(R.id.store_detail_fab)
            store_detail_fab.visibility = View.GONE
        }
        api_calling_for_store_list()
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        var store_detail_fab = findViewById<FloatingActionButton>(R.id.store_detail_fab)
        store_detail_fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the folder screen in create mode: "Edit" is "no" and "position" is "0",
                // both passed as strings.
                var intent = Intent(this@StoreListActivity, AddFolderActivity::class.java)
                intent.putExtra("Edit", "no")
                intent.putExtra("position", "0")
                startActivity(intent)
            }
        })
    }

    private fun api_calling_for_store_list() {
        // The overlay stays up until onResponse or onFailure hides it.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        var sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)

        // The value stored under "Auth_ID" goes into auth_token and the one under "Auth_Token"
        // into auth_code. They are passed to callStoreList in that order.
        var auth_token = sharedPreferences.getString("Auth_ID", "")
        var auth_code = sharedPreferences.getString("Auth_Token", "")
        var user_type = sharedPreferences.getString("User_Type", "")
        var insId = sharedPreferences.getString("Ins_id", "")
        // enqueue sends the request off the main thread. On Android, Retrofit delivers both
        // callbacks on the main thread, so they can touch views directly.
        ServiceCall.callStoreList(this, auth_token, auth_code, user_type, insId).enqueue(
            object : Callback<StoreListBaseResponse> {
                override fun onResponse(
                    call: Call<StoreListBaseResponse>,
                    response: Response<StoreListBaseResponse>
                ) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    if (response.isSuccessful) {
                        // The shared list is cleared on every 2xx response, before the success
                        // flag is checked, so a response with success 0 leaves it empty.
                        Links.Store_list.clear()
                        // A success value of 1 shows the list; null or any other value (for
                        // example 0) falls through to the message snackbar.
                        if (response.body()?.success != null && response.body()?.success!!.toInt() == 1) {
                            // A new adapter is built on each fetch instead of updating the
                            // previous one.
                            Links.Store_list = response.body()!!.courseData
                            findViewById<RecyclerView>(R.id.store_rv_list).adapter =
                                StoreItemAdapter(
                                    user_type.toString(),
                                    Links.Store_list, this@StoreListActivity
                                )
                        } else {
                            // Prefixing with "" turns a null message into the text "null" rather
                            // than failing.
                            Snackbar.make(
                                findViewById<RelativeLayout>(R.id.store_list_main_layout),
                                "" + response.body()?.message,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        // For a non-2xx response Retrofit leaves body() null, so this snackbar
                        // shows "null".
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.store_list_main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }

                // Runs on network errors or when the response cannot be parsed; the throwable's
                // message is shown, or "null" if it has none.
                override fun onFailure(call: Call<StoreListBaseResponse>, t: Throwable) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.store_list_main_layout),
                        "" + t.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }

            })
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the list on every resume, so items added on the folder screen appear when the
        // user comes back.
        api_calling_for_store_list()
    }
}
