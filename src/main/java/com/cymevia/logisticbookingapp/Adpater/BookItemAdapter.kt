/*
 * Shows books as rows with a zoomable thumbnail and a name, plus two actions. The edit action
 * opens the book editor with the row index. The view action opens a file viewer with the book's
 * file link, using the book name as its header. The user_type string passed at construction
 * decides whether editing is offered: for "4" the edit view is hidden and its click does nothing.
 * Every view is found during bind, so holders keep no references between binds.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jsibbold.zoomage.ZoomageView
import com.telvezo.schoolmanagementsystem.Activity.Book.AddBookActivity
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.OpenPDFFileActivity
import com.telvezo.schoolmanagementsystem.Network.model.BookList.AnnouncementDatum
import com.telvezo.schoolmanagementsystem.R

class BookItemAdapter(var user_type: String, private var arrayList: List<AnnouncementDatum?>, private val context: Context) : RecyclerView.Adapter<BookItemAdapter.ViewHolder>() {
    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.book_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        // The thumbnail is loaded into a ZoomageView, so it can be zoomed in place within the row.
        Glide.with(context).load("" + arrayList[position]!!.bookThumbnail).placeholder(context.resources.getDrawable(R.drawable.defaul_bg))
                .into(holder.itemView.findViewById<View>(R.id.book_img) as ZoomageView)

        (holder.itemView.findViewById<View>(R.id.book_name_txt) as TextView).text = "" + arrayList[position]!!.bookName

        // Visibility is set in both branches because a recycled holder may still carry the other
        // state.
        if(user_type.equals("4")){
                (holder.itemView.findViewById<View>(R.id.edit_img) as TextView).visibility = View.GONE
        }else{
                (holder.itemView.findViewById<View>(R.id.edit_img) as TextView).visibility = View.VISIBLE
        }

        (holder.itemView.findViewById<View>(R.id.edit_img) as TextView).setOnClickListener {
                // The check is repeated inside the listener, so a "4" user cannot reach the editor
                // even if the view is visible.
                if(!user_type.equals("4")) {
                        val intent = Intent(context, AddBookActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("Edit", "yes")
                        // The editor gets only the index as a string, so row 0 gives "0", plus
                        // "Edit" = "yes".
                        intent.putExtra("position", "" + position)
                        context.startActivity(intent)
                }
        }

        (holder.itemView.findViewById<View>(R.id.view_img) as TextView).setOnClickListener {

                val intent = Intent(context, OpenPDFFileActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // bookFile is passed as is, without the "" prefix, so a null stays null in the
                // extra. The header, by contrast, uses concatenation.
                intent.putExtra("Url_link", arrayList[position]!!.bookFile)
                intent.putExtra("File_Type","file")
                intent.putExtra("Header","" + arrayList[position]!!.bookName)
                context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(@NonNull view: View) : RecyclerView.ViewHolder(view)
}
