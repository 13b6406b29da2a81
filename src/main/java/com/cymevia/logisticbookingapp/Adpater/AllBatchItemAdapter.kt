/*
 * Binds BatchListDatum entries to all_batch_detail_item_layout rows showing a banner image, name,
 * price, an optional offer price and a Buy or Purchased label. Tapping the row card or its select
 * text opens ViewBatchActivity with the row index. The buy text passes the payment amount and
 * batch id back to the hosting AllBatchListActivity. Every visibility is set on each bind, because
 * RecyclerView reuses rows and a view hidden for one batch would otherwise stay hidden for the
 * next.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.Batch.AllBatchListActivity
import com.telvezo.schoolmanagementsystem.Activity.Batch.ViewBatchActivity
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListDatum
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.all_batch_detail_item_layout.view.*

class AllBatchItemAdapter(
    private var arrayList: List<BatchListDatum>,
    private val context: Context
) : RecyclerView.Adapter<AllBatchItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewItem = LayoutInflater.from(context).inflate(R.layout.all_batch_detail_item_layout, parent, false)
        return ViewHolder(viewItem)
    }

    override fun getItemCount(): Int {
        // Logs the list size at error level each time RecyclerView asks for the count.
        Log.e("Batch", arrayList.size.toString() + "")
        return arrayList.size

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val options = Glide.with(context)
            .load(arrayList.get(position).bannerImage + "")

            .placeholder(context.resources.getDrawable(R.drawable.defaul_bg))
        options.into(holder.itemView.batch_class_img)

        holder.itemView.batch_txt!!.text = "" + arrayList.get(position).batchName
        holder.itemView.price_txt!!.text = "\u20B9" + arrayList.get(position).batchPrice


        // The offer price is shown only when it is set and not "0"
        if (arrayList.get(position).batchOfferPrice!!.length != 0) {
            // For an offer price of "499" the row shows ₹499 and the price_view. For "" or "0" the
            // price_view is hidden. batchOfferPrice must be non-null here, because !! throws
            // otherwise.
            if (arrayList.get(position).batchOfferPrice == "0") {
                holder.itemView.offer_price_txt!!.text = ""
                holder.itemView.price_view!!.visibility = View.GONE

            } else {
                holder.itemView.offer_price_txt!!.text =
                        "\u20B9" + arrayList.get(position).batchOfferPrice


                holder.itemView.price_view!!.visibility = View.VISIBLE

            }
        } else {

            holder.itemView.price_view!!.visibility = View.GONE

        }


        // Runs after the offer logic so that a Free batch overrides it: the price becomes ₹ 0, and
        // both price_view and the buy text are hidden whatever the offer price was.
        if (arrayList.get(position).batchType == "Free") {
            holder.itemView.price_txt!!.text = "\u20B9 0"
            holder.itemView.offer_price_txt!!.text = ""
            holder.itemView.price_view!!.visibility = View.GONE
            holder.itemView.buy_text!!.visibility = View.GONE


        } else {
            holder.itemView.buy_text!!.visibility = View.VISIBLE
            // For paid batches the label follows getmIsPurchased, which must not be null here.
            if (arrayList.get(position).getmIsPurchased()!!) {
                holder.itemView.buy_text!!.text = "Purchased"

            } else {
                holder.itemView.buy_text!!.text = "Buy"

            }
        }

        holder.itemView.select_text!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an Activity.
                // The row index is sent as a string under the "Position" key.
                val in_move = Intent(context, ViewBatchActivity::class.java)
                in_move.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                in_move.putExtra("Position", "" + position)
                context.startActivity(in_move)


            }
        })

        holder.itemView.buy_text!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // An already purchased batch ignores the tap. The flag is read again at click time
                // from the list element for the captured position.
                if (arrayList.get(position).getmIsPurchased()!!) {

                } else {

                    // Payment starts only when the host is AllBatchListActivity; other hosts
                    // ignore the tap. An empty or "0" offer price means no offer, so the batch
                    // price is charged; the amount must be a numeric string or parsing throws.
                    if (context is AllBatchListActivity) {
                        (context as AllBatchListActivity).startPayment(
                            arrayList.get(position).paymentAmount,
                            arrayList.get(position).batchId!!
                        )

                    }

                }

            }
        })

        holder.itemView.batch_class_cv!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The whole card opens the same screen, with the same extras, as the select text.
                val in_move = Intent(context, ViewBatchActivity::class.java)
                in_move.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                in_move.putExtra("Position", "" + position)
                context.startActivity(in_move)


            }
        })


    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


}
