/*
 * Defines the exchange for saving a user's notification settings: the presenter stores a
 * NotificationProfile for a user id, and the View shows loading, success, an error or a platform
 * selector.
 */
package com.oblanor.android.presentation.presenters;

import com.oblanor.android.BasePresenter;
import com.oblanor.android.BaseView;
import com.oblanor.android.presentation.ui.models.NotificationProfile;

public interface ProfileNotificationContract {

    interface View extends BaseView<ProfileNotificationContract.Presenter> {

        /**
         * Success saving notifications.
         */
        void success();

        /**
         * Show responds error.
         *
         * @param throwable instance.
         */
        void showRespondsError(Throwable throwable);


        /**
         * Show loading indicator.
         */
        void showLoading();

        /**
         * Show platform selector.
         */
        void showPlatformSelector();
    }

    interface Presenter extends BasePresenter {

        /**
         * Takes both the target user and the full NotificationProfile to store for them.
         */
        void saveProfileNotifications(String userId, NotificationProfile profile);

    }
}
