/*
 * Singleton repository combining a remote IFeedRepository with a FeedLocalDataSource. Only
 * main-feed pages are written locally. The first page is saved with deletePreviousPosts true,
 * older pages with false, and a ConflictException empties the store. Like and dislike go to the
 * local source first and then to the remote one. Profile feeds, newer posts, comments and replies
 * reach only the remote source. mFeedCacheDirty is the one mutable instance field and is shared by
 * every caller of the singleton.
 */
package com.oblanor.android.storage.repository.impl;

import com.google.common.base.Preconditions;
import com.oblanor.android.api.model.feed.LikeBody;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.storage.local.FeedLocalDataSource;
import com.oblanor.android.storage.remote.exceptions.ConflictException;
import com.oblanor.android.storage.repository.IFeedRepository;

import java.util.List;

/**
 * Loads feed posts from the remote data source and caches them locally; falls back to the
 * locally stored posts when the remote request fails.
 */
public class FeedRepository implements IFeedRepository {

    private static FeedRepository INSTANCE = null;
    private final IFeedRepository mRemoteDataSource;
    private final FeedLocalDataSource mLocalDataSource;
    /**
     * Starts true, so the first successful feed load also calls savePosts(null, true) before
     * saving. That load or a ConflictException sets it false, and nothing here sets it back to
     * true, so the extra call happens at most once per instance.
     */
    private boolean mFeedCacheDirty = true;

    // Prevent direct instantiation.
    private FeedRepository(IFeedRepository remoteDataSource, FeedLocalDataSource localDataSource) {
        // Only the remote source is null-checked; a null local source shows up as a
        // NullPointerException on first use.
        mLocalDataSource = localDataSource;
        mRemoteDataSource = Preconditions.checkNotNull(remoteDataSource);
    }

    /**
     * Only the first call uses its arguments; later calls get the existing instance whatever
     * sources they pass.
     */
    public static FeedRepository getInstance(IFeedRepository remoteDataSource, FeedLocalDataSource localDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new FeedRepository(remoteDataSource, localDataSource);
        }
        return INSTANCE;
    }

    @Override
    public void getFeedPosts(int pageSize, String filter, final OnPostCallback callback) {
        mRemoteDataSource.getFeedPosts(pageSize, filter, new OnPostCallback() {
            @Override
            public void onSuccess(List<PostModel> posts) {
                // Example: on a fresh instance the flag is true, so a success runs savePosts(null,
                // true) and then savePosts(posts, true); a second success runs only the latter.
                if (mFeedCacheDirty) {
                    mLocalDataSource.savePosts(null, true);
                    mFeedCacheDirty = false;
                }
                mLocalDataSource.savePosts(posts, true);
                callback.onSuccess(posts);
            }

            @Override
            public void onError(Throwable e) {
                // A conflict empties the store and reports the error without consulting the cache,
                // unlike every other failure.
                if (e instanceof ConflictException) { // delete local posts
                    mLocalDataSource.savePosts(null, true);
                    mFeedCacheDirty = false;
                    callback.onError(e);
                } else {
                    // Any other failure serves the cached posts instead, so the caller sees
                    // onSuccess with local data; with nothing cached it gets the failure. Page
                    // size 0 and a null filter go to the local source.
                    mLocalDataSource.getFeedPosts(0, null, new OnPostCallback() {
                        @Override
                        public void onSuccess(List<PostModel> posts) {
                            // Here e is the remote failure captured from the enclosing onError,
                            // since this method declares no e of its own.
                            if (posts.isEmpty()) callback.onError(e); else callback.onSuccess(posts);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // This e is the local source's own failure and shadows the remote one,
                            // so the caller sees the local cause.
                            callback.onError(e);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void getFeedOlderPosts(int pageSize, String oldestLocalPost, String filter, final OnPostCallback callback) {
        mRemoteDataSource.getFeedOlderPosts(pageSize, oldestLocalPost, filter, new OnPostCallback() {
            @Override
            public void onSuccess(List<PostModel> posts) {
                // Older pages are saved with deletePreviousPosts false. Their failures skip the
                // cache fallback and go straight to the caller.
                mLocalDataSource.savePosts(posts, false);
                callback.onSuccess(posts);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void getFeedNewerPosts(String newestLocalPost, final OnPostCallback callback) {
        mRemoteDataSource.getFeedNewerPosts(newestLocalPost, new OnPostCallback() {
            @Override
            public void onSuccess(List<PostModel> posts) {
                // Newer posts go only to the caller and are never written to the local store.
                callback.onSuccess(posts);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void getProfilePosts() {
    }

    /**
     * Profile feed methods pass profileId and paging values straight to the remote source, with no
     * caching or fallback.
     */
    @Override
    public void getProfileFeedPosts(String profileId, int pageSize, final OnPostCallback callback) {
        mRemoteDataSource.getProfileFeedPosts(profileId, pageSize, new OnPostCallback() {
            @Override
            public void onSuccess(List<PostModel> posts) {
                callback.onSuccess(posts);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void getProfileFeedOlderPosts(String profileId, int pageSize, String oldestLocalPost, final OnPostCallback callback) {
        mRemoteDataSource.getProfileFeedOlderPosts(profileId, pageSize, oldestLocalPost, new OnPostCallback() {
            @Override
            public void onSuccess(List<PostModel> posts) {
                callback.onSuccess(posts);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void getProfileFeedNewerPosts(String profileId, String newestLocalPost, final OnPostCallback callback) {
        mRemoteDataSource.getProfileFeedNewerPosts(profileId, newestLocalPost, new OnPostCallback() {
            @Override
            public void onSuccess(List<PostModel> posts) {
                callback.onSuccess(posts);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void savePosts(List<PostModel> posts, boolean deletePreviousPosts) {

    }

    @Override
    public void likePost(LikeBody likeBody, final OnLikeCallback callback) {
        // The caller's callback goes to the local source as well as to the remote relay, so it can
        // be notified twice. A remote failure reaches the caller and leaves the local change in
        // place.
        mLocalDataSource.likePost(likeBody, callback);
        mRemoteDataSource.likePost(likeBody, new OnLikeCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void dislikePost(LikeBody likeBody, final OnLikeCallback callback) {
        // Same order as likePost: the local change comes first, then the remote call, with the
        // same callback handed to both.
        mLocalDataSource.dislikePost(likeBody, callback);
        mRemoteDataSource.dislikePost(likeBody, new OnLikeCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void getComments(String postId, final OnPostCallback callback) {
        mRemoteDataSource.getComments(postId, new OnPostCallback() {
            @Override
            public void onSuccess(List<PostModel> posts) {
                callback.onSuccess(posts);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void getReplies(String postId, String type, final OnPostCallback callback) {
        mRemoteDataSource.getReplies(postId, type, new OnPostCallback() {
            @Override
            public void onSuccess(List<PostModel> posts) {
                callback.onSuccess(posts);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }
}
