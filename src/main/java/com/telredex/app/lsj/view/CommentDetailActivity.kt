/*
 * Shows a theme's comment thread and lets a signed-in user post comments or replies, optionally
 * with a sticker, and like, delete or report comments. Every server call is enqueued through
 * Retrofit, and the callbacks update the views. The first page of comments is reloaded on each
 * resume and after each successful post, delete or block. Later pages are appended as the list
 * scrolls to its end. State is shared across calls in a few fields: the page counter, the reply
 * target (mention, parentId, isReplies) and the selected sticker codes.
 */
package com.telredex.app.lsj.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import com.telredex.app.lsj.adapter.CommentAdapter
import com.telredex.app.lsj.adapter.EmoticonPageAdapter
import com.telredex.app.lsj.data.CommentApiService
import com.telredex.app.lsj.data.models.CommentReportRequest
import com.telredex.app.lsj.data.models.CommentResponse
import com.telredex.app.lsj.data.models.PostComment
import com.telredex.app.lsj.data.models.PostReplies
import com.telredex.app.lsj.data.models.PostResult
import com.telredex.app.lsj.data.models.StickerGroupRequest
import com.telredex.app.lsj.data.models.StickerGroupRequestData
import com.telredex.app.lsj.data.models.StickerGroupRequestGetParams
import com.telredex.app.lsj.data.models.StickerGroupResponse
import com.telredex.app.lsj.util.ICommentClickListener
import com.telredex.app.lsj.util.IStickerClickListener
import com.telredex.app.lsj.util.numberFormat
import com.telredex.app.lsj.view.fragment.FragmentEmoticon
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.ActivityCommentDetailBinding
import com.telredex.app.pts.httpmethod.UserBlockApi
import com.telredex.app.pts.user.AccountManager
import com.telredex.app.pts.util.Pref

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Acts as the comment adapter's click listener and the sticker pages' selection listener, so rows
 * and stickers call back into this activity.
 */
class CommentDetailActivity : AppCompatActivity(), ICommentClickListener, IStickerClickListener {

    private val viewBinding by lazy {
        ActivityCommentDetailBinding.inflate(layoutInflater)
    }
    /**
     * Nullable and read once from the launch intent; it is passed unchanged to every comment
     * request and to the liked-list screen.
     */
    private val serverType by lazy {
        intent.getStringExtra("serverType")
    }
    /**
     * Falls back to 0 when the intent carries no "themeId" extra; it is sent as an Int for reads
     * and as a String when posting.
     */
    private val themeId: Int by lazy {
        intent.getIntExtra("themeId", 0)
    }

    /**
     * Alias for this activity, handed to CommentAdapter so row actions reach the
     * ICommentClickListener overrides below.
     */
    private val listener = this

    private val stickerListener = this

    /**
     * Set to true only by postRepliesSetting; the post button uses it to choose between
     * postReplies and postComment.
     */
    private var isReplies = false

    private var mention: String? = null
    private var parentId = 0

    /**
     * Zero-based page index of the last requested page; fetchComment and both post methods reset
     * it to 0, and the scroll listener increments it.
     */
    private var page = 0
    var hasNext = false

    /**
     * Guards against duplicate page requests; it is set before fetchCommentMore and cleared in
     * every one of that call's outcomes.
     */
    private var isLoadingMore = false

    /**
     * Main-thread scope for the keyboard and sticker-panel transitions; it is cancelled in
     * onDestroy so pending delays stop with the activity.
     */
    private val scope = MainScope()

    /**
     * Sticker group and sticker codes sent with the next comment or reply; an empty string means
     * no sticker is attached.
     */
    private var stampGrCd: String? = ""
    private var stampCd: String? = ""

    companion object {
        private const val TAG = "CommentDetailActivity"
        /**
         * A post, report, delete or block response counts as successful only when its code equals
         * this value.
         */
        private const val POST_SUCCESS = 2000
        private const val BLOCK_SECTION_ALL = "ALL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.root)
        initView()
        bindView()
    }

