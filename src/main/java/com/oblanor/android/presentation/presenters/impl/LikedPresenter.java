/*
 * Fetches liked posts through the GetLikedPosts use case and hands them to the liked-posts view.
 * getPosts asks for the first page by sending a null maxId, while getOlderPosts pages with the
 * maxId the caller supplies. Both hide the loading indicator on success and then pass the posts to
 * showPosts or showOlderPosts; any failure goes to showResponseError.
 */
package com.oblanor.android.presentation.presenters.impl;

import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.domain.usecase.GetLikedPosts;
import com.oblanor.android.presentation.presenters.LikedContract;

public class LikedPresenter implements LikedContract.Presenter {

    private final LikedContract.View mView;
    private final UseCaseHandler mUseCaseHandler;
    private final GetLikedPosts mGetLikedPosts;

    public LikedPresenter(LikedContract.View mView, UseCaseHandler mUseCaseHandler, GetLikedPosts likedPosts) {
        this.mView = mView;
        this.mUseCaseHandler = mUseCaseHandler;
        this.mGetLikedPosts = likedPosts;
        // Registering in the constructor lets the view call back into this presenter as soon as it
        // is built.
        mView.setPresenter(this);
    }

    @Override
    public void getPosts(int limit) {
        // A null maxId marks the first page; this is the only difference from getOlderPosts, which
        // reuses the same use case instance.
        mUseCaseHandler.execute(mGetLikedPosts, new GetLikedPosts.RequestValues(limit, null),
                new UseCase.UseCaseCallback<GetLikedPosts.ResponseValue>() {
                    @Override
                    public void onSuccess(GetLikedPosts.ResponseValue response) {
                        mView.hideLoading();
                        mView.showPosts(response.getPosts());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showResponseError(e);
                    }
                }, false);
    }

    @Override
    public void getOlderPosts(int limit, String maxId) {
        mUseCaseHandler.execute(mGetLikedPosts, new GetLikedPosts.RequestValues(limit, maxId),
                new UseCase.UseCaseCallback<GetLikedPosts.ResponseValue>() {
                    @Override
                    public void onSuccess(GetLikedPosts.ResponseValue response) {
                        mView.hideLoading();
                        // A separate view method lets the view tell a further page from the first
                        // one.
                        mView.showOlderPosts(response.getPosts());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showResponseError(e);
                    }
                }, false);
    }

    @Override
    public void start() {

    }
}
