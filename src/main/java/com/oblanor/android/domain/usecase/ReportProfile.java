/*
 * Reports a profile, with a reason, through the user repository and signals success with an empty
 * ResponseValue. RequestValues packs the profile id and the reason into a ReportProfileBody, and
 * executeUseCase sends it. Repository errors are forwarded unchanged.
 */
package com.oblanor.android.domain.usecase;

import static com.google.common.base.Preconditions.checkNotNull;

import com.oblanor.android.UseCase;
import com.oblanor.android.api.model.user.ReportProfileBody;
import com.oblanor.android.storage.repository.IUserRepository;
import com.oblanor.android.storage.repository.impl.UserRepository;

public class ReportProfile extends UseCase<ReportProfile.RequestValues, ReportProfile.ResponseValue> {

    private UserRepository mUserRepository;

    public ReportProfile(UserRepository userRepository) {
        // Unlike LogIn and LogOut, this constructor does not null-check the repository.
        mUserRepository = userRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        mUserRepository.reportProfile(requestValues.getReportProfileBody(), new IUserRepository.OnReportProfileCallback() {
            @Override
            public void onSuccess() {
                ResponseValue responseValue = new ResponseValue();
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onError(Throwable throwable) {
                getUseCaseCallback().onError(throwable);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final ReportProfileBody mReportProfileBody;

        public RequestValues(String profileId, String reason) {
            // Both id and reason must be non-null; either null stops construction before the body
            // exists, so no report can be sent without them.
            checkNotNull(profileId);
            checkNotNull(reason);
            mReportProfileBody = new ReportProfileBody(profileId, reason);
        }

        public ReportProfileBody getReportProfileBody() {
            return mReportProfileBody;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

    }
}
