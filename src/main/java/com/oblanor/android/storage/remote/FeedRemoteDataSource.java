/*
 * Fetches feed data from the server with Retrofit: the main feed and a profile's feed, each in
 * first-page, older and newer forms, plus likes, dislikes, comments and replies. A single shared
 * instance holds one configured service builder, and each call builds a FeedApi from it and
 * enqueues an asynchronous request. The feed-post requests share one callback from
 * getFeedResponseCallback, which converts posts on the disk executor, posts results to the main
 * thread and turns a 204 into ConflictException. Like, dislike, comment and reply requests convert
 * and answer on the Retrofit callback thread, mapping non-200 codes through ErrorUtils and
 * failures to InternetConnectionException or UncheckedException.
 */
package com.oblanor.android.storage.remote;

import android.content.Context;

import com.sylario.appi.api.ServiceGenerator;
import com.oblanor.android.api.CustomApiInterceptor;
import com.oblanor.android.api.FeedApi;
import com.oblanor.android.api.model.feed.CommentsResponse;
import com.oblanor.android.api.model.feed.FeedResponse;
import com.oblanor.android.api.model.feed.LikeBody;
import com.oblanor.android.domain.converters.ApiToViewModelConverter;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.storage.remote.exceptions.ConflictException;
import com.oblanor.android.storage.remote.exceptions.InternetConnectionException;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IFeedRepository;
import com.oblanor.android.utils.AppExecutors;
import com.oblanor.android.utils.DeviceConfig;
import com.oblanor.android.utils.ErrorUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements IFeedRepository over the network and keeps no per-request state.
 */
public class FeedRemoteDataSource implements IFeedRepository {

    private static FeedRemoteDataSource INSTANCE;
    /**
     * Package-private, unlike the builder; the shared feed callback uses it to switch threads.
     */
    AppExecutors mAppExecutors;
    private ServiceGenerator.ServiceGeneratorBuilder serviceGeneratorBuilder;

    /**
     * Runs once, from getInstance, and builds the executors and the FeedApi service builder.
     */
    private FeedRemoteDataSource(Context context) {
        mAppExecutors = new AppExecutors();
        serviceGeneratorBuilder = serviceGeneratorBuilder(FeedApi.class, context, DeviceConfig.init(context).getBaseUrl());
    }

    /**
     * Same setup as the explore source but for FeedApi: logging on, setInterceptor(false),
     * timeouts of 45 and 45, and a CustomApiInterceptor built from the context.
     */
    private ServiceGenerator.ServiceGeneratorBuilder serviceGeneratorBuilder(Class feedApiClass, Context context, String baseUrl) {
        ServiceGenerator.ServiceGeneratorBuilder generatorBuilder =
                new ServiceGenerator.ServiceGeneratorBuilder(FeedApi.class, DeviceConfig.init(context).getBaseUrl(), context);
        generatorBuilder.setLogging(true);
        generatorBuilder.setInterceptor(false);
        generatorBuilder.setTimeout(45, 45);
        generatorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        return generatorBuilder;
    }

