/*
 * Request body describing one link by its type, link text and color, each written under the JSON
 * key of the same name.
 */
package com.oblanor.android.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateLinkBody implements Serializable {
	
	@SerializedName("type")
    @Expose
	public String mType;
	
	@SerializedName("link")
    @Expose
	public String mLink;
	
	@SerializedName("color")
    @Expose
	public String mColor;

	

	/**
	 * The arguments follow the same order as the JSON keys: type, link, then color. None of them
	 * is checked for null.
	 */
	public UpdateLinkBody(String type, String link, String color) {
		mType = type;
		mLink = link;
		mColor= color;
	}


	public String getType() {
		return mType;
	}

	public void setType(String type) {
		mType = type;
	}

	public String getLink() {
		return mLink;
	}

	public void setLink(String link) {
		mLink = link;
	}

	public String getColor() {
		return mColor;
	}

	public void setColor(String color) {
		mColor = color;
	}
	
}
