/*
 * Represents one feed post both as a Room table row and as a Parcelable that can be passed between
 * Android components. Room maps each annotated field to its named column, using the non-null
 * string _id as the primary key. The parcel constructor and writeToParcel must handle the same
 * fields in the same order, because a Parcel holds values by position and not by name. mIsExpanded
 * is neither stored nor parcelled.
 */
package com.oblanor.android.presentation.ui.models;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

@Entity
public class Post implements Parcelable {

    /**
     * The no-argument constructor leaves this null, so it has to be set before the row is stored.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey
    @NonNull
    protected String mId;

    @ColumnInfo(name = "post_type")
    @NonNull
    protected String mPostType;

    @ColumnInfo(name = "post_id")
    protected String mPostId;

    @ColumnInfo(name = "profile_id")
    protected String mProfileId;

    @ColumnInfo(name = "profile_image")
    protected String mProfileImage;

    @ColumnInfo(name = "profile_name")
    protected String mProfileName;

    @ColumnInfo(name = "date")
    protected String mDate;
    @ColumnInfo(name = "date_raw")
    protected String mDateRaw;

    @ColumnInfo(name = "post_yt_title")
    protected String mPostYTTitle;

    @ColumnInfo(name = "post_yt_views")
    protected String mPostYTViews;

    @ColumnInfo(name = "post_text")
    protected String mPostText;

    @ColumnInfo(name = "post_image")
    protected String mPostImage;

    @ColumnInfo(name = "post_video")
    protected String mPostVideo;

    @ColumnInfo(name = "post_image_height")
    protected int mPostImageHeight;

    @ColumnInfo(name = "post_image_width")
    protected int mPostImageWidth;

    /**
     * Kept as a String alongside the long in post_likes_raw. The two are set separately, and
     * nothing here keeps them in step; the same holds for the comment count pair.
     */
    @ColumnInfo(name = "post_likes")
    protected String mPostLikes;

    @ColumnInfo(name = "post_likes_raw")
    protected long mPostLikesRaw;

    @ColumnInfo(name = "post_shares")
    protected String mPostShares;

    @ColumnInfo(name = "post_comments")
    protected String mPostComments;

    @ColumnInfo(name = "post_comments_raw")
    protected long mPostCommentsRaw;

    /**
     * Room stores this boolean as an integer column.
     */
    @ColumnInfo(name = "is_liked")
    protected boolean mIsLiked;



    @Ignore
    private boolean mIsExpanded = false;

    /**
     * Leaves every field at its Java default: strings null, ints and longs 0, flags false.
     */
    public Post() {

    }

    /**
     * Stores the int as its decimal string, so Post(7) gets the id "7". Every other field keeps
     * its default.
     */
    public Post(int id) {
        this.mId = "" + id;
    }

    /**
     * datetime goes into mDate. mDateRaw, mPostYTTitle, mPostYTViews and mPostLikesRaw are not
     * parameters here, so they stay null or 0 until a setter fills them.
     */
    public Post(String _id,
                String post_type,
                String post_id,
                String profile_id,
                String profile_image,
                String profile_name,
                String datetime,
                String post_text,
                String post_image,
                String post_video,
                int post_image_height,
                int post_image_width,
                String post_likes,
                String post_shares,
                String post_comments,
                long post_comments_raw,
                boolean is_liked) {
        this.mId = _id;
        this.mPostType = post_type;
        this.mPostId = post_id;
        this.mProfileId = profile_id;
        this.mProfileImage = profile_image;
        this.mProfileName = profile_name;
        this.mDate = datetime;
        this.mPostText = post_text;
        this.mPostImage = post_image;
        this.mPostVideo = post_video;
        this.mPostImageHeight = post_image_height;
        this.mPostImageWidth = post_image_width;
        this.mPostLikes = post_likes;
        this.mPostShares = post_shares;
        this.mPostComments = post_comments;
        this.mPostCommentsRaw = post_comments_raw;
        this.mIsLiked = is_liked;
    }

    public String getId() {
        return mId;
    }

    public void setId(String Id) {
        this.mId = Id;
    }

    public String getPostType() {
        return mPostType;
    }

    public void setPostType(String PostType) {
        this.mPostType = PostType;
    }

    public String getPostId() {
        return mPostId;
    }

    public void setPostId(String PostId) {
        this.mPostId = PostId;
    }

    public String getProfileId() {
        return mProfileId;
    }

    public void setProfileId(String ProfileId) {
        this.mProfileId = ProfileId;
    }

    public String getProfileImage() {
        return mProfileImage;
    }

    public void setProfileImage(String ProfileImage) {
        this.mProfileImage = ProfileImage;
    }

    public String getProfileName() {
        return mProfileName;
    }

