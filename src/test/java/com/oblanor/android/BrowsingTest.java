/*
 * Drives the app's browsing screens under Robolectric against the local server that AppTestCase
 * starts, checking the feed's paging, refresh and cache, the platform filter, likes, the explore
 * grid and its suggestions, shake reloads, post details, search, error retry, profiles and profile
 * links. Most tests set state first through TestSupport.logIn and the Follow use case, then launch
 * through the splash screen, which routes by that stored state. The private helpers act as a user
 * would, with touch sequences, sensor events, menu picks and back presses, and read results from
 * adapters and views. TestSupport.await is called between steps so queued main-thread work can run
 * before the next check.
 */
package com.oblanor.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.AccessToken;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.orhanobut.hawk.Hawk;
import com.oblanor.android.domain.usecase.Follow;
import com.oblanor.android.domain.usecase.Like;
import com.oblanor.android.onboarding.OnboardingActivity;
import com.oblanor.android.presentation.presenters.ProfileContract;
import com.oblanor.android.presentation.ui.activities.LikedActivity;
import com.oblanor.android.presentation.ui.activities.MainActivity;
import com.oblanor.android.presentation.ui.activities.PostActivity;
import com.oblanor.android.presentation.ui.activities.ProfileActivity;
import com.oblanor.android.presentation.ui.activities.SearchActivity;
import com.oblanor.android.presentation.ui.activities.SplashActivity;
import com.oblanor.android.presentation.ui.adapters.ExploreSuggestionAdapter;
import com.oblanor.android.presentation.ui.adapters.GenericRecyclerViewAdapter;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.base.BasePostListFragment;
import com.oblanor.android.presentation.ui.custom.LinkTextView;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostComment;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The browsing jobs, each from the app's own screens against the stand-in server, on a phone-sized
 * screen (Robolectric's default is too short for the error page's button).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BrowsingTest extends AppTestCase {



    @After
    public void tearDown() {
        // signedInToFacebook sets the Facebook SDK's static current token, so it is cleared after
        // each test to keep a signed-in SDK from carrying into the next test.
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * Starting with the launcher's action and category lets the splash screen route the same way a
     * cold start does: onboarding with no login, the empty-feed page with no follows, or the main
     * screen.
     */
    private Activity start() throws Exception {
        return TestSupport.launch(new Intent(mContext, SplashActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /**
     * Follows go straight through the use case, so the server holds them before any screen loads,
     * with no taps needed.
     */
    private void follow(String... ids) throws Exception {
        TestSupport.run(Injection.provideFollow(mContext), new Follow.RequestValues(Arrays.asList(ids)));
    }

    /**
     * Reads the texts of the whole decor view, so dialogs and sheets inside the activity's window
     * count as well.
     */
    private static List<String> texts(Activity activity) {
        return TestSupport.visibleTexts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * The view of a main-screen page: 0 explore, 1 feed, 2 profile.
     */
    private static View page(Activity main, int position) {
        // The tag has the form FragmentPagerAdapter gives its pages; if that page's fragment has
        // not been added, findFragmentByTag returns null and the getView call throws.
        return ((MainActivity) main).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mainViewPager + ":" + position).getView();
    }

    /**
     * The ids of the posts a list shows, in order.
     */
    private static List<String> postIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Items are read from the adapter rather than from child views, so posts scrolled off
        // screen are counted too.
        for (Object item : ((GenericRecyclerViewAdapter<?, ?, ?, ?>) list.getAdapter()).getItems()) {
            // An item counts only if it wraps a Post and its viewType is above 0; any other row in
            // the list is skipped.
            if (item instanceof PostModel && ((PostModel<?>) item).object instanceof Post && ((PostModel<?>) item).viewType > 0) {
                ids.add(((Post) ((PostModel<?>) item).object).getId());
            }
        }
        return ids;
    }

    /**
     * The user leaves the screen and comes back to it.
     */
    private static void comeBack(Activity activity) throws Exception {
        // Pausing and then resuming through the instrumentation runs the same lifecycle calls as
        // leaving the screen and returning, which is where the feed picks up the new follow.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        // A condition that holds at once serves as a settle step, so the reload started by
        // onResume can run before the caller checks.
        TestSupport.await(() -> true);
    }

    /**
     * A finger drags the list down from its top.
     */
    private static void pull(View refresh) throws Exception {
        // Every event shares the same down time and event time.
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // The finger goes down near the top edge (y 10); the moves then run from y 60 to y 1000 in
        // steps of 50, which is 19 moves.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 1000; y += 50) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting at y 1000 ends a drag of 990 pixels.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1000, 0));
        // The spinner asks for the reload when its view animation ends, which a device learns
        // while drawing; Robolectric does not draw, so the end is reported as drawing would.
        TestSupport.await(() -> true);
        // onAnimationEnd is a protected method of View, so it is reached by reflection.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // Every ImageView child of the refresh layout is treated as the spinner; the cast assumes
        // the view passed in is a ViewGroup.
        for (int i = 0; i < ((ViewGroup) refresh).getChildCount(); i++) {
            if (((ViewGroup) refresh).getChildAt(i) instanceof ImageView) end.invoke(((ViewGroup) refresh).getChildAt(i));
        }
    }

    /**
     * A finger drags the pager slowly across most of its width: to the right (1) shows the page on
     * the left.
     */
    private static void swipe(ViewPager pager, int direction) throws Exception {
        // The drag starts at the pager's centre, halfway up its height.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f, from = pager.getWidth() / 2f, x = from;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // Each of the ten moves adds 7% of the width, 100 ms apart, so the finger ends 70% of the
        // width away after 1000 ms. For a width W moving right, that is x = 0.5W + 0.7W = 1.2W.
        for (int i = 1; i <= 10; i++) {
            x = from + direction * pager.getWidth() * 0.07f * i;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts 100 ms after the last move, at the last x, which keeps the release
        // speed low.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.await(() -> true);
    }

    /**
     * Needs an accelerometer added to the shadow SensorManager first, as the shake test does;
     * without one getDefaultSensor returns null.
     */
    private static void shake(SensorManager sensors) {
        // The reading is 25 on x and 9.8 on z, a sideways jolt on top of the 9.8 that gravity
        // alone gives.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{25, 0, 9.8f}).build());
    }

    private static View withText(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the string, ignoring case. The cast works
        // because found is built as an ArrayList.
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match and throws IndexOutOfBoundsException when nothing matches, which
        // fails the test.
        return found.get(0);
    }

    /**
     * The ids of the posts whose rows are shown, in order: every post row of the list, each
     * scrolled into view from the list's end up.
     */
    private static List<String> shownPosts(RecyclerView list) throws Exception {
        List<String> ids = new ArrayList<>();
        // Items are walked from the last to the first, and each row is scrolled into view through
        // at() so it has a view whose visibility can be read.
        List<?> items = ((GenericRecyclerViewAdapter<?, ?, ?, ?>) list.getAdapter()).getItems();
        for (int i = items.size() - 1; i >= 0; i--) {
            PostModel<?> item = (PostModel<?>) items.get(i);
            // A post counts only when its row is VISIBLE, so items whose rows are hidden drop out
            // here even though postIds still lists them.
            if (item.object instanceof Post && item.viewType > 0 && at(list, i).getVisibility() == View.VISIBLE) {
                // Inserting at index 0 while walking backwards returns the ids in adapter order.
                ids.add(0, ((Post) item.object).getId());
            }
        }
        return ids;
    }

    /**
     * The row of a post, scrolled into view.
     */
    private static View row(RecyclerView list, String postId) throws Exception {
        // The postId has to be in the list; if no item matches, position stays at -1.
        int position = -1;
        List<?> items = ((GenericRecyclerViewAdapter<?, ?, ?, ?>) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            Object object = ((PostModel<?>) items.get(i)).object;
            // When the same id appears more than once, the last match wins.
            if (object instanceof Post && ((Post) object).getId().equals(postId)) position = i;
        }
        return at(list, position);
    }

    /**
     * The row at an adapter position, scrolled into view.
     */
    private static View at(RecyclerView list, int position) throws Exception {
        // scrollToPosition binds the row only on a later layout pass, so the holder is awaited and
        // not read at once.
        list.scrollToPosition(position);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        // Returns the holder's itemView, so the row must be bound at this position when the call
        // returns.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Waits a moment as a user does; Robolectric's clock moves on with the main Looper.
     */
    private static void pause(long millis) throws Exception {
        // The start time is taken once, so pause(300) at a clock of 1000 waits until the clock
        // passes 1300.
        long now = SystemClock.uptimeMillis();
        TestSupport.await(() -> SystemClock.uptimeMillis() > now + millis);
    }

    /**
     * How many pre-draw listeners the window of a shown view holds; each runs before every frame.
     */
    private static int preDrawListeners(View view) throws Exception {
        // Reads ViewTreeObserver's private list of pre-draw listeners by reflection, since there
        // is no public count.
        Field field = ViewTreeObserver.class.getDeclaredField("mOnPreDrawListeners");
        field.setAccessible(true);
        Object listeners = field.get(view.getViewTreeObserver());
        // size() is also called by reflection, because the list's class is not public.
        Method size = listeners.getClass().getDeclaredMethod("size");
        size.setAccessible(true);
        return (int) size.invoke(listeners);
    }

    /**
     * From the feed to the explore grid: the first time, the feed's tutorial sheet must be
     * dismissed ("Got it") before the explore tab answers.
     */
    private static RecyclerView explore(Activity main) throws Exception {
        // Waits until the feed shows a name from its posts, then pauses 300 ms so the tutorial
        // sheet has time to appear.
        TestSupport.await(() -> texts(main).contains("Jonas Okafor"));
        pause(300);
        // The sheet is looked up by the tag "tut". It shows only the first time, so a null result
        // means the tab can be tapped at once.
        DialogFragment sheet = (DialogFragment) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("tut");
        if (sheet != null) {
            sheet.getDialog().findViewById(R.id.bt_gotIt).performClick();
            pause(300);
        }
        // The assert proves the tab tap switched the pager to page 0 before the grid is returned.
        main.findViewById(R.id.fl_explore).performClick();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.mainViewPager)).getCurrentItem());
        return page(main, 0).findViewById(R.id.rv_list);
    }

    /**
     * The child screen is left with back; its starter gets its result and comes to the front.
     */
    private static void back(Activity child, Intent started, Activity starter) throws Exception {
        // onBackPressed sets the child's result and finishes it.
        child.onBackPressed();
        // Robolectric does not hand the result back by itself, so the child's code and data are
        // passed to the starter, which runs its onActivityResult.
        shadowOf(starter).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // The starter then pauses and resumes as it would on coming back to the front.
        comeBack(starter);
    }

    /**
     * The user signed in with Facebook, so the Facebook SDK holds a token (Facebook's servers
     * cannot be had here).
     */
    private static void signedInToFacebook() {
        // Only the first three arguments are filled. The third is the user id and matches the id
        // the tests pass to TestSupport.logIn.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb-app", "fb-ann", null, null, null, null, null, null));
    }

    /**
     * The names in the explore suggestion row, in order (empty while there is no row).
     */
    private static List<String> suggestions(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // The suggestion row, when there is one, is the holder at adapter position 0 with view
        // type 10. Any other holder, or no holder, gives an empty list.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(0);
        if (holder != null && holder.getItemViewType() == 10) {
            RecyclerView row = holder.itemView.findViewById(R.id.list);
            // Names come from the inner adapter's items, so suggestions scrolled off within the
            // row are included.
            for (ProfileDisplay profile : ((ExploreSuggestionAdapter) row.getAdapter()).getItems()) {
                names.add(profile.getProfileName());
            }
        }
        return names;
    }

    private static View suggestion(RecyclerView grid, String name) {
        // Unlike suggestions(), this reads only the inner row's current child views, so a name
        // whose card is not laid out is not found.
        RecyclerView row = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (name.equals(((TextView) row.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                return row.getChildAt(i);
            }
        }
        // An AssertionError names the missing profile, so the test fails with a readable message.
        throw new AssertionError(name + " is not shown");
    }

    /**
     * The texts of the comments and replies under a post, in order.
     */
    private static List<String> comments(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (Object item : ((GenericRecyclerViewAdapter<?, ?, ?, ?>) list.getAdapter()).getItems()) {
            // Every PostComment item is taken, so replies that were expanded into the list appear
            // in order after their comment.
            if (((PostModel<?>) item).object instanceof PostComment) texts.add(((PostComment) ((PostModel<?>) item).object).getComment());
        }
        return texts;
    }

    /**
     * Opens a post from the explore grid.
     */
    private static Activity open(Activity main, RecyclerView grid, String postId) throws Exception {
        // The tap only records the Intent in the shadow; launching it creates the post screen.
        row(grid, postId).performClick();
        Activity post = TestSupport.launch(shadowOf(main).getNextStartedActivity());
        assertEquals(PostActivity.class, post.getClass());
        return post;
    }

    /**
     * The names of the profiles a search shows, in order.
     */
    private static List<String> profiles(RecyclerView results) {
        // Items that do not wrap a ProfileDisplay are left out, so the extra row a search can show
        // is not counted as a profile.
        List<String> names = new ArrayList<>();
        for (Object item : ((GenericRecyclerViewAdapter<?, ?, ?, ?>) results.getAdapter()).getItems()) {
            Object object = ((ProfileModel<?>) item).object;
            if (object instanceof ProfileDisplay) names.add(((ProfileDisplay) object).getProfileName());
        }
        return names;
    }

    private static SearchView searchField(Activity search) {
        // The search field is found by its type among the toolbar's direct children.
        ViewGroup toolbar = search.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof SearchView) return (SearchView) toolbar.getChildAt(i);
        }
        // Throws when no SearchView is a direct child of the toolbar.
        throw new AssertionError("no search field");
    }

    /**
     * Picks an entry of a screen's options menu, as a tap on it does.
     */
    private static void menu(Activity activity, int item) throws Exception {
        // invalidateOptionsMenu rebuilds the menu, so the entries match the screen's current
        // state, such as followed or not.
        activity.invalidateOptionsMenu();
        // The menu is rebuilt on a later pass, so the entry is awaited before it is read.
        TestSupport.await(() -> shadowOf(activity).getOptionsMenu().findItem(item) != null);
        MenuItem entry = shadowOf(activity).getOptionsMenu().findItem(item);
        // The entry must be visible, as a user can only tap shown entries.
        assertTrue(entry.isVisible());
        // FEATURE_OPTIONS_PANEL is the panel the options menu belongs to, so the activity handles
        // the pick as a tap.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, entry);
    }

    /**
     * Reports the shown profile through the menu's report dialog.
     */
    private static void report(Activity profile) throws Exception {
        // The menu entry opens the report dialog, which is taken as the latest dialog once queued
        // work has run.
        menu(profile, R.id.action_reportUser);
        TestSupport.await(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_main)).setText("Spam posts");
        // Tapping done sends the report with the reason typed into et_main.
        dialog.findViewById(R.id.bt_done).performClick();
        TestSupport.await(() -> true);
    }

    /**
     * Whether each notification choice of the profile's dialog is on: Facebook, Instagram,
     * YouTube, Twitter.
     */
    private static List<Boolean> choices(Dialog dialog) {
        List<Boolean> on = new ArrayList<>();
        // The two rows are read in order, so the list follows the child order of ll_platforms_1
        // and then ll_platforms_2.
        for (int row : new int[]{R.id.ll_platforms_1, R.id.ll_platforms_2}) {
            ViewGroup platforms = dialog.findViewById(row);
            // A choice counts as on only when its alpha is exactly 1.
            for (int i = 0; i < platforms.getChildCount(); i++) on.add(platforms.getChildAt(i).getAlpha() == 1);
        }
        return on;
    }

    @Test
    public void feedPagesRefreshesAndFallsBackToTheCache() throws Exception {
        // Logged in but following no one, so the splash leads to the empty-feed page.
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        Activity empty = start();
        TestSupport.await(() -> texts(empty).contains("To Search"));
        assertTrue(texts(empty).contains("Empty Feed"));
        withText(empty, "To Search").performClick();
        // The empty page's button starts the search screen; the shadow records the Intent.
        assertEquals(SearchActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

        // With three profiles followed, the first page holds 10 posts in the server's order.
        follow("102", "103", "104");
        Activity main = start();
        RecyclerView list = page(main, 1).findViewById(R.id.rv_list);
        TestSupport.await(() -> postIds(list).size() == 10);
        assertEquals(Arrays.asList("5002", "5003", "5004", "5008", "5009", "5010", "5014", "5015", "5016", "5020"), postIds(list));
        // Waiting for a name from the posts makes sure the rows are bound before scrolling.
        TestSupport.await(() -> texts(main).contains("Jonas Okafor"));

        // Scrolling to the end loads the next page, for 16 posts in all.
        list.scrollBy(0, 100000);
        TestSupport.await(() -> postIds(list).size() == 16);
        // The toast log is reset so that an earlier toast cannot satisfy the wait below.
        ShadowToast.reset();
        // A second scroll to the end finds nothing more, and "Up to date!" is shown.
        list.scrollBy(0, 100000);
        TestSupport.await(() -> ShadowToast.showedToast("Up to date!"));

        follow("101");
        // Coming back reloads the feed. Post 5001 of the newly followed profile comes first, and
        // the count grows from 16 to 17.
        comeBack(main);
        TestSupport.await(() -> postIds(list).get(0).equals("5001"));
        assertEquals(17, postIds(list).size());

        // The list must be at its top for a pull to start a refresh.
        list.scrollToPosition(0);
        TestSupport.await(() -> true);
        pull(page(main, 1).findViewById(R.id.srl_refresh));
        // After the pull, the first 20 posts are loaded, including 5007.
        TestSupport.await(() -> postIds(list).size() == 20);
        List<String> first20 = postIds(list);
        assertTrue(first20.contains("5007"));

        // With the server stopped, a new launch shows the same 20 posts in the same order, so they
        // come from the cache.
        mServer.stop();
        Activity offline = start();
        RecyclerView cached = page(offline, 1).findViewById(R.id.rv_list);
        TestSupport.await(() -> postIds(cached).size() == 20);
        assertEquals(first20, postIds(cached));
        // The user leaves as a refresh's posts arrive: the page is gone before its tip would show.
        mServer = mServer.restart();
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        // The tv_following view has to be shown before the pull, so the page is in the state where
        // a refresh adds its tip.
        TestSupport.await(() -> left.get().findViewById(R.id.tv_following) != null
                && left.get().findViewById(R.id.tv_following).getVisibility() == View.VISIBLE);
        SwipeRefreshLayout refresh = page(left.get(), 1).findViewById(R.id.srl_refresh);
        pull(refresh);
        TestSupport.await(() -> !refresh.isRefreshing());
        // The activity is destroyed right after the refresh, and the 200 ms pause lets any posted
        // work run on the destroyed page; the test passes if nothing throws.
        left.pause().stop().destroy();
        pause(200);
    }

    @Test
    public void scrollingALongFeedUpAndDownRebindsItsRowsWithoutAddingToTheWorkOfEachFrame() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        // Six profiles are followed so there are enough posts for three pages: 10, then 30, then
        // 32.
        follow("101", "102", "103", "104", "105", "106");
        Activity main = start();
        RecyclerView list = page(main, 1).findViewById(R.id.rv_list);
        // Each size is awaited before the next scroll to the end, which asks for the next page.
        for (int size : new int[]{10, 30, 32}) {
            TestSupport.await(() -> postIds(list).size() == size);
            list.scrollBy(0, 100000);
        }
        // The first passes still make rows; from then on the rows are only bound again.
        int listeners = 0;
        // Passes 0 and 1 still create rows; the count taken at the start of pass 2 is the
        // baseline.
        for (int pass = 0; pass < 5; pass++) {
            if (pass == 2) listeners = preDrawListeners(list);
            list.scrollBy(0, -100000);
            TestSupport.await(() -> true);
            list.scrollBy(0, 100000);
            TestSupport.await(() -> true);
        }
        // Passes 2 to 4 only bind existing rows again, so the window must end with the same number
        // of pre-draw listeners.
        assertEquals(listeners, preDrawListeners(list));
    }

    @Test
    public void filterBarHidesThePlatformsTurnedOff() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        // One followed profile gives a feed of 6 posts at first.
        follow("102");
        Activity main = start();
        RecyclerView list = page(main, 1).findViewById(R.id.rv_list);
        TestSupport.await(() -> postIds(list).size() == 6);
        // Scrolling until "Up to date!" makes sure every post is loaded before filtering.
        list.scrollBy(0, 100000);
        TestSupport.await(() -> ShadowToast.showedToast("Up to date!"));

        // The filter icon shows the filter bar.
        main.findViewById(R.id.iv_filter).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_filter).getVisibility());
        // After this tap only the posts 5008, 5014 and 5032 keep visible rows.
        main.findViewById(R.id.tv_filter_yt).performClick();
        assertEquals(Arrays.asList("5008", "5014", "5032"), shownPosts(list));
        // The user is at the list's end again, where its last post is on screen.
        list.scrollBy(0, 100000);
        TestSupport.await(() -> true);
        // The long press narrows the list to 5014 alone.
        main.findViewById(R.id.tv_filter_tw).performLongClick();
        assertEquals(Collections.singletonList("5014"), shownPosts(list));
        // A tap that would turn off the last active platform is refused with a toast, and the
        // shown posts stay as they were.
        main.findViewById(R.id.tv_filter_tw).performClick();
        assertEquals("You need at least one platform active", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("5014"), shownPosts(list));
    }

    @Test
    public void likeAndUnlikeInTheFeedReachTheServerAndAFailedLikeIsReverted() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        // The like button is used with a Facebook token in place.
        signedInToFacebook();
        follow("102");
        // Each pass is a fresh launch, so the count comes from the server. The first tap likes
        // (121, full alpha) and the second unlikes (120, alpha 0.65).
        for (String count : new String[]{"121", "120"}) {
            Activity main = start();
            RecyclerView list = page(main, 1).findViewById(R.id.rv_list);
            TestSupport.await(() -> postIds(list).size() == 6);
            TextView like = row(list, "5008").findViewById(R.id.bt_like);
            like.performClick();
            assertEquals(count, like.getText().toString());
            assertEquals(count.equals("121") ? 1f : 0.65f, like.getAlpha(), 0);
        }
        // A third launch still shows 120, so the server holds the unlike.
        Activity main = start();
        RecyclerView list = page(main, 1).findViewById(R.id.rv_list);
        TestSupport.await(() -> postIds(list).size() == 6);
        TextView like = row(list, "5008").findViewById(R.id.bt_like);
        assertEquals("120", like.getText().toString());

        mServer.stop();
        // With the server down, the tap first shows the like at once (121). When it fails, a toast
        // names the post and the count and alpha go back.
        like.performClick();
        assertEquals("121", like.getText().toString());
        TestSupport.await(() -> ShadowToast.showedToast("Like Error: 5008"));
        assertEquals("120", like.getText().toString());
        assertEquals(0.65f, like.getAlpha(), 0);

        // The user scrolls on before the like fails: the row shows it taken back when it returns.
        ShadowToast.reset();
        // This time the list is scrolled by the row's bottom right after the tap, so the row
        // leaves the screen before the failure arrives.
        like.performClick();
        list.scrollBy(0, ((View) like.getParent()).getBottom());
        // No holder with item id 5008 is bound at this point.
        assertTrue(list.findViewHolderForItemId(5008) == null);
        TestSupport.await(() -> ShadowToast.showedToast("Like Error: 5008"));
        // The row is bound again when it returns, and it must show the like taken back.
        like = row(list, "5008").findViewById(R.id.bt_like);
        assertEquals("120", like.getText().toString());
        assertEquals(0.65f, like.getAlpha(), 0);
    }

    @Test
    public void exploreShowsPostsAndSuggestionsToFollowAndReloadsOnShake() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        // The profile tab's tip was seen before, so landing on explore leaves swiping on.
        Hawk.put("tutorial_userProfile", true);
        follow("102");
        SensorManager sensors = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before launch so the main screen can register for it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Activity main = start();
        RecyclerView grid = explore(main);
        // The grid holds 32 posts and a row of 5 suggestions.
        TestSupport.await(() -> postIds(grid).size() == 32 && suggestions(grid).size() == 5);
        assertEquals(Arrays.asList("Kenji Arai", "Diego Ramos", "Sofia Marchetti", "Maya Lindqvist", "Lea Novak"), suggestions(grid));

        // A quick second tap lands while the followed row is still leaving the list.
        View fab = suggestion(grid, "Kenji Arai").findViewById(R.id.fab);
        // Two taps in quick succession still remove only one suggestion, leaving 4.
        fab.performClick();
        fab.performClick();
        TestSupport.await(() -> suggestions(grid).size() == 4);

        // Tapping a suggestion's image opens that profile.
        suggestion(grid, "Diego Ramos").findViewById(R.id.image).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        Activity profile = TestSupport.launch(opened);
        RecyclerView header = profile.findViewById(R.id.rv_list);
        TestSupport.await(() -> header.findViewHolderForAdapterPosition(0) != null
                && header.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_follow) != null);
        // Following on the profile opens the notifications dialog, and done confirms it.
        at(header, 0).findViewById(R.id.bt_follow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_done).performClick();
        // After going back, both followed profiles are gone from the suggestions and 3 remain.
        back(profile, opened, main);
        TestSupport.await(() -> suggestions(grid).equals(Arrays.asList("Sofia Marchetti", "Maya Lindqvist", "Lea Novak")));

        SwipeRefreshLayout refresh = page(main, 0).findViewById(R.id.srl_refresh);
        // A shake starts a refresh at once.
        shake(sensors);
        assertTrue(refresh.isRefreshing());
        TestSupport.await(() -> !refresh.isRefreshing());
        // The reload gives 32 posts again, and the followed profiles do not come back into the
        // suggestions.
        assertEquals(32, postIds(grid).size());
        TestSupport.await(() -> suggestions(grid).equals(Arrays.asList("Sofia Marchetti", "Maya Lindqvist", "Lea Novak")));

        // Swiped back from the feed, a shake reloads again; swiped to the feed, none is listened to.
        ViewPager pager = main.findViewById(R.id.mainViewPager);
        // Tapping the feed tab first, so the swipe below goes from the feed back to explore.
        main.findViewById(R.id.fl_feed).performClick();
        swipe(pager, 1);
        assertEquals(0, pager.getCurrentItem());
        // Shakes close to the last one are one shake; this one comes a moment later.
        pause(600);
        shake(sensors);
        assertTrue(refresh.isRefreshing());
        TestSupport.await(() -> !refresh.isRefreshing());
        // Swiping to the feed must remove the activity as a sensor listener.
        swipe(pager, -1);
        assertEquals(1, pager.getCurrentItem());
        assertFalse(shadowOf(sensors).hasListener((MainActivity) main));

        // A fresh launch shows the followed profiles' posts in the feed.
        Activity again = start();
        RecyclerView feed = page(again, 1).findViewById(R.id.rv_list);
        TestSupport.await(() -> postIds(feed).size() == 10);
        assertTrue(postIds(feed).containsAll(Arrays.asList("5002", "5004", "5006")));
    }

    @Test
    public void aPostShowsItsCommentsAndRepliesCanBeLikedAndPlaysItsVideo() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        // A Facebook token is set because this test likes a post.
        signedInToFacebook();
        follow("102");
        Activity main = start();
        RecyclerView grid = explore(main);
        TestSupport.await(() -> postIds(grid).size() == 32);

        Activity post = open(main, grid, "5001");
        // On a device the post reaches the screen through a Parcel.
        Parcel parcel = Parcel.obtain();
        // The post extra is written to a Parcel and read back, as a device would deliver it, to
        // check that its type survives.
        parcel.writeParcelable(post.getIntent().getParcelableExtra("post"), 0);
        parcel.setDataPosition(0);
        assertEquals("FACEBOOK", ((Post) parcel.readParcelable(Post.class.getClassLoader())).getPostType());
        RecyclerView list = post.findViewById(R.id.rv_list);
        // Position 0 is the post itself, so the first comment is at position 1.
        TestSupport.await(() -> comments(list).size() == 2);
        assertEquals(Arrays.asList("Stunning photos, where was the second one taken?", "Can't wait for the video!"), comments(list));
        assertTrue(texts(post).contains("New photo album from the trip is up!"));
        TextView replies = at(list, 1).findViewById(R.id.tv_replies);
        assertEquals("View 2 replies", replies.getText().toString());
        // Expanding the replies inserts them under their comment, for 4 items in all.
        replies.performClick();
        TestSupport.await(() -> comments(list).size() == 4);
        assertEquals(Arrays.asList("Stunning photos, where was the second one taken?", "Thank you! That was in the north, near the fjord.",
                "Adding it to my list.", "Can't wait for the video!"), comments(list));
        // The like button at position 0 belongs to the post, and a tap lifts its count from 120 to
        // 121.
        TextView like = at(list, 0).findViewById(R.id.bt_like);
        like.performClick();
        assertEquals("121", like.getText().toString());

        Activity video = open(main, grid, "5025");
        RecyclerView videoList = video.findViewById(R.id.rv_list);
        // The full-screen button of the video row starts the full-screen player screen.
        at(videoList, 0).findViewById(R.id.exo_fullscreen).performClick();
        Activity fullScreen = TestSupport.launch(shadowOf(video).getNextStartedActivity());
        SimpleExoPlayer player = (SimpleExoPlayer) ((PlayerView) fullScreen.findViewById(R.id.pv_videoPlayer)).getPlayer();
        // The player's source URI is built from the post id.
        assertEquals("https://example.invalid/video/5025.mp4", ((ExtractorMediaSource) player.getMediaSource()).getUri().toString());

        Activity youTube = open(main, grid, "5002");
        // A post of the video-sharing type shows text with its video id.
        TestSupport.await(() -> texts(youTube).contains("YouTube yt102vid01x"));

        Activity again = start();
        RecyclerView gridAgain = explore(again);
        TestSupport.await(() -> postIds(gridAgain).size() == 32);
        Activity liked = open(again, gridAgain, "5001");
        RecyclerView likedList = liked.findViewById(R.id.rv_list);
        // After a fresh launch, the post still shows 121, so the like reached the server.
        assertEquals("121", ((TextView) at(likedList, 0).findViewById(R.id.bt_like)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longPostAndCommentTextsOfferShowMoreAndARowBoundAgainStartsCollapsed() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        Activity main = start();
        // The post is built locally with long text, so whether text is cut off does not depend on
        // server data.
        PostActivity.startActivity(true, main, 4, new Post("5004", "TWITTER", "1124000000000000004", "104", null, "Kenji Arai", "1h",
                "Just landed after three weeks on the road. Thank you to everyone who came to the shows, wrote to us and "
                        + "shared the pictures. The next dates are coming soon, and this time we are adding two cities in the "
                        + "north that many of you asked for. More news next week, rest first!",
                null, null, 0, 0, "12", "7", "2", 2, false));
        Activity post = TestSupport.launch(shadowOf(main).getNextStartedActivity());
        RecyclerView list = post.findViewById(R.id.rv_list);
        TestSupport.await(() -> comments(list).size() == 2);
        // Position 0 is the long post (Show More), 1 is a short comment (no button) and 2 is a
        // long comment (Show More).
        assertEquals(View.VISIBLE, at(list, 0).findViewById(R.id.tv_showMore).getVisibility());
        assertEquals(View.GONE, at(list, 1).findViewById(R.id.tv_showMore).getVisibility());
        TextView more = at(list, 2).findViewById(R.id.tv_showMore);
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        // The pause lets the expansion finish before the label is read.
        pause(300);
        assertEquals("Show Less", more.getText().toString());
        // Scrolled away and back, a row is bound again, as RecyclerView does when it reuses one.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(2), 2);
        TestSupport.await(() -> true);
        assertEquals("Show More", more.getText().toString());
        // The rebound row can still be expanded.
        more.performClick();
        assertEquals("Show Less", more.getText().toString());
    }

    @Test
    public void searchFindsProfilesLooksDeeperAndFollowsOrSendsAGuestToTheOnboarding() throws Exception {
        Activity onboarding = start();
        // With no login, the splash leads to onboarding, and skipping it opens the main screen as
        // a guest.
        onboarding.findViewById(R.id.bt_skip).performClick();
        Activity guest = TestSupport.launch(shadowOf(onboarding).getNextStartedActivity());
        guest.findViewById(R.id.iv_search).performClick();
        Activity guestSearch = TestSupport.launch(shadowOf(guest).getNextStartedActivity());
        // The query "ma" matches two profiles.
        searchField(guestSearch).setQuery("ma", false);
        RecyclerView guestResults = guestSearch.findViewById(R.id.rv_list);
        TestSupport.await(() -> profiles(guestResults).equals(Arrays.asList("Maya Lindqvist", "Sofia Marchetti")));
        // Taps on a row while typing more clears the list do nothing.
        View shown = at(guestResults, 0);
        // Typing more while the old rows are still shown: taps on them must start nothing.
        searchField(guestSearch).setQuery("may", false);
        shown.performClick();
        shown.findViewById(R.id.iv_follow).performClick();
        assertNull(shadowOf(guestSearch).getNextStartedActivity());
        TestSupport.await(() -> profiles(guestResults).equals(Collections.singletonList("Maya Lindqvist")));
        // A guest's follow tap sends them to onboarding with the anonymous flag set.
        at(guestResults, 0).findViewById(R.id.iv_follow).performClick();
        Intent onboard = shadowOf(guestSearch).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), onboard.getComponent().getClassName());
        assertTrue(onboard.getBooleanExtra("anonymous", false));

        TestSupport.logIn(mContext, "Ann", "fb-ann");
        Activity main = start();
        TestSupport.await(() -> texts(main).contains("To Search"));
        main.findViewById(R.id.iv_search).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        Activity search = TestSupport.launch(opened);
        RecyclerView results = search.findViewById(R.id.rv_list);
        // This query first yields one row that is not a profile.
        searchField(search).setQuery("travels", false);
        TestSupport.await(() -> results.getAdapter().getItemCount() == 1);
        assertEquals(Collections.emptyList(), profiles(results));
        // Tapping that row searches deeper and finds one profile.
        at(results, 0).performClick();
        TestSupport.await(() -> profiles(results).equals(Collections.singletonList("Maya Lindqvist")));
        at(results, 0).findViewById(R.id.iv_follow).performClick();
        // The follow is made and the search closed with back, so main gets the result.
        back(search, opened, main);

        Activity again = start();
        RecyclerView feed = page(again, 1).findViewById(R.id.rv_list);
        TestSupport.await(() -> postIds(feed).size() == 6);
        // The next launch's feed starts with the followed profile's post.
        assertEquals("5001", postIds(feed).get(0));
    }

    @Test
    public void tryAgainOnTheErrorPageReloadsFeedExploreLikedAndProfile() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        follow("102");
        // The like is made through the use case while the server is up, so the liked list has one
        // post later.
        TestSupport.run(Injection.provideLike(mContext), new Like.RequestValues("5008"));
        mServer.stop();
        Activity main = start();
        // With the server down, the feed, liked screen and profile screen all show the error page.
        TestSupport.await(() -> texts(main).contains("Try again"));
        LikedActivity.startActivity(main);
        Activity liked = TestSupport.launch(shadowOf(main).getNextStartedActivity());
        ProfileActivity.startActivity(main, "103", "Sofia Marchetti");
        Activity profile = TestSupport.launch(shadowOf(main).getNextStartedActivity());
        TestSupport.await(() -> texts(liked).contains("Try again") && texts(profile).contains("Try again"));

        // restart returns a new server object, and the field is replaced so that tearDown stops
        // it.
        mServer = mServer.restart();
        // Try again on each screen must reload it: 6 feed posts, 32 explore posts, one liked post
        // and 5 profile posts.
        page(main, 1).findViewById(R.id.bt_tryAgain).performClick();
        RecyclerView feed = page(main, 1).findViewById(R.id.rv_list);
        TestSupport.await(() -> postIds(feed).size() == 6);
        RecyclerView grid = explore(main);
        page(main, 0).findViewById(R.id.bt_tryAgain).performClick();
        TestSupport.await(() -> postIds(grid).size() == 32);

        liked.findViewById(R.id.bt_tryAgain).performClick();
        TestSupport.await(() -> postIds(liked.findViewById(R.id.rv_list)).equals(Collections.singletonList("5008")));
        profile.findViewById(R.id.bt_tryAgain).performClick();
        TestSupport.await(() -> postIds(profile.findViewById(R.id.rv_list)).size() == 5);
        assertTrue(texts(profile).contains("Sofia Marchetti"));
    }

    /**
     * A link that opens a profile: a VIEW intent with the ids in its query.
     */
    private Intent link(String query) {
        // The query is appended as it is, so callers can add further parameters such as a post id.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.invalid/profile?profileId=" + query), mContext, ProfileActivity.class);
    }

    @Test
    public void anInfluencerProfileFollowsReportsChoosesNotificationsAndOpensFromALink() throws Exception {
        // logIn returns the logged-in user's id, which is later used to open that user's own
        // profile.
        String ann = TestSupport.logIn(mContext, "Ann", "fb-ann");
        follow("102");
        Activity main = start();
        RecyclerView feed = page(main, 1).findViewById(R.id.rv_list);
        TestSupport.await(() -> postIds(feed).size() == 6);
        // Tapping a post's profile name opens that profile.
        row(feed, "5002").findViewById(R.id.tv_profileName).performClick();
        Activity profile = TestSupport.launch(shadowOf(main).getNextStartedActivity());
        RecyclerView list = profile.findViewById(R.id.rv_list);
        TestSupport.await(() -> postIds(list).size() == 6);
        View header = at(list, 0);
        assertTrue(texts(profile).contains("Jonas Okafor"));
        // Counts are shown in short form, and "-" stands for a platform with no count.
        assertEquals(Arrays.asList("12.9K", "-", "541K", "88.2K"), Arrays.asList(
                ((TextView) header.findViewById(R.id.tv_fb)).getText().toString(), ((TextView) header.findViewById(R.id.tv_ig)).getText().toString(),
                ((TextView) header.findViewById(R.id.tv_yt)).getText().toString(), ((TextView) header.findViewById(R.id.tv_tw)).getText().toString()));
        // The follow button is hidden because the profile is already followed.
        assertEquals(View.GONE, header.findViewById(R.id.bt_follow).getVisibility());
        ShadowToast.reset();
        list.scrollBy(0, 100000);
        TestSupport.await(() -> ShadowToast.showedToast("Up to date!"));

        // Unfollowing through the menu brings the follow button back.
        menu(profile, R.id.action_unfollow);
        TestSupport.await(() -> at(list, 0).findViewById(R.id.bt_follow).getVisibility() == View.VISIBLE);
        at(list, 0).findViewById(R.id.bt_follow).performClick();
        Dialog notifications = ShadowDialog.getLatestDialog();
        ((ViewGroup) notifications.findViewById(R.id.ll_platforms_2)).getChildAt(0).performClick();
        notifications.findViewById(R.id.bt_done).performClick();
        TestSupport.await(() -> !notifications.isShowing());
        // Once the dialog closes, the follow button is hidden again.
        assertEquals(View.GONE, at(list, 0).findViewById(R.id.bt_follow).getVisibility());

        report(profile);
        TestSupport.await(() -> ShadowToast.showedToast("Profile Reported"));
        // With the server down, a second report shows no success toast and leaves the follow state
        // as it was.
        mServer.stop();
        ShadowToast.reset();
        report(profile);
        pause(500);
        assertFalse(ShadowToast.showedToast("Profile Reported"));
        assertEquals(View.GONE, at(list, 0).findViewById(R.id.bt_follow).getVisibility());

        // A link with a post id, opened while offline, shows the error page; after the restart,
        // try again loads 5 posts and the linked post's text.
        Activity linked = TestSupport.launch(link("104&postId=1124000000000000028"));
        TestSupport.await(() -> texts(linked).contains("Try again"));
        mServer = mServer.restart();
        linked.findViewById(R.id.bt_tryAgain).performClick();
        RecyclerView linkedList = linked.findViewById(R.id.rv_list);
        TestSupport.await(() -> postIds(linkedList).size() == 5);
        TestSupport.await(() -> texts(linked).contains("Thanks everyone for the kind messages today!"));

        Activity again = TestSupport.launch(link("102"));
        TestSupport.await(() -> postIds(again.findViewById(R.id.rv_list)).size() == 6);
        // The profile loaded a second time (its header refreshed) ends its loading too.
        Field presenter = BasePostListFragment.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        ((ProfileContract.Presenter) presenter.get(((BaseActivity) again).getCurrentFragment())).getProfile();
        SwipeRefreshLayout refresh = again.findViewById(R.id.srl_refresh);
        // The second load must show the spinner and then end it.
        assertTrue(refresh.isRefreshing());
        TestSupport.await(() -> !refresh.isRefreshing());
        menu(again, R.id.action_manageNotifications);
        // The third choice, toggled off earlier through the first child of the second row, is
        // still off.
        assertEquals(Arrays.asList(true, true, false, true), choices(ShadowDialog.getLatestDialog()));

        // A link to the user's own id shows the empty page, and Go Back finishes the screen.
        Activity empty = TestSupport.launch(link(ann));
        TestSupport.await(() -> texts(empty).contains("Go Back"));
        assertTrue(texts(empty).contains("Empty Feed"));
        withText(empty, "Go Back").performClick();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void aLinkInAPostTextOpensWhereItIsTappedInsideThePadding() throws Exception {
        LinkTextView text = new LinkTextView(mContext);
        List<String> opened = new ArrayList<>();
        SpannableString link = new SpannableString("link and more");
        link.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                opened.add("link");
            }
        }, 0, 4, 0);
        text.setText(link);
        // A left padding of 200 and a top padding of 30 move the text inward.
        text.setPadding(200, 30, 0, 0);
        // The view is measured 1000 pixels wide and laid out at its measured height, so it has a
        // text layout to hit-test.
        text.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        text.layout(0, 0, 1000, text.getMeasuredHeight());
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The tap at (202, 32) is 2 pixels inside the text area, on "link", which spans
            // characters 0 to 4.
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 202, 32, 0));
        }
        // The span's click must run exactly once.
        assertEquals(Collections.singletonList("link"), opened);
    }

    @Test
    public void aSearchRowIsReboundWhenItsProfileIsFollowedMeanwhile() {
        // The two profiles differ only in their last flag.
        List<ProfileModel> before = Collections.singletonList(new ProfileModel<>(new ProfileDisplay("102", "Jonas Okafor", "a.jpg", false), ProfileModel.PROFILE));
        List<ProfileModel> after = Collections.singletonList(new ProfileModel<>(new ProfileDisplay("102", "Jonas Okafor", "a.jpg", true), ProfileModel.PROFILE));
        List<Integer> changed = new ArrayList<>();
        // The diff must report a change at position 0, so the row is bound again.
        DiffUtil.calculateDiff(new ProfileModel.Callback(before, after)).dispatchUpdatesTo(new ListUpdateCallback() {
            public void onInserted(int position, int count) {}
            public void onRemoved(int position, int count) {}
            public void onMoved(int from, int to) {}
            public void onChanged(int position, int count, Object payload) {
                changed.add(position);
            }
        });
        assertEquals(Collections.singletonList(0), changed);
    }
}
