/*
 * Holds one media item of a post in the shape Gson reads it from JSON: a pixel height and width
 * plus image and video strings. It has plain getters and setters and does no checks.
 */
package com.oblanor.android.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Media implements Serializable {

    /**
     * Height and width start at 0, so an item whose JSON leaves them out reads as zero, not null.
     * A setter can still store null, so unboxing a returned value may fail.
     */
    @Expose
    @SerializedName("height")
    private Integer mHeight = 0;

    @Expose
    @SerializedName("width")
    private Integer mWidth = 0;

    /**
     * Image and video start as null and stay null when their key is absent, so callers must check
     * before use.
     */
    @Expose
    @SerializedName("image")
    private String mImage = null;

    @Expose
    @SerializedName("video")
    private String mVideo = null;

    public Integer getHeight() {
        return mHeight;
    }

    public void setHeight(Integer height) {
        mHeight = height;
    }

    public Integer getWidth() {
        return mWidth;
    }

    public void setWidth(Integer width) {
        mWidth = width;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public String getVideo() {
        return mVideo;
    }

    public void setVideo(String video) {
        mVideo = video;
    }
}
