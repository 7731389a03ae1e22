/*
 * Saves a NotificationProfile through the user repository and reports the outcome through the use
 * case callback. The request holds the profile object itself rather than a body built from it, and
 * executeUseCase hands it to updateNotifications. Success becomes an empty ResponseValue and any
 * error is forwarded unchanged.
 */
package com.oblanor.android.domain.usecase;

import com.oblanor.android.UseCase;
import com.oblanor.android.presentation.ui.models.NotificationProfile;
import com.oblanor.android.storage.repository.IUserRepository;
import com.oblanor.android.storage.repository.impl.UserRepository;

public class UpdateNotifications
        extends UseCase<UpdateNotifications.RequestValues, UpdateNotifications.ResponseValue> {

    private UserRepository mUserRepository;

    public UpdateNotifications(UserRepository userRepository) {
        mUserRepository = userRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        mUserRepository.updateNotifications(values.getNotificationProfile(), new IUserRepository.OnUpdateCallback() {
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

        private final NotificationProfile mNotificationProfile;

        /**
         * The profile is kept by reference without a null check, so any changes made to that
         * object before the use case runs are what the repository receives.
         */
        public RequestValues(NotificationProfile notificationProfile) {
            mNotificationProfile = notificationProfile;
        }

        public NotificationProfile getNotificationProfile() {
            return mNotificationProfile;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}
