/*
 * Keeps local follow and influencer state in the profile table, mirroring actions through
 * IInfluencerRepository. Every write runs on the disk IO executor. None of these methods invokes
 * its callback. A single instance is created lazily through getInstance.
 */
package com.oblanor.android.storage.local;

import android.content.Context;

import com.oblanor.android.api.model.influencer.FollowBody;
import com.oblanor.android.presentation.ui.models.NotificationProfile;
import com.oblanor.android.storage.local.dao.ProfileDao;
import com.oblanor.android.storage.local.database.AppDatabase;
import com.oblanor.android.storage.repository.IInfluencerRepository;
import com.oblanor.android.utils.AppExecutors;

public class InfluencerLocalDataSource implements IInfluencerRepository {

    private ProfileDao mProfileDao;

    private AppExecutors mAppExecutors;

    private static InfluencerLocalDataSource INSTANCE;

    InfluencerLocalDataSource(Context context) {
        mProfileDao = AppDatabase.getInstance(context).getProfileDao();
        mAppExecutors = new AppExecutors();
    }

    /**
     * The first context given builds the DAO. Later calls reuse that instance.
     */
    public static InfluencerLocalDataSource getInstance(Context context) {
        if (INSTANCE == null)
            INSTANCE = new InfluencerLocalDataSource(context);
        return INSTANCE;
    }

    /**
     * Listed ids are marked as followed only when type is empty. Any other value writes
     * nothing.
     */
    @Override
    public void follow(String type, FollowBody body, OnCallback callback) {
        Runnable runnable = null;
        // type must be non-null, since isEmpty is called on it directly.
        if (type.isEmpty()) {
            runnable = () -> {
                for (String id : body.getIds()) {
                    mProfileDao.followUnfollowProfile(id, true);
                }
            };
        }

        if (runnable != null)
            mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void unfollow(FollowBody body, OnCallback callback) {
        // Each listed id has its stored follow flag set to false, one DAO call per id, all inside
        // one disk task.
        Runnable runnable = () -> {
            for (String id : body.getIds()) {
                mProfileDao.followUnfollowProfile(id, false);
            }
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void saveNotification(String userId, NotificationProfile notificationProfile, OnCallback callback) {

    }

    @Override
    public void becomeInfluencer(String userId, boolean influencer, OnCallback callback) {
        Runnable runnable = () -> {
            // Only the flag is passed to the DAO. userId is not used to pick the row.
            mProfileDao.influencerState(influencer);
        };

        mAppExecutors.diskIO().execute(runnable);
    }
}
