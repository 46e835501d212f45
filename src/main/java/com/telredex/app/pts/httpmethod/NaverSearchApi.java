/*
 * Declares one shopping search call whose client id and secret headers are fixed on every request,
 * with all four search inputs passed as string query parameters.
 */
package com.telredex.app.pts.httpmethod;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Naver 연동 관련 API
 */
public interface NaverSearchApi {

    @GET("/v1/search/shop.json")
    @Headers({"X-Naver-Client-Id:YOUR_CLIENT_ID", "X-Naver-Client-Secret:YOUR_CLIENT_SECRET"})
    Call<JsonObject> getShoppingList(
            @Query("query") String query, 
            @Query("display") String display,
            @Query("start") String start,
            @Query("sort") String sort
    );
}
