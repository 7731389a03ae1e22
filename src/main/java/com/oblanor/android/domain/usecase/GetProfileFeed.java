/*
 * Loads posts from one profile's feed in three modes, chosen from the request's limit and date,
 * and reports the post list to the use case callback. All three repository calls share one
 * callback field. That callback wraps a non-null list in a ResponseValue and turns a null list or
 * a repository error into onError.
 */
package com.oblanor.android.domain.usecase;

import com.oblanor.android.UseCase;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IFeedRepository;
import com.oblanor.android.storage.repository.impl.FeedRepository;

import java.util.List;

public class GetProfileFeed extends UseCase<GetProfileFeed.RequestValues, GetProfileFeed.ResponseValue> {

    private FeedRepository mFeedRepository;

    /**
     * Created with the instance and reused for every request; it reads getUseCaseCallback() only
     * when the repository answers, not when the request starts.
     */
    private IFeedRepository.OnPostCallback mOnPostCallback = new IFeedRepository.OnPostCallback() {
        @Override
        public void onSuccess(List<PostModel> feed) {
            if (feed != null) {
                ResponseValue responseValue = new ResponseValue(feed);
                getUseCaseCallback().onSuccess(responseValue);
            } else {
                getUseCaseCallback().onError(new UncheckedException("GetFeed response can't be null"));
            }
        }

        @Override
        public void onError(Throwable throwable) {
            getUseCaseCallback().onError(throwable);
        }
    };

    public GetProfileFeed(FeedRepository feedRepository) {
        // Stored without a null check, so a null repository only fails once executeUseCase runs.
        mFeedRepository = feedRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // With limit 20 and a null date, the first-page call gets the id and 20. With limit 20 and
        // a date, the older-posts call gets the id, 20 and the date. With a limit of 0 or below,
        // whatever the date, including null, the newer-posts call gets only the id and the date,
        // and no limit.
        if(requestValues.getLimit() > 0 && requestValues.getDate() == null) {
            mFeedRepository.getProfileFeedPosts(requestValues.getProfileId(), requestValues.getLimit(), mOnPostCallback);
        } else if(requestValues.getLimit() > 0 && requestValues.getDate() != null) {
            mFeedRepository.getProfileFeedOlderPosts(requestValues.getProfileId(), requestValues.getLimit(), requestValues.getDate(), mOnPostCallback);
        } else {
            mFeedRepository.getProfileFeedNewerPosts(requestValues.getProfileId(), requestValues.getDate(), mOnPostCallback);
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final int mLimit;
        /**
         * Passed to the repository as given; its format is not checked here.
         */
        private final String mDate;
        private final String mProfileId;

        public RequestValues(String id, int limit, String date) {
            mProfileId = id;
            mLimit = limit;
            mDate = date;
        }

        public String getProfileId() {
            return mProfileId;
        }

        public int getLimit() {
            return mLimit;
        }

        public String getDate() {
            return mDate;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private List<PostModel> mPosts;

        public ResponseValue(List<PostModel> posts) {
            mPosts = posts;
        }

        public List<PostModel> getPosts() {
            return mPosts;
        }
    }
}
