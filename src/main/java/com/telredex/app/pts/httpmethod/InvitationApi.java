/*
 * Declares one PUT on an invitation id, which Retrofit URL-encodes into the path, with the user
 * token sent as a query parameter.
 */
package com.telredex.app.pts.httpmethod;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InvitationApi {


        @PUT("/invitations/{invitationId}")
        Call<JsonObject> MemberShipInvite(@Path("invitationId") String invitationId,
                                          @Query("userToken") String userToken
    );
}
