/*
 * Maps one suggested profile from JSON with Gson: full name, user id and linked SocialAccount
 * list. It has fewer fields than SearchProfile and no follow state or image.
 */
package com.oblanor.android.api.model.explore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblanor.android.api.model.SocialAccount;

import java.io.Serializable;
import java.util.List;

public class SuggestedProfile implements Serializable {

    @Expose
    @SerializedName("full_name")
    private String mFullName;

    /**
     * The id comes from the user_id key, as in SearchProfile. Like every field here, it is null
     * when absent.
     */
    @Expose
    @SerializedName("user_id")
    private String mId;

    @Expose
    @SerializedName("social_accounts")
    private List<SocialAccount> mSocialAccounts;

    public String getFullName() {
        return mFullName;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public List<SocialAccount> getSocialAccounts() {
        return mSocialAccounts;
    }

    public void setSocialAccounts(List<SocialAccount> socialAccounts) {
        mSocialAccounts = socialAccounts;
    }
}
