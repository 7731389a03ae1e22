/*
 * Shows one service's importable profiles in a list bound to that service's loading flag and
 * profile list in the shared ImportingViewModel. The type and header flag travel in the fragment
 * arguments. setType() reads them and picks the view-model fields to bind, then setupAdapter
 * builds an ImportingAdapter with that type, so setType() has to run first. View-model events swap
 * in search results or switch back, and tapping a profile marks it followed and asks the view
 * model to follow it.
 */
package com.oblanor.android.importing;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.oblanor.android.ViewModelFactory;
import com.oblanor.android.databinding.ImportingFragBinding;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;
import com.oblanor.android.tutorial.TutorialManager;

public class ImportingFragment extends Fragment
        implements BaseRecyclerListener<ProfileModel> {

    private ImportingFragBinding mBinding;
    private ImportingViewModel mViewModel;
    private ImportingAdapter mAdapter;
    private String mType;

    public static ImportingFragment newInstance(String type, boolean header) {

        ImportingFragment fragment = new ImportingFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putBoolean("header", header);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps the log-in dialog's medium codes to type names: 1 to FACEBOOK, 3 to YOUTUBE and 4 to
     * TWITTER. Any other code gives an empty type, which setType() binds to no list.
     */
    public static ImportingFragment newInstance(int mediumType, boolean header) {
        String type = "";
        if (mediumType == 1) {
            type = "FACEBOOK";
        } else if (mediumType == 3) {
            type = "YOUTUBE";
        } else if (mediumType == 4) {
            type = "TWITTER";
        }
        return newInstance(type, header);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mBinding = ImportingFragBinding.inflate(inflater, container, false);
        mViewModel = ViewModelFactory.obtainViewModel(getActivity(), ImportingViewModel.class);
        setType();
        setupEvents();
        setupAdapter();
        setupListeners();

        TutorialManager.Companion.getInstance().showImport(getActivity());

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setupAdapter() {
        // Each call builds a new adapter, so after a type change no rows or type from the previous
        // service remain in the list.
        mAdapter = new ImportingAdapter(getContext(), mType, getArguments().getBoolean("header"));
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter.setListener(this);
    }

    /**
     * The new type is written into the arguments, not only the field, so a recreated view reads it
     * back; the header flag is copied from the old arguments. mBinding must already exist, so this
     * works only after onCreateView.
     */
    public void setType(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putBoolean("header", getArguments().getBoolean("header"));
        setArguments(bundle);
        setType();
        setupAdapter();
    }

    /**
     * mType must not be null here. A name other than the three listed matches no branch and leaves
     * the loading flag and list bindings unchanged.
     */
    private void setType() {
        mType = getArguments().getString("type");
        mBinding.setType(mType);
        mBinding.setHeader(getArguments().getBoolean("header"));

        if (mType.equals("FACEBOOK")) {
            mBinding.setLoading(mViewModel.mFbLoading);
            mBinding.setList(mViewModel.mFbProfiles);
        } else if (mType.equals("YOUTUBE")) {
            mBinding.setLoading(mViewModel.mYtLoading);
            mBinding.setList(mViewModel.mYtProfiles);
        } else if (mType.equals("TWITTER")) {
            mBinding.setLoading(mViewModel.mTwLoading);
            mBinding.setList(mViewModel.mTwProfiles);
        }
    }

    private void setupEvents() {
        // The fragment's view is the lifecycle owner, so these observers go with the view they
        // bind and a recreated view registers the only ones.
        mViewModel.getOnSearchEvent().observe(getViewLifecycleOwner(), value -> {
            // A search result replaces the per-service list: the adapter is emptied and the
            // binding switches to the view model's shared mProfiles.
            mAdapter.clear();
            mBinding.setList(mViewModel.mProfiles);
        });
        mViewModel.getOnSearchEmptyEvent()
                .observe(getViewLifecycleOwner(), value -> setType());
        mViewModel.getOnErrorEvent().observe(getViewLifecycleOwner(),
                message -> Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show());
    }

    private void setupListeners() {
        mBinding.btDone.setOnClickListener(view -> mViewModel.getOnDoneEvent().call());
    }

    /**
     * The tapped model is flagged first, then the equal entry in the list for mType, because the
     * row may come from the search list rather than that list; the loop stops at the first match.
     * Example: a YouTube profile followed from search results is also flagged in mYtProfiles, so
     * it shows as followed when that list is bound again.
     */
    @Override
    public void onItemClick(ProfileModel model, View view) {
        ((ProfileDisplay) model.object).setIsFollowing(true);
        if (mType.equals("FACEBOOK")) {
            for (ProfileModel profileModel : mViewModel.mFbProfiles) {
                if (profileModel.equals(model)) {
                    ((ProfileDisplay) profileModel.object).setIsFollowing(true);
                    break;
                }
            }
        } else if (mType.equals("YOUTUBE")) {
            for (ProfileModel profileModel : mViewModel.mYtProfiles) {
                if (profileModel.equals(model)) {
                    ((ProfileDisplay) profileModel.object).setIsFollowing(true);
                    break;
                }
            }
        } else if (mType.equals("TWITTER")) {
            for (ProfileModel profileModel : mViewModel.mTwProfiles) {
                if (profileModel.equals(model)) {
                    ((ProfileDisplay) profileModel.object).setIsFollowing(true);
                    break;
                }
            }
        }
        // The request is sent after the flags are set, so the row shows as followed before the
        // request completes; this method does not reset the flags.
        mViewModel.follow(((ProfileDisplay) model.object).getId(), mType);
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).updateUser();
        }
    }
}
