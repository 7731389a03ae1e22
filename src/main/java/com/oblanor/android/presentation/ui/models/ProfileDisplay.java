/*
 * Models one user profile for list display, with Room column annotations on the stored fields, and
 * lets it travel through a Parcel. Equality and hashing use only the id. The Parcel constructor
 * and writeToParcel must agree on field order. mFollowersSearch is neither a column nor part of
 * the parcel, so it exists only on the live object.
 */
package com.oblanor.android.presentation.ui.models;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class ProfileDisplay implements Parcelable {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "_id")
    protected String mId = "0";

    @ColumnInfo(name = "profile_name")
    @NonNull
    protected String mProfileName;

    @ColumnInfo(name = "profile_image")
    @NonNull
    protected String mProfileImage;

    @ColumnInfo(name = "is_following")
    protected boolean mIsFollowing;

    @Ignore
    protected String mFollowersSearch;

    public ProfileDisplay() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, image, then the follow flag as a
     * byte where any nonzero value means true. Reordering one side without the other shifts every
     * value into the wrong field.
     */
    protected ProfileDisplay(Parcel in) {
        mId = in.readString();
        mProfileName = in.readString();
        mProfileImage = in.readString();
        mIsFollowing = in.readByte() != 0;
    }

    public ProfileDisplay(String mProfileName, String mProfileImage) {
        this.mProfileName = mProfileName;
        this.mProfileImage = mProfileImage;
    }

    public ProfileDisplay(String mId, String mProfileName, String mProfileImage, boolean mIsFollowing) {
        this.mId = mId;
        this.mProfileName = mProfileName;
        this.mProfileImage = mProfileImage;
        this.mIsFollowing = mIsFollowing;
    }

    public String getProfileName() {
        return mProfileName;
    }

    public void setProfileName(String mProfileName) {
        this.mProfileName = mProfileName;
    }

    public String getProfileImage() {
        return mProfileImage;
    }

    public void setProfileImage(String mProfileImage) {
        this.mProfileImage = mProfileImage;
    }

    public boolean isFollowing() {
        return mIsFollowing;
    }

    public void setIsFollowing(boolean mIsFollowing) {
        this.mIsFollowing = mIsFollowing;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    /**
     * Equality looks only at the id, and so does the hash code. Name, image and follow state are
     * ignored, so two profiles with the same id but different follow state are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof ProfileDisplay))
            return false;
        if (((ProfileDisplay) obj).getId().equals(getId()))
            return true;
        else
            return false;

    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the id alone. mId must be non-null, or equals and hashCode
        // throw NullPointerException.
        return getId().hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mProfileName);
        dest.writeString(mProfileImage);
        // The flag is stored as a single byte, 1 for following and 0 otherwise, and the Parcel
        // constructor decodes it.
        dest.writeByte((byte) (mIsFollowing ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances. It delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<ProfileDisplay> CREATOR = new Creator<ProfileDisplay>() {
        @Override
        public ProfileDisplay createFromParcel(Parcel in) {
            return new ProfileDisplay(in);
        }

        @Override
        public ProfileDisplay[] newArray(int size) {
            return new ProfileDisplay[size];
        }
    };

    public String getFollowersSearch() {
        return mFollowersSearch;
    }

    public void setFollowersSearch(String followersSearch) {
        mFollowersSearch = followersSearch;
    }
}
