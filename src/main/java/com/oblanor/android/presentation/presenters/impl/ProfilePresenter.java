/*
 * Shows another user's profile and that profile's posts. getProfile loads the details. Its first
 * success, tracked by mIsFirstProfileLoad, chains getPosts for 20 posts, and the loading that
 * getProfile showed is then hidden by the posts callback; later getProfile calls hide it
 * themselves. Feed paging follows the same three-request pattern as the main feed but uses
 * GetProfileFeed keyed by mProfileId. Likes and follow changes report back only on failure, while
 * reportProfile reacts only to success. start does nothing, so the view must call getProfile to
 * begin.
 */
package com.oblanor.android.presentation.presenters.impl;

import android.util.Log;

import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.domain.usecase.Dislike;
import com.oblanor.android.domain.usecase.Follow;
import com.oblanor.android.domain.usecase.GetProfileDetails;
import com.oblanor.android.domain.usecase.GetProfileFeed;
import com.oblanor.android.domain.usecase.Like;
import com.oblanor.android.domain.usecase.ReportProfile;
import com.oblanor.android.domain.usecase.Unfollow;
import com.oblanor.android.presentation.presenters.ProfileContract;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

/**
 * ProfilePresenter used to display profile
 */
public class ProfilePresenter implements ProfileContract.Presenter {

    private final ProfileContract.View mView;
    private final UseCaseHandler mUseCaseHandler;
    private final GetProfileDetails mGetProfileDetails;
    private final GetProfileFeed mGetProfileFeed;

    private final Like mLike;
    private final Dislike mDislike;

    private final Follow mFollow;
    private final Unfollow mUnfollow;
    private final ReportProfile mReportProfile;

    /**
     * All requests here that take a profile id use this value, which is set once in the
     * constructor.
     */
    private String mProfileId;

    /**
     * Stays true until the first successful getProfile, and decides whether that callback fetches
     * posts or ends the loading itself.
     */
    private boolean mIsFirstProfileLoad = true;

    public ProfilePresenter(String profileId, ProfileContract.View view,
                            UseCaseHandler useCaseHandler,
                            GetProfileDetails getProfileDetails,
                            GetProfileFeed getProfileFeed,
                            Like like,
                            Dislike dislike,
                            Follow follow,
                            Unfollow unfollow,
                            ReportProfile reportProfile) {
        mProfileId = profileId;
        mView = view;
        mUseCaseHandler = useCaseHandler;
        mGetProfileDetails = getProfileDetails;
        mGetProfileFeed = getProfileFeed;
        mLike = like;
        mDislike = dislike;
        mFollow = follow;
        mUnfollow = unfollow;
        mReportProfile = reportProfile;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void getPosts(int maxPostsInResponse, final String filter) {
        Log.e("sss", "ssss");

        // The first page sends the profile id, the count and a null date. For example,
        // getProfile's first success calls this with 20, giving a request of (mProfileId, 20,
        // null).
        mUseCaseHandler.execute(mGetProfileFeed, new GetProfileFeed.RequestValues(mProfileId, maxPostsInResponse, null),
                new UseCase.UseCaseCallback<GetProfileFeed.ResponseValue>() {
                    @Override
                    public void onSuccess(GetProfileFeed.ResponseValue response) {
                        Log.e("sss", "ssss1");
                        // This also ends the loading that the first getProfile started, since
                        // that success path leaves hideLoading to this request.
                        mView.hideLoading();
                        mView.showPosts(response.getPosts());

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("sss", "ssss2");
                        mView.showResponseError(throwable);

                    }
                }, false);
    }

    @Override
    public void getOlderPosts(int maxPostsInResponse, final String olderThenDate, final String filter) {
        // Older pages send the caller's date as the third request value, and the same date comes
        // back with the posts through showOlderPosts.
        mUseCaseHandler.execute(mGetProfileFeed, new GetProfileFeed.RequestValues(mProfileId, maxPostsInResponse, olderThenDate),
                new UseCase.UseCaseCallback<GetProfileFeed.ResponseValue>() {
                    @Override
                    public void onSuccess(GetProfileFeed.ResponseValue response) {
                        mView.showOlderPosts(response.getPosts(), olderThenDate);
                    }

                    @Override
                        public void onError(Throwable throwable) {
                        mView.showResponseError(throwable);
                    }
                }, false);
    }

    @Override
    public void getNewPosts(final String theNewestPostDate) {
        // New posts send a count of 0 with the date of the newest post already shown.
        mUseCaseHandler.execute(mGetProfileFeed, new GetProfileFeed.RequestValues(mProfileId, 0, theNewestPostDate),
                new UseCase.UseCaseCallback<GetProfileFeed.ResponseValue>() {
                    @Override
                    public void onSuccess(GetProfileFeed.ResponseValue response) {
                        mView.showNewPosts(response.getPosts());
                    }

                    @Override
                    public void onError(Throwable throwable) {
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

    @Override
    public void getProfile() {
        // The loading shown here stays up until either the chained getPosts succeeds or, on later
        // loads, the else branch below hides it. An error only reports the throwable.
        mView.showLoading();
        mUseCaseHandler.execute(mGetProfileDetails, new GetProfileDetails.RequestValues(mProfileId), new UseCase.UseCaseCallback<GetProfileDetails.ResponseValue>() {
            @Override
            public void onSuccess(GetProfileDetails.ResponseValue response) {
                mView.showProfile(response.getProfileDetails());
                // The first successful profile load also fetches the first 20 posts. Later calls
                // to getProfile refresh only the profile details, and end their loading here.
                if (mIsFirstProfileLoad) {
                    mIsFirstProfileLoad = false;
                    getPosts(20, null);
                } else {
                    mView.hideLoading();
                }

            }

            @Override
            public void onError(Throwable throwable) {
                mView.showResponseError(throwable);
            }
        }, false);
    }

    @Override
    public void followUnfollow(boolean isFollow) {
        if (!isFollow) {
            mUseCaseHandler.execute(mFollow, new Follow.RequestValues(mProfileId),
                    new UseCase.UseCaseCallback<Follow.ResponseValue>() {
                        @Override
                        public void onSuccess(Follow.ResponseValue response) {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.showResponseFollowError(throwable);
                        }
                    }, false);
        } else {
            mUseCaseHandler.execute(mUnfollow, new Unfollow.RequestValues(mProfileId),
                    new UseCase.UseCaseCallback<Unfollow.ResponseValue>() {
                        @Override
                        public void onSuccess(Unfollow.ResponseValue response) {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.showResponseFollowError(throwable);
                        }
                    }, false);
        }
    }

    @Override
    public void reportProfile(String reason, String message) {
        // Success calls profileReported. A failure leaves the view as it is.
        mUseCaseHandler.execute(mReportProfile, new ReportProfile.RequestValues(reason, message),
                new UseCase.UseCaseCallback<ReportProfile.ResponseValue>() {
                    @Override
                    public void onSuccess(ReportProfile.ResponseValue response) {
                        mView.profileReported();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                }, false);
    }


}
