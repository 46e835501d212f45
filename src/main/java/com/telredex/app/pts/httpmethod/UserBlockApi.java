/*
 * Retrofit calls that block a user from a JSON object body, fetch a page of the block list by user
 * token, and cancel a block by its id alone, with no token sent.
 */
package com.telredex.app.pts.httpmethod;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserBlockApi {

    @POST("/api/v2/userBlock")
    Call<JsonObject>userBlock(@Body JsonObject postset);
    
    @GET("/api/v2/userBlock")
    Call<JsonObject>getBlockUserList(@Query("userToken") String userToken, @Query("page") int page);
    
    @DELETE("/api/v2/userBlock/{id}")
    Call<JsonObject>userBlockCancel(@Path("id") int id);
}
