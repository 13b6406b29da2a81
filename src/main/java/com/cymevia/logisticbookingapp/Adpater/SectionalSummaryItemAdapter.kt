/*
 * Fills one row per SectionalSummary, showing its attempted, correct, incorrect and skipped
 * counts.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Network.model.AdminSideTestResultPreview.SectionalSummary
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.sectional_summary_item_layout.view.*

class SectionalSummaryItemAdapter(private var arrayList:List<SectionalSummary>,
private val context:Context):RecyclerView.Adapter<SectionalSummaryItemAdapter.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.sectional_summary_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count equals the list size, so an empty list shows no rows.
        return arrayList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Prefixing "" turns each value into a String for the TextView; a null value would show as
        // "null".
        holder.itemView.section_value_txt.text=""+arrayList[position]!!.sectionAttempted
        holder.itemView.correct_value_txt.text=""+arrayList[position]!!.sectionCorrect
        holder.itemView.incorrect_value_txt.text=""+arrayList[position]!!.sectionIncorrect
        holder.itemView.skipped_value_txt2.text=""+arrayList[position]!!.sectionSkipped

    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view)

}
