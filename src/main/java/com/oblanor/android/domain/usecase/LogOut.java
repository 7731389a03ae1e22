/*
 * Logs a user out by sending a session-token body through the user repository, and reports success
 * with an empty ResponseValue. The token is wrapped in a LogOutBody when RequestValues is
 * constructed. executeUseCase passes that body and forwards any repository error unchanged.
 */
package com.oblanor.android.domain.usecase;

import static com.google.common.base.Preconditions.checkNotNull;

import com.oblanor.android.UseCase;
import com.oblanor.android.api.model.user.LogOutBody;
import com.oblanor.android.storage.repository.IUserRepository;
import com.oblanor.android.storage.repository.impl.UserRepository;

public class LogOut extends UseCase<LogOut.RequestValues, LogOut.ResponseValue> {

    private UserRepository mUserRepository;

    /**
     * A null repository is rejected at construction.
     */
    public LogOut(UserRepository userRepository) {
        checkNotNull(userRepository);
        mUserRepository = userRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // Reads the body field directly. getLogOutBody returns the same object.
        mUserRepository.logOut(requestValues.mLogOutBody, new IUserRepository.OnLogOutCallback() {
            @Override
            public void onSuccess() {
                // Logout has no payload to return, so success carries an empty response.
                ResponseValue responseValue = new ResponseValue();
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onError(Throwable thr) {
                // The repository's Throwable is passed on unchanged.
                getUseCaseCallback().onError(thr);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final LogOutBody mLogOutBody;

        public RequestValues(String sessionToken) {
            // A null token is rejected before the body is built, so executeUseCase only ever sends
            // a body built from a non-null token.
            checkNotNull(sessionToken);
            mLogOutBody = new LogOutBody(sessionToken);
        }

        public LogOutBody getLogOutBody() {
            return mLogOutBody;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

    }
}
