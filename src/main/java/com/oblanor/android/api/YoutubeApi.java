/*
 * Declares Retrofit calls for channel lookup, subscriptions, video rating and token refresh. Each
 * resource call passes the OAuth access token as an access_token query parameter instead of a
 * header, and the caller chooses the part value.
 */
package com.oblanor.android.api;

import com.oblanor.android.api.model.youtube.YotubeSubscriptionModel;
import com.oblanor.android.api.model.youtube.YoutubeChannelsModel;
import com.oblanor.android.api.model.youtube.YoutubeRefreshModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface YoutubeApi {

    /**
     * Despite its name, only GETs channels with the mine flag and parses them into
     * YoutubeChannelsModel.
     */
    @GET("channels")
    Call<YoutubeChannelsModel> logIn(@Query("access_token") String accessToken, @Query("mine") boolean mine, @Query("part") String part);

    /**
     * Both subscription reads parse into YoutubeChannelsModel, and this one checks against a
     * single channel id.
     */
    @GET("subscriptions")
    Call<YoutubeChannelsModel> isSubscribed(@Query("access_token") String accessToken, @Query("forChannelId") String id, @Query("mine") boolean mine, @Query("part") String part);

    @GET("subscriptions")
    Call<YoutubeChannelsModel> subscriptionList(@Query("access_token") String accessToken, @Query("mine") boolean mine, @Query("part") String part, @Query("maxResults") int limit);

    @POST("videos/rate")
    Call<Void> rate(@Query("access_token") String accessToken, @Query("rating") String rating, @Query("id") String channelId);

    @POST("subscriptions")
    Call<Void> subscribe(@Query("access_token") String accessToken, @Query("part") String part, @Body YotubeSubscriptionModel yotubeSubscriptionModel);

    /**
     * The id query parameter is filled from channelId.
     */
    @DELETE("subscriptions")
    Call<Void> unsubscribe(@Query("access_token") String accessToken, @Query("id") String channelId);

    /**
     * Implements the OAuth 2.0 refresh-token grant. The client id, client secret and refresh token
     * all travel in the query string, and the caller supplies grant_type.
     */
    @POST("token")
    Call<YoutubeRefreshModel> refreshToken(@Query("client_id") String clientId, @Query("client_secret") String clientSecret, @Query("refresh_token") String refreshToken, @Query("grant_type") String grantType);
}
