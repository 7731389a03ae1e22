/*
 * Requests profile suggestions from the explore repository and turns each returned display into a
 * ProfileModel of kind PROFILE before reporting them. RequestValues carries a limit, a list of
 * friend strings and a type, and executeUseCase passes all three along with an import callback. On
 * a non-null list, the models go out with the request's type in a ResponseValue. A null list or a
 * repository error becomes onError.
 */
package com.oblanor.android.domain.usecase;

import static com.google.common.base.Preconditions.checkNotNull;

import com.oblanor.android.UseCase;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IExploreRepository;
import com.oblanor.android.storage.repository.impl.ExploreRepository;

import java.util.ArrayList;
import java.util.List;

public class GetSuggested extends UseCase<GetSuggested.RequestValues, GetSuggested.ResponseValue> {

    private ExploreRepository mExploreRepository;

    public GetSuggested(ExploreRepository exploreRepository) {
        checkNotNull(exploreRepository);
        mExploreRepository = exploreRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        mExploreRepository.getSuggestions(requestValues.getLimit(), requestValues.getFriends(), requestValues.getType(), new IExploreRepository.OnImportCallback() {
            @Override
            public void onSuccess(List<ProfileDisplay> suggestions, String type) {
                if (suggestions != null) {
                    // A new list is built, so the repository's list is not modified; three
                    // displays yield three models in the same order.
                    List<ProfileModel> models = new ArrayList<>();
                    for(ProfileDisplay profileDisplay: suggestions) {
                        models.add(new ProfileModel(profileDisplay, ProfileModel.PROFILE));
                    }
                    // The callback also receives a type argument, but the response is tagged with
                    // the type taken from the request, so the caller gets back the type it asked
                    // for.
                    ResponseValue responseValue = new ResponseValue(models, requestValues.getType());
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

    public static final class RequestValues implements UseCase.RequestValues {

        private final int mLimit;
        /**
         * Neither friends nor type is null-checked; both reach the repository as given.
         */
        private List<String> mFriends;
        private String mType;

        public RequestValues(int limit, List<String> friends, String type) {
            checkNotNull(limit);
            mLimit = limit;
            mFriends = friends;
            mType = type;
        }

        public int getLimit() {
            return mLimit;
        }

        public String getType() {
            return mType;
        }

        public List<String> getFriends() {
            return mFriends;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private final String mType;
        private List<ProfileModel> mProfiles;

        /**
         * A null profile list is rejected; executeUseCase always passes a newly built list here.
         */
        public ResponseValue(List<ProfileModel> profiles, String type) {
            mType = type;
            checkNotNull(profiles);
            mProfiles = profiles;
        }

        public String getType() {
            return mType;
        }

        public List<ProfileModel> getProfiles() {
            return mProfiles;
        }
    }
}
