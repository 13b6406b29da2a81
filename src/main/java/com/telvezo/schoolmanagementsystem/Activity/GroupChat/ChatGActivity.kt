/*
 * Shows one batch's group chat and lets the user post a message to it. init fills the receiver
 * fields and header from the intent extras, then fetches the chat once. Tapping send checks the
 * input and posts it. Each accepted post triggers a full re-fetch, so in this screen the list
 * changes only through that fetch. Both network methods read the same login values from the
 * "School App" preferences and use Links.selected_batch_id at request time, so that shared value
 * decides which batch is shown. Each request shows the loading overlay, and each callback hides it
 * before handling the result.
 */
package com.telvezo.schoolmanagementsystem.Activity.GroupChat

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.GroupChatItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatGActivity : AppCompatActivity() {

    /**
     * Filled from the intent in init. Only receiver_id and receiver_user_type reach the server, in
     * the add-chat request; the chat fetch is by batch alone.
     */
    var  receiver_id : String=""
    var  receiver_name : String=""
    var  receiver_no : String=""
    var  receiver_user_type : String=""




    /**
     * setContentView must come before init and click_fun, because both look views up with
     * findViewById and would fail before the layout exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        setContentView(R.layout.activity_chat_g)

        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this@ChatGActivity)

        // A missing extra makes getStringExtra return null, and Kotlin's toString on null yields
        // the text "null". These fields are therefore never null, but may hold that word.
        receiver_id = intent.getStringExtra("user_id").toString()
        receiver_name = intent.getStringExtra("user_name").toString()
        receiver_no = intent.getStringExtra("user_no").toString()
        receiver_user_type = intent.getStringExtra("user_type").toString()


        findViewById<TextView>(R.id.reciever_name_txt).text = "" + receiver_name
        findViewById<TextView>(R.id.receiver_no_txt).text = "" + receiver_no

        findViewById<RecyclerView>(R.id.chat_rv_list).layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        // The fetch runs after the layout manager is attached, so the adapter set in its callback
        // has a manager to lay out with.
        api_calling_for_get_one_to_one_chat()
    }

    /**
     * Back only finishes the screen. Send goes through validation, so an empty box never reaches
     * the server.
     */
    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(View.OnClickListener {
            finish()
        })

        findViewById<ImageView>(R.id.imageSend_mes).setOnClickListener(View.OnClickListener {
            validation()
        })
    }

    private fun validation() {
        // Only the length is tested, so text made only of spaces still counts as a message. An
        // empty box does nothing and shows nothing.
        if (findViewById<EditText>(R.id.editTextMessage).text.toString().length == 0) {

        } else {
            api_calling_for_add_chat()
        }
    }

    /**
     * Posts the typed text to the selected batch, tagged with the receiver's id and user type from
     * the intent. Absent preferences are sent as empty strings. The text is read again here at
     * send time.
     */
    private fun api_calling_for_add_chat() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "")
        val Auth_Token = sharedPreferences.getString("Auth_Token", "")
        val User_Type = sharedPreferences.getString("User_Type", "")
        val Ins_id = sharedPreferences.getString("Ins_id", "")
        ServiceCall.callAddGroupChat(
            this@ChatGActivity,
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            Links.selected_batch_id,
            findViewById<EditText>(R.id.editTextMessage).text.toString(),
            receiver_id,
            receiver_user_type
        ).enqueue(object :
            Callback<com.telvezo.schoolmanagementsystem.Network.model.BaseResponse> {
            override fun onResponse(
                call: Call<com.telvezo.schoolmanagementsystem.Network.model.BaseResponse>,
                response: Response<com.telvezo.schoolmanagementsystem.Network.model.BaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    // success is compared after toInt(), so only a value of 1 counts as accepted.
                    // Any other value, or a missing body (the safe call gives null, and null is
                    // not 1), falls to the Snackbar branch.
                    if (response.body()?.success?.toInt() == 1) {

                        // The box is cleared and then the chat re-fetched, so the sent message
                        // appears only once the server returns it in the new list.
                        findViewById<EditText>(R.id.editTextMessage).setText(null)
                        api_calling_for_get_one_to_one_chat()
                    } else {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            // Retrofit calls this for network or conversion errors, not for HTTP error codes. The
            // throwable's message is shown as is.
            override fun onFailure(
                call: Call<com.telvezo.schoolmanagementsystem.Network.model.BaseResponse>,
                t: Throwable
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + t.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Loads the whole chat for Links.selected_batch_id. No receiver field is sent, so the result
     * depends only on the batch and the stored login values.
     */
    private fun api_calling_for_get_one_to_one_chat() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "")
        val Auth_Token = sharedPreferences.getString("Auth_Token", "")
        val User_Type = sharedPreferences.getString("User_Type", "")
        val Ins_id = sharedPreferences.getString("Ins_id", "")
        ServiceCall.callGetGroupChat(
            this@ChatGActivity,
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            Links.selected_batch_id
        ).enqueue(object :
            Callback<com.telvezo.schoolmanagementsystem.Network.model.GroupChat.GetGroupChatBaseResponse> {
            override fun onResponse(
                call: Call<com.telvezo.schoolmanagementsystem.Network.model.GroupChat.GetGroupChatBaseResponse>,
                response: Response<com.telvezo.schoolmanagementsystem.Network.model.GroupChat.GetGroupChatBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    // The shared list is emptied on any HTTP success, before the flag is checked.
                    // If success is not 1, or chatData is null, the old messages are no longer
                    // kept in Links.Group_Chat_list.
                    Links.Group_Chat_list.clear()
                    if (response.body()?.success?.toInt() == 1) {

                        if (response.body()?.chatData != null) {

                            // The shared reference is replaced by the response's list rather than
                            // filled. A new adapter is built on every fetch instead of the old one
                            // being notified. User_Type here is the logged-in user's type from
                            // preferences, not the receiver's.
                            Links.Group_Chat_list = response.body()?.chatData
                            findViewById<RecyclerView>(R.id.chat_rv_list).adapter =
                                GroupChatItemAdapter(
                                    User_Type.toString(),
                                    Links.Group_Chat_list,
                                    this@ChatGActivity as Context
                                )

                        }

                    } else {
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(
                call: Call<com.telvezo.schoolmanagementsystem.Network.model.GroupChat.GetGroupChatBaseResponse>,
                t: Throwable
            ) {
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