    /**
     * The first caller's Context builds the single instance; later Context arguments are ignored.
     */
    public static FeedRemoteDataSource getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new FeedRemoteDataSource(context);
        }
        return INSTANCE;
    }

    /**
     * The filter is sent only when it is non-null and non-empty. Otherwise the request carries the
     * page alone.
     */
    @Override
    public void getFeedPosts(int page, String filter, OnPostCallback callback) {
        // A new FeedApi is built from the shared builder on each call.
        FeedApi feedApi = serviceGeneratorBuilder.build();
        Call<FeedResponse> call;
        // For example, a null or "" filter selects the page-only overload, while "x" selects the
        // overload that also takes the filter.
        if (filter != null && filter.length() > 0) {
            call = feedApi.getFeedPosts(page, filter);
        } else {
            call = feedApi.getFeedPosts(page);
        }
        // All feed-post variants end in the same callback, so success, 204 and error handling
        // match across them.
        call.enqueue(getFeedResponseCallback(callback));
    }

    /**
     * Same filter rule as getFeedPosts. oldestLocalPost goes to getOldFeedPosts together with the
     * page.
     */
    @Override
    public void getFeedOlderPosts(int page, String oldestLocalPost, String filter, OnPostCallback callback) {
        FeedApi feedApi = serviceGeneratorBuilder.build();
        Call<FeedResponse> call;
        if (filter != null && filter.length() > 0) {
            // The older-post cursor is passed before the page here, unlike the page-first order of
            // getFeedPosts.
            call = feedApi.getOldFeedPosts(oldestLocalPost, page, filter);
        } else {
            call = feedApi.getOldFeedPosts(oldestLocalPost, page);
        }
        call.enqueue(getFeedResponseCallback(callback));
    }

    /**
     * Newer posts are requested by newestLocalPost only, with no page or filter.
     */
    @Override
    public void getFeedNewerPosts(String newestLocalPost, OnPostCallback callback) {
        FeedApi feedApi = serviceGeneratorBuilder.build();
        Call<FeedResponse> call = feedApi.getNewFeedPosts(newestLocalPost);
        call.enqueue(getFeedResponseCallback(callback));
    }

    @Override
    public void savePosts(List<PostModel> posts, boolean deletePreviousPosts) {
    }

    /**
     * Profile feeds never send a filter. They still share the feed callback, so a 204 arrives as
     * ConflictException.
     */
    @Override
    public void getProfileFeedPosts(String profileId, int page, OnPostCallback callback) {
        FeedApi feedApi = serviceGeneratorBuilder.build();
        Call<FeedResponse> call = feedApi.getProfilePosts(profileId, page);
        call.enqueue(getFeedResponseCallback(callback));
    }

    @Override
    public void getProfileFeedOlderPosts(String profileId, int page, String oldestLocalPost, OnPostCallback callback) {
        FeedApi feedApi = serviceGeneratorBuilder.build();
        // Arguments go in the order profileId, then the cursor, then the page.
        Call<FeedResponse> call = feedApi.getOldProfilePosts(profileId, oldestLocalPost, page);
        call.enqueue(getFeedResponseCallback(callback));
    }

    @Override
    public void getProfileFeedNewerPosts(String profileId, String newestLocalPost, OnPostCallback callback) {
        FeedApi feedApi = serviceGeneratorBuilder.build();
        // Like newer feed posts, newer profile posts carry no page.
        Call<FeedResponse> call = feedApi.getNewProfilePosts(profileId, newestLocalPost);
        call.enqueue(getFeedResponseCallback(callback));
    }

    /**
     * Sends the LikeBody and reports success only for a 200 reply; with Void there is no body to
     * convert.
     */
    @Override
    public void likePost(LikeBody likeBody, OnLikeCallback callback) {
        FeedApi feedApi = serviceGeneratorBuilder.build();
        Call<Void> call = feedApi.likePost(likeBody);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess();
                } else {
                    callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (t instanceof IOException) {
                    callback.onError(new InternetConnectionException());
                } else {
                    callback.onError(new UncheckedException(t.getMessage()));
                }
            }
        });
    }

    /**
     * Same as likePost, but calls the dislike endpoint with the same LikeBody.
     */
    @Override
    public void dislikePost(LikeBody likeBody, OnLikeCallback callback) {
        FeedApi feedApi = serviceGeneratorBuilder.build();
        Call<Void> call = feedApi.dislikePost(likeBody);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess();
                } else {
                    callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (t instanceof IOException) {
                    callback.onError(new InternetConnectionException());
                } else {
                    callback.onError(new UncheckedException(t.getMessage()));
                }
            }
        });
    }

    /**
     * Loads a post's comments and converts them with the flag set to false, unlike getReplies;
     * conversion and callback run on the Retrofit callback thread.
     */
    @Override
    public void getComments(String postId, OnPostCallback callback) {
        FeedApi feedApi = serviceGeneratorBuilder.build();
        Call<CommentsResponse> call = feedApi.getComments(postId);
        call.enqueue(new Callback<CommentsResponse>() {
            @Override
            public void onResponse(Call<CommentsResponse> call, Response<CommentsResponse> response) {
                // Only 200 counts as success; a 204 here goes to ErrorUtils, because the 204
                // branch exists only in the shared feed callback.
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    List posts = ApiToViewModelConverter.commentListToPostCommentList(response.body().getComments(), false);
                    callback.onSuccess(posts);
                } else {
                    callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<CommentsResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    callback.onError(new InternetConnectionException());
                } else {
                    callback.onError(new UncheckedException(t.getMessage()));
                }
            }
        });
    }

    /**
     * Uses the getComments overload that also takes type. Its results are converted with the
     * flag set to true.
     */
    @Override
    public void getReplies(String postId, String type, OnPostCallback callback) {
        FeedApi feedApi = serviceGeneratorBuilder.build();
        Call<CommentsResponse> call = feedApi.getComments(postId, type);
        call.enqueue(new Callback<CommentsResponse>() {
            @Override
            public void onResponse(Call<CommentsResponse> call, Response<CommentsResponse> response) {
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    List posts = ApiToViewModelConverter.commentListToPostCommentList(response.body().getComments(), true);
                    callback.onSuccess(posts);
                } else {
                    callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<CommentsResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    callback.onError(new InternetConnectionException());
                } else {
                    callback.onError(new UncheckedException(t.getMessage()));
                }
            }
        });
    }

    /**
     * Shared by the main and profile feed requests. Order matters: a 204 is successful, so it
     * fails the 200 check first, and the 204 branch turns it into ConflictException with the
     * message "204"; any other code, such as 404, goes to ErrorUtils.
     */
    private Callback<FeedResponse> getFeedResponseCallback(OnPostCallback callback) {
        return new Callback<FeedResponse>() {
            @Override
            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                // The posts are converted off the main thread on the disk executor, and each of
                // the three outcomes is posted back to the main thread.
                mAppExecutors.diskIO().execute(() -> {
                    if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                        List posts = ApiToViewModelConverter.postListToViewModelList(response.body().getPosts());
                        mAppExecutors.mainThread().execute(() -> callback.onSuccess(posts));
                    } else if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                        mAppExecutors.mainThread().execute(() -> callback.onError(new ConflictException(String.valueOf(response.code()))));
                    } else {
                        mAppExecutors.mainThread().execute(() -> callback.onError(ErrorUtils.checkResponseError(response.message(), response.code())));
                    }
                });
            }

            // Failures skip the executors and call the callback directly; IOException becomes
            // InternetConnectionException and other throwables are wrapped with their message.
            @Override
            public void onFailure(Call<FeedResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    callback.onError(new InternetConnectionException());
                } else {
                    callback.onError(new UncheckedException(t.getMessage()));
                }
            }
        };
    }

    @Override
    public void getProfilePosts() {

    }
}
