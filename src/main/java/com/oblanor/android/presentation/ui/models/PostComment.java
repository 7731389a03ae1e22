/*
 * Plain holder for one comment or reply. It keeps display values as strings, a long reply count
 * next to its string form, and two flags. mIsRepliesOpened starts false, while mIsReply is false
 * until set. Nothing in the class links a reply to its parent or keeps the two reply counts in
 * step.
 */
package com.oblanor.android.presentation.ui.models;

public class PostComment {
    private String mId;
    private String mName;
    private String mProfileImage;
    private String mComment;
    private String mLikes;
    private String mDate;
    /**
     * String form of the reply count. The long in mReplyCountRaw is set on its own and is not
     * derived from this value.
     */
    private String mReplyCount;
    private long mReplyCountRaw;

    /**
     * Set through setReply and read through isReply. Its default is false, just as for the
     * explicitly initialised flag below.
     */
    private boolean mIsReply;
    private boolean mIsRepliesOpened = false;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getProfileImage() {
        return mProfileImage;
    }

    public void setProfileImage(String profileImage) {
        this.mProfileImage = profileImage;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        this.mComment = comment;
    }

    public String getLikes() {
        return mLikes;
    }

    public void setLikes(String likes) {
        this.mLikes = likes;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public String getReplyCount() {
        return mReplyCount;
    }

    public void setReplyCount(String replyCount) {
        this.mReplyCount = replyCount;
    }

    public long getReplyCountRaw() {
        return mReplyCountRaw;
    }

    public void setReplyCountRaw(long replyCountRaw) {
        this.mReplyCountRaw = replyCountRaw;
    }

    public boolean isReply() {
        return mIsReply;
    }

    public void setReply(boolean reply) {
        this.mIsReply = reply;
    }

    public boolean isRepliesOpened() {
        return mIsRepliesOpened;
    }

    public void setRepliesOpened(boolean repliesOpened) {
        this.mIsRepliesOpened = repliesOpened;
    }
}
