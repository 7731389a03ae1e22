/*
 * Shows one tutorial page. The model comes from the arguments, a video model is played in the
 * player view inherited from PlayerFragment, and Next and Back fire view model events that
 * OnboardingActivity turns into page changes. Button states come from the shared counter, which
 * the activity updates before it creates this fragment.
 */
package com.oblanor.android.onboarding_1;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblanor.android.ViewModelFactory;
import com.oblanor.android.databinding.TutorialFragBinding;
import com.oblanor.android.presentation.ui.models.TutorialModel;
import com.oblanor.android.utils.PlayerFragment;

public class TutorialFragment extends PlayerFragment {
	private TutorialFragBinding mBinding;
	private OnboardingViewModel mViewModel;

	public static TutorialFragment newInstance(TutorialModel model) {
		TutorialFragment fragment = new TutorialFragment();
		Bundle bundle = new Bundle();
		// onCreateView reads the model back under this key, so pages must be created through
		// newInstance.
		bundle.putParcelable("model", model);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		mBinding = TutorialFragBinding.inflate(inflater, container, false);
		TutorialModel model = getArguments().getParcelable("model");
		mBinding.setModel(model);
		mViewModel = ViewModelFactory.obtainViewModel(getActivity(), OnboardingViewModel.class);
		// The inherited player view is assigned before setVideo, which plays into it.
		mPlayerView = mBinding.playerView;
		if (model.isVideo())
			setVideo(model.getMedia());

		setupButtons();
		setListeners();
		return mBinding.getRoot();
	}

	private void setListeners() {
		mBinding.btNext.setOnClickListener(view -> mViewModel.getOnNextTutorialEvent().call());
		mBinding.btBack.setOnClickListener(view -> mViewModel.getOnBackTutorialEvent().call());
	}

	private void setupButtons() {
		// Cases are checked in order: first page, last page, index 6, then the rest. With 8 pages,
		// counter 7 shows "Done" and counter 6 holds Next for 3 seconds. With 7 pages, index 6 is
		// the last page, so it shows "Done" and gets no delay.
		if (mViewModel.mTutCounter == 0) {
			mBinding.btBack.setEnabled(false);
			mBinding.btNext.setEnabled(true);
			mBinding.btNext.setText("Next");
		} else if (mViewModel.mTutCounter == mViewModel.mTutTotalCounter - 1) {
			mBinding.btBack.setEnabled(true);
			mBinding.btNext.setEnabled(true);
			mBinding.btNext.setText("Done");
		} else if (mViewModel.mTutCounter == 6) {
			mBinding.btNext.setEnabled(false);
			// The Handler is created on the thread running onCreateView and re-enables Next after
			// 3000 ms. This branch leaves Back and the Next text as the layout sets them.
			new Handler().postDelayed(() -> mBinding.btNext.setEnabled(true), 3000);
		} else {
			mBinding.btNext.setText("Next");
			mBinding.btBack.setEnabled(true);
			mBinding.btNext.setEnabled(true);
		}
	}
}
