/*
 * Activity that shows the user's like history in a LikedFragment, reusing the profile layout with
 * its filter hidden. It is started for a result with the UPDATE request code, slides up on entry
 * and slides down on exit. A retry from the error fragment puts a fresh LikedFragment in place.
 * Activity results are passed on to the log-in dialog when it is shown.
 */
package com.oblanor.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.dialogs.LogInDialog;
import com.oblanor.android.presentation.ui.fragments.ErrorFragment;
import com.oblanor.android.presentation.ui.fragments.LikedFragment;

public class LikedActivity extends BaseActivity implements LogInDialog.Callback, ErrorFragment.Callback {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.cl_filter)
    ViewGroup mFilter;

    public static void startActivity(Activity context) {
        // Takes an Activity rather than a Context, since startActivityForResult and
        // overridePendingTransition are Activity methods.
        context.startActivityForResult(new Intent(context, LikedActivity.class), UPDATE);
        context.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.userProfile_likeHistory);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mFilter.setVisibility(View.GONE);

        setFragment(LikedFragment.getInstance());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is set after super.onBackPressed so that it applies to this activity
        // closing.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses onBackPressed so it gets the same slide-down exit.
        onBackPressed();
        return true;
    }

    @Override
    public void onLogInSuccess(int statusCode) {

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the log-in dialog fragment, if it is shown
        if (getSupportFragmentManager().findFragmentByTag("logInDialog") != null) {
            getSupportFragmentManager().findFragmentByTag("logInDialog").onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onErrorButton() {
        setFragment(LikedFragment.getInstance());
    }
}
