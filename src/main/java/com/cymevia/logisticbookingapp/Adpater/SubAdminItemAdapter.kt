/*
 * Lists sub-admins with photo and full name and opens ChatActivity, not ChatGActivity, for the
 * tapped row. Each bind hides the contact text, attaches a click listener that sends the
 * sub-admin's id and name with an empty number and user_type "2", and then loads the photo and
 * texts. Child views are looked up by id every time because ViewHolder keeps no references.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.Chat.ChatActivity
import com.telvezo.schoolmanagementsystem.Network.model.SubAdmin.SubadminDatum
import com.telvezo.schoolmanagementsystem.R

import de.hdodenhof.circleimageview.CircleImageView

class SubAdminItemAdapter(private var arrayList: List<SubadminDatum>, private val context: Context) :
    RecyclerView.Adapter<SubAdminItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.subadmin_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Hidden on every row, so the contact number set further down is never visible.
         */
        holder.itemView.findViewById<TextView>(R.id.contact_txt).setVisibility(View.GONE)
        holder.itemView.findViewById<RelativeLayout>(R.id.driver_detail_item_rel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context, ChatActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("user_id", "" + arrayList.get(position).subAdminId)
                intent.putExtra("user_name", "" + arrayList.get(position).subAdminFullName)
                // An empty number is sent instead of the sub-admin's contact number.
                intent.putExtra("user_no", "")
                // user_type "2" here, unlike the "1" sent by the group chat adapters.
                intent.putExtra("user_type", "2")
                context.startActivity(intent)
            }
        })
        /**
         * Setting the listener before loading the data is harmless, since the listener reads the
         * list only when a click happens.
         */
        Glide.with(context).load("" + arrayList.get(position).subAdminProfilePhoto).placeholder(context.getResources().getDrawable(R.drawable.ic_engineer)).into(holder.itemView.findViewById<CircleImageView>(R.id.person_img))
        holder.itemView.findViewById<TextView>(R.id.name_txt).setText("" + arrayList.get(position).subAdminFullName)
        holder.itemView.findViewById<TextView>(R.id.contact_txt).setText("" + arrayList.get(position).subAdminContactNumber)
    }

}
