/*
 * Retrofit calls that list saved talks page by page, save one from a JSON object body, and delete
 * one by id. In two of these methods the parameter named serverType is sent under the query name
 * userToken.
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

public interface TalkApi {

        @GET("/pts_etc/savedTalks")
        Call<JsonObject> getSavedTalks(@Query("userToken") String serverType,
                                     @Query("page") int page,
                                     @Query("pageSize") int pageSize);

        @POST("/pts_etc/savedTalks")
        Call<JsonObject> PostSavedTalks(@Body JsonObject postset);

        @DELETE("/pts_etc/savedTalks/{talkId}")
        Call<JsonObject>PostSavedTalksCancel(@Path("talkId") int talkId, @Query("userToken") String serverType);
}
