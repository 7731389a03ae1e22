/*
 * Backs the explore screen with three use cases run through the UseCaseHandler: GetExplore for
 * posts, GetExploreSuggestion for profiles to follow, and Follow. Each public method starts one
 * request and maps its callbacks onto the view. Only getPosts shows and hides the loading
 * indicator, and the presenter holds no state beyond its final collaborators.
 */
package com.oblanor.android.presentation.presenters.impl;

import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.domain.usecase.Follow;
import com.oblanor.android.domain.usecase.GetExplore;
import com.oblanor.android.domain.usecase.GetExploreSuggestion;
import com.oblanor.android.presentation.presenters.ExploreContract;

public class MainExplorePresenter implements ExploreContract.Presenter {

    private final ExploreContract.View mView;
    private final UseCaseHandler mUseCaseHandler;
    private final GetExplore mGetExplore;
    private final GetExploreSuggestion mGetExploreSuggestion;
    private final Follow mFollow;

    public MainExplorePresenter(ExploreContract.View mView,
                                UseCaseHandler mUseCaseHandler,
                                GetExplore mGetExplore,
                                GetExploreSuggestion mGetExploreSuggestion,
                                Follow mFollow) {

        this.mView = mView;
        this.mUseCaseHandler = mUseCaseHandler;
        this.mGetExplore = mGetExplore;
        this.mGetExploreSuggestion = mGetExploreSuggestion;
        this.mFollow = mFollow;
        // Registers itself with the view after all fields are set.
        mView.setPresenter(this);
    }

    @Override
    public void getPosts(int limit) {
        mView.showLoading();
        // limit goes to GetExplore unchanged; loading is shown before the request.
        mUseCaseHandler.execute(mGetExplore, new GetExplore.RequestValues(limit),
                new UseCase.UseCaseCallback<GetExplore.ResponseValue>() {
                    @Override
                    public void onSuccess(GetExplore.ResponseValue response) {
                        // Hiding comes before showPosts, so the view has left its loading state
                        // when the posts arrive.
                        mView.hideLoading();
                        mView.showPosts(response.getPosts());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Post failures and follow failures both land in showResponseError, so the
                        // call alone does not tell the view which request failed.
                        mView.showResponseError(e);
                    }
                }, false);
    }

    @Override
    public void getSuggestions(int limit) {
        // Errors leave the grid without a suggestion row.
        mUseCaseHandler.execute(mGetExploreSuggestion, new GetExploreSuggestion.RequestValues(limit),
                new UseCase.UseCaseCallback<GetExploreSuggestion.ResponseValue>() {
                    @Override
                    public void onSuccess(GetExploreSuggestion.ResponseValue response) {
                        // The profiles go to the view as the use case returns them, with no empty
                        // check, so an empty list is passed on as it is.
                        mView.showSuggestion(response.getProfiles());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, false);
    }

    @Override
    public void follow(String userId) {
        // Success reaches the view through onFollowSuccess, a failure through showResponseError.
        mUseCaseHandler.execute(mFollow, new Follow.RequestValues(userId),
                new UseCase.UseCaseCallback<Follow.ResponseValue>() {
                    @Override
                    public void onSuccess(Follow.ResponseValue response) {
                        // onFollowSuccess carries no user id, so a view that needs to update a
                        // particular profile must remember which userId it asked to follow.
                        mView.onFollowSuccess();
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
