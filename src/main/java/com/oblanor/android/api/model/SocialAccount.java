/*
 * Maps one linked social account from JSON with Gson: account id, type, names, follower count, a
 * verified value and an image string. None of the fields has a default, so every field is null
 * until Gson or a setter fills it.
 */
package com.oblanor.android.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialAccount implements Serializable {

    /**
     * The account id comes from the social_account_id key. It is separate from any user id held by
     * the profile types that list these accounts.
     */
    @Expose
    @SerializedName("social_account_id")
    private String mSocialAccountId;

    @Expose
    @SerializedName("type")
    private String mType;

    @Expose
    @SerializedName("full_name")
    private String mFullName;

    @Expose
    @SerializedName("nick_name")
    private String mNickName;

    /**
     * Followers is a Long that stays null when the key is absent, so unboxing getFollowers() into
     * a long needs a null check first.
     */
    @Expose
    @SerializedName("followers")
    private Long mFollowers;

    /**
     * Verified is kept as a String, not a boolean, so callers must compare it against whatever
     * text the server sends.
     */
    @Expose
    @SerializedName("verified")
    private String mVerified;

    @Expose
    @SerializedName("profile_image")
    private String mProfileImage;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getFullName() {
        return mFullName;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public String getSocialAccountId() {
        return mSocialAccountId;
    }

    public void setSocialAccountId(String socialAccountId) {
        mSocialAccountId = socialAccountId;
    }

    public Long getFollowers() {
        return mFollowers;
    }

    public void setFollowers(Long followers) {
        mFollowers = followers;
    }

    public String getVerified() {
        return mVerified;
    }

    public void setVerified(String verified) {
        mVerified = verified;
    }

    public String getProfileImage() {
        return mProfileImage;
    }

    public void setProfileImage(String profileImage) {
        mProfileImage = profileImage;
    }
}
