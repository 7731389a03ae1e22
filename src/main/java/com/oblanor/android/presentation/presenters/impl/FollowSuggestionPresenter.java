/*
 * Drives the follow-suggestion screen through use cases run by the UseCaseHandler.
 * getSuggestedProfiles shows a loading indicator and asks GetSuggested for profiles. It unwraps
 * each ProfileModel into its ProfileDisplay and lets processSuggestedItems choose between listing
 * them and reporting an error. activateNotifications runs UpdateNotifications with every flag set
 * to true and only logs the outcome. The presenter registers itself on its view when built and
 * keeps no state besides its final collaborators.
 */
package com.oblanor.android.presentation.presenters.impl;

import android.util.Log;

import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.domain.usecase.Follow;
import com.oblanor.android.domain.usecase.GetSuggested;
import com.oblanor.android.domain.usecase.UpdateNotifications;
import com.oblanor.android.presentation.presenters.AuthSuggestionContract;
import com.oblanor.android.presentation.ui.models.NotificationProfile;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;

import java.util.ArrayList;
import java.util.List;

public class FollowSuggestionPresenter implements AuthSuggestionContract.Presenter {

    private final AuthSuggestionContract.View mView;
    private final UseCaseHandler mUseCaseHandler;
    private final GetSuggested mGetSuggested;
    private final Follow mFollow;
    private final UpdateNotifications mUpdateNotifications;

    public FollowSuggestionPresenter(GetSuggested mGetSuggested, Follow mFollow,
                                     AuthSuggestionContract.View mView,
                                     UpdateNotifications mUpdateNotifications,
                                     UseCaseHandler mUseCaseHandler) {

        this.mView = mView;
        this.mUseCaseHandler = mUseCaseHandler;
        this.mGetSuggested = mGetSuggested;
        this.mFollow = mFollow;
        this.mUpdateNotifications = mUpdateNotifications;
        // Registration comes last, after every field is set, so the view never receives a
        // presenter with unset collaborators.
        this.mView.setPresenter(this);
    }

    @Override
    public void getSuggestedProfiles(int numberOfUsers, List<String> ids, String network) {
        mView.showLoadingIndicator();
        // Arguments go to GetSuggested in this order: count, ids, network.
        mUseCaseHandler.execute(mGetSuggested, new GetSuggested.RequestValues(numberOfUsers,
                        ids, network),
                new UseCase.UseCaseCallback<GetSuggested.ResponseValue>() {
                    @Override
                    public void onSuccess(GetSuggested.ResponseValue response) {
                        // The indicator is hidden before the list is built, so it goes away even
                        // when the result turns out empty.
                        mView.hideLoadingIndicator();
                        List<ProfileDisplay> profiles = new ArrayList<>();
                        for (ProfileModel model : response.getProfiles()) {
                            // The cast assumes every model's object is a ProfileDisplay; any other
                            // type throws ClassCastException inside the callback.
                            profiles.add((ProfileDisplay) model.object);
                        }
                        processSuggestedItems(profiles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showResponseError(e);
                    }
                }, false);
    }

    @Override
    public void activateNotifications() {
        // All four NotificationProfile constructor flags are passed as true.
        mUseCaseHandler.execute(mUpdateNotifications,
                new UpdateNotifications.RequestValues(new NotificationProfile(
                        true, true, true, true
                )),
                new UseCase.UseCaseCallback<UpdateNotifications.ResponseValue>() {
                    @Override
                    public void onSuccess(UpdateNotifications.ResponseValue response) {
                        // Both outcomes are only written to the log under the tag activate; the
                        // view hears of neither.
                        Log.e("activate","ok");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("activate","error");
                    }
                }, false);
    }

    @Override
    public void follow(String userId) {
    }

    /**
     * An empty list becomes an error: with zero profiles the view gets showResponseError with an
     * UncheckedException saying No suggested profiles., while a list of, say, three profiles goes
     * to loadProfiles unchanged.
     */
    private void processSuggestedItems(List<ProfileDisplay> suggestedProfiles) {
        if (suggestedProfiles.isEmpty()) {
            mView.showResponseError(new UncheckedException("No suggested profiles."));
        } else {
            mView.loadProfiles(suggestedProfiles);
        }
    }

    @Override
    public void start() {

    }
}
