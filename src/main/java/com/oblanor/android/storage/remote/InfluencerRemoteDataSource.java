/*
 * Sends influencer actions (follow, unfollow, become influencer, notification settings) to a
 * remote API through Retrofit and reports each outcome asynchronously through an OnCallback. A
 * single instance holds one ServiceGeneratorBuilder that is configured in the constructor and
 * never changed afterwards. Each method builds an InfluencerApi from that builder, enqueues one
 * call and maps the result the same way. Only HTTP 200 counts as success, and other responses go
 * through ErrorUtils.checkResponseError. An IOException becomes InternetConnectionException, and
 * any other throwable becomes an UncheckedException carrying its message.
 */
package com.oblanor.android.storage.remote;

import android.content.Context;

import com.sylario.appi.api.ServiceGenerator;
import com.oblanor.android.api.CustomApiInterceptor;
import com.oblanor.android.api.InfluencerApi;
import com.oblanor.android.api.model.influencer.DisableNotificationBody;
import com.oblanor.android.api.model.influencer.FollowBody;
import com.oblanor.android.api.model.influencer.FollowImportBody;
import com.oblanor.android.api.model.influencer.InfluencerBecomeBody;
import com.oblanor.android.presentation.ui.models.NotificationProfile;
import com.oblanor.android.storage.remote.exceptions.InternetConnectionException;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IInfluencerRepository;
import com.oblanor.android.utils.DeviceConfig;
import com.oblanor.android.utils.ErrorUtils;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfluencerRemoteDataSource implements IInfluencerRepository {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static InfluencerRemoteDataSource INSTANCE;

    /**
     * Set once in the constructor. Every request in this class is built from it with the same
     * settings.
     */
    private ServiceGenerator.ServiceGeneratorBuilder serviceGeneratorBuilder;

    private InfluencerRemoteDataSource(Context context) {
        // The base URL is read from DeviceConfig only here, so this instance keeps the URL it saw
        // on creation.
        serviceGeneratorBuilder = serviceGeneratorBuilder(InfluencerApi.class, context, DeviceConfig.init(context).getBaseUrl());
    }

    /**
     * Turns logging on, the builder's own interceptor off and certificate self-signing off, adds a
     * CustomApiInterceptor for the given context, and passes 45 for both timeout values.
     */
    private ServiceGenerator.ServiceGeneratorBuilder serviceGeneratorBuilder(Class clazz, Context context, String url) {
        ServiceGenerator.ServiceGeneratorBuilder serviceGeneratorBuilder = new ServiceGenerator.ServiceGeneratorBuilder(clazz, url, context);
        serviceGeneratorBuilder.setLogging(true);
        serviceGeneratorBuilder.setInterceptor(false);
        serviceGeneratorBuilder.setCustomInterceptor(new CustomApiInterceptor(context));
        serviceGeneratorBuilder.setTimeout(45, 45);
        serviceGeneratorBuilder.setSelfSignedCertificate(false);
        return serviceGeneratorBuilder;
    }

    /**
     * Only the context from the first call is used to build the instance. Contexts passed later
     * are ignored.
     */
    public static InfluencerRemoteDataSource getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new InfluencerRemoteDataSource(context);
        }
        return INSTANCE;
    }

    @Override
    public void follow(String type, FollowBody body, OnCallback callback) {
        // A new InfluencerApi is built for each follow request.
        InfluencerApi influencerApi = serviceGeneratorBuilder.build();
        Call<Void> call;
        // An empty type means a plain follow that sends the whole body. A non-empty type
        // switches to followSuggest, which sends only the first id in body.mIds together with the
        // type. That path needs at least one id, and type must not be null.
        if (!type.isEmpty()) {
            FollowImportBody importBody = new FollowImportBody(body.mIds.get(0), type);
            call = influencerApi.followSuggest(importBody);
        } else {
            call = influencerApi.follow(body);
        }
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Both checks must hold, so a 2xx code other than 200, for example 204, goes to
                // onError rather than onSuccess.
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess();
                } else {
                    callback.onError(ErrorUtils.checkResponseError(response.message(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // An IOException from the transport is reported as a connection problem. Every
                // other failure keeps only its message.
                if (t instanceof IOException) {
                    callback.onError(new InternetConnectionException());
                } else {
                    callback.onError(new UncheckedException(t.getMessage()));
                }
            }
        });
    }

    @Override
    public void unfollow(FollowBody body, OnCallback callback) {
        // Builds the API and enqueues the unfollow call in one chain. The whole body is sent,
        // unlike the typed path of follow.
        serviceGeneratorBuilder.<InfluencerApi>build().unfollow(body).enqueue(new Callback<Void>() {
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
    public void becomeInfluencer(String id, boolean isEnabled, OnCallback callback) {
        // The influencer id is passed as a separate argument, while isEnabled travels inside an
        // InfluencerBecomeBody.
        Call<Void> becomeInfluencerCall = serviceGeneratorBuilder.<InfluencerApi>build().becomeInfluencer(id, new InfluencerBecomeBody(isEnabled));
        becomeInfluencerCall.enqueue(new Callback<Void>() {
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
    public void saveNotification(String influencerId, NotificationProfile notificationProfile, OnCallback callback) {
        // The influencer id is passed to notification() as given, with the profile's settings taken
        // as the list from getInList().
        Call<Void> notificationCall = serviceGeneratorBuilder.<InfluencerApi>build().notification(influencerId, new DisableNotificationBody(notificationProfile.getInList()));
        notificationCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // As in the other methods, only an exact 200 calls onSuccess.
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
}
