/*
 * Hosts a three-page pager (explore at 0, feed at 1, user at 2) with a bottom navigation bar,
 * toolbar actions and a filter panel that can replace the toolbar. One shared click listener
 * switches pages, updates tab highlighting and starts or stops the accelerometer listener, whose
 * events are forwarded only to the explore page. Results from other activities and callbacks from
 * dialogs and fragments are routed to the page fragments through getPagerFragment, which returns
 * null until a page fragment is attached, hence the null checks. The filter panel closes when the
 * feed scrolls, except during a 500 ms window after a filter is applied.
 */
package com.oblanor.android.presentation.ui.activities;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.oblanor.android.R;
import com.oblanor.android.importing.ImportingActivity;
import com.oblanor.android.presentation.ui.adapters.MainViewPagerAdapter;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.base.BaseFragment;
import com.oblanor.android.presentation.ui.custom.FilterView;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.custom.MainViewPager;
import com.oblanor.android.presentation.ui.dialogs.BecomeInfluencerDialog;
import com.oblanor.android.presentation.ui.dialogs.LogInDialog;
import com.oblanor.android.presentation.ui.fragments.ErrorFragment;
import com.oblanor.android.presentation.ui.fragments.MainExploreFragment;
import com.oblanor.android.presentation.ui.fragments.MainFeedFragment;
import com.oblanor.android.presentation.ui.fragments.MainUserFragment;
import com.oblanor.android.presentation.ui.models.Filter;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.utils.AnalyticsUtil;
import com.oblanor.android.utils.OpenLinkUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the callback interfaces of the login dialog, the three page fragments, the error page
 * and the filter panel, plus the sensor listener, so every one of them reports back to this
 * activity.
 */
