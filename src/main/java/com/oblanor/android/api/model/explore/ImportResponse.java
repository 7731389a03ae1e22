/*
 * BaseResponse subclass that adds the ImportProfileResponse list found under the JSON "data" key.
 */
package com.oblanor.android.api.model.explore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblanor.android.api.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ImportResponse extends BaseResponse implements Serializable {

    /**
     * The key is "data", not "profiles" as in the other explore responses. The list is null when
     * the key is absent.
     */
    @Expose
    @SerializedName("data")
    private List<ImportProfileResponse> mProfiles;

    public List<ImportProfileResponse> getProfiles() {
        return mProfiles;
    }

    public void setProfiles(List<ImportProfileResponse> profiles) {
        mProfiles = profiles;
    }
}
