/*
 * Sends a link, its display name and a type to the user repository and reports the outcome through
 * the use case callback. RequestValues packs the three strings into an UpdateLinkBody, and
 * executeUseCase passes it to updateLink. The callback turns success into an empty ResponseValue
 * and forwards errors unchanged.
 */
package com.oblanor.android.domain.usecase;

import com.oblanor.android.UseCase;
import com.oblanor.android.api.model.user.UpdateLinkBody;
import com.oblanor.android.storage.repository.IUserRepository;
import com.oblanor.android.storage.repository.impl.UserRepository;

public class UpdateLink extends UseCase<UpdateLink.RequestValues, UpdateLink.ResponseValue> {

    private UserRepository mUserRepository;

    public UpdateLink(UserRepository userRepository) {
        mUserRepository = userRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        mUserRepository.updateLink(values.getUpdateLinkBody(), new IUserRepository.OnUpdateCallback() {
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

        private final UpdateLinkBody mUpdateLinkBody;

        /**
         * No argument is checked here, so null values go into the body as given.
         */
        public RequestValues(String url, String urlName, String type) {
            mUpdateLinkBody = new UpdateLinkBody(url, urlName, type);
        }

        public UpdateLinkBody getUpdateLinkBody() {
            return mUpdateLinkBody;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}
