/*
 * Request body pairing a user id with a message, sent under the JSON keys "user_id" and "message".
 */
package com.oblanor.android.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportProfileBody implements Serializable {

	@SerializedName("message")
    @Expose
	public String mMessage;
	
	@SerializedName("user_id")
    @Expose
	public String mUserId;

	

	/**
	 * Takes the user id first and the message second, the reverse of the field order, so take care
	 * when passing arguments by position.
	 */
	public ReportProfileBody(String userId, String message) {
		mUserId = userId;
		mMessage = message;
	}


	public String getUserId() {
		return mUserId;
	}

	public void setUserId(String id) {
		mUserId = id;
	}
	
	public String getMessage() {
		return mMessage;
	}

	public void setMessage(String message) {
		mMessage = message;
	}
}
