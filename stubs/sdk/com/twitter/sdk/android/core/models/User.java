// Stand-in for Twitter Kit's models.User (com.twitter.sdk.android:twitter-core), which no registry serves.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * A Twitter user as the REST API sends it.
 */
public class User {

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("screen_name")
    public String screenName;

    @SerializedName("profile_image_url")
    public String profileImageUrl;

    public long getId() {
        return id;
    }
}
