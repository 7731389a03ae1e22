/*
 * Sends a like for a post through the feed repository and records an analytics like event once the
 * repository reports success. The post id is wrapped into a LikeBody when RequestValues is built,
 * and executeUseCase passes that body on. Success yields an empty ResponseValue, and errors pass
 * through unchanged.
 */
package com.oblanor.android.domain.usecase;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

import android.content.Context;

import com.oblanor.android.UseCase;
import com.oblanor.android.api.model.feed.LikeBody;
import com.oblanor.android.storage.repository.IFeedRepository;
import com.oblanor.android.storage.repository.impl.FeedRepository;
import com.oblanor.android.utils.AnalyticsUtil;

public class Like extends UseCase<Like.RequestValues, Like.ResponseValue> {

    private FeedRepository mFeedRepository;
    /**
     * Used only for the analytics call; it is not null-checked.
     */
    private Context context;

    public Like(Context context, FeedRepository feedRepository) {
        checkNotNull(feedRepository);
        mFeedRepository = feedRepository;
        this.context = context;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        mFeedRepository.likePost(requestValues.getLikeBody(), new IFeedRepository.OnLikeCallback() {
            @Override
            public void onSuccess() {
                // Recorded only on success and before callers are told, so failed likes produce no
                // event.
                AnalyticsUtil.INSTANCE.like(context);
                ResponseValue responseValue = new ResponseValue();
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onError(Throwable throwable) {
                getUseCaseCallback().onError(throwable);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final LikeBody mLikeBody;

        public RequestValues(String postId) {
            // A null post id is rejected before any body is built.
            checkNotNull(postId);
            mLikeBody = new LikeBody(postId);
        }

        public LikeBody getLikeBody() {
            return mLikeBody;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

    }
}
