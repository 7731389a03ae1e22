package com.oblanor.android.presentation.presenters;

import com.oblanor.android.BasePresenter;
import com.oblanor.android.BaseView;
import com.oblanor.android.presentation.ui.models.PostModel;

import java.util.List;

/**
 * Comments and replies of a single post; replies are tracked by comment index in the view.
 */
public interface PostContract {

    /**
     * Reply loading and results are addressed by commentIndex, so indexes must stay stable while a
     * request is pending.
     */
    interface View extends BaseView<Presenter> {
        /**
         * Success fetch comments.
         * @param comments of type List<{@link PostModel}>.
         */
        void showComments(List<PostModel> comments);

        /**
         * Success fetch replays.
         * @param commentIndex that contains replays.
         * @param replays      of type List<{@link PostModel}>.
         */
        void showReplays(int commentIndex, List<PostModel> replays);

        /**
         * Show Responds error.
         */
        void showResponseError(Throwable e);

        /**
         * Show Responds error.
         */
        void showResponseLikeError(Throwable e);

        /**
         * Show comment loading.
         */
        void showCommentLoading();

        /**
         * Hide comment loading.
         */
        void hideCommentLoading();

        /**
         * Показати стан загрузки для здобуття відповідей.
         * @param commentIndex для якого потрібно показати загрузку.
         */
        void showReplayLoading(int commentIndex);

        /**
         * Сховати стан загрузки для здобуття відповідей.
         * @param commentIndex для якого потрібно сховати загрузку.
         */
        void hideReplayLoading(int commentIndex);
    }

    /**
     * Replies are fetched by commentId with page and limit, while comments take no arguments.
     */
    interface Presenter extends BasePresenter {

        /**
         * Fetching the replys to a given comment.
         *
         * @param commentId который содержит комментарий.
         * @param commentType the post type, which names the platform of the replies.
         * @param commentIndex that contains replays.
         */
        void getReplays(String commentId, int commentType, int commentIndex);

        /**
         * Fetching the comments of this posts.
         */
        void getComments();

        /**
         * Like this posts.
         */
        void likeDislikePost(boolean like);
    }
}
