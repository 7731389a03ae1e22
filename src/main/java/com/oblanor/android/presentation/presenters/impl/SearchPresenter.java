/*
 * Presenter that turns the view's requests for profile searches and follows into use-case runs on
 * the shared UseCaseHandler. Search results and search errors are routed back to the view. The
 * constructor registers the presenter with the view through setPresenter, so the view holds the
 * presenter from construction on. Each call builds fresh request values and an anonymous callback,
 * and those callbacks reach the view through mView.
 */
package com.oblanor.android.presentation.presenters.impl;

import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.domain.usecase.Follow;
import com.oblanor.android.domain.usecase.SearchProfiles;
import com.oblanor.android.presentation.presenters.SearchContract;

public class SearchPresenter implements SearchContract.Presenter {
    private SearchContract.View mView;
    private UseCaseHandler mUseCaseHandler;
    private SearchProfiles mSearchProfiles;
    private final Follow mFollow;

    /**
     * setPresenter is called last, after every field is assigned, so any view code that reacts to
     * it sees a fully built presenter.
     */
    public SearchPresenter(SearchContract.View view, UseCaseHandler mUseCaseHandler, SearchProfiles mSearchProfiles, Follow follow) {
        this.mView = view;
        this.mUseCaseHandler = mUseCaseHandler;
        this.mSearchProfiles = mSearchProfiles;
        this.mFollow = follow;
        this.mView.setPresenter(this);
    }

    @Override
    public void getProfiles(String name, boolean deepSearch) {
        // The error callback passes the search name captured from the parameter, while the success
        // callback uses the name carried back in the response.
        mUseCaseHandler.execute(
                mSearchProfiles,
                new SearchProfiles.RequestValues(name, deepSearch),
                new UseCase.UseCaseCallback<SearchProfiles.ResponseValue>() {
                    @Override
                    public void onSuccess(SearchProfiles.ResponseValue response) {
                        mView.showProfiles(response.getName(), response.getProfiles());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.showResponseError(name, throwable);
                    }
                },
                false
        );
    }

    @Override
    public void follow(String id) {
        mUseCaseHandler.execute(
                mFollow,
                new Follow.RequestValues(id),
                new UseCase.UseCaseCallback<Follow.ResponseValue>() {
                    @Override
                    public void onSuccess(Follow.ResponseValue response) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                },
                false
        );
    }

    @Override
    public void start() {

    }
}
