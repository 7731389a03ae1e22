/*
 * Request body built through its constructor. It pairs a list of friend strings with a type
 * string, both public and written to JSON under "friends" and "type".
 */
package com.oblanor.android.api.model.explore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImportBody {

    public ImportBody(List<String> friends, String type) {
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
