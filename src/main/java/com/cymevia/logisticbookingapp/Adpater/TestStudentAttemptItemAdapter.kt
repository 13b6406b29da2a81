/*
 * Displays one row per student attempt at a test, with the student's name, contact number, email,
 * percentage, and the test date and time. RecyclerView inflates student_attempt_item_layout in
 * onCreateViewHolder and fills it in onBindViewHolder. Tapping a row starts ResultAnswerActivity
 * and passes the row index and test_id as string extras. The list and the context are fixed when
 * the adapter is built, so getItemCount always reports the size of that list.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.Test.ResultAnswerActivity
import com.telvezo.schoolmanagementsystem.Network.model.StudentAttemptTest.StudentsDatum
import com.telvezo.schoolmanagementsystem.R

class TestStudentAttemptItemAdapter(
    var test_id: String,
    private var arrayList: List<StudentsDatum>,
    private val context: Context
) :
    RecyclerView.Adapter<TestStudentAttemptItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.student_attempt_item_layout, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind looks up the views by id instead of caching them in ViewHolder. Prefixing with
        // "" turns each value into a String, so a null field shows as the text "null".
        holder.itemView.findViewById<TextView>(R.id.name_txt)
            .setText("" + arrayList[position].studentName)
        holder.itemView.findViewById<TextView>(R.id.mobile_no_txt)
            .setText("" + arrayList[position].studentContactNumber)
        holder.itemView.findViewById<TextView>(R.id.email_txt)
            .setText("" + arrayList[position].studentemail)
        holder.itemView.findViewById<TextView>(R.id.percentage_txt)
            .setText("" + arrayList[position].precentage)
        // Date and time are joined with one space; if either is null, it also appears as "null".
        holder.itemView.findViewById<TextView>(R.id.date_time_txt)
            .setText(arrayList[position].testDate + " " + arrayList[position].testTime)

        holder.itemView.findViewById<RelativeLayout>(R.id.driver_detail_item_rel).setOnClickListener {
            var intent = Intent(context, ResultAnswerActivity::class.java)
            // This flag lets startActivity succeed when the supplied context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Sends the row index as text rather than a student id, for example "3" for the fourth
            // row. The lambda captures the position from the moment this row was bound.
            intent.putExtra("position", "" + position)
            intent.putExtra("test_id", "" + test_id)
            context.startActivity(intent)
        }


    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
