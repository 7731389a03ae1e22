/*
 * Maps only the access_token key; YoutubeHelper.refreshToken stores it and treats a missing value
 * as a failed refresh.
 */
package com.oblanor.android.api.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for Google's OAuth token answer.
 */
public class YoutubeRefreshModel implements Serializable {

    @Expose
    @SerializedName("access_token")
    private String mAccessToken;

    public String getAccessToken() {
        return mAccessToken;
    }

}
