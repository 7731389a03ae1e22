/*
 * Loads explore posts from the explore repository for a requested limit and wraps them in a
 * ResponseValue. A null result becomes an UncheckedException and a repository error is forwarded,
 * so callers get either a non-null list or a throwable.
 */
package com.oblanor.android.domain.usecase;

import com.oblanor.android.UseCase;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IExploreRepository;
import com.oblanor.android.storage.repository.impl.ExploreRepository;

import java.util.List;

public class GetExplore extends UseCase<GetExplore.RequestValues, GetExplore.ResponseValue> {

    private ExploreRepository mExploreRepository;

    public GetExplore(ExploreRepository exploreRepository) {
        mExploreRepository = exploreRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        // Only the limit is sent, and there is no paging date or filter.
        mExploreRepository.getExplore(values.getLimit(), new IExploreRepository.OnPostCallback() {

            @Override
            public void onSuccess(List<PostModel> postModels) {
                // An empty list counts as a success, and only null is turned into an error.
                if (postModels!= null) {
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
     * Moves the element at index to the end of the list. For example, [a, b, c] with index 0
     * becomes [b, c, a]. An index outside the list throws, and a list that cannot be modified
     * rejects the remove call.
     */
    private void toBottom(List list, int index){
        Object element = list.get(index);
        list.remove(index);
        list.add(element);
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
     * The limit is passed to the repository unchanged, with no range check.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final int mLimit;


        public RequestValues(int limit) {

            mLimit = limit;
        }

        public int getLimit() {
            return mLimit;
        }
    }
}
