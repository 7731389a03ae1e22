/*
 * Fetches the replies for an item identified by an id and a type string, and hands the resulting
 * post list to the use case callback. executeUseCase forwards both request values to the feed
 * repository. Its anonymous callback wraps a non-null list in a ResponseValue and turns a null
 * list into an UncheckedException error. Repository errors pass through unchanged.
 */
package com.oblanor.android.domain.usecase;

import static com.google.common.base.Preconditions.checkNotNull;

import com.oblanor.android.UseCase;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IFeedRepository;
import com.oblanor.android.storage.repository.impl.FeedRepository;

import java.util.List;

public class GetReplies extends UseCase<GetReplies.RequestValues, GetReplies.ResponseValue> {

    private FeedRepository mFeedRepository;

    /**
     * A null repository is rejected here, so later calls need no check.
     */
    public GetReplies(FeedRepository feedRepository) {
        checkNotNull(feedRepository);
        mFeedRepository = feedRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        mFeedRepository.getReplies(requestValues.getId(), requestValues.getType(), new IFeedRepository.OnPostCallback() {
            @Override
            public void onSuccess(List<PostModel> replies) {
                // An empty list is not null and so counts as success, producing a ResponseValue
                // with no comments.
                if (replies != null) {
                    ResponseValue responseValue = new ResponseValue(replies);
                    getUseCaseCallback().onSuccess(responseValue);
                } else {
                    getUseCaseCallback().onError(new UncheckedException("GetFeed response can't be null"));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                getUseCaseCallback().onError(throwable);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String mId;
        private final String mType;

        public RequestValues(String id, String type) {
            mId = id;
            mType = type;
        }

        public String getId() {
            return mId;
        }

        public String getType() {
            return mType;
        }
    }

    /**
     * Holds the reply list as received from the repository; getComments returns that same list
     * object.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private List<PostModel> mComments;

        public ResponseValue(List<PostModel> comments) {
            mComments = comments;
        }

        public List<PostModel> getComments() {
            return mComments;
        }
    }
}
