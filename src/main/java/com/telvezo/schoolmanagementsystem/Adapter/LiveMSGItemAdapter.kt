/*
 * Binds live-class chat entries to rows of live_detail_item_layout in a RecyclerView.
 * onCreateViewHolder inflates a row without attaching it, and the empty ViewHolder only wraps that
 * view. onBindViewHolder looks up child views by id on every bind and shows either an image card
 * loaded through Glide or a text card with the message and sender name, while user_type decides
 * whether the name is shown.
 */
package com.telvezo.schoolmanagementsystem.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Network.model.GetLiveClassChat.LiveClassChat
import com.telvezo.schoolmanagementsystem.R

@Suppress("UNREACHABLE_CODE")
class LiveMSGItemAdapter(
    private var arrayList: List<LiveClassChat>,
    private val context: Context,
    var user_type: String,
) : RecyclerView.Adapter<LiveMSGItemAdapter.ViewHolder>() {
    class ViewHolder(v: View?) : RecyclerView.ViewHolder(v!!) {
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the type "media" selects the image card, and any other value takes the text branch.
        // Both cards are set on every bind because recycled rows keep the previous row's
        // visibility.
        if (arrayList[position].liveClassMessageType.equals("media")) {
            holder.itemView.findViewById<CardView>(R.id.image_cv).visibility = View.VISIBLE
            holder.itemView.findViewById<CardView>(R.id.mes_cv).visibility = View.GONE
            Glide.with(context).load("" + arrayList[position].liveClassMedia)
                .into(holder.itemView.findViewById<ImageView>(R.id.send_mes))
        } else {
            holder.itemView.findViewById<CardView>(R.id.image_cv).visibility = View.GONE
            holder.itemView.findViewById<CardView>(R.id.mes_cv).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.sms_txt)
                .setText("" + arrayList[position].liveClassMessage)
            holder.itemView.findViewById<TextView>(R.id.user_name_txt)
                .setText("" + arrayList[position].liveClassStudentName)
        }

        // This runs after the branch above, so for user_type "4" the sender name is hidden in
        // every row, media or text.
        if (user_type.equals("4")) {
            holder.itemView.findViewById<TextView>(R.id.user_name_txt).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.user_name_txt).visibility = View.VISIBLE
        }

    }

    // inside the method of on create view holder
    // we are simply inflating our layout file.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var v : View = LayoutInflater.from(context).inflate(
            R.layout.live_detail_item_layout, parent, false)

        var viewHolder : ViewHolder = ViewHolder(v)
        return viewHolder
    }

    // below method returns the size of our array list.
    override fun getItemCount(): Int {
        return arrayList.size
    }
}
