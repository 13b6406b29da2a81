/*
 * Fills a fixed row layout for each notification, putting its type in the header and its message
 * in the body. Row count and row contents both come from arrayList, and rows have no click
 * handling.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Network.model.Notification.Notification
import com.telvezo.schoolmanagementsystem.R

public class NotificationItemAdapter(private var arrayList: List<Notification>, private val context: Context) : RecyclerView.Adapter<NotificationItemAdapter.ViewHolder>() {

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val v = LayoutInflater.from(context).inflate(R.layout.notification_detail_item_layout, parent, false)
        return ViewHolder(v)

    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        return arrayList.size
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Concatenating with "" turns whatever getNotiType returns into a String for setText; a
        // null value appears as the text "null".
        holder.itemView.findViewById<TextView>(R.id.notification_header_txt).setText("" + arrayList.get(position).getNotiType())
        holder.itemView.findViewById<TextView>(R.id.notification_detail_txt).setText("" + arrayList.get(position).getNotiMessage())

    }

}
