/*
 * Retrofit calls for notifications, OAuth token exchange, push status, push topic and token
 * registration, and user deletion, all with JSON object responses.
 */
package com.telredex.app.pts.httpmethod;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    @GET("/api/v1/notification/{userToken}")
    Call<JsonObject> getNotificationList(@Path("userToken") String userToken);

    /**
     * This path has no leading slash, so unlike the others it resolves against the base URL's
     * path.
     */
    @GET("oauth/{type}/token")
    Call<JsonObject> getOauthAccessToken(@Path("type") String type, @Query("accessToken") String accessToken);

    @GET("/push")
    Call<JsonObject> getPushStatus(@Query("userToken") String userToken);

    @HTTP(method = "DELETE", path = "/users", hasBody = true)
    Call<JsonObject> deleteUser(@Body JsonObject user);

    @POST("/push/subscribe/{topic}")
    Call<JsonObject> postSubscribeTopic(@Path("topic") String topic, @Body JsonObject postset);

    @POST("/push/unsubscribe/{topic}")
    Call<JsonObject> postUnsubscribeTopic(@Path("topic") String topic, @Body JsonObject postset);

    @POST("/push/subscribe")
    Call<JsonObject> postRegisterToken(@Body JsonObject postset);
}
