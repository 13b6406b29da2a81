/*
 * Shows students in subadmin_detail_item_layout rows with photo, name, contact number, creation
 * date and a nested grid of their batches. Each bind builds a fresh StudentBatchListItemAdapter
 * from the bound StudentListDatum's batch list. Tapping a row opens either a chat with that
 * student or the student detail screen, chosen by Type at click time: "0" opens chat, any other
 * value opens detail.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.Chat.ChatActivity
import com.telvezo.schoolmanagementsystem.Activity.Student.StudentDetailActivity
import com.telvezo.schoolmanagementsystem.Network.model.StudentList.StudentListDatum
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.subadmin_detail_item_layout.view.*

class StudentChatItemAdapter(
    var Type: String,
    private var arrayList: List<StudentListDatum>,
    private val context: Context
) :
    RecyclerView.Adapter<StudentChatItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentChatItemAdapter.ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.subadmin_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: StudentChatItemAdapter.ViewHolder, position: Int) {

        // Glide loads the photo URL into person_img and shows ic_engineer while it loads.
        Glide.with(context).load("" + arrayList.get(position).studentProfilePhoto)

            .placeholder(context.resources.getDrawable(R.drawable.ic_engineer)).into(
                holder.itemView.person_img
            )

        holder.itemView.name_txt.text = "" + arrayList.get(position).studentName
        holder.itemView.contact_txt.text = "" + arrayList.get(position).studentContactNumber

        holder.itemView.created_date_txt.text = "" + arrayList.get(position).mstudentCreatedDate

        // A new three-column GridLayoutManager and batch adapter are set on every bind, replacing
        // whatever a recycled row held before.
        holder.itemView.batch_name_list_rv.layoutManager = GridLayoutManager(context, 3)
        holder.itemView.batch_name_list_rv.adapter =
            StudentBatchListItemAdapter(arrayList.get(position).getmBatchList(), context)

        holder.itemView.driver_detail_item_rel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (Type.equals("0")) {
                    var i = Intent(context, ChatActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    i.putExtra("user_id", "" + arrayList.get(position).studentId)
                    i.putExtra("user_name", "" + arrayList.get(position).studentName)
                    i.putExtra("user_no", "" + arrayList.get(position).studentContactNumber)
                    // The chat screen is always given user type "4" here, together with the
                    // student's id, name and contact number.
                    i.putExtra("user_type","4")
                    context.startActivity(i)

                } else {
                    var i = Intent(context, StudentDetailActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The detail screen receives only the row position as a string, for example
                    // "2" for the third row, so the student is identified by index rather than by
                    // id.
                    i.putExtra("position", "" + position)
                    context.startActivity(i)
                }
            }
        })



    }

    // Holds only the row view; its child views are reached through synthetic properties on
    // itemView.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
