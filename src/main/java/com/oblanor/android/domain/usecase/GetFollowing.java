/*
 * Loads the profiles the current user follows from the user repository and wraps them in a
 * ResponseValue. The request takes no parameters. Unlike the other list use cases, there is no
 * null check, so a null list from the repository is delivered as a success.
 */
package com.oblanor.android.domain.usecase;

import com.oblanor.android.UseCase;
import com.oblanor.android.presentation.ui.models.ProfileModel;
import com.oblanor.android.storage.repository.IUserRepository;
import com.oblanor.android.storage.repository.impl.UserRepository;

import java.util.List;

public class GetFollowing extends UseCase<GetFollowing.RequestValues, GetFollowing.ResponseValue> {

    private UserRepository mUserRepository;

    public GetFollowing(UserRepository userRepository) {
        mUserRepository = userRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        // The request values are ignored, because the repository call needs no arguments.
        mUserRepository.getFollowing(new IUserRepository.OnGetFollowingCallback() {
            @Override
            public void onSuccess(List<ProfileModel> profiles) {
                // The list is passed through as it is, which may include null.
                ResponseValue responseValue = new ResponseValue(profiles);
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onError(Throwable throwable) {
                getUseCaseCallback().onError(throwable);
            }
        });
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private List<ProfileModel> mProfiles;

        public ResponseValue(List<ProfileModel> following) {
            mProfiles = following;
        }

        public List<ProfileModel> getProfiles() {
            return mProfiles;
        }
    }

    /**
     * Exists only to satisfy the use case type parameters, and carries nothing.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        public RequestValues() {  }
    }
}
