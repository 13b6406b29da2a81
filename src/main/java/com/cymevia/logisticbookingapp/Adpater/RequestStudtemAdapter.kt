/*
 * Shows a list of RequestStudList entries as rows with name, photo, mobile number, email and a
 * checkbox, and keeps the shared Links.no_request_student collection in step with checkbox taps.
 * onCreateViewHolder inflates batchin_student_detail_item_layout for each row. onBindViewHolder
 * fills the row from the entry and sets the checkbox from its is_selected flag. It then attaches a
 * click handler that flips the flag on matching entries, adds or removes the id in the shared
 * collection, and calls notifyDataSetChanged so that every row rebinds from the updated flags.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.RequestPermisionList.RequestStudList
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.batchin_student_detail_item_layout.view.*

class RequestStudtemAdapter(private var arrayList: List<RequestStudList>,
                            private val context: Context
) :
    RecyclerView.Adapter<RequestStudtemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.batchin_student_detail_item_layout, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Concatenating with "" makes a null name show as the text "null" instead of failing.
        holder.itemView.name_txt.text = "" + arrayList[position].studentName

        // Glide loads the photo string into stud_img and shows the ic_engineer drawable until the
        // image is ready.
        Glide.with(context).load("" + arrayList[position].mStudentPhoto)
            .placeholder(context.getResources().getDrawable(R.drawable.ic_engineer))
            .into(holder.itemView.stud_img)
        holder.itemView.mobile_no_txt.text = "" + arrayList[position].mStudentNumber
        holder.itemView.email_txt.text = "" + arrayList[position].mStudentEmail
        // The checkbox is set in both branches because holders are recycled, so a reused row would
        // otherwise keep the previous row's check state.
        if (arrayList[position].is_selected) {
            holder.itemView.in_batch_check_box.isChecked = true
        } else {
            holder.itemView.in_batch_check_box.isChecked = false
        }

        // Toggles selection for every entry sharing the clicked student's id
        holder.itemView.in_batch_check_box.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                val wasSelected = arrayList[position].is_selected
                for (i in 0..arrayList.size - 1) {
                    if (arrayList[position].studentId.equals(arrayList[i].studentId)) {
                        // The clicked row's flag is read once before the loop, so every match
                        // takes the same branch.
                        if (wasSelected) {
                            holder.itemView.in_batch_check_box.isChecked = false
                            arrayList.get(i).setIs_selected(false)
                            // The id removed or added is always the clicked row's id, which equals
                            // the id of every matched entry.
                            Links.no_request_student.remove(arrayList[position].studentId)
                            Log.e(
                                "Seletced_id",
                                " " + arrayList[position].studentId
                            )
                        } else {
                            holder.itemView.in_batch_check_box.isChecked = true
                            arrayList.get(i).setIs_selected(true)
                            Links.no_request_student.add(arrayList[position].studentId)
                            Log.e(
                                "Seletced_id",
                                " " + arrayList[position].studentId
                            )
                        }
                    }
                }
                // Rebinding every row lets other visible rows with the same student id show the
                // new check state, since their checkboxes are set only from is_selected.
                notifyDataSetChanged()
            }
        })
    }
}
