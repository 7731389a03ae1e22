package com.oblanor.android.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One of the user's links; the type is "PATREON" or "STORE", as sent in UpdateLinkBody.
 */
public class Link implements Serializable {

    @Expose
    @SerializedName("type")
    private String mType;

    @Expose
    @SerializedName("link")
    private String mLink;

    public String getType() {
        return mType;
    }

    public String getLink() {
        return mLink;
    }
}
