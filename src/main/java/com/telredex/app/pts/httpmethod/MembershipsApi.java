/*
 * Retrofit calls that read a user's membership, create one from a caller-built JSON body, and
 * invite or remove a guest, each answered with a raw JSON object.
 */
package com.telredex.app.pts.httpmethod;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MembershipsApi {

        @GET("/memberships/")
        Call<JsonObject> getMemebership(@Query("userToken") String userToken);

        @Headers("Content-Type: application/json")
        @POST("/memberships")
        Call<JsonObject> PlusMembership(
                @Body RequestBody body
        );

        /**
         * Both ids fill path segments and only the user token goes in the query, so this POST
         * sends no payload of its own.
         */
        @POST("/memberships/{membershipId}/guests/{guestId}/invitations")
        Call<JsonObject> MemberShipInvitation(
                @Path("membershipId") int membershipId,
                @Path("guestId") int guestId,
                @Query("userToken") String userToken
        );

        /**
         * Removes a guest addressed by membership id and guest id together, again with only the
         * token in the query and no body.
         */
        @DELETE("/memberships/{membershipId}/guests/{guestId}")
        Call<JsonObject> GuestsDelete(
                @Path("membershipId") int membershipId,
                @Path("guestId") int guestId,
                @Query("userToken") String userToken
        );
}
