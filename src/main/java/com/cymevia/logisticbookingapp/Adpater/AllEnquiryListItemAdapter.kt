/*
 * Lists enquiries in today_enquiry_item_layout rows showing the student name, the phone number and
 * when the enquiry was added. Only the view icon is clickable. It opens EnquiryDetailActivity with
 * the row index and a "type" of "all", so the details screen receives both which list and which
 * entry were chosen.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.Enquiry.EnquiryDetailActivity
import com.telvezo.schoolmanagementsystem.Network.model.Inquirylist.InquiryDatum
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.today_enquiry_item_layout.view.*

class AllEnquiryListItemAdapter (private var arrayList: List<InquiryDatum>, private val context: Context)
    : RecyclerView.Adapter<AllEnquiryListItemAdapter.ViewHolder>(){


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val viewItem =
                LayoutInflater.from(context).inflate(R.layout.today_enquiry_item_layout, parent,false)
            return ViewHolder(viewItem)
        }

        override fun getItemCount(): Int {
            return arrayList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.itemView.stud_name_txt!!.text = "" + arrayList.get(position).studentName
            holder.itemView.stud_no_txt!!.text = "" + arrayList.get(position).inquiryPhone
            // addedDate and addedTime are joined with a single space into one line of text.
            holder.itemView.date_time_txt!!.text = arrayList.get(position).addedDate+" "+arrayList.get(position).addedTime

            holder.itemView.view_img!!.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {

                    // The index is captured when the row is bound and sent as a string under
                    // "selected_pos". The new task flag allows starting from a context that is not
                    // an Activity.
                    var in_move = Intent(context,EnquiryDetailActivity::class.java)
                    in_move.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    in_move.putExtra("selected_pos",""+position)
                    in_move.putExtra("type","all")
                    context.startActivity(in_move)

                }

            })

        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        }

}
