/*
 * Declares feed operations: first, older and newer pages of the main feed and of one profile's
 * feed, liking and disliking, comments, replies and saving posts. Results arrive through
 * OnPostCallback, or through OnLikeCallback for like and dislike, instead of return values.
 * getProfilePosts and savePosts take no callback. FeedRepository implements it and holds another
 * implementation as its remote source.
 */
package com.oblanor.android.storage.repository;

import com.oblanor.android.api.model.feed.LikeBody;
import com.oblanor.android.presentation.ui.models.PostModel;

import java.util.List;

public interface IFeedRepository {

    interface OnPostCallback {
        void onSuccess(List<PostModel> posts);

        void onError(Throwable e);
    }

    interface OnLikeCallback {
        void onSuccess();

        void onError(Throwable e);
    }

    void getFeedPosts(int pageSize, String filter, OnPostCallback callback);

    void getFeedOlderPosts(int pageSize, String oldestLocalPost, String filter, OnPostCallback callback);

    void getFeedNewerPosts(String newestLocalPost, OnPostCallback callback);

    void getProfilePosts();

    void getProfileFeedPosts(String profileId, int pageSize, OnPostCallback callback);

    void getProfileFeedOlderPosts(String profileId, int pageSize, String oldestLocalPost, OnPostCallback callback);

    void getProfileFeedNewerPosts(String profileId, String newestLocalPost, OnPostCallback callback);

    void likePost(LikeBody likeBody, OnLikeCallback callback);

    void dislikePost(LikeBody likeBody, OnLikeCallback callback);

    void getComments(String postId, OnPostCallback callback);

    void getReplies(String postId, String type, OnPostCallback callback);

    void savePosts(List<PostModel> posts, boolean deletePreviousPosts);
}
