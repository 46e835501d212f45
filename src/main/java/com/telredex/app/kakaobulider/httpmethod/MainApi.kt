/*
 * Declares the Retrofit HTTP endpoints for menus, categories, items, tags and user themes,
 * covering upload, like, share, visibility, delete and download calls. Each method only builds a
 * Call, and nothing goes over the network until the caller runs execute or enqueue on it. Every
 * response except fileUpload's comes back as an untyped Gson JsonObject, so fields are read
 * wherever the call is consumed. Several names are overloaded, so the argument types and count
 * decide which URL is hit.
 */
package com.telredex.app.kakaobulider.httpmethod

import com.google.gson.JsonObject

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Paths with a leading slash resolve from the host root and drop any path in the base URL, while
 * paths without one, such as api/v1/menus, are appended to it. Both forms are mixed here, so a
 * base URL with its own path segment would split the endpoints across two prefixes.
 */
interface MainApi {
    // 테마 저장
    @POST("/api/v1/user-theme/upload-url")
    fun getUploadUrl(@Query("platform") platform : String,
                     @Query("userToken") userToken : String
    ): Call<JsonObject>

    /**
     * Same endpoint as the two-argument form, plus a userThemeType query parameter that the server
     * sees only when this overload is chosen.
     */
    @POST("/api/v1/user-theme/upload-url")
    fun getUploadUrl(@Query("platform") platform : String,
                     @Query("userToken") userToken : String,
                     @Query("userThemeType") userThemeType : String
    ): Call<JsonObject>


    /**
     * Has no fixed path: the url argument becomes the complete request target in place of the base
     * URL. The result is a raw ResponseBody rather than JSON, which the consumer must close after
     * reading to release the connection.
     */
    @PUT
    fun fileUpload(
        @Url url: String?,
        @Body file: RequestBody?
    ): Call<ResponseBody>


    /**
     * The path argument's type picks between this method and the next: fileUploadComplete(5, req)
     * goes to /api/v1/5/upload-complete, whereas fileUploadComplete("5", req) goes to
     * /api/v1/user-theme/5/upload-complete.
     */
    @PUT("/api/v1/{themeId}/upload-complete")
    fun fileUploadComplete(@Path("themeId") themeId: Int,
                           @Body userThemeReq: JsonObject): Call<JsonObject>

    @PUT("/api/v1/user-theme/{itemId}/upload-complete")
    fun fileUploadComplete(@Path("itemId") itemId: String,
                           @Body userThemeReq: JsonObject): Call<JsonObject>

    // 에셋 리스트 3depth
    @GET("api/v1/categories/{categoryId}/items")
    fun getItem(@Path("categoryId") categoryId : Int,
                @Query("platform") platform : String,
                @Query("userToken") userToken : String
    ): Call<JsonObject>

    // 에셋 카테고리 2depth
    @GET("api/v1/menus/{menu_id}/categories")
    fun getCategories(@Path("menu_id") menu_id : Int,
                      @Query("platform") platform : String): Call<JsonObject>

    // 에셋 메뉴 1depth
    @GET("api/v1/menus")
    fun getMenus(): Call<JsonObject>

    /**
     * Sends a nullable String as the request body to /pts/server, the only fixed path outside
     * api/v1.
     */
    @POST("/pts/server")
    fun getCategoryList( @Body postData: String?): Call<JsonObject>

    // 추천테마
    @GET("/api/v1/recommend-tags")
    fun getRecommendTags(@Query("platform") platform : String,
                         @Query("userThemeType") userThemeType : String,): Call<JsonObject>

    // 테마 목록 조회
    @GET("/api/v1/user-theme")
    fun getUserThemeList(@Query("userToken") userToken : String,
                         @Query("platform") platform : String,
                         @Query("orderType") orderType : String,): Call<JsonObject>

    /**
     * Identical URL to the three-argument overload, with an added userThemeType filter.
     */
    @GET("/api/v1/user-theme")
    fun getUserThemeList(@Query("userToken") userToken : String,
                         @Query("platform") platform : String,
                         @Query("userThemeType") userThemeType : String,
                         @Query("orderType") orderType : String,): Call<JsonObject>


    // 다른사람 테마 목록
    @GET("/api/v1/user-theme/users/{userId}")
    fun getOtherThemeList(@Path("userId") userId : String,
                          @Query("userToken") userToken : String,
                          @Query("userThemeType") userThemeType : String,
                          @Query("platform") platform : String,): Call<JsonObject>

    // 내 테마 목록
    @GET("/api/v1/user-theme/users/self")
    fun getMyThemeList(@Query("userToken") userToken : String,
                       @Query("userThemeType") userThemeType : String,
                       @Query("platform") platform : String,): Call<JsonObject>

