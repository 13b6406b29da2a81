/*
 * Shows chat messages as RecyclerView rows whose layout holds both a sender and a receiver
 * text-and-time pair, of which only one pair is made visible. The pair is picked by an exact
 * string match between the adapter's user_type and the message's senderUserType. For example, with
 * user_type "2", a message from "2" fills the receiver pair and one from "3" fills the sender
 * pair.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Network.model.Chat.ChatDatum
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.chat_detail_item_layout.view.*

class ChatItemAdapter(
    var user_type:String,
    private var arrayList: List<ChatDatum>,
    private val context: Context
    ) :
    RecyclerView.Adapter<ChatItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.chat_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    // Every bind sets all four visibilities because rows are recycled; setting only the shown pair
    // could leave the other side visible from an earlier message.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Messages from the current user type go on the receiver side
        if(user_type.equals(arrayList.get(position).senderUserType)){
            holder.itemView.sender_txt.visibility = View.GONE
            holder.itemView.sender_time_txt.visibility = View.GONE
            holder.itemView.receiver_txt.visibility = View.VISIBLE
            holder.itemView.receiver_time_txt.visibility = View.VISIBLE
            holder.itemView.receiver_txt.text = "" + arrayList.get(position).chatMessage
            // The added time is shown as received, without any formatting.
            holder.itemView.receiver_time_txt.text = "" + arrayList.get(position).mAddedTime
        }else{
            holder.itemView.sender_txt.visibility = View.VISIBLE
            holder.itemView.sender_time_txt.visibility = View.VISIBLE
            holder.itemView.receiver_txt.visibility = View.GONE
            holder.itemView.receiver_time_txt.visibility = View.GONE
            holder.itemView.sender_txt.text = "" + arrayList.get(position).chatMessage
            holder.itemView.sender_time_txt.text = "" + arrayList.get(position).mAddedTime
        }

    }



    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    }


}
