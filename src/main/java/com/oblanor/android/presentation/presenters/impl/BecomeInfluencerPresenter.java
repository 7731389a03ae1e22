/*
 * Toggles influencer status for a user through the BecomeInfluencer use case: it shows loading,
 * sends the inverse of the given state, and on success tells the view that same inverted value,
 * while failures go to showRespondsError.
 */
package com.oblanor.android.presentation.presenters.impl;

import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.domain.usecase.BecomeInfluencer;
import com.oblanor.android.presentation.presenters.BecomeInfluencerContract;

public class BecomeInfluencerPresenter implements BecomeInfluencerContract.Presenter {

    private final BecomeInfluencerContract.View mView;
    private final UseCaseHandler mUseCaseHandler;
    private final BecomeInfluencer mBecomeInfluencer;

    public BecomeInfluencerPresenter(BecomeInfluencerContract.View mView,
                                     UseCaseHandler mUseCaseHandler,
                                     BecomeInfluencer mBecomeInfluencer) {
        this.mView = mView;
        this.mUseCaseHandler = mUseCaseHandler;
        this.mBecomeInfluencer = mBecomeInfluencer;
        // The presenter registers itself with the view once all fields are set.
        this.mView.setPresenter(this);
    }

    @Override
    public void becomeInfluencer(String id, boolean state) {
        mView.showLoading();
        // State is negated both here and in the success callback, so the view learns the value
        // that was sent: becomeInfluencer(id, false) requests true and then calls success(true).
        mUseCaseHandler.execute(mBecomeInfluencer, new BecomeInfluencer.RequestValues(id, !state),
                new UseCase.UseCaseCallback<BecomeInfluencer.ResponseValue>() {
                    @Override
                    public void onSuccess(BecomeInfluencer.ResponseValue response) {
                        mView.success(!state);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showRespondsError(e);
                    }
                }, false);
    }

    @Override
    public void start() {

    }
}
