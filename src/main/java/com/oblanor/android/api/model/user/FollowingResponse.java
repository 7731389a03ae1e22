/*
 * Response carrying a list of following profiles under the JSON key "profiles", on top of whatever
 * fields BaseResponse declares. The list is null if the key is absent from the JSON.
 */
package com.oblanor.android.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblanor.android.api.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class FollowingResponse extends BaseResponse implements Serializable {

	@Expose
	@SerializedName("profiles")
	private List<FollowingProfile> mProfiles;

	/**
	 * 
	 * @return The profiles
	 */
	public List<FollowingProfile> getProfiles() {
		return mProfiles;
	}

	/**
	 * 
	 * @param profiles
	 *            The profiles
	 */
	public void setProfiles(List<FollowingProfile> profiles) {
		this.mProfiles = profiles;
	}
}
