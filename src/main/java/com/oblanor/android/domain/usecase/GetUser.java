/*
 * Loads the current user's profile details through the user repository and reports them to the use
 * case callback; the request type carries no fields.
 */
package com.oblanor.android.domain.usecase;

import com.oblanor.android.UseCase;
import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.storage.repository.IUserRepository;
import com.oblanor.android.storage.repository.impl.UserRepository;

public class GetUser extends UseCase<GetUser.RequestValues, GetUser.ResponseValue> {

    private UserRepository mUserRepository;

    public GetUser(UserRepository userRepository) {
        mUserRepository = userRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // No id is passed; the repository alone determines which user is loaded.
        mUserRepository.getUser(new IUserRepository.OnProfileDetailsCallback() {
            @Override
            public void onSuccess(ProfileDetails profileDetails) {
                // No null check is made here, unlike in GetProfileDetails, so a null from the
                // repository reaches onSuccess wrapped in a ResponseValue.
                ResponseValue responseValue = new ResponseValue(profileDetails);
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onError(Throwable throwable) {
                getUseCaseCallback().onError(throwable);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private final ProfileDetails mProfileDetails;

        public ResponseValue(ProfileDetails profileDetails) {
            mProfileDetails = profileDetails;
        }

        public ProfileDetails getProfileDetails() {
            return mProfileDetails;
        }
    }
}
