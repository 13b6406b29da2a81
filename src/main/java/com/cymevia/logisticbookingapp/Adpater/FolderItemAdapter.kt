/*
 * Shows a list of folders and opens SubFolderActivity for a tapped folder name. It forwards the
 * batch, chapter, subject and chapter-name values given to the constructor, together with the
 * folder's own id and name. The user type decides whether each row's menu icon is shown. That menu
 * acts only when the context is a FolderNameActivity, where it opens the activity's edit dialog
 * for the folder.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.FolderNameActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.SubFolderActivity
import com.telvezo.schoolmanagementsystem.Network.model.FolderList.FolderListDatum
import com.telvezo.schoolmanagementsystem.R

/**
 * batch_id, chapter_id, subject_name and chapter_name are not per-row data, and the same values go
 * into every folder's intent. user_type only controls the menu icon.
 */
class FolderItemAdapter(private var arrayList: List<FolderListDatum>,
                        var batch_id: String,
                        var chapter_id: String,
                        var subject_name: String,
                        var chapter_name: String,
                        private val context: Context,
                        private var user_type: String
) : RecyclerView.Adapter<FolderItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.folder_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.btn_folder).text = "" + arrayList.get(position).folderName

        // Every row gets the same square folder background.
        holder.itemView.findViewById<RelativeLayout>(R.id.folder_rel).setBackgroundDrawable(context.resources.getDrawable(
            R.drawable.square_folder_shape))
        // User type "4" gets no edit menu on folders
        if (user_type.equals("4")){
            holder.itemView.findViewById<ImageView>(R.id.menu_img).visibility = View.GONE
        }
        // Only a tap on the folder name, not the whole row, opens SubFolderActivity. Both
        // sub-folder ids are sent as the string 0 from every row.
        holder.itemView.findViewById<TextView>(R.id.btn_folder).setOnClickListener {
            val intent = Intent(context, SubFolderActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Batch_id", "" + batch_id)
            intent.putExtra("Chapter_id", "" + chapter_id)
            intent.putExtra("Folder_id", "" + arrayList.get(position).folderId)
            intent.putExtra("Subject_name", "" + subject_name)
            intent.putExtra("Chapter_name", "" + chapter_name)
            intent.putExtra("Folder_name", "" + arrayList.get(position).folderName)
            intent.putExtra("Sub_Folder_id", "0")
            intent.putExtra("Sub_Sub_Folder_id", "0")
            context.startActivity(intent)
        }

        // The is-check both guards and smart-casts the context, so with any other context the tap
        // is ignored. The dialog receives the folder's id and name.
        holder.itemView.findViewById<ImageView>(R.id.menu_img).setOnClickListener {
            if (context is FolderNameActivity){
                context.edit_folder_type_dialogbox(arrayList.get(position).folderId,arrayList.get(position).folderName)
            }
        }
    }
}
