/*
 * Lists open doubts, each row showing the doubt picture, remarks, who asked and when. Tapping a
 * row's view text opens the doubt detail screen for that item, passing it the student id and the
 * doubt id.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.DoubtSession.ViewDoubtSessionActivity
import com.telvezo.schoolmanagementsystem.Network.model.DoubtList.DoubsDatum
import com.telvezo.schoolmanagementsystem.R

class DoubtSessionOpenItemAdapter(private var arrayList: List<DoubsDatum>, context: Context) : RecyclerView.Adapter<DoubtSessionOpenItemAdapter.ViewHolder>() {

    private val context: Context

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.doubt_open_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Prefixing "" makes a null picture become the string "null". The default background shows
        // as the placeholder while the image loads.
        Glide.with(context).load("" + arrayList.get(position).doubtPic).placeholder(context.resources.getDrawable(R.drawable.defaul_bg)).into(holder.itemView.findViewById<ImageView>(R.id.img_icon1))

        holder.itemView.findViewById<TextView>(R.id.remarks).text = "" + arrayList.get(position).doubtRemarks
        // The label is added here, so the layout text only needs to carry the name.
        holder.itemView.findViewById<TextView>(R.id.asked_name).text = "Asked By : " + arrayList.get(position).getmStudentName()
        holder.itemView.findViewById<TextView>(R.id.date_time).text = "" + arrayList.get(position).addedDate


        // The listener is replaced on every bind, and it reads the item at the position captured
        // when this bind ran.
        holder.itemView.findViewById<TextView>(R.id.view_img).setOnClickListener(object :View.OnClickListener{

            override fun onClick(view: View) {

                val intent = Intent(context, ViewDoubtSessionActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // student_id is passed with whatever type the model field has, while doubt_id is
                // forced to a String. The receiving screen must read each extra with the matching
                // type.
                intent.putExtra("student_id", arrayList.get(position).studentId)
                intent.putExtra("doubt_id", "" + arrayList.get(position).doubtsid)
                context.startActivity(intent)

            }
        })
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {}
}
