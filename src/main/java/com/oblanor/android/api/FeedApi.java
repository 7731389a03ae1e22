/*
 * Every read hits the same feed endpoint and differs only in its query parameters. limit caps the
 * count, user narrows the request to one creator and type filters posts. The getOld methods send
 * dateAfter, and the getNew methods send dateBefore. Like and dislike post a LikeBody and return
 * no body.
 */
package com.oblanor.android.api;

import com.oblanor.android.api.model.feed.CommentsResponse;
import com.oblanor.android.api.model.feed.FeedResponse;
import com.oblanor.android.api.model.feed.LikeBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FeedApi {
    /**
     * Retrofit leaves a null String query value out of the URL. An int limit is always sent, so
     * passing 0 still adds limit=0.
     */
    @GET("feed")
    Call<FeedResponse> getFeedPosts(@Query("limit") int limit);

    @GET("feed")
    Call<FeedResponse> getFeedPosts(@Query("limit") int limit, @Query("type") String postType);

    @GET("feed")
    Call<FeedResponse> getOldFeedPosts(@Query("dateAfter") String afterDate, @Query("limit") int limit);

    @GET("feed")
    Call<FeedResponse> getOldFeedPosts(@Query("dateAfter") String afterDate, @Query("limit") int limit, @Query("type") String postType);

    /**
     * Sends no limit parameter at all.
     */
    @GET("feed")
    Call<FeedResponse> getNewFeedPosts(@Query("dateBefore") String beforeDate);

    /**
     * Pairs the user filter with dateBefore and, like the feed variant, sends no limit.
     */
    @GET("feed")
    Call<FeedResponse> getNewProfilePosts(@Query("user") String creatorId, @Query("dateBefore") String beforeDate);

    @GET("feed")
    Call<FeedResponse> getOldProfilePosts(@Query("user") String creatorId, @Query("dateAfter") String afterDate, @Query("limit") int limit);

    @GET("feed")
    Call<FeedResponse> getOldProfilePosts(@Query("user") String creatorId, @Query("dateAfter") String afterDate, @Query("limit") int limit, @Query("type") String postType);

    @GET("feed")
    Call<FeedResponse> getProfilePosts(@Query("user") String creatorId, @Query("limit") int limit);

    @GET("feed")
    Call<FeedResponse> getProfilePosts(@Query("user") String creatorId, @Query("limit") int limit, @Query("type") String postType);

    /**
     * Call<Void> discards any response body, so success is judged only from the HTTP status.
     */
    @POST("feed/like")
    Call<Void> likePost(@Body LikeBody likeBody);

    @POST("feed/dislike")
    Call<Void> dislikePost(@Body LikeBody likeBody);

    @GET("feed/comments")
    Call<CommentsResponse> getComments(@Query("id") String postId);

    /**
     * Same comments endpoint, plus a type query parameter.
     */
    @GET("feed/comments")
    Call<CommentsResponse> getComments(@Query("id") String postId, @Query("type") String type);
}
