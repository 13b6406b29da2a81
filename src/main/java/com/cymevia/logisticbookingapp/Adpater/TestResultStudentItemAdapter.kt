/*
 * Lists students who attempted a test, one row per TestStudentsDatum showing only the student's
 * name, with no click handling.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Network.model.TestAttemptsStudentList.TestStudentsDatum
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.result_student_detail_item_layout.view.*

class TestResultStudentItemAdapter(
    private var arrayList: List<TestStudentsDatum>,
    private val context: Context,

    ) : RecyclerView.Adapter<TestResultStudentItemAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.result_student_detail_item_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The "" + prefix turns the name into text, so a null name would display as "null".
        holder.itemView.name_txt.text = "" + arrayList.get(position).studentName
    }
}
