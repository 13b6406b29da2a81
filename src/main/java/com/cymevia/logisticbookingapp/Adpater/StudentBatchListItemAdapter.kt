/*
 * Shows the batches of one student as a list of stud_batch_detail_item_layout rows, writing each
 * BatchList's batchName into batch_name_txt. StudentChatItemAdapter creates one of these for every
 * student row it binds and lays it out in a three-column grid.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Network.model.StudentList.BatchList
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.stud_batch_detail_item_layout.view.*

class StudentBatchListItemAdapter(
    private var arrayList: List<BatchList>,
    private val context: Context
) :
    RecyclerView.Adapter<StudentBatchListItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentBatchListItemAdapter.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.stud_batch_detail_item_layout,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: StudentBatchListItemAdapter.ViewHolder, position: Int) {


        // A null batchName shows as the text null because of the empty-string prefix.
        holder.itemView.batch_name_txt.text=""+arrayList.get(position).batchName
        



    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
