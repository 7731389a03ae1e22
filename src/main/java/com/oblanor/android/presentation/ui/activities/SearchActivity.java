package com.oblanor.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.fragments.SearchFragment;

/**
 * Profile search: a search field in the toolbar feeds SearchFragment on every change. It reuses
 * the profile layout with the filter hidden. Follows made here or in profiles opened from here go
 * back to the starter through the result.
 */
public class SearchActivity extends BaseActivity implements SearchFragment.Callback {

    private SearchView mSearchView;

    public static void startActivity(Activity context) {
        // Started for result with request code 111, so MainActivity receives the follow changes.
        context.startActivityForResult(new Intent(context, SearchActivity.class), UPDATE);
        context.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The field stays open and takes the rest of the toolbar.
        mSearchView = new SearchView(getSupportActionBar().getThemedContext());
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setQueryHint(getString(R.string.main_search));
        toolbar.addView(mSearchView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setFragment(SearchFragment.getInstance());

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The search already runs while typing; submitting only hides the keyboard.
                mSearchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ((SearchFragment) getCurrentFragment()).search(newText);
                return true;
            }
        });
    }

    /**
     * The text being searched now. SearchFragment drops results for any other text.
     */
    @Override
    public String getSearchName() {
        return mSearchView.getQuery().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // BaseActivity keeps the result of a profile opened from here as this activity's result.
        super.onActivityResult(requestCode, resultCode, data);
        // Follows changed in that profile are shown on the matching rows.
        if (UPDATE == requestCode && RESULT_OK == resultCode && null != data && data.hasExtra(UPDATE_PROFILES)) {
            ((SearchFragment) getCurrentFragment()).updateProfiles(data.getParcelableArrayListExtra(UPDATE_PROFILES));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
