/*
 * Shows a RecyclerView row of subject buttons in which one subject at a time is marked selected,
 * and links that selection to the hosting SubjectActivity. The selection lives in each
 * SubjectListDatum's isIs_selected flag. A tap clears the flag on every other entry, sets it on
 * the tapped one, stores its subjectId in Links.selected_subject_id and calls
 * notifyDataSetChanged. The rebind that follows draws the selected row filled with white text and,
 * when the context is a SubjectActivity, asks it to load that subject's chapters for batch_id. The
 * menu icon passes the subject to the activity's edit screen.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.SubjectActivity
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.GetSubject.SubjectListDatum
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.subject_detail_item_layout.view.*

class SubjectItemAdapter(
    private var arrayList: List<SubjectListDatum>,
    var batch_id: String,
    private val context: Context,
    private var user_type: String,
    ) : RecyclerView.Adapter<SubjectItemAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.subject_detail_item_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A user_type of exactly "4" hides the edit menu icon; the comparison is on the whole
        // string.
        if (user_type.equals("4")){
            holder.itemView.menu_img.visibility = View.GONE
        }

        holder.itemView.btn_subject.text = "" + arrayList.get(position).subjectName
        // The chapter request sits in binding, so it runs each time a selected row is bound,
        // including the rebind set off by a tap.
        if(arrayList.get(position).isIs_selected){
            Log.e("position" , " " + position)
            holder.itemView.subject_rel.setBackgroundDrawable(context.resources.getDrawable(R.drawable.btn_fill_border_subject_shape))
            holder.itemView.btn_subject.setTextColor(context.resources.getColor(R.color.white))
            holder.itemView.menu_img.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
            // Outside a SubjectActivity the row still highlights, but no chapters are requested.
            if (context is SubjectActivity) {
                (context as SubjectActivity).api_calling_for_chapter_list(batch_id ,arrayList.get(position).subjectName ,arrayList.get(position).subjectId)
            }
        }else{
            holder.itemView.subject_rel.setBackgroundDrawable(context.resources.getDrawable(R.drawable.btn_border_subject_shape))
            holder.itemView.btn_subject.setTextColor(context.resources.getColor(R.color.colorPrimary))
            holder.itemView.menu_img.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
        holder.itemView.btn_subject.setOnClickListener(View.OnClickListener {

            // only the tapped subject stays selected
            for(i in 0..(arrayList.size)-1) {
                if(i==position){
                    arrayList.get(i).isIs_selected = true
                    Links.selected_subject_id = arrayList.get(i).subjectId

                    Log.e("state_Selection_id" , arrayList.get(position).subjectId  + " " + arrayList.get(position).subjectName)
                }else{
                    arrayList.get(i).isIs_selected = false
                }
            }
            // Rebinding every row moves the highlight from the old selection to the new one, and
            // that rebind is what starts the chapter request for the tapped subject.
            notifyDataSetChanged()
        })

        holder.itemView.menu_img.setOnClickListener(View.OnClickListener {
            // The subject id and name are read at the position captured when the row was bound;
            // with any other context the tap does nothing.
            if (context is SubjectActivity){
                (context as SubjectActivity).open_edit_subject(
                    arrayList.get(position).subjectId,
                    arrayList.get(position).subjectName
                )
            }
        })
    }
}
