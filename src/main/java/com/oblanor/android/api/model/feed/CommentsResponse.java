package com.oblanor.android.api.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblanor.android.api.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The comments of a post, or the replies of a comment.
 */
public class CommentsResponse extends BaseResponse implements Serializable {

    @Expose
    @SerializedName("comments")
    private List<Comment> mComments;

    public List<Comment> getComments() {
        return mComments;
    }
}
