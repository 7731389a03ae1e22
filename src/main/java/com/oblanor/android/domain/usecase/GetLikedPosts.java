/*
 * Loads posts the user has liked, either the first page or the page older than a given date,
 * through the user repository. Both requests share one callback that turns a null list into an
 * UncheckedException and forwards errors. A limit of zero or less matches neither branch, so no
 * repository call is made and the use case callback is never invoked.
 */
package com.oblanor.android.domain.usecase;

import com.oblanor.android.UseCase;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IUserRepository;
import com.oblanor.android.storage.repository.impl.UserRepository;

import java.util.List;

public class GetLikedPosts extends UseCase<GetLikedPosts.RequestValues, GetLikedPosts.ResponseValue> {

    /**
     * Created once per instance and shared by both requests. It looks up getUseCaseCallback only
     * when a result arrives.
     */
    private IUserRepository.OnLikedPostsCallback mOnPostCallback
            = new IUserRepository.OnLikedPostsCallback() {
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

    private UserRepository mUserRepository;

    public GetLikedPosts(UserRepository userRepository) {
        mUserRepository = userRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        // No date: first page; with a date: posts older than it
        if (values.getLimit() > 0 && values.getDate() == null) {
            // Example: limit 20 with date null asks for the 20 most recent liked posts.
            mUserRepository.getLikedPosts(values.getLimit(), mOnPostCallback);
        } else if (values.getLimit() > 0 && values.getDate() != null) {
            // Example: limit 20 with a date asks for up to 20 liked posts older than that date.
            // There is no filter and no newer-posts mode, unlike the feed.
            mUserRepository.getLikedOlderPosts(values.getLimit(), values.getDate(), mOnPostCallback);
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
     * The limit and date are stored unchecked. Whether the date is null chooses the branch in
     * executeUseCase.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final int mLimit;
        private final String mDate;


        public RequestValues(int limit, String date) {
            mLimit = limit;
            mDate = date;
        }

        public int getLimit() {
            return mLimit;
        }

        public String getDate() {
            return mDate;
        }
    }
}
