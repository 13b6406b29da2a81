/*
 * Lists students with photo, name, phone and email, each row carrying a checkbox driven by the
 * entry's isIs_selected flag. A click on a checkbox flips that flag for every entry sharing the
 * clicked student's id. It also adds or removes that id in the shared
 * Links.selected_student_ids_list_unenrolled collection, which other code can read. The whole list
 * is then rebound so every duplicate row shows the new state. Because selection is kept in the
 * data entries rather than in the views, recycled rows show the right state when rebound.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.StudentListDatum
import com.telvezo.schoolmanagementsystem.R

import de.hdodenhof.circleimageview.CircleImageView

class BatchOutStudentItemAdapter(private var arrayList: List<StudentListDatum?>, private val context: Context) : RecyclerView.Adapter<BatchOutStudentItemAdapter.ViewHolder>() {
    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.batchout_student_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        Glide.with(context).load("" + arrayList[position]!!.studentProfilePhoto).placeholder(context.resources.getDrawable(R.drawable.ic_engineer))
                .into(holder.itemView.findViewById<View>(R.id.stud_img) as CircleImageView)

        (holder.itemView.findViewById<View>(R.id.name_txt) as TextView).text = "" + arrayList[position]!!.studentName
        (holder.itemView.findViewById<View>(R.id.mobile_no_txt) as TextView).text = "" + arrayList[position]!!.studentContactNumber
        (holder.itemView.findViewById<View>(R.id.email_txt) as TextView).text = "" + arrayList[position]!!.studentEmail


        // The checkbox is set in both branches because holders are recycled; setting only true
        // would leave a reused row wrongly checked.
        if(arrayList[position]!!.isIs_selected){
                (holder.itemView.findViewById<View>(R.id.in_batch_check_box) as CheckBox).isChecked=true
        }else{
                (holder.itemView.findViewById<View>(R.id.in_batch_check_box) as CheckBox).isChecked=false
        }

        (holder.itemView.findViewById<View>(R.id.in_batch_check_box) as CheckBox).setOnClickListener {
                // Toggle the selection of every entry with the clicked student's id
                val wasSelected = arrayList[position]!!.isIs_selected
                // The flag is read once before the loop because the loop also changes the clicked
                // entry itself. Re-reading it would reverse the direction for any duplicate found
                // after the clicked row.
                for (i in 0..arrayList.size - 1) {
                        // The clicked entry always matches itself, so at least one pass runs. With
                        // two entries whose id is "7", both flip together.
                        if (arrayList[position]!!.studentId.equals(arrayList[i]!!.studentId)) {
                                if (wasSelected) {
                                        (holder.itemView.findViewById<View>(R.id.in_batch_check_box) as CheckBox).isChecked = false
                                        arrayList[i]!!.isIs_selected=false
                                        // Remove, and add on the other branch, run once for each
                                        // matching entry, so the collection is changed again for
                                        // every duplicate.
                                        Links.selected_student_ids_list_unenrolled.remove(arrayList[position]!!.studentId)
                                        Log.e("Seletced_id"," "+arrayList[position]!!.studentId)
                                } else {
                                        (holder.itemView.findViewById<View>(R.id.in_batch_check_box) as CheckBox).isChecked = true
                                        arrayList[i]!!.isIs_selected=true
                                        Links.selected_student_ids_list_unenrolled.add(arrayList[position]!!.studentId)
                                        Log.e("Seletced_id"," "+arrayList[position]!!.studentId)
                                }
                        }
                }
                // A full refresh rebinds every row, which redraws duplicates elsewhere in the list
                // from their updated flags.
                this.notifyDataSetChanged()
        }


    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(@NonNull view: View) : RecyclerView.ViewHolder(view)
}
