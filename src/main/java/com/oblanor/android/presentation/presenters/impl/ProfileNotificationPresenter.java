/*
 * Saves notification settings for one profile. saveProfileNotifications shows loading, sends the
 * profile id and settings through the shared handler, and calls success on the view when the save
 * succeeds. On failure the message is logged under the class-name tag and the error goes to the
 * view. start does nothing.
 */
package com.oblanor.android.presentation.presenters.impl;

import android.util.Log;

import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.domain.usecase.SaveProfileNotifications;
import com.oblanor.android.presentation.presenters.ProfileNotificationContract;
import com.oblanor.android.presentation.ui.models.NotificationProfile;

/**
 * ProfileNotificationPresenter used to saveProfileNotifications
 */
public class ProfileNotificationPresenter implements ProfileNotificationContract.Presenter {

    /**
     * The log tag is the simple class name, "ProfileNotificationPresenter".
     */
    private static final String TAG = ProfileNotificationPresenter.class.getSimpleName();

    private final ProfileNotificationContract.View mView;

    private final UseCaseHandler mUseCaseHandler;

    private final SaveProfileNotifications mSaveProfileNotifications;

    public ProfileNotificationPresenter(ProfileNotificationContract.View view,
                                        UseCaseHandler useCaseHandler,
                                        SaveProfileNotifications saveProfileNotifications) {
        mView = view;
        mUseCaseHandler = useCaseHandler;
        mSaveProfileNotifications = saveProfileNotifications;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void saveProfileNotifications(String profileId, NotificationProfile notificationForProfile) {
        mView.showLoading();
        mUseCaseHandler.execute(mSaveProfileNotifications, new SaveProfileNotifications.RequestValues(profileId,
                        notificationForProfile),
                new UseCase.UseCaseCallback<SaveProfileNotifications.ResponseValue>() {
                    @Override
                    public void onSuccess(SaveProfileNotifications.ResponseValue response) {
                        // success is the only view call on this path, so hiding the loading shown
                        // above is left to the view.
                        mView.success();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // String.valueOf turns a null message into the text "null", so the log
                        // call always gets a string.
                        Log.e(TAG, String.valueOf(throwable.getMessage()));
                        mView.showRespondsError(throwable);
                    }
                }, false);
    }
}
