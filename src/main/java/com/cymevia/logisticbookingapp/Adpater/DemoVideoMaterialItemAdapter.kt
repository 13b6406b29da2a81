/*
 * Binds study-material entries into cards, each with a file-type icon, a remote thumbnail, an id,
 * a name and a created date, and wires three tap targets per row. The user type decides whether
 * the edit and delete icons appear. Tapping the card opens a player, a PDF viewer or a general
 * viewer, chosen from the same file-type string that picked the icon. Edit starts the
 * free-material screen, and delete hands the material id back to the host screen when that host is
 * a ViewBatchActivity. Views are looked up by id on every bind, and the listeners are replaced
 * each time, so a recycled row always carries the current item's handlers.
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

/**
 * user_type is only ever compared with "4", and every other value shows the edit and delete icons.
 * The context is used for inflation, Glide, resources and starting activities, and deletion only
 * happens when it is a ViewBatchActivity.
 */
class DemoVideoMaterialItemAdapter(var user_type: String, private var arrayList: List<StudyMaterialList>, context: Context) : RecyclerView.Adapter<DemoVideoMaterialItemAdapter.ViewHolder>() {

    private val context: Context

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still gives the inflated root its layout params.
        val view: View = LayoutInflater.from(context).inflate(R.layout.study_material_new_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Both branches set visibility explicitly because a recycled row keeps whatever a previous
        // bind left on it.
        if (user_type.equals("4")) {
            holder.itemView.findViewById<ImageView>(R.id.delete_icon).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.edit_icon).visibility = View.GONE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.delete_icon).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.edit_icon).visibility = View.VISIBLE
        }

        // Only the photo check accepts two spellings. The other checks are exact and
        // case-sensitive, so "File" would fall through to the last branch and get the video icon.
        if (arrayList[position].studyMaterialFileType.equals("photo") || arrayList[position].studyMaterialFileType.equals("Photo")) {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_gallery))
                .into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
            // download_img is hidden in every branch, so it never shows in this list.
            holder.itemView.findViewById<ImageView>(R.id.download_img).visibility = View.GONE
        } else if (arrayList[position].studyMaterialFileType.equals("file")) {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_pdf_file))
                .into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
            holder.itemView.findViewById<ImageView>(R.id.download_img).visibility = View.GONE
        } else if (arrayList[position].studyMaterialFileType.equals("audio")) {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_headphones))
                .into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
            holder.itemView.findViewById<ImageView>(R.id.download_img).visibility = View.GONE
        } else if (arrayList[position].studyMaterialFileType.equals("video link")) {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_youtube))
                .into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
            holder.itemView.findViewById<ImageView>(R.id.download_img).visibility = View.GONE
        } else {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_youtube))
                .into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
            holder.itemView.findViewById<ImageView>(R.id.download_img).visibility = View.GONE
        }

        // Prefixing "" turns a null field into the literal text "null" rather than failing.
        holder.itemView.findViewById<TextView>(R.id.material_id).text = "" + arrayList[position].studyMaterialId
        holder.itemView.findViewById<TextView>(R.id.folder_name).text = "" + arrayList[position].studyMaterialName

        // The thumbnail loads asynchronously, and the gradient drawable stands in until it
        // arrives.
        Glide.with(context).load(arrayList[position].getmStudyMaterialThumb()).placeholder(context.resources.getDrawable(R.drawable.grdient_primary_color)).into(holder.itemView.findViewById<ImageView>(R.id.thumbnail_img))
        holder.itemView.findViewById<TextView>(R.id.created_date_txt).text = "" + arrayList[position].getmStudyMaterialCreatedDate()

        // position is the index at bind time in this tab's list. It is sent as a String extra,
        // along with type "1" (the videos list) and is_edit "yes".
        holder.itemView.findViewById<ImageView>(R.id.edit_icon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context, FreeStudyMaterialActivity::class.java)
                // NEW_TASK lets startActivity succeed even when context is not an Activity, and
                // every launch in this adapter sets it.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("position", position.toString())
                intent.putExtra("type", "1")
                intent.putExtra("is_edit", "yes")
                context.startActivity(intent)
            }
        })

        holder.itemView.findViewById<RelativeLayout>(R.id.batch_class_cv).setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {

                // The icon and the tap target are chosen separately. "video link" and "video" both
                // open PlayerActivity with identical extras, and "file" opens the PDF viewer.
                // Everything else, including "photo", "Photo" and "audio", opens
                // MaterialShowActivity with an empty Header.
                if (arrayList[position].studyMaterialFileType.equals("video link")) {
                    val intent = Intent(context, PlayerActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link", arrayList[position].studyMaterialFile)
                    intent.putExtra("File_Type", arrayList[position].studyMaterialFileType)
                    context.startActivity(intent)
                }else if (arrayList[position].studyMaterialFileType.equals("video")) {
                    val intent = Intent(context, PlayerActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link", arrayList[position].studyMaterialFile)
                    intent.putExtra("File_Type", arrayList[position].studyMaterialFileType)
                    context.startActivity(intent)
                }else if (arrayList[position].studyMaterialFileType.equals("file")) {
                    val intent = Intent(context, OpenPDFFileActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link", arrayList[position].studyMaterialFile)
                    intent.putExtra("File_Type", arrayList[position].studyMaterialFileType)
                    context.startActivity(intent)
                }else{
                    val intent = Intent(context, MaterialShowActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link", arrayList[position].studyMaterialFile)
                    intent.putExtra("File_Type", arrayList[position].studyMaterialFileType)
                    intent.putExtra("Header", "")
                    context.startActivity(intent)
                }
            }
        })

        holder.itemView.findViewById<ImageView>(R.id.delete_icon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // With any other host the tap does nothing. This adapter never removes the row or
                // notifies a change itself, so the list only updates if the host rebinds it.
                if (context is ViewBatchActivity) {
                    (context as ViewBatchActivity).api_calling_for_delete_study_material(arrayList[position].studyMaterialId)
                }
            }
        })
    }

    /**
     * Holds no view references, which is why onBindViewHolder calls findViewById for every view on
     * each bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {}
}
