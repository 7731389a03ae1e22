/*
 * Supplies one tutorial page per TutorialModel to a ViewPager, building the full fragment list
 * once in the constructor. When the FragmentManager already holds a fragment under the pager's own
 * tag for a position, that instance is reused instead of creating a second copy. getItem and
 * getCount then only read this fixed list.
 */
package com.oblanor.android.presentation.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.oblanor.android.presentation.ui.fragments.AuthTutorialFragment;
import com.oblanor.android.presentation.ui.models.TutorialModel;

import java.util.ArrayList;
import java.util.List;

public class TutorialAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<TutorialModel> mTutorialModels;

    public TutorialAdapter(FragmentManager fm, int layoutId, List<TutorialModel> models) {
        super(fm);

        // The list is kept by reference, but the page count comes from mFragments, so later
        // changes to models do not alter the pager.
        mTutorialModels = models;
        // reuse fragments the pager restored under its own tags
        int position = 0;
        for (TutorialModel tutorialModel : mTutorialModels) {
            // The tag is built from layoutId and position in the FragmentPagerAdapter naming
            // scheme, so layoutId must be the ViewPager's view id for any lookup to match.
            if (fm.findFragmentByTag("android:switcher:" + layoutId + ":" + position) != null) {
                mFragments.add(fm.findFragmentByTag("android:switcher:" + layoutId + ":" + position));
            } else {
                mFragments.add(AuthTutorialFragment.newInstance(tutorialModel));
            }
            position++;
        }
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
