/*
 * Sits between the callers and two data sources behind one IUserRepository. Reads of the own
 * profile, another profile and the followed list go to the server, write the answer locally and
 * then call back. Only an InternetConnectionException switches to the local copy, while any other
 * error reaches the caller unchanged. Login, logout, liked posts and reports pass straight through
 * to the server with no local copy.
 */
package com.oblanor.android.storage.repository.impl;

import android.content.Context;

import com.oblanor.android.api.model.user.LogInBody;
import com.oblanor.android.api.model.user.LogOutBody;
import com.oblanor.android.api.model.user.ReportProfileBody;
import com.oblanor.android.api.model.user.UpdateBioBody;
import com.oblanor.android.api.model.user.UpdateLinkBody;
import com.oblanor.android.presentation.ui.models.NotificationProfile;
import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;
import com.oblanor.android.storage.local.UserLocalDataSource;
import com.oblanor.android.storage.local.entity.ProfileEntity;
import com.oblanor.android.storage.remote.exceptions.InternetConnectionException;
import com.oblanor.android.storage.repository.IUserRepository;

import java.util.List;

/**
 * Asks the remote data source first. Profile reads are mirrored into the local database, and
 * served from it when the server cannot be reached; edits of the own profile are mirrored after
 * the server accepted them.
 */
public class UserRepository implements IUserRepository {

    /**
     * Shared by every getInstance caller and never cleared.
     */
    private static UserRepository INSTANCE = null;
    private final IUserRepository mRemoteDataSource;
    private final UserLocalDataSource mLocalDataSource;

