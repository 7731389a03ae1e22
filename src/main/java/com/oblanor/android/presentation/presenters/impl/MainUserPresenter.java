/*
 * Loads and edits the logged-in user's own profile. start fetches the user, and the first
 * successful fetch also chains one getFollowing call, guarded by mIsFirstIsFollowing, so the
 * followed profiles are requested after the user details arrive. Both results reach the view
 * through showUser, once with the profile details and once with the list of followed profiles.
 * Each remaining method fires one use case through the shared handler. Bio, link and unfollow
 * updates ignore success and report only errors, while logOut tells the view to log the user out
 * once the request succeeds.
 */
package com.oblanor.android.presentation.presenters.impl;

import android.util.Log;

import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.domain.usecase.GetFollowing;
import com.oblanor.android.domain.usecase.GetUser;
import com.oblanor.android.domain.usecase.LogOut;
import com.oblanor.android.domain.usecase.Unfollow;
import com.oblanor.android.domain.usecase.UpdateBio;
import com.oblanor.android.domain.usecase.UpdateLink;
import com.oblanor.android.presentation.presenters.UserContract;

/**
 * MainUserPresenter is Presenter for Logged in user
 */
public class MainUserPresenter implements UserContract.Presenter {

    private final UserContract.View mView;
    private final UseCaseHandler mUseCaseHandler;
    private final GetUser mGetUser;

    private final GetFollowing mGetFollowing;

    private final LogOut mLogOut;

    private final UpdateBio mUpdateBio;
    private final UpdateLink mUpdateLink;
    private final Unfollow mUnfollow;

    /**
     * True until the first successful getUserInfo. That callback clears it and then calls
     * getFollowing, so only the first user load chains the following list.
     */
    private boolean mIsFirstIsFollowing = true;

    public MainUserPresenter(UserContract.View view,
                             UseCaseHandler useCaseHandler,
                             GetUser getUser,
                             GetFollowing getFollowing,
                             LogOut logOut,
                             UpdateBio updateBio,
                             UpdateLink updateLink,
                             Unfollow unfollow) {
        mView = view;
        mUseCaseHandler = useCaseHandler;
        mGetUser = getUser;
        mGetFollowing = getFollowing;
        mLogOut = logOut;
        mUpdateBio = updateBio;
        mUpdateLink = updateLink;
        mUnfollow = unfollow;
        // The presenter registers itself with the view only after every use case field is set.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        getUserInfo();
    }

    @Override
    public void getUserInfo() {
        // The loading shown here is hidden by this method's success callback, and getFollowing's
        // success callback also calls hideLoading.
        mView.showLoading();
        mUseCaseHandler.execute(mGetUser, new GetUser.RequestValues(), new UseCase.UseCaseCallback<GetUser.ResponseValue>() {
            @Override
            public void onSuccess(GetUser.ResponseValue response) {
                Log.e("Zika", String.valueOf(response.getProfileDetails().getProfileName()));
                mView.hideLoading();
                mView.showUser(response.getProfileDetails());
                // The flag is cleared before getFollowing is called, so a later getUserInfo, for
                // example from refreshUserData, does not chain a second fetch through this path.
                if (mIsFirstIsFollowing) {
                    mIsFirstIsFollowing = false;
                    getFollowing();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showRespondsError(throwable);
            }
        }, false);
    }

    @Override
    public void getFollowing() {
        mUseCaseHandler.execute(mGetFollowing, new GetFollowing.RequestValues(), new UseCase.UseCaseCallback<GetFollowing.ResponseValue>() {
            @Override
            public void onSuccess(GetFollowing.ResponseValue response) {
                mView.hideLoading();
                // Here showUser receives the profiles list, while getUserInfo passes a single
                // profile details object, so the two calls reach whichever showUser matches each
                // argument type.
                mView.showUser(response.getProfiles());
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showRespondsError(throwable);
            }
        }, false);
    }

    @Override
    public void logOut(final String fcmKey) {
        // The key sent is fcmKey with "android" appended, so "abc" becomes "abcandroid".
        // logOutUser runs only after the request succeeds, and a failure only reports the error.
        mUseCaseHandler.execute(mLogOut, new LogOut.RequestValues(fcmKey + "android"), new UseCase.UseCaseCallback<LogOut.ResponseValue>() {
            @Override
            public void onSuccess(LogOut.ResponseValue response) {
                mView.logOutUser();
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showRespondsError(throwable);
            }
        }, false);
    }

    @Override
    public void updateBio(String bio) {
        // The bio is sent as given. Nothing is refreshed on success, so the view keeps whatever it
        // already shows.
        mUseCaseHandler.execute(mUpdateBio, new UpdateBio.RequestValues(bio),
                new UseCase.UseCaseCallback<UpdateBio.ResponseValue>() {
                    @Override
                    public void onSuccess(UpdateBio.ResponseValue response) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.showRespondsError(throwable);
                    }
                }, false);
    }

    @Override
    public void updatePatreon(final String patreonUrl) {
        // Patreon and shop links both go through UpdateLink. Only the first value differs,
        // "PATREON" here and "STORE" in updateShop, and both send the same "#000000".
        mUseCaseHandler.execute(mUpdateLink, new UpdateLink.RequestValues("PATREON", patreonUrl, "#000000"),
                new UseCase.UseCaseCallback<UpdateLink.ResponseValue>() {
                    @Override
                    public void onSuccess(UpdateLink.ResponseValue response) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.showRespondsError(throwable);
                    }
                }, false);
    }

    @Override
    public void updateShop(String shopUrl) {
        mUseCaseHandler.execute(mUpdateLink, new UpdateLink.RequestValues("STORE", shopUrl, "#000000"),
                new UseCase.UseCaseCallback<UpdateLink.ResponseValue>() {
                    @Override
                    public void onSuccess(UpdateLink.ResponseValue response) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.showRespondsError(throwable);
                    }
                }, false);
    }

    @Override
    public void unfollow(String profileId) {
        // Nothing here reloads the following list after a successful unfollow. A fresh list needs
        // getFollowing or refreshUserData.
        mUseCaseHandler.execute(mUnfollow, new Unfollow.RequestValues(profileId),
                new UseCase.UseCaseCallback<Unfollow.ResponseValue>() {
                    @Override
                    public void onSuccess(Unfollow.ResponseValue response) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.showRespondsError(throwable);
                    }
                }, false);
    }

    @Override
    public void refreshUserData() {
        // The two requests start back to back with no ordering between them. If
        // mIsFirstIsFollowing is still true when the user load succeeds, that callback runs
        // getFollowing a second time.
        getUserInfo();
        getFollowing();
    }
}
