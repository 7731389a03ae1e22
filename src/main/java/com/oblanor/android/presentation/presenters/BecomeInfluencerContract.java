/*
 * Pairs the become-influencer view with a presenter that takes a user id and a state; the view
 * hears back with loading, a boolean success result or an error.
 */
package com.oblanor.android.presentation.presenters;

import com.oblanor.android.BasePresenter;
import com.oblanor.android.BaseView;

public interface BecomeInfluencerContract {

    interface View extends BaseView<BecomeInfluencerContract.Presenter> {

        void showRespondsError(Throwable throwable);

        void success(boolean result);

        void showLoading();

        void showInitMessage();
    }

    interface Presenter extends BasePresenter {

        void becomeInfluencer(String userId, boolean state);

    }
}
