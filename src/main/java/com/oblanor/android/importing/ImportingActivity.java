/*
 * Hosts a three-tab screen for importing profiles from Facebook, YouTube and Twitter, with a
 * search field above one ImportingFragment. Selecting the tab of a logged-in service records its
 * position and name in mPreviouslySelected and mType, tints that tab and the indicator in the
 * service colour, greys the other two icons and points the fragment at the type. Selecting a tab
 * whose service is not logged in moves the selection back and opens LogInDialog with a medium
 * code. onLogInSuccess maps that code back to a tab, and search text goes to the shared
 * ImportingViewModel for the current mType.
 */
package com.oblanor.android.importing;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.oblanor.android.R;
import com.oblanor.android.ViewModelFactory;
import com.oblanor.android.api.social.FacebookHelper;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.api.social.YoutubeHelper;
import com.oblanor.android.databinding.ImportingActBinding;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.dialogs.LogInDialog;
import com.oblanor.android.utils.ActivityUtils;

public class ImportingActivity extends BaseActivity implements LogInDialog.Callback {

    private ImportingActBinding mBinding;
    private ImportingViewModel mViewModel;
    /**
     * Service name of the accepted tab: FACEBOOK, YOUTUBE or TWITTER. It is null until a logged-in
     * tab is accepted, and it is what the fragment and the search are given.
     */
    private String mType;
    /**
     * Index of the last tab accepted as logged in, or -1 while none has been; a refused tab uses
     * it to move the selection back.
     */
    private int mPreviouslySelected = -1;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, ImportingActivity.class);
        activity.startActivityForResult(intent, UPDATE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.importing_act);
        mViewModel = ViewModelFactory.obtainViewModel(this, ImportingViewModel.class);
        mViewModel.getProfiles();

        // The tab listener must be attached before the log-in checks below, because the select()
        // calls there rely on it to set mType and add the fragment.
        setupListeners();
        setupSearch();

        // TabLayout selects its first tab by default, so selecting tab 0 would not run
        // onTabSelected. The Facebook state is therefore applied here directly, while YouTube and
        // Twitter are reached through select().
        if (FacebookHelper.isLoggedIn()) {
            mPreviouslySelected = 0;
            mType = "FACEBOOK";
            mBinding.tabLayout.getTabAt(0).getIcon().setTintList(
                    ContextCompat.getColorStateList(this, R.color.facebook));
            mBinding.tabLayout.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(this, R.color.facebook));
            mBinding.tabLayout.getTabAt(1).getIcon().setTintList(
                    ContextCompat.getColorStateList(this, R.color.textDarkDisabled));
            mBinding.tabLayout.getTabAt(2).getIcon().setTintList(
                    ContextCompat.getColorStateList(this, R.color.textDarkDisabled));
            setFragment();
        } else if (YoutubeHelper.isLoggedIn(getApplication().getApplicationContext())) {
            mBinding.tabLayout.getTabAt(1).select();
        } else if (TwitterHelper.isLoggedIn()) {
            // With none of the three services logged in, nothing is accepted: mType stays null,
            // search does nothing and no fragment is added until a log-in succeeds.
            mBinding.tabLayout.getTabAt(2).select();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the log-in dialog, looked up by the tag it is shown with; when
        // no such dialog exists, they go no further.
        if (getSupportFragmentManager().findFragmentByTag("logInDialog") != null) {
            getSupportFragmentManager().findFragmentByTag("logInDialog")
                    .onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setupListeners() {
        // Tab positions map to services and log-in codes: 0 to Facebook and 1, 1 to YouTube and 3,
        // 2 to Twitter and 4. onLogInSuccess and ImportingFragment.newInstance(int, boolean) use
        // the same codes.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    Log.e("sss", "sss");
                    if (FacebookHelper.isLoggedIn()) {
                        mPreviouslySelected = tab.getPosition();
                        // mType is set before setFragment, which hands it to the fragment, and the
                        // position is kept so a later refused tab can return here.
                        mType = "FACEBOOK";
                        tab.getIcon().setTintList(
                                ContextCompat.getColorStateList(ImportingActivity.this,
                                        R.color.facebook));
                        mBinding.tabLayout.setSelectedTabIndicatorColor(
                                ContextCompat.getColor(ImportingActivity.this,
                                        R.color.facebook));
                        mBinding.tabLayout.getTabAt(1).getIcon().setTintList(
                                ContextCompat.getColorStateList(ImportingActivity.this,
                                        R.color.textDarkDisabled));
                        mBinding.tabLayout.getTabAt(2).getIcon().setTintList(
                                ContextCompat.getColorStateList(ImportingActivity.this,
                                        R.color.textDarkDisabled));
                        setFragment();
                    } else {
                        // The service is not logged in, so the selection goes back to the last
                        // accepted tab, if any, before the log-in dialog opens.
                        if (mPreviouslySelected >= 0) mBinding.tabLayout.getTabAt(mPreviouslySelected).select();
                        LogInDialog.newInstance(1)
                                .show(getSupportFragmentManager(), "logInDialog");
                    }
                } else if (tab.getPosition() == 1) {
                    if (YoutubeHelper.isLoggedIn(ImportingActivity.this)) {
                        mPreviouslySelected = tab.getPosition();
                        mType = "YOUTUBE";
                        tab.getIcon().setTintList(
                                ContextCompat.getColorStateList(ImportingActivity.this,
                                        R.color.youtube));
                        mBinding.tabLayout.setSelectedTabIndicatorColor(
                                ContextCompat.getColor(ImportingActivity.this,
                                        R.color.youtube));
                        mBinding.tabLayout.getTabAt(0).getIcon().setTintList(
                                ContextCompat.getColorStateList(ImportingActivity.this,
                                        R.color.textDarkDisabled));
                        mBinding.tabLayout.getTabAt(2).getIcon().setTintList(
                                ContextCompat.getColorStateList(ImportingActivity.this,
                                        R.color.textDarkDisabled));
                        setFragment();
                    } else {
                        // Example: with Facebook accepted, mPreviouslySelected is 0, so tapping a
                        // logged-out YouTube tab selects tab 0 again. That reruns the Facebook
                        // branch, which clears the search field and resets the fragment's type,
                        // and then the dialog opens with code 3.
                        if (mPreviouslySelected >= 0) mBinding.tabLayout.getTabAt(mPreviouslySelected).select();
                        LogInDialog.newInstance(3)
                                .show(getSupportFragmentManager(), "logInDialog");
                    }
                } else if (tab.getPosition() == 2) {
                    if (TwitterHelper.isLoggedIn()) {
                        mPreviouslySelected = tab.getPosition();
                        mType = "TWITTER";
                        tab.getIcon().setTintList(
                                ContextCompat.getColorStateList(ImportingActivity.this,
                                        R.color.twitter));
                        mBinding.tabLayout.setSelectedTabIndicatorColor(
                                ContextCompat.getColor(ImportingActivity.this,
                                        R.color.twitter));
                        mBinding.tabLayout.getTabAt(0).getIcon().setTintList(
                                ContextCompat.getColorStateList(ImportingActivity.this,
                                        R.color.textDarkDisabled));
                        mBinding.tabLayout.getTabAt(1).getIcon().setTintList(
                                ContextCompat.getColorStateList(ImportingActivity.this,
                                        R.color.textDarkDisabled));
                        setFragment();
                    } else {
                        if (mPreviouslySelected >= 0) mBinding.tabLayout.getTabAt(mPreviouslySelected).select();
                        LogInDialog.newInstance(4)
                                .show(getSupportFragmentManager(), "logInDialog");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A tab that stayed selected while its log-in was pending is offered again.
                if (tab.getPosition() != mPreviouslySelected) onTabSelected(tab);
            }
        });

        mBinding.ivBack.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Clearing the search text first drops the old service's query. If the field held text, the
     * clear also triggers onTextChanged, which searches the new mType with an empty string.
     */
    private void setFragment() {
        mBinding.etInput.getText().clear();
        ImportingFragment fragment =
                (ImportingFragment) getSupportFragmentManager()
                        .findFragmentById(mBinding.container.getId());
        // Only one fragment lives in the container. The first accepted tab creates it with mType
        // and no header, and later tabs reuse it through setType, which rebinds its lists and
        // adapter.
        if (fragment == null) {
            ImportingFragment importingFragment = ImportingFragment.newInstance(mType, false);

            ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(),
                    importingFragment, mBinding.container.getId(), true);
        } else {
            fragment.setType(mType);
        }
    }

    private void setupSearch() {
        mBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Searches within the currently selected service. mType stays null until a
                // logged-in tab has been accepted, and there is nothing to search before that.
                if (mType == null) return;
                mViewModel.search(mType, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Selecting the matching tab runs onTabSelected again, which accepts the tab if the service
     * now reports a log-in. If that tab was still the selected one, onTabReselected reruns the
     * selection, because mPreviouslySelected is then -1. A code other than 1, 3 or 4 selects
     * nothing, but the user and profiles are still refreshed.
     */
    @Override
    public void onLogInSuccess(int type) {

        if (1 == type) {
            mBinding.tabLayout.getTabAt(0).select();
        } else if (3 == type) {
            mBinding.tabLayout.getTabAt(1).select();
        } else if (4 == type) {
            mBinding.tabLayout.getTabAt(2).select();
        }
        updateUser();
        mViewModel.getProfiles();
    }
}
