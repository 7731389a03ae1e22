/*
 * Singleton in which each operation reaches the local source only through the remote success
 * branch, and a remote failure is forwarded without any local call. Follow and unfollow hand the
 * caller's callback to the local source as well. becomeInfluencer and saveNotification pass null
 * there instead, so the local implementation must accept a null callback. Success is reported to
 * the caller right after the local call returns.
 */
package com.oblanor.android.storage.repository.impl;

import com.oblanor.android.api.model.influencer.FollowBody;
import com.oblanor.android.presentation.ui.models.NotificationProfile;
import com.oblanor.android.storage.repository.IInfluencerRepository;

/**
 * Sends changes to the remote data source and mirrors them locally once the remote call succeeds.
 */
public class InfluencerRepository implements IInfluencerRepository {

    private static InfluencerRepository INSTANCE = null;
    private final IInfluencerRepository mRemoteDataSource;
    private final IInfluencerRepository mLocalDataSource;

    // Prevent direct instantiation.
    private InfluencerRepository(IInfluencerRepository remoteDataSource, IInfluencerRepository localDataSource) {
        // Neither source is null-checked, unlike the remote source in the other repositories.
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * The first call's sources win, and later arguments are ignored.
     */
    public static InfluencerRepository getInstance(IInfluencerRepository remoteDataSource, IInfluencerRepository localDataSource) {
        if (INSTANCE == null)
            INSTANCE = new InfluencerRepository(remoteDataSource, localDataSource);
        return INSTANCE;
    }

    @Override
    public void follow(final String type, final FollowBody followBody, final OnCallback callback) {
        mRemoteDataSource.follow(type, followBody, new OnCallback() {
            @Override
            public void onSuccess() {
                // The caller's callback is passed to the local follow, and onSuccess is then
                // called here too. The caller can hear from both, and this success arrives
                // whatever the local result was.
                mLocalDataSource.follow(type, followBody, callback);
                callback.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void unfollow(final FollowBody followBody, final OnCallback callback) {
        mRemoteDataSource.unfollow(followBody, new OnCallback() {
            @Override
            public void onSuccess() {
                mLocalDataSource.unfollow(followBody, callback);
                callback.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void becomeInfluencer(final String userId, final boolean state, final OnCallback callback) {
        mRemoteDataSource.becomeInfluencer(userId, state, new OnCallback() {
            @Override
            public void onSuccess() {
                // With a null callback the local outcome is never observed; the caller is told of
                // success as soon as the local call returns.
                mLocalDataSource.becomeInfluencer(userId, state, null);
                callback.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void saveNotification(final String userId, final NotificationProfile notificationProfile, final OnCallback callback) {
        mRemoteDataSource.saveNotification(userId, notificationProfile, new OnCallback() {
            @Override
            public void onSuccess() {
                mLocalDataSource.saveNotification(userId, notificationProfile, null);
                callback.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }
}
