package com.oblanor.android.presentation.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.oblanor.android.presentation.ui.base.BaseFragment;

import java.util.List;

/**
 * The main pages (explore, feed, user) in list order. A FragmentPagerAdapter, because MainActivity
 * finds the pages by its "android:switcher:<pager id>:<position>" tags.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> mFragments;

    public MainViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
