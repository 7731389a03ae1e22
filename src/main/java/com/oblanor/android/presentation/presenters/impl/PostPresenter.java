/*
 * Backs the screen for a single post. It keeps the post's id, its type and its comment count, all
 * taken at construction, and uses them to load the post's comments, load replies to one comment,
 * and like or dislike the post. start decides whether comments load at all. Each request goes
 * through the shared UseCaseHandler with a callback that updates the view. Reply requests carry a
 * list position, so the result goes back to that one row.
 */
package com.oblanor.android.presentation.presenters.impl;

import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.domain.usecase.Dislike;
import com.oblanor.android.domain.usecase.GetComments;
import com.oblanor.android.domain.usecase.GetReplies;
import com.oblanor.android.domain.usecase.Like;
import com.oblanor.android.presentation.presenters.PostContract;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

/**
 * PostPresenter is Presenter for single post
 */
public class PostPresenter implements PostContract.Presenter {

    /**
     * Unlike the other fields this one is not final, though only the constructor assigns it.
     */
    private PostContract.View mView;
    private final String mPostId;
    private final int mPostType;
    /**
     * The comment count is read once from the post at construction and is not updated when
     * comments load, so start decides from the value the post had then.
     */
    private final long mCommentRaw;

    private final UseCaseHandler mUseCaseHandler;
    private final GetComments mGetComments;
    private final GetReplies mGetReplies;
    private final Like mLike;
    private final Dislike mDislike;

    public PostPresenter(PostContract.View view,
                         Post post,
                         int postType,
                         UseCaseHandler useCaseHandler,
                         GetComments getComments,
                         GetReplies getReplies,
                         Like like,
                         Dislike dislike) {
        mView = view;
        // post must be non-null, because getId and getPostCommentsRaw are called on it right away.
        mPostId = post.getId();
        mPostType = postType;
        mCommentRaw = post.getPostCommentsRaw();
        mUseCaseHandler = useCaseHandler;
        mGetComments = getComments;
        mGetReplies = getReplies;
        mLike = like;
        mDislike = dislike;
        mView.setPresenter(this);
    }


    @Override
    public void start() {
        // Post type 3 loads comments even when none are counted
        if (mCommentRaw > 0 || mPostType == PostModel.YOUTUBE) {
            // A count of 0 with any other post type skips the request, so the view never gets
            // showCommentLoading or showComments from start.
            getComments();
        }
    }

    @Override
    public void getComments() {
        mView.showCommentLoading();
        mUseCaseHandler.execute(mGetComments, new GetComments.RequestValues(mPostId), new UseCase.UseCaseCallback<GetComments.ResponseValue>() {
            @Override
            public void onSuccess(GetComments.ResponseValue response) {
                mView.hideCommentLoading();
                mView.showComments(response.getComments());
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showResponseError(throwable);
            }
        }, false);
    }

    @Override
    public void getReplays(String commentId, int commentType, final int position) {
        // Maps the numeric comment type to the name the GetReplies request carries. A value that
        // matches none of the four cases stays the empty string and is still sent.
        String commentTypeString = "";
        switch (commentType) {
            case PostModel.FACEBOOK:
                commentTypeString = "FACEBOOK";
                break;
            case PostModel.INSTAGRAM:
                commentTypeString = "INSTAGRAM";
                break;
            case PostModel.YOUTUBE:
                commentTypeString = "YOUTUBE";
                break;
            case PostModel.TWITTER:
                commentTypeString = "TWITTER";
                break;
        }
        // position is captured by the callback, so the loading indicator and the replies go back
        // to the row that asked, even when several reply requests finish out of order.
        mView.showReplayLoading(position);
        mUseCaseHandler.execute(mGetReplies, new GetReplies.RequestValues(commentId, commentTypeString), new UseCase.UseCaseCallback<GetReplies.ResponseValue>() {
            @Override
            public void onSuccess(GetReplies.ResponseValue response) {
                mView.hideReplayLoading(position);
                mView.showReplays(position, response.getComments());
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showResponseError(throwable);
            }
        }, false);
    }

    @Override
    public void likeDislikePost(boolean isLike) {
        if (isLike) {
            mUseCaseHandler.execute(mLike, new Like.RequestValues(mPostId),
                    new UseCase.UseCaseCallback<Like.ResponseValue>() {
                        @Override
                        public void onSuccess(Like.ResponseValue response) {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.showResponseLikeError(throwable);
                        }
                    }, false);
        } else {
            mUseCaseHandler.execute(mDislike, new Dislike.RequestValues(mPostId),
                    new UseCase.UseCaseCallback<Dislike.ResponseValue>() {
                        @Override
                        public void onSuccess(Dislike.ResponseValue response) {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.showResponseLikeError(throwable);
                        }
                    }, false);
        }
    }


}
