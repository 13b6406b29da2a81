/*
 * Shows the upcoming and past live classes of the batch in Links.selected_batch_id, and lets the
 * user create, edit, delete, start and join them. Each list fetch reads credentials from the
 * "School App" preferences, calls ServiceCall, stores the result in a shared list in Links and
 * attaches a fresh adapter. The bottom-sheet dialogs fill their fields from
 * Links.Live_schudle_class_list by position. On submit they send edit or create requests, and a
 * successful request reloads both lists. The fields live_class_edit_id, live_class_method,
 * live_class_link and selected_server_date carry state from the moment a dialog opens to its
 * submit, and both dialogs share them.
 */
package com.telvezo.schoolmanagementsystem.Activity.Live

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.PastClassItemAdapter
import com.cymevia.logisticbookingapp.Adpater.ScheduledClassItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.LiveClass.GetLiveClassBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetLiveClassActivity : AppCompatActivity() {

    /**
     * Assigned in init() and used with !! afterwards, so init() must run before click_fun().
     */
    var live_tab_layout : TabLayout? = null

    /**
     * Starting year, month and day handed to the pre-Oreo DatePickerDialog; nothing in this class
     * assigns them after construction.
     */
    var mYear: Int = 0
    var mMonth: Int = 0
    var mDay: Int = 0
    /**
     * Display form (dd-MM-yyyy) of the picked date, written into the start-date field.
     */
    var selected_date : String? = null
    /**
     * Date sent to the server as yyyy-MM-dd. The date pickers set it, and the edit dialog copies
     * it from the list item, so an edit submitted without re-picking resends the stored date.
     */
    var selected_server_date : String? = null
    /**
     * Id of the class being edited. The edit dialog sets it, and both the delete icon and the edit
     * submit read it.
     */
    var live_class_edit_id : String = ""
    /**
     * Method label ("Youtube", "Google Meet" or "Zoom"). In edit mode it is copied from the item
     * and sent back unchanged; the go-live spinner overwrites it.
     */
    var live_class_method : String = ""
    /**
     * Always empty when sent from the edit dialog, which makes api_calling_for_edit_live_class
     * send is_edit_title "true".
     */
    var live_class_link : String = ""

    /**
     * Calendar reused by every date pick: set(year, month, day) keeps its current time of day, and
     * only the date part is formatted.
     */
    var eastimated_Date = Calendar.getInstance()
    /**
     * Month index from the picker is zero-based, so picker month 2, day 9 of year Y becomes
     * "09-03-Y" here and "Y-03-09" in server_dateFormatter.
     */
    var dateFormatter =  SimpleDateFormat("dd-MM-yyyy")
    var server_dateFormatter =  SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Parses the "hour:minute" text built by the time pickers; _12HourSDF reformats it, so 14 and
     * 30 become "14:30" and then "02:30 PM".
     */
    var _24HourSDF = SimpleDateFormat("HH:mm", Locale.US)
    var _12HourSDF = SimpleDateFormat("hh:mm aa", Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window = this.window
        val decorView: View = window.decorView
        // Light-status-bar flag, so status bar icons are drawn dark over a light background.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_get_live_class)
        // Order matters: init() assigns live_tab_layout and the RecyclerView layout managers
        // before click_fun() dereferences the tab layout and the fetches attach adapters.
        init()
        setupViewPager()
        click_fun()

    }

    /**
     * Sets up the method list, the tabs, the RecyclerViews and visibility based on user type. It
     * runs once per onCreate.
     */
    private fun init(){
        Links.set_screenshot_data(this)
        // The list is shared through Links, so it is cleared before being refilled to keep exactly
        // three entries. move_chat_activity compares against these exact strings, so renaming one
        // changes where a join goes.
        Links.Live_class_method_list.clear()
        Links.Live_class_method_list.add("Youtube")
        Links.Live_class_method_list.add("Google Meet")
        Links.Live_class_method_list.add("Zoom")
        live_tab_layout = findViewById(R.id.live_tab_layout)

        // Both lists get vertical layout managers now; their adapters are attached later, in the
        // fetch callbacks.
        findViewById<RecyclerView>(R.id.live_class_rv).layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.pass_class_rv).layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,false)

        // Tab positions are fixed here: 0 is Upcoming (live_class_rv) and 1 is Past
        // (pass_class_rv), matching the check in onTabSelected.
        live_tab_layout!!.addTab(live_tab_layout!!.newTab().setText("Upcoming"))
        live_tab_layout!!.addTab(live_tab_layout!!.newTab().setText("Past"))
        live_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL


        // A missing User_Type reads as "", which leaves the add button visible; only the value "4"
        // hides it.
        val sharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val User_Type = sharedPreferences.getString("User_Type","")
        if (User_Type == "4"){
            findViewById<FloatingActionButton>(R.id.edit_add_live_class_fab).visibility = View.GONE
        }
    }

    /**
     * Wires the back arrow, the add button (which opens the dialog in create mode with default
     * arguments) and tab switching.
     */
    private fun click_fun(){
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        findViewById<FloatingActionButton>(R.id.edit_add_live_class_fab).setOnClickListener {
            add_live_class_dialogbox()
        }

        live_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switching tabs only toggles which of the two already-loaded RecyclerViews is
                // visible; no fetch happens here.
                if(tab.position == 0){
                    findViewById<RecyclerView>(R.id.live_class_rv).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.pass_class_rv).visibility = View.GONE
                }else{
                    findViewById<RecyclerView>(R.id.live_class_rv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.pass_class_rv).visibility = View.VISIBLE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Reloads both lists each time the screen returns to the foreground, so changes made elsewhere
     * show up.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_get_live_class("past")
        api_calling_for_get_live_class("scheduled")
    }

    /**
     * Makes the upcoming list visible and hides the past list, whatever tab is selected, then
     * fetches both list types. Successful create and edit calls reuse it as their refresh.
     */
    private fun setupViewPager(){
        findViewById<RecyclerView>(R.id.live_class_rv).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.pass_class_rv).visibility = View.GONE
        api_calling_for_get_live_class("past")
        api_calling_for_get_live_class("scheduled")

    }

    /**
     * Opens the class form. With edit true it prefills from
     * Links.Live_schudle_class_list[selected_pos] and submits an edit; otherwise it submits a
     * create. selected_pos must be a valid index in the current scheduled list, or get() throws.
     */
    fun add_live_class_dialogbox(edit : Boolean = false, selected_pos: Int = 0){
        val bottomSheetDialog= BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(R.layout.add_live_class_bottom_sheet_layout)

        if (edit){
            // These values go into activity fields rather than locals because the submit and
            // delete listeners read them later, when tapped.
            live_class_edit_id = Links.Live_schudle_class_list.get(selected_pos).liveClassId
            live_class_method = Links.Live_schudle_class_list.get(selected_pos).getmLiveClassMethod()
            // The edit form never sends a link, so the server receives is_edit_title "true" for
            // it.
            live_class_link = ""


            bottomSheetDialog.findViewById<TextView>(R.id.edit_live_class_txt)!!.text = "${this.resources.getString(R.string.edit_live_class)}"
            bottomSheetDialog.findViewById<ImageView>(R.id.delete_class_icon)!!.visibility =View.VISIBLE

            selected_server_date = Links.Live_schudle_class_list.get(selected_pos).liveClassStartDate
            bottomSheetDialog.findViewById<EditText>(R.id.et_class_title)!!.setText("${Links.Live_schudle_class_list.get(selected_pos).liveClassTitle}")
            // In edit mode the date field shows the stored server date text as-is, not the
            // dd-MM-yyyy display form, until the user picks a new date.
            bottomSheetDialog.findViewById<EditText>(R.id.et_start_date)!!.setText("${Links.Live_schudle_class_list.get(selected_pos).liveClassStartDate}")
            bottomSheetDialog.findViewById<EditText>(R.id.et_start_time)!!.setText("${Links.Live_schudle_class_list.get(selected_pos).liveClassStartTime}")

        }


        // Deletes the class whose id is in live_class_edit_id. In create mode that is whatever the
        // last edit dialog left there, or "".
        bottomSheetDialog.findViewById<ImageView>(R.id.delete_class_icon)!!.setOnClickListener {
            bottomSheetDialog.dismiss()
            api_calling_for_delete_live_class(live_class_edit_id!!)

        }

        // Two picker paths. On Oreo and later the inline picker inside the sheet is revealed, and
        // changing the date fills the field and hides it. On earlier versions a DatePickerDialog
        // is shown and fills the field once a date is set.
        bottomSheetDialog.findViewById<EditText>(R.id.et_start_date)!!.setOnClickListener {


            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                bottomSheetDialog.findViewById<RelativeLayout>(R.id.date_picker_rel)!!.visibility = View.VISIBLE

                // The listener is replaced on every tap of the field, so only one callback stays
                // attached to the inline picker.
                bottomSheetDialog.findViewById<DatePicker>(R.id.date_picker)!!.setOnDateChangedListener(object : DatePicker.OnDateChangedListener{
                    override fun onDateChanged(p0: DatePicker?, p1: Int, p2: Int, p3: Int) {
                        // Both formatted strings are written together, so a non-empty date field
                        // from a pick always has a matching selected_server_date.
                        eastimated_Date?.set(p1, p2, p3)
                        selected_date = dateFormatter.format(eastimated_Date?.time)
                        selected_server_date = server_dateFormatter.format(eastimated_Date?.time)

                        bottomSheetDialog.findViewById<EditText>(R.id.et_start_date)!!.setText(selected_date)
                        bottomSheetDialog.findViewById<RelativeLayout>(R.id.date_picker_rel)!!.visibility = View.GONE
                    }


                })
            }else{
                // Fallback for releases before Oreo; it updates the same three fields as the
                // inline path, but the field keeps no picker panel to hide.
                val mDatePicker = DatePickerDialog(bottomSheetDialog.context, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(datepicker: DatePicker?, selectedyear: Int,
                                           selectedmonth: Int, selectedday: Int) {


                        eastimated_Date?.set(selectedyear, selectedmonth, selectedday)
                        selected_date = dateFormatter.format(eastimated_Date?.time)
                        selected_server_date = server_dateFormatter.format(eastimated_Date?.time)



                        bottomSheetDialog.findViewById<EditText>(R.id.et_start_date)!!.setText(selected_date)
                    }
                }, mYear, mMonth, mDay)

                mDatePicker.show()
            }

        }

        // Same split as the date field: an inline TimePicker on Oreo and later, a TimePickerDialog
        // before that. Both write the time in 12-hour form.
        bottomSheetDialog.findViewById<EditText>(R.id.et_start_time)!!.setOnClickListener {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

                bottomSheetDialog.findViewById<RelativeLayout>(R.id.time_picker_rel)!!.visibility = View.VISIBLE

                bottomSheetDialog.findViewById<TimePicker>(R.id.time_picker)!!.setOnTimeChangedListener(object : TimePicker.OnTimeChangedListener{
                    override fun onTimeChanged(p0: TimePicker?, p1: Int, p2: Int) {
                        // Writes the raw "hour:minute" text first, then parses it back with
                        // _24HourSDF. If parsing fails, the stack trace is printed and the raw
                        // text stays in the field.
                        bottomSheetDialog.findViewById<EditText>(R.id.et_start_time)!!.setText("${p1}:${p2}")
                        try {
                            val  date = _24HourSDF.parse(bottomSheetDialog.findViewById<EditText>(R.id.et_start_time)!!.text.toString())
                            bottomSheetDialog.findViewById<EditText>(R.id.et_start_time)!!.setText(_12HourSDF.format(date))
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }

                })
            }else{
                // The fallback dialog opens at the current hour and minute, with its 24-hour view
                // off.
                val mcurrentTime = Calendar.getInstance()
                val hour = mcurrentTime.get(Calendar.HOUR_OF_DAY)
                val minute = mcurrentTime.get(Calendar.MINUTE)


                val time = TimePickerDialog(this, object : TimePickerDialog.OnTimeSetListener {
                    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                        bottomSheetDialog.findViewById<EditText>(R.id.et_start_time)!!.setText("${hourOfDay}:${minute}")
                        try {
                            val  date = _24HourSDF.parse(bottomSheetDialog.findViewById<EditText>(R.id.et_start_time)!!.text.toString())
                            bottomSheetDialog.findViewById<EditText>(R.id.et_start_time)!!.setText(_12HourSDF.format(date))
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                },hour,minute,false)
                time.show()
            }

        }



        // Cancel and OK only hide the inline picker panel. The chosen value was already written by
        // the change listener, so cancelling does not undo it.
        bottomSheetDialog.findViewById<TextView>(R.id.cancel_txt)!!.setOnClickListener {
            bottomSheetDialog.findViewById<RelativeLayout>(R.id.date_picker_rel)!!.visibility = View.GONE
        }

        bottomSheetDialog.findViewById<TextView>(R.id.okay_txt)!!.setOnClickListener {
            bottomSheetDialog.findViewById<RelativeLayout>(R.id.date_picker_rel)!!.visibility = View.GONE
        }

        bottomSheetDialog.findViewById<TextView>(R.id.time_cancel_txt)!!.setOnClickListener {
            bottomSheetDialog.findViewById<RelativeLayout>(R.id.time_picker_rel)!!.visibility = View.GONE
        }

        bottomSheetDialog.findViewById<TextView>(R.id.time_okay_txt)!!.setOnClickListener {
            bottomSheetDialog.findViewById<RelativeLayout>(R.id.time_picker_rel)!!.visibility = View.GONE
        }

        // Checks title, then date, then time, stopping at the first empty one and writing its
        // error text. The sheet stays open until all three are non-empty.
        bottomSheetDialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener {
            val et_class_title = bottomSheetDialog.findViewById<EditText>(R.id.et_class_title)!!.text.toString().length
            if(et_class_title == 0){
                bottomSheetDialog.findViewById<TextView>(R.id.tl_class_title)!!.text = "${this.resources.getString(R.string.title_error)}"
            }else{
                val et_start_date = bottomSheetDialog.findViewById<EditText>(R.id.et_start_date)!!.text.toString().length
                if(et_start_date == 0){
                    bottomSheetDialog.findViewById<TextView>(R.id.tl_start_date)!!.text = "${this.resources.getString(R.string.date_error)}"
                }else{
                    val et_start_time = bottomSheetDialog.findViewById<EditText>(R.id.et_start_time)!!.text.toString().length
                    if(et_start_time == 0){
                        bottomSheetDialog.findViewById<TextView>(R.id.tl_start_time)!!.text = "${this.resources.getString(R.string.time_error)}"
                    }else{
                        // The edit flag captured when the dialog opened picks which request is
                        // sent. The sheet is dismissed right after the call is queued, without
                        // waiting for its result.
                        if(edit){
                            // Time is sent as the field text: the 12-hour form after a pick, or
                            // the stored start time if unchanged in edit mode.
                            api_calling_for_edit_live_class(live_class_edit_id!!,
                                bottomSheetDialog.findViewById<EditText>(R.id.et_class_title)!!.text.toString(),selected_server_date.toString(), bottomSheetDialog.findViewById<EditText>(R.id.et_start_time)!!.text.toString(),live_class_method,live_class_link)
                            bottomSheetDialog.dismiss()
                        }else{
                            // Create sends no method or link; the batch comes from
                            // Links.selected_batch_id inside api_calling_for_create_live_class.
                            api_calling_for_create_live_class(bottomSheetDialog.findViewById<EditText>(R.id.et_class_title)!!.text.toString(),selected_server_date.toString(), bottomSheetDialog.findViewById<EditText>(R.id.et_start_time)!!.text.toString())
                            bottomSheetDialog.dismiss()
                        }

                    }
                }
            }


        }

        bottomSheetDialog.show()
    }

    /**
     * Start form for a scheduled class. It captures the item's id, title, date and time at open
     * time, lets the user set the link and method, and submits them as an edit with a non-empty
     * link.
     */
    fun go_live_class_dialogbox(selected_pos: Int = 0){
        val bottomSheetDialog= BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(R.layout.go_live_bottom_sheet_layout)


        val live_class_id = Links.Live_schudle_class_list.get(selected_pos).liveClassId
        val live_class_title = Links.Live_schudle_class_list.get(selected_pos).liveClassTitle
        val live_class_date = Links.Live_schudle_class_list.get(selected_pos).liveClassStartDate
        val live_class_time = Links.Live_schudle_class_list.get(selected_pos).liveClassStartTime
        // Prefills the link field with the item's current URL, so resubmitting without changes
        // resends it.
        bottomSheetDialog.findViewById<EditText>(R.id.et_youtube_link)!!.setText("${Links.Live_schudle_class_list.get(selected_pos).getmLiveClassUrl()}")

        // The spinner is set up only if the layout provides it; without it, live_class_method
        // keeps its last value.
        if(bottomSheetDialog.findViewById<Spinner>(R.id.select_live_class_method_sp) != null){
            val adapter1 = ArrayAdapter(applicationContext,R.layout.spinnerlayout, R.id.txt_spinner, Links.Live_class_method_list)
            bottomSheetDialog.findViewById<Spinner>(R.id.select_live_class_method_sp)?.adapter = adapter1
            bottomSheetDialog.findViewById<Spinner>(R.id.select_live_class_method_sp)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>, p1: View?, p2: Int, p3: Long) {
                    // Position indexes Links.Live_class_method_list directly because the adapter
                    // is built on that same list.
                    live_class_method = Links.Live_class_method_list.get(p2)

                }
                override fun onNothingSelected(p0: AdapterView<*>) {

                }
            }
        }

        // An empty link shows the link error and sends nothing. A non-empty link sends
        // is_edit_title "false" through api_calling_for_edit_live_class.
        bottomSheetDialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener {
            val et_class_title = bottomSheetDialog.findViewById<EditText>(R.id.et_youtube_link)!!.text.toString().length
            if(et_class_title == 0){
                bottomSheetDialog.findViewById<TextView>(R.id.tl_youtube_link)!!.text = "${this.resources.getString(R.string.live_link_error)}"
            }else{
                 // Title, date and time are the values captured when the sheet opened, not re-read
                 // from the list.
                 api_calling_for_edit_live_class(live_class_id,
                     live_class_title,live_class_date, live_class_time,live_class_method,bottomSheetDialog.findViewById<EditText>(R.id.et_youtube_link)!!.text.toString())
                bottomSheetDialog.dismiss()

            }


        }

        bottomSheetDialog.show()
    }


    /**
     * Posts a new class for the selected batch. The loading overlay is shown now and hidden in
     * either callback.
     */
    fun api_calling_for_create_live_class(class_title: String,start_date: String,start_time: String){

        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Key = sharedPreferences.getString("Auth_ID","")
        val AuthKey = sharedPreferences.getString("Auth_Token","")
        val User_Type = sharedPreferences.getString("User_Type","")
        val Ins_id = sharedPreferences.getString("Ins_id","")

        // Credentials are read from preferences on every call; missing keys are passed as "".
        ServiceCall.callAddLiveclass(this,Key,AuthKey,User_Type,Ins_id,Links.selected_batch_id,class_title,start_date,start_time).enqueue(object : Callback<BaseResponse>{
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful){
                    // Success means a 2xx response whose body has success 1. A null body or any
                    // other value falls through to the message Snackbar.
                    if (response.body()?.getSuccess()?.toInt() == 1){
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                        // Refresh reloads both lists and switches the view back to the upcoming
                        // list.
                        setupViewPager()
                    }else{
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                    }
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout), "${t.message}", Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Shared by the edit form (class_url "") and the go-live form (non-empty class_url). The
     * link's emptiness alone sets the is_edit_title flag sent to the server.
     */
    fun api_calling_for_edit_live_class(edit_id: String,class_title: String,start_date: String,start_time: String, class_method: String , class_url : String){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Key = sharedPreferences.getString("Auth_ID","")
        val AuthKey = sharedPreferences.getString("Auth_Token","")
        val User_Type = sharedPreferences.getString("User_Type","")
        val Ins_id = sharedPreferences.getString("Ins_id","")
        var is_edit_title : String = ""

        // Example: submitting from the edit dialog passes "", so the flag is "true"; submitting a
        // link from go-live gives "false".
        if (class_url.length == 0){
            is_edit_title = "true"
        }else{
            is_edit_title = "false"
        }
        ServiceCall.callEditLiveclass(this,Key,AuthKey,User_Type,Ins_id,edit_id,class_title,start_date,start_time,class_method,class_url,is_edit_title).enqueue(object : Callback<BaseResponse>{
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful){
                    if (response.body()?.getSuccess()?.toInt() == 1){
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                        setupViewPager()
                    }else{
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                    }
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout), "${t.message}", Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Deletes one class by id and then reloads both lists directly. Unlike create and edit, it
     * does not reset tab visibility through setupViewPager.
     */
    fun api_calling_for_delete_live_class(delete_id: String = ""){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Key = sharedPreferences.getString("Auth_ID","")
        val AuthKey = sharedPreferences.getString("Auth_Token","")
        val User_Type = sharedPreferences.getString("User_Type","")
        val Ins_id = sharedPreferences.getString("Ins_id","")
        ServiceCall.callDeleteLiveclass(this,Key,AuthKey,User_Type,Ins_id,delete_id).enqueue(object : Callback<BaseResponse>{
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful){
                    if (response.body()?.getSuccess()?.toInt() == 1){
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                        api_calling_for_get_live_class("past")
                        api_calling_for_get_live_class("scheduled")
                    }else{
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                    }
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout), "${t.message}", Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Fetches one list. "scheduled" fills the upcoming list; any other value, including the
     * default "", fills the past list.
     */
    private fun api_calling_for_get_live_class(list_type: String = ""){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Key = sharedPreferences.getString("Auth_ID","")
        val AuthKey = sharedPreferences.getString("Auth_Token","")
        val User_Type = sharedPreferences.getString("User_Type","")
        val Ins_id = sharedPreferences.getString("Ins_id","")
        // Both list types are requested concurrently from onCreate, onResume and the refreshes.
        // Each response shows its own Snackbar and replaces only its own list and adapter.
        ServiceCall.callGetLiveclass(this,Key,AuthKey,User_Type,Ins_id,Links.selected_batch_id,list_type).enqueue(object : Callback<GetLiveClassBaseResponse>{
            override fun onResponse(call: Call<GetLiveClassBaseResponse>, response: Response<GetLiveClassBaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful){
                    if (response.body()?.getSuccess()?.toInt() == 1){
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                        if(list_type == "scheduled"){
                            // Replaces the shared scheduled list. Positions passed to
                            // add_live_class_dialogbox and go_live_class_dialogbox index into this
                            // list as last set here.
                            Links.Live_schudle_class_list = response.body()!!.getLiveClassListData()
                            // This activity is passed to the adapter, and User_Type goes along as
                            // text; a missing preference becomes "".
                            findViewById<RecyclerView>(R.id.live_class_rv).adapter = ScheduledClassItemAdapter(Links.Live_schudle_class_list,User_Type.toString(),this@GetLiveClassActivity)
                        }else{
                            Links.Live_past_class_list = response.body()!!.getLiveClassListData()
                            findViewById<RecyclerView>(R.id.pass_class_rv).adapter = PastClassItemAdapter(User_Type.toString(),Links.Live_past_class_list,this@GetLiveClassActivity)
                        }

                    }else{
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                    }
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<GetLiveClassBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout), "${t.message}", Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Registers the join with the server for class_id, and only on success opens the class through
     * move_chat_activity with the other arguments.
     */
    fun api_calling_for_join_live_class(class_id: String,create_id: String,live_url: String, Class_name: String, Created_name: String,live_class_method: String){

        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Key = sharedPreferences.getString("Auth_ID","")
        val AuthKey = sharedPreferences.getString("Auth_Token","")
        val User_Type = sharedPreferences.getString("User_Type","")
        val Ins_id = sharedPreferences.getString("Ins_id","")

        // Only class_id goes to the server; the URL, names and method are just passed on to
        // move_chat_activity.
        ServiceCall.callJoinLiveclass(this,Key,AuthKey,User_Type,Ins_id,class_id).enqueue(object : Callback<BaseResponse>{
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful){
                    if (response.body()?.getSuccess()?.toInt() == 1){
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                        move_chat_activity(class_id,create_id,live_url,Class_name,Created_name,live_class_method)
                    }else{
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                    }
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById(R.id.main_layout), "${response?.body()?.getMessage()}", Snackbar.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.main_layout), "${t.message}", Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Routes by method label. "Google Meet" and "Zoom" open Live_url in any app that handles
     * ACTION_VIEW. Every other label, including "Youtube", opens ChatActivity with the class
     * details as string extras.
     */
    private fun move_chat_activity(Live_Class_id: String,teacher_id: String,Live_url: String, Class_name: String,Created_name: String,live_class_method: String){
        if (live_class_method == "Google Meet"){
            try {
                // If no app handles the URL, startActivity throws; the exception's message is
                // shown instead of crashing.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Live_url)))
            }catch (e :Exception){
                 Snackbar.make(findViewById(R.id.main_layout), "${e.message}", Snackbar.LENGTH_LONG).show()
            }
        }else if(live_class_method == "Zoom"){
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Live_url)))
            }catch (e :Exception){
                 Snackbar.make(findViewById(R.id.main_layout), "${e.message}", Snackbar.LENGTH_LONG).show()

            }
        }else{
            val intent = Intent(this, ChatActivity::class.java)
            // The new-task flag starts ChatActivity in a new task rather than the current back
            // stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Prefixing "" turns every extra into a String, so ChatActivity reads them all as
            // strings.
            intent.putExtra("Live_Class_id", "" + Live_Class_id)
            intent.putExtra("teacher_id", "" + teacher_id)
            intent.putExtra("Url_link", "" + Live_url)
            intent.putExtra("class_name", "" + Class_name)
            intent.putExtra("created_name", "" + Created_name)
            startActivity(intent)
        }

    }
}
