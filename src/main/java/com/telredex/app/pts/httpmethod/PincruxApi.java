/*
 * Declares one GET that returns ad info as raw JSON for the given pubkey and usrkey.
 */
package com.telredex.app.pts.httpmethod;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PincruxApi {
    @GET("/api/ad_info.pin")
    Call<JsonObject> getJelly_total(@Query("pubkey") String pubkey, @Query("usrkey") String usrkey
    );


}
