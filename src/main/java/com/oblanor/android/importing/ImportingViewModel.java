/*
 * Backs an import screen for Facebook, YouTube and Twitter. For each network where the user is
 * logged in, it takes an id list from that network's helper and sends it to GetSuggested. The
 * returned profiles go into that network's observable list, and a loading flag is held while the
 * work runs. Those lists also feed search, which filters one of them by name into mProfiles, while
 * follow sends a single follow request. SingleLiveEvents report searches, empty searches and
 * errors to the view.
 */
package com.oblanor.android.importing;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.oblanor.android.SingleLiveEvent;
import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.api.social.FacebookHelper;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.api.social.YoutubeHelper;
import com.oblanor.android.domain.usecase.Follow;
import com.oblanor.android.domain.usecase.GetSuggested;
import com.oblanor.android.domain.usecase.SearchProfiles;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import java.util.ArrayList;
import java.util.List;

public class ImportingViewModel extends AndroidViewModel {

    /**
     * Holds the current search results and is filled only by search.
     */
    public ObservableArrayList<ProfileModel> mProfiles = new ObservableArrayList<>();
    public ObservableField<String> mCurrentSearch = new ObservableField<>();

    /**
     * For each network, a non-empty list or a raised loading flag stops getProfiles() from
     * fetching that network again.
     */
    public ObservableArrayList<ProfileModel> mFbProfiles = new ObservableArrayList<>();
    public ObservableBoolean mFbLoading = new ObservableBoolean(false);
    public ObservableArrayList<ProfileModel> mYtProfiles = new ObservableArrayList<>();
    public ObservableBoolean mYtLoading = new ObservableBoolean(false);
    public ObservableArrayList<ProfileModel> mTwProfiles = new ObservableArrayList<>();
    public ObservableBoolean mTwLoading = new ObservableBoolean(false);

    // Use case handle
    private final UseCaseHandler mUseCaseHandler;
    private final GetSuggested mGetSuggested;
    private final Follow mFollow;
    private final SearchProfiles mSearchProfiles;

    //        SingleLiveEvent
    private SingleLiveEvent<Void> mOnDoneEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<String> mOnSearchEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> mOnSearchEmptyEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<String> mOnErrorEvent = new SingleLiveEvent<>();

    private YoutubeHelper mYoutubeHelper;
    private FacebookHelper mFacebookHelper;
    private TwitterHelper mTwitterHelper;


    public ImportingViewModel(@NonNull Application application,
                              UseCaseHandler useCaseHandler,
                              GetSuggested getSuggested,
                              Follow follow,
                              SearchProfiles searchProfiles
    ) {
        super(application);

        this.mUseCaseHandler = useCaseHandler;
        this.mGetSuggested = getSuggested;
        this.mFollow = follow;

        this.mYoutubeHelper = new YoutubeHelper(application.getApplicationContext());
        this.mFacebookHelper = new FacebookHelper(application.getApplicationContext());
        this.mTwitterHelper = new TwitterHelper(application.getApplicationContext());
        this.mSearchProfiles = searchProfiles;


    }

    /**
     * Each network is fetched only when it is logged in, its list is empty and no fetch is
     * running. The flag is raised before the asynchronous call, so a repeat call while waiting
     * skips that network. The three blocks are independent, so one network failing or being logged
     * out does not stop the others.
     */
    public void getProfiles() {

        if (
                FacebookHelper.isLoggedIn()
                        && mFbProfiles.isEmpty()
                        && !mFbLoading.get()) {

            mFbLoading.set(true);

            mFacebookHelper.getLikes(new FacebookHelper.GetLikesCallback() {
                @Override
                public void onSuccess(List<String> ids) {
                    // The loading flag stays raised here. It is lowered only when the suggestion
                    // request in getProfiles(type, ids) ends.
                    getProfiles("FACEBOOK", ids);
                }

                @Override
                public void onError() {
                    // Lowering the flag while the list stays empty lets the next getProfiles()
                    // call try this network again.
                    mFbLoading.set(false);
                    mOnErrorEvent.setValue("Facebook Error");
                }
            });
        }

        if (
                YoutubeHelper.isLoggedIn(getApplication().getApplicationContext())
                        && mYtProfiles.isEmpty()
                        && !mYtLoading.get()) {

            mYtLoading.set(true);


            mYoutubeHelper.getSubscriptionList(new YoutubeHelper.GetSubscribersCallback() {
                @Override
                public void onSuccess(List<String> ids) {
                    getProfiles("YOUTUBE", ids);
                }

                @Override
                public void onError() {
                    mYtLoading.set(false);
                    mOnErrorEvent.setValue("Youtube Error");
                }
            }, false);
        }

        if (
                TwitterHelper.isLoggedIn()
                        && mTwProfiles.isEmpty()
                        && !mTwLoading.get()) {

            mTwLoading.set(true);
            mTwitterHelper.getFollowing(new TwitterHelper.GetFollowingCallback() {
                @Override
                public void getFollowingSuccess(List<String> list) {
                    getProfiles("TWITTER", list);

                }

                @Override
                public void getFollowingFailed() {
                    mTwLoading.set(false);
                    mOnErrorEvent.setValue("Twitter Error");
                }
            });
        }
    }

