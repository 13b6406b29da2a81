/*
 * Shows announcements as rows with a title, a description and an added date. Tapping a row hands
 * that announcement to the hosting list activity for editing. onBindViewHolder fills the texts and
 * sets a click listener on each row, and what a tap does depends on user_type and on whether the
 * context is that activity.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.Announcement.AnnouncemnetLsitActivity
import com.telvezo.schoolmanagementsystem.Network.model.AnnouncementList.AnnouncementDatum
import com.telvezo.schoolmanagementsystem.R

class AnnoucementListItemAdapter(var user_type: String,private var arrayList: List<AnnouncementDatum>,
                                 private val context: Context) :
        RecyclerView.Adapter<AnnoucementListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.annoucement_list_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.annoucement_title_txt).setText("" + arrayList.get(position)!!.announcementTitle)
        holder.itemView.findViewById<TextView>(R.id.annoucement_desc_txt).setText(""+ arrayList.get(position)!!.announcementDescription)
        holder.itemView.findViewById<TextView>(R.id.annoucement_date_time_txt).setText(""+ arrayList.get(position)!!.announcementAddedDate)
        // The listener is replaced on every bind and captures that bind's position, so a tap reads
        // the item the row held when it was last bound.
        holder.itemView.findViewById<RelativeLayout>(R.id.annoucement_rel).setOnClickListener(object :
                View.OnClickListener {
            override fun onClick(p0: View?) {
                // A user_type of "4" makes the tap do nothing. Any other value falls through to
                // the dialog.
                if (user_type!!.equals("4")){

                }else{
                    // The dialog opens only when the adapter was built with that activity as its
                    // context; with any other context the tap does nothing. The call passes true
                    // along with the id, title and description.
                    if (context is AnnouncemnetLsitActivity){
                        (context as AnnouncemnetLsitActivity).add_announcement_dialogbox(true,
                            arrayList.get(position)!!.khcAnnouncementId,
                            arrayList.get(position)!!.announcementTitle,
                            arrayList.get(position)!!.announcementDescription)
                    }
                }
            }


        })
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
