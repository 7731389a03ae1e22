/*
 * Reads and writes the signed-in user's profile and followed profiles in the local Room database
 * through IUserRepository. Each DAO call runs on the disk IO executor. Read callbacks are invoked
 * on that background thread, not the main thread. saveProfile inserts first and updates on
 * conflict. clear wipes every table in the shared AppDatabase.
 */
package com.oblanor.android.storage.local;

import android.content.Context;
import android.util.Log;

import com.oblanor.android.api.model.user.LogInBody;
import com.oblanor.android.api.model.user.LogOutBody;
import com.oblanor.android.api.model.user.ReportProfileBody;
import com.oblanor.android.api.model.user.UpdateBioBody;
import com.oblanor.android.api.model.user.UpdateLinkBody;
import com.oblanor.android.domain.converters.EntityToViewModelConverter;
import com.oblanor.android.presentation.ui.models.NotificationProfile;
import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.presentation.ui.models.ProfileModel;
import com.oblanor.android.storage.local.dao.ProfileDao;
import com.oblanor.android.storage.local.database.AppDatabase;
import com.oblanor.android.storage.local.entity.ProfileEntity;
import com.oblanor.android.storage.repository.IUserRepository;
import com.oblanor.android.utils.AppExecutors;

import java.util.List;

public class UserLocalDataSource implements IUserRepository {

    private ProfileDao mProfileDao;

    private AppExecutors mAppExecutors;

    /**
     * Kept only so clear() can reach the database. The first context given to getInstance is held
     * for the singleton's lifetime.
     */
    private Context mContext;

    private static UserLocalDataSource INSTANCE;

    UserLocalDataSource(Context context) {
        mProfileDao = AppDatabase.getInstance(context).getProfileDao();
        mAppExecutors = new AppExecutors();
        mContext = context;
    }

    public static UserLocalDataSource getInstance(Context context) {
        if (INSTANCE == null)
            INSTANCE = new UserLocalDataSource(context);
        return INSTANCE;
    }

    @Override
    public void getProfileDetails(String id, OnProfileDetailsCallback callback) {
        // The callback runs on the disk thread, so callers must switch threads before touching
        // views.
        Runnable runnable = () -> {
            ProfileEntity profileEntity = mProfileDao.getProfileEntity(id);

            if (profileEntity != null) {
                callback.onSuccess(profileEntity);
            } else {
                // A missing profile is reported as onError with a null argument rather than an
                // exception.
                callback.onError(null);
            }
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getUser(OnProfileDetailsCallback callback) {
        Runnable runnable = () -> {
            List<ProfileEntity> profileEntity = mProfileDao.getUser();
            // Logs the row count at error level under the tag "Local". Only the first row is
            // passed to onSuccess.
            Log.e("Local", profileEntity.size() + "  :  ");
            if (profileEntity.size() > 0) {
                callback.onSuccess(profileEntity.get(0));
            } else {
                callback.onError(null);
            }
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void saveProfile(ProfileEntity entity) {
        Runnable runnable = () -> {
            long res = mProfileDao.insertProfile(entity);

            // A result of -1 is handled as a row that already exists. If checkDetails accepts the
            // entity, the full row is updated. Otherwise only its follow flag is written to the
            // stored row.
            if (res == -1) {
                if (ProfileEntity.checkDetails(entity)) {
                    mProfileDao.updateProfile(entity);
                } else {
                    mProfileDao.followUnfollowProfile(entity.getId(), entity.isFollowing());
                }
            }
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getFollowing(OnGetFollowingCallback callback) {
        Runnable runnable = () -> {
            List<ProfileModel> profileModels = EntityToViewModelConverter.profileEntityToProfileToView(mProfileDao.getFollowing());
            // An empty or null following list is reported through onError(null), never as
            // onSuccess with an empty list.
            if (profileModels == null || profileModels.size() == 0)
                callback.onError(null);
            else
                callback.onSuccess(profileModels);
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void updateBio(UpdateBioBody body, OnUpdateCallback callback) {
        Runnable runnable = () -> {
            mProfileDao.updateBio(body.getBio());
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void updateLink(UpdateLinkBody body, OnUpdateCallback callback) {
        Runnable runnable = () -> {
            // Only the exact, case-sensitive value "PATREON" updates the Patreon link. Any other
            // type updates the store link. type must be non-null.
            if (body.getType().equals("PATREON"))
                mProfileDao.updatePatreon(body.getLink());
            else
                mProfileDao.updateStore(body.getLink());
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void updateNotifications(NotificationProfile profile, OnUpdateCallback callback) {
        Runnable runnable = () -> {
            // Flags are passed in the order facebook, instagram, youtube, twitter, which must
            // match the DAO method's parameter order.
            mProfileDao.updateNotification(profile.isFacebook(), profile.isInstagram(), profile.isYoutube(), profile.isTwitter());
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    public void clearFollowing() {
        Runnable runnable = () -> {
            mProfileDao.clearFollowing();
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    public void clear() {
        Runnable runnable = () -> {
            // Room forbids clearAllTables on the main thread, hence the disk executor. This also
            // removes feed posts, because every local source uses the same AppDatabase.
            AppDatabase.getInstance(mContext).clearAllTables();
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void logIn(LogInBody body, OnLoginCallback callback) {

    }

    @Override
    public void logOut(LogOutBody body, OnLogOutCallback callback) {

    }

    @Override
    public void reportProfile(ReportProfileBody body, OnReportProfileCallback callback) {

    }

    @Override
    public void getLikedPosts(int limit, OnLikedPostsCallback callback) {

    }

    @Override
    public void getLikedOlderPosts(int limit, String date, OnLikedPostsCallback callback) {

    }
}
