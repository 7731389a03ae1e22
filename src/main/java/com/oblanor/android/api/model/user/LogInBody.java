/*
 * Request body of six string fields: nick name, image, type, full name, social id and fcm, each
 * written under its own JSON key. It can be filled field by field after the no-argument
 * constructor, or all at once by the six-argument one.
 */
package com.oblanor.android.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogInBody implements Serializable {
	@SerializedName("nick_name")
    @Expose
	public String mNickName;
	
	@SerializedName("image")
    @Expose
	public String mImage;
	
	@SerializedName("type")
    @Expose
	public String mType;
	
	@SerializedName("full_name")
    @Expose
	public String mFullName;
	
	@SerializedName("social_id")
    @Expose
	public String mSocialId;
	
	@SerializedName("fcm")
    @Expose
	public String mFCM;

	/**
	 * Leaves every field null, for callers or Gson to fill in later.
	 */
	public LogInBody() {
		super();
	}

	/**
	 * The parameter order differs from the field order. nickName is the fifth argument here but
	 * the first field, so passing arguments in field order would put values under the wrong JSON
	 * keys.
	 */
	public LogInBody(String image, String type, String fullName, String socialId, String nickName, String fcm) {
		super();
		this.mNickName = nickName;
		this.mImage = image;
		this.mType = type;
		this.mFullName = fullName;
		this.mSocialId = socialId;
		this.mFCM = fcm;
	}
	
	public String getImage() {
		return mImage;
	}

	public void setImage(String image) {
		mImage = image;
	}


	public String getType() {
		return mType;
	}

	public void setType(String type) {
		mType = type;
	}

	public String getFullName() {
		return mFullName;
	}

	public void setFullName(String fullName) {
		mFullName = fullName;
	}

	public String getSocialId() {
		return mSocialId;
	}

	public void setSocialId(String socialId) {
		mSocialId = socialId;
	}

	public String getNickName() {
		return mNickName;
	}

	public void setNickName(String nickName) {
		mNickName = nickName;
	}
	
	public String getFCM() {
		return mFCM;
	}

	public void setFCM(String fcm) {
		this.mFCM = fcm;
	}

}
