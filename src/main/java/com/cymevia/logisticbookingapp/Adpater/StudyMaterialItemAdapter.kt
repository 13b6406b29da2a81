/*
 * Binds a list of study-material records into RecyclerView rows, setting a type icon, thumbnail,
 * name, created date and id on each, and wiring the row tap plus its download, delete and edit
 * controls. The adapter has no callback interface; each tap checks which of four study-material
 * screens the context is and calls that screen's method of the same name, so the taps only reach a
 * screen when the context is one of those activities. With user_type "4" the edit and delete icons
 * are hidden, and a row tap goes through an attempt check before the hosting screen is asked to
 * view the material. Any other user_type makes a row tap start a viewer activity picked by file
 * type.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.FolderNameActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.MaterialShowActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.OpenPDFFileActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.PlayerActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.StudyMaterialActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.SubFolderActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.SubSubFolderActivity
import com.telvezo.schoolmanagementsystem.Network.model.StudyMaterial.StudyMaterialList
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.study_material_new_item_layout.view.*

class StudyMaterialItemAdapter(var user_type: String,private var arrayList: List<StudyMaterialList>,private val context: Context) : RecyclerView.Adapter<StudyMaterialItemAdapter.ViewHolder>() {
    // The row is inflated with the adapter's own context, and attachToRoot is false because
    // RecyclerView adds the view to the parent itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        val view =LayoutInflater.from(context).inflate(R.layout.study_material_new_item_layout,parent,false)
        return ViewHolder(view)

    }

    // The count follows arrayList, which this class never reassigns, so the row count is the size
    // of the list handed to the constructor.
    override fun getItemCount(): Int {
       return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Both branches set visibility explicitly because a recycled holder keeps whatever
        // visibility its last bind left on these icons.
        if (user_type.equals("4")){
            holder.itemView.delete_icon.visibility = View.GONE
            holder.itemView.edit_icon.visibility = View.GONE
        }else{
            holder.itemView.delete_icon.visibility = View.VISIBLE
            holder.itemView.edit_icon.visibility = View.VISIBLE
        }


        // Only this check accepts two spellings; the others compare case-sensitively. For example
        // "Audio" matches none of them and falls through to the else branch, which shows the same
        // icon as "video link".
        if (arrayList.get(position).studyMaterialFileType.equals("photo") || arrayList.get(position).studyMaterialFileType.equals("Photo")){
            Glide.with(context)
                .load(context.getResources().getDrawable(R.drawable.ic_gallery))
                .into(holder.itemView.img_icon)
            // Every branch hides download_img, so the download listener set below is attached to a
            // view that binding leaves hidden.
            holder.itemView.download_img.visibility = View.GONE
        }else if (arrayList.get(position).studyMaterialFileType.equals("file")){
            Glide.with(context)
                .load(context.getResources().getDrawable(R.drawable.ic_pdf_file))
                .into(holder.itemView.img_icon)
            holder.itemView.download_img.visibility = View.GONE
        }else if (arrayList.get(position).studyMaterialFileType.equals("audio")){
            Glide.with(context)
                .load(context.getResources().getDrawable(R.drawable.ic_headphones))
                .into(holder.itemView.img_icon)
            holder.itemView.download_img.visibility = View.GONE
        }else if (arrayList.get(position).studyMaterialFileType.equals("video link")){
            Glide.with(context)
                .load(context.getResources().getDrawable(R.drawable.ic_youtube))
                .into(holder.itemView.img_icon)
            holder.itemView.download_img.visibility = View.GONE
        }else{
            Glide.with(context)
                .load(context.getResources().getDrawable(R.drawable.ic_youtube))
                .into(holder.itemView.img_icon)
            holder.itemView.download_img.visibility = View.GONE
        }




        // The empty-string prefix turns the value into text; in Kotlin a null name becomes the
        // word "null" rather than failing.
        holder.itemView.folder_name.setText(""+arrayList.get(position).studyMaterialName)


        // The thumbnail comes from the record's own URL, and the gradient drawable fills the slot
        // until Glide finishes loading.
        Glide.with(context)
            .load(arrayList.get(position).mStudyMaterialFileThumbnail)
            .placeholder(context.getResources().getDrawable(R.drawable.grdient_primary_color))
                 .into(holder.itemView.thumbnail_img)


        holder.itemView.created_date_txt.setText(""+arrayList.get(position).mStudyMaterialCreatedDate)
        holder.itemView.material_id.setText(""+arrayList.get(position).studyMaterialId)


        // Acts only when the host is FolderNameActivity and the record is a photo; it hands the
        // file value to that activity's download method.
        holder.itemView.download_img.setOnClickListener { view ->
            if (context is FolderNameActivity){

                if (arrayList.get(position).studyMaterialFileType.equals("photo") || arrayList.get(position).studyMaterialFileType.equals("Photo")){
                    (context as FolderNameActivity).download(arrayList.get(position).studyMaterialFile)
                }
            }
        }



        // Each listener captures the position given to this bind, so a tap acts on the record that
        // sat at that index when the row was bound.
        holder.itemView.batch_class_cv.setOnClickListener { view ->

            if (user_type.equals("4")){

                // Both attempt fields are numeric strings, and Integer.parseInt throws
                // NumberFormatException if either holds anything else. With studyMaterialAttempts
                // "3" and mRemainingAttempts "0" the host's mes() runs. With "3" and "2" the view
                // call runs. With "0" the remaining count is never parsed and the view call runs.
                if (Integer.parseInt(arrayList.get(position).studyMaterialAttempts) != 0){

                    if (Integer.parseInt(arrayList.get(position).mRemainingAttempts) == 0){

                        // These are separate if checks, so each host class the context matches is
                        // called in turn.
                        if (context is StudyMaterialActivity){
                            (context as StudyMaterialActivity).mes()

                        }
                        if (context is FolderNameActivity){
                            (context as FolderNameActivity).mes()
                        }
                        if (context is SubFolderActivity){
                            (context as SubFolderActivity).mes()
                        }
                        if (context is SubSubFolderActivity){
                            (context as SubSubFolderActivity).mes()
                        }



                    }else{

                        // The host receives the id, file and file type, which matches the argument
                        // order in the unrestricted branch below.
                        if (context is StudyMaterialActivity){
                            (context as StudyMaterialActivity).api_calling_for_view_study_material(arrayList.get(position).studyMaterialId,arrayList.get(position).studyMaterialFile,arrayList.get(position).studyMaterialFileType)

                        }
                        if (context is FolderNameActivity){
                            (context as FolderNameActivity).api_calling_for_view_study_material(arrayList.get(position).studyMaterialId,arrayList.get(position).studyMaterialFile,arrayList.get(position).studyMaterialFileType)

                        }
                        if (context is SubFolderActivity){
                            (context as SubFolderActivity).api_calling_for_view_study_material(arrayList.get(position).studyMaterialId,arrayList.get(position).studyMaterialFile,arrayList.get(position).studyMaterialFileType)

                        }
                        if (context is SubSubFolderActivity){
                            (context as SubSubFolderActivity).api_calling_for_view_study_material(arrayList.get(position).studyMaterialId,arrayList.get(position).studyMaterialFile,arrayList.get(position).studyMaterialFileType)

                        }

                    }

                }else {


                    if (context is StudyMaterialActivity){
                        (context as StudyMaterialActivity).api_calling_for_view_study_material(arrayList.get(position).studyMaterialId,arrayList.get(position).studyMaterialFile,arrayList.get(position).studyMaterialFileType)

                    }
                    if (context is FolderNameActivity){
                        (context as FolderNameActivity).api_calling_for_view_study_material(arrayList.get(position).studyMaterialId,arrayList.get(position).studyMaterialFile,arrayList.get(position).studyMaterialFileType)

                    }
                    if (context is SubFolderActivity){
                        (context as SubFolderActivity).api_calling_for_view_study_material(arrayList.get(position).studyMaterialId,arrayList.get(position).studyMaterialFile,arrayList.get(position).studyMaterialFileType)

                    }
                    if (context is SubSubFolderActivity){
                        (context as SubSubFolderActivity).api_calling_for_view_study_material(arrayList.get(position).studyMaterialId,arrayList.get(position).studyMaterialFile,arrayList.get(position).studyMaterialFileType)

                    }
                }

            }
            else{
              // FLAG_ACTIVITY_NEW_TASK is set because startActivity is called on a plain Context,
              // and starting an activity from a non-activity context requires that flag.
              if (arrayList.get(position).studyMaterialFileType.equals("video link")){

                  val intent = Intent(context, PlayerActivity::class.java)
                  intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                  intent.putExtra("Url_link", arrayList.get(position).studyMaterialFile)
                  intent.putExtra("File_Type", arrayList.get(position).studyMaterialFileType)
                  context.startActivity(intent)


              }else if (arrayList.get(position).studyMaterialFileType.equals("video")){
                  val intent = Intent(context, PlayerActivity::class.java)
                  intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                  intent.putExtra("Url_link", arrayList.get(position).studyMaterialFile)
                  intent.putExtra("File_Type", arrayList.get(position).studyMaterialFileType)
                  context.startActivity(intent)

              }else if (arrayList.get(position).studyMaterialFileType.equals("file")){
                  // Only the exact string "file" opens OpenPDFFileActivity.
                  val intent = Intent(context, OpenPDFFileActivity::class.java)
                  intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                  intent.putExtra("Url_link", arrayList.get(position).studyMaterialFile)
                  intent.putExtra("File_Type", arrayList.get(position).studyMaterialFileType)
                  context.startActivity(intent)
              }else{
                  // Every other type ends up here, photos included, along with an empty Header
                  // extra that the other viewers do not get.
                  val intent = Intent(context, MaterialShowActivity::class.java)
                  intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                  intent.putExtra("Url_link", arrayList.get(position).studyMaterialFile)
                  intent.putExtra("File_Type", arrayList.get(position).studyMaterialFileType)
                  intent.putExtra("Header", "")
                  context.startActivity(intent)
              }

            }


        }

        // Delete passes only the material id; the request itself is made by whichever host screen
        // matches.
        holder.itemView.delete_icon.setOnClickListener { view ->

            if (context is StudyMaterialActivity){
                (context as StudyMaterialActivity).api_calling_for_delete_study_materil(arrayList.get(position).studyMaterialId)
            }
            if (context is FolderNameActivity){
                (context as FolderNameActivity).api_calling_for_delete_study_materil(arrayList.get(position).studyMaterialId)
            }
            if (context is SubFolderActivity){
                (context as SubFolderActivity).api_calling_for_delete_study_materil(arrayList.get(position).studyMaterialId)
            }
            if (context is SubSubFolderActivity){
                (context as SubSubFolderActivity).api_calling_for_delete_study_materil(arrayList.get(position).studyMaterialId)
            }


        }


        // Edit passes the adapter position, not the id, so the host must look the record up in a
        // list that has the same order as arrayList.
        holder.itemView.edit_icon.setOnClickListener { view ->

            if (context is StudyMaterialActivity){
                (context as StudyMaterialActivity).edit_study_material(position)
            }
            if (context is FolderNameActivity){
                (context as FolderNameActivity).edit_study_material(position)
            }
            if (context is SubFolderActivity){
                (context as SubFolderActivity).edit_study_material(position)
            }
            if (context is SubSubFolderActivity){
                (context as SubSubFolderActivity).edit_study_material(position)
            }


        }


    }

    // The holder keeps no view fields; binding reaches child views through the synthetic
    // properties on itemView.
    class ViewHolder(view: View): RecyclerView.ViewHolder(view)

}
