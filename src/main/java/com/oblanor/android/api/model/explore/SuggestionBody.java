/*
 * Request body with the same fields and JSON keys as ImportBody, a friends list and a type. Unlike
 * ImportBody, it is Serializable.
 */
package com.oblanor.android.api.model.explore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SuggestionBody implements Serializable {

    /**
     * Stores the passed list reference as given. Later changes to that list show up in the body.
     */
    public SuggestionBody(List<String> friends, String type) {
        mFriends = friends;
        mType = type;
    }

    @Expose
    @SerializedName("friends")
    public List<String> mFriends;

    @Expose
    @SerializedName("type")
    public String mType;
}
