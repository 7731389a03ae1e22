/*
 * Sends a new bio text to the user repository and reports the outcome through the use case
 * callback. RequestValues wraps the string in an UpdateBioBody when it is built, and
 * executeUseCase passes that body to updateBio. The repository's callback turns success into an
 * empty ResponseValue and forwards any error unchanged.
 */
package com.oblanor.android.domain.usecase;

import com.google.common.base.Preconditions;
import com.oblanor.android.UseCase;
import com.oblanor.android.api.model.user.UpdateBioBody;
import com.oblanor.android.storage.repository.IUserRepository;
import com.oblanor.android.storage.repository.impl.UserRepository;

public class UpdateBio extends UseCase<UpdateBio.RequestValues, UpdateBio.ResponseValue> {

    private UserRepository mUserRepository;

    public UpdateBio(UserRepository userRepository) {
        mUserRepository = userRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        mUserRepository.updateBio(values.getUpdateBioBody(), new IUserRepository.OnUpdateCallback() {
            @Override
            public void onSuccess() {
                ResponseValue responseValue = new ResponseValue();
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onError(Throwable error) {
                getUseCaseCallback().onError(error);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final UpdateBioBody mUpdateBioBody;

        public RequestValues(String bio) {
            // A null bio throws NullPointerException before any body is built; an empty string is
            // accepted.
            Preconditions.checkNotNull(bio);
            mUpdateBioBody = new UpdateBioBody(bio);
        }

        public UpdateBioBody getUpdateBioBody() {
            return mUpdateBioBody;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}
