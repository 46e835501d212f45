/*
 * Shows a list of comments in a RecyclerView and turns taps on each row into calls on an
 * ICommentClickListener or into reply requests to CommentApiService. The adapter owns the comment
 * items, which setComments or addComments fill. Each ViewHolder draws one item in bind and
 * attaches click handlers there that read and change that same item object, such as its like state
 * and reply page. Replies go into a nested RepliesAdapter created each time they are opened:
 * fetchReplies loads page 0 and replaces its content, while fetchRepliesMore appends later pages.
 */
package com.telredex.app.lsj.adapter

import android.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.telredex.app.lsj.data.CommentApiService
import com.telredex.app.lsj.data.models.CommentResponse
import com.telredex.app.lsj.data.models.OutBoundSearchComment
import com.telredex.app.lsj.util.ICommentClickListener
import com.telredex.app.lsj.util.TimeString
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.CommentsItemBinding
import com.telredex.app.pts.user.AccountManager
import com.telredex.app.pts.util.Pref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The items are held by reference, so changes made in click handlers (likedByMyself, likedCount,
 * repliesPage) stay on the item and show again the next time the row is bound.
 */
class CommentAdapter : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {
    private val comments = mutableListOf<OutBoundSearchComment>()

    /**
     * Set only while a report dialog is open; the OK handler checks isInitialized before reading
     * it.
     */
    lateinit var reportKind : String
    lateinit var reportReason: String

