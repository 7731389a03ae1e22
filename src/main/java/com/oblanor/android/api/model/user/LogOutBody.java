/*
 * Request body holding one fcm string, written under the JSON key "fcm", which can be set through
 * the constructor or the setter.
 */
package com.oblanor.android.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogOutBody implements Serializable {
	@SerializedName("fcm")
	@Expose
	public String mFCM;

	public LogOutBody(String fcm) {
		mFCM = fcm;
	}

	public String getFCM() {
		return mFCM;
	}

	public void setFCM(String fcm) {
		this.mFCM = fcm;
	}
}
