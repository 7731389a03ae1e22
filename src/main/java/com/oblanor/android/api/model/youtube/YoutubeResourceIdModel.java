/*
 * Gson-mapped "resourceId" object nested in a snippet, holding the JSON "kind" and "channelId"
 * strings.
 */
package com.oblanor.android.api.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YoutubeResourceIdModel implements Serializable {


    @Expose
    @SerializedName("kind")
    private String mKind;
    @Expose
    @SerializedName("channelId")
    private String mChannelId;

    /**
     * Leaves both fields null until Gson or the setters fill them.
     */
    public YoutubeResourceIdModel() {
    }

    /**
     * Builds an instance without parsing JSON; the arguments go in kind, then channelId order.
     */
    public YoutubeResourceIdModel(String kind, String channelId) {
        mKind = kind;
        mChannelId = channelId;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }

    public String getKind() {
        return mKind;
    }

    public void setKind(String kind) {
        mKind = kind;
    }
}
