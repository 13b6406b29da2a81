/*
 * Lists study materials in a RecyclerView and picks each row's icon, controls and tap target from
 * the item's file type string. The adapter takes user_type, the list and a Context.
 * onBindViewHolder sets the visibility of the edit and delete controls from user_type, loads a
 * type icon and a remote thumbnail with Glide, and attaches three listeners. Edit opens
 * FreeStudyMaterialActivity, a row tap opens a viewer chosen by file type, and delete is passed to
 * ViewBatchActivity's API method when that activity is the adapter's Context.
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

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.Batch.FreeStudyMaterialActivity
import com.telvezo.schoolmanagementsystem.Activity.Batch.ViewBatchActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.MaterialShowActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.OpenPDFFileActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.PlayerActivity
import com.telvezo.schoolmanagementsystem.Network.model.DemoStudyMaterial.StudyMaterialList
import com.telvezo.schoolmanagementsystem.R

class DemoMaterialItemAdapter (
    var user_type:String,
    private var arrayList: List<StudyMaterialList>,
    private val context: Context
) : RecyclerView.Adapter<DemoMaterialItemAdapter.ViewHolder>(){

    /**
     * Keeps no view references, so each bind looks up its child views again by id.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.study_material_new_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
      return arrayList.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // user type "4" gets no edit or delete controls
        if (user_type.equals("4")) {
            holder.itemView.findViewById<ImageView>(R.id.delete_icon).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.edit_icon).visibility = View.GONE

        } else {
            // Rows are recycled, so the controls are made visible here on purpose. Otherwise a row
            // first bound for user type "4" would keep them hidden.
            holder.itemView.findViewById<ImageView>(R.id.delete_icon).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.edit_icon).visibility = View.VISIBLE

        }
        // Only "photo" is matched in two casings. The other types must match exactly, so a value
        // such as "Video link" falls through to the last branch. Every branch hides download_img.
        if (arrayList[position].studyMaterialFileType.equals("photo") || arrayList[position].studyMaterialFileType.equals("Photo")){
            Glide.with(context).load(context.resources.getDrawable(R.drawable.ic_gallery)).into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
            holder.itemView.findViewById<ImageView>(R.id.download_img).visibility=View.GONE
        } else if (arrayList[position].studyMaterialFileType.equals("file")) {
            Glide.with(context).load(context.resources.getDrawable(R.drawable.ic_pdf_file)).into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
            holder.itemView.findViewById<ImageView>(R.id.download_img).visibility=View.GONE
        }else if (arrayList[position].studyMaterialFileType.equals("audio")) {
            Glide.with(context).load(context.resources.getDrawable(R.drawable.ic_headphones)).into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
            holder.itemView.findViewById<ImageView>(R.id.download_img).visibility=View.GONE
        }else if (arrayList[position].studyMaterialFileType.equals("video link")) {
            Glide.with(context).load(context.resources.getDrawable(R.drawable.ic_youtube)).into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
            holder.itemView.findViewById<ImageView>(R.id.download_img).visibility=View.GONE
        }else {
            // Any type not matched above, including "video", gets the same YouTube icon as "video
            // link".
            Glide.with(context).load(context.resources.getDrawable(R.drawable.ic_youtube)).into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
            holder.itemView.findViewById<ImageView>(R.id.download_img).visibility=View.GONE
        }

        // The raw id is joined with "", so a null id shows as the text "null".
        holder.itemView.findViewById<TextView>(R.id.material_id).text  = ""+arrayList[position].studyMaterialId
        holder.itemView.findViewById<TextView>(R.id.folder_name).text  = ""+arrayList[position].studyMaterialName
        // The gradient drawable is shown while the thumbnail URL loads.
        Glide.with(context)
            .load(arrayList[position].mStudyMaterialThumb)
            .placeholder(context.resources.getDrawable(R.drawable.grdient_primary_color))
            .into(holder.itemView.findViewById<ImageView>(R.id.thumbnail_img))

        holder.itemView.findViewById<TextView>(R.id.created_date_txt).text =""+arrayList[position].mStudyMaterialCreatedDate
            // This listener is attached on every bind. For user type "4" the icon is GONE, so it
            // cannot be tapped.
            holder.itemView.findViewById<ImageView>(R.id.edit_icon).setOnClickListener {
                val intent = Intent(context,FreeStudyMaterialActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The edit screen gets the row index as a String rather than the material id,
                // along with type "0" and is_edit "yes".
                intent.putExtra("position",position.toString())
                intent.putExtra("type","0")
                intent.putExtra("is_edit","yes")
                context.startActivity(intent)
        }
            // The tap target depends on the type. "video link" and "video" open PlayerActivity,
            // "file" opens OpenPDFFileActivity, and anything else, such as "photo" or "audio",
            // opens MaterialShowActivity with an empty Header. Every branch passes the file URL
            // and its type under the same two keys.
            holder.itemView.findViewById<RelativeLayout>(R.id.batch_class_cv).setOnClickListener {
                if (arrayList[position].studyMaterialFileType.equals("video link")) {
                    val intent = Intent(context, PlayerActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link",arrayList[position].studyMaterialFile)
                    intent.putExtra("File_Type",arrayList[position].studyMaterialFileType)
                    context.startActivity(intent)
                }
                else  if (arrayList[position].studyMaterialFileType.equals("video")) {
                    val intent = Intent(context, PlayerActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link",arrayList[position].studyMaterialFile)
                    intent.putExtra("File_Type",arrayList[position].studyMaterialFileType)
                    context.startActivity(intent)
                }
                else if (arrayList[position].studyMaterialFileType.equals("file")) {
                    val intent = Intent(context, OpenPDFFileActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link",arrayList[position].studyMaterialFile)
                    intent.putExtra("File_Type",arrayList[position].studyMaterialFileType)
                    context.startActivity(intent)
                }else{
                    val intent = Intent(context, MaterialShowActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link",arrayList[position].studyMaterialFile)
                    intent.putExtra("File_Type",arrayList[position].studyMaterialFileType)
                    intent.putExtra("Header","")
                    context.startActivity(intent)
                }
            }
            holder.itemView.findViewById<ImageView>(R.id.delete_icon).setOnClickListener {
            // Deletion happens only when the adapter was built with a ViewBatchActivity as its
            // Context. With any other Context, the tap does nothing. The smart cast after the
            // is-check lets the activity's method be called directly.
            if (context is ViewBatchActivity){
                // Sends the material id rather than the row position.
                context.api_calling_for_delete_study_material(arrayList[position].studyMaterialId)
            }
        }
    }
}
