/*
 * Shows sub-admins with photo, full name and contact number, and opens the group chat screen with
 * the tapped sub-admin's id, name and number. It inflates the same row layout as the student list
 * and fills it the same way, looking up each child view by id on every bind. The chat extras use
 * the same keys as the student adapter, with user_type fixed at "1".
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
import com.telvezo.schoolmanagementsystem.Activity.GroupChat.ChatGActivity
import com.telvezo.schoolmanagementsystem.Network.model.SubAdmin.SubadminDatum
import com.telvezo.schoolmanagementsystem.R

import de.hdodenhof.circleimageview.CircleImageView

class SubAdminGItemAdapter(private var arrayList: List<SubadminDatum>, private val context: Context) :
    RecyclerView.Adapter<SubAdminGItemAdapter.ViewHolder>() {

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
         * Until the photo loads, or if it cannot load, ic_engineer is shown; a null photo field is
         * converted to the string "null" by the "" + prefix.
         */
        Glide.with(context).load("" + arrayList.get(position).subAdminProfilePhoto).placeholder(context.getResources().getDrawable(R.drawable.ic_engineer)).into(holder.itemView.findViewById<CircleImageView>(R.id.person_img))
        holder.itemView.findViewById<TextView>(R.id.name_txt).setText("" + arrayList.get(position).subAdminFullName)
        holder.itemView.findViewById<TextView>(R.id.contact_txt).setText("" + arrayList.get(position).subAdminContactNumber)
        holder.itemView.findViewById<RelativeLayout>(R.id.driver_detail_item_rel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context, ChatGActivity::class.java)
                // Starting an activity from a non-Activity context needs NEW_TASK, so the flag is
                // set before startActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("user_id", "" + arrayList.get(position).subAdminId)
                intent.putExtra("user_name", "" + arrayList.get(position).subAdminFullName)
                intent.putExtra("user_no", "" + arrayList.get(position).subAdminContactNumber)
                // The same "1" as the student rows, so ChatGActivity receives one user_type for
                // both lists.
                intent.putExtra("user_type", "1")
                context.startActivity(intent)
            }
        })
    }
}
