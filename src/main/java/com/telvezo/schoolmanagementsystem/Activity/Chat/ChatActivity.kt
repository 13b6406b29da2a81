/*
 * Runs a one-to-one chat with one receiver, whose id, name, number and type come in as intent
 * extras. init stores them, shows the name and number, sets up the message list and loads the
 * conversation. The send button goes through validation, which posts only non-empty text. A
 * successful post clears the input and reloads the whole conversation instead of appending the new
 * message. Each request reads the same four credential values from the "School App" preferences.
 * Both requests show a loading overlay and hide it in every callback branch. Loaded messages are
 * kept in the shared Links.Chat_list, which backs a new ChatItemAdapter on each load.
 */
package com.telvezo.schoolmanagementsystem.Activity.Chat

import android.content.Context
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
import com.cymevia.logisticbookingapp.Adpater.ChatItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.Chat.GetOneToOneChatBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatActivity : AppCompatActivity() {

    /**
     * These four fields are set once in init from intent extras and are then sent with every
     * request for this screen.
     */
    var receiver_id:String=""
    var receiver_name:String=""
    var receiver_no:String=""
    var receiver_user_type:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        // Dark status bar icons on a light background.
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_chat2)
        init()
        click_fun()
    }
    private fun init(){
        Links.set_screenshot_data(this)
        // getStringExtra returns null for a missing extra, and toString turns that into the text
        // "null", so the fields are never null.
        receiver_id=intent.getStringExtra("user_id").toString()
        receiver_name=intent.getStringExtra("user_name").toString()
        receiver_no=intent.getStringExtra("user_no").toString()
        receiver_user_type=intent.getStringExtra("user_type").toString()
        // Prefixing "" makes setText receive a String.
        findViewById<TextView>(R.id.reciever_name_txt).setText(""+receiver_name)
        findViewById<TextView>(R.id.receiver_no_txt).setText(""+receiver_no)


        val rvchat = findViewById<RecyclerView>(R.id.chat_rv_list)
        // Without a layout manager the RecyclerView would show no messages; this one lists them
        // top to bottom.
        rvchat.setLayoutManager(LinearLayoutManager(applicationContext,
            RecyclerView.VERTICAL, false));


       // The first load starts before click_fun wires the buttons, so a send cannot come before
       // the receiver fields are set.
       api_calling_for_get_one_to_one_chat()
    }

    private fun click_fun(){
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<ImageView>(R.id.imageSend_mes).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                validation()
            }
        })
    }

    private fun validation(){
       var send_text= findViewById<EditText>(R.id.editTextMessage)
        // Empty input makes no request at all. A message of only spaces still passes, because
        // isNotEmpty checks only the length.
        if(send_text.getText().toString().isNotEmpty()){
            api_calling_for_add_chat()
        }


    }

    /**
     * Posts the typed text to the receiver, then triggers a reload; the text is read once here and
     * the EditText is kept for the callback.
     */
    private fun api_calling_for_add_chat() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var user_id = sharedPref?.getString("Auth_ID", "")
        var auth_token = sharedPref?.getString("Auth_Token", "")
        var userType=sharedPref?.getString("User_Type","")
        var insId=sharedPref?.getString("Ins_id","")
        // The EditText reference is kept so the success branch can clear the same field.
        var msg=findViewById<EditText>(R.id.editTextMessage)

        // The message goes before receiver_id and receiver_user_type; the request uses the text as
        // it was at tap time, not later edits.
        val username_call = ServiceCall.callAddOneToOneChat(this,user_id,auth_token,userType,insId,msg.text.toString(),receiver_id,receiver_user_type)
        username_call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {

                    if (response.body()?.success?.toInt() == 1) {
                        // The input is cleared only after a confirmed send, so a failed or
                        // rejected message stays in the box to retry.
                        msg.text=null
                        // The conversation is fetched again in full rather than appended to, so
                        // the list shows the server's order and content.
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

            // On a network or parse failure nothing is cleared and no reload happens; only the
            // error text is shown.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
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
     * Loads the full conversation with the receiver and replaces the list contents; it runs from
     * init and after each successful send.
     */
    private fun api_calling_for_get_one_to_one_chat() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var user_id = sharedPref?.getString("Auth_ID", "")
        var auth_token = sharedPref?.getString("Auth_Token", "")
        var userType=sharedPref?.getString("User_Type","")
        var insId=sharedPref?.getString("Ins_id","")
        val username_call = ServiceCall.callGetOneToOneChat(this,user_id,auth_token,userType,insId,receiver_id,receiver_user_type)
        username_call.enqueue(object : Callback<GetOneToOneChatBaseResponse> {
            override fun onResponse(
                call: Call<GetOneToOneChatBaseResponse>,
                response: Response<GetOneToOneChatBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    // This clear runs on any 2xx reply, before the success check, so a reply with
                    // success other than 1 also empties the shared list.
                    Links.Chat_list.clear()
                    if (response.body()?.success?.toInt() == 1) {
                        if(response.body()?.chatData!=null){
                            // The response's list object is assigned, not copied, so
                            // Links.Chat_list and the new adapter share it.
                            Links.Chat_list=response.body()?.chatData!!
                            // A new adapter is built per load, which resets the list's scroll
                            // position; a null userType is passed as "null".
                            findViewById<RecyclerView>(R.id.chat_rv_list).adapter=
                                ChatItemAdapter(userType.toString(),Links.Chat_list,this@ChatActivity)
                        }

                    } else {
                        // A null body or message field is shown as "null" in the snackbar through
                        // the string concatenation.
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

            // Only hides the overlay and reports the throwable's message; the last shown messages
            // remain on screen.
            override fun onFailure(call: Call<GetOneToOneChatBaseResponse>, t: Throwable) {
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
