/*
 * Lists live-class students as rows showing a name and a contact number in a RecyclerView.
 * onCreateViewHolder inflates live_student_detail_item_layout without attaching it, and the empty
 * ViewHolder only wraps the view. onBindViewHolder finds both TextViews by id on each bind.
 */
package com.telvezo.schoolmanagementsystem.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Network.model.LiveClassStudent.LiveClassStudentList
import com.telvezo.schoolmanagementsystem.R

class LiveStudentItemAdapter(
    private var arrayList: List<LiveClassStudentList>,
    private val context: Context,
) : RecyclerView.Adapter<LiveStudentItemAdapter.ViewHolder>() {
    class ViewHolder(v: View?) : RecyclerView.ViewHolder(v!!) {
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // Joining onto an empty string shows a null name or number as the text "null". The
            // lookup repeats on every bind because the holder caches no views.
            holder.itemView.findViewById<TextView>(R.id.name_txt)
                .setText("" + arrayList[position].liveClassStudentName)

        holder.itemView.findViewById<TextView>(R.id.mobile_no_txt)
            .setText("" + arrayList[position].liveClassStudentContactNumber)
    }

    // inside the method of on create view holder
    // we are simply inflating our layout file.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var v : View = LayoutInflater.from(context).inflate(
            R.layout.live_student_detail_item_layout, parent, false)

        var viewHolder : ViewHolder = ViewHolder(v)
        return viewHolder
    }

    // below method returns the size of our array list.
    override fun getItemCount(): Int {
        return arrayList.size
    }
}
