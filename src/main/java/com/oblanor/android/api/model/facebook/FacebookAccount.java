/*
 * Holds one Facebook account's id, name, profile image and a selection flag, plus an access token
 * that the constructor does not take. Instances are Serializable, so they can be passed around
 * whole, and every field can be changed through its setter.
 */
package com.oblanor.android.api.model.facebook;

import java.io.Serializable;

public class FacebookAccount implements Serializable {

	private boolean mIsSelected;

	private String mId;

	private String mName;

	private String mProfileImage;
	
	/**
	 * The constructor does not set this, so it stays null until setAccessToken is called.
	 */
	private String mAccessToken;

	public FacebookAccount(String id, String name, String profileImage, boolean isSelected) {
		this.mId = id;
		this.mName = name;
		this.mProfileImage = profileImage;
		this.mIsSelected = isSelected;
	}
	
	public String getAccessToken() {
		return mAccessToken;
	}

	public void setAccessToken(String accessToken) {
		mAccessToken = accessToken;
	}

	public String getId() {
		return mId;
	}

	public void setId(String id) {
		mId = id;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public String getProfileImage() {
		return mProfileImage;
	}

	public void setProfileImage(String profileImage) {
		mProfileImage = profileImage;
	}

	public boolean isSelected() {
		return mIsSelected;
	}

	public void setSelected(boolean isSelected) {
		mIsSelected = isSelected;
	}

}
