/*
 * Request body carrying one id, which Gson writes under the JSON key "id", although the getter and
 * setter call it a feed id.
 */
package com.oblanor.android.api.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LikeBody implements Serializable {

	@SerializedName("id")
    @Expose
	public String mId;


	public LikeBody(String id) {
		mId = id;
	}

	public String getFeedId() {
		return mId;
	}
	
	public void setFeedId(String id) {
		mId = id;
	}
}
