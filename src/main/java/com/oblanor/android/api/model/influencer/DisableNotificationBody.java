/*
 * Request body listing social network names under the JSON key "social_networks". The constructor
 * keeps the given list as it is, with no check for null or empty.
 */
package com.oblanor.android.api.model.influencer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DisableNotificationBody implements Serializable {

	@SerializedName("social_networks")
	@Expose
	public List<String> mSocialNetworks;

	public DisableNotificationBody(List<String> socialNetworks) {
		mSocialNetworks = socialNetworks;
	}
}
