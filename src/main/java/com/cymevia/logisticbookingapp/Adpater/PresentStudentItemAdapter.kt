/*
 * Shows a list of student records as rows, one row per entry in the list given to the constructor.
 * onCreateViewHolder inflates the row layout without attaching it to the parent, and RecyclerView
 * later calls onBindViewHolder to fill the row. The list is only read here, so a changed list is
 * shown only after RecyclerView is told to re-bind.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Network.model.Attendence.StudentsDatum
import com.telvezo.schoolmanagementsystem.R
import de.hdodenhof.circleimageview.CircleImageView

class PresentStudentItemAdapter(
    private var arrayList: List<StudentsDatum>,
    private val context: Context
) : RecyclerView.Adapter<PresentStudentItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.student_detail_item_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int) {

        // Prefixing "" turns the photo value into a string, so a null value becomes the text
        // "null" before Glide receives it. The engineer drawable fills the circular image while
        // the load is pending.
        Glide.with(context)
            .load("" + arrayList[position].getmStudentProfilePhoto())
            .placeholder(context.resources.getDrawable(R.drawable.ic_engineer))
            .into(holder.itemView.findViewById<CircleImageView>(R.id.stud_img))
        // Each field is prefixed with "", so a null name, number or email is shown as "null"
        // rather than left blank.
        holder.itemView.findViewById<TextView>(R.id.name_txt).text = "" + arrayList[position].studentName
        holder.itemView.findViewById<TextView>(R.id.mobile_no_txt).text = "" + arrayList[position].studentContactNumber
        holder.itemView.findViewById<TextView>(R.id.email_txt).text = "" + arrayList[position].studentemail
    }
}
