/*
 * Fetches explore data from the server with Retrofit: the explore post feed, profile searches,
 * import searches, suggestions built from a friend list, and suggested profiles. A single shared
 * instance holds one configured service builder, and every request method builds an ExploreApi
 * from it, enqueues an asynchronous call and reports through the caller's callback. Successful
 * replies are turned into view models by ApiToViewModelConverter; non-200 replies go through
 * ErrorUtils, network IOExceptions become InternetConnectionException and other failures become
 * UncheckedException. Only getExplore moves its conversion to the disk executor and posts the
 * result back on the main thread.
 */
package com.oblanor.android.storage.remote;

import android.content.Context;

import com.sylario.appi.api.ServiceGenerator;
import com.oblanor.android.api.CustomApiInterceptor;
import com.oblanor.android.api.ExploreApi;
import com.oblanor.android.api.model.explore.ImportBody;
import com.oblanor.android.api.model.explore.ImportResponse;
import com.oblanor.android.api.model.explore.SearchResponse;
import com.oblanor.android.api.model.explore.SuggestedResponse;
import com.oblanor.android.api.model.feed.FeedResponse;
import com.oblanor.android.domain.converters.ApiToViewModelConverter;
import com.oblanor.android.storage.remote.exceptions.InternetConnectionException;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IExploreRepository;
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
 * Implements IExploreRepository over the network; apart from the shared builder and executors it
 * keeps no data between calls.
 */
public class ExploreRemoteDataSource implements IExploreRepository {

    /**
     * Lazily created by getInstance and held in a static field, so it holds the Context passed on
     * the first call.
     */
    private static ExploreRemoteDataSource INSTANCE;
    /**
     * Supplies the disk and main-thread executors that getExplore uses.
     */
    private AppExecutors mAppExecutors;
    /**
     * Configured once in the constructor; each request calls build() on it to get an ExploreApi.
     */
    private ServiceGenerator.ServiceGeneratorBuilder serviceGeneratorBuilder;

    /**
     * Creates the executors and the service builder once; the instance is reached only through
     * getInstance.
     */
    private ExploreRemoteDataSource(Context context) {
        mAppExecutors = new AppExecutors();
        serviceGeneratorBuilder = serviceGeneratorBuilder(ExploreApi.class, context, DeviceConfig.init(context).getBaseUrl());
    }

    /**
     * Sets up the builder for ExploreApi against the base URL from DeviceConfig: logging on,
     * setInterceptor(false), timeouts of 45 and 45, and a CustomApiInterceptor built from the
     * context.
     */
    private ServiceGenerator.ServiceGeneratorBuilder serviceGeneratorBuilder(Class exploreApiClass, Context context, String baseUrl) {
        ServiceGenerator.ServiceGeneratorBuilder generatorBuilder =
                new ServiceGenerator.ServiceGeneratorBuilder(ExploreApi.class, DeviceConfig.init(context).getBaseUrl(), context);
        generatorBuilder.setLogging(true);
        generatorBuilder.setInterceptor(false);
        generatorBuilder.setTimeout(45, 45);
        generatorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        return generatorBuilder;
    }

