/*
 * Retrofit calls for keyword search, related keywords, results by theme type, similar-color themes
 * and user search, each answered with a raw JSON object. Overloads that share a path differ only
 * in how many query parameters they send; the shorter ones leave the rest off the URL. The two
 * getSimilarThemeList overloads go to different paths: the short one uses the theme search path,
 * and the one with a user token uses the plain search path.
 */
package com.telredex.app.pts.httpmethod;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SearchApi {

    /**
     * Unversioned search that sends only the keyword.
     */
    @GET("/pts/search")
    Call<JsonObject> getSearchList(@Query("keyword") String keyword);

    /**
     * 관련 키워드 검색
     */
    @GET("/pts/search/keywords")
    Call<JsonObject> getSearchKeyword(@Query("name") String keyword, @Query("appVer") String appVer);

    /**
     * Goes to the v2 keywords path and sends market; the overload below is identical except that
     * it leaves market out.
     */
    @GET("/pts/v2/search/keywords")
    Call<JsonObject> getThemeTypeList(@Query("name") String keyword, @Query("appVer") String appVer, @Query("market") String market);

    @GET("/pts/v2/search/keywords")
    Call<JsonObject> getThemeTypeList(@Query("name") String keyword, @Query("appVer") String appVer);

    /**
     * Goes to the v2 search path, not the keywords path; the overload below leaves market out.
     */
    @GET("/pts/v2/search")
    Call<JsonObject> getRelatedKeywordList(@Query("keyword") String keyword, @Query("appVer") String appVer, @Query("market") String market);

    @GET("/pts/v2/search")
    Call<JsonObject> getRelatedKeywordList(@Query("keyword") String keyword, @Query("appVer") String appVer);

    /**
     * 전체 검색
     */
    @GET("/pts/search/{serverType}")
    Call<JsonObject> getSearchAllList(@Path("serverType") String serverType,
                                      @Query("keyword") String keyword,
                                      @Query("page") String page,
                                      @Query("pageSize") String pageSize,
                                      @Query("user_id") String userId);

    /**
     * 유사 색 테마 리스트
     *
     * @param ServerType 테마서버 타입
     * @param hsv        사용자가 선택한 색상값
     */
    @GET("/pts/v2/search/{themeType}/similar-color-themes")
    Call<JsonObject> getSimilarColorList(@Path("themeType") String ServerType,
                                         @Query("hsvColor") String hsv,
                                         @Query("page") String page);

    /**
     * Paged, per-user form of the call above; it adds pageSize and user_id, so three overloads
     * share this path and differ only in how many of those query values they send.
     */
    @GET("/pts/v2/search/{themeType}/similar-color-themes")
    Call<JsonObject> getSimilarColorList(@Path("themeType") String ServerType,
                                         @Query("hsvColor") String hsv,
                                         @Query("page") String page,
                                         @Query("pageSize") String pageSize,
                                         @Query("user_id") String userId);

    /**
     * 유사 색상 테마
     */
    @GET("/pts/v2/search/{themeType}/similar-color-themes")
    Call<JsonObject> getSimilarColorList(@Path("themeType") String ServerType,
                                         @Query("hsvColor") String hsv);

    /**
     * 유사 색 테마 리스트
     */
    @GET("/api/v1/theme/search/{platformType}/{themeType}/similar-color-themes")
    Call<JsonObject> getSimilarThemeList(@Path("platformType") String platformType,
                                         @Path("themeType") String themeType,
                                         @Query("hsvColor") String hsv);

    /**
     * 유사 색 테마 리스트(더보기)
     */
    @GET("/api/v1/search/{platformType}/{themeType}/similar-color-themes")
    Call<JsonObject> getSimilarThemeList(@Path("platformType") String platformType,
                                         @Path("themeType") String themeType,
                                         @Query("hsvColor") String hsv,
                                         @Query("userToken") String userToken);

    /**
     * 테마별 검색 결과
     *
     * @param themeType      : 테마타입
     * @param keyword        : 검색어
     * @param page           : 페이지번호
     * @param pageSize       : 페이지 사이즈
     * @param search_user_token : 유저 token
     */
    @GET("/pts/v2/search/{themeType}")
    Call<JsonObject> getSearchResultByThemeType(@Path("themeType") String themeType,
                                                @Query("keyword") String keyword,
                                                @Query("page") String page,
                                                @Query("pageSize") String pageSize,
                                                @Query("user_id") String search_user_token);

    /**
     * 유저별 검색 결과
     */
    @POST("/api/v1/search/user/{keyword}")
    Call<JsonObject> postSearchResultByUser(@Path("keyword") String keyword,
                                            @Query("from") String from,
                                            @Query("pageSize") String pageSize,
                                            @Query("platform") String platform,
                                            @Query("userToken") String userToken);
}
