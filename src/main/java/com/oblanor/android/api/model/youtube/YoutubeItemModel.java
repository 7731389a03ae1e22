/*
 * Gson-mapped entry of an "items" array, carrying its "id", a nested "snippet" object and a
 * top-level "channelId"; the accessors read and write the fields with no validation.
 */
package com.oblanor.android.api.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YoutubeItemModel implements Serializable {


    @Expose
    @SerializedName("id")
    private String mId;

    @Expose
    @SerializedName("snippet")
    private YoutubeSnippetModel mSnippet;

    /**
     * This is separate from the snippet's own channelId: Gson fills each only from the key at its
     * own nesting level, so either one may be null.
     */
    @Expose
    @SerializedName("channelId")
    private String mChannelId;


    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public YoutubeSnippetModel getSnippet() {
        return mSnippet;
    }

    public void setSnippet(YoutubeSnippetModel snippet) {
        mSnippet = snippet;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }
}
