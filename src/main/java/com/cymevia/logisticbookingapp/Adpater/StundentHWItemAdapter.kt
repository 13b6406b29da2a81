/*
 * Shows each submitted homework image in a zoomable view with a checkbox, and keeps each
 * checkbox's state in Links.checked_status_list, a shared list addressed by row position. Binding
 * reads the stored flag to set the box, so a recycled row shows the state of its new position; a
 * click writes the box's new state back at that index. The status list must hold a Checked entry
 * for every position of arrayList, in the same order, before any row is bound.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jsibbold.zoomage.ZoomageView
import com.telvezo.schoolmanagementsystem.Model.Checked
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.SubmittedDatum
import com.telvezo.schoolmanagementsystem.R

class StundentHWItemAdapter(private var arrayList: List<SubmittedDatum>, private val context: Context) :
    RecyclerView.Adapter<StundentHWItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.student_hw_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context).load("" + arrayList.get(position).khcHomeworkSubmissionData).into(holder.itemView.findViewById<ZoomageView>(R.id.student_hw_img))

        /**
         * A shorter status list throws IndexOutOfBoundsException here, and an element that is not
         * a Checked throws ClassCastException.
         */
        val checked_status = (Links.checked_status_list.get(position) as Checked).isIs_checked

        /**
         * Both branches set isChecked explicitly so a recycled row never keeps the previous row's
         * tick.
         */
        if (checked_status) {
            holder.itemView.findViewById<CheckBox>(R.id.checked_home_work).isChecked = true
        } else {
            holder.itemView.findViewById<CheckBox>(R.id.checked_home_work).isChecked = false
        }
        holder.itemView.findViewById<CheckBox>(R.id.checked_home_work).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Store the checkbox state back into the shared status list
                for (i in 0..(Links.checked_status_list.size - 1)) {
                    // Only the entry whose index equals the row's position is written; clicking
                    // row 2 of 5 updates entry 2 and leaves entries 0, 1, 3 and 4 unchanged.
                    if (i == position) {
                        // By the time onClick runs the CheckBox has already toggled, so isChecked
                        // is the state the user just chose.
                        if (holder.itemView.findViewById<CheckBox>(R.id.checked_home_work).isChecked) {
                            (Links.checked_status_list.get(i) as Checked).isIs_checked = true
                        } else {
                            (Links.checked_status_list.get(i) as Checked).isIs_checked = false
                        }
                    }
                }
            }
        })
    }
}
