/*
 * Shows solved doubts in a RecyclerView, one row per DoubsDatum, with a picture, remarks, asker
 * name and date. Tapping a row's view control opens a detail screen. onCreateViewHolder inflates
 * each row, getItemCount takes its size from the constructor list, and onBindViewHolder fills the
 * row from the item at the bound position. The ViewHolder keeps no view references, so every bind
 * looks its views up again with findViewById.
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

class DoubtSessionSolvedItemAdapter(private var arrayList: List<DoubsDatum>,
                                    private val context: Context
) : RecyclerView.Adapter<DoubtSessionSolvedItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.doubt_solved_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Glide fetches the doubt picture into the icon and shows the default background drawable
        // until the load finishes.
        Glide.with(context)
            .load("" + arrayList.get(position).doubtPic)
            .placeholder(context.resources.getDrawable(R.drawable.defaul_bg))
            .into(holder.itemView.findViewById<ImageView>(R.id.img_icon1))

        holder.itemView.findViewById<TextView>(R.id.remarks).text = "" + arrayList.get(position).doubtRemarks
        holder.itemView.findViewById<TextView>(R.id.asked_name).text = "Asked By : " + arrayList.get(position).mStudentName
        holder.itemView.findViewById<TextView>(R.id.date_time).text = "" + arrayList.get(position).addedDate


        // The listener keeps the position from this bind and sends that item's student id and
        // doubt id, as a string, to ViewDoubtSessionActivity. The new-task flag lets the start go
        // through even when the context is not an Activity.
        holder.itemView.findViewById<TextView>(R.id.view_img).setOnClickListener {
            val intent = Intent(context, ViewDoubtSessionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("student_id", arrayList.get(position).studentId)
            intent.putExtra("doubt_id", "" + arrayList.get(position).doubtsid)
            context.startActivity(intent)
        }
    }
}