    /**
     * On success, the target list is chosen by the type in the response, and the list is replaced
     * wholesale with clear then addAll, so a refetch never duplicates entries. For example, a
     * Twitter response with 5 profiles leaves mTwLoading false and mTwProfiles holding exactly
     * those 5. On error, the captured type argument picks which flag to lower.
     */
    public void getProfiles(final String type, List<String> ids) {
        mUseCaseHandler.execute(mGetSuggested,
                new GetSuggested.RequestValues(20, ids, type),
                new UseCase.UseCaseCallback<GetSuggested.ResponseValue>() {
                    @Override
                    public void onSuccess(GetSuggested.ResponseValue result) {
                        if (result.getType().equals("FACEBOOK")) {
                            mFbLoading.set(false);
                            mFbProfiles.clear();
                            mFbProfiles.addAll(result.getProfiles());
                        } else if (result.getType().equals("YOUTUBE")) {
                            mYtLoading.set(false);
                            mYtProfiles.clear();
                            mYtProfiles.addAll(result.getProfiles());
                        } else if (result.getType().equals("TWITTER")) {
                            mTwLoading.set(false);
                            mTwProfiles.clear();
                            mTwProfiles.addAll(result.getProfiles());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mOnErrorEvent.setValue("Server Error");

                        if (type.equals("FACEBOOK")) {
                            mFbLoading.set(false);
                        } else if (type.equals("YOUTUBE")) {
                            mYtLoading.set(false);
                        } else if (type.equals("TWITTER")) {
                            mTwLoading.set(false);
                        }
                    }
                }, false);
    }

    /**
     * Neither outcome changes any state here; a failure posts the error event.
     */
    public void follow(String profileId, String type) {
        mUseCaseHandler.execute(mFollow, new Follow.RequestValues(profileId, type), new UseCase.UseCaseCallback<Follow.ResponseValue>() {
            @Override
            public void onSuccess(Follow.ResponseValue result) {
                // Nothing to do when followed.
            }

            @Override
            public void onError(Throwable e) {
                mOnErrorEvent.setValue("Server Error");
            }
        }, false);
    }

    public void search(String type, String profile) {
        // The query is posted before the results are rebuilt, even when it is empty.
        mOnSearchEvent.setValue(profile);
        // The results are cleared first, so an empty query or an unknown type leaves no results.
        // Only an empty query fires mOnSearchEmptyEvent.
        mProfiles.clear();
        // Only the named network's already-loaded list is searched, and no request is sent.
        if (!profile.isEmpty()) {
            if (type.equals("FACEBOOK")) {
                mProfiles.addAll(getSearchProfile(profile, mFbProfiles));
            } else if (type.equals("YOUTUBE")) {
                mProfiles.addAll(getSearchProfile(profile, mYtProfiles));
            } else if (type.equals("TWITTER")) {
                mProfiles.addAll(getSearchProfile(profile, mTwProfiles));
            }

        } else {
            mOnSearchEmptyEvent.call();
        }
    }

    /**
     * Keeps each model whose profile name contains the query, ignoring case, in the original
     * order; for example, "ann" matches both "Joanna" and "ANNE". Every model must carry a
     * ProfileDisplay for the cast to succeed. The kept entries are the same ProfileModel objects
     * as in the source list.
     */
    private List<ProfileModel> getSearchProfile(String profile, List<ProfileModel> profiles) {
        List<ProfileModel> list = new ArrayList<>();

        for (ProfileModel model : profiles) {
            if (((ProfileDisplay) model.object).getProfileName().toLowerCase().contains(profile.toLowerCase())) {
                list.add(model);
            }
        }

        return list;
    }

    /**
     * The getters below expose the one-shot events for the view to observe.
     */
    public SingleLiveEvent<String> getOnSearchEvent() {
        return mOnSearchEvent;
    }

    public SingleLiveEvent<Void> getOnSearchEmptyEvent() {
        return mOnSearchEmptyEvent;
    }

    public SingleLiveEvent<Void> getOnDoneEvent() {
        return mOnDoneEvent;
    }

    public SingleLiveEvent<String> getOnErrorEvent() {
        return mOnErrorEvent;
    }

}
