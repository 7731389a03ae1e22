/*
 * Extends the Twitter SDK API client with Retrofit interfaces for friendship lookup, follow,
 * unfollow and listing followed ids. Callers get a service from getService and enqueue the
 * returned Call; every request is authenticated with the session given to the constructor.
 */
package com.oblanor.android.api.social;

import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterSession;
import com.oblanor.android.api.model.Twitter.FriendsIdModel;
import com.oblanor.android.api.model.Twitter.LookupModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class MyTwitterApiClient extends TwitterApiClient {

    public MyTwitterApiClient(TwitterSession session) {
        super(session);
    }

    public FriendshipService getFriendshipService() {
        return getService(FriendshipService.class);
    }

    public FriendsService getFriendsService() {
        return getService(FriendsService.class);
    }

    /**
     * Each method sends the target user_id as a query parameter. Follow and unfollow expect no
     * body, so their Call<Void> only signals success or failure.
     */
    interface FriendshipService {
        @GET("/1.1/friendships/lookup.json")
        Call<List<LookupModel>> lookup(@Query("user_id") String user_id);

        @POST("/1.1/friendships/create.json")
        Call<Void> follow(@Query("user_id") String user_id);

        @POST("/1.1/friendships/destroy.json")
        Call<Void> unfollow(@Query("user_id") String user_id);
    }

    interface FriendsService {

        @GET("/1.1/friends/ids.json")
        Call<FriendsIdModel> getFriendsIds();
    }

}
