/*
 * Holds one feed answer: Gson fills the list from the "posts" key, and getPosts returns that list
 * as it is, null when the key is absent.
 */
package com.oblanor.android.api.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblanor.android.api.model.BaseResponse;
import com.oblanor.android.api.model.Post;

import java.io.Serializable;
import java.util.List;

public class FeedResponse extends BaseResponse implements Serializable {

    @Expose
    @SerializedName("posts")
    private List<Post> mPosts;

    public List<Post> getPosts() {
        return mPosts;
    }
}
