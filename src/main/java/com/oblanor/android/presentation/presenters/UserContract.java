package com.oblanor.android.presentation.presenters;

import com.oblanor.android.BasePresenter;
import com.oblanor.android.BaseView;
import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import java.util.List;

/**
 * Current user screen: profile data, following list, editable fields and logout.
 */
public interface UserContract {

    /**
     * showUser is overloaded: a single ProfileDetails for the user, a list for the profiles they
     * follow.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Success fetch response.
         *
         * @param profileModel that contains data about current user.
         */
        void showUser(ProfileDetails profileModel);

        /**
         * Show success following.
         *
         * @param profiles particular for each user.
         */
        void showUser(List<ProfileModel> profiles);

        /**
         * Show responds error.
         *
         * @param throwable instance.
         */
        void showRespondsError(Throwable throwable);

        /**
         * Show loading indicator.
         */
        void showLoading();

        /**
         * Hide loading indicator when process has been finished.
         */
        void hideLoading();

        /**
         * Logout the current user.
         */
        void logOutUser();
    }

    /**
     * Bio, patreon and shop are updated separately, each with its own request.
     */
    interface Presenter extends BasePresenter {

        /**
         * Get info for current user.
         */
        void getUserInfo();

        /**
         * Отримати список сочотворців на котрих підписан юзер.
         */
        void getFollowing();

        /**
         * Отримати останні дані про користувача.
         */
        void refreshUserData();

        /**
         * Unfollow for specific user.
         *
         * @param userId unique id.
         */
        void unfollow(String userId);

        /**
         * Logout from Oblanor.
         *
         * @param token that should be passed during request.
         */
        void logOut(String token);

        /**
         * Оновити поле біо яке відображається користувачам.
         *
         * @param bio який потрібно оновити на сервері.
         */
        void updateBio(String bio);

        /**
         * Оновити поле патреон.
         *
         * @param patreon
         */
        void updatePatreon(String patreon);

        /**
         * Оновити поле шоп
         *
         * @param shop
         */
        void updateShop(String shop);
    }
}
