/*
 * Lists students who have doubts, one row per DoubtsDatum showing name, contact number and email.
 * Tapping a row opens DoubtSessionActivity. Rows are inflated in onCreateViewHolder, counted from
 * the constructor list and filled in onBindViewHolder, which looks each view up by id on every
 * bind.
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

import com.telvezo.schoolmanagementsystem.Activity.DoubtSession.DoubtSessionActivity
import com.telvezo.schoolmanagementsystem.Network.model.DoubtStudentList.DoubtsDatum
import com.telvezo.schoolmanagementsystem.R

class DoubtSessionStudentItemAdapter(private var arrayList: List<DoubtsDatum>,
                              private val context: Context
) : RecyclerView.Adapter<DoubtSessionStudentItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.student_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Prefixing with an empty string turns each field into a String before it is set on the
        // TextView.
        holder.itemView.findViewById<TextView>(R.id.name_txt).text = "" + arrayList.get(position).studentName
        holder.itemView.findViewById<TextView>(R.id.mobile_no_txt).text = "" + arrayList.get(position).mStudentContactNumber
        holder.itemView.findViewById<TextView>(R.id.email_txt).text = "" + arrayList.get(position).mStudentemail


        // The extra carries the bound list index as a string, not an id taken from the item. The
        // new-task flag allows the start from a context that is not an Activity.
        holder.itemView.findViewById<RelativeLayout>(R.id.driver_detail_item_rel).setOnClickListener{
            val intent = Intent(context, DoubtSessionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("position","" + position)
            context.startActivity(intent)
        }

    }
}
