/*
 * Shows each live class as a row, choosing its controls from two strings: the user type (where "4"
 * gets join and play behaviour) and the go-live status, which counts as live only when it equals
 * "true". onBindViewHolder sets visibility and labels first. It then wires two click handlers that
 * either call methods on the host GetLiveClassActivity or start EndStreamActivity or
 * PlayerActivity. Both handlers read the same arrayList and context and use the position captured
 * at bind time.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.Live.EndStreamActivity
import com.telvezo.schoolmanagementsystem.Activity.Live.GetLiveClassActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.PlayerActivity
import com.telvezo.schoolmanagementsystem.Network.model.LiveClass.LiveClassListDatum
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.scheduled_detail_item_layout.view.*

class ScheduledClassItemAdapter(
    private var arrayList: List<LiveClassListDatum>,
    var user_type: String,
    private val context: Context
) :
    RecyclerView.Adapter<ScheduledClassItemAdapter.ViewHolder>() {
    // The view is inflated against the parent for layout params but not attached, because
    // RecyclerView attaches it itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.scheduled_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.class_name_txt.text = "" + arrayList[position].liveClassTitle
        // For user type "4" the button row shows only while the class is live; every other user
        // type always sees it.
        if (user_type.equals("4")) {
            if (arrayList[position].getmGoLiveClassStatus().equals("true")) {
                holder.itemView.button_rel.visibility = View.VISIBLE
            } else {
                holder.itemView.button_rel.visibility = View.GONE
            }
        } else {
            holder.itemView.button_rel.visibility = View.VISIBLE
        }
        // A live row hides the edit icon and the schedule text and shows the live-now badge; a
        // scheduled row does the reverse.
        if (arrayList[position].getmGoLiveClassStatus().equals("true")) {
            holder.itemView.edit_img.visibility = View.GONE
            holder.itemView.date_time_txt.visibility = View.GONE
            holder.itemView.live_now_rel.visibility = View.VISIBLE
            // The same button reads "join" for user type "4" and "view" for others.
            if (user_type.equals("4")) {
                holder.itemView.go_live_img.text = "" + context.getResources().getString(R.string.join)
            } else {
                holder.itemView.go_live_img.text = "" + context.getResources().getString(R.string.view)
            }
        } else {
            holder.itemView.edit_img.visibility = View.VISIBLE
            holder.itemView.date_time_txt.visibility = View.VISIBLE
            holder.itemView.live_now_rel.visibility = View.GONE
            // The start date and time are joined with one space, so a date "D" and time "T" show
            // as "D T".
            holder.itemView.date_time_txt.text =
                arrayList[position].liveClassStartDate.toString() + " " + arrayList[position].liveClassStartTime
        }

        holder.itemView.created_by_txt.setText("" + arrayList[position].getmLiveClassCreatedName())

        // Editing works only when the adapter sits in GetLiveClassActivity; it passes true and the
        // row position so the host can find the entry.
        holder.itemView.edit_img.setOnClickListener(View.OnClickListener {
            if (context is GetLiveClassActivity) {
                context.add_live_class_dialogbox(true, position)
            }
        })
        // The listener captures the position from this bind, and the status is checked again when
        // the button is clicked.
        holder.itemView.go_live_img.setOnClickListener(View.OnClickListener {
            if (arrayList!![position].getmGoLiveClassStatus().equals("true")) {
                if (user_type.equals("4")) {
                    // A type "4" user on a live class hands id, creator, URL, title, creator name
                    // and method to the host activity's join call.
                    if (context is GetLiveClassActivity) {
                        (context as GetLiveClassActivity).api_calling_for_join_live_class(
                            arrayList[position].liveClassId,
                            arrayList[position].getmLiveClassCreatedBy(),
                            arrayList[position].getmLiveClassUrl(),
                            arrayList[position].liveClassTitle,
                            arrayList[position].getmLiveClassCreatedName(),
                            arrayList[position].getmLiveClassMethod()
                        )
                    }
                } else {
                    // Other users on a live class open EndStreamActivity. FLAG_ACTIVITY_NEW_TASK
                    // lets startActivity run from a non-activity Context.
                    val intent = Intent(context, EndStreamActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Live_Class_id", "" + arrayList!![position].liveClassId)
                    intent.putExtra("class_name", "" + arrayList!![position].liveClassTitle)
                    intent.putExtra("created_name", "" + arrayList!![position].getmLiveClassCreatedName())
                    intent.putExtra("Url_link", "" + arrayList!![position].getmLiveClassUrl())
                    context.startActivity(intent)
                }
            } else {
                // A class that is not live does anything only inside GetLiveClassActivity. There,
                // type "4" plays the URL as "Video Links" in PlayerActivity, and other users get
                // the go-live dialog for this position.
                if (context is GetLiveClassActivity) {
                    if (user_type.equals("4")) {
                        val intent = Intent(context, PlayerActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("Url_link", "" + arrayList!![position].getmLiveClassUrl())
                        intent.putExtra("File_Type", "Video Links")
                        context.startActivity(intent)
                    } else {
                        (context as GetLiveClassActivity).go_live_class_dialogbox(position)
                    }
                }
            }
        })
    }

    // The holder stores nothing; rows are reached through the synthetic view accessors on
    // itemView.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
