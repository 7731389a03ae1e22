/*
 * Declares Retrofit calls for session login and logout, profile reads, liked posts, the follower
 * list and profile edits. Login returns a ProfileResponse, and calls typed Call<Void> report only
 * an HTTP status.
 */
package com.oblanor.android.api;

import com.oblanor.android.api.model.feed.FeedResponse;
import com.oblanor.android.api.model.user.FollowingResponse;
import com.oblanor.android.api.model.user.LogInBody;
import com.oblanor.android.api.model.user.LogOutBody;
import com.oblanor.android.api.model.user.ProfileResponse;
import com.oblanor.android.api.model.user.ReportProfileBody;
import com.oblanor.android.api.model.user.UpdateBioBody;
import com.oblanor.android.api.model.user.UpdateLinkBody;
import com.oblanor.android.api.model.user.UserNotificationBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserApi {

    @POST("user/logIn")
    Call<ProfileResponse> logIn(@Body LogInBody logInBody);

    @POST("user/logout")
    Call<Void> logOut(@Body LogOutBody logOutBody);

    /**
     * Sends no id query, unlike the overload below that names a user.
     */
    @GET("user/info")
    Call<ProfileResponse> getProfileDetails();

    @GET("user/info")
    Call<ProfileResponse> getProfileDetails(@Query("id") String userId);

    @GET("user/liked")
    Call<FeedResponse> getLiked(@Query("limit") int limit);

    /**
     * The date cursor is sent as a query parameter named date, not dateAfter as in FeedApi.
     */
    @GET("user/liked")
    Call<FeedResponse> getLiked(@Query("limit") int limit, @Query("date") String afterDate);

    /**
     * Hits user/followers and parses the reply into FollowingResponse.
     */
    @GET("user/followers")
    Call<FollowingResponse> getFollowing();

    /**
     * Notification and bio updates use PUT, while the link update below uses POST.
     */
    @PUT("user/notifications")
    Call<Void> notification(@Body UserNotificationBody userNotificationBody);

    @PUT("user/bio")
    Call<Void> updateBio(@Body UpdateBioBody updateBioBody);

    @POST("user/link")
    Call<Void> updateLink(@Body UpdateLinkBody updateLinkBody);

    /**
     * Posts to a top-level report path outside the user prefix.
     */
    @POST("report")
    Call<Void> reportProfile(@Body ReportProfileBody reportProfileBody);
}
