/*
 * Lists fee entries, one row per FeesDatum showing cost, type and duration, and gives each row
 * edit and delete actions. Edit opens AddFeesActivity in edit mode for that fee id. Delete calls
 * straight back into the hosting FeesListActivity, so this adapter relies on being built with that
 * activity as its context.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.Fees.AddFeesActivity
import com.telvezo.schoolmanagementsystem.Activity.Fees.FeesListActivity
import com.telvezo.schoolmanagementsystem.Network.model.Fees.FeesDatum
import com.telvezo.schoolmanagementsystem.R

class FeesListItemAdapter(private var arrayList: List<FeesDatum>,
                          private val context: Context
) : RecyclerView.Adapter<FeesListItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fees_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.fees_cost_txt).text = "" + arrayList[position].feesCost
        holder.itemView.findViewById<TextView>(R.id.fees_type_txt).text = "" + arrayList[position].feesType
        holder.itemView.findViewById<TextView>(R.id.fees_duration_txt).text = "" + arrayList[position].duration
        // Is_Edit is the string yes and Fees_id is the fee id as a string. The id comes from the
        // position captured at this bind.
        holder.itemView.findViewById<ImageView>(R.id.edit_img).setOnClickListener {
            val intent = Intent(context, AddFeesActivity::class.java)
            intent.putExtra("Is_Edit", "yes")
            intent.putExtra("Fees_id", "" + arrayList[position].feesId)
            context.startActivity(intent)
        }
        // The context is cast to FeesListActivity, so a tap throws ClassCastException if the
        // adapter was created with any other context. The fee id is passed as it is, without
        // string conversion.
        holder.itemView.findViewById<ImageView>(R.id.delete_img).setOnClickListener {
            (context as FeesListActivity).api_calling_for_list_delete_fees(arrayList[position].feesId)
        }
    }
}
