/*
 * Binds a list of SubscriptionListDatum entries to subscription rows, one row per entry, with no
 * click handling, so the row count is simply the list size.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Network.model.Subscirption.SubscriptionListDatum
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.subsription_detail_item_layout.view.*

class SubscirptionItemAdapter(
    private var arrayList: List<SubscriptionListDatum>,
    private val context: Context,

    ) : RecyclerView.Adapter<SubscirptionItemAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.subsription_detail_item_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Each value is prefixed with a string literal so it becomes text; by Kotlin string
        // concatenation, a null field would display as "null".
        holder.itemView.transaction_id_txt.setText("" + arrayList.get(position).mSubscriptionKey)
        // The amount gets a rupee sign and the batch name a label; the key, date, student name and
        // number are shown bare.
        holder.itemView.amount_txt.setText("₹ " + arrayList.get(position).subscriptionAmount)
        holder.itemView.batch_name_txt.setText("Batch Name : " + arrayList.get(position).batchName)
        holder.itemView.date_txt.setText("" + arrayList.get(position).mSubscriptionDate)
        holder.itemView.user_name_txt.setText("" + arrayList.get(position).mStudentName)
        holder.itemView.mobile_txt.setText("" + arrayList.get(position).mStudentContactNumber)
    }
}
