/*
 * Shows a list of reply comments in a RecyclerView, one row per OutBoundSearchComment, and turns
 * taps on a row into calls on the shared ICommentClickListener. setReplies fills the list and
 * addReplies extends it. Each bind sets the row from the reply's status, author, mention, sticker,
 * time and like state. Like taps change the bound reply object and the row directly, while delete,
 * report and reply taps go through dialogs or straight to the listener. The listener must be
 * assigned before any row is tapped, and parentId is passed back with every reply request.
 */
package com.telredex.app.lsj.adapter

import android.app.AlertDialog
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.telredex.app.lsj.data.models.OutBoundSearchComment
import com.telredex.app.lsj.util.ICommentClickListener
import com.telredex.app.lsj.util.TimeString
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.CommentRepliesItemBinding
import com.telredex.app.pts.user.AccountManager
import com.telredex.app.pts.util.Pref

class RepliesAdapter: RecyclerView.Adapter<RepliesAdapter.ViewHolder>() {

    /**
     * Owned by the adapter: callers' lists are copied into it, so later changes to those lists
     * show only after setReplies or addReplies is called again.
     */
    private val replies = mutableListOf<OutBoundSearchComment>()
    /**
     * Every click handler calls this without a check, and reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ICommentClickListener
    /**
     * Passed unchanged to postRepliesSetting when a reply's text is tapped, and stays 0 unless a
     * caller sets it.
     */
    var parentId = 0
    /**
     * Shared by all rows. It is set to empty each time a report dialog opens and then set to one
     * of the REPORT_KIND codes by the radio group.
     */
    lateinit var reportKind: String
    /**
     * Read from the dialog's text field only when OK is pressed with a kind chosen, then handed to
     * listener.report.
     */
    lateinit var reportReason: String

    /**
     * Replaces the whole list and redraws every row, so an empty list clears the view.
     */
    fun setReplies(replies: List<OutBoundSearchComment>){
        this.replies.clear()
        this.replies.addAll(replies)
        notifyDataSetChanged()
    }

    /**
     * Appends after the current replies and requests a full redraw. For example, 10 shown plus 5
     * new makes getItemCount return 15.
     */
    fun addReplies(replies: List<OutBoundSearchComment>){
        this.replies.addAll(replies)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CommentRepliesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(replies[position])
    }

    override fun getItemCount() = replies.size

