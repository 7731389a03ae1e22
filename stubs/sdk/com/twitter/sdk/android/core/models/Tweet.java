// Stand-in for Twitter Kit's models.Tweet (com.twitter.sdk.android:twitter-core), which no registry serves.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * A tweet as the REST API sends it; the app reads nothing from it.
 */
public class Tweet {

    @SerializedName("id")
    public long id;

    public long getId() {
        return id;
    }
}
