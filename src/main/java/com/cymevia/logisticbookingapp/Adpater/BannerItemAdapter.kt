/*
 * Lists banner images and gives each banner an edit button that opens the slider screen prefilled
 * with that banner. Glide loads each image URL into its row and shows a placeholder until the
 * image arrives. The edit click packs the banner's link and id as string extras, plus an Edit flag
 * of yes.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.Admin.AddSilderActivity
import com.telvezo.schoolmanagementsystem.Network.model.Banner.BannerListDatum
import com.telvezo.schoolmanagementsystem.R

class BannerItemAdapter(private var arrayList: List<BannerListDatum>,
                        private val context: Context) :
    RecyclerView.Adapter<BannerItemAdapter.ViewHolder>()  {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerItemAdapter.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.banner_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList!!.size
    }

    override fun onBindViewHolder(holder: BannerItemAdapter.ViewHolder, position: Int) {
        // The URL is the banner's image field converted to text, and ic_engineer is shown while it
        // loads.
        Glide.with(context)
            .load("" + arrayList!!.get(position)!!.bannerImage)
            .placeholder(context!!.getResources().getDrawable(R.drawable.ic_engineer))
            .into(holder.itemView.findViewById<ImageView>(R.id.banner_img))
        holder.itemView.findViewById<ImageView>(R.id.edit).setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent = Intent(context, AddSilderActivity::class.java)
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK. The flag keeps the launch working whichever context the
                // adapter receives.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("Banner_link","" + arrayList!!.get(position)!!.bannerImage)
                // The id is sent as a string, so the receiving screen must read Banner_id as a
                // string extra rather than as a number.
                intent.putExtra("Banner_id","" + arrayList!!.get(position)!!.bannerId)
                intent.putExtra("Edit","yes")
                context.startActivity(intent)
            }
        })
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
