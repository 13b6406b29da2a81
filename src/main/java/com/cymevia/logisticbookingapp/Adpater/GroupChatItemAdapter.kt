/*
 * Shows chat messages in a list and chooses, for each row, which of two text-and-time pairs to
 * show. Every bind compares the adapter's user_type with the message's senderUserType. A match
 * fills and shows the receiver views and hides the sender views. Any other value does the
 * opposite. Both branches set the visibility of all four views because RecyclerView reuses rows,
 * so a row last bound the other way would otherwise keep a stale bubble.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Network.model.GroupChat.ChatDatum
import com.telvezo.schoolmanagementsystem.R

class GroupChatItemAdapter(
    var user_type: String,
    private var arrayList: List<ChatDatum>,
    private val context: Context
) : RecyclerView.Adapter<GroupChatItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.chat_detail_item_layout, parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Logs both types at error level on every bind, which happens each time a row scrolls into
        // view.
        Log.e("User_type"," "+user_type+" "+arrayList.get(position).senderUserType)
        // The comparison is exact and case-sensitive. For example, with user_type "2", a sender
        // "2" uses the receiver views and a sender "4" or null uses the sender views.
        if (user_type
                .equals(arrayList.get(position).senderUserType)
        ) {
            holder.itemView.findViewById<TextView>(R.id.sender_txt).setVisibility(View.GONE)
            holder.itemView.findViewById<TextView>(R.id.sender_time_txt)
                .setVisibility(View.GONE)
            holder.itemView.findViewById<TextView>(R.id.receiver_txt).setVisibility(View.VISIBLE)
            holder.itemView.findViewById<TextView>(R.id.receiver_time_txt)
                .setVisibility(View.VISIBLE)
            holder.itemView.findViewById<TextView>(R.id.receiver_txt).setText(
                "" + arrayList.get(
                    position
                ).chatMessage
            )
            // The time comes from getmAddedTime, and the "" prefix makes it a String for setText.
            holder.itemView.findViewById<TextView>(R.id.receiver_time_txt).setText(
                "" + arrayList.get(
                    position
                ).getmAddedTime()
            )
        } else {
            holder.itemView.findViewById<TextView>(R.id.sender_txt).setVisibility(View.VISIBLE)
            holder.itemView.findViewById<TextView>(R.id.sender_time_txt)
                .setVisibility(View.VISIBLE)
            holder.itemView.findViewById<TextView>(R.id.receiver_txt).setVisibility(View.GONE)
            holder.itemView.findViewById<TextView>(R.id.receiver_time_txt)
                .setVisibility(View.GONE)
            holder.itemView.findViewById<TextView>(R.id.sender_txt).setText(
                "" + arrayList.get(
                    position
                ).chatMessage
            )
            holder.itemView.findViewById<TextView>(R.id.sender_time_txt).setText(
                "" + arrayList.get(
                    position
                ).getmAddedTime()
            )
        }
    }

    /**
     * The holder stores no views, so each bind looks up all four TextViews by id.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
