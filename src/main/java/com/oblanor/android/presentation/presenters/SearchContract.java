/*
 * Defines profile search between a view and its presenter, which looks up profiles for a query and
 * can follow a user.
 */
package com.oblanor.android.presentation.presenters;

import com.oblanor.android.BasePresenter;
import com.oblanor.android.BaseView;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import java.util.List;

public interface SearchContract {

    interface View extends BaseView<SearchContract.Presenter> {

        void showLoading(boolean status);

        void hideLoading();

        /**
         * Results and errors both carry their query, so the view can match a reply to the search
         * that produced it.
         */
        void showProfiles(String query, List<ProfileModel<ProfileDisplay>> profiles);

        void showResponseError(String query, Throwable throwable);
    }

    interface Presenter extends BasePresenter{

        void follow(String userId);

        void getProfiles(String query, boolean deepSearch);
    }
}