    /**
     * Declared inner so its handlers can read and write the adapter's listener, parentId and
     * report fields.
     */
    inner class ViewHolder(private val binding: CommentRepliesItemBinding): RecyclerView.ViewHolder(binding.root){
        /**
         * Read from the layout once per holder, before any bind changes it, so a recycled row that
         * showed a deleted reply in grey gets its normal colors back.
         */
        private val defaultContentsColors = binding.tvRepliesContents.textColors
        /**
         * Holders are recycled, so every visibility, text and click listener is set on each call.
         * A branch that left a view untouched would keep the previous reply's state.
         */
        fun bind(replies: OutBoundSearchComment){
            // A false status marks a deleted reply: it gets the default avatar, no nickname, and
            // grey placeholder text instead of its contents.
            if(!replies.status){
                binding.imvRepliesProfile.setImageResource(R.drawable.img_profile_default_avatar)
                binding.tvRepliesNick.visibility = View.GONE
                binding.tvRepliesContents.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_a2a2a2))
                binding.tvRepliesContents.text = "삭제된 댓글입니다."
            } else{
                // The placeholder shows while the image loads, then the avatar is cropped to a
                // circle and cross-faded in.
                Glide.with(binding.root)
                    .load(replies.imgUrl)
                    .placeholder(R.drawable.img_profile_default_avatar)
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imvRepliesProfile)
                binding.tvRepliesNick.visibility = View.VISIBLE
                binding.tvRepliesNick.text = replies.nick
                binding.tvRepliesContents.setTextColor(defaultContentsColors)
                // Cleared first because the lines below append, and a recycled view would
                // otherwise keep the prior reply's text.
                binding.tvRepliesContents.text = ""
                replies.mention?.let {
                    if(it.isNotEmpty()){
                        // For the mention "abc", the colored span covers "@abc ", five characters
                        // including the trailing space, placed before the contents.
                        val mentionText = SpannableStringBuilder("@${it} ")
                        val color: ForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#ff5572"))
                        mentionText.setSpan(color, 0, mentionText.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.tvRepliesContents.append(mentionText)
                    }
                }
                // Null contents add nothing, so only the mention, if any, is shown.
                binding.tvRepliesContents.append(replies.contents ?: "")
            }
            // Logged-out users see neither the delete nor the report link. Logged-in users see
            // delete on their own replies and report on others', each with its own separator view.
            if(AccountManager.getUserId(binding.root.context) != null) {
                // Ownership is decided by comparing the writer field with the stored
                // "login_account" value as a string.
                if(replies.writer == Pref.load(binding.root.context, "login_account").toString()){
                    binding.tvDeleteReplies.visibility = View.VISIBLE
                    binding.tvRepliesSortation3.visibility = View.VISIBLE
                    binding.tvRepliesSortation4.visibility = View.GONE
                    binding.tvReportReplies.visibility = View.GONE
                } else{
                    binding.tvDeleteReplies.visibility = View.GONE
                    binding.tvRepliesSortation3.visibility = View.GONE
                    binding.tvRepliesSortation4.visibility = View.VISIBLE
                    binding.tvReportReplies.visibility = View.VISIBLE
                }
            } else{
                binding.tvDeleteReplies.visibility = View.GONE
                binding.tvRepliesSortation3.visibility = View.GONE
                binding.tvRepliesSortation4.visibility = View.GONE
                binding.tvReportReplies.visibility = View.GONE
            }
            // The sticker appears only when stampUrl is non-null and the reply is not deleted.
            if(replies.stampUrl == null){
                binding.imvSticker.visibility = View.GONE
            } else{
                if (!replies.status) {
                    binding.imvSticker.visibility = View.GONE
                } else{
                    binding.imvSticker.visibility = View.VISIBLE
                    Glide.with(binding.root).load(replies.stampUrl).into(binding.imvSticker)
                }
            }
            binding.tvRepliesTime.text = TimeString.formatTimeString(replies.lastModifiedAt)
            // The like icon is set on every bind, so a recycled row never keeps a filled heart
            // from another reply.
            if(replies.likedByMyself){
                binding.imvRepliesLike.setImageResource(R.drawable.ic_like_fill_24)
            } else{
                binding.imvRepliesLike.setImageResource(R.drawable.ic_like_black_24)
            }
            // A likedCount of 3 shows the count label with 3, while 0 or less shows the plain
            // label.
            if(replies.likedCount > 0){
                binding.tvRepliesLikedCount.text = "좋아요${replies.likedCount}개"
            } else{
                binding.tvRepliesLikedCount.text = "좋아요"
            }
            // These listeners capture this bind's reply, and rebinding replaces them, so a
            // recycled row acts only on the reply it now shows.
            binding.tvRepliesLikedCount.setOnClickListener {
                listener.likedList(replies.id)
            }
            binding.viewCommentLike.setOnClickListener {
                if(!replies.status){
                    Toast.makeText(binding.root.context, "삭제된 댓글입니다.", Toast.LENGTH_SHORT).show()
                } else{
                    if(replies.likedByMyself){
                        listener.unLiked(replies.id)
                        replies.likedByMyself = false
                        replies.likedCount--
                        binding.imvRepliesLike.setImageResource(R.drawable.ic_like_black_24)
                        if(replies.likedCount < 1){
                            binding.tvRepliesLikedCount.text = "좋아요"
                        } else{
                            binding.tvRepliesLikedCount.text = "좋아요${replies.likedCount}개"
                        }
                    } else{
                        listener.liked(replies.id)
                        replies.likedByMyself = true
                        replies.likedCount++
                        binding.imvRepliesLike.setImageResource(R.drawable.ic_like_fill_24)
                        binding.tvRepliesLikedCount.text = "좋아요${replies.likedCount}개"
                    }
                }
            }
            // Deleted replies get a toast instead of the dialog. Only OK calls deleteComment with
            // the reply id; cancel just closes.
            binding.tvDeleteReplies.setOnClickListener {
                if(!replies.status){
                    Toast.makeText(binding.root.context, "삭제된 댓글입니다.", Toast.LENGTH_SHORT).show()
                } else {
                    val dialogView =
                        LayoutInflater.from(binding.root.context).inflate(R.layout.custom_dialog, null)
                    val dialogBuilder = AlertDialog.Builder(binding.root.context)
                    dialogBuilder.setView(dialogView)
                    val alertDialog = dialogBuilder.create()
                    // The dialog is shown before its texts and listeners are set. These still take
                    // effect because they are set on the same inflated view the dialog displays.
                    alertDialog.show()
                    dialogView.findViewById<TextView>(R.id.tv_custom_dialog_title).visibility = View.GONE
                    dialogView.findViewById<TextView>(R.id.tv_custom_dialog_contents).text = "정말 삭제하시겠습니까?"
                    dialogView.findViewById<TextView>(R.id.tv_custom_dialog_ok).text = "삭제하기"
                    dialogView.findViewById<TextView>(R.id.tv_custom_dialog_cancel).text = "취소"
                    dialogView.findViewById<TextView>(R.id.tv_custom_dialog_ok).setOnClickListener {
                        listener.deleteComment(replies.id)
                        alertDialog.dismiss()
                    }
                    dialogView.findViewById<TextView>(R.id.tv_custom_dialog_cancel).setOnClickListener {
                        alertDialog.dismiss()
                    }
                }
            }
            binding.tvReportReplies.setOnClickListener{
                if(!replies.status){
                    Toast.makeText(binding.root.context, "삭제된 댓글입니다.", Toast.LENGTH_SHORT).show()
                } else {
                    val dialogView = LayoutInflater.from(binding.root.context)
                        .inflate(R.layout.custom_report_dialog, null)
                    val dialogBuilder = AlertDialog.Builder(binding.root.context)
                    dialogBuilder.setView(dialogView)
                    val alertDialog = dialogBuilder.create()
                    alertDialog.show()
                    // The report kind is kept in the adapter-wide property and cleared when a
                    // dialog opens, so OK asks for a kind until one is chosen in this dialog.
                    reportKind = ""
                    // An id outside the four buttons leaves reportKind unchanged.
                    dialogView.findViewById<RadioGroup>(R.id.rg_custom_report_dialog_kind).setOnCheckedChangeListener { radioGroup, id ->
                        when(id){
                            R.id.rb_custom_report_dialog_1 ->{
                                reportKind = REPORT_KIND_1
                            }
                            R.id.rb_custom_report_dialog_2 ->{
                                reportKind = REPORT_KIND_2
                            }
                            R.id.rb_custom_report_dialog_3 ->{
                                reportKind = REPORT_KIND_3
                            }
                            R.id.rb_custom_report_dialog_4 ->{
                                reportKind = REPORT_KIND_4
                            }
                        }
                    }
                    dialogView.findViewById<TextView>(R.id.tv_custom_report_dialog_cancel)
                        .setOnClickListener {
                            alertDialog.dismiss()
                        }
                    dialogView.findViewById<TextView>(R.id.tv_custom_report_dialog_ok)
                        .setOnClickListener {
                            // With no kind chosen, OK only shows a toast and the dialog stays
                            // open.
                            if (reportKind.isEmpty()) {
                                Toast.makeText(binding.root.context, "신고 유형을 선택해주세요.", Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                            // The reason may be empty; only a report kind is required before
                            // sending.
                            reportReason = dialogView.findViewById<EditText>(R.id.edt_custom_report_dialog_reason)
                                .text.toString()
                            listener.report(replies.id, reportReason, reportKind, replies.writer)
                            alertDialog.dismiss()
                        }
                }
            }
            // Tapping a live reply's text asks the listener to start a reply under parentId,
            // passing this reply's nick.
            binding.tvRepliesContents.setOnClickListener {
                if(!replies.status){
                    Toast.makeText(binding.root.context, "삭제된 댓글입니다.", Toast.LENGTH_SHORT).show()
                } else{
                    listener.postRepliesSetting(parentId, replies.nick)
                }
            }
        }
    }

    /**
     * The four REPORT_KIND codes are the only values the radio group writes into reportKind before
     * it is sent with listener.report.
     */
    companion object {
        private const val TAG = "RepliesAdapter"
        private const val REPORT_KIND_1 = "A"
        private const val REPORT_KIND_2 = "S"
        private const val REPORT_KIND_3 = "B"
        private const val REPORT_KIND_4 = "E"
    }
}