    /**
     * Every row's like, delete, reply, report and liked-list action goes through this listener,
     * and it is also handed to each RepliesAdapter, so it must be assigned before the first tap or
     * the lateinit access throws.
     */
    lateinit var listener: ICommentClickListener
    /**
     * Replaces every item and redraws the whole list; an empty list clears it.
     */
    fun setComments(comments: List<OutBoundSearchComment>) {
        this.comments.clear()
        this.comments.addAll(comments)
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing items, for example a further page, and redraws every row rather
     * than only the new range.
     */
    fun addComments(comments: List<OutBoundSearchComment>){
        this.comments.addAll(comments)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CommentsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(comments[position])
    }

    override fun getItemCount(): Int = comments.size

    // Each position gets its own view type, so rows are not recycled across positions
    override fun getItemViewType(position: Int): Int {
        return position
    }


    /**
     * Each holder keeps its binding for its whole life; click handlers set in bind are replaced on
     * every bind, so they always act on the item bound last.
     */
    inner class ViewHolder(val binding: CommentsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Taken from the layout before any bind so a live comment can get its normal colours back
         * after the same row was shown grey as deleted.
         */
        private val defaultContentsColors = binding.tvCommentContents.textColors
        init {
            binding.apply {

                // Inside init, comments is the adapter's list, and adapterPosition is read at tap
                // time, so the click targets whichever item the row shows then.
                tvRepliesMore.setOnClickListener {
                    // The page is stored on the comment item and advanced by one before each
                    // request. fetchReplies itself always asks for page 0.
                    comments[adapterPosition].repliesPage += 1
                    fetchRepliesMore(comments[adapterPosition].id, comments[adapterPosition].repliesPage)
                }
            }
        }

        /**
         * The parameter comments is a single item and hides the adapter's list inside this method
         * and the lambdas it creates.
         */
        fun bind(comments: OutBoundSearchComment) {
            binding.apply {
                // status false marks a deleted comment: default avatar, hidden nick, grey text and
                // fixed placeholder text instead of the contents.
                if (!comments.status) {
                    imvCommentProfile.setImageResource(R.drawable.img_profile_default_avatar)
                    tvCommentNick.visibility = View.GONE
                    tvCommentContents.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_a2a2a2
                        )
                    )
                    tvCommentContents.text = "삭제된 댓글입니다."
                } else {
                    tvCommentNick.visibility = View.VISIBLE
                    tvCommentNick.text = comments.nick
                    tvCommentContents.setTextColor(defaultContentsColors)
                    Glide.with(binding.root)
                        .load(comments.imgUrl)
                        .placeholder(R.drawable.img_profile_default_avatar)
                        .circleCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imvCommentProfile)
                    tvCommentContents.text = comments.contents
                }

                // A sticker is shown only when the item has a stampUrl and is not deleted; every
                // other case hides the view so a previous image does not stay visible.
                if (comments.stampUrl != null) {
                    if (!comments.status) {
                        imvSticker.visibility = View.GONE
                    } else {
                        imvSticker.visibility = View.VISIBLE
                        Glide.with(binding.root)
                            .load(comments.stampUrl)
                            .into(imvSticker)
                    }
                } else {
                    imvSticker.visibility = View.GONE
                }

                // With no logged-in user, delete, report and both separators are hidden. Otherwise
                // the writer is compared with the stored account as a string: the writer sees
                // delete and the third separator, while anyone else sees report and the fourth
                // separator.
                if (AccountManager.getUserId(root.context) == null) {
                    tvDeleteComment.visibility = View.GONE
                    tvCommentSortation3.visibility = View.GONE
                    tvCommentSortation4.visibility = View.GONE
                    tvReportComment.visibility = View.GONE
                } else {
                    val userId = Pref.load(root.context, "login_account")
                    if (comments.writer == userId.toString()) {
                        tvDeleteComment.visibility = View.VISIBLE
                        tvCommentSortation3.visibility = View.VISIBLE
                        tvCommentSortation4.visibility = View.GONE
                        tvReportComment.visibility = View.GONE
                    } else {
                        tvDeleteComment.visibility = View.GONE
                        tvCommentSortation3.visibility = View.GONE
                        tvCommentSortation4.visibility = View.VISIBLE
                        tvReportComment.visibility = View.VISIBLE
                    }
                }

                // The shown time comes from lastModifiedAt, not from a creation time.
                tvCommentTime.text = TimeString.formatTimeString(comments.lastModifiedAt)

                if (comments.likedByMyself) {
                    imvCommentLike.setImageResource(R.drawable.ic_like_fill_24)
                } else {
                    imvCommentLike.setImageResource(R.drawable.ic_like_black_24)
                }

                // The count is added only when positive, e.g. likedCount 3 shows the label with 3,
                // while 0 shows the label alone.
                if (comments.likedCount > 0) {
                    tvCommentLikeCount.text = "좋아요" + comments.likedCount.toString() + "개"
                } else {
                    tvCommentLikeCount.text = "좋아요"
                }

                // Every bind collapses the replies: the list and the more-button start hidden, and
                // the toggle shows the count, e.g. repliesCount 5 gives the label with (5). With
                // no replies the toggle is hidden too.
                if (comments.repliesCount > 0) {
                    tvShowReplies.visibility = View.VISIBLE
                    tvShowReplies.text = "---답글 더보기(${comments.repliesCount})"
                    rvCommentReplies.visibility = View.GONE
                    tvRepliesMore.visibility = View.GONE
                } else {
                    tvShowReplies.visibility = View.GONE
                    rvCommentReplies.visibility = View.GONE
                    tvRepliesMore.visibility = View.GONE
                }

                tvCommentLikeCount.setOnClickListener {
                    listener.likedList(comments.id)
                }

                // Acts as a toggle. Hiding only hides views and keeps the loaded replies. Showing
                // builds a fresh layout manager and RepliesAdapter, resets the page to 0 and loads
                // the first page, so reopening always starts over.
                tvShowReplies.setOnClickListener {
                    if (rvCommentReplies.visibility == View.VISIBLE) {
                        rvCommentReplies.visibility = View.GONE
                        tvRepliesMore.visibility = View.GONE
                        tvShowReplies.text = "---답글 더보기(${comments.repliesCount})"
                    } else {
                        val layoutManager =
                            LinearLayoutManager(rvCommentReplies.context, RecyclerView.VERTICAL, false)
                        rvCommentReplies.layoutManager = layoutManager
                        rvCommentReplies.adapter = RepliesAdapter()
                        comments.repliesPage = 0
                        tvShowReplies.text = "답글 숨기기"
                        fetchReplies(comments.id)
                    }
                }

                // Replying, liking, deleting and reporting all show a toast instead of acting when
                // the comment is deleted.
                tvPostReplies.setOnClickListener {
                    if (!comments.status) {
                        Toast.makeText(root.context, "삭제된 댓글입니다.", Toast.LENGTH_SHORT).show()
                    } else {
                        listener.postRepliesSetting(comments.id, comments.nick)
                    }
                }

                // Updates the item and the row at once, without waiting for the listener's result.
                viewCommentLike.setOnClickListener {
                    if (!comments.status) {
                        Toast.makeText(root.context, "삭제된 댓글입니다.", Toast.LENGTH_SHORT).show()
                    } else {
                        // Unliking takes one from the count; going from 1 to 0 shows the label
                        // with no number, matching the rule used in bind.
                        if (comments.likedByMyself) {
                            listener.unLiked(comments.id)
                            comments.likedByMyself = false
                            comments.likedCount -= 1

                            imvCommentLike.setImageResource(R.drawable.ic_like_black_24)
                            if (comments.likedCount < 1) {
                                tvCommentLikeCount.text = "좋아요"
                            } else {
                                tvCommentLikeCount.text = "좋아요" + comments.likedCount.toString() + "개"
                            }

                        } else {
                            // Liking adds one, so the count is at least 1 afterwards and always
                            // shown with its number.
                            listener.liked(comments.id)

                            comments.likedByMyself = true
                            comments.likedCount = comments.likedCount + 1

                            imvCommentLike.setImageResource(R.drawable.ic_like_fill_24)
                            tvCommentLikeCount.text = "좋아요" + comments.likedCount.toString() + "개"
                        }
                    }
                }

                // A confirm dialog stands between the tap and the delete; only its OK button calls
                // deleteComment, and both buttons dismiss it.
                tvDeleteComment.setOnClickListener {
                    if (!comments.status) {
                        Toast.makeText(root.context, "삭제된 댓글입니다.", Toast.LENGTH_SHORT).show()
                    } else {
                        val customDialogView =
                            LayoutInflater.from(root.context)
                                .inflate(androidx.core.R.layout.custom_dialog, null)
                        val customDialogBuilder = AlertDialog.Builder(root.context)
                            .setView(customDialogView)
                        val customAlertDialog = customDialogBuilder.create()
                        // The dialog is shown first and its texts and buttons are set on the
                        // inflated view afterwards; the view is the same object, so the changes
                        // appear in the open dialog.
                        customAlertDialog.show()
                        customDialogView.findViewById<TextView>(R.id.tv_custom_dialog_title).visibility =
                            View.GONE
                        customDialogView.findViewById<TextView>(R.id.tv_custom_dialog_contents).text =
                            "정말 삭제하시겠습니까?"
                        customDialogView.findViewById<TextView>(R.id.tv_custom_dialog_ok).text =
                            "삭제하기"
                        customDialogView.findViewById<TextView>(R.id.tv_custom_dialog_cancel).text =
                            "취소"

                        customDialogView.findViewById<TextView>(R.id.tv_custom_dialog_ok)
                            .setOnClickListener {
                                listener.deleteComment(comments.id)
                                customAlertDialog.dismiss()
                            }
                        customDialogView.findViewById<TextView>(R.id.tv_custom_dialog_cancel)
                            .setOnClickListener {
                                customAlertDialog.dismiss()
                            }
                    }
                }

                // A report dialog per tap; the report goes to the listener only when a type is
                // chosen and, for REPORT_KIND_4, a reason is written.
                tvReportComment.setOnClickListener {
                    if(!comments.status){
                        Toast.makeText(root.context, "삭제된 댓글입니다.", Toast.LENGTH_SHORT).show()
                    }else{
                        val reportDialogView =
                            LayoutInflater.from(root.context)
                                .inflate(R.layout.custom_report_dialog, null)

                        val customDialogBuilder = AlertDialog.Builder(root.context)
                            .setView(reportDialogView)
                        val customAlertDialog = customDialogBuilder.create()
                        customAlertDialog.show()

                        reportKind = ""
                        val report_kind = reportDialogView.findViewById<RadioGroup>(R.id.rg_custom_report_dialog_kind)
                        // Radio ids are mapped to the REPORT_KIND codes; any other id leaves
                        // reportKind unchanged.
                        report_kind.setOnCheckedChangeListener { _, i ->
                            when(i){
                                R.id.rb_custom_report_dialog_1 -> reportKind= REPORT_KIND_1
                                R.id.rb_custom_report_dialog_2 -> reportKind= REPORT_KIND_2
                                R.id.rb_custom_report_dialog_3 -> reportKind= REPORT_KIND_3
                                R.id.rb_custom_report_dialog_4 -> reportKind= REPORT_KIND_4
                                else -> {}
                            }
                        }

                        reportDialogView.findViewById<TextView>(R.id.tv_custom_report_dialog_cancel).setOnClickListener{
                            customAlertDialog.dismiss()
                        }

                        reportDialogView.findViewById<TextView>(R.id.tv_custom_report_dialog_ok).setOnClickListener {
                            // reportKind is shared by every row and every dialog; it is cleared
                            // when a dialog opens and set once a radio button is checked. Until
                            // then it stays empty, so the OK button asks for a report type
                            // instead of sending.
                            if(!::reportKind.isInitialized || reportKind.isEmpty()){
                                Toast.makeText(root.context, "신고 유형을 선택해주세요.", Toast.LENGTH_SHORT).show()
                            }else{
                                // Only REPORT_KIND_4 needs a non-empty reason; an empty one shows
                                // a toast and returns, keeping the dialog open. The other kinds
                                // send whatever the reason field holds, which may be empty.
                                when(reportKind){
                                    REPORT_KIND_1 -> { }
                                    REPORT_KIND_2 -> { }
                                    REPORT_KIND_3 -> { }
                                    REPORT_KIND_4 -> {
                                        val editTextValue = reportDialogView.findViewById<EditText>(R.id.edt_custom_report_dialog_reason).text
                                        if(editTextValue.isEmpty()){
                                            Toast.makeText(root.context, "신고 사유를 작성해주세요.", Toast.LENGTH_SHORT).show()
                                            return@setOnClickListener
                                        }
                                    }
                                }

                                // After a report is accepted, this row's replies toggle,
                                // more-button and replies list are hidden.
                                binding.tvShowReplies.visibility = View.GONE
                                binding.tvRepliesMore.visibility = View.GONE
                                binding.rvCommentReplies.visibility = View.GONE

                                reportReason = reportDialogView.findViewById<EditText>(R.id.edt_custom_report_dialog_reason).text.toString()

                                // The writer is passed with the id so the listener knows whose
                                // comment was reported.
                                listener.report(comments.id, reportReason, reportKind, comments.writer)
                                customAlertDialog.dismiss()
                            }
                        }
                    }
                }
            }
        }

        /**
         * Loads the first page of replies for one parent comment. The adapter is taken from the
         * RecyclerView when the answer arrives, so it fills whichever RepliesAdapter the toggle
         * set last.
         */
        private fun fetchReplies(parentCommentId: Int) = try {
            // With no stored account an empty string is sent as the user id.
            val userId = if (Pref.load(binding.root.context, "login_account") != null) {
                Pref.load(binding.root.context, "login_account")
            } else {
                ""
            }
            // The page is always 0 here; later pages go through fetchRepliesMore with the item's
            // repliesPage.
            val repliesPage = 0

            CommentApiService.getRetrofit().getReplies(parentCommentId, userId.toString(), repliesPage)
                .enqueue(object : Callback<CommentResponse> {
                    override fun onResponse(
                        call: Call<CommentResponse>,
                        response: Response<CommentResponse>
                    ) {
                        // A response without a body changes nothing; hasNext decides whether the
                        // more-button is shown.
                        val data = response.body()
                        if (data != null) {
                            if(data.commentData.commentReplies.hasNext){
                                binding.tvRepliesMore.visibility = View.VISIBLE
                            }else{
                                binding.tvRepliesMore.visibility = View.GONE
                            }

                            (binding.rvCommentReplies.adapter as? RepliesAdapter)?.let {
                                // The adapter gets its replies, parent id and listener before it
                                // redraws, and the list becomes visible only after data arrives.
                                binding.rvCommentReplies.visibility = View.VISIBLE
                                it.setReplies(data.commentData.commentReplies.searchCommentReplies)
                                it.parentId = parentCommentId
                                it.listener = listener
                                it.notifyDataSetChanged()
                            }
                        }
                    }

                    // A failed request shows a toast, and the list stays hidden.
                    override fun onFailure(call: Call<CommentResponse>, t: Throwable) {
                        Toast.makeText(binding.root.context, "다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                    }
                })
        } catch (e: Exception) {
            // Only exceptions thrown while building or enqueueing the request land here; errors
            // during the request go to onFailure.
            Log.e(TAG, e.message.toString())
        }

        /**
         * Loads the page passed in and appends it to the current RepliesAdapter, e.g. after
         * opening (page 0), two taps on more ask for pages 1 and then 2.
         */
        private fun fetchRepliesMore(parentCommentId: Int, repliesPage: Int) = try {
            val userId = Pref.load(binding.root.context, "login_account")

            CommentApiService.getRetrofit().getReplies(parentCommentId, userId.toString(), repliesPage)
                .enqueue(object : Callback<CommentResponse> {
                    override fun onResponse(
                        call: Call<CommentResponse>,
                        response: Response<CommentResponse>
                    ) {
                        val data = response.body()
                        if (data != null) {
                            // The more-button stays visible only while the server reports more
                            // pages.
                            if(data.commentData.commentReplies.hasNext){
                                binding.tvRepliesMore.visibility = View.VISIBLE
                            }else{
                                binding.tvRepliesMore.visibility = View.GONE
                            }
                            (binding.rvCommentReplies.adapter as? RepliesAdapter)?.addReplies(data.commentData.commentReplies.searchCommentReplies)
                        }
                    }

                    override fun onFailure(call: Call<CommentResponse>, t: Throwable) {
                    }
                })
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * TAG labels log lines; the REPORT_KIND codes are the values sent to the listener as the
     * report type.
     */
    companion object {
        private const val TAG = "CommentAdapter"
        private const val REPORT_KIND_1 = "A"
        private const val REPORT_KIND_2 = "S"
        private const val REPORT_KIND_3 = "B"
        private const val REPORT_KIND_4 = "E"
    }
}
