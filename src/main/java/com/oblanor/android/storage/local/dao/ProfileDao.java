/*
 * Declares Room operations on ProfileEntity: inserting and updating rows with conflicts ignored,
 * reading followed profiles and rows flagged as the user, and updating the follow flag and fields
 * of flagged user rows.
 */
package com.oblanor.android.storage.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.oblanor.android.storage.local.entity.ProfileEntity;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.IGNORE;

@Dao
public interface ProfileDao {
    /**
     * With IGNORE, a conflicting insert is skipped and the returned row id is -1 instead of the
     * new row's id.
     */
    @Insert(onConflict = IGNORE)
    long insertProfile(ProfileEntity profile);

    @Update(onConflict = IGNORE)
    void updateProfile(ProfileEntity profile);

    /**
     * Deletes profiles from DB.
     */
    @Query("DELETE FROM ProfileEntity")
    void clear();

    @Query("SELECT * FROM ProfileEntity WHERE is_following = 1")
    List<ProfileEntity> getFollowing();

    @Query("SELECT * FROM ProfileEntity WHERE _id = :id")
    ProfileEntity getProfileEntity(final String id);

    @Query("UPDATE ProfileEntity SET is_following = :isFollowing WHERE _id = :id")
    void followUnfollowProfile(final String id, final boolean isFollowing);

    /**
     * The condition 1 = 1 matches every row, so every profile is set to not followed.
     */
    @Query("UPDATE ProfileEntity SET is_following = 0 WHERE 1 = 1")
    void clearFollowing();

    /**
     * Returns a list because any number of rows can have is_user = 1. If no row is flagged, the
     * list is empty.
     */
    @Query("SELECT * FROM ProfileEntity WHERE is_user = 1")
    List<ProfileEntity> getUser();

    /**
     * This and the next four updates change every row with is_user = 1. If no row is flagged, they
     * change nothing.
     */
    @Query("UPDATE ProfileEntity SET bio = :bio WHERE is_user = 1")
    void updateBio(final String bio);

    @Query("UPDATE ProfileEntity SET link_patreon = :patreon WHERE is_user = 1")
    void updatePatreon(final String patreon);

    @Query("UPDATE ProfileEntity SET link_store = :store WHERE is_user = 1")
    void updateStore(final String store);

    @Query("UPDATE ProfileEntity SET is_influencer = :state WHERE is_user = 1")
    void influencerState(final boolean state);

    @Query("UPDATE ProfileEntity SET notify_fb = :fb,notify_ig = :ig,notify_yt = :yt,notify_tw = :tw WHERE is_user = 1")
    void updateNotification(final boolean fb, final boolean ig, final boolean yt, final boolean tw);
}
