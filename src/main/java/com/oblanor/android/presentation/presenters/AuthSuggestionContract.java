/*
 * Defines how the follow-suggestion screen and its presenter talk: the presenter loads suggested
 * profiles, turns notifications on and follows users, and the View receives loading changes, the
 * profile list and errors.
 */
package com.oblanor.android.presentation.presenters;

import com.oblanor.android.BasePresenter;
import com.oblanor.android.BaseView;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;

import java.util.List;

public interface AuthSuggestionContract {

    interface View extends BaseView<AuthSuggestionContract.Presenter> {

        void hideLoadingIndicator();

        void showSelectProfilesError();

        /**
         * FollowSuggestionPresenter calls this only with a non-empty list; an empty result arrives
         * through showResponseError.
         */
        void loadProfiles(List<ProfileDisplay> list);

        void showResponseError(Throwable e);

        void showLoadingIndicator();

        void onSuccessfullyFollowed();
    }

    interface Presenter extends BasePresenter {

        /**
         * The implementation passes these on as a count, friend ids and a network type.
         */
        void getSuggestedProfiles(int limit, List<String> ids, String network);

        void activateNotifications();

        void follow(String userId);

    }
}
