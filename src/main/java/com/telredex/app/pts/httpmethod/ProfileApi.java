/*
 * Retrofit calls for user profiles, following and unfollowing, follower and following lists, and
 * reporting a login failure, all answered with raw JSON objects. Several endpoints put a user
 * token inside the URL path rather than the query, and Retrofit URL-encodes each path value. The
 * variants differ mainly in which identifiers, platform and user type values they send.
 */
package com.telredex.app.pts.httpmethod;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProfileApi {
    /**
     * Differs from getUserProfileInfoByGuest by the caller's own token as an extra first path
     * segment, so the two requests go to different paths even for the same searched user.
     */
    @GET("/api/v1/user/{myToken}/{userType}/{searchUserIdx}")
    Call<JsonObject>getUserProfileInfo(
            @Path("myToken") String myUserToken,
            @Path("userType") String myUserThemeType,
            @Path("searchUserIdx") String searchUserToken,
            @Query("platform") String platform);

    /**
     * Looks up the same kind of profile using only the user type and searched user, with no token
     * of the caller anywhere in the request.
     */
    @GET("/api/v1/user/{userType}/{searchUserIdx}")
    Call<JsonObject>getUserProfileInfoByGuest(
            @Path("userType") String userType,
            @Path("searchUserIdx") String searchUserToken,
            @Query("platform") String platform);

    // 나의 프로필 상세 정보 리턴
    @GET("/api/v1/user/self/{userToken}")
    Call<JsonObject>getMyProfileInfo(@Path("userToken") String userToken,
                                     @Query("userType") String userType,
                                     @Query("platform") String platform);

    // 팔로잉 요청
    @POST("/api/v1/follow/{userUid}/following/{targetIdx}")
    Call<JsonObject>postFollowing(@Path("userUid") String userUid,
                                  @Path("targetIdx") String targetIdx,
                                  @Query("platform") String platform,
                                  @Query("userType") String userType);

    // 언팔로잉 요청
    @POST("/api/v1/follow/{userUid}/unFollowing/{targetIdx}")
    Call<JsonObject>postUnFollowing(@Path("userUid") String userUid,
                                    @Path("targetIdx") String targetIdx,
                                    @Query("platform") String platform,
                                    @Query("userType") String userType);

    // 유저 팔로워 리스트
    @GET("/api/v1/user/follower/{userToken}/{targetIdx}")
    Call<JsonObject>getUserFollowerList(@Path("userToken") String userToken,
                                        @Path("targetIdx") String targetIdx,
                                        @Query("userType") String userType,
                                        @Query("platform") String platform);

    // 유저 팔로잉 리스트
    @GET("/api/v1/user/following/{userToken}/{targetIdx}")
    Call<JsonObject>getUserFollowingList(@Path("userToken") String userToken,
                                         @Path("targetIdx") String targetIdx);

    // 내 팔로워 리스트
    @GET("/api/v1/user/self/follower")
    Call<JsonObject>getMyFollowerList(@Query("userToken") String userToken,
                                      @Query("platform") String platform,
                                      @Query("userType") String userType);

    // 내 팔로잉 리스트
    @GET("/api/v1/user/self/following")
    Call<JsonObject>getMyFollowingList(@Query("userToken") String userToken);

    /**
     * Every input, including the report type, goes in the query string; the POST has no body.
     */
    @POST("/api/v1/report/login-fail")
    Call<JsonObject>postReportLoginFail(@Query("userToken") String userToken,
                                        @Query("userType") String myUserThemeType,
                                        @Query("reportType") String reportType,
                                        @Query("platform") String platform);


}
