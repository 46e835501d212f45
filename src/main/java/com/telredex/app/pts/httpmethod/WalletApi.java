/*
 * Declares one GET that fetches the wallet for a user token as a raw JSON object.
 */
package com.telredex.app.pts.httpmethod;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WalletApi {

    @GET("/wallet")
    Call<JsonObject>getWallet(@Query("userToken") String userToken);

}
