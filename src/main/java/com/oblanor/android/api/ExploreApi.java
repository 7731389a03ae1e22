/*
 * Declares Retrofit endpoints under the explore path for posts, suggestions, profile search and
 * imports. Each method returns an unexecuted Call that the caller must execute or enqueue.
 */
package com.oblanor.android.api;

import com.oblanor.android.api.model.explore.ImportBody;
import com.oblanor.android.api.model.explore.ImportResponse;
import com.oblanor.android.api.model.explore.SearchResponse;
import com.oblanor.android.api.model.explore.SuggestedResponse;
import com.oblanor.android.api.model.explore.SuggestionBody;
import com.oblanor.android.api.model.feed.FeedResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ExploreApi {

    @GET("explore")
    Call<FeedResponse> getExplorePosts(@Query("limit") int limit);

    @GET("explore/suggested")
    Call<SuggestedResponse> suggested(@Query("limit") int limit);

    /**
     * Shares the path with the GET above but sends a SuggestionBody as the request body. Retrofit
     * tells the two overloads apart by their arguments.
     */
    @POST("explore/suggested")
    Call<SuggestedResponse> suggested(@Body SuggestionBody suggestionBody, @Query("limit") int limit);

    @GET("explore/search")
    Call<SearchResponse> searchProfile(@Query("name") String name);

    @GET("explore/CashedUsers")
    Call<ImportResponse> searchImportProfile(@Query("name") String userName, @Query("type") String type);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * of the base URL is dropped.
     */
    @POST("/explore/import")
    Call<ImportResponse> getImportProfiles(@Body ImportBody importBody);

    /**
     * The name travels in the query string, and no body is sent.
     */
    @POST("explore/search")
    Call<SearchResponse> searchCreateProfile(@Query("name") String name);
}
