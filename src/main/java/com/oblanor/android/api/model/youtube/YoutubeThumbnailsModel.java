/*
 * Reads a snippet's thumbnails object. getDefault gives the nested default entry, whose url
 * YoutubeHelper uses as the channel image; either level may be null.
 */
package com.oblanor.android.api.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for a "thumbnails" object; only the default size is read.
 */
public class YoutubeThumbnailsModel implements Serializable {

    @Expose
    @SerializedName("default")
    private Thumbnail mDefault;

    public Thumbnail getDefault() {
        return mDefault;
    }

    /**
     * Nested so the "default" JSON object maps to its own type, which has a single url field.
     */
    public static class Thumbnail implements Serializable {

        @Expose
        @SerializedName("url")
        private String mUrl;

        public String getUrl() {
            return mUrl;
        }
    }
}
