package com.oblanor.android.presentation.presenters;

import com.oblanor.android.BasePresenter;
import com.oblanor.android.BaseView;
import com.oblanor.android.presentation.ui.models.PostModel;

import java.util.List;

/**
 * Liked posts screen; first page and older pages arrive through separate view callbacks.
 */
public interface LikedContract {

    interface View extends BaseView<Presenter> {
        /**
         * Success fetch posts.
         *
         * @param posts of type List<{@link PostModel}>.
         */
        void showPosts(List<PostModel> posts);
        /**
         * Success fetch older posts.
         *
         * @param posts of type List<{@link PostModel}>.
         */
        void showOlderPosts(List<PostModel> posts);

        /**
         * Show responds error during asynchronous communication
         * during fetching upstream.
         */
        void showResponseError(Throwable throwable);

        /**
         * Show loading indicator.
         */
        void showLoading();

        /**
         * Hide loading indicator.
         */
        void hideLoading();
    }

    /**
     * getPosts sends no maxId, while getOlderPosts pages from the given maxId, so a list should
     * append only the results of the latter.
     */
    interface Presenter extends BasePresenter {

        /**
         * Fetch liked posts.
         *
         * @param limit of type {@link Integer}.
         */
        void getPosts(int limit);

        /**
         * Pagination of liked posts.
         *
         * @param limit of type {@link Integer}.
         * @param maxId of type {@link String}.
         */
        void getOlderPosts(int limit, String maxId);
    }
}
