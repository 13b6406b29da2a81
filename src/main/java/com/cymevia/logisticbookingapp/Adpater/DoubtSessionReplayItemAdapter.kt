/*
 * Shows the replies in a doubt conversation as read-only rows with a picture, remarks and date.
 * Unlike the open-doubt list, it sets no click handling.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Network.model.DoubtsConversation.DoubtsDatum
import com.telvezo.schoolmanagementsystem.R

/**
 * The list is taken once in the constructor, and nothing here replaces it or notifies changes.
 */
class DoubtSessionReplayItemAdapter(private var arrayList: List<DoubtsDatum>, context: Context) : RecyclerView.Adapter<DoubtSessionReplayItemAdapter.ViewHolder>() {

    private val context: Context

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.replay_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null picture becomes the string "null" through the "" prefix. The default background
        // shows while the image loads.
        Glide.with(context).load("" + arrayList.get(position).doubtPic).placeholder(context.resources.getDrawable(R.drawable.defaul_bg)).into(holder.itemView.findViewById<ImageView>(R.id.img_icon1))
        holder.itemView.findViewById<TextView>(R.id.remarks).text = "" + arrayList.get(position).doubtRemarks
        // The date is shown as the model holds it, with no formatting applied here.
        holder.itemView.findViewById<TextView>(R.id.date_time).text = "" + arrayList.get(position).addedDate
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {}
}
