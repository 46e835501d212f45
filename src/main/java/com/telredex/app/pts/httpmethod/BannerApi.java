/*
 * Retrofit declarations that fetch banner data as raw JSON. The first path begins with a slash, so
 * it resolves from the host root. The other two resolve against the base URL's path, and the third
 * sends the OS type as platform and returns an array.
 */
package com.telredex.app.pts.httpmethod;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BannerApi {

    @GET("/pts/banners/")
    Call<JsonObject> getBanner(@Query("osType") String osType, @Query("appVer") String appvVersion, @Query("position") String position);

    @GET("pts_sns/eventBanners/")
    Call<JsonObject> getPlayZoneBanner(@Query("osType") String osType, @Query("appVer") String appvVersion);

    @GET("api/v1/events")
    Call<JsonArray> getFunnyBanner(@Query("platform") String osType, @Query("appVer") String appvVersion);

}
