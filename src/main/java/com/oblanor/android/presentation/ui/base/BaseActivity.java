/*
 * Base for activities that host one fragment at a time in a shared container and pass update flags
 * back to the activity that launched them. onCreate builds the session manager, then sets the
 * layout from getContentView and then binds views, so a subclass can swap in its own layout.
 * Fragments are replaced or stacked through the support fragment manager, and each back press is
 * first offered to the current fragment. One result intent gathers changed profiles, a user flag
 * and a feed flag, and it is set again as the result after each change, so the launcher sees
 * everything gathered so far.
 */
package com.oblanor.android.presentation.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.utils.CustomDataAndSessionManager;

import java.util.ArrayList;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String LOG_TAG = BaseActivity.class.getSimpleName();

    public static final String UPDATE_PROFILES = "updateProfiles";
    public static final String UPDATE_FEED = "isFeed";
    public static final int UPDATE = 111;

    public CustomDataAndSessionManager mSessionManager;
    private Intent mIntentMainUpdate = new Intent();
    public int mIsUserLoggedInYoutube = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSessionManager = new CustomDataAndSessionManager(getApplicationContext());
        setContentView(getContentView());
        ButterKnife.bind(this);
    }

    /**
     * Subclasses override this to supply their own layout, which onCreate reads once before
     * binding views.
     */
    public int getContentView() {
        return R.layout.activity_base;
    }

    public void setFragment(Fragment fragment) {
        setFragment(fragment, false, null);
    }

    /**
     * The container must hold a BaseFragment or nothing; any other fragment type fails the cast.
     */
    public BaseFragment getCurrentFragment() {
        return (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Replaces whatever the container holds. commitAllowingStateLoss lets this run after state has
     * been saved, and executePendingTransactions applies the change at once, so getCurrentFragment
     * returns the new fragment right after the call.
     */
    public void setFragment(Fragment fragment, boolean addToBackStack, String backStackName) {
        if (fragment == null)
            return;

        FragmentManager fm = getSupportFragmentManager();
        fragment.setRetainInstance(true);
        FragmentTransaction ft = fm.beginTransaction();
        if (addToBackStack) ft.addToBackStack(backStackName);
        ft.replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Unlike setFragment this adds on top, so the previous fragment stays beneath and reappears
     * when this entry is popped.
     */
    public void setFragmentToStack(Fragment fragment, String backStackName) {
        if (fragment == null)
            return;

        FragmentManager fm = getSupportFragmentManager();
        fragment.setRetainInstance(true);
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(backStackName);
        ft.add(R.id.fragment_container, fragment).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            BaseFragment fragment = getCurrentFragment();
            // A fragment returning false has handled back itself and the entry stays; with no
            // fragment in the container the entry is popped.
            if (fragment != null ? fragment.onBackPressed() : true)
                fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    public void clearBackStack() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            int backStackId = getSupportFragmentManager().getBackStackEntryAt(i).getId();
            getSupportFragmentManager().popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards a child's result upward: the child's data becomes this activity's pending
        // result, so changes made several screens deep reach the first launcher.
        if (UPDATE == requestCode && RESULT_OK == resultCode && null != data) {
            mIntentMainUpdate = data;
            setResult(RESULT_OK, mIntentMainUpdate);
        }
    }

    public void updateProfileFollowState(ProfileDisplay profile) {
        ArrayList<ProfileDisplay> profiles;
        if (null != mIntentMainUpdate.getExtras() && mIntentMainUpdate.getExtras().containsKey(UPDATE_PROFILES)) {
            profiles = mIntentMainUpdate.getParcelableArrayListExtra(UPDATE_PROFILES);
        } else {
            profiles = new ArrayList<>();
        }

        // Removing an equal entry first keeps one entry per profile, with the latest state at the
        // end. For example, [A, B] updated with A gives [B, A].
        if (profiles.contains(profile)) profiles.remove(profile);
        profiles.add(profile);
        mIntentMainUpdate.putParcelableArrayListExtra(UPDATE_PROFILES, profiles);
        setResult(RESULT_OK, mIntentMainUpdate);

        Timber.tag(LOG_TAG).d("updateProfileFollowState: " + "profiles: " + profiles.size());
    }

    public void updateUser() {
        Log.e("sss", "yoyoyoyoyo");
        mIntentMainUpdate.putExtra("isUser", true);
        setResult(RESULT_OK, mIntentMainUpdate);
    }

    protected void updateFeed() {
        mIntentMainUpdate.putExtra(UPDATE_FEED, true);
        setResult(RESULT_OK, mIntentMainUpdate);
    }
}
