/*
 * Lists the users who liked a comment, showing each one's avatar, nickname and a follow toggle.
 * setItems replaces the list and addItems appends to it; both redraw everything. The caller
 * assigns onClickFollow and onClickUnFollow. A tap flips the item's followed flag in place and
 * updates the button, so no reload is needed. The follow button is hidden on the row of the
 * logged-in account.
 */
package com.telredex.app.lsj.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.telredex.app.lsj.data.models.SearchCommentLiked
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.CommentLikedItemBinding
import com.telredex.app.pts.util.Pref

class CommentLikesAdapter : RecyclerView.Adapter<CommentLikesAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "CommentLikesAdapter"
    }

    /**
     * The adapter owns this list and copies incoming items into it.
     */
    private val item: MutableList<SearchCommentLiked> = mutableListOf()
    /**
     * Both default to doing nothing until the caller sets them.
     */
    var onClickFollow:(SearchCommentLiked) -> (Unit) = {}
    var onClickUnFollow:(SearchCommentLiked) -> (Unit) = {}

    fun setItems(item: List<SearchCommentLiked>) {
        this.item.clear()
        this.item.addAll(item)
        notifyDataSetChanged()
    }

    fun addItems(item: List<SearchCommentLiked>) {
        this.item.addAll(item)
        notifyDataSetChanged()
    }

    /**
     * Same as the default, so every row uses one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentLikesAdapter.ViewHolder {
        val binding =
            CommentLikedItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentLikesAdapter.ViewHolder, position: Int) {
        holder.bind(item[position])
    }

    override fun getItemCount() = item.size

    /**
     * This is inner so bind can reach the adapter's callbacks.
     */
    inner class ViewHolder(private val binding: CommentLikedItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchCommentLiked) {
            Glide.with(binding.root)
                .load(item.imgUrl)
                .placeholder(R.drawable.img_profile_default_avatar)
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imvCommentLikedItemProfile)
            binding.tvCommentLikedItemNick.text = item.nick

            // Each row's writer is compared with the saved login account, so the user never sees a
            // follow button on their own row.
            if (item.writer == Pref.load(binding.root.context, "login_account")) {
                binding.rlCommentLikedItemFollow.visibility = View.GONE
            } else {
                binding.rlCommentLikedItemFollow.visibility = View.VISIBLE
            }

            // When followed is null, the selected state and label are not touched.
            if(item.followed == null) {
            } else {
                val isFollowed = item.followed!!
                Log.e(TAG, "" + isFollowed)
                binding.rlCommentLikedItemFollow.isSelected = isFollowed
                binding.tvCommentLikedItemFollow.isSelected = isFollowed
                // The labels are Korean for "following" and "follow".
                if (isFollowed) {
                    binding.tvCommentLikedItemFollow.text = "팔로잉"
                } else {
                    binding.tvCommentLikedItemFollow.text = "팔로우"
                }
            }

            val adapter = this@CommentLikesAdapter
            val holder = this
            // For example, with followed true, a tap calls onClickUnFollow, sets the label to
            // follow, clears the selection and stores false. A tap with followed null does
            // nothing.
            binding.rlCommentLikedItemFollow.setOnClickListener {
                if(item.followed == null){
                }else {
                    val isFollowed = item.followed!!
                    if (isFollowed) {
                        adapter.onClickUnFollow(item)
                        holder.binding.tvCommentLikedItemFollow.text = "팔로우"
                    } else {
                        adapter.onClickFollow(item)
                        holder.binding.tvCommentLikedItemFollow.text = "팔로잉"
                    }
                    holder.binding.rlCommentLikedItemFollow.isSelected = !isFollowed
                    holder.binding.tvCommentLikedItemFollow.isSelected = !isFollowed
                    // The model object in the list itself is changed, so when the row is bound
                    // again it shows the new state.
                    item.followed = !isFollowed
                }
            }
        }

    }
}
