/*
 * Gson-mapped holder for one JSON object whose only bound key is "snippet", parsed into a
 * YoutubeSnippetModel; a missing key leaves the field null.
 */
package com.oblanor.android.api.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YotubeSubscriptionModel implements Serializable {

    @Expose
    @SerializedName("snippet")
    private YoutubeSnippetModel mSnippet;

    public YoutubeSnippetModel getSnippet() {
        return mSnippet;
    }

    public void setSnippet(YoutubeSnippetModel snippet) {
        mSnippet = snippet;
    }
}
