/*
 * Fills RecyclerView rows from a list of chapters, showing each chapter name with an upload label
 * and, for user type "4", hiding that label and the edit icon. Tapping a row starts
 * FolderNameActivity with batch_id, the chapter id, subejct_name and the chapter name as string
 * extras. Tapping the edit icon calls open_edit_chapter on the hosting SubjectActivity.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.FolderNameActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.SubjectActivity
import com.telvezo.schoolmanagementsystem.Network.model.ChapterList.ChapterListDatum
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.chapter_item_layout.view.*

class ChapterItemAdapter(
    private var arrayList: List<ChapterListDatum>,
    var batch_id:String="",
    var subejct_name:String="",
    private val context: Context,
    val user_type:String = ""
    ) :
    RecyclerView.Adapter<ChapterItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.chapter_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The empty-string prefix turns any value into text, so a null chapter name would appear
        // as the word null.
        holder.itemView.name_txt.text = "" + arrayList.get(position).chapterName
        holder.itemView.upload_material_txt.text = "Upload Material"

        // User type "4" cannot upload or edit chapters
        if(user_type.equals("4")){
            holder.itemView.upload_material_txt.visibility = View.GONE
            holder.itemView.iv_edit.visibility = View.GONE
        }else{
            holder.itemView.upload_material_txt.visibility = View.VISIBLE
        }

        holder.itemView.user_rel.setOnClickListener {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
            // Activity; the item read is the one at the position captured when this row was bound.
            context.startActivity(Intent(context, FolderNameActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
            putExtra("Batch_id",""+batch_id).putExtra("Chapter_id",""+arrayList.get(position).chapterId)
            .putExtra("Subject_Name",""+subejct_name).putExtra("Chapter_Name",""+arrayList.get(position).chapterName))
        }

        holder.itemView.iv_edit.setOnClickListener {
            // With any context other than SubjectActivity the tap does nothing, and the first
            // argument passed is an empty string.
            if (context is SubjectActivity) {
                context.open_edit_chapter("",subejct_name, arrayList.get(position).chapterId,arrayList.get(position).chapterName)
            }
        }

    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    }


}
