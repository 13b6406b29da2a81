/*
 * Shows a list of StudentsDatum records in a RecyclerView, one student_detail_item_layout row
 * each, with a photo, name, contact number and email. The list and context come in through the
 * constructor and are read again on every bind. Nothing is cached in the ViewHolder, which only
 * holds the row view.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Network.model.Attendence.StudentsDatum
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.student_detail_item_layout.view.*

class AbsentStudentItemAdapter (private var arrayList: List<StudentsDatum>, private val context: Context)
    : RecyclerView.Adapter<AbsentStudentItemAdapter.ViewHolder>(){


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val viewItem =
                LayoutInflater.from(context).inflate(R.layout.student_detail_item_layout, parent,false)
            return ViewHolder(viewItem)
        }

        override fun getItemCount(): Int {
            return arrayList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The photo URL is built by appending an empty string, and the ic_engineer drawable
            // fills the image while the request loads.
            val options = Glide.with(context)
                .load(arrayList.get(position).getmStudentProfilePhoto()+"")

                .placeholder(context.resources.getDrawable(R.drawable.ic_engineer))
            options.into(holder.itemView.stud_img)
            // Each field is prefixed with an empty string to turn any value into text, so a null
            // field shows as the word null.
            holder.itemView.name_txt!!.text = "" + arrayList.get(position).studentName
            holder.itemView.mobile_no_txt!!.text = "" + arrayList.get(position).studentContactNumber
            holder.itemView.email_txt!!.text = "" + arrayList.get(position).studentemail

        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        }

}
