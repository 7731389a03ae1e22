/*
 * Wraps the list of id strings read from the JSON "ids" key. The field stays null until Gson or
 * setIds fills it.
 */
package com.oblanor.android.api.model.Twitter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FriendsIdModel implements Serializable {


    public void setIds(List<String> values) {
        mIds = values;
    }

    public List<String> getIds() {
        return mIds;
    }

    @Expose
    @SerializedName("ids")
    private List<String> mIds;
}
