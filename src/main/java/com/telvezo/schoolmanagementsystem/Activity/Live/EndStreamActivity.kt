/*
 * Closing screen for a live class: it loads the class chat and the list of students for the class
 * id passed in the intent, shows each in its own vertical list, and reloads both every speedScroll
 * milliseconds until the activity is destroyed. Pressing continue sends a complete request for the
 * same class and closes the screen when the server reports success. All three network calls read
 * the same four values from the "School App" shared preferences and report the server message or
 * the network error in a Snackbar on main_layout. The chat and student lists are kept in fields on
 * Links, which set_data and set_data_student replace on every reload.
 */
package com.telvezo.schoolmanagementsystem.Activity.Live

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Adapter.LiveMSGItemAdapter
import com.telvezo.schoolmanagementsystem.Adapter.LiveStudentItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.GetLiveClassChat.GetLiveClassChatBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.LiveClassStudent.GetLiveClassStudent
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EndStreamActivity : AppCompatActivity() {
    /**
     * Filled once in init from the intent; read by the continue button, the initial loads and
     * every periodic reload.
     */
    var live_class_id: String = ""
    /**
     * Delay in milliseconds before the first periodic reload and between reloads: 10000 means
     * ticks at about 10 s, 20 s, 30 s after onCreate.
     */
    var speedScroll: Long = 10000
    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, and
     * posted runnables run on the main thread where they can touch views.
     */
    private val handler_banner = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar with dark icons
        val decorView = window.decorView
        // Assigning the flag replaces any other system UI flags rather than adding to them.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_end_stream)
        // init sets the class id and layout managers and starts the first loads; the periodic
        // runnable is only posted afterwards, and its first tick waits speedScroll ms, so the
        // initial load is not repeated at once.
        init()
        click_fun()
        auto_swipe_banner()
    }

    override fun onDestroy() {
        // Removes the self-reposting reload runnable; without this, the handler would keep calling
        // the APIs and looking up views after the activity is gone.
        handler_banner.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(View.OnClickListener {
            finish()
        })

        findViewById<Button>(R.id.btnContinue).setOnClickListener(View.OnClickListener {
            api_calling_for_complete_live_class(live_class_id)
        })

    }
    private fun init() {
        Links.set_screenshot_data(this)
        // The string template turns a missing extra into the text "null", so the class id is never
        // a Kotlin null.
        live_class_id = "${intent.getStringExtra("Live_Class_id")}"
        findViewById<RecyclerView>(R.id.chat_rv).layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.online_student_rv).layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        // The two requests are asynchronous and independent, so either may finish first.
        api_calling_get_live_class_chat(live_class_id)
        api_calling_for_student_live_class(live_class_id)
    }
    /* api_calling_get_live_class_chat */
    private fun api_calling_get_live_class_chat(class_id: String) {
        // A missing key yields an empty string, which is then sent to the server as is.
        val prefs = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_id = prefs.getString("Auth_ID", "")
        val accessToken = prefs.getString("Auth_Token", "")
        val user_type = prefs.getString("User_Type", "")
        val ins_id = prefs.getString("Ins_id", "")

        ServiceCall.callGetLiveClassChat(this, user_id, accessToken, user_type, ins_id, class_id)
            .enqueue(object : Callback<GetLiveClassChatBaseResponse> {
                override fun onResponse(
                    call: retrofit2.Call<GetLiveClassChatBaseResponse>,
                    response: Response<GetLiveClassChatBaseResponse>
                ) {
                    if (response.isSuccessful) {
                        // The check is false when the body is null, because null?.toInt() is null
                        // and does not equal 1, so that case falls to the message branch.
                        if (response.body()?.success?.toInt() == 1) {
                            set_data(response)
                        } else {
                            Snackbar.make(
                                findViewById<RelativeLayout>(R.id.main_layout),
                                "${response.body()?.message}"
                                , Snackbar.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        // For a non-2xx reply, Retrofit's body() is null and the error body is not
                        // read here, so the Snackbar text is "null".
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "${response.body()?.message}"
                            , Snackbar.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(
                    call: retrofit2.Call<GetLiveClassChatBaseResponse>,
                    t: Throwable
                ) {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "${t.message}"
                        , Snackbar.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * Both branches leave Links.Live_chat_list as the new server list in reversed order, with a
     * fresh adapter on chat_rv; server order [a, b, c] becomes [c, b, a]. They differ only in
     * whether reverse runs before or after the adapter is attached.
     */
    private fun set_data(response: Response<GetLiveClassChatBaseResponse>) {
        // Links.Live_chat_list is shared state, so it may already hold entries from an earlier
        // load, not only from this activity.
        if (Links.Live_chat_list.size == 0) {
            // body() is non-null here because the caller reached set_data only after its success
            // check read the body through body()?.
            Links.Live_chat_list = response.body()!!.liveClassChat
            findViewById<RecyclerView>(R.id.chat_rv).adapter =
                LiveMSGItemAdapter(Links.Live_chat_list, applicationContext, "2")
            Links.Live_chat_list.reverse()
        } else {
            // Empties the previous list object before the field is pointed at the new one.
            Links.Live_chat_list.clear()
            Links.Live_chat_list = response.body()!!.liveClassChat
            Links.Live_chat_list.reverse()
            findViewById<RecyclerView>(R.id.chat_rv).adapter =
                LiveMSGItemAdapter(Links.Live_chat_list, applicationContext, "2")
        }
    }

    /* api_calling_for_complete_live_class */
    private fun api_calling_for_complete_live_class(class_id: String) {
        // Shown before the request; every callback path below hides it again.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility =
            View.VISIBLE
        val prefs = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_id = prefs.getString("Auth_ID", "")
        val accessToken = prefs.getString("Auth_Token", "")
        val user_type = prefs.getString("User_Type", "")
        val ins_id = prefs.getString("Ins_id", "")

        ServiceCall.callCompleteLiveClass(this, user_id, accessToken, user_type, ins_id, class_id)
            .enqueue(object : Callback<BaseResponse> {
                override fun onResponse(
                    call: retrofit2.Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility =
                        View.GONE
                    if (response.isSuccessful) {
                        if (response.body()?.success?.toInt() == 1) {
                            findViewById<RelativeLayout>(R.id.loading_layout).visibility =
                                View.GONE

                            Snackbar.make(
                                findViewById<RelativeLayout>(R.id.main_layout),
                                "${response.body()?.message}"
                                , Snackbar.LENGTH_LONG
                            ).show()
                            // On success the activity closes right after showing the message,
                            // returning to whatever screen lies below it.
                            finish()
                        } else {
                            findViewById<RelativeLayout>(R.id.loading_layout).visibility =
                                View.GONE
                            Snackbar.make(
                                findViewById<RelativeLayout>(R.id.main_layout),
                                "${response.body()?.message}"
                                , Snackbar.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility =
                            View.GONE
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "${response.body()?.message}"
                            , Snackbar.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(call: retrofit2.Call<BaseResponse>, t: Throwable) {

                    findViewById<RelativeLayout>(R.id.loading_layout).visibility =
                        View.GONE
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "${t.message}"
                        , Snackbar.LENGTH_LONG
                    ).show()
                }
            })
    }

    /* api_calling_for_student_live_class */
    private fun api_calling_for_student_live_class(class_id: String) {
        val prefs = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_id = prefs.getString("Auth_ID", "")
        val accessToken = prefs.getString("Auth_Token", "")
        val user_type = prefs.getString("User_Type", "")
        val ins_id = prefs.getString("Ins_id", "")

        ServiceCall.callGetLiveClassStudent(this, user_id, accessToken, user_type, ins_id, class_id)
            .enqueue(object : Callback<GetLiveClassStudent> {
                override fun onResponse(
                    call: Call<GetLiveClassStudent>,
                    response: Response<GetLiveClassStudent>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.success?.toInt() == 1) {
                            // Because the periodic reload also calls this method, this success
                            // message appears again on every tick.
                            set_data_student(response)
                            Snackbar.make(
                                findViewById<RelativeLayout>(R.id.main_layout),
                                "${response.body()?.message}"
                                , Snackbar.LENGTH_LONG
                            ).show()
                        } else {
                            Snackbar.make(
                                findViewById<RelativeLayout>(R.id.main_layout),
                                "${response.body()?.message}"
                                , Snackbar.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        // This request never shows loading_layout, but hiding it here also clears
                        // the overlay of a complete request that is still pending.
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility =
                            View.GONE
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.main_layout),
                            "${response.body()?.message}"
                            , Snackbar.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(call: Call<GetLiveClassStudent>, t: Throwable) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility =
                        View.GONE
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "${t.message}"
                        , Snackbar.LENGTH_LONG
                    ).show()
                }
            })
    }

    private fun set_data_student(response: Response<GetLiveClassStudent>) {
        // Replaces the shared student list with the server's list on every load.
        Links.Student_Live_class_list = response.body()!!.liveClassStudentLists
        findViewById<RecyclerView>(R.id.online_student_rv).adapter =
            LiveStudentItemAdapter(Links.Student_Live_class_list, applicationContext)

        // Jumps to the last entry: with 5 students this scrolls to position 4.
        findViewById<RecyclerView>(R.id.online_student_rv).scrollToPosition(Links.Student_Live_class_list.size-1)

    }
    /* Periodically reloads the chat and the student list */
    private fun auto_swipe_banner() {

        // Each run schedules the next run before calling the two APIs, so reloads keep going every
        // speedScroll ms until onDestroy removes them.
        val runnable: Runnable = object : Runnable {
            override fun run() {
                handler_banner.postDelayed(this, speedScroll)
                api_calling_get_live_class_chat(live_class_id)
                api_calling_for_student_live_class(live_class_id)
            }
        }

// Start the initial runnable task by posting through the handler
        handler_banner.postDelayed(runnable, speedScroll)
    }
}
