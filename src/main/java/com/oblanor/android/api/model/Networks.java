/*
 * Holds the four social network strings of a profile as Gson maps them from JSON. Every field
 * starts as an empty string, and every setter turns null into an empty string, so values stored
 * through the setters are not null.
 */
package com.oblanor.android.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Networks{

	/**
	 * Gson sets fields directly and skips the setters, so an explicit JSON null would still reach
	 * a field. A missing key leaves the empty default in place.
	 */
	@Expose
	@SerializedName("facebook")
	private String mFacebook = "";

	@Expose
	@SerializedName("instagram")
	private String mInstagram = "";

	@Expose
	@SerializedName("youtube")
	private String mYoutube = "";

	@Expose
	@SerializedName("twitter")
	private String mTwitter = "";

	public String getFacebook(){
		return mFacebook;
	}

	/**
	 * Example: setFacebook(null) stores "" and setFacebook("x") stores "x".
	 */
	public void setFacebook(String facebook){
	    if (facebook!=null) {
            mFacebook = facebook;
        }else {
	        mFacebook = "";
        }
	}

	public String getInstagram(){
		return mInstagram;
	}

	public void setInstagram(String instagram){
		if (instagram!=null) {
            mInstagram = instagram;
        }else {
            mInstagram = "";
        }
	}

	public String getYoutube(){
		return mYoutube;
	}

	public void setYoutube(String youtube){
		if (youtube!=null) {
            mYoutube = youtube;
        }else {
            mYoutube = "";
        }
	}

	public String getTwitter(){
		return mTwitter;
	}

	public void setTwitter(String twitter){
		if (twitter!=null) {
            mTwitter = twitter;
        }else {
            mTwitter = "";
        }
	}
}
