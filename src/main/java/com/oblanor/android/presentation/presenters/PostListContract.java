package com.oblanor.android.presentation.presenters;

import com.oblanor.android.BasePresenter;
import com.oblanor.android.BaseView;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

import java.util.List;

/**
 * Base contract which provides fetching upstream and
 * paginating to older entities.
 */
public interface PostListContract {

    /**
     * Shared by list screens such as the profile screen, which extends it.
     */
    interface View extends BaseView<Presenter> {
        /**
         * Show loading indicator.
         */
        void showLoading();

        /**
         * Hide loading indicator.
         */
        void hideLoading();

        /**
         * Show new posts.
         *
         * @param posts for updating the list.
         */
        void showNewPosts(List<PostModel> posts);

        /**
         * Show older posts.
         *
         * @param posts of type {@link List<PostModel>}.
         */
        void showOlderPosts(List<PostModel> posts, String lastPostDate);

        /**
         * Show responds error about the reason of incorrect response.
         */
        void showResponseError(Throwable e);

        /**
         * Show responds error about the reason of incorrect response
         * while liking a post.
         *
         * @param e that has been thrown during failed operation.
         * @param item of type {@link PostModel} which has been tried to like.
         */
        void showResponseLikeError(Throwable e, PostModel<Post> item);

        /**
         * Show posts.
         *
         * @param posts of type List<{@link PostModel}>.
         */
        void showPosts(List<PostModel> posts);


    }

    /**
     * getPosts takes an int, while getOlderPosts pages by a String date plus a filter. The liked
     * item is handed back on failure through showResponseLikeError, so the view knows which post
     * the error belongs to.
     */
    interface Presenter extends BasePresenter {

        /**
         * New posts indicator.
         *
         * @param newestPostDate is the date of the newest post in
         *                       currently loaded list.
         */
        void getNewPosts(String newestPostDate);

        /**
         * Older posts pagination.
         *
         * @param limit        of type {@link Integer}.
         * @param lastPostDate of type {@link String}.
         */
        void getOlderPosts(int limit, String lastPostDate, String filter);

        /**
         * Fetch posts.
         *
         * @param limit is the number of posts to fetch.
         */
        void getPosts(int limit, String filter);

        /**
         * Поставити вподобайку.
         *
         * @param like статус.
         * @param item Меседж, який потрібно відмітити.
         */
        void likeDislikePost(boolean like, PostModel<Post> item);

    }
}