public class MainActivity extends BaseActivity implements LogInDialog.Callback,
        MainFeedFragment.Callback, MainUserFragment.Callback, ErrorFragment.Callback,
        FilterView.Callback, SensorEventListener {

    /**
     * Intent extra keys read in onActivityResult; a true value asks the user page to reload the
     * user or their notification settings.
     */
    public static final String UPDATE_USER = "isUser";
    public static final String UPDATE_USER_NOTIFICATIONS = "isUserNotifications";

    @BindView(R.id.appBar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.cl_filter)
    ConstraintLayout mClFilter;

    @BindView(R.id.mainViewPager)
    MainViewPager mViewPager;

    @BindView(R.id.bottomNavigation)
    ViewGroup mBottomNavigation;

    @BindView(R.id.fl_explore)
    FrameLayout mFlExplore;

    @BindView(R.id.fl_feed)
    FrameLayout mFlFeed;

    @BindView(R.id.ll_profile)
    LinearLayout mLlProfile;

    @BindView(R.id.civ_profileImage)
    CircleImageView mCivUserImage;

    @BindView(R.id.iv_filter)
    ImageView mIvFilter;

    @BindView(R.id.iv_search)
    public ImageView mIvSearch;

    @BindView(R.id.iv_more)
    public ImageView mIvMore;

    @BindView(R.id.tv_unfollowDone)
    public TextView mTvUnfollowDone;

    private MainViewPagerAdapter mAdapter;
    SensorManager mSensorManager;
    Sensor mSensor;

    /**
     * Dispatches on the clicked view's id. The explore and profile tabs react only once
     * "tutorial_feed" is stored as true (Hawk returns the default false when the key is absent).
     * Tapping the tab that is already showing scrolls that page to the top instead of switching.
     */
    private View.OnClickListener mNavigationClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == mFlExplore.getId() && Hawk.get("tutorial_feed", false)) {
                if (mViewPager.getCurrentItem() != 0) {
                    selectBottomNavItem(v.getId());
                    mViewPager.setCurrentItem(0, false);
                    // The accelerometer is registered only when the explore fragment exists,
                    // because shake events are useless without it.
                    if (getPagerFragment(0) != null) {
                        ((MainExploreFragment) getPagerFragment(0)).setShouldSetup(true);
                        mSensorManager.registerListener(MainActivity.this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
                    }
                } else ((MainExploreFragment) getPagerFragment(0)).toTop();
            } else if (v.getId() == mFlFeed.getId()) {
                if (mViewPager.getCurrentItem() != 1) {
                    selectBottomNavItem(v.getId());
                    mViewPager.setCurrentItem(1, false);
                    // Leaving explore stops shake events, so the sensor runs only while page 0 is
                    // showing.
                    mSensorManager.unregisterListener(MainActivity.this, mSensor);
                } else ((MainFeedFragment) getPagerFragment(1)).toTop();
            } else if (v.getId() == mLlProfile.getId() && Hawk.get("tutorial_feed", false)) {
                selectBottomNavItem(v.getId());
                mViewPager.setCurrentItem(2, false);
                mSensorManager.unregisterListener(MainActivity.this, mSensor);
            } else if (v.getId() == mIvFilter.getId()) {
                showFilter();
            } else if (v.getId() == mIvSearch.getId()) {
                SearchActivity.startActivity(MainActivity.this);
            } else if (v.getId() == mIvMore.getId()) {
                PopupMenu popupMenu = new PopupMenu(MainActivity.this, mIvMore);
                popupMenu.getMenuInflater().inflate(R.menu.user_menu, popupMenu.getMenu());
                // A logged-out user does not see the account items; any other items in the menu
                // stay visible.
                if (!mSessionManager.isUserLoggedIn()) {
                    popupMenu.getMenu().findItem(R.id.action_becomeInfluencer).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.action_becomeInfluencer).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.action_notifications).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.action_likeHistory).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.action_logOut).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.action_import).setVisible(false);
                }

                // Returns true for handled items. The import item starts its activity but still
                // returns false.
                popupMenu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.action_policy) {
                        OpenLinkUtil.open(MainActivity.this, getString(R.string.app_tos));
                        return true;
                    } else if (item.getItemId() == R.id.action_becomeInfluencer) {
                        // Profile id and influencer flag are read from the user page when the item
                        // is clicked. The dialog's result is passed back to that page, with a
                        // fresh check that it still exists.
                        new BecomeInfluencerDialog(MainActivity.this,
                                ((MainUserFragment) getPagerFragment(2)).getProfileDetails().getId(),
                                ((MainUserFragment) getPagerFragment(2)).getProfileDetails().getIsInfluencer(),
                                influencerState -> {
                                    if (getPagerFragment(2) != null)
                                        ((MainUserFragment) getPagerFragment(2)).updateInfluencerState(influencerState);
                                }).show();
                        return true;
                    } else if (item.getItemId() == R.id.action_notifications) {
                        NotificationActivity.startActivity(MainActivity.this, ((MainUserFragment) getPagerFragment(2)).getProfileDetails());
                        return true;
                    } else if (item.getItemId() == R.id.action_rateUs) {
                        OpenLinkUtil.open(MainActivity.this, getString(R.string.app_playStore));
                        return true;
                    } else if (item.getItemId() == R.id.action_likeHistory) {
                        LikedActivity.startActivity(MainActivity.this);
                        return true;
                    } else if (item.getItemId() == R.id.action_logOut) {
                        // Logout acts only when the user page is attached. A logged-in user is
                        // logged out through that fragment, otherwise the session manager is
                        // cleared directly; the analytics event is logged in both cases.
                        if (getPagerFragment(2) != null) {
                            if (mSessionManager.isUserLoggedIn()) {
                                ((MainUserFragment) getPagerFragment(2)).logOut();
                            } else {
                                mSessionManager.logoutUser();
                            }
                            AnalyticsUtil.INSTANCE.logOut(getApplicationContext());
                        }
                        return true;
                    } else if (item.getItemId() == R.id.action_import) {
                        ImportingActivity.startActivity(MainActivity.this);
                        return false;
                    }

                    return false;
                });
                popupMenu.show();
            } else if (v.getId() == mTvUnfollowDone.getId()) {
                // Ends bulk-unfollow mode on the user page and swaps the done label back for the
                // more icon.
                if (getPagerFragment(2) != null) {
                    ((MainUserFragment) getPagerFragment(2)).stopBulkUnfollow();
                    mTvUnfollowDone.setVisibility(View.GONE);
                    mIvMore.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The sensor manager must be set before navigationSetup, because its final callOnClick on
        // the feed tab calls unregisterListener on it.
        super.onCreate(savedInstanceState);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        navigationSetup();
        filterSetup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // While the login dialog is attached it receives every result, and the update handling
        // below is skipped.
        if (getSupportFragmentManager().findFragmentByTag("logInDialog") != null) {
            getSupportFragmentManager().findFragmentByTag("logInDialog").onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == UPDATE && resultCode == RESULT_OK) {
            if (data.getExtras().getBoolean("isFeed", false) && getPagerFragment(1) != null) {
                ((MainFeedFragment) getPagerFragment(1)).updateFromLocal();
            }
            // A non-null "id" extra is passed to the explore page so that profile is updated in
            // the suggestions.
            if (data.getExtras().getBoolean(UPDATE_USER, false)) {
                if (getPagerFragment(2) != null) {
                    ((MainUserFragment) getPagerFragment(2)).updateUser();
                }
                if (getPagerFragment(0) != null && data.getStringExtra("id") != null) {
                    ((MainExploreFragment) getPagerFragment(0)).updateSuggested(data.getStringExtra("id"));
                }
            }
            // The whole profile list goes to the user page's follower data before the per-profile
            // loop runs.
            if (data.getExtras().containsKey("updateProfiles")) {
                ((MainUserFragment) getPagerFragment(2)).updateFollowers(data.getExtras().getParcelableArrayList("updateProfiles"));
                // Profiles followed elsewhere leave the explore suggestions.
                for (ProfileDisplay p : data.getExtras().<ProfileDisplay>getParcelableArrayList("updateProfiles"))
                    if (p.isFollowing() && getPagerFragment(0) != null) ((MainExploreFragment) getPagerFragment(0)).updateSuggested(p.getId());
            }
            // Each of the four flags defaults to false when its extra is absent.
            if (data.getExtras().getBoolean(UPDATE_USER_NOTIFICATIONS, false) && getPagerFragment(2) != null) {
                ((MainUserFragment) getPagerFragment(2)).updateUserNotifications(data.getExtras().getBoolean("fb", false),
                        data.getExtras().getBoolean("ig", false),
                        data.getExtras().getBoolean("yt", false),
                        data.getExtras().getBoolean("tw", false));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming re-registers shake detection only on explore, and the feed fetches new content
        // if it is the current page.
        if (mViewPager.getCurrentItem() == 0)
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        if (mViewPager.getCurrentItem() == 1 && getPagerFragment(1) != null) {
            ((MainFeedFragment) getPagerFragment(1)).getNewContent();
        }
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause keeps the sensor from delivering events while the
        // activity is paused.
        mSensorManager.unregisterListener(this, mSensor);
        super.onPause();
    }

    //                  Navigation                  //

    private void navigationSetup() {
        // Shows the photo stored in the session in the bottom-bar avatar.
        GlideInit.loadGlide(mCivUserImage, mSessionManager.getUserPhoto(), this);

        // Every clickable bar and toolbar view shares the single dispatching listener.
        mFlExplore.setOnClickListener(mNavigationClick);
        mFlFeed.setOnClickListener(mNavigationClick);
        mLlProfile.setOnClickListener(mNavigationClick);
        mIvFilter.setOnClickListener(mNavigationClick);
        mIvSearch.setOnClickListener(mNavigationClick);
        mIvMore.setOnClickListener(mNavigationClick);
        mTvUnfollowDone.setOnClickListener(mNavigationClick);

        // List order fixes the page positions: 0 explore, 1 feed, 2 user. Every cast in this class
        // relies on that order.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(MainExploreFragment.getInstance());
        fragments.add(MainFeedFragment.getInstance());
        fragments.add(MainUserFragment.getInstance());

        mAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);

        mViewPager.setAdapter(mAdapter);
        // An offscreen limit of 2 keeps all three pages alive at once, so a page fragment stays
        // findable once it has been created.
        mViewPager.setOffscreenPageLimit(2);

        // Swiping is locked until the feed tutorial flag is set; unlockViewPager releases the
        // lock.
        if (!Hawk.get("tutorial_feed", false)) {
            mViewPager.setLocked(true);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Arriving on explore or profile locks swiping again while their own tutorial flag
                // is still unset.
                if (position == 0) {
                    if (!Hawk.get("tutorial_userProfile", false)) {
                        mViewPager.setLocked(true);
                    }
                    selectBottomNavItem(mFlExplore.getId());
                    ((MainUserFragment) getPagerFragment(2)).stopBulkUnfollow();
                    mSensorManager.registerListener(MainActivity.this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
                } else if (position == 1) {
                    selectBottomNavItem(mFlFeed.getId());
                    mSensorManager.unregisterListener(MainActivity.this, mSensor);
                    if (getPagerFragment(2) != null)
                        ((MainUserFragment) getPagerFragment(2)).stopBulkUnfollow();
                } else if (position == 2) {
                    if (!Hawk.get("tutorial_explore", false)) {
                        mViewPager.setLocked(true);
                    }
                    selectBottomNavItem(mLlProfile.getId());
                    mSensorManager.unregisterListener(MainActivity.this, mSensor);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // Opens on the feed. The pager starts at item 0, so the click takes the switch branch: it
        // highlights the feed tab, moves to page 1 and unregisters the sensor.
        mFlFeed.callOnClick();
    }

    /**
     * Assumes the first three children of the bottom bar are ViewGroups, one per tab. Every child
     * of the selected tab gets alpha 0.84 and the other tabs get 0.38.
     */
    final void selectBottomNavItem(int viewID) {
        for (int i = 0; i < 3; i++) {
            ViewGroup group = (ViewGroup) mBottomNavigation.getChildAt(i);
            if (viewID == group.getId()) {
                for (int j = 0; j < group.getChildCount(); j++) {
                    group.getChildAt(j).setAlpha(0.84F);
                }
            } else {
                for (int j = 0; j < group.getChildCount(); j++) {
                    group.getChildAt(j).setAlpha(0.38F);
                }
            }
        }

        // Toolbar icons per tab: the more icon only on profile, the filter icon only on feed, and
        // search on feed and explore. The unfollow-done label is always reset to hidden.
        mIvMore.setVisibility(viewID == mLlProfile.getId() ? View.VISIBLE : View.GONE);
        mTvUnfollowDone.setVisibility(View.GONE);
        mIvFilter.setVisibility(viewID == mFlFeed.getId() ? View.VISIBLE : View.GONE);
        mIvSearch.setVisibility(viewID == mFlFeed.getId() || viewID == mFlExplore.getId() ? View.VISIBLE : View.GONE);

        // In the click path this runs before setCurrentItem, so it stops scrolling on the page
        // being left; for example, tapping feed while on explore stops the explore list. From
        // onPageSelected, the current item is already the new page.
        if (mViewPager.getCurrentItem() == 0 && getPagerFragment(0) != null) {
            ((MainExploreFragment) getPagerFragment(0)).stopScroll();
        } else if (mViewPager.getCurrentItem() == 1 && getPagerFragment(1) != null) {
            ((MainFeedFragment) getPagerFragment(1)).stopScroll();
        } else if (mViewPager.getCurrentItem() == 2) {
            getPagerFragment(2);
        }

        // Any tab change closes the filter panel and fully expands the app bar.
        hideFilter();
        mAppBarLayout.setExpanded(true, true);
    }

    @Override
    public void onLogInSuccess(int status) {
        // Only when the user page is showing is it asked to check the login status; afterwards the
        // user page is reloaded whatever the tab.
        if (mViewPager.getCurrentItem() == 0) {
        } else if (mViewPager.getCurrentItem() == 1) {
        } else if (mViewPager.getCurrentItem() == 2) {
            ((MainUserFragment) getPagerFragment(2)).checkState(status);
        }
        Log.e("KOKALO", "SINKO: " + mSessionManager.getUserPhoto());
        ((MainUserFragment) getPagerFragment(2)).updateUser();
    }

    //                  Filter                  //

    private void filterSetup() {
        // Binds the filter UI to the panel layout; its applyFilter callback comes back to this
        // activity.
        new FilterView(mClFilter, this);
    }

    /**
     * Stops feed scrolling first, because a scroll reported through onFeedListScrolled while the
     * panel is visible would close it again.
     */
    final void showFilter() {
        if (mViewPager.getCurrentItem() == 1 && getPagerFragment(1) != null) {
            ((MainFeedFragment) getPagerFragment(1)).stopScroll();
        }
        // The panel takes the toolbar's place; hideFilter reverses both steps.
        mToolbar.setVisibility(View.GONE);
        mClFilter.setVisibility(View.VISIBLE);
    }

    private void hideFilter() {
        mClFilter.setVisibility(View.GONE);
        mToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * False from applyFilter until hideFilterTask runs 500 ms later, so the feed reloading under a
     * new filter does not close the panel.
     */
    private boolean filterHiding = true;

    @Override
    public void onFeedListScrolled() {
        // Feed scrolling closes an open panel only outside that window.
        if (mClFilter.getVisibility() == View.VISIBLE && filterHiding)
            hideFilter();
    }

    @Override
    public void applyFilter(Filter filter) {
        // Acts only on the feed page. Removing the pending task restarts the window: two filters
        // applied 300 ms apart keep hiding off until 800 ms after the first.
        if (mViewPager.getCurrentItem() == 1 && getPagerFragment(1) != null) {
            filterHiding = false;
            ((MainFeedFragment) getPagerFragment(1)).setFilter(filter);
            handler.removeCallbacks(hideFilterTask);
            handler.postDelayed(hideFilterTask, 500);
        }
    }

    @Override
    public void onChangeProfileImage() {
        // Reloads the avatar from the session after the user page reports a new profile image.
        GlideInit.loadGlide(mCivUserImage, mSessionManager.getUserPhoto(), this);
    }

    /**
     * Lets other code reload the user page; it does nothing before that page exists.
     */
    public void updateUserFragment() {
        if (getPagerFragment(2) != null) {
            ((MainUserFragment) getPagerFragment(2)).updateUser();
        }
    }

    /**
     * Created with the activity on the main thread, so the task runs on that thread's looper.
     */
    Handler handler = new Handler();
    Runnable hideFilterTask = () -> filterHiding = true;

    //                  Error                  //

    @Override
    public void onErrorButton() {
        // The error retry goes to whichever page is current, if that page exists.
        if (mViewPager.getCurrentItem() == 0 && getPagerFragment(0) != null) {
            ((MainExploreFragment) getPagerFragment(0)).networkErrorTryAgain();
        } else if (mViewPager.getCurrentItem() == 1 && getPagerFragment(1) != null) {
            ((MainFeedFragment) getPagerFragment(1)).networkErrorTryAgain();
        } else if (mViewPager.getCurrentItem() == 2 && getPagerFragment(2) != null) {
            ((MainUserFragment) getPagerFragment(2)).networkErrorTryAgain();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Shake events are forwarded only while explore is current, even if the listener is still
        // registered.
        if (mViewPager.getCurrentItem() == 0 && getPagerFragment(0) != null) {
            ((MainExploreFragment) getPagerFragment(0)).onShake(event);
        }
    }

    /**
     * Looks the page up by the "android:switcher:<pagerId>:<position>" tag, the form
     * FragmentPagerAdapter gives its pages, and returns null until that page has been added.
     */
    final BaseFragment getPagerFragment(int position) {
        return (BaseFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Clears the swipe lock set in navigationSetup or on page selection.
     */
    public void unlockViewPager() {
        mViewPager.setLocked(false);
    }

    public void setUserPhoto() {
        GlideInit.loadGlide(mCivUserImage, mSessionManager.getUserPhoto(), this);
    }

    /**
     * Loads the given photo instead of the session's stored one.
     */
    public void setUserPhoto(String photo) {
        GlideInit.loadGlide(mCivUserImage, photo, this);
    }

}
