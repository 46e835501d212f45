/*
 * Retrofit calls that list a user's purchased themes and post theme, item and free-membership
 * purchases. Each POST takes a caller-built RequestBody marked as JSON. Because the POST paths
 * have no leading slash, they resolve against the base URL's path, while the GET path starts at
 * the host root.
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

public interface PurchaseApi {

        @GET("/purchase/themes/")
        Call<JsonObject> PurchaseThemes(@Query("userToken") String userToken);

        @Headers("Content-Type: application/json")
        @POST("purchase/themes")
        Call<JsonObject> Theme_purchase(
                @Body RequestBody body
        );

        @Headers("Content-Type: application/json")
        @POST("purchase/items")
        Call<JsonObject> Items_purchase(
                @Body RequestBody body
        );

        @Headers("Content-Type: application/json")
        @POST("purchase/freeMembership")
        Call<JsonObject> FreeMembership_purchase(
                @Body RequestBody body
        );


}
