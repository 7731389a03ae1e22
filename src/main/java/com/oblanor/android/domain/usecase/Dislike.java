/*
 * Removes a like from a post through the feed repository. On success it notifies the use case
 * callback and then records an unlike event in analytics. The post id is wrapped in a LikeBody
 * when the request is built, so the repository receives the request body ready to send.
 */
package com.oblanor.android.domain.usecase;

import android.content.Context;

import com.google.gson.internal.$Gson$Preconditions;
import com.oblanor.android.UseCase;
import com.oblanor.android.api.model.feed.LikeBody;
import com.oblanor.android.storage.repository.IFeedRepository;
import com.oblanor.android.storage.repository.impl.FeedRepository;
import com.oblanor.android.utils.AnalyticsUtil;

public class Dislike extends UseCase<Dislike.RequestValues, Dislike.ResponseValue> {

    private FeedRepository mFeedRepository;
    private Context context;

    public Dislike(Context context, FeedRepository feedRepository) {
        // Rejects a null repository at construction time instead of failing later inside
        // executeUseCase. The context is not checked.
        $Gson$Preconditions.checkNotNull(feedRepository);
        mFeedRepository = feedRepository;
        this.context = context;
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        mFeedRepository.dislikePost(values.getLikeBody(), new IFeedRepository.OnLikeCallback() {
            @Override
            public void onSuccess() {
                ResponseValue responseValue = new ResponseValue();
                getUseCaseCallback().onSuccess(responseValue);
                // Analytics runs only on success and only after the caller has been notified, so
                // an error records nothing.
                AnalyticsUtil.INSTANCE.unlike(context);
            }

            @Override
            public void onError(Throwable throwable) {
                getUseCaseCallback().onError(throwable);
            }
        });
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        public ResponseValue() { }
    }
    public static final class RequestValues implements UseCase.RequestValues {

        private final LikeBody mLikeBody;

        /**
         * A null id fails here, when the request is created, and never reaches the repository.
         */
        public RequestValues(String id) {
            $Gson$Preconditions.checkNotNull(id);
            mLikeBody = new LikeBody(id);
        }

        public LikeBody getLikeBody() {
            return mLikeBody;
        }
    }
}
