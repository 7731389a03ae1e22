/*
 * Loads suggested profiles for the explore screen from the explore repository, up to a requested
 * limit. A null list becomes an UncheckedException, so a successful response always holds a list,
 * possibly empty. Repository errors are forwarded to the use case callback unchanged.
 */
package com.oblanor.android.domain.usecase;

import com.oblanor.android.UseCase;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IExploreRepository;
import com.oblanor.android.storage.repository.impl.ExploreRepository;

import java.util.List;

public class GetExploreSuggestion extends UseCase<GetExploreSuggestion.RequestValues, GetExploreSuggestion.ResponseValue> {

    private ExploreRepository mExploreRepository;

    /**
     * The repository is not null-checked, so a null only fails when executeUseCase runs.
     */
    public GetExploreSuggestion(ExploreRepository exploreRepository) {
        mExploreRepository = exploreRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues values) {

        // Reads mLimit directly, which gives the same value getLimit returns because the field is
        // final and private only to the nested class.
        mExploreRepository.getExploreSuggestions( values.mLimit, new IExploreRepository.OnProfileCallback() {
            @Override
            public void onSuccess(List<ProfileDisplay> profileDisplayList) {
                // Only null is treated as a failure, and an empty suggestion list is delivered as
                // a success.
                if (profileDisplayList != null) {
                    ResponseValue responseValue = new ResponseValue(profileDisplayList);
                    getUseCaseCallback().onSuccess(responseValue);
                } else {
                    getUseCaseCallback().onError(new UncheckedException("GetSuggested response can't be null"));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                getUseCaseCallback().onError(throwable);
            }
        });
    }

    /**
     * Stores the repository's list reference as it is.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private List<ProfileDisplay> mProfiles;

        public ResponseValue(List<ProfileDisplay> profiles) {
            mProfiles = profiles;
        }

        public List<ProfileDisplay> getProfiles() {
            return mProfiles;
        }
    }

    /**
     * Immutable. The limit is not validated here.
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
