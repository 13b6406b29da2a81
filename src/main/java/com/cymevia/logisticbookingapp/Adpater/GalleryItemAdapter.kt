/*
 * Shows gallery entries as rows, each with an image that Glide loads over a default placeholder
 * and a caption, and turns a tap on a row into navigation. The list and context given to the
 * constructor are used as they are, and each view is looked up by id on every bind. A tap sends
 * any user type other than "4" to the add/edit screen with the row position, and type "4" to a
 * viewer screen with the image address.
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
import com.telvezo.schoolmanagementsystem.Activity.Gallery.AddGalleryActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.MaterialShowActivity
import com.telvezo.schoolmanagementsystem.Network.model.GalleryListBaseResponse.AnnouncementDatum
import com.telvezo.schoolmanagementsystem.R

class GalleryItemAdapter(
    var user_type: String,
    private var arrayList: List<AnnouncementDatum>,
    private val context: Context
) : RecyclerView.Adapter<GalleryItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        val view = LayoutInflater.from(context).inflate(
            R.layout.gallery_detail_item_layout, parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Prefixing "" turns the field into a String for Glide; a null field becomes the text
        // "null".
        Glide.with(context).load("" + arrayList[position].galleryImage)
            .placeholder(context.resources.getDrawable(R.drawable.defaul_bg))
            .into(holder.itemView.findViewById<ImageView>(R.id.gallery_img))
        holder.itemView.findViewById<TextView>(R.id.gallery_txt).setText("" + arrayList[position].galleryName)
        //addin click listner on gallery item
        holder.itemView.findViewById<RelativeLayout>(R.id.gallery_rel).setOnClickListener {
        // equals is an exact, case-sensitive match, so only the string "4" opens the viewer; "04"
        // or null goes to the edit screen.
        if(!user_type.equals("4")){
            val intent = Intent(context, AddGalleryActivity::class.java)
            // The position is sent as a String extra, so the receiving screen has to read it as a
            // String and find the entry by index itself.
            intent.putExtra("position", "" + position)
            intent.putExtra("Edit", "yes")
            context.startActivity(intent)}
        else {
            val intent: Intent = Intent(context, MaterialShowActivity::class.java)
            // NEW_TASK lets startActivity work when the context given to the adapter is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Url_link", arrayList.get(position).galleryImage)
            intent.putExtra("File_Type", "Photo")
            intent.putExtra("Header", "");
            context.startActivity(intent)
        }

        }

    }

    /**
     * The holder keeps no view references, which is why onBindViewHolder calls findViewById each
     * time.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
