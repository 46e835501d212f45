/*
 * Exposes one user-report call and the Retrofit proxy that sends it. Callers read
 * UserReportApiService.retrofit, pass a UserReportRequest that Gson serializes as the JSON body,
 * and run the returned Call, whose reply decodes into PostResult.
 */
package com.telredex.app.lsj.data

import com.telredex.app.lsj.data.models.PostResult
import com.telredex.app.lsj.data.models.UserReportRequest
import com.telredex.app.lsj.util.NullOnEmptyConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface UserReportApiService {
    @POST("/api/v2/user/report")
    fun userReport(@Body userReportRequest: UserReportRequest): Call<PostResult>

    companion object {
        private val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            .build()

        // Uses its own OkHttpClient, so it shares no connection pool with the other services; Java
        // code reaches it through Companion.getRetrofit().
        val retrofit: UserReportApiService = Retrofit.Builder()
            .baseUrl("https://api.example")
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(UserReportApiService::class.java)
    }
}
