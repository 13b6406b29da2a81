/*
 * Shows one row per quiz student record in a RecyclerView and, when a row is tapped, opens
 * QuizResultActivity for that student. The list and quiz_id come in through the constructor.
 * onBindViewHolder fills the row text and attaches a click listener that puts quiz_id and the
 * row's student and result ids into the launch intent.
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

import com.telvezo.schoolmanagementsystem.Activity.DailyQuiz.QuizResultActivity
import com.telvezo.schoolmanagementsystem.Network.model.QuizStudentList.TestListDatum
import com.telvezo.schoolmanagementsystem.R

class DailyQuizStudentItemAdapter (
    var quiz_id:String,
    private var arrayList: List<TestListDatum>,
    private val context: Context
    ) : RecyclerView.Adapter<DailyQuizStudentItemAdapter.ViewHolder>() {
    /**
     * Holds no cached views, so every bind looks up each child again with findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.student_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.name_txt).text=""+arrayList[position].studentName
        holder.itemView.findViewById<TextView>(R.id.mobile_no_txt).text=""+arrayList[position].studentName

        holder.itemView.findViewById<RelativeLayout>(R.id.driver_detail_item_rel).setOnClickListener {
            val intent = Intent(context, QuizResultActivity::class.java)
            // Android requires this flag when an activity is started from a Context that is not an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Every extra is sent as a String, and joining with "" turns a null id into the text
            // "null" instead of leaving the extra null.
            intent.putExtra("student_id",""+arrayList[position].studentId)
            intent.putExtra("quiz_id",""+quiz_id)
            intent.putExtra("quiz_result_id",""+arrayList[position].quizResultId)
            context.startActivity(intent)
        }
    }
}
