/*
 * Gson-mapped wrapper for a JSON response whose "items" array is parsed into YoutubeItemModel
 * entries; the list stays null when the key is absent.
 */
package com.oblanor.android.api.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class YoutubeChannelsModel implements Serializable {

    @Expose
    @SerializedName("items")
    private List<YoutubeItemModel> mItems;


    public List<YoutubeItemModel> getItems() {
        return mItems;
    }

    public void setItems(List<YoutubeItemModel> items) {
        mItems = items;
    }
}
