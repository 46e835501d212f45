/*
 * Shows sticker images loaded with Glide and reports a tapped sticker's image, group code and code
 * to the listener. The caller replaces stickerItem directly and must set the listener before any
 * row is tapped.
 */
package com.telredex.app.lsj.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telredex.app.lsj.data.models.StickerListResponseData
import com.telredex.app.lsj.util.IStickerClickListener
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.CommentStickerItemBinding

class StickerItemAdapter: RecyclerView.Adapter<StickerItemAdapter.ViewHolder>() {
    /**
     * Reassigning this list does not notify the adapter, so the caller must trigger a refresh
     * itself.
     */
    var stickerItem = listOf<StickerListResponseData>()
    lateinit var listener: IStickerClickListener
    inner class ViewHolder(private val binding: CommentStickerItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: StickerListResponseData){
            // The placeholder drawable is shown until the sticker image finishes loading.
            Glide.with(binding.root)
                .load(item.stampImg)
                .placeholder(R.drawable.img_bulider_sticker)
                .into(binding.imvCommentStickerItem)
            binding.imvCommentStickerItem.setOnClickListener {
                listener.selectedSticker(item.stampImg, item.stampGrCd, item.stampCd)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(CommentStickerItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(stickerItem[position])
    }

    override fun getItemCount(): Int {
        return stickerItem.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView only reuses a holder for that same
        // position.
        return position
    }

    companion object{
        private const val TAG = "StickerItemAdapter"
    }
}
