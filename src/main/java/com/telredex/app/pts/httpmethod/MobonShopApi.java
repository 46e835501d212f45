/*
 * Retrofit calls to a shopping ad service: one fetches ads for a script number, and two overloads
 * report a view for that same script number.
 */
package com.telredex.app.pts.httpmethod;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MobonShopApi {

    /**
     * Boolean query values are sent as the text true or false; passing null for duplication or
     * increaseViewCnt leaves that parameter off the URL.
     */
    @GET("/servlet/API/ver2.2/JSON/sNo/{scriptNo}/AD")
    Call<JsonObject> getShoppingList(
            @Path("scriptNo") String scriptNo,
            @Query("adGubun") String adGubun,
            @Query("cnt") int cnt,
            @Query("duplication") Boolean duplication,
            @Query("cate") String cate,
            @Query("increaseViewCnt") Boolean increaseViewCnt
    );

    @FormUrlEncoded
    @POST("/servlet/API/ver2.2/JSON/sNo/{scriptNo}/VIEW")
    Call<JsonObject> sendViewCount(@Path("scriptNo") String scriptNo,
                                   @Field("viewDate") String viewDate,
                                   @Field("adGubun") String adGubun,
                                   @Field("info") String info,
                                   @Field("productType") String productType);

    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("/servlet/API/ver2.2/JSON/sNo/{scriptNo}/VIEW")
    Call<JsonObject> sendViewCount(@Path("scriptNo") String scriptNo,
                                   @Body RequestBody body);
}
