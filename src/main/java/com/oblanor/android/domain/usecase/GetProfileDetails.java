/*
 * Fetches one profile's details through the user repository and reports them to the use case
 * callback. The caller wraps a profile id in RequestValues. executeUseCase passes that id to the
 * repository with an anonymous callback. The callback turns a non-null result into a ResponseValue
 * for onSuccess, and sends a null result or a repository error to onError.
 */
package com.oblanor.android.domain.usecase;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

import com.oblanor.android.UseCase;
import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IUserRepository;
import com.oblanor.android.storage.repository.impl.UserRepository;

public class GetProfileDetails extends UseCase<GetProfileDetails.RequestValues, GetProfileDetails.ResponseValue> {

    /**
     * Set once in the constructor, which rejects a null repository, so executeUseCase calls it
     * without a check.
     */
    private UserRepository mUserRepository;

    public GetProfileDetails(UserRepository userRepository) {
        checkNotNull(userRepository);
        mUserRepository = userRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {

        mUserRepository.getProfileDetails(requestValues.getProfileId(), new IUserRepository.OnProfileDetailsCallback() {
            @Override
            public void onSuccess(ProfileDetails profileDetails) {
                // A null details object is reported as an error, so onSuccess only ever receives a
                // ResponseValue built from non-null details.
                if (profileDetails != null) {
                    ResponseValue responseValue = new ResponseValue(profileDetails);
                    getUseCaseCallback().onSuccess(responseValue);
                } else {
                    getUseCaseCallback().onError(new UncheckedException("ProfileDetails response can't be null"));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Repository failures are forwarded unchanged.
                getUseCaseCallback().onError(throwable);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Not null-checked; the repository receives the id exactly as given.
         */
        private final String mProfileId;

        public RequestValues(String profileId) {
            mProfileId = profileId;
        }

        public String getProfileId() {
            return mProfileId;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private ProfileDetails mProfileDetails;

        public ResponseValue(ProfileDetails profileDetails) {
            mProfileDetails = profileDetails;
        }

        public ProfileDetails getProfileDetails() {
            return mProfileDetails;
        }
    }
}
