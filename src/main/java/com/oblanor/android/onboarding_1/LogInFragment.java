/*
 * The onboarding log-in screen. It inflates its binding, attaches the activity-scoped
 * OnboardingViewModel, and wires four buttons to viewModel.logIn with a network name. Error events
 * from the view model appear as short toasts, and the title uses a font loaded from the app
 * assets.
 */
package com.oblanor.android.onboarding_1;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.oblanor.android.ViewModelFactory;
import com.oblanor.android.databinding.OnboardingLoginFragBinding;
import com.oblanor.android.importing.ImportingViewModel;

public class LogInFragment extends Fragment {
	private OnboardingLoginFragBinding mBinding;
	private OnboardingViewModel mViewModel;
	private ImportingViewModel mImportingViewModel;

	public static LogInFragment newInstance() {
		return new LogInFragment();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		mBinding = OnboardingLoginFragBinding.inflate(inflater, container, false);
		// The activity is used as scope, so this is the same view model instance that
		// OnboardingActivity and TutorialFragment use. A sign-in started here drives their
		// tutorial navigation.
		mViewModel = ViewModelFactory.obtainViewModel(getActivity(), OnboardingViewModel.class);
		mBinding.setViewModel(mViewModel);
		setupEvents();
		setupListeners();
		// The font is read from assets every time the view is created.
		Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(),"fonts/koch.TTF");
		mBinding.tvTitle.setTypeface(typeFace);
		return mBinding.getRoot();
	}

	private void setupEvents() {
		// Observed with the fragment's view as lifecycle owner. Empty messages are not shown.
		mViewModel.getOnLogInErrorEvent().observe(getViewLifecycleOwner(), message -> {
			if (!message.isEmpty())
				Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
		});
	}

	private void setupListeners() {
		// These names must match the strings compared in OnboardingViewModel.logIn. "INSTAGRAM"
		// has no branch there, so its button only produces the "coming soon" error event, which
		// appears as a toast.
		mBinding.buttonFacebook.setOnClickListener(view -> mViewModel.logIn(getActivity(), "FACEBOOK"));
		mBinding.buttonGoogle.setOnClickListener(view -> {
			mViewModel.logIn(getActivity(), "YOUTUBE");
		});
		mBinding.buttonTwitter.setOnClickListener(view -> {
			mViewModel.logIn(getActivity(), "TWITTER");
		});
		mBinding.buttonInstagram.setOnClickListener(view -> {
			mViewModel.logIn(getActivity(), "INSTAGRAM");
		});
	}
}
