package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Network.model.Fees.FeesDatum
import com.telvezo.schoolmanagementsystem.R

/**
 * Shows one fees_item_layout row per FeesDatum in arrayList. An empty list gives zero rows.
 */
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

    }
}
