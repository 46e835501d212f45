/*
 * Shows the signed-in user's list of blocked users and lets them unblock someone from it. On every
 * resume, getMyBlockList empties mUserArrayList, requests the list from the server and fills it
 * from the reply. The adapter reads its rows directly from that list. A row's cancel button calls
 * userBlockCancel. When that call succeeds, getMyBlockList runs again and rebuilds the whole list.
 */
package com.telredex.app.pts.talktalktalk

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telredex.app.pts.a.R
import com.telredex.app.pts.httpmethod.UserBlockApi
import com.telredex.app.pts.main.adapter.ChatBlockListAdapter
import com.telredex.app.pts.main.scrollview.ObsRecyclerView
import com.telredex.app.pts.user.AccountManager
import com.telredex.app.pts.util.Pref
import com.telredex.packet.pts.BlockUserInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ChatBlockActivity : AppCompatActivity() {

    lateinit var mAdapter: ChatBlockListAdapter
    private var mUserToken: String? = null

    /**
     * Backing store for mAdapter, which reads its size and items from here. Every change must be
     * followed by a notifyDataSetChanged call.
     */
    val mUserArrayList = ArrayList<BlockUserInfo>()

    override fun onResume() {
        super.onResume()

        // Runs after onCreate and each time the screen returns, so the list is re-fetched on every
        // visit.
        getMyBlockList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_block)

        val nContext = this
        mUserToken = Pref.load(nContext, "login_account").toString()

        // Row clicks pass only the user's id. The position is ignored because the list is rebuilt
        // after a successful unblock.
        mAdapter = object : ChatBlockListAdapter(this) {
            override fun getItemCount(): Int {
                return mUserArrayList.size
            }
            override fun getItem(position: Int): BlockUserInfo {
                return mUserArrayList[position]
            }
            override fun onClickBlockCancelBtn(user: BlockUserInfo, position: Int) {
                userBlockCancel(user.id)
            }
        }

        findViewById<ObsRecyclerView>(R.id.recyclerview).setHasFixedSize(true)
        findViewById<ObsRecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(nContext, LinearLayoutManager.VERTICAL, false)
        findViewById<ObsRecyclerView>(R.id.recyclerview).adapter = mAdapter
        findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            finish()
        }
    }

    fun getMyBlockList(){
        // Clearing first removes stale rows at once. If the request then fails, the list stays
        // empty while the empty message keeps its previous visibility.
        mUserArrayList.clear()
        mAdapter.notifyDataSetChanged()

        val nContext = this
        val retrofit = Retrofit.Builder()
            .baseUrl("https://thememaker.example")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(UserBlockApi::class.java)
        // Requests the block list for the current account, passing 0 as the second argument.
        service.getBlockUserList(AccountManager.getAccount(nContext), 0
        ).enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                t.message?.let { Log.d("error", it) }
                Toast.makeText(nContext, getString(R.string.error_code), Toast.LENGTH_SHORT).show()
            }
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A missing body returns silently with no toast, leaving the list empty.
                val res = response.body() ?: return

                // Reads the array at data.blockUserList.searchUserBlockList in the reply.
                val userJson = res.getAsJsonObject("data").getAsJsonObject("blockUserList")
                var initSearchUserJson = userJson.getAsJsonArray("searchUserBlockList")
                // For example, a 3-element array hides the empty message and adds 3 rows, while an
                // empty array shows the message instead.
                if(initSearchUserJson.size() > 0){
                    findViewById<TextView>(R.id.empty_msg).visibility = View.GONE
                    for(i in 0 until initSearchUserJson.size()){
                        val mUser = Gson().fromJson(initSearchUserJson[i], BlockUserInfo::class.java)
                        mUserArrayList.add(mUser)
                    }
                }else{
                    findViewById<TextView>(R.id.empty_msg).visibility = View.VISIBLE
                }
                // One notify call covers all appended rows, or the empty state.
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Sends an unblock request for uid and refreshes the list only after a reply with a body.
     */
    fun userBlockCancel(uid: Int){
        val nContext = this
        val retrofit = Retrofit.Builder()
            .baseUrl("https://thememaker.example")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(UserBlockApi::class.java)
        service.userBlockCancel(uid
        ).enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                t.message?.let { Log.d("error", it) }
                Toast.makeText(nContext, getString(R.string.error_code), Toast.LENGTH_SHORT).show()
            }
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val res = response.body() ?: return

                // Re-fetching the list instead of removing the row keeps the screen matching the
                // server's state.
                getMyBlockList()
            }
        })
    }
}
