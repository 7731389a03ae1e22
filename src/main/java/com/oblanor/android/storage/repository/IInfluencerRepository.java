/*
 * Declares follow, unfollow, influencer-status and notification changes, each reporting only
 * success or failure through one shared OnCallback. InfluencerRepository uses it for both of its
 * sources.
 */
package com.oblanor.android.storage.repository;

import com.oblanor.android.api.model.influencer.FollowBody;
import com.oblanor.android.presentation.ui.models.NotificationProfile;

public interface IInfluencerRepository {

    interface OnCallback {
        void onSuccess();

        void onError(Throwable e);
    }

    void follow(String type, FollowBody followBody, OnCallback callback);

    void unfollow(FollowBody followBody, OnCallback callback);

    void becomeInfluencer(String userId, boolean isInfluencer, OnCallback callback);

    void saveNotification(String userId, NotificationProfile notificationProfile, OnCallback callback);
}
