/*
 * One profile in a following list, as Gson maps it from JSON: a user id, a full name and a list of
 * social accounts. Each field is private and has a getter and setter. Any key missing from the
 * JSON leaves its field null, so callers should expect null values, including for the list.
 */
package com.oblanor.android.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblanor.android.api.model.SocialAccount;

import java.io.Serializable;
import java.util.List;

public class FollowingProfile implements Serializable {

	@Expose
	@SerializedName("social_accounts")
	private List<SocialAccount> mSocialAccounts;

	/**
	 * The JSON key user_id maps here, but the getter and setter call it plain id.
	 */
	@Expose
	@SerializedName("user_id")
	private String mId;

	@Expose
	@SerializedName("full_name")
	private String mFullName;

	/**
	 * 
	 * @return The fullName
	 */
	public String getFullName() {
		return mFullName;
	}

	/**
	 * 
	 * @param fullName
	 *            The full_name
	 */
	public void setFullName(String fullName) {
		this.mFullName = fullName;
	}

	/**
	 * 
	 * @return The id
	 */
	public String getId() {
		return mId;
	}

	/**
	 * 
	 * @param id
	 *            The id
	 */
	public void setId(String id) {
		this.mId = id;
	}

	/**
	 * 
	 * @return The socialAccounts
	 */
	public List<SocialAccount> getSocialAccounts() {
		return mSocialAccounts;
	}

	/**
	 * 
	 * @param socialAccounts
	 *            The social_accounts
	 */
	public void setSocialAccounts(List<SocialAccount> socialAccounts) {
		this.mSocialAccounts = socialAccounts;
	}

}
