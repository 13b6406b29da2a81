/*
 * Shows teachers as display-only rows with photo, name and contact number; the binding matches
 * TeacherGItemAdapter, but this adapter uses its own layout and sets no click listener.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Network.model.TeacherList.TeacherListDatum
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.teacher_detail_item_layout.view.*

class TeacherItemAdapter(
    private var arrayList: List<TeacherListDatum>,
    private val context: Context,

    ) : RecyclerView.Adapter<TeacherItemAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.teacher_detail_item_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // The photo field is turned into a string before loading, so a null value becomes the text
        // "null"; ic_engineer shows while loading.
        Glide.with(context).load(""+arrayList.get(position).teacherProfilePhoto).placeholder(
            context.resources.getDrawable(
                R.drawable.ic_engineer)).into(holder.itemView.person_img)
        holder.itemView.name_txt.text = "" + arrayList.get(position).teacherName
        holder.itemView.contact_txt.text = "" + arrayList.get(position).teacherContactNumber


    }
}
