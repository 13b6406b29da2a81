/*
 * Shows a list of students, each row with a profile photo, a name and a contact number, and opens
 * the group chat screen for the student whose row is tapped. onCreateViewHolder inflates the
 * shared subadmin_detail_item_layout row, and onBindViewHolder fills it by finding each child view
 * by id on every bind, because ViewHolder keeps no view references. A row click sends the
 * student's id, name and number to ChatGActivity as string extras.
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

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.GroupChat.ChatGActivity
import com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.StudentListDatum
import com.telvezo.schoolmanagementsystem.R

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The list is private and nothing in this class reassigns it, so rows always reflect the list
 * given at construction.
 */
class StudentGItemAdapter(private var arrayList: List<StudentListDatum>, private val context: Context) :
    RecyclerView.Adapter<StudentGItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.subadmin_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Glide shows ic_engineer until the photo loads; the "" + prefix turns the field into a
         * String, so a null photo value becomes the text "null" rather than a null model.
         */
        Glide.with(context).load("" + arrayList.get(position).studentProfilePhoto).placeholder(context.getResources().getDrawable(R.drawable.ic_engineer)).into(holder.itemView.findViewById<CircleImageView>(R.id.person_img))
        holder.itemView.findViewById<TextView>(R.id.name_txt).setText("" + arrayList.get(position).studentName)
        holder.itemView.findViewById<TextView>(R.id.contact_txt).setText("" + arrayList.get(position).studentContactNumber)
        holder.itemView.findViewById<RelativeLayout>(R.id.driver_detail_item_rel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context, ChatGActivity::class.java)
                // NEW_TASK is required because context may be a non-Activity context, and
                // startActivity from such a context fails without this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("user_id", "" + arrayList.get(position).studentId)
                intent.putExtra("user_name", "" + arrayList.get(position).studentName)
                intent.putExtra("user_no", "" + arrayList.get(position).studentContactNumber)
                // user_type is the fixed string "1" for every student row.
                intent.putExtra("user_type", "1")
                context.startActivity(intent)
            }
        })
    }
}
