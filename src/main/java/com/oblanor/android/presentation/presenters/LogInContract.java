package com.oblanor.android.presentation.presenters;

import com.oblanor.android.BasePresenter;
import com.oblanor.android.BaseView;

/**
 * Login screen contract covering username/password and social token sign-in.
 */
public interface LogInContract {

    interface View extends BaseView<Presenter> {

        /**
         * Show indicator that presenter is working.
         */
        void showLoadingIndicator();

        /**
         * Hide indicator that presenter is working.
         */
        void hideLoadingIndicator();

        /**
         * The latest operation finished with some data.
         *
         * @param following     if the user who is login follows some influencer.
         * @param token         which represent a temporal key for all operation.
         * @param name          user name.
         * @param profileImage  url.
         */
        void loginDone(boolean following, String token, String name, String profileImage);

        /**
         * Show log in error.
         *
         * @param throwable instance.
         */
        void logInError(Throwable throwable);
    }

    /**
     * Only the token matching platformType is expected to be filled; LoginPresenter forwards all
     * six values unchanged to LogIn.
     */
    interface Presenter extends BasePresenter {

        /**
         * Complete the authentication process.
         * @param username field wrote by the user.
         * @param password field wrote by the user.
         * @param facebookToken field if authentication process through Facebook.
         * @param instagramToken field if authentication process through Instagram.
         * @param twitterToken field if authentication process through Twitter.
         * @param platformType which represent the type of authentication.
         */
        void login(String username, String password, String facebookToken,
                   String instagramToken, String twitterToken, String platformType);
    }
}
