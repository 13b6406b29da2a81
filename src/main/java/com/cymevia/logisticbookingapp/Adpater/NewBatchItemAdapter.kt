/*
 * Shows a list of BatchListDatum entries as cards with a Glide-loaded banner, the batch name, the
 * price and an optional offer price. Paid batches get a label that reads Buy or Purchased. Tapping
 * Buy on a batch that is not yet purchased passes its paymentAmount and batchId to
 * NewBatchListActivity.startPayment, which happens only when the adapter's context is that
 * activity. Tapping the card opens NewBatchClassDetailActivity and passes the row position as a
 * string.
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
import com.telvezo.schoolmanagementsystem.Activity.Batch.NewBatchClassDetailActivity
import com.telvezo.schoolmanagementsystem.Activity.Batch.NewBatchListActivity
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListDatum
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.new_batch_detail_item_layout.view.*

class NewBatchItemAdapter(
    private var arrayList: List<BatchListDatum>,
    private val context: Context
) : RecyclerView.Adapter<NewBatchItemAdapter.ViewHolder>() {
    // Holds no fields; child views are reached through the synthetic accessors on itemView.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.new_batch_detail_item_layout, parent, false)
    )

    // Logs the list size at error level on every call, and RecyclerView calls this often.
    override fun getItemCount(): Int {
        Log.e("Batch","" + arrayList.size)
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The placeholder drawable is shown until the banner image has loaded.
        Glide.with(context)
            .load("" + arrayList.get(position).bannerImage)
            .placeholder(context.resources.getDrawable(R.drawable.defaul_bg))
            .into(holder.itemView.batch_class_img)

        holder.itemView.batch_txt.text = "" + arrayList.get(position).batchName
        holder.itemView.price_txt.text = "₹" + arrayList.get(position).batchPrice
        // For the offer price, an empty value hides price_view, "0" clears the offer text and
        // hides price_view, and any other value, such as "499", shows "₹499".
        if (arrayList.get(position).batchOfferPrice.isNotEmpty()){

            if (arrayList.get(position).batchOfferPrice.equals("0")){
                holder.itemView.offer_price_txt.text =  ""
                holder.itemView.price_view.visibility = View.GONE
            }else {
                holder.itemView.offer_price_txt.text = "₹" + arrayList.get(position).batchOfferPrice
                holder.itemView.price_view.visibility = View.VISIBLE
            }

        }else{
            holder.itemView.price_view.visibility = View.GONE
        }

        // "Free" overrides the price block: the price becomes "₹ 0", the offer text is cleared,
        // and both price_view and the buy label are hidden, whatever the offer price held.
        if (arrayList.get(position).batchType.equals("Free")){
            holder.itemView.price_txt.text = "₹ 0"
            holder.itemView.offer_price_txt.text =  ""
            holder.itemView.price_view.visibility = View.GONE
            holder.itemView.buy_text.visibility = View.GONE
        }else{
            holder.itemView.buy_text.visibility = View.VISIBLE
            // getmIsPurchased() is used directly as a Boolean, so a paid batch's label always
            // reads either Purchased or Buy.
            var buystatus = arrayList.get(position).getmIsPurchased()
            if (buystatus)
            {
                holder.itemView.buy_text.text = "Purchased"
            }else{
                holder.itemView.buy_text.text = "Buy"
            }

        }

        holder.itemView.buy_text.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {

                // Purchase state is read again at click time, so tapping the label of a purchased
                // batch does nothing.
                var buystatus = arrayList.get(position).getmIsPurchased()
                if (!buystatus) {
                    // The offer price is parsed as the payment amount; a blank or "0" offer means no
                    // offer, so the batch price is charged instead.
                    if (context is NewBatchListActivity) {
                        (context as NewBatchListActivity).startPayment(
                            arrayList.get(position).paymentAmount,
                            arrayList.get(position).batchId
                        )
                    }
                }

            }
        })

        holder.itemView.batch_class_cv.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                // Only the position, as a string, and Edit "yes" are passed; no batch id is sent
                // to the detail screen.
                val intent = Intent(context, NewBatchClassDetailActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("position","" + position)
                intent.putExtra("Edit","yes")
                context.startActivity(intent)
            }

        })




    }


}
