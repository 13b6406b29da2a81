/*
 * Receives the date from the dialog used below API 26 and applies it as the inline listener does:
 * calendar first, then both formatted strings, then the field, but it hides no view.
 */
package com.telvezo.schoolmanagementsystem.Activity.Student

import android.app.DatePickerDialog
import android.widget.DatePicker

import kotlinx.android.synthetic.main.activity_sign_up.*

class DatePickerDialogListener(private val activity: EditStudentActivity) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        activity.start_Date?.set(year, monthOfYear, dayOfMonth)
        activity.selected_start_date = activity.dateFormatter.format(activity.start_Date?.time)
        activity.selected_server_start_date = activity.server_dateFormatter.format(activity.start_Date?.time)
        activity.et_date_of_birth.setText(activity.selected_start_date)

    }
}
