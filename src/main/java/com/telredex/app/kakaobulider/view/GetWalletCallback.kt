/*
 * Retrofit callback that takes the "data" object of a JSON response and maps it onto
 * Packet.IosRegist with Gson. It then stores the wallet's jelly count and the membership grade,
 * role, experienced and autoRenewing values in Pref, using the activity as context. A failed call
 * is only logged, so Pref keeps its previous values.
 */
package com.telredex.app.kakaobulider.view

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telredex.app.pts.util.Pref
import com.telredex.packet.iad.Packet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetWalletCallback(mGson: Gson, activity: ThemeEditActivity): Callback<JsonObject> {

    private var mGson: Gson
    private lateinit var activity: ThemeEditActivity // 지갑 정보를 저장할 액티비티

    init {
        this.mGson = mGson
        this.activity = activity
    }

    /**
     * Retrofit gives a null body for non-2xx responses, so the let block skips them and nothing is
     * saved.
     */
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // 정상적으로 통신이 성공된 경우
        response.body()?.let { it1->
            val jobject = it1.getAsJsonObject("data")
            val regist = Packet.IosRegist()
            val regist_packet = mGson.fromJson(jobject, Packet.IosRegist::class.java)
            Pref.save(activity, "pref_jelly", regist_packet.wallet.jellies)
            Pref.save(activity, "pref_grade", regist_packet.wallet.membership.grade)
            Pref.save(activity, "pref_role", regist_packet.wallet.membership.role)
            Pref.save(activity, "pref_experienced", regist_packet.wallet.membership.experienced)
            Pref.save(activity, "pref_autorenwing", regist_packet.wallet.membership.autoRenewing)

        }
    }

    /**
     * Logs the throwable's message under the tag "error"; no preference changes and the activity
     * is not notified.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // 통신 실패
        Log.d("error",t.message.toString())
    }

}
