/*
 * Binds each CourseContentDatum to a store content row: a Glide-loaded thumbnail, the title, a
 * file-type icon, and an edit icon shown for every user_type except "4". Tapping a row either
 * opens OpenPDFFileActivity with the item's contentFile as "Url_link" and "File_Type" set to
 * "file", or asks the hosting StoreDetailActivity to start a payment of Amount for course_id.
 * Payment is chosen only when user_type is "4", contentAvailability is "1" and purchase is "0".
 * purchase, Amount, course_id and user_type are mutable fields read at bind and click time, so
 * changing them affects later binds and taps.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.Store.StoreDetailActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.OpenPDFFileActivity
import com.telvezo.schoolmanagementsystem.Network.model.StoreContent.CourseContentDatum
import com.telvezo.schoolmanagementsystem.R

/**
 * The list is held by reference and read directly by getItemCount and onBindViewHolder, so after
 * replacing or changing it the adapter must be notified before rows refresh.
 */
class StorePDFItemAdapter(var purchase:String, var Amount:String, var course_id:String, var user_type:String,private  var arrayList: List<CourseContentDatum>, private val context: Context): RecyclerView.Adapter<StorePDFItemAdapter.ViewHolder>() {
    /**
     * Holds no view references, so every bind looks up its child views with findViewById on
     * itemView.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself; passing parent still
         * applies its layout params.
         */
        val v = LayoutInflater.from(context).inflate(R.layout.store_contentitem_layout, parent, false)
        return StorePDFItemAdapter.ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The "" prefix turns a null thumbnail into the text "null" instead of passing null; the
        // gradient drawable shows while the image loads.
        Glide.with(context)
            .load("" + arrayList[position].getmThumbNail())
            .placeholder(context.resources.getDrawable(R.drawable.grdient_primary_color))
            .into(holder.itemView.findViewById<ImageView>(R.id.store_thumbanil_img));
        Log.e("Thumnil"," "+arrayList[position].getmThumbNail())
        // Visibility is set in both branches because a recycled row keeps whatever state its
        // previous item left.
        if (user_type.equals("4")) {
            holder.itemView.findViewById<ImageView>(R.id.content_edit_img).visibility=View.GONE
        }
        else {
            holder.itemView.findViewById<ImageView>(R.id.content_edit_img).visibility=View.VISIBLE
        }
        holder.itemView.findViewById<TextView>(R.id.store_title_txt).text=""+arrayList[position].contentTitle
        // Only an exact "PDF" gets the PDF icon; "Video" and any other value fall back to the
        // video icon.
        if (arrayList[position].contentFileType.equals("Video")) {
        Glide.with(context).load(R.drawable.ic_youtube).into(holder.itemView.findViewById<ImageView>(R.id.file_type_img))
    }
        else if (arrayList[position].contentFileType.equals("PDF")) {
            Glide.with(context).
            load(R.drawable.ic_pdf_file).into(holder.itemView.findViewById<ImageView>(R.id.file_type_img))
        }
        else {
            Glide.with(context).load(R.drawable.ic_youtube).into(holder.itemView.findViewById<ImageView>(R.id.file_type_img))
        }

        // Example: with user_type "4" and contentAvailability "1", purchase "0" starts payment and
        // purchase "1" opens the file; contentAvailability "0" opens the file whatever purchase
        // is.
        holder.itemView.findViewById<LinearLayout>(R.id.store_item_list).setOnClickListener {
            if (user_type.equals("4")) {
              if (arrayList[position].contentAvailability.equals("1")) {
                  if (purchase.equals("0")) {
                      if (!purchase.equals("0")) {
                          val intent= Intent(context, OpenPDFFileActivity::class.java)
                          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                          intent.putExtra("Url_link",arrayList[position].contentFile)
                          intent.putExtra("File_Type","file")
                          context.startActivity(intent)
                      }
                      else {
                          // With any other context type this branch does nothing on tap.
                          if (context is StoreDetailActivity) {
                              // Amount must hold an integer string, otherwise toInt throws when
                              // the row is tapped.
                              context.startPayment(Amount.toInt(),course_id)
                          }
                      }
                  }
                  else {
                      val intent= Intent(context, OpenPDFFileActivity::class.java)
                      // NEW_TASK is set because the adapter's context may not be an Activity, and
                      // starting an activity from a non-Activity context requires it.
                      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                      intent.putExtra("Url_link",arrayList[position].contentFile)
                      intent.putExtra("File_Type","file")
                      context.startActivity(intent)
                  }
              }
                else {
                val intent= Intent(context, OpenPDFFileActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("Url_link",arrayList[position].contentFile)
                intent.putExtra("File_Type","file")
                context.startActivity(intent)
              }
            }
            else {
                // Every user_type other than "4" opens the file directly, without availability or
                // purchase checks.
                val intent= Intent(context, OpenPDFFileActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("Url_link",arrayList[position].contentFile)
                intent.putExtra("File_Type","file")
                context.startActivity(intent)
            }
        }
    }
}
