package com.oblanor.android.presentation.presenters;

import com.oblanor.android.BasePresenter;
import com.oblanor.android.BaseView;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;

import java.util.List;

/**
 * Create presenters for posts from explore flow.
 *
 * {@link ExploreContract.Presenter} -> {@link com.oblanor.android.domain.usecase.GetExplore}.
 * {@link ExploreContract.Presenter} -> {@link com.oblanor.android.domain.usecase.GetExploreSuggestion}.
 * {@link ExploreContract.Presenter} -> {@link com.oblanor.android.domain.usecase.Follow}.
 */
public interface ExploreContract {

    /**
     * Callbacks the presenter invokes around explore requests; loading is shown before a fetch and
     * hidden on success.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Show suggested profiles.
         *
         * @param profiles           of type List<{@link ProfileDisplay}>.
         */
        void showSuggestion(List<ProfileDisplay> profiles);

        /**
         * Success fetch posts.
         *
         * @param posts of type List<{@link PostModel}>.
         */
        void showPosts(List<PostModel> posts);

        /**
         * Show loading indicator.
         */
        void showLoading();

        /**
         * Hide loading indicator.
         */
        void hideLoading();

        /**
         * Show responds error during asynchronous communication.
         */
        void showResponseError(Throwable throwable);

        /**
         * Notify view that the user has been followed.
         */
        void onFollowSuccess();

    }

    /**
     * limit is an int here, unlike PostListContract, which pages by String dates.
     * MainExplorePresenter forwards it unchanged to GetExplore.
     */
    interface Presenter extends BasePresenter {

        /**
         * Fetch explore posts.
         *
         * @param limit of type {@link Integer}.
         */
        void getPosts(int limit);

        /**
         * Recommending new influencers to follow.
         *
         * @param limit for result.
         */
        void getSuggestions(int limit);

        /**
         * Follow influencer profile.
         *
         * @param userId unique id for each user, extracted from posts.
         */
        void follow(String userId);
    }
}
