package com.oblanor.android.api.model.explore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A profile found for the ids of a social network; the id is what influencer/followbasic takes.
 */
public class ImportProfileResponse implements Serializable {

    @Expose
    @SerializedName("id")
    private String mId;

    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("surname")
    private String mSurname;

    @Expose
    @SerializedName("image")
    private String mImage;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getSurname() {
        return mSurname;
    }

    public String getImage() {
        return mImage;
    }
}
