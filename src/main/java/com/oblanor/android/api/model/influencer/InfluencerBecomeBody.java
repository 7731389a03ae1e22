/*
 * Request body that turns a boolean into the string "ON" or "OFF", sent under the JSON key "type".
 */
package com.oblanor.android.api.model.influencer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfluencerBecomeBody implements Serializable {
	
	@Expose
    @SerializedName("type")
	public String mState ;
	
	
	/**
	 * For example, true gives "ON" and false gives "OFF"; the constructor only ever stores these
	 * two values.
	 */
	public InfluencerBecomeBody(boolean becomeInfluencer) {
		if(becomeInfluencer)
			mState = "ON";
		else
			mState = "OFF";
	}

}
