/*
 * Gson-mapped "snippet" object, used by both YotubeSubscriptionModel and YoutubeItemModel, holding
 * a title, a nested thumbnails object, a channel id and a nested resourceId. Nested objects are
 * parsed into their own model classes, and any key missing from the JSON leaves its field null.
 */
package com.oblanor.android.api.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YoutubeSnippetModel implements Serializable {


    @Expose
    @SerializedName("title")
    private String mTitle;
    @Expose
    @SerializedName("thumbnails")
    private YoutubeThumbnailsModel mThumbnails;
    @Expose
    @SerializedName("channelId")
    private String mChannelId;
    /**
     * The JSON key is "resourceId" while the field and accessor names differ, so
     * getYoutubeResourceIdModel and setYoutubeResourceIdModel are the way to reach it.
     */
    @Expose
    @SerializedName("resourceId")
    private YoutubeResourceIdModel mYoutubeResourceIdModel;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public YoutubeThumbnailsModel getThumbnails() {
        return mThumbnails;
    }

    public void setThumbnails(YoutubeThumbnailsModel thumbnails) {
        mThumbnails = thumbnails;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }

    public YoutubeResourceIdModel getYoutubeResourceIdModel() {
        return mYoutubeResourceIdModel;
    }

    public void setYoutubeResourceIdModel(YoutubeResourceIdModel youtubeResourceIdModel) {
        mYoutubeResourceIdModel = youtubeResourceIdModel;
    }
}
