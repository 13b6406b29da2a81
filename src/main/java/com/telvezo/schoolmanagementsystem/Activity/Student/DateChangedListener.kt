/*
 * Applies a date picked in the inline picker to the activity: the calendar is set first, then two
 * strings are formatted from it, one for the field and one for the server.
 */
package com.telvezo.schoolmanagementsystem.Activity.Student

import android.view.View
import android.widget.DatePicker

import kotlinx.android.synthetic.main.activity_sign_up.*

class DateChangedListener(private val activity: EditStudentActivity) : DatePicker.OnDateChangedListener {
    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        activity.start_Date?.set(year, monthOfYear, dayOfMonth)
        activity.selected_start_date = activity.dateFormatter.format(activity.start_Date?.time)
        activity.selected_server_start_date = activity.server_dateFormatter.format(activity.start_Date?.time)
        activity.et_date_of_birth.setText(activity.selected_start_date)
        // Hiding the picker here means one pick ends the selection.
        activity.date_picker_rel.visibility = View.GONE

    }
}
