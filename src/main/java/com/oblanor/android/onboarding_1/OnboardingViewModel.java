/*
 * Holds onboarding state shared by the activity and its fragments. It starts social sign-in
 * through the Facebook, YouTube and Twitter helpers, sends the resulting profile to the LogIn use
 * case, and reports through single-shot events for errors, next page, previous page and finish.
 * mIsLoggingIn is raised when a sign-in starts and lowered by the result callbacks. Tutorial items
 * and counters are public fields that OnboardingActivity and TutorialFragment read directly and
 * the activity's observers change.
 */
package com.oblanor.android.onboarding_1;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import com.google.firebase.iid.FirebaseInstanceId;
import com.oblanor.android.SingleLiveEvent;
import com.oblanor.android.UseCase;
import com.oblanor.android.UseCaseHandler;
import com.oblanor.android.api.social.FacebookHelper;
import com.oblanor.android.api.social.SocialApiHelper;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.api.social.YoutubeHelper;
import com.oblanor.android.domain.usecase.LogIn;
import com.oblanor.android.utils.CustomDataAndSessionManager;
import com.oblanor.android.utils.TutorialUtil;

import java.util.List;

public class OnboardingViewModel extends AndroidViewModel implements SocialApiHelper.LogInCallback {
	/**
	 * This is an observable for the layouts to bind to. It is true from the start of a sign-in
	 * until a result or onResume clears it.
	 */
	public ObservableBoolean mIsLoggingIn = new ObservableBoolean();
	private final CustomDataAndSessionManager mSessionManager;
	private SingleLiveEvent<String> mOnLogInErrorEvent = new SingleLiveEvent<>();
	private SingleLiveEvent<Void> mOnNextTutorialEvent = new SingleLiveEvent<>();
	private SingleLiveEvent<Void> mOnBackTutorialEvent = new SingleLiveEvent<>();
	private SingleLiveEvent<Void> mOnOnboardingFinishedEvent = new SingleLiveEvent<>();
	private final UseCaseHandler mUseCaseHandler;
	private YoutubeHelper mYoutubeHelper;
	private FacebookHelper mFacebookHelper;
	private TwitterHelper mTwitterHelper;
	private final LogIn mLogIn;
	/**
	 * Three states: 2 means not yet checked, 1 means YouTube reported signed in at the last
	 * resume, 0 means it did not.
	 */
	public int mIsUserLoggedInYoutube = 2;
	/**
	 * This is the index of the tutorial page shown, with -1 before the first page. Only
	 * OnboardingActivity's event observers move it.
	 */
	public int mTutCounter = -1;
	/**
	 * The initial -1 is replaced in the constructor by the size of the list.
	 */
	public int mTutTotalCounter = -1;
	/**
	 * A raw list whose items are either TutorialModel or other objects. OnboardingActivity turns
	 * the other objects into the importing page.
	 */
	public final List mTutList;

	public OnboardingViewModel(@NonNull Application application,
	                           CustomDataAndSessionManager sessionManager,
	                           UseCaseHandler useCaseHandler,
	                           LogIn login) {
		super(application);
		mSessionManager = sessionManager;
		mUseCaseHandler = useCaseHandler;
		mLogIn = login;
		// The helpers are built with the application context. The calling activity is passed
		// separately to logIn.
		mYoutubeHelper = new YoutubeHelper(application.getApplicationContext());
		mFacebookHelper = new FacebookHelper(application.getApplicationContext());
		mTwitterHelper = new TwitterHelper(application.getApplicationContext());
		mTutList = TutorialUtil.getTutorial();
		mTutTotalCounter = mTutList.size();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mFacebookHelper.onActivityResult(requestCode, resultCode, data);
		mTwitterHelper.onActivityResult(requestCode, resultCode, data);
	}

	public void onResume(Activity activity) {
		// The first resume only records the YouTube state. Later resumes fetch user info when the
		// state changes to signed in. For example: first resume 2→0, the user signs in and comes
		// back, 0 no longer matches true, so it is set to 1 and getUserInfo runs.
		if (mIsUserLoggedInYoutube == 2)// initialization
			mIsUserLoggedInYoutube = YoutubeHelper.isLoggedIn(activity) ? 1 : 0;
		else if (mYoutubeHelper != null && (mIsUserLoggedInYoutube == 1) != YoutubeHelper.isLoggedIn(activity)) {
			mIsUserLoggedInYoutube = YoutubeHelper.isLoggedIn(activity) ? 1 : 0;

			if (YoutubeHelper.isLoggedIn(activity))
				mYoutubeHelper.getUserInfo(this, false);

		} else if (mIsLoggingIn.get() && !(FacebookHelper.isLoggedIn() || TwitterHelper.isLoggedIn())) {
			// With no YouTube change, a pending log-in is cleared only when neither Facebook nor
			// Twitter reports signed in.
			mIsLoggingIn.set(false);
		}
	}