    public void setProfileName(String ProfileName) {
        this.mProfileName = ProfileName;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String Date) {
        this.mDate = Date;
    }

    public String getDateRaw() {
        return mDateRaw;
    }

    public void setDateRaw(String DateRaw) {
        this.mDateRaw = DateRaw;
    }

    public String getPostYTTitle() {
        return mPostYTTitle;
    }

    public void setPostYTTitle(String PostYTTitle) {
        this.mPostYTTitle = PostYTTitle;
    }

    public String getPostYTViews() {
        return mPostYTViews;
    }

    public void setPostYTViews(String PostYTViews) {
        this.mPostYTViews = PostYTViews;
    }

    public String getPostText() {
        return mPostText;
    }

    public void setPostText(String PostText) {
        this.mPostText = PostText;
    }

    public String getPostImage() {
        return mPostImage;
    }

    public void setPostImage(String PostImage) {
        this.mPostImage = PostImage;
    }

    public String getPostVideo() {
        return mPostVideo;
    }

    public void setPostVideo(String PostVideo) {
        this.mPostVideo = PostVideo;
    }

    public int getPostImageHeight() {
        return mPostImageHeight;
    }

    public void setPostImageHeight(int PostImageHeight) {
        this.mPostImageHeight = PostImageHeight;
    }

    public int getPostImageWidth() {
        return mPostImageWidth;
    }

    public void setPostImageWidth(int PostImageWidth) {
        this.mPostImageWidth = PostImageWidth;
    }

    public String getPostLikes() {
        return mPostLikes;
    }

    public void setPostLikes(String PostLikes) {
        this.mPostLikes = PostLikes;
    }

    public long getPostLikesRaw() {
        return mPostLikesRaw;
    }

    public void setPostLikesRaw(long PostLikesRaw) {
        this.mPostLikesRaw = PostLikesRaw;
    }

    public String getPostShares() {
        return mPostShares;
    }

    public void setPostShares(String PostShares) {
        this.mPostShares = PostShares;
    }

    public String getPostComments() {
        return mPostComments;
    }

    public void setPostComments(String PostComments) {
        this.mPostComments = PostComments;
    }

    public boolean isLiked() {
        return mIsLiked;
    }

    public void setIsLiked(boolean IsLiked) {
        this.mIsLiked = IsLiked;
    }

    public long getPostCommentsRaw() {
        return mPostCommentsRaw;
    }

    public void setPostCommentsRaw(long PostCommentsRaw) {
        this.mPostCommentsRaw = PostCommentsRaw;
    }

    /**
     * Reads in exactly the order writeToParcel writes: thirteen strings, two ints, a string, a
     * long, two strings, a long, then one byte for the liked flag. Any non-zero byte counts as
     * true.
     */
    protected Post(Parcel in) {
        mId = in.readString();
        mPostType = in.readString();
        mPostId = in.readString();
        mProfileId = in.readString();
        mProfileImage = in.readString();
        mProfileName = in.readString();
        mDate = in.readString();
        mDateRaw = in.readString();
        mPostYTTitle = in.readString();
        mPostYTViews = in.readString();
        mPostText = in.readString();
        mPostImage = in.readString();
        mPostVideo = in.readString();
        mPostImageHeight = in.readInt();
        mPostImageWidth = in.readInt();
        mPostLikes = in.readString();
        mPostLikesRaw = in.readLong();
        mPostShares = in.readString();
        mPostComments = in.readString();
        mPostCommentsRaw = in.readLong();
        mIsLiked = in.readByte() != 0;
    }

    /**
     * The framework looks this up to rebuild single posts and arrays from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added here needs a matching read at the same position in Post(Parcel). Otherwise
     * every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(mId);
        dest.writeString(mPostType);
        dest.writeString(mPostId);
        dest.writeString(mProfileId);
        dest.writeString(mProfileImage);
        dest.writeString(mProfileName);
        dest.writeString(mDate);
        dest.writeString(mDateRaw);
        dest.writeString(mPostYTTitle);
        dest.writeString(mPostYTViews);
        dest.writeString(mPostText);
        dest.writeString(mPostImage);
        dest.writeString(mPostVideo);
        dest.writeInt(mPostImageHeight);
        dest.writeInt(mPostImageWidth);
        dest.writeString(mPostLikes);
        dest.writeLong(mPostLikesRaw);
        dest.writeString(mPostShares);
        dest.writeString(mPostComments);
        dest.writeLong(mPostCommentsRaw);
        // The liked flag travels as one byte, 1 or 0, and the reading side maps it back.
        dest.writeByte((byte) (mIsLiked ? 1 : 0));

    }


    public boolean isIsExpanded() {
        return mIsExpanded;
    }

    public void setIsExpanded(boolean mIsExpanded) {
        this.mIsExpanded = mIsExpanded;
    }
}
