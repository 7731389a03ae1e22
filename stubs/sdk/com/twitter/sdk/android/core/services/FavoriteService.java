// Stand-in for Twitter Kit's services.FavoriteService (com.twitter.sdk.android:twitter-core), which no registry serves.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.Tweet;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FavoriteService {

    @POST("/1.1/favorites/create.json")
    Call<Tweet> create(@Query("id") Long id, @Query("include_entities") Boolean includeEntities);

    @POST("/1.1/favorites/destroy.json")
    Call<Tweet> destroy(@Query("id") Long id, @Query("include_entities") Boolean includeEntities);
}