    /**
     * The first caller's Context builds the single instance; Context arguments on later calls are
     * ignored.
     */
    public static ExploreRemoteDataSource getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ExploreRemoteDataSource(context);
        }
        return INSTANCE;
    }

    /**
     * Loads one page of explore posts and converts them with explorePostListToViewModelList, which
     * no other method here uses.
     */
    @Override
    public void getExplore(int page, OnPostCallback callback) {
        ExploreApi exploreApi = serviceGeneratorBuilder.build();
        Call<FeedResponse> call = exploreApi.getExplorePosts(page);
        // Retrofit enqueues the call, so this method returns at once and the callback fires later.
        call.enqueue(new Callback<FeedResponse>() {
            @Override
            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                // The post list is converted on the disk executor, and both the success and the
                // error callbacks are posted back to the main thread.
                mAppExecutors.diskIO().execute(() -> {
                    // Both checks must pass: a 2xx code other than 200, such as 201 or 204, fails
                    // the second one and is reported through ErrorUtils.
                    if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                        List posts = ApiToViewModelConverter.explorePostListToViewModelList(response.body().getPosts());
                        mAppExecutors.mainThread().execute(() -> callback.onSuccess(posts));
                    } else {
                        mAppExecutors.mainThread().execute(() -> callback.onError(ErrorUtils.checkResponseError(response.message(), response.code())));
                    }
                });
            }

            @Override
            public void onFailure(Call<FeedResponse> call, Throwable t) {
                // onFailure calls the callback directly, without the executors. An IOException
                // means the request did not complete over the network; any other throwable is
                // wrapped with its message.
                if (t instanceof IOException) {
                    callback.onError(new InternetConnectionException());
                } else {
                    callback.onError(new UncheckedException(t.getMessage()));
                }
            }
        });
    }

    /**
     * notFound only picks the endpoint: false calls searchProfile and true calls
     * searchCreateProfile. Both branches map the profiles with the same converter and report
     * errors the same way.
     */
    @Override
    public void search(String name, boolean notFound, OnSearchCallback callback) {
        // One ExploreApi is built for the search before the branch picks the endpoint.
        ExploreApi exploreApi = serviceGeneratorBuilder.build();
        if (!notFound) {
            Call<SearchResponse> call = exploreApi.searchProfile(name);
            call.enqueue(new Callback<SearchResponse>() {
                @Override
                public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                    // Unlike getExplore, the list is converted and delivered on the thread
                    // Retrofit calls back on, with no executor hop.
                    if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                        List profileDisplay = ApiToViewModelConverter.searchProfileListToView(response.body().getProfiles());
                        callback.onSuccess(profileDisplay);
                    } else {
                        callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                    }
                }

                @Override
                public void onFailure(Call<SearchResponse> call, Throwable t) {
                    if (t instanceof IOException) {
                        callback.onError(new InternetConnectionException());
                    } else {
                        callback.onError(new UncheckedException(t.getMessage()));
                    }
                }
            });
        } else {
            Call<SearchResponse> call = exploreApi.searchCreateProfile(name);
            call.enqueue(new Callback<SearchResponse>() {
                @Override
                public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                    if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                        List profileDisplay = ApiToViewModelConverter.searchProfileListToView(response.body().getProfiles());
                        callback.onSuccess(profileDisplay);
                    } else {
                        callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                    }
                }

                @Override
                public void onFailure(Call<SearchResponse> call, Throwable t) {
                    if (t instanceof IOException) {
                        callback.onError(new InternetConnectionException());
                    } else {
                        callback.onError(new UncheckedException(t.getMessage()));
                    }
                }
            });
        }
    }

    /**
     * The type is passed to the converter and also returned in onSuccess, so the caller can tie the
     * result to the type it asked about.
     */
    @Override
    public void searchImporting(String name, String type, OnImportCallback callback) {
        ExploreApi exploreApi = serviceGeneratorBuilder.build();
        Call<ImportResponse> call = exploreApi.searchImportProfile(name, type);
        call.enqueue(new Callback<ImportResponse>() {
            @Override
            public void onResponse(Call<ImportResponse> call, Response<ImportResponse> response) {
                // On a 200 reply the profiles are converted with the requested type; any other
                // code goes to ErrorUtils and no type is returned.
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    List profileDisplay = ApiToViewModelConverter.importProfileListToView(response.body().getProfiles(), type);
                    callback.onSuccess(profileDisplay, type);
                } else {
                    callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<ImportResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    callback.onError(new InternetConnectionException());
                } else {
                    callback.onError(new UncheckedException(t.getMessage()));
                }
            }
        });
    }

    /**
     * friends and type are sent together as an ImportBody in the request body. The result is mapped
     * as in searchImporting and type is returned with it.
     */
    @Override
    public void getSuggestions(int page, List<String> friends, String type, OnImportCallback callback) {
        ExploreApi exploreApi = serviceGeneratorBuilder.build();
        Call<ImportResponse> call = exploreApi.getImportProfiles(new ImportBody(friends, type));
        call.enqueue(new Callback<ImportResponse>() {
            @Override
            public void onResponse(Call<ImportResponse> call, Response<ImportResponse> response) {
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    List profileDisplay = ApiToViewModelConverter.importProfileListToView(response.body().getProfiles(), type);
                    callback.onSuccess(profileDisplay, type);
                } else {
                    callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<ImportResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    callback.onError(new InternetConnectionException());
                } else {
                    callback.onError(new UncheckedException(t.getMessage()));
                }
            }
        });
    }

    /**
     * Loads one page of suggested profiles and converts them with suggestedProfileListToView on
     * the Retrofit callback thread; errors follow the same three-way split as the other methods.
     */
    @Override
    public void getExploreSuggestions(int page, OnProfileCallback callback) {
        ExploreApi exploreApi = serviceGeneratorBuilder.build();
        Call<SuggestedResponse> call = exploreApi.suggested(page);
        call.enqueue(new Callback<SuggestedResponse>() {
            @Override
            public void onResponse(Call<SuggestedResponse> call, Response<SuggestedResponse> response) {
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    List suggested = ApiToViewModelConverter.suggestedProfileListToView(response.body().getProfiles());
                    callback.onSuccess(suggested);
                } else {
                    callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<SuggestedResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    callback.onError(new InternetConnectionException());
                } else {
                    callback.onError(new UncheckedException(t.getMessage()));
                }
            }
        });
    }
}
