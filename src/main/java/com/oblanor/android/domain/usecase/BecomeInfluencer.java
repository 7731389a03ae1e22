/*
 * Sends a profile id and a boolean state to the influencer repository and passes the asynchronous
 * result on to the use case callback. A success is reported as an empty ResponseValue, and an
 * error is forwarded as the original throwable.
 */
package com.oblanor.android.domain.usecase;

import com.oblanor.android.UseCase;
import com.oblanor.android.storage.repository.IInfluencerRepository;
import com.oblanor.android.storage.repository.impl.InfluencerRepository;

public class BecomeInfluencer extends UseCase<BecomeInfluencer.RequestValues, BecomeInfluencer.ResponseValue> {

    private InfluencerRepository mInfluencerRepository;

    public BecomeInfluencer(InfluencerRepository influencerRepository) {
        mInfluencerRepository = influencerRepository;
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        // The repository calls back later, so the outcome reaches callers only through
        // getUseCaseCallback and never through a return value.
        mInfluencerRepository.becomeInfluencer(values.getId(), values.isState(), new IInfluencerRepository.OnCallback() {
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

    /**
     * Carries no data, because reaching onSuccess is the whole result.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        public ResponseValue() { }
    }

    /**
     * Holds the id and state unchanged. Neither value is checked, so a null id reaches the
     * repository as null.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final boolean mState;
        private final String mId;

        public RequestValues(String id, boolean state) {
            mState = state;
            mId = id;
        }

        public boolean isState() {
            return mState;
        }

        public String getId() {
            return mId;
        }
    }
}
