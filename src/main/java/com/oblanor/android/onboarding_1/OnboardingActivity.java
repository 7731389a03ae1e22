/*
 * Runs onboarding in one fragment container. Users without a stored session first get the log-in
 * fragment. After that, the tutorial list is stepped through one fragment per item, and finally a
 * finished flag is saved and MainActivity opens. Navigation is driven by single-shot events from
 * OnboardingViewModel, whose public counter is changed only by these observers. Activity results
 * and resume are forwarded to the view model so that social sign-in can complete.
 */
package com.oblanor.android.onboarding_1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.oblanor.android.R;
import com.oblanor.android.ViewModelFactory;
import com.oblanor.android.databinding.OnboardingActBinding;
import com.oblanor.android.importing.ImportingViewModel;
import com.oblanor.android.presentation.ui.activities.MainActivity;
import com.oblanor.android.presentation.ui.models.TutorialModel;
import com.oblanor.android.utils.ActivityUtils;

public class OnboardingActivity extends AppCompatActivity {
	private OnboardingActBinding mBinding;
	private OnboardingViewModel mViewModel;
	private ImportingViewModel mImportingViewModel;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.onboarding_act);
		// Both view models are owned by this activity, so fragments obtaining OnboardingViewModel
		// from it share its counters and events.
		mViewModel = ViewModelFactory.obtainViewModel(this, OnboardingViewModel.class);
		mImportingViewModel = ViewModelFactory.obtainViewModel(this, ImportingViewModel.class);
		setupEvents();

		// Users already signed in skip the log-in screen. The next event moves the counter from -1
		// to the first tutorial page; a recreated activity keeps the page its view model holds.
		if (!mViewModel.isLoggedIn())
			setLogIn();
		else if (mViewModel.mTutCounter == -1)
			mViewModel.getOnNextTutorialEvent().call();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mViewModel.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resume lets the view model re-check YouTube sign-in state after the user returns from
		// that flow.
		mViewModel.onResume(this);
	}

	private void setupEvents() {
		// Take a list of 5 as an example. The first Next finds the counter at -1, so it asks the
		// importing view model for profiles once, moves to 0 and shows item 0. Next on item 4
		// moves the counter to 5. Since 5 > 5 is false, the finished event fires.
		mViewModel.getOnNextTutorialEvent().observe(this, aVoid -> {
			if (mViewModel.mTutCounter == -1)
				mImportingViewModel.getProfiles();
			mViewModel.mTutCounter++;
			if (mViewModel.mTutTotalCounter > mViewModel.mTutCounter)
				setTutorial(mViewModel.mTutList.get(mViewModel.mTutCounter));
			else
				mViewModel.getOnOnboardingFinishedEvent().call();
		});

		mViewModel.getOnBackTutorialEvent().observe(this, aVoid -> {
			// On the first page the counter is 0 and Back does nothing. TutorialFragment also
			// disables its back button there.
			if (mViewModel.mTutCounter > 0) {
				mViewModel.mTutCounter--;
				setTutorial(mViewModel.mTutList.get(mViewModel.mTutCounter));
			}
		});

		mViewModel.getOnOnboardingFinishedEvent().observe(this, aVoid -> {
			// The flag is written with commit, synchronously, before MainActivity starts. This
			// activity then finishes, so back does not return to onboarding.
			SharedPreferences sharedPreferences = getSharedPreferences("tut", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("isFinished", true);
			editor.commit();
			startActivity(new Intent(this, MainActivity.class));
			finish();
		});
	}

	private void setLogIn() {
		Fragment loginFragment = getSupportFragmentManager().findFragmentById(mBinding.container.getId());
		// A new LogInFragment is added only when the container doesn't already hold one, so a
		// fragment restored after recreation is kept.
		if (loginFragment == null || !(loginFragment instanceof LogInFragment)) {
			loginFragment = LogInFragment.newInstance();
			ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), loginFragment,
					mBinding.container.getId());
		}
	}

	private void setTutorial(Object o) {
		Fragment tutorialFragment;
		// TutorialModel items get a TutorialFragment for that model. Any other item in the list
		// shows the importing fragment.
		if (o instanceof TutorialModel) {
			tutorialFragment = TutorialFragment.newInstance((TutorialModel) o);
			ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), tutorialFragment,
					mBinding.container.getId(), true);
		} else {
			tutorialFragment = TutorialImportingFragment.newInstance();
			ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), tutorialFragment,
					mBinding.container.getId(), true);
		}
	}
}
