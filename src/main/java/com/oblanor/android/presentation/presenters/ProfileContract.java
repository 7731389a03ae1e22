package com.oblanor.android.presentation.presenters;

import com.oblanor.android.presentation.ui.models.ProfileDetails;

/**
 * Profile screen contract built on PostListContract, adding follow and report actions.
 */
public interface ProfileContract {

    interface View extends PostListContract.View {

        /**
         * Notify view that user has been successfully reported.
         */
        void profileReported();

        /**
         * Success fetch response.
         *
         * @param profileDetails model that contains all fields.
         */
        void showProfile(ProfileDetails profileDetails);

        /**
         * Show responds error of follow/unfollow.
         */
        void showResponseFollowError(Throwable throwable);
    }

    /**
     * Inherits list paging and liking, so implementations must also provide every
     * PostListContract.Presenter method.
     */
    interface Presenter extends PostListContract.Presenter {

        /**
         * Fetch profile data from data source.
         */
        void getProfile();

        /**
         * Follow ot Unfollow specific user.
         *
         * @param isFollowing true if the profile is followed now, false if
         *                    not.
         */
        void followUnfollow(boolean isFollowing);

        /**
         * Report profile.
         *
         * @param category self described.
         * @param email for further contact.
         */
        void reportProfile(String category, String email);
    }
}
