/*
 * Shows each sub-folder in a list as a RecyclerView row, using folder_item_layout for every row.
 * Binding puts the row's sub-folder name on the button. Tapping the button opens
 * SubSubFolderActivity with the batch, chapter and folder values given to the constructor, plus
 * that row's own sub-folder id and name. Tapping the menu icon passes the row's id and name to the
 * edit dialog of SubFolderActivity, so editing only works when that activity is the context.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.SubFolderActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.SubSubFolderActivity
import com.telvezo.schoolmanagementsystem.Network.model.SubFolder.SubFolderListDatum
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.folder_item_layout.view.*

class SubFolderItemAdapter(
    private var arrayList: List<SubFolderListDatum>,
    var batch_id: String,
    var chapter_id: String,
    var folder_id: String,
    var subject_name: String,
    var chapter_name: String,
    var folder_name: String,
    private val context: Context,
    private var user_type: String
) : RecyclerView.Adapter<SubFolderItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated against the parent with attachToRoot false, so the row gets the
        // RecyclerView's layout params and the RecyclerView adds the view itself.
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
        // The empty-string prefix turns the value into a String, so a null subFolderName shows as
        // the text null instead of throwing.
        holder.itemView.btn_folder.setText("" + arrayList.get(position).subFolderName)
        holder.itemView.folder_rel.setBackgroundDrawable(context.resources.getDrawable(R.drawable.square_folder_shape))
        // Hide the edit menu for user type "4"
        if(user_type.equals("4"))
        {
            holder.itemView.menu_img.visibility=View.GONE
        }
        holder.itemView.btn_folder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                // Activity, such as an application context.
                val intent = Intent(context, SubSubFolderActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Extra keys are case-sensitive, so whatever reads them must use these exact
                // spellings.
                intent.putExtra("Batch_id", "" + batch_id)
                intent.putExtra("Chapter_id", "" + chapter_id)
                intent.putExtra("Folder_id", "" + folder_id)
                // Only this id and the sub-folder name come from the tapped row; the other extras
                // are the same for every row.
                intent.putExtra("Sub_Folder_id", "" + arrayList.get(position).subFolderId)
                intent.putExtra("Subject_name", "" + subject_name)
                intent.putExtra("Chapter_name", "" + chapter_name)
                intent.putExtra("Folder_name", "" + folder_name)
                intent.putExtra("Sub_folder_name", "" + arrayList.get(position).subFolderName)
                context.startActivity(intent)
            }

        })
        holder.itemView.menu_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // With any context other than SubFolderActivity, a tap on the menu icon does
                // nothing.
                if(context is SubFolderActivity)
                {
                    (context as SubFolderActivity).edit_folder_type_dialogbox(arrayList.get(position).subFolderId, arrayList.get(position).subFolderName)
                }

            }

        })
    }
}
