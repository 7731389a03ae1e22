/*
 * Declares Retrofit calls for following, unfollowing, basic follow from an import, notification
 * settings and changing a user's type. Each call returns Call<Void>, so the caller learns the
 * outcome only from the HTTP status.
 */
package com.oblanor.android.api;

import com.oblanor.android.api.model.influencer.DisableNotificationBody;
import com.oblanor.android.api.model.influencer.FollowBody;
import com.oblanor.android.api.model.influencer.FollowImportBody;
import com.oblanor.android.api.model.influencer.InfluencerBecomeBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface InfluencerApi {

    @POST("influencer/follow")
    Call<Void> follow(@Body FollowBody followBody);

    @POST("influencer/unfollow")
    Call<Void> unfollow(@Body FollowBody followBody);

    @POST("influencer/followbasic")
    Call<Void> followSuggest(@Body FollowImportBody followImportBody);

    /**
     * Uses the user path even though it is declared here. The user id goes in the query string and
     * the requested type goes in the body.
     */
    @PUT("user/type")
    Call<Void> becomeInfluencer(@Query("user_id") String userId, @Body InfluencerBecomeBody becomeBody);

    /**
     * The influencer id is a query parameter, and the notification setting travels in the body.
     */
    @PUT("influencer/notifications")
    Call<Void> notification(@Query("id") String influencerId, @Body DisableNotificationBody disableNotificationBody);

}
