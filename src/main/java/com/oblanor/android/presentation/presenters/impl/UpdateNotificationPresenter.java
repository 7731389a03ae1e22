/*
 * Presenter that saves a changed NotificationProfile through the UpdateNotifications use case and
 * reports the outcome to its view. It registers itself on the view in the constructor. Each update
 * call shows a loading state before handing the request to the UseCaseHandler.
 */
package com.oblanor.android.presentation.presenters.impl;

import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.domain.usecase.UpdateNotifications;
import com.oblanor.android.presentation.presenters.UpdateNotificationsContract;
import com.oblanor.android.presentation.ui.models.NotificationProfile;

public class UpdateNotificationPresenter implements UpdateNotificationsContract.Presenter {
    private final UpdateNotificationsContract.View mView;
    private final UpdateNotifications mUpdateNotifications;
    private final UseCaseHandler mUseCaseHandler;

    public UpdateNotificationPresenter(UpdateNotificationsContract.View view, UseCaseHandler useCaseHandler, UpdateNotifications mUpdateNotifications) {
        this.mView = view;
        this.mUpdateNotifications = mUpdateNotifications;
        this.mUseCaseHandler = useCaseHandler;
        this.mView.setPresenter(this);
    }

    @Override
    public void updateNotifications(NotificationProfile notificationProfile) {
        // Loading is shown before execute so the view is already busy before either callback can
        // fire; success then reports true, and failure passes the throwable to showRespondsError.
        mView.showLoading();
        mUseCaseHandler.execute(
                mUpdateNotifications,
                new UpdateNotifications.RequestValues(notificationProfile),
                new UseCase.UseCaseCallback<UpdateNotifications.ResponseValue>() {
                    @Override
                    public void onSuccess(UpdateNotifications.ResponseValue response) {
                        mView.success(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.showRespondsError(throwable);
                    }
                },
                false);
    }

    @Override
    public void start() {

    }
}
