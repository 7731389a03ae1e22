/*
 * Runs an onboarding step that embeds an ImportingFragment under a search box. onCreateView gets
 * the onboarding and importing view models through ViewModelFactory with the host activity and
 * caches the log-in type. It then wires the next button, adds the child fragment and hooks up the
 * search field. Each text change becomes a search on the importing view model, and the next button
 * fires the onboarding view model's next-tutorial event.
 */
package com.oblanor.android.onboarding_1;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblanor.android.ViewModelFactory;
import com.oblanor.android.databinding.TutorialImportingFragBinding;
import com.oblanor.android.importing.ImportingFragment;
import com.oblanor.android.importing.ImportingViewModel;
import com.oblanor.android.utils.ActivityUtils;

public class TutorialImportingFragment extends Fragment {

    private TutorialImportingFragBinding mBinding;
    private ImportingViewModel mImportingViewModel;
    private OnboardingViewModel mViewModel;
    private String mType;

    public static TutorialImportingFragment newInstance() {
        return new TutorialImportingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = TutorialImportingFragBinding.inflate(inflater, container, false);
        // Both view models must exist before mType is read and before the setup calls below, which
        // all use them.
        mViewModel = ViewModelFactory.obtainViewModel(getActivity(), OnboardingViewModel.class);

        mImportingViewModel = ViewModelFactory.obtainViewModel(getActivity(), ImportingViewModel.class);
        // Read once per view creation; every later search reuses this value.
        mType = mViewModel.getLogInType();
        setupListeners();
        setFragment();
        setupSearch();

        return mBinding.getRoot();
    }

    private void setupListeners(){
        mBinding.btNext.setOnClickListener(view -> mViewModel.getOnNextTutorialEvent().call());
    }

    private void setFragment() {

        // The child fragment manager restores its fragments on recreation, so a new
        // ImportingFragment is added only while the container is empty, which keeps a single copy.
        if (getChildFragmentManager().
                findFragmentById(mBinding.container.getId()) == null) {
            ImportingFragment importingFragment;

            importingFragment = ImportingFragment.newInstance(mViewModel.getLogInType(), true);

            ActivityUtils.replaceFragmentInActivity(getChildFragmentManager(),
                    importingFragment, mBinding.container.getId(), true);
        }
    }

    private void setupSearch(){
        mBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every edit, so each typed or deleted character starts a search with the
                // field's whole current text.
                mImportingViewModel.search(mType, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
