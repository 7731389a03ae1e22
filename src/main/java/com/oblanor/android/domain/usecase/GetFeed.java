/*
 * Loads feed posts in three modes chosen from the request's limit and date, all reported through
 * one shared callback. The shared callback turns a null result into an UncheckedException and
 * forwards errors, so every mode has the same success and error rules. The filter only applies to
 * the first-page and older-posts requests.
 */
package com.oblanor.android.domain.usecase;

import com.oblanor.android.UseCase;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IFeedRepository;
import com.oblanor.android.storage.repository.impl.FeedRepository;

import java.util.List;

public class GetFeed extends UseCase<GetFeed.RequestValues, GetFeed.ResponseValue> {

    /**
     * Created once for each GetFeed instance and reused by all three repository calls. It reads
     * getUseCaseCallback each time a result arrives, so it reports to whatever callback is current
     * at that moment.
     */
    private IFeedRepository.OnPostCallback mOnPostCallback = new IFeedRepository.OnPostCallback() {

        @Override
        public void onSuccess(List<PostModel> postModels) {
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
    };

    private FeedRepository mFeedRepository;

    public GetFeed(FeedRepository feedRepository) {
        mFeedRepository = feedRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        // No date: first page; date with a limit: older posts; otherwise newer posts since the date
        if (values.getLimit() > 0 && values.getDate() == null) {
            // Example: limit 20 with date null asks for the first 20 posts using the filter.
            mFeedRepository.getFeedPosts(values.getLimit(), values.getFilter(), mOnPostCallback);
        } else if (values.getLimit() > 0 && values.getDate() != null) {
            // Example: limit 20 with a date asks for up to 20 posts older than that date, still
            // using the filter.
            mFeedRepository.getFeedOlderPosts(values.getLimit(), values.getDate(), values.getFilter(), mOnPostCallback);
        } else {
            // This branch is taken whenever the limit is zero or negative, whatever the date is.
            // The limit and the filter are not passed, and the date may be null here.
            mFeedRepository.getFeedNewerPosts(values.getDate(), mOnPostCallback);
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

    /**
     * All three values are stored as given. The caller picks the mode through the limit and
     * whether the date is null.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final int mLimit;
        private final String mDate;
        private final String mFilter;


        public RequestValues(int limit, String date, String filter) {
            mLimit = limit;
            mDate = date;
            mFilter = filter;
        }

        public int getLimit() {
            return mLimit;
        }

        public String getDate() {
            return mDate;
        }

        public String getFilter() {
            return mFilter;
        }
    }
}