    // 내가 만든 테마 목록
    @GET("/api/v1/user-theme/users/self")
    fun getMymakeList(@Query("userToken") userToken : String,
                      @Query("platform") platform : String,): Call<JsonObject>

    /**
     * The user id travels as a query parameter here, unlike the user-theme/users/{userId} calls
     * that put it in the path.
     */
    @GET("api/v1/user-theme/users/self/likes")
    fun getLikeItemList(@Query("platform") platform : String,
                        @Query("userId") userId : String,
                        @Query("userThemeType") userThemeType : String,
                        @Query("userToken") userToken : String): Call<JsonObject>

    // 다른사람 테마 목록
    @GET("/api/v1/user-theme/users/{userId}")
    fun getOthermakeList(@Path("userId") userId : String,
                         @Query("userToken") userToken : String,
                         @Query("platform") platform : String): Call<JsonObject>

    /**
     * Shares its URL with getDetail; this version also sends userThemeType, and that query key is
     * the only difference between the two.
     */
    @GET("api/v1/user-theme/{itemId}")
    fun getUserThemeDetail(@Path("itemId") itemId : String,
                           @Query("platform") platform : String,
                           @Query("userToken") userToken : String,
                           @Query("userThemeType") userThemeType : String,): Call<JsonObject>

    /**
     * Sends only the path id and a JSON body, with no platform or token query parameters.
     */
    @PUT("api/v1/user-theme/{itemId}/visible")
    fun themeVisible(@Path("itemId") itemId : String,
                        @Body userThemeUpdateReq: JsonObject): Call<JsonObject>

    /**
     * This call and themeLikeCancel use the same URL and queries; only the HTTP verb, POST here
     * and DELETE there, tells the two requests apart.
     */
    @POST("api/v1/user-theme/{itemId}/like")
    fun themeLike(@Path("itemId") itemId : String,
                  @Query("platform") platform : String,
                  @Query("userToken") userToken : String,): Call<JsonObject>

    @DELETE("api/v1/user-theme/{itemId}/like")
    fun themeLikeCancel(@Path("itemId") itemId : String,
                        @Query("platform") platform : String,
                        @Query("userToken") userToken : String,): Call<JsonObject>

    /**
     * Needs no userToken, only the item id and platform.
     */
    @GET("api/v1/user-theme/{itemId}/share")
    fun themeShare(@Path("itemId") itemId : String,
                   @Query("platform") platform : String,): Call<JsonObject>

    @GET("api/v1/user-theme/{itemId}")
    fun getDetail(@Path("itemId") itemId : String,
                  @Query("platform") platform : String,
                  @Query("userToken") userToken : String,): Call<JsonObject>

    /**
     * Issued as DELETE on the same path that getDetail reads with GET.
     */
    @DELETE("api/v1/user-theme/{itemId}")
    fun ThemeDelete(@Path("itemId") itemId : String,
                    @Query("platform") platform : String,
                    @Query("userToken") userToken : String,): Call<JsonObject>

    /**
     * A PUT with neither body nor query parameters, so the item id in the path is the whole
     * payload.
     */
    @PUT("/api/v1/user-theme/{itemId}/rebuild-complete")
    fun fileRebuildComplete(@Path("itemId") itemId: String): Call<JsonObject>


    @POST("api/v1/user-theme/{itemId}/download")
    fun apkThemeDownload(@Path("itemId") itemId : String,
                         @Query("platform") platform : String,
                         @Query("userToken") userToken : String): Call<JsonObject>


    /**
     * Same parameters as apkThemeDownload, with only the download-short-url path suffix differing.
     */
    @POST("api/v1/user-theme/{itemId}/download-short-url")
    fun apkThemeDownloadShortUrl(@Path("itemId") itemId : String,
                         @Query("platform") platform : String,
                         @Query("userToken") userToken : String): Call<JsonObject>

    // 게시물 관리
    //내 게시물 목록
    @GET("/api/v1/user/self/{userType}/{userToken}/themes/{themeType}/{paging}")
    fun getMyThemeList(@Path("userType") userType : String,
                         @Path("userToken") userToken : String,
                         @Path("themeType") themeType : String,
                         @Path("paging") paging : Int,
                         @Query("platform") platform : String,
                         ): Call<JsonObject>

    //남의 게시물 목록
    @GET("/api/v1/user/{userType}/{userIdx}/themes/{themeType}/{paging}")
    fun getOtherThemeList(@Path("userType") userType : String,
                          @Path("userIdx") userIdx : String,
                          @Path("themeType") themeType : String,
                          @Path("paging") paging : Int,
                          @Query("userToken") userToken : String,
                          @Query("platform") platform : String,
    ): Call<JsonObject>

}
