/*
 * Lists the students linked to one test, showing each student's name, contact number and email
 * from student_detail_item_layout. Each bind fills the row and sets a click listener on
 * driver_detail_item_rel. The listener starts TestResultActivity with that student's studentId and
 * the adapter's test_id, both sent as strings. The list is never replaced after construction, so
 * positions always index into the original list.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.Test.TestResultActivity
import com.telvezo.schoolmanagementsystem.Network.model.TestAttemptsStudentList.TestStudentsDatum
import com.telvezo.schoolmanagementsystem.R

class TestStudentItemAdapter(
    var test_id: String,
    private var arrayList: List<TestStudentsDatum>,
    private val context: Context
) :
    RecyclerView.Adapter<TestStudentItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.student_detail_item_layout, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Concatenating with "" converts each field to a String, so a null field appears as
        // "null".
        holder.itemView.findViewById<TextView>(R.id.name_txt)
            .setText("" + arrayList[position].studentName)
        holder.itemView.findViewById<TextView>(R.id.mobile_no_txt)
            .setText("" + arrayList[position].studentContactNumber)
        holder.itemView.findViewById<TextView>(R.id.email_txt)
            .setText("" + arrayList[position].studentemail)

        holder.itemView.findViewById<RelativeLayout>(R.id.driver_detail_item_rel).setOnClickListener {
            var intent = Intent(context, TestResultActivity::class.java)
            // Without this flag, starting an activity from a non-Activity context throws.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // studentId is read when the tap happens, using the position captured at bind time. A
            // null id is sent as "null".
            intent.putExtra("student_id", "" + arrayList[position].studentId)
            intent.putExtra("test_id", "" + test_id)
            context.startActivity(intent)
        }


    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
