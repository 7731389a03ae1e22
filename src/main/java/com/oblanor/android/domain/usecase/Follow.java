/*
 * Asks the influencer repository to follow one or more profiles, passing a type string along. On
 * success it notifies the use case callback and then records a follow event in analytics. Every
 * RequestValues constructor turns its input into a FollowBody list, so the repository always
 * receives the same shape.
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

public class Follow extends UseCase<Follow.RequestValues, Follow.ResponseValue> {

    private InfluencerRepository mInfluencerRepository;
    private Context context;
    public Follow(Context context, InfluencerRepository followRepository) {
        mInfluencerRepository = followRepository;
        this.context = context;
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        // The type comes first and the FollowBody second. Both come from RequestValues without
        // being changed again.
        mInfluencerRepository.follow(values.getType(), values.getProfiles(), new IInfluencerRepository.OnCallback() {
            @Override
            public void onSuccess() {
                ResponseValue responseValue = new ResponseValue();
                getUseCaseCallback().onSuccess(responseValue);
                // Analytics is recorded only after a successful call, and after the caller's
                // callback has run.
                AnalyticsUtil.INSTANCE.follow(context);
            }

            @Override
            public void onError(Throwable throwable) {
                getUseCaseCallback().onError(throwable);
            }
        });
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        public ResponseValue() { }
    }

    /**
     * Three constructors accept a list, one id, or one id with a type. The type defaults to the
     * empty string when it is not given.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final FollowBody mProfiles;
        private final String mType;


        /**
         * The list goes into FollowBody as given. A null list throws NullPointerException, but
         * null or duplicate entries inside it are not checked.
         */
        public RequestValues(List<String> profiles) {
            Preconditions.checkNotNull(profiles);
            mProfiles = new FollowBody(profiles);
            mType ="";

        }

        /**
         * Wraps one id in a one-element list, so "42" becomes ["42"], and gives the same body as
         * the list constructor would.
         */
        public RequestValues(String profileId) {
            Preconditions.checkNotNull(profileId);
            List<String> profileIds= new ArrayList<>();
            profileIds.add(profileId);

            mProfiles = new FollowBody(profileIds);
            mType ="";

        }


        /**
         * Only the id is null-checked. The type is stored as given, including null.
         */
        public RequestValues(String profileId,String type) {
            Preconditions.checkNotNull(profileId);
            List<String> profileIds= new ArrayList<>();
            profileIds.add(profileId);

            mProfiles = new FollowBody(profileIds);
            mType =type;

        }

        public FollowBody getProfiles() {
            return mProfiles;
        }

        public String getType() {
            return mType;
        }
    }


}
