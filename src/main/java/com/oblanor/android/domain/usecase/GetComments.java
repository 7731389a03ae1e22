/*
 * Fetches the comments for one id from the feed repository and returns them as a list of
 * PostModel. A null list from the repository is turned into an UncheckedException, so success
 * always carries a non-null list. Repository errors are forwarded unchanged.
 */
package com.oblanor.android.domain.usecase;

import com.google.common.base.Preconditions;
import com.oblanor.android.UseCase;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IFeedRepository;
import com.oblanor.android.storage.repository.impl.FeedRepository;

import java.util.List;

public class GetComments extends UseCase<GetComments.RequestValues, GetComments.ResponseValue> {

    private FeedRepository mFeedRepository;

    public GetComments(FeedRepository feedRepository) {
        // A null repository fails at construction with NullPointerException.
        Preconditions.checkNotNull(feedRepository);
        mFeedRepository = feedRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        // Comments come back through the same post callback type as feed posts, which is why they
        // are modelled as PostModel.
        mFeedRepository.getComments(values.getId(), new IFeedRepository.OnPostCallback() {
            @Override
            public void onSuccess(List<PostModel> postModels) {
                // An empty list is still a success, and only null is treated as an error.
                if (postModels != null) {
                    ResponseValue responseValue = new ResponseValue(postModels);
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

    /**
     * Holds the list reference that the repository returned, without copying it.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private List<PostModel> mComments;

        public ResponseValue(List<PostModel> posts) {
            mComments = posts;
        }

        public List<PostModel> getComments() {
            return mComments;
        }
    }

    /**
     * The id is not null-checked and is passed to the repository as given.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final String mId;

        public RequestValues(String id) {
            mId = id;
        }

        public String getId() {
            return mId;
        }
    }


}
