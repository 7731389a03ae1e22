/*
 * Room entity that stores a Post as a table row, reusing the fields it inherits from Post. The
 * copy constructor turns a Post into this storable form, and the empty constructor leaves the
 * inherited fields as Post sets them.
 */
package com.oblanor.android.storage.local.entity;

import android.arch.persistence.room.Entity;

import com.oblanor.android.presentation.ui.models.Post;

@Entity
public class PostEntity extends Post {

    public PostEntity() {

    }

    /**
     * Copies the id, type, profile, date, media, count and like values from the given post one by
     * one, including the raw date and raw count fields; post must be non-null.
     */
    public PostEntity(final Post post) {
        mId = post.getId();
        mPostType = post.getPostType();
        mPostId = post.getPostId();
        mProfileId = post.getProfileId();
        mProfileImage = post.getProfileImage();
        mProfileName = post.getProfileName();
        mDate = post.getDate();
        mDateRaw = post.getDateRaw();
        mPostYTTitle = post.getPostYTTitle();
        mPostYTViews = post.getPostYTViews();
        mPostText = post.getPostText();
        mPostImage = post.getPostImage();
        mPostVideo = post.getPostVideo();
        mPostImageHeight = post.getPostImageHeight();
        mPostImageWidth = post.getPostImageWidth();
        mPostLikes = post.getPostLikes();
        mPostLikesRaw = post.getPostLikesRaw();
        mPostShares = post.getPostShares();
        mPostComments = post.getPostComments();
        mPostCommentsRaw = post.getPostCommentsRaw();
        mIsLiked = post.isLiked();
    }
}
