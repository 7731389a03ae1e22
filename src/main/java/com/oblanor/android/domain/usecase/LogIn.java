/*
 * Logs a user in through the user repository and reports the returned User. RequestValues builds a
 * LogInBody from a login type, session token, device token, username and OS details.
 * executeUseCase sends that body with a callback that wraps a non-null User in a ResponseValue and
 * calls onSuccess. It then logs an analytics login event tagged with the body's type. A null User
 * or a repository error becomes onError, and no event is logged.
 */
package com.oblanor.android.domain.usecase;

import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;

import com.oblanor.android.UseCase;
import com.oblanor.android.api.model.user.LogInBody;
import com.oblanor.android.api.model.user.User;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IUserRepository;
import com.oblanor.android.storage.repository.impl.UserRepository;
import com.oblanor.android.utils.AnalyticsUtil;

public class LogIn extends UseCase<LogIn.RequestValues, LogIn.ResponseValue> {

    private UserRepository mUserRepository;
    private Context context;

    public LogIn(Context context, UserRepository userRepository) {
        checkNotNull(userRepository);
        mUserRepository = userRepository;
        this.context = context;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        mUserRepository.logIn(requestValues.getLogInBody(), new IUserRepository.OnLoginCallback() {
            @Override
            public void onSuccess(User user) {
                if (user != null) {
                    ResponseValue responseValue = new ResponseValue(user);
                    getUseCaseCallback().onSuccess(responseValue);
                    // Runs after the caller's success handler; the type read here is the one given
                    // to RequestValues.
                    AnalyticsUtil.INSTANCE.logIn(context, requestValues.mLogInBody.getType());
                } else {
                    getUseCaseCallback().onError(new UncheckedException("LogIn response can't be null"));
                }
            }

            @Override
            public void onError(Throwable thr) {
                getUseCaseCallback().onError(thr);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final LogInBody mLogInBody;

        /**
         * LogInBody takes its arguments in a different order: username, osType, type,
         * sessionToken, deviceToken, osVersion. Only the session token is null-checked.
         */
        public RequestValues(String type, String sessionToken, String deviceToken, String username, String osType, String osVersion) {
            checkNotNull(sessionToken);
            mLogInBody = new LogInBody(username, osType, type, sessionToken, deviceToken, osVersion);
        }

        public LogInBody getLogInBody() {
            return mLogInBody;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private User mUser;

        public ResponseValue(User user) {
            // Never null when built from the callback above, since a null User was already routed
            // to onError.
            checkNotNull(user);
            mUser = user;
        }

        public User getLoginResponse() {
            return mUser;
        }
    }
}
