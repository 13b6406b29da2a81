/*
 * Opens a date chooser for the birth-date field by platform level: on API 26 and later it reveals
 * the inline picker and attaches a DateChangedListener, and below that it shows a DatePickerDialog
 * seeded from the activity's mYear, mMonth and mDay.
 */
package com.telvezo.schoolmanagementsystem.Activity.Student

import android.app.DatePickerDialog
import android.os.Build
import android.view.View

import kotlinx.android.synthetic.main.activity_sign_up.*

class DateOfBirthClickListener(private val activity: EditStudentActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (Build.VERSION.SDK_INT >= 26) {
            activity.date_picker_rel.visibility = View.VISIBLE
            activity.date_picker.setOnDateChangedListener(DateChangedListener(activity))
        } else {
            // Built with the activity as the dialog's owner.
            DatePickerDialog(
                activity,
                DatePickerDialogListener(activity),
                activity.mYear,
                activity.mMonth,
                activity.mDay
            ).show()
        }
    }

}
