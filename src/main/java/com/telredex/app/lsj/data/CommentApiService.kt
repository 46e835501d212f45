/*
 * Declares the comment and sticker HTTP calls and builds one shared Retrofit proxy for them.
 * Callers get the proxy from the companion, build a Call from a method, then run it with execute
 * or enqueue. Each request passes through the companion's OkHttpClient, and each reply is decoded
 * by NullOnEmptyConverterFactory or Gson. Comment calls use paths relative to the base URL, while
 * the two sticker calls give a full URL.
 */
package com.telredex.app.lsj.data

import com.telredex.app.lsj.data.models.CommentLikesResponse
import com.telredex.app.lsj.data.models.CommentReportRequest
import com.telredex.app.lsj.data.models.CommentResponse
import com.telredex.app.lsj.data.models.PostComment
import com.telredex.app.lsj.data.models.PostReplies
import com.telredex.app.lsj.data.models.PostResult
import com.telredex.app.lsj.data.models.StickerGroupRequest
import com.telredex.app.lsj.data.models.StickerGroupResponse
import com.telredex.app.lsj.data.models.StickerListRequest
import com.telredex.app.lsj.data.models.StickerListResponse
import com.telredex.app.lsj.util.NullOnEmptyConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentApiService {

    /**
     * Retrofit leaves a query key out when its value is null, so a null themeId or page sends no
     * such parameter.
     */
    @GET("/api/v2/comments")
    fun getComments(
        @Query("themeId") themeId: Int?,
        @Query("commentThemeType") commentThemeType: String,
        @Query("userToken") userToken: String,
        @Query("page") page: Int?
    ): Call<CommentResponse>

    /**
     * id fills the {id} segment, and a null page drops the page query key.
     */
    @GET("/api/v2/comments/{id}/likes")
    fun getLikeList(
        @Path("id") id: Int,
        @Query("userToken") userToken: String,
        @Query("page") page: Int?
    ): Call<CommentLikesResponse>

    @GET("/api/v2/comments/{id}/replies")
    fun getReplies(
        @Path("id") id: Int?,
        @Query("userToken") userToken: String,
        @Query("page") page: Int?
    ): Call<CommentResponse>

    /**
     * postComment and postReplies share this endpoint; only the JSON body built from the argument
     * type differs, and both decode into PostResult.
     */
    @POST("/api/v2/comments")
    fun postComment(@Body postComment: PostComment): Call<PostResult>

    @POST("/api/v2/comments")
    fun postReplies(@Body postReplies: PostReplies): Call<PostResult>

    // DELETE carrying a request body
    @HTTP(method = "DELETE", path = "/api/v2/comments/{id}", hasBody = true)
    fun deleteComment(
        @Path("id") id: Int,
        @Body userToken: String
    ): Call<PostResult>

    @POST("/api/v2/comments/{id}/report")
    fun commentReport(
        @Path("id") id: Int,
        @Body commentReportRequest: CommentReportRequest
    ): Call<PostResult>

    /**
     * Call<Void> makes Retrofit discard the response body, so the caller learns the outcome only
     * from the HTTP status.
     */
    @POST("/api/v2/comments/{id}/liked")
    fun postLiked(
        @Path("id") id: Int,
        @Body userToken: String
    ): Call<Void>

    // DELETE carrying a request body
    @HTTP(method = "DELETE", path = "/api/v2/comments/{id}/unliked", hasBody = true)
    fun postUnLiked(
        @Path("id") id: Int,
        @Body userToken: String
    ): Call<Void>

    /**
     * A full URL in the annotation replaces the base URL; the group and list requests go to the
     * same address and differ only by body.
     */
    @POST("https://sticker.example/sticker_etc/talk_server/")
    fun getStickerGroup(@Body stickerGroupRequest: StickerGroupRequest): Call<StickerGroupResponse>

    @POST("https://sticker.example/sticker_etc/talk_server/")
    fun getStickerList(@Body stickerListRequest: StickerListRequest): Call<StickerListResponse>


    companion object {
        // Built once for the companion; with level NONE the logging interceptor writes nothing, so
        // request logging starts only if the level is raised.
        private val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            .build()

        // Converter order matters: Gson accepts any type, so NullOnEmptyConverterFactory comes
        // first to turn an empty body into null before Gson reads it.
        // Kotlin callers call getRetrofit(), Java ones Companion.getRetrofit(), some read retrofit.
        fun getRetrofit(): CommentApiService = retrofit

        // JvmName renames the Java getter to retrofitInstance, so it does not clash on the JVM
        // with the explicit getRetrofit() function above.
        @get:JvmName("retrofitInstance")
        val retrofit: CommentApiService = Retrofit.Builder()
            .baseUrl("https://api.example")
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(CommentApiService::class.java)
    }

}
