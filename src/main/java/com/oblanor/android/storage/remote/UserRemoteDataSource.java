/*
 * Sends user-account requests and delivers each result through that operation's callback: login
 * and logout, profile lookups, the following list, bio and link updates, profile reports, liked
 * posts and notification settings. One instance shares a ServiceGeneratorBuilder whose custom
 * interceptor is changed at run time. logIn removes it when the session manager reports no
 * logged-in user, and every other method that makes a request installs a new CustomApiInterceptor
 * before building its UserApi. Responses are mapped the same way throughout: HTTP 200 is success,
 * other codes go through ErrorUtils.checkResponseError, an IOException becomes
 * InternetConnectionException and any other throwable becomes UncheckedException.
 * getProfileDetails with an id converts its result on the disk IO executor and posts it to the
 * main thread, and getFollowing treats 204 as an empty list.
 */
package com.oblanor.android.storage.remote;

import android.content.Context;

import com.sylario.appi.api.ServiceGenerator;
import com.oblanor.android.api.CustomApiInterceptor;
import com.oblanor.android.api.UserApi;
import com.oblanor.android.api.model.feed.FeedResponse;
import com.oblanor.android.api.model.user.FollowingResponse;
import com.oblanor.android.api.model.user.LogInBody;
import com.oblanor.android.api.model.user.LogOutBody;
import com.oblanor.android.api.model.user.ProfileResponse;
import com.oblanor.android.api.model.user.ReportProfileBody;
import com.oblanor.android.api.model.user.UpdateBioBody;
import com.oblanor.android.api.model.user.UpdateLinkBody;
import com.oblanor.android.api.model.user.UserNotificationBody;
import com.oblanor.android.domain.converters.ApiToViewModelConverter;
import com.oblanor.android.presentation.ui.models.NotificationProfile;
import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.storage.local.entity.ProfileEntity;
import com.oblanor.android.storage.remote.exceptions.InternetConnectionException;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IUserRepository;
import com.oblanor.android.utils.AppExecutors;
import com.oblanor.android.utils.CustomDataAndSessionManager;
import com.oblanor.android.utils.DeviceConfig;
import com.oblanor.android.utils.ErrorUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRemoteDataSource implements IUserRepository {

    /**
     * Created on the first getInstance call, from the context passed then, and reused after that.
     */
    private static UserRemoteDataSource INSTANCE;

    /**
     * Shared and changed by the request methods. The interceptor it holds is whatever the last
     * call set, so any new request method must set the interceptor itself before calling build().
     */
    private ServiceGenerator.ServiceGeneratorBuilder serviceGeneratorBuilder;
    /**
     * Used only by getProfileDetails(String) to move work between the disk IO and main threads.
     */
    AppExecutors mAppExecutors = new AppExecutors();
    /**
     * Consulted only in logIn, to decide whether requests carry the custom interceptor.
     */
    private CustomDataAndSessionManager mSessionManager;
    /**
     * Kept so that each request can create a new CustomApiInterceptor. It is the context from the
     * first getInstance call.
     */
    private Context context;

    private UserRemoteDataSource(Context context) {
        this.context = context;
        // The base URL is read once here, so later requests go to the URL that was current when
        // the instance was created.
        serviceGeneratorBuilder = serviceGeneratorBuilder(UserApi.class, context, DeviceConfig.init(context).getBaseUrl());
        mSessionManager = new CustomDataAndSessionManager(context);
    }

    public static UserRemoteDataSource getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new UserRemoteDataSource(context);
        }
        return INSTANCE;
    }

    /**
     * Turns the builder's own interceptor off, adds a CustomApiInterceptor, enables logging,
     * passes 20 for both timeout values and turns certificate self-signing off. logIn and the
     * other request methods later replace the interceptor set here.
     */
    private ServiceGenerator.ServiceGeneratorBuilder serviceGeneratorBuilder(Class clazz, Context context, String url) {
        ServiceGenerator.ServiceGeneratorBuilder serviceGeneratorBuilder = new ServiceGenerator.ServiceGeneratorBuilder(clazz, url, context);
        serviceGeneratorBuilder.setInterceptor(false);
        serviceGeneratorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        serviceGeneratorBuilder.setLogging(true);
        serviceGeneratorBuilder.setTimeout(20, 20);
        serviceGeneratorBuilder.setSelfSignedCertificate(false);
        return serviceGeneratorBuilder;
    }

    @Override
    public void logIn(LogInBody body, final OnLoginCallback callback) {
        // Logged-out users log in without the custom API interceptor
        if (!mSessionManager.isUserLoggedIn()) {
            serviceGeneratorBuilder.setCustomInterceptor(null);
        } else {
            // With a session present, a new interceptor is installed. This also restores it if an
            // earlier logged-out logIn had cleared it.
            serviceGeneratorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        }
        // build() must run after the interceptor is chosen above so that the login call uses that
        // choice.
        UserApi api = serviceGeneratorBuilder.build();
        Call<ProfileResponse> loginCall = api.logIn(body);
        loginCall.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    // On success only the user object from the ProfileResponse is passed on. The
                    // response's other fields are dropped.
                    callback.onSuccess(response.body().getUser());
                } else {
                    callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    callback.onError(new InternetConnectionException());
                } else {
                    callback.onError(new UncheckedException(t.getMessage()));
                }
            }
        });
    }

    @Override
    public void saveProfile(ProfileEntity savedProfile) {
    }

    @Override
    public void logOut(LogOutBody body, OnLogOutCallback callback) {
        // Reinstalls the interceptor before building, so a logout after a logged-out logIn does
        // not reuse the null interceptor.
        serviceGeneratorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        UserApi api = serviceGeneratorBuilder.build();
        Call<Void> logOutCall = api.logOut(body);
        logOutCall.enqueue(new Callback<Void>() {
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

    @Override
    public void getProfileDetails(String profileId, final OnProfileDetailsCallback callback) {
        // Same interceptor reset as the other request methods, done before build().
        serviceGeneratorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        UserApi api = serviceGeneratorBuilder.build();
        Call<ProfileResponse> getInfluencerCall = api.getProfileDetails(profileId);
        getInfluencerCall.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // The success check, the conversion and the error mapping run on the disk IO
                // executor, off the thread that delivered the response. Both outcomes are then
                // posted back through mainThread, so callers get onSuccess or onError on the main
                // thread.
                mAppExecutors.diskIO().execute(() -> {
                    if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                        // Builds the view model from both the user and the network parts of the
                        // response.
                        ProfileDetails details = ApiToViewModelConverter.userToProfileDetails(response.body().getUser(), response.body().getNetwork());
                        mAppExecutors.mainThread().execute(() -> {
                            callback.onSuccess(details);
                        });
                    } else {
                        mAppExecutors.mainThread().execute(() -> {
                            callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                        });
                    }
                });
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                // Failures skip the executor hop and call the callback directly on the thread
                // Retrofit uses for onFailure.
                if (t instanceof IOException) {
                    callback.onError(new InternetConnectionException());
                } else {
                    callback.onError(new UncheckedException(t.getMessage()));
                }
            }
        });
    }

    @Override
    public void getUser(OnProfileDetailsCallback callback) {
        serviceGeneratorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        UserApi api = serviceGeneratorBuilder.build();
        // Calls the no-argument getProfileDetails overload, so no profile id is sent. Unlike the
        // id-based method above, the conversion and the callback run directly on the response
        // thread.
        Call<ProfileResponse> getMeCall = api.getProfileDetails();
        getMeCall.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    ProfileDetails profileDetails = ApiToViewModelConverter.userToProfileDetails(response.body().getUser(), response.body().getNetwork());
                    callback.onSuccess(profileDetails);
                } else {
                    callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    callback.onError(new InternetConnectionException());
                } else {
                    callback.onError(new UncheckedException(t.getMessage()));
                }
            }
        });
    }

    @Override
    public void getFollowing(OnGetFollowingCallback callback) {
        serviceGeneratorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        UserApi api = serviceGeneratorBuilder.build();
        Call<FollowingResponse> getFollowingCall = api.getFollowing();
        getFollowingCall.enqueue(new Callback<FollowingResponse>() {
            @Override
            public void onResponse(Call<FollowingResponse> call, Response<FollowingResponse> response) {
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    // Converts the returned profiles to view objects for the following list.
                    callback.onSuccess(ApiToViewModelConverter.followingListToView(response.body().getProfiles()));
                } else {
                    // No content means the user follows nobody
                    if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                        callback.onSuccess(new ArrayList<>());
                        return;
                    }
                    callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<FollowingResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    callback.onError(new InternetConnectionException());
                } else {
                    callback.onError(new UncheckedException(t.getMessage()));
                }
            }
        });
    }

    @Override
    public void updateBio(UpdateBioBody bioBody, OnUpdateCallback callback) {
        serviceGeneratorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        UserApi api = serviceGeneratorBuilder.build();
        // Only an exact 200 is success. Any other code, including other 2xx codes, goes to
        // onError.
        Call<Void> updateBioCall = api.updateBio(bioBody);
        updateBioCall.enqueue(new Callback<Void>() {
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

    @Override
    public void updateLink(UpdateLinkBody linkBody, OnUpdateCallback callback) {
        serviceGeneratorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        UserApi api = serviceGeneratorBuilder.build();
        // Follows the same pattern as updateBio: reset the interceptor, build, then enqueue.
        Call<Void> updateLinkCall = api.updateLink(linkBody);
        updateLinkCall.enqueue(new Callback<Void>() {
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

    @Override
    public void reportProfile(ReportProfileBody reportProfileBody, OnReportProfileCallback callback) {
        serviceGeneratorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        UserApi api = serviceGeneratorBuilder.build();
        // The report body is sent as given, and the result carries no data beyond success or
        // error.
        Call<Void> reportProfileCall = api.reportProfile(reportProfileBody);
        reportProfileCall.enqueue(new Callback<Void>() {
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

    @Override
    public void getLikedPosts(int limit, OnLikedPostsCallback callback) {
        serviceGeneratorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        UserApi api = serviceGeneratorBuilder.build();
        // Requests the first page of liked posts, limited by limit, and uses the shared
        // liked-posts callback.
        Call<FeedResponse> getLikedPostsCall = api.getLiked(limit);
        getLikedPostsCall.enqueue(getLikedPostsResponseCallback(callback));
    }

    @Override
    public void getLikedOlderPosts(int limit, String oldestDate, OnLikedPostsCallback callback) {
        serviceGeneratorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        UserApi api = serviceGeneratorBuilder.build();
        // Sends oldestDate along with limit to fetch earlier liked posts. It shares response
        // handling with getLikedPosts, so both report results the same way.
        Call<FeedResponse> getLikedOlderCall = api.getLiked(limit, oldestDate);
        getLikedOlderCall.enqueue(getLikedPostsResponseCallback(callback));
    }

    @Override
    public void updateNotifications(NotificationProfile notificationProfile, OnUpdateCallback callback) {
        serviceGeneratorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        UserApi api = serviceGeneratorBuilder.build();
        // Wraps the profile's getInList() list in a UserNotificationBody. No user id is passed,
        // unlike the influencer notification call.
        Call<Void> updateNotificationsCall = api.notification(new UserNotificationBody(notificationProfile.getInList()));
        updateNotificationsCall.enqueue(new Callback<Void>() {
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
     * Creates a new Retrofit callback for each request, capturing the caller's callback. On 200 it
     * converts the returned posts with postListToViewModelList. Errors follow the class's usual
     * mapping.
     */
    private Callback<FeedResponse> getLikedPostsResponseCallback(OnLikedPostsCallback callback) {
        return new Callback<FeedResponse>() {
            @Override
            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(ApiToViewModelConverter.postListToViewModelList(response.body().getPosts()));
                } else {
                    callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                }
            }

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
}
