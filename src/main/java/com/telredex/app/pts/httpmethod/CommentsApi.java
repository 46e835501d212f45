/*
 * Retrofit calls that read a theme's comments and a comment's replies, and post a new comment,
 * each answered with a raw JSON object. Posting sends every field, contents included, as URL query
 * parameters with no body. Retrofit leaves out any query value that is null, so a null mention or
 * parentId is simply not sent.
 */
package com.telredex.app.pts.httpmethod;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface  CommentsApi {
    @GET("/api/v1/comments")
    Call<JsonObject>getComments(@Query("themeId") int id, @Query("userThemeType") String userThemeType, @Query("userToken") String userToken);

    @GET("/api/v1/comments/{id}/replies")
    Call<JsonObject>getCommentsReplies(@Path("id") int id, @Query("userToken") String userToken);
    
    @POST("/api/v1/comments")
    Call<JsonObject>commentRegist(
    		@Query("userToken") String userToken, 
    		@Query("commentThemeType") String userThemeType, 
    		@Query("contents") String contents,
    		@Query("mention") String mention,
    		@Query("themeId") int id,
    		@Query("parentId") String parentId);
}
