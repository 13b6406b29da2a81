/*
 * Shows study material entries as card rows, picking a type icon from each entry's file type and
 * filling in its id, name, thumbnail and creation date. Tapping a card opens a player, PDF viewer
 * or general viewer chosen by that same file type, and passes along the file URL and type. The
 * edit icon opens the material form in edit mode for the row. The delete icon hands the entry id
 * back to the hosting ViewBatchActivity. The user_type value set at construction decides whether
 * edit and delete appear at all.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.Batch.FreeStudyMaterialActivity
import com.telvezo.schoolmanagementsystem.Activity.Batch.ViewBatchActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.MaterialShowActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.OpenPDFFileActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.PlayerActivity
import com.telvezo.schoolmanagementsystem.Network.model.DemoStudyMaterial.StudyMaterialList
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.study_material_new_item_layout.view.*

class DemoPDFMaterialItemAdapter(var user_type: String,private var arrayList: List<StudyMaterialList>,
                             private val context: Context
) :
    RecyclerView.Adapter<DemoPDFMaterialItemAdapter.ViewHolder>() {


    // Passing parent with attachToRoot false gives the row the RecyclerView's layout params while
    // leaving attachment to the RecyclerView.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.study_material_new_item_layout, parent, false)
        return ViewHolder(view)
    }

    // Holds no fields of its own; onBindViewHolder reaches every child view through the synthetic
    // accessors on itemView on each bind.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Edit and delete icons are hidden for user type "4"
        if (user_type.equals("4")){
            holder.itemView.delete_icon.visibility=View.GONE
            holder.itemView.edit_icon.visibility=View.GONE
        } else {
            // Both branches set visibility explicitly, so a recycled row never keeps the state
            // left by an earlier bind.
            holder.itemView.delete_icon.visibility=View.VISIBLE
            holder.itemView.edit_icon.visibility=View.VISIBLE
        }

        // Only the photo check accepts two capitalisations; the other checks are exact, so a type
        // such as "File" falls through to the final else and gets the YouTube icon.
        if (arrayList[position].studyMaterialFileType.equals("photo") || arrayList[position].studyMaterialFileType.equals("Photo")){
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_gallery))
                .into(holder.itemView.img_icon)
            // The download icon ends up hidden in every branch, whatever the file type.
            holder.itemView.download_img.visibility=View.GONE

        } else if (arrayList[position].studyMaterialFileType.equals("file")) {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_pdf_file))
                .into(holder.itemView.img_icon)
            holder.itemView.download_img.visibility=View.GONE
        } else if (arrayList[position].studyMaterialFileType.equals("audio")) {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_headphones))
                .into(holder.itemView.img_icon)
            holder.itemView.download_img.visibility=View.GONE
        } else if (arrayList[position].studyMaterialFileType.equals("video link")) {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_youtube))
                .into(holder.itemView.img_icon)
            holder.itemView.download_img.visibility=View.GONE
        }
        else{
            // Catches "video" and any unrecognised type, showing the same icon as "video link".
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_youtube))
                .into(holder.itemView.img_icon)
            holder.itemView.download_img.visibility=View.GONE
        }

        // Joining the value to an empty string turns it into text; a null field shows up as the
        // word "null".
        holder.itemView.material_id.setText(""+arrayList[position].studyMaterialId)
        holder.itemView.folder_name.setText(""+arrayList[position].studyMaterialName)
        // The gradient placeholder stays visible until the thumbnail loads, and also when the
        // thumbnail is missing.
        Glide.with(context)
            .load(arrayList[position].mStudyMaterialThumb)
            .placeholder(context.resources.getDrawable(R.drawable.grdient_primary_color))
            .into(holder.itemView.thumbnail_img)
        holder.itemView.created_date_txt.setText(""+arrayList[position].mStudyMaterialCreatedDate)

        holder.itemView.edit_icon.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // The row index, converted to a string, is the only item reference sent; none of
                // the entry's own fields go into the intent.
                val intent= Intent(context, FreeStudyMaterialActivity::class.java)
                // The host context may not be an Activity, and Android needs this flag to start an
                // activity from a context that isn't one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("position",position.toString())
                intent.putExtra("type","2")
                intent.putExtra("is_edit","yes")
                context.startActivity(intent)
            }
        })


        holder.itemView.batch_class_cv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {

                // "video link" and "video" both go to PlayerActivity. "file" goes to the PDF
                // viewer, and every other type goes to the general viewer. For example, "audio"
                // ends up in MaterialShowActivity.
                if (arrayList[position].studyMaterialFileType.equals("video link")){
                    val intent= Intent(context, PlayerActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link",arrayList[position].studyMaterialFile)
                    intent.putExtra("File_Type",arrayList[position].studyMaterialFileType)
                    context.startActivity(intent)

                } else if (arrayList[position].studyMaterialFileType.equals("video")){
                    val intent= Intent(context, PlayerActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link",arrayList[position].studyMaterialFile)
                    intent.putExtra("File_Type",arrayList[position].studyMaterialFileType)
                    context.startActivity(intent)
                }
                else if (arrayList[position].studyMaterialFileType.equals("file")){
                    val intent= Intent(context, OpenPDFFileActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link",arrayList[position].studyMaterialFile)
                    intent.putExtra("File_Type",arrayList[position].studyMaterialFileType)
                    context.startActivity(intent)
                }
                else {
                    // Covers photo, audio and any unknown type, and sends an empty Header extra
                    // along with the URL and type.
                    val intent= Intent(context, MaterialShowActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link",arrayList[position].studyMaterialFile)
                    intent.putExtra("File_Type",arrayList[position].studyMaterialFileType)
                    intent.putExtra("Header","")
                    context.startActivity(intent)
                }
            }
        })


        holder.itemView.delete_icon.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The delete call goes only to a ViewBatchActivity host. With any other context
                // the tap does nothing.
                if (context is ViewBatchActivity) {
                    (context as ViewBatchActivity).api_calling_for_delete_study_material(arrayList[position].studyMaterialId)
                }

            }

        })

    }


}
