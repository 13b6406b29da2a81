/*
 * Shows one subscription record per row, filling six text views from each StoreSubscriptionList
 * entry: its key, the amount after a rupee sign, the course title after a "Course Name : " label,
 * the date, the student name and the contact number. The adapter holds no state besides the list
 * and context, and it has no click handling.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Network.model.StoreSubscriptionList.StoreSubscriptionList
import com.telvezo.schoolmanagementsystem.R

/**
 * The list is kept by reference, so the adapter must be notified after it changes before rows
 * update.
 */
class StoreSubscirptionItemAdapter(private  var arrayList: List<StoreSubscriptionList>,private val context: Context): RecyclerView.Adapter<StoreSubscirptionItemAdapter.ViewHolder>() {
    class ViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.subsription_detail_item_layout, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The "" prefix converts each field to text; a null field is shown as "null".
        holder.itemView.findViewById<TextView>(R.id.transaction_id_txt).text=""+arrayList[position].subscriptionKey
        holder.itemView.findViewById<TextView>(R.id.amount_txt).text="\u20b9 "+arrayList[position].subscriptionAmount
        holder.itemView.findViewById<TextView>(R.id.batch_name_txt).text="Course Name : "+arrayList[position].courseTitle
        // The date is displayed exactly as stored, with no parsing or reformatting.
        holder.itemView.findViewById<TextView>(R.id.date_txt).text=""+arrayList[position].subscriptionDate
        holder.itemView.findViewById<TextView>(R.id.user_name_txt).text=""+arrayList[position].studentName
        holder.itemView.findViewById<TextView>(R.id.mobile_txt).text=""+arrayList[position].studentContactNumber

    }
}
