/*
 * Lists HomeworkDatum entries as rows of pervious_hw_item_layout showing the title and
 * description, with three icons. The view icon opens StudentUploadHWActivity when user_type equals
 * "4" and StudentListHWActivity otherwise, passing the homework id and the type "previous" in both
 * cases. That id is read from the shared Links.pervious_hw_list at the row's position, so that
 * list must hold the same entries in the same order as arrayList. The file icon opens
 * OpenPDFFileActivity when the entry's file type is "file", and MaterialShowActivity as a photo
 * otherwise. The delete icon reaches HomeWorkListActivity.api_calling_for_delete_home_work only
 * when user_type is not "4" and the context is that activity.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.HomeWork.HomeWorkListActivity
import com.telvezo.schoolmanagementsystem.Activity.HomeWork.StudentListHWActivity
import com.telvezo.schoolmanagementsystem.Activity.HomeWork.StudentUploadHWActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.MaterialShowActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.OpenPDFFileActivity
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.HomeWorkList.HomeworkDatum
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.pervious_hw_item_layout.view.*

class PerviousHWListItemAdapter(var user_type : String,private var arrayList : List<HomeworkDatum>, private val context: Context) : RecyclerView.Adapter<PerviousHWListItemAdapter.ViewHolder>()
{
    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerviousHWListItemAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.pervious_hw_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.topic_name_txt.text=""+arrayList[position].getKhcHomeworkTitle()
        holder.itemView.topic_desc_txt.text=""+arrayList[position].getKhcDescription()
        // For user_type "4" the delete icon is hidden here; the delete click handler below checks
        // user_type again before it does anything.
        if(user_type.equals("4"))
        {
            holder.itemView.delete_img.visibility = View.GONE
        }
        holder.itemView.view_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if(user_type.equals("4"))
                {
                    val intent = Intent(context, StudentUploadHWActivity::class.java)
                    // The "" + prefix makes the extra a String, so a null id arrives as the text
                    // "null".
                    intent.putExtra("Home_id", ""+Links.pervious_hw_list.get(position).getKhcHomewWorkId())
                    intent.putExtra("Home_type", "previous")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
                else
                {
                    val intent = Intent(context, StudentListHWActivity::class.java)
                    intent.putExtra("Home_id", ""+Links.pervious_hw_list.get(position).getKhcHomewWorkId())
                    intent.putExtra("Home_type", "previous")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
        })

        holder.itemView.file_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Any file type other than exactly "file", including null, takes the photo branch,
                // because equals called on a null String? returns false.
                if(arrayList.get(position).getKhcFileType().equals("file"))
                {
                    val intent =
                        Intent(context, OpenPDFFileActivity::class.java)
                    intent.flags= Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(
                        "Url_link",
                        arrayList.get(position).getKhcHomeWorkFile()
                    )
                    // The stored file type is forwarded unchanged, so in this branch the viewer
                    // always receives "file".
                    intent.putExtra(
                        "File_Type",
                        arrayList.get(
                            position
                        ).getKhcFileType()
                    )
                    context.startActivity(intent)
                }
                else
                {
                    // In this branch the type is fixed to "photo" whatever value is stored, and
                    // Header is sent as an empty string.
                    val intent = Intent(context, MaterialShowActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link", arrayList.get(position).getKhcHomeWorkFile())
                    intent.putExtra("File_Type", "photo")
                    intent.putExtra("Header", "")
                    context.startActivity(intent)
                }
            }
        })

        holder.itemView.delete_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Repeats the user_type check from binding, so a tap on a visible icon still
                // cannot delete when user_type is "4".
                if(!user_type.equals("4"))
                {
                   if(context is HomeWorkListActivity)
                   {
                       var ctx = context as HomeWorkListActivity
                       ctx.api_calling_for_delete_home_work(arrayList[position].getKhcHomewWorkId())
                   }
                }
            }
        })
    }
}
