/*
 * Binds a list of course content entries to rows that show title, thumbnail, file-type icon and
 * added date, and sends row taps either to a player screen or to payment. The constructor strings
 * purchase, Amount, course_id and user_type are shared by every row. When user_type is "4", the
 * edit icon is hidden and the availability and purchase checks apply. For any other value those
 * checks are skipped, and the title area opens the edit screen. The payment path needs Amount to
 * parse as an Int and runs only when the adapter's context is a StoreDetailActivity.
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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.Store.AddStoreActivity
import com.telvezo.schoolmanagementsystem.Activity.Store.StoreDetailActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.PlayerActivity
import com.telvezo.schoolmanagementsystem.Network.model.StoreContent.CourseContentDatum
import com.telvezo.schoolmanagementsystem.R

class StoreContentItemAdapter(var purchase:String, var Amount:String, var course_id:String,
                              var user_type:String, private var arrayList: List<CourseContentDatum>,
                              private val context: Context) :
    RecyclerView.Adapter<StoreContentItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from( context).inflate(R.layout.store_contentitem_layout, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Visibility is set in both branches on every bind, so a recycled row never keeps the edit
        // icon state of the item it showed before.
        if (user_type.equals("4")){
            holder.itemView.findViewById<ImageView>(R.id.content_edit_img).visibility= View.GONE
        }else{
            holder.itemView.findViewById<ImageView>(R.id.content_edit_img).visibility= View.VISIBLE
        }
        holder.itemView.findViewById<TextView>(R.id.store_title_txt).text= ""+ arrayList[position].contentTitle
        // The gradient drawable is shown until the thumbnail finishes loading.
        Glide.with(context).load(arrayList[position].getmThumbNail()).placeholder(R.drawable.grdient_primary_color).into(holder.itemView.findViewById<ImageView>(R.id.store_thumbanil_img))
        // Only "PDF" gets the PDF icon; "Video", any other type and a null type all fall back to
        // the video icon.
        if (arrayList[position].contentFileType.equals("Video")){
            Glide.with(context).load(R.drawable.ic_youtube).into(holder.itemView.findViewById<ImageView>(R.id.file_type_img))
        }else if (arrayList[position].contentFileType.equals("PDF")){
            Glide.with(context).load(R.drawable.ic_pdf_file).into(holder.itemView.findViewById<ImageView>(R.id.file_type_img))
        }else{
            Glide.with(context).load(R.drawable.ic_youtube).into(holder.itemView.findViewById<ImageView>(R.id.file_type_img))
        }
        holder.itemView.findViewById<TextView>(R.id.store_date_txt).text=""+arrayList[position].contentAddedDate
        // For user_type "4", content with availability "1" is gated on purchase: "0" starts
        // payment and anything else plays. Content with any other availability plays without a
        // check, and every other user type always plays.
        holder.itemView.findViewById<LinearLayout>(R.id.store_item_list).setOnClickListener {
            if (user_type.equals("4")){
                if (arrayList[position].contentAvailability.equals("1")){
                    // If the card is unpaid but the context is not a StoreDetailActivity, the tap
                    // does nothing.
                    if (purchase=="0"){
                        //if "0" mean not pushase card
                        if (context is StoreDetailActivity){
                            (context as StoreDetailActivity).startPayment(Amount.toInt(),course_id)
                        }
                    }else{
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                        // Activity. The player gets the file URL under "Url_link" and the fixed
                        // type "video link", whatever contentFileType is.
                        var i= Intent(context,PlayerActivity::class.java)
                        i.flags=FLAG_ACTIVITY_NEW_TASK
                        i.putExtra("Url_link",arrayList[position].contentFile)
                        i.putExtra("File_Type","video link")
                        context.startActivity(i)
                    }

                }else{
                    var i= Intent(context,PlayerActivity::class.java)
                    i.flags=FLAG_ACTIVITY_NEW_TASK
                    i.putExtra("Url_link",arrayList[position].contentFile)
                    i.putExtra("File_Type","video link")
                    context.startActivity(i)
                }
            }else{
                var i= Intent(context,PlayerActivity::class.java)
                i.flags=FLAG_ACTIVITY_NEW_TASK
                i.putExtra("Url_link",arrayList[position].contentFile)
                i.putExtra("File_Type","video link")
                context.startActivity(i)
            }

        }
        // The row index goes to AddStoreActivity as a string under "Position", for example row 3
        // is sent as "3", together with Type "0" and the adapter's course_id.
        holder.itemView.findViewById<RelativeLayout>(R.id.store_title_rel).setOnClickListener {
            if (!user_type.equals("4")){
                var i= Intent(context,AddStoreActivity::class.java)
                i.flags=FLAG_ACTIVITY_NEW_TASK
                i.putExtra("Edit","yes")
                i.putExtra("Position",""+position)
                i.putExtra("Type","0")
                i.putExtra("course_id",course_id)
                context.startActivity(i)
            }
        }

    }


    /**
     * It keeps no view references, so each bind looks its views up again with findViewById.
     */
    public class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
