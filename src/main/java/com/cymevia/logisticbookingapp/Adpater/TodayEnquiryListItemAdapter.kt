/*
 * Shows enquiries as rows with the student name, phone number, and the date and time the enquiry
 * was added. Only the view_img view reacts to taps, not the whole row. A tap opens
 * EnquiryDetailActivity with the row index as selected_pos and the fixed type "today". The detail
 * screen therefore receives a list position rather than the enquiry data itself.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.Enquiry.EnquiryDetailActivity
import com.telvezo.schoolmanagementsystem.Network.model.Inquirylist.InquiryDatum
import com.telvezo.schoolmanagementsystem.R

class TodayEnquiryListItemAdapter(private var arrayList: List<InquiryDatum>, private val context: Context) :
    RecyclerView.Adapter<TodayEnquiryListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.today_enquiry_item_layout, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.stud_name_txt)
            .setText("" + arrayList[position].studentName)
        holder.itemView.findViewById<TextView>(R.id.stud_no_txt)
            .setText("" + arrayList[position].inquiryPhone)
        // Date and time are joined with one space; a null part shows as "null".
        holder.itemView.findViewById<TextView>(R.id.date_time_txt)
            .setText(arrayList[position].addedDate + " " + arrayList[position].addedTime)



        holder.itemView.findViewById<TextView>(R.id.view_img).setOnClickListener {
            val intent = Intent(context, EnquiryDetailActivity::class.java)
            // Needed so startActivity works when the adapter was given a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The index is sent as text, for example "2" for the third row, and is fixed when the
            // row is bound.
            intent.putExtra("selected_pos", "" + position)
            // This adapter always sends the literal "today" as the type.
            intent.putExtra("type", "today")
            context.startActivity(intent)

        }



    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
