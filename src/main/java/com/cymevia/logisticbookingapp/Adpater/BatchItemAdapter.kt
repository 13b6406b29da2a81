/*
 * Shows each batch as a row with its banner image, name and type, and turns the row's two buttons
 * into navigation. One button opens the student list for that batch, passing its id and price. The
 * other opens the batch editor, passing only the row's position. Views are looked up with
 * findViewById on every bind, so the holder stores no references and always reflects the current
 * list entry.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.Batch.AddBatchClassActivity
import com.telvezo.schoolmanagementsystem.Activity.Batch.BatchStudentListActivity
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListDatum
import com.telvezo.schoolmanagementsystem.R

class BatchItemAdapter(private var arrayList: List<BatchListDatum?>, private val context: Context) : RecyclerView.Adapter<BatchItemAdapter.ViewHolder>() {
    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.batch_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        // Prefixing "" turns the field into a string, so a null bannerImage becomes the text
        // "null" instead of throwing. Glide shows the default background while the image loads.
        Glide.with(context).load("" + arrayList[position]!!.bannerImage).placeholder(context.resources.getDrawable(R.drawable.defaul_bg))
                .into(holder.itemView.findViewById<View>(R.id.batch_class_img) as ImageView)

        (holder.itemView.findViewById<View>(R.id.batch_class_txt) as TextView).text = "" + arrayList[position]!!.batchName
        (holder.itemView.findViewById<View>(R.id.free_paid_txt) as TextView).text = "" + arrayList[position]!!.batchType


        (holder.itemView.findViewById<View>(R.id.btn_show_student) as Button).setOnClickListener {
                val intent = Intent(context, BatchStudentListActivity::class.java)
                // NEW_TASK lets startActivity work even when the adapter's context is not an
                // Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Id and price are sent as strings built with the same "" concatenation, so a null
                // value arrives as "null".
                intent.putExtra("Batch_id", "" + arrayList[position]!!.batchId)
                intent.putExtra("Batch_Amount", "" + arrayList[position]!!.batchPrice)
                intent.putExtra("Edit", "yes")
                context.startActivity(intent)

        }

        (holder.itemView.findViewById<View>(R.id.btn_view_batch) as Button).setOnClickListener {

                val intent = Intent(context, AddBatchClassActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The editor receives only the row index as a string, for example "3" for the
                // fourth row, together with "Edit" = "yes", and not the batch data itself.
                intent.putExtra("position", "" + position)
                intent.putExtra("Edit", "yes")
                context.startActivity(intent)


        }
    }

    override fun getItemCount(): Int {
        // Follows the list passed to the constructor. Null entries are counted, but binding them
        // fails at the !! checks.
        return arrayList.size
    }

    class ViewHolder(@NonNull view: View) : RecyclerView.ViewHolder(view)
}
