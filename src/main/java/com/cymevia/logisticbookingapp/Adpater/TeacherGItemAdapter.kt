/*
 * Lists teachers with photo, name and contact number, and opens a group-chat screen for the tapped
 * teacher. Each row's click builds an Intent for ChatGActivity that carries the teacher's id, name
 * and number as strings, read at the bound position.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.GroupChat.ChatGActivity
import com.telvezo.schoolmanagementsystem.Network.model.TeacherList.TeacherListDatum
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.subadmin_detail_item_layout.view.*

class TeacherGItemAdapter(
    private var arrayList: List<TeacherListDatum>,
    private val context: Context,

    ) : RecyclerView.Adapter<TeacherGItemAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.subadmin_detail_item_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // Glide loads the photo field, turned into a string, into person_img and shows ic_engineer
        // until the image arrives.
        Glide.with(context).load(""+arrayList.get(position).teacherProfilePhoto).placeholder(
            context.resources.getDrawable(
                R.drawable.ic_engineer)).into(holder.itemView.person_img)
        holder.itemView.name_txt.text = "" + arrayList.get(position).teacherName
        holder.itemView.contact_txt.text = "" + arrayList.get(position).teacherContactNumber

        holder.itemView.driver_detail_item_rel.setOnClickListener(View.OnClickListener {
            val intent = Intent(context, ChatGActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
            // that is not an Activity, so this launch works whichever context the adapter was
            // given.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            intent.putExtra("user_id", "" + arrayList.get(position).teacherId)
            intent.putExtra("user_name", "" + arrayList.get(position).teacherName)
            intent.putExtra("user_no", "" + arrayList.get(position).teacherContactNumber)
            // user_type is sent as the fixed string "1" for every teacher row.
            intent.putExtra("user_type", "1")
            context.startActivity(intent)
        })

    }
}
