/*
 * Shows each sub-sub-folder in a list as a RecyclerView row built from folder_item_layout. The
 * constructor carries the whole path of ids and names, from batch down to sub-folder. Binding sets
 * each row's name on its button, and tapping the button opens StudyMaterialActivity with that path
 * plus the row's own id and name. The menu icon passes the row's id and name to the edit dialog of
 * SubSubFolderActivity, so editing only happens when that activity is the context.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.StudyMaterialActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.SubSubFolderActivity
import com.telvezo.schoolmanagementsystem.Network.model.SubSubFolder.SubSubFolderListDatum
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.folder_item_layout.view.*

class SubSubFolderItemAdapter(
    private var arrayList: List<SubSubFolderListDatum>,
    var batch_id: String,
    var chapter_id: String,
    var folder_id: String,
    var sub_folder_id: String,
    var subject_name: String,
    var chapter_name: String,
    var folder_name: String,
    var sub_folder_name: String,
    private val context: Context,
    private var user_type: String
) : RecyclerView.Adapter<SubSubFolderItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves adding the view to the RecyclerView.
        val view = LayoutInflater.from(context).inflate(
            R.layout.folder_item_layout,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Because of the empty-string prefix, a null subSubFolderName is shown as the text null
        // rather than throwing.
        holder.itemView.btn_folder.setText("" + arrayList.get(position).subSubFolderName)
        holder.itemView.folder_rel.setBackgroundDrawable(context.resources.getDrawable(R.drawable.square_folder_shape))
        // Hide the edit menu for user type "4"
        if(user_type.equals("4"))
        {
            // For user type 4 the icon is gone, so its edit listener below can't be reached for
            // that row.
            holder.itemView.menu_img.visibility=View.GONE
        }
        holder.itemView.btn_folder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context as well.
                val intent = Intent(context, StudyMaterialActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("Batch_id", "" + batch_id)
                intent.putExtra("Chapter_id", "" + chapter_id)
                intent.putExtra("Folder_id", "" + folder_id)
                // The folder and sub-folder values are fixed for the whole list, so every row
                // sends the same path above its own level.
                intent.putExtra("Sub_Folder_id", "" + sub_folder_id)
                intent.putExtra("Subject_name", "" + subject_name)
                intent.putExtra("Chapter_name", "" + chapter_name)
                intent.putExtra("Folder_name", "" + folder_name)
                intent.putExtra("Sub_folder_name", "" + sub_folder_name)
                // Only this name and the id below differ between rows; both come from the tapped
                // item.
                intent.putExtra("Sub_sub_folder_name", "" + arrayList.get(position).subSubFolderName)
                intent.putExtra("Sub_Sub_Folder_id", "" + arrayList.get(position).subSubFolderId)
                context.startActivity(intent)
            }

        })
        holder.itemView.menu_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The edit dialog is only reached through SubSubFolderActivity; with any other
                // context the tap is ignored.
                if(context is SubSubFolderActivity)
                {
                    (context as SubSubFolderActivity).edit_folder_type_dialogbox(arrayList.get(position).subSubFolderId, arrayList.get(position).subSubFolderName)
                }

            }

        })

    }
}