    // Prevent direct instantiation.
    private UserRepository(IUserRepository remoteDataSource, UserLocalDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * Later calls return the existing instance and ignore the arguments.
     */
    public static UserRepository getInstance(Context context, IUserRepository remoteDataSource, UserLocalDataSource localDataSource) {
        if (INSTANCE == null)
            INSTANCE = new UserRepository(remoteDataSource, localDataSource);
        return INSTANCE;
    }

    @Override
    public void logIn(LogInBody logInBody, OnLoginCallback callback) {
        mRemoteDataSource.logIn(logInBody, callback);
    }

    @Override
    public void logOut(LogOutBody logOutBody, OnLogOutCallback callback) {
        mRemoteDataSource.logOut(logOutBody, callback);
    }

    @Override
    public void getUser(final OnProfileDetailsCallback callback) {
        mRemoteDataSource.getUser(new OnProfileDetailsCallback() {
            @Override
            public void onSuccess(ProfileDetails profileDetails) {
                // The own profile row is the one the local bio, link and notification updates
                // touch.
                ProfileEntity entity = new ProfileEntity(profileDetails);
                entity.setIsUser(true);
                // For the own profile the server's is_following means "follows anyone"; the row
                // must not count among the followed profiles that the local getFollowing lists.
                entity.setIsFollowing(false);
                // The row is handed to the local source before the caller is told of success.
                mLocalDataSource.saveProfile(entity);
                callback.onSuccess(profileDetails);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof InternetConnectionException) {
                    // A failed local read reports the original connection error, through
                    // LocalDetailsCallback.
                    mLocalDataSource.getUser(new LocalDetailsCallback(callback, e));
                } else {
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void getProfileDetails(final String userId, final OnProfileDetailsCallback callback) {
        mRemoteDataSource.getProfileDetails(userId, new OnProfileDetailsCallback() {
            @Override
            public void onSuccess(ProfileDetails profileDetails) {
                // Unlike getUser, no flags are changed here, so the entity is stored just as its
                // constructor builds it from the server details.
                mLocalDataSource.saveProfile(new ProfileEntity(profileDetails));
                callback.onSuccess(profileDetails);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof InternetConnectionException) {
                    mLocalDataSource.getProfileDetails(userId, new LocalDetailsCallback(callback, e));
                } else {
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void getFollowing(final OnGetFollowingCallback callback) {
        mRemoteDataSource.getFollowing(new OnGetFollowingCallback() {
            @Override
            public void onSuccess(List<ProfileModel> profiles) {
                // A null list leaves the stored followed rows untouched and still reaches the
                // caller as null.
                if (profiles != null) {
                    // Clearing first keeps profiles that are no longer followed from lingering;
                    // the list is then written back one row per profile.
                    mLocalDataSource.clearFollowing();
                    for (ProfileModel profile : profiles) {
                        // Each item's object must be a ProfileDisplay. Otherwise the cast throws,
                        // and the caller's onSuccess is never reached.
                        mLocalDataSource.saveProfile(new ProfileEntity((ProfileDisplay) profile.object));
                    }
                }
                callback.onSuccess(profiles);
            }

            @Override
            public void onError(final Throwable e) {
                // Errors other than a lost connection skip the local copy entirely.
                if (!(e instanceof InternetConnectionException)) {
                    callback.onError(e);
                    return;
                }
                mLocalDataSource.getFollowing(new OnGetFollowingCallback() {
                    @Override
                    public void onSuccess(List<ProfileModel> profiles) {
                        callback.onSuccess(profiles);
                    }

                    @Override
                    public void onError(Throwable localError) {
                        // Reports the remote error e, not localError, so the caller learns why the
                        // server was not used.
                        callback.onError(e);
                    }
                });
            }
        });
    }

    @Override
    public void updateLink(final UpdateLinkBody updateBody, final OnUpdateCallback callback) {
        // The local write gets a null callback, so its outcome is never reported. Only the
        // server's answer decides what the caller hears.
        mRemoteDataSource.updateLink(updateBody, new MirrorCallback(callback,
                () -> mLocalDataSource.updateLink(updateBody, null)));
    }

    @Override
    public void updateBio(final UpdateBioBody updateBody, final OnUpdateCallback callback) {
        mRemoteDataSource.updateBio(updateBody, new MirrorCallback(callback,
                () -> mLocalDataSource.updateBio(updateBody, null)));
    }

    @Override
    public void updateNotifications(final NotificationProfile notificationProfile, final OnUpdateCallback callback) {
        mRemoteDataSource.updateNotifications(notificationProfile, new MirrorCallback(callback,
                () -> mLocalDataSource.updateNotifications(notificationProfile, null)));
    }

    @Override
    public void saveProfile(ProfileEntity profile) {
        // Writes locally only; the server is not told.
        mLocalDataSource.saveProfile(profile);
    }

    @Override
    public void getLikedPosts(int pageSize, OnLikedPostsCallback callback) {
        // Liked posts have no local copy, so without a connection the remote error reaches the
        // caller as is.
        mRemoteDataSource.getLikedPosts(pageSize, callback);
    }

    @Override
    public void getLikedOlderPosts(int pageSize, String oldestLikeDate, OnLikedPostsCallback callback) {
        mRemoteDataSource.getLikedOlderPosts(pageSize, oldestLikeDate, callback);
    }

    @Override
    public void reportProfile(ReportProfileBody reportProfileBody, OnReportProfileCallback callback) {
        mRemoteDataSource.reportProfile(reportProfileBody, callback);
    }

    /**
     * Relays a local profile, or the remote error when nothing is stored.
     */
    private static class LocalDetailsCallback implements OnProfileDetailsCallback {
        private final OnProfileDetailsCallback mCallback;
        private final Throwable mRemoteError;

        LocalDetailsCallback(OnProfileDetailsCallback callback, Throwable remoteError) {
            mCallback = callback;
            mRemoteError = remoteError;
        }

        @Override
        public void onSuccess(ProfileDetails profileDetails) {
            mCallback.onSuccess(profileDetails);
        }

        @Override
        public void onError(Throwable e) {
            // The local failure is dropped, and the caller gets the remote error that caused the
            // fallback.
            mCallback.onError(mRemoteError);
        }
    }

    /**
     * Writes the local copy once the server accepted an edit, then tells the caller.
     */
    private static class MirrorCallback implements OnUpdateCallback {
        private final OnUpdateCallback mCallback;
        private final Runnable mMirror;

        MirrorCallback(OnUpdateCallback callback, Runnable mirror) {
            mCallback = callback;
            mMirror = mirror;
        }

        @Override
        public void onSuccess() {
            // The mirror runs first, so the local write has been issued by the time the caller
            // hears of success.
            mMirror.run();
            mCallback.onSuccess();
        }

        @Override
        public void onError(Throwable e) {
            // On a server error nothing is written locally, so the stored profile keeps its old
            // values.
            mCallback.onError(e);
        }
    }
}
