/*
 * Base for fragments that are built through one fixed sequence. onCreateView is final: it inflates
 * the subclass layout, binds views, then calls getBundleData, setupPresenter, setup and
 * setAttributeValues in that order, so each step can rely on the ones before it. The inflated root
 * is kept in mView and is what getView returns. Child fragments can be placed in a container
 * inside this fragment's own layout.
 */
package com.oblanor.android.presentation.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.oblanor.android.R;

public abstract class BaseFragment extends Fragment {

    protected View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        mView = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, mView);

        getBundleData();

        setupPresenter();

        setup();

        setAttributeValues();

        return mView;
    }

    @Nullable
    @Override
    public View getView() {
        return mView;
    }

    protected abstract int setContentView();

    protected abstract void getBundleData();

    protected abstract void setupPresenter();

    protected abstract void setup();

    protected abstract void setAttributeValues();

    /**
     * The default true tells the hosting activity to pop its back stack; returning false keeps the
     * entry.
     */
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is routed to the activity's back handling, so it follows the same
        // pop rules.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    protected void setFragment(Fragment fragment) {
        if (fragment == null && isAdded()) {
            return;
        } else {
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Removes from the parent manager whatever fragment sits under the shared container id.
     */
    protected void removeFragment() {
        getFragmentManager().beginTransaction().remove(getFragmentManager()
                .findFragmentById(R.id.fragment_container)).commit();
    }
}
