/*
 * Shows running homework entries with a title, a description and three icons, each of which starts
 * an activity with string extras and FLAG_ACTIVITY_NEW_TASK. user_type controls both whether the
 * edit icon appears and which screen the view icon opens. The edit and file icons read the entry
 * from the adapter's own list. The view icon reads the homework id from the shared
 * Links.running_hw_list at the same position.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.HomeWork.AddHomeWorkActivity
import com.telvezo.schoolmanagementsystem.Activity.HomeWork.StudentListHWActivity
import com.telvezo.schoolmanagementsystem.Activity.HomeWork.StudentUploadHWActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.MaterialShowActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.OpenPDFFileActivity
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.HomeWorkList.HomeworkDatum
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.running_hw_item_layout.view.*

class RunningHWListItemAdapter(var user_type: String,
    private var arrayList: List<HomeworkDatum>,
    private val context: Context
) : RecyclerView.Adapter<RunningHWListItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.running_hw_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // User type "4" hides the edit icon and every other value shows it. Both cases are set
        // because recycled holders keep the visibility from their last bind.
        if(user_type.equals("4")){
            holder.itemView.edit_img.visibility = View.GONE
        }else{
            holder.itemView.edit_img.visibility = View.VISIBLE
        }
        // Concatenating with "" makes a null title or description show as the text "null".
        holder.itemView.topic_name_txt.text = "" + arrayList[position].khcHomeworkTitle
        holder.itemView.topic_desc_txt.text = "" + arrayList[position].khcDescription

        holder.itemView.view_img.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // Type "4" opens the upload screen, and the other types open the student list, both
                // with Home_type "running".
                if(user_type.equals("4")){
                    val intent = Intent(context, StudentUploadHWActivity::class.java)
                    // The id comes from Links.running_hw_list at this row's position, so that list
                    // must be in the same order as arrayList and at least as long, or it opens the
                    // wrong homework or throws IndexOutOfBoundsException.
                    intent.putExtra("Home_id", "" + Links.running_hw_list.get(position)
                        .khcHomewWorkId)
                    intent.putExtra("Home_type", "running")
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity, since Android throws on a non-Activity start without it.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }else {
                    val intent = Intent(context, StudentListHWActivity::class.java)
                    intent.putExtra(
                        "Home_id", "" + Links.running_hw_list.get(position)
                            .khcHomewWorkId
                    )
                    intent.putExtra("Home_type", "running")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
        })
        holder.itemView.edit_img.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, AddHomeWorkActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The edit screen gets the same Home_id and Home_type keys as the view screen,
                // plus Is_Edit set to "yes", and its id comes from arrayList.
                intent.putExtra("Home_id", "" + arrayList.get(position)
                    .khcHomewWorkId)
                intent.putExtra("Home_type", "running")
                intent.putExtra("Is_Edit", "yes")
                context.startActivity(intent)
            }
        })
        holder.itemView.file_view_img.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
               // Only the exact type "file" opens OpenPDFFileActivity and passes the stored type
               // along. Any other value opens MaterialShowActivity with File_Type fixed to "photo"
               // and an empty Header.
               if(arrayList.get(position).khcFileType.equals("file")){
                   val intent = Intent(context, OpenPDFFileActivity::class.java)
                   intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                   // Both branches pass the same getKhcHomeWorkFile value as Url_link. Only the
                   // target activity and the File_Type extra differ between them.
                   intent.putExtra("Url_link", arrayList.get(position).getKhcHomeWorkFile())
                   intent.putExtra("File_Type", arrayList.get(position).khcFileType)
                   context.startActivity(intent)
               }else{
                   val intent = Intent(context, MaterialShowActivity::class.java)
                   intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                   intent.putExtra("Url_link", arrayList.get(position).getKhcHomeWorkFile())
                   intent.putExtra("File_Type", "photo")
                   intent.putExtra("Header", "")
                   context.startActivity(intent)
               }
            }
        })
    }
}
