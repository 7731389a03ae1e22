/*
 * BaseResponse subclass that adds the list of SearchProfile results read from the JSON "profiles"
 * key.
 */
package com.oblanor.android.api.model.explore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblanor.android.api.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class SearchResponse extends BaseResponse implements Serializable {

    /**
     * The list is null when the key is absent, so check it before iterating.
     */
    @Expose
    @SerializedName("profiles")
    private List<SearchProfile> mProfiles;

    public List<SearchProfile> getProfiles() {
        return mProfiles;
    }

    public void setProfiles(List<SearchProfile> profiles) {
        mProfiles = profiles;
    }
}
