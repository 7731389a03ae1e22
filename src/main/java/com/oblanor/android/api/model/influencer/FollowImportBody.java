/*
 * Request body pairing a single id with a social type, written under the JSON keys "id" and
 * "type".
 */
package com.oblanor.android.api.model.influencer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowImportBody implements Serializable{
	
	@SerializedName("id")
    @Expose
	public String mId;
	
	@SerializedName("type")
    @Expose
	public String mType = null;
	
	public FollowImportBody(String id, String socialType) {
		mId = id;
		mType = socialType;
	}
	
	public String getId(){
		return mId;
	}
	
	public String getType(){
		return mType;
	}

	
	

}
