/*
 * Maps one post from JSON with Gson: ids, date, type, text and title strings, counters, a like
 * flag, a list of Media items and the author Profile. The getters and setters do no checks. Since
 * the class is Serializable, a whole post can be passed along with its media list.
 */
package com.oblanor.android.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblanor.android.api.model.feed.Profile;

import java.io.Serializable;
import java.util.List;

public class Post implements Serializable {

    /**
     * Both id and post_id are read from separate keys and kept apart; nothing here links or checks
     * them.
     */
    @Expose
    @SerializedName("id")
    private String mId = null;

    @Expose
    @SerializedName("date")
    private String mDate = null;

    @Expose
    @SerializedName("post_id")
    private String mPostId = null;

    @Expose
    @SerializedName("type")
    private String mType = null;

    /**
     * The like state arrives as an Integer, not a boolean, and defaults to 0 when the key is
     * absent.
     */
    @Expose
    @SerializedName("is_liked")
    private Integer mIsLiked = 0;

    @Expose
    @SerializedName("text")
    private String mText = null;

    @Expose
    @SerializedName("title")
    private String mTitle = null;

    /**
     * Views starts as null, unlike likes, comments and shares, which start at 0L. So getViews()
     * can return null for a post whose JSON has no views key, and auto-unboxing it to long would
     * throw.
     */
    @Expose
    @SerializedName("views")
    private Long mViews = null;

    /**
     * A missing likes, comments or shares key reads as 0L. A JSON null or a setter call with null
     * can still make these fields null.
     */
    @Expose
    @SerializedName("likes")
    private Long mLikes = 0L;

    @Expose
    @SerializedName("comments")
    private Long mComments = 0L;

    @Expose
    @SerializedName("shares")
    private Long mShares = 0L;

    /**
     * The media list is null, not empty, when the key is missing. Iterate only after a null check.
     */
    @Expose
    @SerializedName("media")
    private List<Media> mMedia = null;

    /**
     * The author profile is also null when absent.
     */
    @Expose
    @SerializedName("profile")
    private Profile mProfile = null;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getPostId() {
        return mPostId;
    }

    public void setPostId(String postId) {
        mPostId = postId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public Long getViews() {
        return mViews;
    }

    public void setViews(Long views) {
        mViews = views;
    }

    public Integer getIsLiked() {
        return mIsLiked;
    }

    public void setIsLiked(Integer isLiked) {
        mIsLiked = isLiked;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public Long getLikes() {
        return mLikes;
    }

    public void setLikes(Long likes) {
        mLikes = likes;
    }

    public Long getComments() {
        return mComments;
    }

    public void setComments(Long comments) {
        mComments = comments;
    }

    public Long getShares() {
        return mShares;
    }

    public void setShares(Long shares) {
        mShares = shares;
    }

    public List<Media> getMedia() {
        return mMedia;
    }

    public void setMedia(List<Media> media) {
        mMedia = media;
    }

    public Profile getProfile() {
        return mProfile;
    }

    public void setProfile(Profile profile) {
        mProfile = profile;
    }
}
