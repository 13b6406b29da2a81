/*
 * Shows a list of courses as rows with title, description, offer price and thumbnail, and opens
 * one of three screens depending on which part of a row is tapped. A tap on the row body sends the
 * course id, subscription flag and offer price to the detail screen. The edit control sends the
 * row index to the folder editor, and the user control sends the course id and the regular course
 * price to the student list. Both controls sit in a container that is hidden when user_type is
 * "4".
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.Store.AddFolderActivity
import com.telvezo.schoolmanagementsystem.Activity.Store.StoreDetailActivity
import com.telvezo.schoolmanagementsystem.Activity.Store.StoreStudentListActivity
import com.telvezo.schoolmanagementsystem.Network.model.StoreList.CourseDatum
import com.telvezo.schoolmanagementsystem.R

class StoreItemAdapter(var user_type:String, private var arrayList: List<CourseDatum>,
                       private val context: Context) : RecyclerView.Adapter<StoreItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from( context).inflate(R.layout.store_item_layout, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.store_title_txt).text= ""+ arrayList.get(position).courseTitle
        holder.itemView.findViewById<TextView>(R.id.store_desc_txt).text= ""+ arrayList.get(position).courseDescription
        holder.itemView.findViewById<TextView>(R.id.price_txt).text= ""+ arrayList.get(position).courseOfferPrice
        // The placeholder drawable is looked up through context.resources on each bind and stays
        // visible until the thumbnail loads.
        Glide.with(context).load(""+arrayList.get(position).courseThumbnail).placeholder(context.resources.getDrawable(R.drawable.defaul_bg)).into(holder.itemView.findViewById<ImageView>(R.id.store_img))
        // Each extra is converted to a string before it is put, so the detail screen reads all
        // three as strings; for example, a courseId of 12 arrives as "12".
        holder.itemView.findViewById<LinearLayout>(R.id.store_item_list).setOnClickListener {
            var i= Intent(context,StoreDetailActivity::class.java)
            i.putExtra("course_id",""+arrayList.get(position).courseId)
            i.putExtra("is_purchase",""+arrayList.get(position).getmIs_subscribed())
            i.putExtra("amount",""+arrayList.get(position).courseOfferPrice)
            i.flags=FLAG_ACTIVITY_NEW_TASK
            context.startActivity(i)
        }
        holder.itemView.findViewById<TextView>(R.id.store_edit_img).setOnClickListener {
            var i=Intent(context,AddFolderActivity::class.java)
            i.flags=FLAG_ACTIVITY_NEW_TASK
            i.putExtra("Edit","yes")
            // Only the row index is sent, not the course id, so the editor receives a position in
            // this adapter's list.
            i.putExtra("position",""+position)
            context.startActivity(i)
        }
        holder.itemView.findViewById<TextView>(R.id.store_user_img).setOnClickListener {
            var i=Intent(context,StoreStudentListActivity::class.java)
            i.flags=FLAG_ACTIVITY_NEW_TASK
            i.putExtra("store_id",""+arrayList[position].courseId)
            // This sends coursePrice, while the detail screen above receives courseOfferPrice.
            i.putExtra("store_amount",""+arrayList[position].coursePrice)
            context.startActivity(i)
        }
        // Visibility is set in both branches so a recycled row does not keep the previous item's
        // visibility.
        if (user_type.equals("4")){
            holder.itemView.findViewById<LinearLayout>(R.id.edit_stud_li).visibility= View.GONE
        }else{
            holder.itemView.findViewById<LinearLayout>(R.id.edit_stud_li).visibility= View.VISIBLE
        }

    }

    /**
     * It holds no view references, so every bind calls findViewById again for each view.
     */
    public class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