    private fun initView() {
        with(viewBinding) {
            rvComment.layoutManager = LinearLayoutManager(this@CommentDetailActivity, RecyclerView.VERTICAL, false)
            rvComment.adapter = CommentAdapter()

            // Captured on the first layout pass, while the keyboard is still hidden, and used
            // afterwards as the full-height reference.
            var rootHeight = -1

            // Runs on every layout change, so the sticker panel keeps the height of the last
            // keyboard that was shown.
            root.viewTreeObserver.addOnGlobalLayoutListener {
                if (rootHeight == -1) {
                    rootHeight = root.height
                }

                val r = Rect()
                root.getWindowVisibleDisplayFrame(r)
                val visibleHeight = r.bottom - r.top
                // 이전 높이와 비교
                if ((visibleHeight < rootHeight)) {
                    // Example: rootHeight 2000 and visible frame 1200 give 800, so the sticker
                    // panel opens exactly where the keyboard was and the input bar does not jump.
                    val keypadHeight = rootHeight - visibleHeight
                    llCommentStickerView.setHeight(keypadHeight)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A signed-out user cannot focus the field by touch, so a tap reaches the click listener
        // below, which opens the login selector instead.
        viewBinding.edtComment.isFocusableInTouchMode = AccountManager.getUserId(this) != null

        fetchComment()
    }

    private fun bindView() {
        with(viewBinding) {
            imvCommentDetailBack.setOnClickListener {
                finish()
            }

            // Pull-to-refresh reloads page 0 and replaces the list.
            slCommentRefresh.setOnRefreshListener {
                fetchComment()
            }

            edtComment.setOnClickListener {
                if (AccountManager.getUserId(this@CommentDetailActivity) == null) {
                    AccountManager()
                        .showLoginSelector(this@CommentDetailActivity, AccountManager.RESULT_LOGIN_FINISH)
                } else {
                    // Tapping the field while the sticker panel is open swaps the panel for the
                    // keyboard.
                    if (llCommentStickerView.visibility == View.VISIBLE) {
                        setEmoticonContainer(false)
                    }
                }
            }

            tvPostComment.setOnClickListener {
                // 로그인 체크
                if (AccountManager.getUserId(this@CommentDetailActivity) != null) {
                    val contents = edtComment.text.toString()
                    if (contents.isEmpty()) {
                        Toast.makeText(this@CommentDetailActivity, "댓글을 입력해주세요.", Toast.LENGTH_SHORT).show()
                    } else {
                        // 대댓글이면
                        if (isReplies) postReplies(mention, parentId)
                        else postComment()

                        // Cleared right after dispatch, whatever the outcome, so the next post is
                        // a plain comment unless a reply is set up again; mention and parentId
                        // keep their values.
                        isReplies = false
                    }
                } else {
                    AccountManager()
                        .showLoginSelector(this@CommentDetailActivity, AccountManager.RESULT_LOGIN_FINISH)
                }
            }

            rvComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val lastVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

                    recyclerView.adapter?.itemCount?.let {
                        // Fires only when the final item is fully visible. The page is incremented
                        // before the request, so the request asks for the next page: after page 0,
                        // the call fetches page 1.
                        if (lastVisibleItemPosition == it - 1 && hasNext && !isLoadingMore) {
                            isLoadingMore = true
                            page++
                            fetchCommentMore()
                        }
                    }
                }
            })

            imvCommentSticker.setOnClickListener {
                if (AccountManager.getUserId(this@CommentDetailActivity) == null) {
                    AccountManager()
                        .showLoginSelector(this@CommentDetailActivity, AccountManager.RESULT_LOGIN_FINISH)
                } else {
                    // The sticker button toggles between the panel and the keyboard; an INVISIBLE
                    // panel matches neither branch and is left as it is.
                    if (llCommentStickerView.visibility == View.VISIBLE) {
                        setEmoticonContainer(false)
                    } else if (llCommentStickerView.visibility == View.GONE) {
                        setEmoticonContainer(true)
                    }
                }
            }

            // Discards the chosen sticker, so the next post carries empty codes.
            imvSelectedStickerClose.setOnClickListener {
                llStickerSelectedView.visibility = View.GONE
                stampGrCd = ""
                stampCd = ""
            }

            edtComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Acts only when the cursor sits inside the mention prefix. Example with
                    // mention "@kim ": deleting the "i" leaves "@km hello" with the cursor at 3.
                    // The first five characters "@km h" no longer match, so the first five
                    // characters are cut, leaving "ello", and the mention is dropped. If the text
                    // shrinks to five characters or fewer, the field is cleared instead. Because
                    // mention becomes null, the watcher does not act again on its own setText.
                    if (mention != null && edtComment.selectionStart != 0 && edtComment.selectionStart < mention?.length!!) {
                        if (edtComment.text.toString().length <= mention?.length!!) {
                            edtComment.setText("")
                            mention = null
                        } else {
                            if (edtComment.text.toString().substring(0, mention?.length!!) != mention) {
                                edtComment.setText(
                                    edtComment.text.toString()
                                        .substring(mention?.length!!, edtComment.text.toString().length)
                                )
                                mention = null
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    private fun fetchComment() {
        // The stored account is sent as a string, so a missing value goes out as an empty string
        // rather than null.
        val account = Pref.load(this@CommentDetailActivity, "login_account") ?: ""
        try {
            with(viewBinding) {
                CommentApiService.getRetrofit()
                    .getComments(themeId, serverType, account.toString(), 0)
                    .enqueue(object : Callback<CommentResponse> {
                        override fun onResponse(call: Call<CommentResponse>, response: Response<CommentResponse>) {
                            response.body()?.let {
                                // The header shows the server's total count, formatted with
                                // numberFormat, not the number of rows loaded.
                                tvCommentDetailTitle.text = "댓글 ${it.commentData.comments.totalCount.numberFormat()}"
                                hasNext = it.commentData.comments.hasNext

                                val commentList = it.commentData.comments.outBoundSearchComment

                                // A null list leaves the current rows and empty view untouched;
                                // only an empty list switches to the empty-state text.
                                commentList?.let {
                                    if (it.isNotEmpty()) {
                                        tvCommentEmpty.visibility = View.GONE
                                        rvComment.visibility = View.VISIBLE

                                        val adapter = rvComment.adapter as? CommentAdapter
                                        adapter?.let {
                                            // The listener is reattached on every load before the
                                            // rows are replaced.
                                            it.listener = listener
                                            it.setComments(commentList)
                                        }

                                    } else {
                                        rvComment.visibility = View.INVISIBLE

                                        tvCommentEmpty.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }

                        override fun onFailure(call: Call<CommentResponse>, t: Throwable) {
                            Toast.makeText(this@CommentDetailActivity, "다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                        }
                    })
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        } finally {
            // enqueue returns at once, so this block runs right after the request is queued,
            // before its callback, and resets the page and hides the refresh spinner and shimmer
            // at that point.
            page = 0
            with(viewBinding) {
                slCommentRefresh.isRefreshing = false
                layCommentShimmer.visibility = View.GONE
            }
        }
    }

    private fun fetchCommentMore() {
        val account = Pref.load(this@CommentDetailActivity, "login_account") ?: ""
        try {
            CommentApiService.getRetrofit()
                .getComments(themeId, serverType, account.toString(), page)
                .enqueue(object : Callback<CommentResponse> {
                    override fun onResponse(call: Call<CommentResponse>, response: Response<CommentResponse>) {
                        // Cleared before the body is checked, so an empty body still allows the
                        // next page request.
                        isLoadingMore = false
                        response.body()?.let {
                            hasNext = it.commentData.comments.hasNext

                            val adapter = viewBinding.rvComment.adapter as? CommentAdapter
                            // New rows are appended to those already shown; hasNext is updated
                            // from this page so paging stops on the last page.
                            adapter?.let { commentAdapter ->
                                it.commentData.comments.outBoundSearchComment?.let { commentList ->
                                    commentAdapter.addComments(commentList)
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<CommentResponse>, t: Throwable) {
                        isLoadingMore = false
                        Toast.makeText(this@CommentDetailActivity, "다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                    }
                })
        } catch (e: Exception) {
            isLoadingMore = false
        }
    }

    private fun fetchSticker() {
        try {
            // The request body wraps a command name and a packet type string that the
            // sticker-group endpoint expects.
            val params = StickerGroupRequestGetParams("request_stamp_gr_list")
            val data = StickerGroupRequestData(params)
            val request = StickerGroupRequest(data, "com.telredex.ptstalk.packet.TalkRequest")
            CommentApiService.getRetrofit()
                .getStickerGroup(request)
                .enqueue(object : Callback<StickerGroupResponse> {
                    override fun onResponse(call: Call<StickerGroupResponse>, response: Response<StickerGroupResponse>) {
                        val stickerGroupResponse = response.body()

                        stickerGroupResponse?.let { it ->
                            it.data?.let { data ->
                                viewBinding.vpComment.adapter = EmoticonPageAdapter(this@CommentDetailActivity)

                                val adapter = viewBinding.vpComment.adapter as? EmoticonPageAdapter
                                adapter?.let {
                                    var index = 0
                                    while (index < data.size) {
                                        adapter.addFragment(FragmentEmoticon(), data[index])

                                        index++
                                    }
                                    adapter.listener = stickerListener
                                }

                                // Tab positions line up with the group list because fragments were
                                // added in the same order, so each tab shows its group's image.
                                TabLayoutMediator(viewBinding.tlComment, viewBinding.vpComment) { tab, position ->
                                    tab.customView = setTabIcon(data[position].stampGrImg)
                                }.attach()
                            }
                        }
                    }

                    override fun onFailure(call: Call<StickerGroupResponse>, t: Throwable) {
                        Toast.makeText(this@CommentDetailActivity, "다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                    }
                })

        } catch (e: Exception) {
            Log.e(TAG, "${e.message} / exception")
        }
    }

    /**
     * Inflates a tab view with no parent and loads the icon from the URL, showing the default
     * avatar while it loads.
     */
    fun setTabIcon(url: String?): View {
        val tabView = LayoutInflater.from(this).inflate(R.layout.custom_emoticon_tab_bottom, null)
        Glide.with(tabView.context)
            .load(url)
            .placeholder(R.drawable.img_profile_default_avatar)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(tabView.findViewById<ImageView>(R.id.imv_custom_emoticon_tab_bottom_icon))

        return tabView
    }

    /**
     * Both branches switch the window to non-resizing mode before the keyboard changes, wait 100
     * ms and then restore resizing. While the keyboard and the panel trade places, the layout
     * therefore does not resize twice.
     */
    private fun setEmoticonContainer(showContainer: Boolean): Job {
        return scope.launch {
            if (!showContainer) {
                // Keep the layout from resizing while the keyboard is shown
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.setDecorFitsSystemWindows(false)
                } else {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                }
                // When the panel is hidden, the keyboard is requested before the panel is removed,
                // so the keyboard takes over the space the panel leaves.
                showKeyboard()
                delay(100)
                viewBinding.llCommentStickerView.visibility = View.GONE
                // Restore the resizing behaviour
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.setDecorFitsSystemWindows(true)
                } else {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
            } else {
                // Keep the layout from resizing while the keyboard is hidden
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.setDecorFitsSystemWindows(false)
                } else {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                }

                // When the panel is shown, it is made visible before the keyboard is hidden, so
                // the area under the input bar stays filled during the swap.
                viewBinding.llCommentStickerView.visibility = View.VISIBLE
                hideKeyboard()

                delay(100)

                // Restore the resizing behaviour
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.setDecorFitsSystemWindows(true)
                } else {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }

                // The sticker groups are fetched again each time the panel opens.
                fetchSticker()
            }
        }
    }

    /**
     * Returns null when the input service is unavailable; otherwise it returns the service's
     * result, which callers here ignore.
     */
    fun showKeyboard(): Boolean? {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        return inputMethodManager?.showSoftInput(viewBinding.edtComment, 0)
    }

    fun hideKeyboard(): Boolean? {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        return inputMethodManager?.hideSoftInputFromWindow(viewBinding.edtComment.windowToken, 0)
    }

    private fun postComment() {
        val account = Pref.load(this@CommentDetailActivity, "login_account")
        try {
            with(viewBinding) {
                // A null account becomes the string "null" through toString, because this call has
                // no empty-string fallback.
                val item = PostComment(
                    account.toString(),
                    serverType,
                    edtComment.text.toString(),
                    themeId.toString(),
                    stampGrCd,
                    stampCd
                )
                CommentApiService.getRetrofit()
                    .postComment(item)
                    .enqueue(object : Callback<PostResult> {
                        override fun onResponse(call: Call<PostResult>, response: Response<PostResult>) {
                            response.body()?.let {
                                when (it.code) {
                                    POST_SUCCESS -> {
                                        edtComment.text.clear()
                                        Toast.makeText(this@CommentDetailActivity, "댓글이 등록되었습니다.", Toast.LENGTH_SHORT)
                                            .show()
                                        // onResume is called directly to re-check login state and
                                        // reload page 0, so the new comment appears.
                                        onResume()
                                    }
                                    else -> {
                                        Toast.makeText(this@CommentDetailActivity, "다시 시도해주세요.", Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                }
                            }
                        }

                        override fun onFailure(call: Call<PostResult>, t: Throwable) {
                            Toast.makeText(this@CommentDetailActivity, "다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                        }
                    })
            }
        } catch (e: Exception) {

        } finally {
            // Runs right after the request is queued: the keyboard, sticker preview and field are
            // cleared before the server answers.
            page = 0

            completePost()
        }
    }

    private fun postReplies(mention: String?, parentId: Int) {
        val account = Pref.load(this@CommentDetailActivity, "login_account")
        try {
            with(viewBinding) {
                // The parameter shadows the mention field. The mention text is removed from the
                // body, so "@kim hi" is sent as "hi" with the nickname sent apart.
                val isMention = mention != null && mention!!.isNotEmpty()
                val contents = if (!isMention) edtComment.text.toString()
                else edtComment.text.toString().replace(mention!!, "")

                // Only "@" is removed, so for the mention "@kim " the nickname sent is "kim " with
                // its trailing space.
                val mentionNick = mention?.replace("@", "")
                val item = PostReplies(
                    account.toString(),
                    serverType,
                    contents,
                    mentionNick,
                    parentId,
                    themeId.toString(),
                    stampGrCd,
                    stampCd
                )
                CommentApiService.getRetrofit()
                    .postReplies(item)
                    .enqueue(object : Callback<PostResult> {
                        override fun onResponse(call: Call<PostResult>, response: Response<PostResult>) {
                            response.body()?.let {
                                when (it.code) {
                                    POST_SUCCESS -> {
                                        edtComment.text.clear()
                                        Toast.makeText(
                                            this@CommentDetailActivity,
                                            "대댓글이 등록되었습니다.",
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()

                                        onResume()
                                    }
                                }
                            }
                        }

                        override fun onFailure(call: Call<PostResult>, t: Throwable) {
                            Toast.makeText(this@CommentDetailActivity, "다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                        }
                    })
            }
        } catch (e: Exception) {

        } finally {
            page = 0

            completePost()

            viewBinding.slCommentRefresh.isRefreshing = false
        }
    }

    /**
     * Resets the composer after a post: it hides the keyboard, drops the sticker preview and
     * codes, and clears and unfocuses the field.
     */
    private fun completePost() {
        with(viewBinding) {
            hideKeyboard()
            llStickerSelectedView.visibility = View.GONE
            stampGrCd = ""
            stampCd = ""
            edtComment.text.clear()
            edtComment.clearFocus()
        }
    }

    override fun postRepliesSetting(parentId: Int, mention: String?) {
        if (AccountManager.getUserId(this) != null) {
            with(viewBinding) {
                edtComment.text.clear()

                // Example: the nickname "kim" yields "@kim ". The span covers indices 0 to 4,
                // colouring "@kim" but not the trailing space.
                val editing = SpannableStringBuilder("@" + mention + " ")
                editing.setSpan(
                    ForegroundColorSpan(Color.parseColor("#ff5572")),
                    0,
                    (mention?.length ?: 0) + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                edtComment.append(editing)
                // The stored mention includes the trailing space, so it matches exactly what was
                // appended to the cleared field.
                this@CommentDetailActivity.mention = editing.toString()

                this@CommentDetailActivity.parentId = parentId
                this@CommentDetailActivity.isReplies = true

                edtComment.requestFocus()
                // The cursor is placed after the prefix, so typing starts outside the mention and
                // the TextWatcher leaves it alone.
                edtComment.setSelection(editing.toString().length)

                showKeyboard()
            }
        } else {
            AccountManager()
                .showLoginSelector(this@CommentDetailActivity, AccountManager.RESULT_LOGIN_FINISH)
        }
    }

    /**
     * liked, unLiked and likedList all require a signed-in user and open the login selector
     * otherwise.
     */
    override fun liked(commentId: Int) {
        if (AccountManager.getUserId(this) != null) {
            postLiked(commentId)
        } else {
            AccountManager()
                .showLoginSelector(this@CommentDetailActivity, AccountManager.RESULT_LOGIN_FINISH)
        }
    }

    override fun unLiked(commentId: Int) {
        if (AccountManager.getUserId(this) != null) {
            postUnLiked(commentId)
        } else {
            AccountManager()
                .showLoginSelector(this@CommentDetailActivity, AccountManager.RESULT_LOGIN_FINISH)
        }
    }

    /**
     * Deletion goes straight to the server with no login check here; the server decides whether
     * the account may delete.
     */
    override fun deleteComment(commentId: Int) {
        delComment(commentId)
    }

    override fun likedList(commentId: Int) {
        if (AccountManager.getUserId(this) != null) {
            val intent = Intent(this, CommentLikedListActivity::class.java)
            intent.putExtra("commentId", commentId)
            intent.putExtra("themeId", themeId)
            intent.putExtra("serverType", serverType)
            startActivity(intent)
        } else {
            AccountManager()
                .showLoginSelector(this@CommentDetailActivity, AccountManager.RESULT_LOGIN_FINISH)
        }
    }

    override fun report(commentId: Int, reason: String, reportKind: String, targetUserToken: String) {
        // The report is dropped silently when no account is stored.
        val account = Pref.load(this, "login_account") ?: return

        try {
            val request: CommentReportRequest = CommentReportRequest(
                reason,
                reportKind,
                account.toString()
            )
            CommentApiService.getRetrofit()
                .commentReport(commentId, request)
                .enqueue(object : Callback<PostResult> {
                    override fun onResponse(call: Call<PostResult>, response: Response<PostResult>) {
                        response.body()?.let {
                            when (it.code) {
                                POST_SUCCESS -> {
                                    Toast.makeText(
                                        this@CommentDetailActivity,
                                        "신고 처리 되었습니다.",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    // A successful report also blocks the comment's author, using
                                    // the target token that came with the report.
                                    userBlock(targetUserToken)
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<PostResult>, t: Throwable) {
                        Toast.makeText(this@CommentDetailActivity, "신고에 실패했습니다.", Toast.LENGTH_SHORT).show()
                    }
                })
        } catch (e: Exception) {
            Toast.makeText(this, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds its own Gson-backed Retrofit client instead of using CommentApiService. The block
     * applies to every section, and the user's token comes from AccountManager.
     */
    private fun userBlock(targetUserToken: String) {
        try {
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            val payload = JsonObject().apply {
                addProperty("userToken", AccountManager.getAccount(this@CommentDetailActivity))

                addProperty("targetUserToken", targetUserToken)
                addProperty("blockSection", BLOCK_SECTION_ALL)
            }

            val service = retrofit.create(UserBlockApi::class.java)
            service.userBlock(payload)
                .enqueue(object : Callback<JsonObject> {
                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        response.body()?.let {
                            // On any code other than the success code, the server's own "message"
                            // text is shown to the user.
                            if (it.get("code").asInt == POST_SUCCESS) {
                                Toast.makeText(
                                    this@CommentDetailActivity,
                                    "작성자의 댓글을 차단했습니다.",
                                    Toast.LENGTH_SHORT
                                ).show()

                                onResume()
                            } else {
                                Toast.makeText(this@CommentDetailActivity, it.get("message").asString, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        Toast.makeText(this@CommentDetailActivity, "차단에 실패했습니다.", Toast.LENGTH_SHORT)
                            .show()
                    }
                })
        } catch (e: Exception) {
            Toast.makeText(this, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only a transport failure is reported; the response is ignored, so any like count shown is
     * not refreshed by this call.
     */
    private fun postLiked(commentId: Int) {
        val account = Pref.load(this@CommentDetailActivity, "login_account")
        try {
            CommentApiService.getRetrofit()
                .postLiked(commentId, account.toString())
                .enqueue(object : Callback<Void> {
                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        Toast.makeText(this@CommentDetailActivity, "다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(call: Call<Void>, response: Response<Void>) {

                    }
                })
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    private fun postUnLiked(commentId: Int) {
        val account = Pref.load(this@CommentDetailActivity, "login_account")
        try {
            CommentApiService.getRetrofit()
                .postUnLiked(commentId, account.toString())
                .enqueue(object : Callback<Void> {
                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        Toast.makeText(this@CommentDetailActivity, "다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(call: Call<Void>, response: Response<Void>) {


                    }
                })
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    private fun delComment(commentId: Int) {
        val account = Pref.load(this@CommentDetailActivity, "login_account")
        try {
            CommentApiService.getRetrofit()
                .deleteComment(commentId, account.toString())
                .enqueue(object : Callback<PostResult> {
                    override fun onResponse(call: Call<PostResult>, response: Response<PostResult>) {
                        response.body()?.let { it ->
                            when (it.code) {
                                POST_SUCCESS -> {
                                    Toast.makeText(
                                        this@CommentDetailActivity,
                                        "삭제되었습니다.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                else -> {
                                    Toast.makeText(this@CommentDetailActivity, "삭제에 실패했습니다.", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }

                            // The thread is reloaded after any parsed reply, whether the delete
                            // succeeded or failed.
                            onResume()
                        }
                    }

                    override fun onFailure(call: Call<PostResult>, t: Throwable) {
                        Toast.makeText(this@CommentDetailActivity, "다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                    }
                })
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Applies only when layout params already exist. Assigning them back to the view makes it lay
     * out again at the new height.
     */
    fun LinearLayout.setHeight(value: Int) {
        this.layoutParams?.run {
            height = value
            layoutParams = this
        }
    }

    override fun onDestroy() {
        // Cancelling the scope stops any panel transition still waiting in its delay. The Retrofit
        // callbacks are not tied to this scope.
        scope.cancel()

        super.onDestroy()
    }

    /**
     * Shows a preview of the chosen sticker and keeps its codes for the next post, until the close
     * button or completePost clears them.
     */
    override fun selectedSticker(url: String?, stampGrCd: String?, stampCd: String?) {
        viewBinding.llStickerSelectedView.visibility = View.VISIBLE

        this.stampGrCd = stampGrCd
        this.stampCd = stampCd

        Glide.with(this)
            .load(url)
            .into(viewBinding.imvSelectedSticker)
    }
}
