/*
 * Gson model of one comment or reply, filled from JSON keys through @SerializedName and read back
 * only through getters. Nothing in it is set after parsing, and any absent key leaves its field at
 * the Java default.
 */
package com.oblanor.android.api.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A comment or a reply. "published" has no zone: yyyy-MM-dd'T'HH:mm:ss.
 */
public class Comment implements Serializable {

    @Expose
    @SerializedName("id")
    private String mId;

    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("image")
    private String mImage;

    @Expose
    @SerializedName("comment")
    private String mComment;

    /**
     * A boxed Long, so a comment whose answer lacks "likes" returns null from getLikes rather than
     * 0.
     */
    @Expose
    @SerializedName("likes")
    private Long mLikes;

    @Expose
    @SerializedName("published")
    private String mPublished;

    /**
     * The initializer runs in the implicit no-argument constructor, so a missing "replies_count"
     * key leaves 0; an explicit JSON null still sets null.
     */
    @Expose
    @SerializedName("replies_count")
    private Long mRepliesCount = 0L;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getImage() {
        return mImage;
    }

    public String getComment() {
        return mComment;
    }

    public Long getLikes() {
        return mLikes;
    }

    public String getPublished() {
        return mPublished;
    }

    public Long getRepliesCount() {
        return mRepliesCount;
    }
}
