/*
 * Shows the server's book list for the current batch in a vertical RecyclerView, with a floating
 * button that opens AddBookActivity. onCreate sets dark status bar icons and a slide transition,
 * inflates the layout, then calls init and click_fun. init sets up the list, hides the add button
 * for one user type and starts the fetch. The fetch reads credentials from the "School App"
 * preferences and Links.selected_batch_id, then stores the result in the shared Links.book_list
 * and binds a new BookItemAdapter. onResume fetches again, so on first launch the list is
 * requested by both init and onResume, and it reloads whenever the screen returns to the
 * foreground.
 */
package com.telvezo.schoolmanagementsystem.Activity.Book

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
import com.cymevia.logisticbookingapp.Adpater.BookItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BookList.GetBookListBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        // Dark status bar icons on a light background.
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_book_list)
        init()
        click_fun()
    }
    private fun init(){
        Links.set_screenshot_data(this)
        val rvbook = findViewById<RecyclerView>(R.id.book_rv_list)
        // A RecyclerView lays out no rows without a layout manager; this one stacks rows top to
        // bottom, not reversed.
        rvbook.setLayoutManager(LinearLayoutManager(applicationContext,
            RecyclerView.VERTICAL, false));
        val sharedPref = getSharedPreferences("School App", Context.MODE_PRIVATE)

        // Only the stored type "4" hides the add button; a missing key yields "" and leaves it
        // visible.
        var userType=sharedPref?.getString("User_Type","")
        if(userType=="4"){
            val fab = findViewById<FloatingActionButton>(R.id.book_detail_fab)
            fab.visibility=View.GONE
        }


        api_calling_for_list_book()
    }
    private fun click_fun(){

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<FloatingActionButton>(R.id.book_detail_fab).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Both extras are strings, not a boolean or an int, so the receiving screen has to
                // read them as strings.
                var intent=Intent(this@BookListActivity,AddBookActivity::class.java)
                intent.putExtra("Edit","no")
                intent.putExtra("position","0")
                startActivity(intent)
            }
        })
    }

    private fun api_calling_for_list_book() {
        // The overlay stays up until a callback hides it, at the top of onResponse or in
        // onFailure.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var user_id = sharedPref?.getString("Auth_ID", "")
        var auth_token = sharedPref?.getString("Auth_Token", "")
        var userType=sharedPref?.getString("User_Type","")
        var insId=sharedPref?.getString("Ins_id","")
        // Missing preference keys are sent as empty strings; the batch comes from shared state in
        // Links, not from this screen.
        val username_call = ServiceCall.callGetBookList(this,user_id,auth_token,userType,insId,Links.selected_batch_id)
        // enqueue returns at once; Retrofit runs these callbacks on the main thread on Android, so
        // they can touch views directly.
        username_call.enqueue(object : Callback<GetBookListBaseResponse> {
            override fun onResponse(
                call: Call<GetBookListBaseResponse>,
                response: Response<GetBookListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {

                    // A null body or a null success field makes this comparison false and leads to
                    // the snackbar branch.
                    if (response.body()?.success?.toInt() == 1) {
                        // The shared list is emptied first; if announcementData is null it stays
                        // empty and no new adapter is set.
                        Links.book_list.clear();
                        if(response.body()!!.announcementData!=null){
                            if(response.body()!!.announcementData!=null){
                                // This assigns the response's list object itself, so
                                // Links.book_list and the adapter hold the same list.
                                Links.book_list=response.body()!!.announcementData!!
                            }

                            // A fresh adapter is built for every response; a null userType becomes
                            // the string "null" here.
                            findViewById<RecyclerView>(R.id.book_rv_list).adapter=
                                BookItemAdapter(userType.toString(),Links.book_list,this@BookListActivity)
                        }

                    } else {
                        // The server's own message is shown; a null message prints as "null"
                        // through the string concatenation.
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

            // Covers network and parsing failures, where no response exists and only the
            // throwable's message is shown.
            override fun onFailure(call: Call<GetBookListBaseResponse>, t: Throwable) {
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
     * Runs after onCreate too, and again after returning from AddBookActivity, so added books
     * appear without a manual refresh.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_list_book()
    }
}
