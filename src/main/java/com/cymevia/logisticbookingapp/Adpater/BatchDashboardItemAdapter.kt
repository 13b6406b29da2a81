/*
 * Shows each BatchListDatum as a card in a RecyclerView and lets the user pick one batch,
 * mirroring that choice into the shared Links fields. onBindViewHolder fills the image, name,
 * prices, expiry date and buy label, then wires three click handlers. The select handler flips the
 * is_selected flags across the whole list and calls notifyDataSetChanged. The rebind of the
 * selected row that follows is what writes Links.selected_batch_id and Links.payment_amount. The
 * buy label and the card both open ViewBatchActivity with the row position as a String extra, and
 * ViewHolder holds no view references, so every bind looks its views up again.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Activity.Batch.ViewBatchActivity
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListDatum
import com.telvezo.schoolmanagementsystem.R

class BatchDashboardItemAdapter(
    var arrayList: List<BatchListDatum>,
    var context: Context
) :
    RecyclerView.Adapter<BatchDashboardItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.batch_dashboard_detail_item_layout,
                parent,
                false
            )
        )
    }

    /**
     * Logs the current list size on every call, which RecyclerView makes often, then returns that
     * size.
     */
    override fun getItemCount(): Int {
        Log.e(
            "Batch",
            "" + arrayList!!.size
        )
        return arrayList?.size!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(context!=null){
            // The defaul_bg drawable is shown in batch_class_img while the banner image loads.
            Glide.with(context!!).load("" + arrayList.get(position)!!.bannerImage)
                .placeholder(context!!.resources.getDrawable(R.drawable.defaul_bg))
                .into(
                    holder.itemView.findViewById<ImageView>(
                        R.id.batch_class_img
                    )
                )
        }
        (holder.itemView.findViewById(
            R.id.batch_txt
        ) as TextView).setText("" + arrayList.get(position)!!.batchName)

        (holder.itemView.findViewById(
            R.id.price_txt
        ) as TextView).setText("₹"+arrayList.get(position)!!.batchPrice)


        (holder.itemView.findViewById(
            R.id.expriy_date_txt
        ) as TextView).setText("" + arrayList.get(position)!!.getmSubscriptionExpiredDate())

        // Offer price rules: an empty offer hides price_view, "0" clears the offer text and hides
        // price_view, and any other value, e.g. "499", is shown as "₹499" with price_view visible.
        if(arrayList.get(position)!!.batchOfferPrice.isNotEmpty()){
            if(arrayList.get(position)!!.batchOfferPrice.equals("0")){
                (holder.itemView.findViewById(
                    R.id.offer_price_txt
                ) as TextView).setText("")
                (holder.itemView.findViewById(
                    R.id.price_view
                ) as View).visibility=View.GONE
            }else {
                (holder.itemView.findViewById(
                    R.id.offer_price_txt
                ) as TextView).setText("₹"+ arrayList.get(position)!!.batchOfferPrice)
                (holder.itemView.findViewById(
                    R.id.price_view
                ) as View).visibility=View.VISIBLE
            }

        }else{
            (holder.itemView.findViewById(
                R.id.price_view
            ) as View).visibility=View.GONE
        }

        // A Free batch overrides the pricing set above: the price reads "₹ 0", the offer text and
        // price_view are hidden and the buy label is gone. For a paid batch the label reads
        // "Purchased" or "Buy" according to getmIsPurchased.
        if(arrayList.get(position)!!.batchType.equals("Free")){
            (holder.itemView.findViewById(
                R.id.price_txt
            ) as TextView).setText("₹ 0")
            (holder.itemView.findViewById(
                R.id.offer_price_txt
            ) as TextView).setText("")
            (holder.itemView.findViewById(
                R.id.price_view
            ) as View).visibility=View.GONE
            (holder.itemView.findViewById(
                R.id.buy_text
            ) as TextView).visibility=View.GONE
        }else{
            (holder.itemView.findViewById(
                R.id.buy_text
            ) as TextView).visibility=View.VISIBLE

            if(arrayList.get(position)!!.getmIsPurchased()){
                (holder.itemView.findViewById(
                    R.id.buy_text
                ) as TextView).setText("Purchased")
            }else{
                (holder.itemView.findViewById(
                    R.id.buy_text
                ) as TextView).setText("Buy")
            }
        }



        // Binding a selected row writes the shared Links state: its batchId, its batchPrice (not
        // the offer price) as payment_amount, and selected_batch_is_purchase set to true when the
        // batch is purchased or Free. Because this runs during bind, Links reflects a new
        // selection only after that row has been bound again.
        if (arrayList.get(position)!!.isIs_selected()) {
            Log.e("position", " " + position)
            (holder.itemView.findViewById(
                R.id.select_text
            ) as TextView).setText("" + context!!.resources.getString(R.string.selected))
            Links.selected_batch_id=  arrayList.get(position)!!.batchId
            Links.payment_amount=  arrayList.get(position)!!.batchPrice

            if(arrayList.get(position)!!.getmIsPurchased()){
                Links.selected_batch_is_purchase=  true
            }else if(arrayList.get(position)!!.batchType.equals("Free")){
                Links.selected_batch_is_purchase=  true
            }else{
                Links.selected_batch_is_purchase=  false
            }
        } else {
            (holder.itemView.findViewById(
                R.id.select_text
            ) as TextView).setText("" + context!!.resources.getString(R.string.select))
        }

        (holder.itemView.findViewById(
            R.id.select_text
        ) as TextView).setOnClickListener(View.OnClickListener {
            // Single-choice selection: the tapped row gets is_selected true and every other row
            // gets false, e.g. tapping position 2 in a list of 4 clears positions 0, 1 and 3. The
            // purchase flag is set here at once, while the batch id and amount wait for the
            // rebind.
            for (i in 0..arrayList.size - 1) {
                if (i == position) {
                    arrayList.get(i).setIs_selected(true)
                    if(arrayList.get(position)!!.batchType.equals("Free")){
                        Links.selected_batch_is_purchase=  true
                    }else if(!arrayList.get(position)!!.getmIsPurchased()){
                        Links.selected_batch_is_purchase=  false
                    } else{
                        Links.selected_batch_is_purchase=  true
                    }
                } else {
                    arrayList.get(i)!!.setIs_selected(false)
                }
            }

            // Rebinding all rows refreshes every select_text label and runs the selected-row
            // branch that writes the batch id and amount into Links.
            notifyDataSetChanged()
        })

        (holder.itemView.findViewById(
            R.id.buy_text
        ) as TextView).setOnClickListener(View.OnClickListener {
           val intent = Intent(context, ViewBatchActivity::class.java)
            // startActivity from a Context that is not an Activity needs a new task. Position is
            // sent as a String, so the receiver has to read it as a string extra.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Position", "" + position)
            context!!.startActivity(intent)
        })

        (holder.itemView.findViewById(
            R.id.batch_class_cv
        ) as CardView).setOnClickListener(View.OnClickListener {
            // Tapping anywhere on the card opens the same screen with the same extra as the buy
            // label.
            val intent = Intent(context, ViewBatchActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Position", "" + position)
            context!!.startActivity(intent)
        })



    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
