/*
 * Binds a list of LiveClassListDatum records into rows of past_detail_item_layout, one row per
 * list entry, showing the title, the start date and time joined by a space, and the creator name.
 * The delete icon is hidden when user_type equals "4". Its click sends the entry's id to
 * GetLiveClassActivity.api_calling_for_delete_live_class, and only when the adapter was built with
 * that activity as its Context. Tapping the row card opens PlayerActivity on the entry's URL
 * unless the entry's method is "Zoom" or "Google Meet".
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.Live.GetLiveClassActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.PlayerActivity
import com.telvezo.schoolmanagementsystem.Network.model.LiveClass.LiveClassListDatum
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.past_detail_item_layout.view.*

class PastClassItemAdapter(var user_type:String="",private var arrayList : List<LiveClassListDatum>, private val context: Context) : RecyclerView.Adapter<PastClassItemAdapter.ViewHolder>()
{
    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PastClassItemAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.past_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Visibility is set in both branches because RecyclerView reuses row views, so an icon
        // hidden for one binding is shown again when the view is bound to a later row.
        if(user_type.equals("4"))
        {
            holder.itemView.delete_img.visibility = View.GONE
        }
        else
        {
            holder.itemView.delete_img.visibility = View.VISIBLE
        }
        // The "" + prefix always yields a String, so a null title shows as the text "null".
        holder.itemView.class_name_txt.text=""+arrayList[position].getLiveClassTitle()
        holder.itemView.date_time_txt.text=arrayList[position].getLiveClassStartDate()+" "+arrayList[position].getLiveClassStartTime()
        holder.itemView.created_by_txt.text=""+arrayList[position].getmLiveClassCreatedName()

        holder.itemView.delete_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The delete request needs the host activity, so with an application or other
                // context the click is ignored.
                if(context is GetLiveClassActivity)
                {
                    var ctx = context as GetLiveClassActivity
                    ctx.api_calling_for_delete_live_class(arrayList[position].getLiveClassId())
                }
            }
        })

        holder.itemView.class_cv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if(arrayList[position].getmLiveClassMethod().equals("Zoom") || arrayList[position].getmLiveClassMethod().equals("Google Meet"))
                {
                    // Zoom and Google Meet recordings are not played in the app
                }
                else
                {
                    val intent =
                        Intent(context, PlayerActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                    // Activity, such as an application context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link",
                        arrayList.get(position).getmLiveClassUrl()
                    )
                    intent.putExtra("File_Type", "video link")
                    context.startActivity(intent)
                }
            }
        })
    }
}
