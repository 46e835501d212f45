/*
 * Shows the picked image Uris as thumbnails loaded with Glide, each with a remove button. A tap on
 * remove only reports the row's position to clickListener; the adapter does not change items
 * itself, so the caller must update the list and notify the adapter. clickListener must be set
 * before any remove tap.
 */
package com.telredex.app.lsj.adapter

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.telredex.app.pts.a.databinding.ItemGoodsCsImageBinding

class GoodsCsImageAdapter: RecyclerView.Adapter<GoodsCsImageAdapter.ViewHolder>() {
    var items: List<Uri> = emptyList()

    lateinit var clickListener: ItemClickListener

    inner class ViewHolder(private val viewBinding: ItemGoodsCsImageBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // Set once per holder; adapterPosition is read at tap time, so it gives the row's
            // current position, or RecyclerView.NO_POSITION while a layout change is pending.
            viewBinding.imvRemove.setOnClickListener {
                clickListener.imageRemove(adapterPosition)
            }
        }

        /**
         * Glide cancels any earlier load into a recycled ImageView. The returned target is ignored
         * by onBindViewHolder.
         */
        fun bind(item : Uri): ViewTarget<ImageView, Drawable> {
            return Glide.with(viewBinding.root.context)
                .load(item)
                .into(viewBinding.imvCsGoods)

        }
    }

    interface ItemClickListener {
        fun imageRemove(index: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGoodsCsImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
