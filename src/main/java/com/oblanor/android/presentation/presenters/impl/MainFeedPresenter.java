/*
 * Drives the main feed's post list. Each public method builds a request, hands it to the shared
 * UseCaseHandler with a one-shot callback, and the callback sends the result or error back to the
 * view. The constructor stores the view and then registers this presenter with it through
 * setPresenter, so each holds the other. getPosts, getOlderPosts and getNewPosts share the GetFeed
 * use case and differ only in the request they build and the view method that receives the posts.
 * Like and dislike go through their own use cases and report only failures. start does nothing, so
 * loading begins when the view calls getPosts.
 */
package com.oblanor.android.presentation.presenters.impl;

import android.util.Log;

import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.domain.usecase.Dislike;
import com.oblanor.android.domain.usecase.GetFeed;
import com.oblanor.android.domain.usecase.Like;
import com.oblanor.android.presentation.presenters.PostListContract;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

/**
 * MainFeedPresenter used to display feed
 */
public class MainFeedPresenter implements PostListContract.Presenter {

    private static final String TAG = MainFeedPresenter.class.getSimpleName();

    private final PostListContract.View mView;

    private final UseCaseHandler mUseCaseHandler;

    private final GetFeed mGetFeed;

    private final Like mLike;
    private final Dislike mDislike;

    public MainFeedPresenter(PostListContract.View postListView,
                             UseCaseHandler useCaseHandler,
                             GetFeed getFeed,
                             Like like,
                             Dislike dislike ) {
        mView = postListView;
        mUseCaseHandler = useCaseHandler;
        mGetFeed = getFeed;
        mLike = like;
        mDislike = dislike;
        // Registration happens last, after every field is assigned, so any call the view makes
        // back into the presenter finds all use cases in place.
        mView.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void getPosts(int maxPostsInResponse, final String filter) {
        // The spinner shown here is hidden only in the success callback, just before the posts are
        // handed over.
        mView.showLoading();
        Log.e("Presenter", "getPosts: Start" );
        // The first page sends a null date and an empty filter, so only the requested count
        // changes between calls.
        mUseCaseHandler.execute(mGetFeed, new GetFeed.RequestValues(maxPostsInResponse, null, ""), new UseCase.UseCaseCallback<GetFeed.ResponseValue>() {
            @Override
            public void onSuccess(GetFeed.ResponseValue response) {
                Log.e("Presenter", "getPosts: Success" );
                mView.hideLoading();
                mView.showPosts(response.getPosts());

            }

            @Override
            public void onError(Throwable throwable) {
                Log.e("Presenter", "getPosts: Error" );
                mView.showResponseError(throwable);

            }
        }, false);
    }

    @Override
    public void getOlderPosts(int maxPostsInResponse, final String olderThenDate, final String filter) {
        // Older pages pass the caller's count, date and filter unchanged. The same olderThenDate
        // is handed back to showOlderPosts with the result, so the view gets the date that page
        // was requested with.
        mUseCaseHandler.execute(mGetFeed, new GetFeed.RequestValues(maxPostsInResponse, olderThenDate, filter),
                new UseCase.UseCaseCallback<GetFeed.ResponseValue>() {
            @Override
            public void onSuccess(GetFeed.ResponseValue response) {
                Log.e("Presenter", "getOlderPosts: Success" );
                // Unlike getPosts, this path neither shows nor hides the loading indicator.
                mView.showOlderPosts(response.getPosts(), olderThenDate);
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e("Presenter", "getOlderPosts: Error" );
                mView.showResponseError(throwable);
            }
        }, false);
    }

    @Override
    public void getNewPosts(final String theNewestPostDate) {
        Log.e(TAG, "getNewPosts");
        // New posts send a count of 0 and a null filter; only the date of the newest post already
        // shown shapes the request.
        mUseCaseHandler.execute(mGetFeed, new GetFeed.RequestValues(0, theNewestPostDate, null),
                new UseCase.UseCaseCallback<GetFeed.ResponseValue>() {
            @Override
            public void onSuccess(GetFeed.ResponseValue response) {
                Log.e(TAG, "getNewPosts ...Success...");
                // Results go to showNewPosts rather than showPosts, so the view handles them apart
                // from the first page.
                mView.showNewPosts(response.getPosts());
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e(TAG, "getNewPosts ...Error...");
                mView.showResponseError(throwable);
            }
        }, false);
    }

    @Override
    public void likeDislikePost(boolean isLike, final PostModel<Post> post) {
        if (isLike) {
            mUseCaseHandler.execute(mLike, new Like.RequestValues(post.object.getId()),
                    new UseCase.UseCaseCallback<Like.ResponseValue>() {
                        @Override
                        public void onSuccess(Like.ResponseValue response) {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.showResponseLikeError(throwable, post);
                        }
                    }, false);
        } else {
            mUseCaseHandler.execute(mDislike, new Dislike.RequestValues(post.object.getId()),
                    new UseCase.UseCaseCallback<Dislike.ResponseValue>() {
                        @Override
                        public void onSuccess(Dislike.ResponseValue response) {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.showResponseLikeError(throwable, post);
                        }
                    }, false);
        }
    }
}
