/*
 * Removes the follow on one or more profiles through the influencer repository and passes the
 * outcome to the use case callback. A request wraps a list of ids, or a single id, into a
 * FollowBody. executeUseCase hands that body to the repository with an anonymous callback. On
 * success it sends an empty ResponseValue and then records an unfollow analytics event; on error
 * it passes the throwable on unchanged.
 */
package com.oblanor.android.domain.usecase;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.oblanor.android.UseCase;
import com.oblanor.android.api.model.influencer.FollowBody;
import com.oblanor.android.storage.repository.IInfluencerRepository;
import com.oblanor.android.storage.repository.impl.InfluencerRepository;
import com.oblanor.android.utils.AnalyticsUtil;

import java.util.ArrayList;
import java.util.List;

public class Unfollow extends UseCase<Unfollow.RequestValues, Unfollow.ResponseValue> {

    private InfluencerRepository mInfluencerRepository;
    private Context context;

    public Unfollow(Context context, InfluencerRepository influencerRepository) {
        mInfluencerRepository = influencerRepository;
        this.context = context;
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        mInfluencerRepository.unfollow(values.getProfiles(), new IInfluencerRepository.OnCallback() {
            @Override
            public void onSuccess() {
                ResponseValue responseValue = new ResponseValue();
                getUseCaseCallback().onSuccess(responseValue);

                // The event is recorded only after the use case callback returns, so an exception
                // thrown by that callback skips it.
                AnalyticsUtil.INSTANCE.unfollow(context);
            }

            @Override
            public void onError(Throwable error) {
                getUseCaseCallback().onError(error);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final FollowBody mProfiles;

        /**
         * A null list throws NullPointerException; an empty list is accepted as it is.
         */
        public RequestValues(List<String> list) {
            Preconditions.checkNotNull(list);
            mProfiles = new FollowBody(list);
        }

        public RequestValues(String profileId) {
            Preconditions.checkNotNull(profileId);
            List<String> list = new ArrayList<>();
            list.add(profileId);
            mProfiles = new FollowBody(list);
        }

        public FollowBody getProfiles() {
            return mProfiles;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}
