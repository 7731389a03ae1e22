/*
 * Declares account and profile operations: log in and out, fetch the current user or another
 * profile, and update link, bio and notification settings. It also lists followed profiles, pages
 * through liked posts and reports a profile. Every operation except saveProfile answers through a
 * callback with onSuccess and onError instead of a return value. Callback types are shared:
 * getUser and getProfileDetails both deliver ProfileDetails, and updateLink, updateBio and
 * updateNotifications all use OnUpdateCallback.
 */
package com.oblanor.android.storage.repository;

import com.oblanor.android.api.model.user.LogInBody;
import com.oblanor.android.api.model.user.LogOutBody;
import com.oblanor.android.api.model.user.ReportProfileBody;
import com.oblanor.android.api.model.user.UpdateBioBody;
import com.oblanor.android.api.model.user.UpdateLinkBody;
import com.oblanor.android.api.model.user.User;
import com.oblanor.android.presentation.ui.models.NotificationProfile;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.presentation.ui.models.ProfileModel;
import com.oblanor.android.storage.local.entity.ProfileEntity;

import java.util.List;

public interface IUserRepository {

    interface OnGetFollowingCallback {
        void onSuccess(List<ProfileModel> arrayList);

        void onError(Throwable e);
    }

    interface OnLoginCallback {
        void onSuccess(User user);

        void onError(Throwable e);
    }

    interface OnProfileDetailsCallback {
        void onSuccess(ProfileDetails profileDetails);

        void onError(Throwable e);
    }

    interface OnUpdateCallback {
        void onSuccess();

        void onError(Throwable e);
    }

    interface OnLikedPostsCallback {
        void onSuccess(List<PostModel> posts);

        void onError(Throwable e);
    }

    interface OnLogOutCallback {
        void onSuccess();

        void onError(Throwable e);
    }

    interface OnReportProfileCallback {
        void onSuccess();

        void onError(Throwable e);
    }

    void logIn(LogInBody logInBody, OnLoginCallback callback);

    void logOut(LogOutBody logOutBody, OnLogOutCallback callback);

    void getUser(OnProfileDetailsCallback callback);

    void getProfileDetails(String userId, OnProfileDetailsCallback callback);

    void updateLink(UpdateLinkBody updateBody, OnUpdateCallback callback);

    void updateBio(UpdateBioBody updateBody, OnUpdateCallback callback);

    /**
     * Takes a local-storage entity rather than a request body and has no callback, so callers get
     * no completion or failure signal.
     */
    void saveProfile(ProfileEntity profile);

    void getFollowing(OnGetFollowingCallback callback);

    void updateNotifications(NotificationProfile notificationProfile, OnUpdateCallback callback);

    void getLikedPosts(int pageSize, OnLikedPostsCallback callback);

    /**
     * Takes the oldestLikeDate string alongside the page size and reports through the same
     * callback type as getLikedPosts.
     */
    void getLikedOlderPosts(int pageSize, String oldestLikeDate, OnLikedPostsCallback callback);

    void reportProfile(ReportProfileBody reportProfileBody, OnReportProfileCallback callback);
}
