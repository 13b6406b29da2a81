/*
 * Lists the students who submitted a homework, showing name, contact and submission date, and
 * opens StudentUploadHWActivity when a row's view_img text is tapped. The homework type passed to
 * the constructor is shared by every row and is sent alongside each row's homework id and student
 * id as string extras. Child views are found by id on every bind, because ViewHolder stores none.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.HomeWork.StudentUploadHWActivity
import com.telvezo.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.TestListDatum
import com.telvezo.schoolmanagementsystem.R

/**
 * home_work_type is a public var, so whatever value it holds when a row is clicked is the one
 * sent.
 */
class StundentListHWListItemAdapter(var home_work_type: String,  private var arrayList: List<TestListDatum>, private val context: Context) :
    RecyclerView.Adapter<StundentListHWListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.student_list_hw_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.student_name_txt).setText("" + arrayList.get(position).studentName)
        holder.itemView.findViewById<TextView>(R.id.student_mobile_no_txt).setText("" + arrayList.get(position).studentContact)
        /**
         * The submission date is shown exactly as received, with no parsing or formatting.
         */
        holder.itemView.findViewById<TextView>(R.id.submit_date_time_txt).setText("" + arrayList.get(position).homeworkSubmissionDate)
        holder.itemView.findViewById<TextView>(R.id.view_img).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context, StudentUploadHWActivity::class.java)
                intent.putExtra("Home_id","" +  arrayList.get(position).homeworkId)
                intent.putExtra("Home_type","" +  home_work_type)
                intent.putExtra("Stud_id","" +  arrayList.get(position).studentId)
                // NEW_TASK lets startActivity work even when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        })
    }
}
