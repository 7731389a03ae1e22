package com.oblanor.android.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblanor.android.api.model.BaseResponse;
import com.oblanor.android.api.model.Networks;

import java.io.Serializable;

/**
 * A user with the caller's notification networks for that user (absent on log-in).
 */
public class ProfileResponse extends BaseResponse implements Serializable {

    @Expose
    @SerializedName("user")
    private User mUser;

    @Expose
    @SerializedName("network")
    private Networks mNetwork;

    public User getUser() {
        return mUser;
    }

    public Networks getNetwork() {
        return mNetwork;
    }
}
