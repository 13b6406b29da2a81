/*
 * Lists the students of a batch with a checkbox each and records checkbox taps in the shared
 * Links.selected_student_ids_list. The checked state lives in each StudentListDatum's is_selected
 * flag. onBindViewHolder sets the box from that flag, and the click handler changes the flag, the
 * id list and the box, then calls notifyDataSetChanged so all rows redraw from their flags. Apart
 * from the list it was given, the adapter keeps no state of its own.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.StudentListDatum
import com.telvezo.schoolmanagementsystem.R

import de.hdodenhof.circleimageview.CircleImageView

class BatchInStudentItemAdapter(
    private var arrayList: List<StudentListDatum>,
    private val context: Context
) :
    RecyclerView.Adapter<BatchInStudentItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.batchin_student_detail_item_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return arrayList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The ic_engineer drawable shows in stud_img while the profile photo loads.
        Glide.with(context).load("" + arrayList!!.get(position).studentProfilePhoto)
            .placeholder(context.resources.getDrawable(R.drawable.ic_engineer))
            .into(
                holder.itemView.findViewById<CircleImageView>(
                    R.id.stud_img
                )
            )

        (holder.itemView.findViewById(
            R.id.name_txt
        ) as TextView).setText("" + arrayList!!.get(position).studentName)

        (holder.itemView.findViewById(
            R.id.mobile_no_txt
        ) as TextView).setText("" + arrayList!!.get(position).studentContactNumber)

        (holder.itemView.findViewById(
            R.id.email_txt
        ) as TextView).setText("" + arrayList!!.get(position).studentEmail)

        // The box is set explicitly in both branches on every bind, because a recycled view keeps
        // the checked state of the row it showed before.
        if (arrayList!!.get(position).isIs_selected()) {
            (holder.itemView.findViewById(
                R.id.in_batch_check_box
            ) as CheckBox).isChecked = true
        } else {
            (holder.itemView.findViewById(
                R.id.in_batch_check_box
            ) as CheckBox).isChecked = false
        }
        (holder.itemView.findViewById(
            R.id.in_batch_check_box
        ) as CheckBox).setOnClickListener {

            // The scan toggles every entry whose studentId equals the tapped student's, not just
            // the tapped row. It reads the tapped entry's current flag on each match to choose the
            // direction, and each matching entry adds or removes the tapped id once in
            // Links.selected_student_ids_list.
            for (i in 0..arrayList!!.size - 1) {
                if (arrayList!!.get(position).studentId.equals(arrayList!!.get(i).studentId)) {
                    if (arrayList!!.get(position).isIs_selected()) {
                        (holder.itemView.findViewById(
                            R.id.in_batch_check_box
                        ) as CheckBox).isChecked = false
                        arrayList!!.get(i).setIs_selected(false)
                        Links.selected_student_ids_list.add(arrayList!!.get(position).studentId)
                        Log.e("Seletced_id", " " + arrayList!!.get(position).studentId)
                    } else {
                        (holder.itemView.findViewById(
                            R.id.in_batch_check_box
                        ) as CheckBox).isChecked = true
                        arrayList!!.get(i).setIs_selected(true)
                        Links.selected_student_ids_list.remove(arrayList!!.get(position).studentId)
                        Log.e("Seletced_id", " " + arrayList!!.get(position).studentId)
                    }
                }

            }
            // Redraws every row so that each checkbox matches its entry's flag after the loop has
            // changed it.
            notifyDataSetChanged()
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
