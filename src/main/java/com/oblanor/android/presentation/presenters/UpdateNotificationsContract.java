/*
 * Defines how a view asks its presenter to update notification settings with a NotificationProfile
 * and hears back through loading, a boolean success result or an error.
 */
package com.oblanor.android.presentation.presenters;

import com.oblanor.android.BasePresenter;
import com.oblanor.android.BaseView;
import com.oblanor.android.presentation.ui.models.NotificationProfile;

public interface UpdateNotificationsContract {

    interface View extends BaseView<UpdateNotificationsContract.Presenter> {

        void showRespondsError(Throwable throwable);

        void success(boolean result);

        void showLoading();

        void showInitMessage();
    }

    interface Presenter extends BasePresenter {

        void updateNotifications(NotificationProfile profile);

    }
}
