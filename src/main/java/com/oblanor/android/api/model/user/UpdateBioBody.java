/*
 * Request body holding a single bio string under the JSON key "bio", set by the constructor and
 * changeable through its setter.
 */
package com.oblanor.android.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateBioBody implements Serializable {

	@SerializedName("bio")
    @Expose
	public String mBio;

	
	public UpdateBioBody(String bio) {
		mBio = bio;
	}


	public String getBio() {
		return mBio;
	}

	public void setBio(String bio) {
		mBio = bio;
	}
	
}