	/**
	 * type must not be null because equals is called on it. Unknown names post "coming soon" and
	 * leave mIsLoggingIn unchanged.
	 */
	public void logIn(Activity activity, String type) {
		if (type.equals("FACEBOOK")) {
			mIsLoggingIn.set(true);
			mFacebookHelper.logIn(activity, this);
		} else if (type.equals("YOUTUBE")) {
			mIsLoggingIn.set(true);
			mYoutubeHelper.logIn(activity, this);
		} else if (type.equals("TWITTER")) {
			mIsLoggingIn.set(true);
			mTwitterHelper.logIn(activity, this);
		} else
			mOnLogInErrorEvent.setValue("Unavailable. Feature coming soon");
	}

	public void login(String id, String name, String email, String image, String gender, String deviceToken) {
		mUseCaseHandler.execute(mLogIn, new LogIn.RequestValues(id, name,
						email, image, gender, deviceToken)
				, new UseCase.UseCaseCallback<LogIn.ResponseValue>() {
					@Override
					public void onSuccess(LogIn.ResponseValue response) {
						// The returned token, name and image are saved before any event fires, so
						// the activity's handlers see a stored session.
						mSessionManager.saveUser(response.getLoginResponse().getToken(),
								response.getLoginResponse().getFullName(),
								response.getLoginResponse().getProfileImage());
						// isFollowing equal to 0 starts the tutorial: the activity moves the
						// counter from -1 to 0. Any other value skips straight to the finished
						// event.
						if (response.getLoginResponse().getIsFollowing() == 0)
							mOnNextTutorialEvent.call();
						else
							mOnOnboardingFinishedEvent.call();
						mIsLoggingIn.set(false);
					}

					@Override
					public void onError(Throwable t) {
						// A null throwable or message still produces a message, so the observer
						// always sees an error.
						if (t != null && t.getMessage() != null)
							mOnLogInErrorEvent.setValue(t.getMessage());
						else
							mOnLogInErrorEvent.setValue("An Error Occurred");
						mIsLoggingIn.set(false);
					}
				}, false);
	}

	@Override
	public void onLogInSuccess(String id, String name, String email, String image, String gender) {
		// The device token is the Firebase instance token with "android" appended; a token not yet
		// generated is sent as null.
		String fcmToken = FirebaseInstanceId.getInstance().getToken();
		login(id, name, email, image, gender, fcmToken != null ? fcmToken + "android" : null);
	}

	@Override
	public void onLogInError(String errorRes) {
		// The helper's error text is passed to observers unchanged.
		mOnLogInErrorEvent.setValue(errorRes);
		mIsLoggingIn.set(false);
	}

	/**
	 * When several networks are signed in, the order is Facebook, then YouTube, then Twitter. When
	 * none is, the result is an empty string.
	 */
	public String getLogInType() {
		if (FacebookHelper.isLoggedIn())
			return "FACEBOOK";
		else if (YoutubeHelper.isLoggedIn(getApplication().getApplicationContext()))
			return "YOUTUBE";
		else if (TwitterHelper.isLoggedIn())
			return "TWITTER";
		else
			return "";
	}

	public boolean isLoggedIn() {
		// This reflects the app's stored session, not the social helpers.
		return mSessionManager.isUserLoggedIn();
	}

	public SingleLiveEvent<String> getOnLogInErrorEvent() {
		return mOnLogInErrorEvent;
	}

	public SingleLiveEvent<Void> getOnNextTutorialEvent() {
		return mOnNextTutorialEvent;
	}

	public SingleLiveEvent<Void> getOnBackTutorialEvent() {
		return mOnBackTutorialEvent;
	}

	public SingleLiveEvent<Void> getOnOnboardingFinishedEvent() {
		return mOnOnboardingFinishedEvent;
	}
}
