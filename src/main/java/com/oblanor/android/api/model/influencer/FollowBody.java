/*
 * Request body with a list of ids, written as a JSON array under the key "id", and an optional
 * "type" string.
 */
package com.oblanor.android.api.model.influencer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FollowBody implements Serializable{
	
	@SerializedName("id")
    @Expose
	public List<String> mIds;
	
	@SerializedName("type")
    @Expose
	public String mType = null;
	
	public FollowBody(List<String> ids) {
		mIds = ids;
	}

	public FollowBody(List<String> ids, String type) {
		mIds = ids;
		mType = type;
	}
	
	
	public List<String> getIds(){
		return mIds;
	}
	
	public String getType(){
		return mType;
	}

}
