/*
 * Lists in-app purchase products from a list of GoogleInAppItem in a RecyclerView. Each row shows
 * a thumbnail, a name and a price. Tapping a row's price passes that item's productId to a
 * listener that the caller supplies. Both binding and clicks read straight from the public items
 * list, so its contents decide what each position shows and reports.
 */
package com.telredex.app.lsj.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telredex.app.lsj.util.IPaidJellyClickListener
import com.telredex.app.pts.a.databinding.ItemGoogleInappProductBinding
import com.telredex.packet.iad.Packet.GoogleInAppItem

class PaidChargeJellyAdapter() :
    RecyclerView.Adapter<PaidChargeJellyAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "PaidChargeJellyAdapter"
    }

    /**
     * This must be assigned before any price is tapped, or the lateinit access throws.
     */
    lateinit var clickListener: IPaidJellyClickListener
    /**
     * Assigning a new list does not notify the adapter, so the caller has to trigger a refresh
     * after replacing it.
     */
    var items: List<GoogleInAppItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemGoogleInappProductBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(private val viewBinding: ItemGoogleInappProductBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            viewBinding.apply {
                tvPrice.setOnClickListener {
                    val position = adapterPosition
                    // Taps are skipped while the holder has no adapter position, for example
                    // during removal, so no lookup into items is attempted.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val productId = items[position].productId
                    clickListener.paidJellyClick(productId)
                }
            }
        }

        fun bind(item: GoogleInAppItem) {
            with(viewBinding) {
                Glide.with(root).load(item.thumbnailUrl).into(imvProductThumbnail)
                tvJellies.text = item.itemName
                tvPrice.text = item.price
            }
        }

    }

}
