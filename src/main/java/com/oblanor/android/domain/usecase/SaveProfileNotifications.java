/*
 * Saves notification settings for one profile through the influencer repository and reports
 * completion with an empty ResponseValue. The profile id and a NotificationProfile travel in
 * RequestValues. executeUseCase passes both to the repository, and any repository error goes to
 * onError unchanged.
 */
package com.oblanor.android.domain.usecase;

import com.oblanor.android.UseCase;
import com.oblanor.android.presentation.ui.models.NotificationProfile;
import com.oblanor.android.storage.repository.IInfluencerRepository;
import com.oblanor.android.storage.repository.impl.InfluencerRepository;

public class SaveProfileNotifications extends UseCase<SaveProfileNotifications.RequestValues, SaveProfileNotifications.ResponseValue> {

    private InfluencerRepository mInfluencerRepository;

    public SaveProfileNotifications(InfluencerRepository influencerRepository) {
        // Stored without a null check, so a null repository only fails once executeUseCase runs.
        mInfluencerRepository = influencerRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        mInfluencerRepository.saveNotification(requestValues.getId(), requestValues.getNotificationProfile(), new IInfluencerRepository.OnCallback() {
            @Override
            public void onSuccess() {
                // The save returns nothing, so callers learn only that it finished.
                ResponseValue responseValue = new ResponseValue();
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onError(Throwable throwable) {
                getUseCaseCallback().onError(throwable);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String mId;
        private final NotificationProfile mNotificationProfile;

        /**
         * Neither value is checked; the repository receives both exactly as given.
         */
        public RequestValues(String id, NotificationProfile notificationProfile) {
            mId = id;
            mNotificationProfile = notificationProfile;
        }

        public String getId() {
            return mId;
        }

        public NotificationProfile getNotificationProfile() {
            return mNotificationProfile;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

    }
}
