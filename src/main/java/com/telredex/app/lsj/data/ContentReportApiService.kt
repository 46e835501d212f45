/*
 * Exposes one report call and the Retrofit proxy that sends it, built when the companion is first
 * used. Callers read ContentReportApiService.retrofit, call contentReport with a request that Gson
 * serializes as the body, and run the returned Call, whose reply decodes into PostResult.
 */
package com.telredex.app.lsj.data

import com.telredex.app.lsj.data.models.ContentReportRequest
import com.telredex.app.lsj.data.models.PostResult
import com.telredex.app.lsj.util.NullOnEmptyConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface ContentReportApiService {
    @POST("/api/v2/items/report")
    fun contentReport(@Body contentReportRequest: ContentReportRequest): Call<PostResult>

    companion object {
        private val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            .build()

        // There is no getRetrofit() wrapper here, so Kotlin code reads this property directly and
        // Java code goes through Companion.getRetrofit(); the OkHttpClient is this service's own.
        val retrofit: ContentReportApiService = Retrofit.Builder()
            .baseUrl("https://api.example")
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(ContentReportApiService::class.java)
    }
}
