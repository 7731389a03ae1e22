/*
 * Maps one search result profile from JSON with Gson: user id, name, image, linked SocialAccount
 * list, following state and total follower count. The getters and setters do no checks.
 */
package com.oblanor.android.api.model.explore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblanor.android.api.model.SocialAccount;

import java.io.Serializable;
import java.util.List;

public class SearchProfile implements Serializable {

    /**
     * The id is public as well as exposed through getId/setId, so code can change it either way.
     */
    @Expose
    @SerializedName("user_id")
    public String mId;

    @Expose
    @SerializedName("full_name")
    private String mFullName;

    @Expose
    @SerializedName("profile_image")
    private String mProfileImage;

    /**
     * The account list is null, not empty, when the key is missing.
     */
    @Expose
    @SerializedName("social_accounts")
    private List<SocialAccount> mSocialAccounts;

    /**
     * The following state is a primitive int, so a missing key reads as 0 and cannot be null. It
     * is not a boolean, and callers compare numbers.
     */
    @Expose
    @SerializedName("is_following")
    private int mIsFollowing;

    /**
     * The follower total is a primitive long, so it reads as 0 when absent. It needs no null
     * check, unlike SocialAccount followers.
     */
    @Expose
    @SerializedName("total_followers")
    private long mTotalFollower;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getFullName() {
        return mFullName;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public String getProfileImage() {
        return mProfileImage;
    }

    public void setProfileImage(String profileImage) {
        mProfileImage = profileImage;
    }

    public List<SocialAccount> getSocialAccounts() {
        return mSocialAccounts;
    }

    public void setSocialAccounts(List<SocialAccount> socialAccounts) {
        mSocialAccounts = socialAccounts;
    }

    public int getIsFollowing() {
        return mIsFollowing;
    }

    public void setIsFollowing(int isFollowing) {
        mIsFollowing = isFollowing;
    }

    public long getTotalFollower() {
        return mTotalFollower;
    }

    public void setTotalFollower(long totalFollower) {
        mTotalFollower = totalFollower;
    }
}
