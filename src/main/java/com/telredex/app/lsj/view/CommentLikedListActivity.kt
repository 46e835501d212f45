/*
 * Shows a paged list of the users who liked one comment, with follow and unfollow actions on each
 * row. onCreate binds the layout, installs a vertical RecyclerView with a CommentLikesAdapter,
 * wires the back button, scroll paging and follow callbacks, then requests page 0, whose items go
 * to setItems. Later pages come from the scroll listener, which increments page and sets isLoading
 * before calling fetchLikesListMore; that callback passes items to addItems and clears isLoading.
 * Every response may update hasNext, which gates further paging.
 */
package com.telredex.app.lsj.view

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telredex.app.lsj.adapter.CommentLikesAdapter
import com.telredex.app.lsj.data.CommentApiService
import com.telredex.app.lsj.data.FollowApiService
import com.telredex.app.lsj.data.models.CommentLikesResponse
import com.telredex.app.lsj.data.models.PostResult
import com.telredex.app.pts.a.databinding.ActivityCommentLikedListBinding
import com.telredex.app.pts.user.AccountManager
import com.telredex.app.pts.util.Pref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentLikedListActivity : AppCompatActivity() {

    private val viewBinding: ActivityCommentLikedListBinding by lazy {
        ActivityCommentLikedListBinding.inflate(layoutInflater)
    }

    companion object {
        private const val TAG = "CommentLikedList"
    }

    /**
     * Read once, on first access, and 0 when the launching intent carries no commentId extra.
     */
    private val commentId: Int by lazy {
        intent.getIntExtra("commentId", 0)
    }
    private val themeId: Int by lazy {
        intent.getIntExtra("themeId", 0)
    }
    private val serverType: String? by lazy {
        intent.getStringExtra("serverType")
    }

    /**
     * Starts false, so no further page is requested until a response reports more data.
     */
    var hasNext = false
    private var page = 0
    /**
     * Set by the scroll listener and cleared on every outcome of fetchLikesListMore, so scroll
     * events during a request cannot start a duplicate page load.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        Log.e(TAG, commentId.toString())

        // initViews must run before bindViews, because bindViews casts the adapter that initViews
        // installs; in the other order the as? casts give null and the follow callbacks are never
        // set.
        initViews()
        bindViews()

        fetchLikesList()
    }

    private fun initViews() = viewBinding.run {

        rvCommentLikesList.layoutManager = LinearLayoutManager(this@CommentLikedListActivity, RecyclerView.VERTICAL, false)
        rvCommentLikesList.adapter = CommentLikesAdapter()
    }

    private fun bindViews() = viewBinding.run {

        imvCommentLikedListBack.setOnClickListener {
            finish()
        }

        rvCommentLikesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Load the next page once the last item is fully visible
                val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                // With no adapter attached, the listener returns without paging.
                val itemTotalCount = recyclerView.adapter?.itemCount ?: return
                // Paging needs all conditions: the last completely visible position must be the
                // final adapter item, the latest response must have reported more data, and no
                // page request may still be in flight.
                if (lastVisibleItemPosition == itemTotalCount - 1 && hasNext && !isLoading) {
                    // For example, after the first load page is 0, so this asks fetchLikesListMore
                    // for page 1, then page 2 on the next trigger.
                    page++
                    isLoading = true

                    fetchLikesListMore()
                }
            }
        })

        (rvCommentLikesList.adapter as? CommentLikesAdapter)?.onClickFollow = {
            follow(it.writerIdx, it.platform)
        }
        (rvCommentLikesList.adapter as? CommentLikesAdapter)?.onClickUnFollow = {
            unFollow(it.writerIdx, it.platform)
        }
    }

    /**
     * Loads the first page and passes its items to setItems; later pages go through
     * fetchLikesListMore.
     */
    private fun fetchLikesList() = viewBinding.run {

        val account = Pref.load(this@CommentLikedListActivity, "login_account")

        try {

            CommentApiService.getRetrofit().getLikeList(commentId, account.toString(), 0).enqueue(object : Callback<CommentLikesResponse> {
                override fun onResponse(call: Call<CommentLikesResponse>, response: Response<CommentLikesResponse>) {

                    // With no body, nothing changes: hasNext and the list keep their previous
                    // values.
                    val data = response.body() ?: return

                    // hasNext is overwritten only when the response carries the flag; a missing
                    // flag keeps the earlier value.
                    data.commentLikesData?.commentLikedList?.hasNext?.let {
                        hasNext = it
                    }

                    (rvCommentLikesList.adapter as? CommentLikesAdapter)?.let { adapter ->
                        data.commentLikesData?.commentLikedList?.searchCommentLiked?.let {
                            adapter.setItems(it)
                        }
                    }
                }

                override fun onFailure(call: Call<CommentLikesResponse>, t: Throwable) {
                }

            })
        } catch (e: Exception) {
            e.stackTrace

        } finally {
            // This finally block runs as soon as enqueue returns, before any callback, so page is
            // 0 while the first page is pending and the next scroll trigger asks for page 1.
            page = 0
        }
    }

    private fun fetchLikesListMore() = viewBinding.run {

        val account = Pref.load(this@CommentLikedListActivity, "login_account")

        try {

            CommentApiService.getRetrofit().getLikeList(commentId, account.toString(), page).enqueue(object : Callback<CommentLikesResponse> {
                override fun onResponse(call: Call<CommentLikesResponse>, response: Response<CommentLikesResponse>) {

                    // Cleared before the body check, so an empty body still lets a later scroll
                    // request another page.
                    isLoading = false

                    val data = response.body() ?: return

                    data.commentLikesData?.commentLikedList?.hasNext?.let {
                        hasNext = it
                    }

                    (rvCommentLikesList.adapter as? CommentLikesAdapter)?.let { adapter ->
                        data.commentLikesData?.commentLikedList?.searchCommentLiked?.let {
                            // Later pages go to addItems, while the first page in fetchLikesList
                            // goes to setItems.
                            adapter.addItems(it)
                        }
                    }
                }

                override fun onFailure(call: Call<CommentLikesResponse>, t: Throwable) {
                    isLoading = false
                }

            })
        } catch (e: Exception) {
            // If the request cannot even be enqueued, the flag is cleared so scrolling can try
            // again.
            isLoading = false
        }
    }

    /**
     * When no login account is stored, this opens the login selector with RESULT_LOGIN_FINISH
     * instead of posting; otherwise it calls postFollowing. unFollow follows the same pattern for
     * postUnFollow.
     */
    private fun follow(id: Int?, flatform: String?) {

        val account = Pref.load(this, "login_account")
        if (account == null) {
            AccountManager().showLoginSelector(
                this, AccountManager.RESULT_LOGIN_FINISH)
        } else {
            postFollowing(id, flatform)
        }
    }

    private fun unFollow(id: Int?, platform: String?) {

        val account = Pref.load(this, "login_account")
        if (account == null) {
            AccountManager().showLoginSelector(
                this, AccountManager.RESULT_LOGIN_FINISH)
        } else {
            postUnFollow(id, platform)
        }
    }

    private fun postFollowing(id: Int?, platform: String?) {

        // Rows without a writer id or platform are ignored and no request is sent.
        if (id==null || platform == null) return

        val account = Pref.load(this, "login_account")

        try {

            // Sends the account, the id as text, the platform and the fixed type "USER"; the
            // result code is only logged, and the list is not refreshed.
            FollowApiService.getRetrofit().postFollowing(account.toString(), id.toString(), platform, "USER").enqueue(object : Callback<PostResult> {
                override fun onResponse(call: Call<PostResult>, response: Response<PostResult>) {

                    response.body()?.run {
                        Log.e(TAG, code.toString())
                    }
                }

                override fun onFailure(call: Call<PostResult>, t: Throwable) {
                }

            })
        } catch (e: Exception) {

        }
    }

    private fun postUnFollow(id: Int?, platform: String?) {

        if (id==null || platform == null) return

        val account = Pref.load(this, "login_account")

        try {

            // Mirrors postFollowing with the unfollow endpoint; again only the response code is
            // logged.
            FollowApiService.getRetrofit().postUnFollow(account.toString(), id.toString(), platform, "USER").enqueue(object : Callback<PostResult> {
                override fun onResponse(call: Call<PostResult>, response: Response<PostResult>) {

                    response.body()?.run {
                        Log.e(TAG, code.toString())
                    }
                }

                override fun onFailure(call: Call<PostResult>, t: Throwable) {
                }

            })
        } catch (e: Exception) {

        }
    }
}
