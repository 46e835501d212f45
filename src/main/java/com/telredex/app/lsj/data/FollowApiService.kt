/*
 * Sends follow and unfollow requests for a user and exposes the Retrofit proxy that carries them.
 * Both calls put the two ids in the path and platform and userType in the query, and they send no
 * body. The reply decodes into PostResult, which is not a String or primitive, so the Scalars
 * converter passes it on to Gson.
 */
package com.telredex.app.lsj.data

import com.telredex.app.lsj.data.models.PostResult
import com.telredex.app.lsj.util.NullOnEmptyConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FollowApiService {

    /**
     * Retrofit URL-encodes each path value, so an id that contains a slash or a space stays inside
     * one segment instead of splitting the path.
     */
    @POST("/api/v1/follow/{userUid}/following/{targetIdx}")
    fun postFollowing(
        @Path("userUid") userUid: String,
        @Path("targetIdx") targetIdx: String,
        @Query("platform") platform: String,
        @Query("userType") userType: String
    ): Call<PostResult>

    @POST("/api/v1/follow/{userUid}/unFollowing/{targetIdx}")
    fun postUnFollow(
        @Path("userUid") userUid: String,
        @Path("targetIdx") targetIdx: String,
        @Query("platform") platform: String,
        @Query("userType") userType: String
    ): Call<PostResult>

    companion object {
        private val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            .build()

        // Scalars comes before Gson so String and primitive bodies are converted as plain text
        // instead of JSON-quoted; swapping the order would let Gson claim them.
        // Kotlin callers call getRetrofit(), Java ones Companion.getRetrofit(), some read retrofit.
        fun getRetrofit(): FollowApiService = retrofit

        // JvmName gives the Java getter the name retrofitInstance, so on the JVM it does not clash
        // with the getRetrofit() function declared just above.
        @get:JvmName("retrofitInstance")
        val retrofit: FollowApiService = Retrofit.Builder()
            .baseUrl("https://api.example")
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(FollowApiService::class.java)
    }
}
