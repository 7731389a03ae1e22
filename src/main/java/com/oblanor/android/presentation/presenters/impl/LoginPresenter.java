/*
 * Performs log-in through the LogIn use case and reports the result to the log-in view. login
 * shows the loading indicator and passes all six arguments on in the same order. On success it
 * unpacks the login response into the four values loginDone takes; a failure goes to logInError.
 */
package com.oblanor.android.presentation.presenters.impl;

import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.domain.usecase.LogIn;
import com.oblanor.android.presentation.presenters.LogInContract;

public class LoginPresenter implements LogInContract.Presenter {

    private final UseCaseHandler mUseCaseHandler;
    private final LogInContract.View mView;
    private final LogIn mLogIn;

    public LoginPresenter(LogInContract.View mView,
                          UseCaseHandler mUseCaseHandler, LogIn mLogIn) {

        this.mUseCaseHandler = mUseCaseHandler;
        this.mView = mView;
        this.mLogIn = mLogIn;
        // The presenter hands itself to the view once its fields are set.
        this.mView.setPresenter(this);
    }

    @Override
    public void login(String username, String password, String facebookToken,
                      String instagramToken, String twitterToken, String platformType) {

        mView.showLoadingIndicator();
        mUseCaseHandler.execute(mLogIn,
                new LogIn.RequestValues(username, password, facebookToken,
                        instagramToken, twitterToken, platformType),
                new UseCase.UseCaseCallback<LogIn.ResponseValue>() {
                    @Override
                    public void onSuccess(LogIn.ResponseValue response) {
                        // The following count becomes a flag: any non-zero value, such as 3 or
                        // even -1, gives true, and only 0 gives false.
                        mView.loginDone(response.getLoginResponse()
                                .getFollowing() != 0,
                                response.getLoginResponse().getToken(),
                                response.getLoginResponse().getFullName(),
                                response.getLoginResponse().getProfileImage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable reaches the view unchanged.
                        mView.logInError(e);
                    }
                }, false);
    }

    @Override
    public void start() {

    }
}
