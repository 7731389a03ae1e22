/*
 * Room entity that stores profile data, built on the fields inherited from ProfileDetails plus one
 * local flag in the is_user column. It can be filled from a lightweight ProfileDisplay, which sets
 * only the id, name, image and following state, or from a full ProfileDetails, which also copies
 * the platform ids, counts, links, photos and notification settings. checkDetails tells whether a
 * row holds any platform id.
 */
package com.oblanor.android.storage.local.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;

import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;

@Entity
public class ProfileEntity extends ProfileDetails {

    /**
     * Defaults to false, and neither copying constructor sets it, so callers must call setIsUser
     * to mark a row.
     */
    @ColumnInfo(name = "is_user")
    private boolean mIsUser = false;

    public ProfileEntity() {

    }

    /**
     * Only these four values are copied; the other inherited fields stay as ProfileDetails leaves
     * them.
     */
    public ProfileEntity(final ProfileDisplay profile) {
        mId = profile.getId();
        mProfileName = profile.getProfileName();
        mProfileImage = profile.getProfileImage();
        mIsFollowing = profile.isFollowing();
    }

    public ProfileEntity(final ProfileDetails profile) {
        mId = profile.getId();
        mProfileName = profile.getProfileName();
        mProfileImage = profile.getProfileImage();
        mIsFollowing = profile.isFollowing();
        mIdFb = profile.getIdFb();
        mIdIg = profile.getIdIg();
        mIdYT = profile.getIdYT();
        mIdTw = profile.getIdTw();
        mFbLikes = profile.getFbLikes();
        mIgFollowrs = profile.getIgFollowrs();
        mYTSubscribers = profile.getYTSubscribers();
        mTwFollowers = profile.getTwFollowers();
        mIsNotification = profile.getIsNotification();
        mBio = profile.getBio();
        mLinkPatreon = profile.getLinkPatreon();
        mLinkStore = profile.getLinkStore();
        mIsInfluencer = profile.getIsInfluencer();
        mYtIsFollowing = profile.getYtIsFollowing();
        mTwIsFollowing = profile.getTwIsFollowing();
        mFollowers = profile.getFollowers();
        mFbProfilePhoto = profile.getFbProfilePhoto();
        mIgProfilePhoto = profile.getIgProfilePhoto();
        mYtProfilePhoto = profile.getYtProfilePhoto();
        mTwProfilePhoto = profile.getTwProfilePhoto();
        mNotifyFb = profile.getNotifyFb();
        mNotifyIg = profile.getNotifyIg();
        mNotifyYt = profile.getNotifyYt();
        mNotifyTw = profile.getNotifyTw();
    }

    /**
     * True when at least one of IdFb, IdIg, IdYT or IdTw is non-null and non-empty. For example,
     * null, "", "" and "abc" give true, while null, "", null and "" give false.
     */
    public static boolean checkDetails(ProfileEntity profile) {
        return (profile.getIdFb() != null && profile.getIdFb().length() > 0) ||
                (profile.getIdIg() != null && profile.getIdIg().length() > 0) ||
                (profile.getIdYT() != null && profile.getIdYT().length() > 0) ||
                (profile.getIdTw() != null && profile.getIdTw().length() > 0);
    }

    public boolean getIsUser() {
        return mIsUser;
    }

    public void setIsUser(boolean isUser) {
        mIsUser = isUser;
    }
}
