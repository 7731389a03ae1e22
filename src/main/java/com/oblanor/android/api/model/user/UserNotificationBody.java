/*
 * Request body with a list of platform names under the JSON key "network" and a state that starts
 * as "ON".
 */
package com.oblanor.android.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserNotificationBody implements Serializable {

	/**
	 * No constructor or setter changes this, so it stays "ON" unless a caller writes the public
	 * field directly.
	 */
	@SerializedName("state")
	@Expose
	public String mState = "ON";

	@SerializedName("network")
	@Expose
	public List<String> mPlatforms;

	public UserNotificationBody(List<String> platforms) {

		mPlatforms = platforms;
	}

}
