/*
 * Lists saved videos, one row per VideoModel, showing each video's name under a fixed YouTube
 * icon. Tapping a row hands that video's path to PlayerActivity. onCreateViewHolder reuses the
 * study-material row layout, and onBindViewHolder adapts it to this list by hiding the download
 * icon and wiring the row click.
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
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.PlayerActivity
import com.telvezo.schoolmanagementsystem.Model.VideoModel
import com.telvezo.schoolmanagementsystem.R

class DownloadMaterialItemAdapter(private var arrayList: List<VideoModel>,
                                  private val context: Context
) : RecyclerView.Adapter<DownloadMaterialItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.study_material_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every row gets the same local drawable, loaded through Glide rather than taken from the
        // item.
        Glide.with(context)
            .load(context.resources.getDrawable(R.drawable.ic_youtube))
            .into(holder.itemView.findViewById<ImageView>(R.id.img_icon))

        // The shared row layout includes a download button, and it is hidden here for every row.
        holder.itemView.findViewById<ImageView>(R.id.download_img).visibility = View.GONE

        holder.itemView.findViewById<TextView>(R.id.folder_name).text = "" + arrayList.get(position).name

        holder.itemView.findViewById<RelativeLayout>(R.id.batch_class_cv).setOnClickListener{
            val intent = Intent(context, PlayerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The video's path goes in the Url_link extra, and File_Type is fixed to download for
            // every row of this list.
            intent.putExtra("Url_link", "" + arrayList.get(position).path)
            intent.putExtra("File_Type", "download")
            context.startActivity(intent)
        }
    }
}
