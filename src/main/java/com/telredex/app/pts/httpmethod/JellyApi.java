/*
 * Retrofit calls that list a user's jelly charges and usages, list the in-app products for a
 * market, and post a charge. The GET calls carry their input in the query string. JellyCharges
 * sends a caller-built RequestBody marked as JSON, so the caller must serialize the payload
 * itself.
 */
package com.telredex.app.pts.httpmethod;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JellyApi {

        @GET("/jelly/charges")
        Call<JsonObject> getJellyChargesList(@Query("userToken") String userToken);

        @GET("/jelly/usages")
        Call<JsonObject> getJellyUsagesList(@Query("userToken") String userToken);

        @GET("/inAppProducts")
        Call<JsonObject> getinAppProductsList(@Query("market") String market);

        @Headers("Content-Type: application/json")
        @POST("/jelly/charges")
        Call<JsonObject> JellyCharges(
                @Body RequestBody body
        );
}
