/*
 * Robolectric tests that start the app as the launcher would, sign a user in and drive the profile
 * tab and the toolbar's user menu, then relaunch to check that each change was kept. Most tests
 * first sign in with TestSupport.logIn and follow profiles through the Follow use case, so the tab
 * has data when it opens. Activities the app starts are not run by themselves: a test takes the
 * recorded intent, builds the activity with Robolectric and hands its result back with
 * receiveResult. The helpers find views and visible texts, open the popup menu through the window
 * manager's list of views, wait for dialogs, and read analytics events and HTTP lines from
 * ShadowLog.
 */
package com.oblanor.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.GoogleSignInStandIn;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.api.social.YoutubeHelper;
import com.oblanor.android.domain.usecase.Follow;
import com.oblanor.android.domain.usecase.GetUser;
import com.oblanor.android.domain.usecase.Like;
import com.oblanor.android.onboarding.OnboardingActivity;
import com.oblanor.android.presentation.ui.activities.LikedActivity;
import com.oblanor.android.presentation.ui.activities.MainActivity;
import com.oblanor.android.presentation.ui.activities.NotificationActivity;
import com.oblanor.android.presentation.ui.activities.PostActivity;
import com.oblanor.android.presentation.ui.activities.SplashActivity;
import com.oblanor.android.presentation.ui.adapters.GenericRecyclerViewAdapter;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.storage.local.database.AppDatabase;
import com.oblanor.android.utils.CustomDataAndSessionManager;
import com.orhanobut.hawk.Hawk;
import com.sylario.appi.models.SharedPreferencesKey;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import static com.oblanor.android.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in user's own account, from the profile tab and the user menu of the main screen.
 * The screen is tall enough to show the whole profile tab without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AccountTest extends AppTestCase {

    /**
     * Both the rating dialog's positive button and the Rate Us menu item must open this store
     * page, as checked through assertOpens.
     */
    private static final String PLAY_STORE = "https://play.google.com/store/apps/details?id=com.oblanor.android";


    /**
     * Runs before each test and so before its launch, so the flags are stored before any screen of
     * the test opens.
     */
    @Before
    public void setUp() throws Exception {
        // A returning user: the feed's and the profile's first-visit tours were seen before.
        Hawk.put("tutorial_feed", true);
        Hawk.put("tutorial_userProfile", true);
    }


    /**
     * The user is signed in to Facebook on this device.
     */
    private static void connectFacebook() {
        // The user id matches the one the tests sign in with, and the application id comes from
        // the SDK so the token fits the configured app; the remaining fields stay null.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-ann",
                null, null, null, null, null, null));
    }

    private void follow(String... ids) throws Exception {
        // Runs the app's own Follow use case through TestSupport before any screen opens, so the
        // following count and the grid cells exist once the tab loads.
        TestSupport.run(Injection.provideFollow(mContext), new Follow.RequestValues(Arrays.asList(ids)));
    }

    private static List<String> texts(View root) {
        // Collects the texts TestSupport counts as visible under root into a new list, which
        // callers search with contains.
        return TestSupport.visibleTexts(root, new ArrayList<>());
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void awaitText(Activity activity, String... texts) throws Exception {
        try {
            // Polls until every wanted text is on screen; if await gives up with an
            // AssertionError, the new one lists the texts that were visible, showing what the
            // screen held instead.
            await(() -> texts(activity).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError(Arrays.toString(texts) + " not all in " + texts(activity));
        }
    }

    private Activity launch() throws Exception {
        // Starts from SplashActivity with the launcher's action and category and returns where the
        // app lands: MainActivity for a signed-in user and OnboardingActivity after log-out, as
        // the tests assert.
        return TestSupport.launch(new Intent(mContext, SplashActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /**
     * Starts the app from its launcher and opens the profile tab from the bottom bar.
     */
    private Activity profileTab() throws Exception {
        // Every call launches the app anew, so a second call in a test shows what was kept from
        // the first visit.
        Activity main = launch();
        assertEquals(MainActivity.class, main.getClass());
        main.findViewById(R.id.ll_profile).performClick();
        // The more icon turning visible is the sign that the tab has loaded; the bulk-unfollow
        // test relies on the same icon being hidden in that mode.
        await(() -> main.findViewById(R.id.iv_more).getVisibility() == View.VISIBLE);
        return main;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that checks the view itself before its children and returns the first
        // match in child order, or null when the subtree has none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens the user menu from the toolbar's more icon: the list of its popup window.
     */
    private static ListView userMenu(Activity main) throws Exception {
        main.findViewById(R.id.iv_more).performClick();
        await(() -> true);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
        // Windows are scanned from the last one added, so the popup just opened is found before
        // any ListView of older windows, such as the activity's own.
        for (int i = windows.size() - 1; i >= 0; i--) {
            ListView list = find(windows.get(i), ListView.class);
            if (list != null) return list;
        }
        // Reached when no window holds a ListView, e.g. when the click on the more icon showed
        // nothing.
        throw new AssertionError("no menu shown");
    }

    private static List<String> menuTitles(Activity main) throws Exception {
        ListView menu = userMenu(main);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Each adapter item is cast to MenuItem; the titles keep the popup's order, which the
            // signed-out check compares as a whole list.
            titles.add(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString());
        }
        return titles;
    }

    private static void choose(Activity main, int itemId) throws Exception {
        ListView menu = userMenu(main);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                // Clicks by the position where the wanted id was found, with no row view; an id
                // missing from the menu, as in the signed-out menu, ends in an AssertionError.
                menu.performItemClick(null, i, 0);
                await(() -> true);
                return;
            }
        }
        throw new AssertionError("not in the menu: " + itemId);
    }

    /**
     * The followed profile's cell in the profile tab's grid.
     */
    private static View cell(Activity main, String name) {
        // Grid cells are found among the window's touchable views: the first whose subtree has a
        // follow_name label equal to name is returned, so two cells with one name would give the
        // earlier one.
        for (View view : main.getWindow().getDecorView().getTouchables()) {
            TextView label = view.findViewById(R.id.follow_name);
            if (label != null && label.getText().toString().equals(name)) return view;
        }
        throw new AssertionError("no cell for " + name);
    }

    private static List<String> analytics() {
        List<String> events = new ArrayList<>();
        // Messages logged under the FirebaseAnalytics tag, in logging order; tests note the size
        // before an action and read the entry at that index afterwards.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) events.add(item.msg);
        return events;
    }

    private static boolean logged(String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // True when a single message contains every part, so an HTTP line is matched by its
            // status marker and its path together; null messages are skipped.
            if (item.msg != null && Arrays.stream(parts).allMatch(item.msg::contains)) return true;
        }
        return false;
    }

    private static Dialog shownDialog() throws Exception {
        // Waits until the latest dialog is both showing and laid out with a nonzero width, so its
        // views can be clicked and its texts read.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() > 0);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps a view of the profile tab that opens the text dialog, and returns the dialog.
     */
    private static Dialog editor(Activity main, int viewId) throws Exception {
        main.findViewById(viewId).performClick();
        return shownDialog();
    }

    private static void enter(Dialog dialog, String text) throws Exception {
        ((EditText) dialog.findViewById(R.id.et_main)).setText(text);
        // The dialog is not awaited to close, because invalid input keeps it open; callers check
        // isShowing themselves.
        dialog.findViewById(R.id.bt_done).performClick();
        await(() -> true);
    }

    private static String field(Dialog dialog) {
        return ((EditText) dialog.findViewById(R.id.et_main)).getText().toString();
    }

    /**
     * The address Glide was last asked to load into the image view.
     */
    private static Object glideModel(View view) throws Exception {
        // The view's tag holds the Glide request; its declared field named model, read by
        // reflection, is what was loaded, for example a URL string.
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private static void assertOpens(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Matches the intent OpenLinkUtil builds: ACTION_VIEW with the parsed url as its data.
        assertEquals(Uri.parse(url), intent.getData());
    }

    @Test
    public void theProfileTabShowsTheUserNetworksAndFollowedProfilesAlsoFromTheCacheOffline() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        follow("101", "103");
        // Facebook is connected and Twitter is not, which the two switches below must reflect.
        connectFacebook();

        Activity main = profileTab();
        awaitText(main, "Ann", "Following: 2", "Maya Lindqvist", "Sofia Marchetti");
        assertTrue(((CompoundButton) main.findViewById(R.id.sw_fb)).isChecked());
        assertFalse(((CompoundButton) main.findViewById(R.id.sw_tw)).isChecked());

        // With mServer stopped, the second launch can only show what the first visit cached.
        mServer.stop();
        awaitText(profileTab(), "Ann", "Following: 2", "Maya Lindqvist", "Sofia Marchetti");
    }

    @Test
    public void bulkUnfollowFromTheProfileTabEndsWithDone() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        follow("101", "103");
        Activity main = profileTab();
        awaitText(main, "Sofia Marchetti");

        // A long click on one cell puts the whole grid in unfollow mode: the wait checks the other
        // cell's unfollow button, and the more icon is hidden meanwhile.
        cell(main, "Maya Lindqvist").performLongClick();
        await(() -> cell(main, "Sofia Marchetti").findViewById(R.id.bt_unfollow).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.iv_more).getVisibility());
        // Counting events first fixes the index of the next one, so the check reads exactly the
        // event this unfollow logged.
        int follows = analytics().size();
        cell(main, "Maya Lindqvist").findViewById(R.id.bt_unfollow).performClick();
        awaitText(main, "Following: 1");
        await(() -> !texts(main).contains("Maya Lindqvist") && analytics().size() > follows);
        assertEquals("unfollow null", analytics().get(follows));

        // Done ends the mode: the unfollow buttons hide, the more icon returns and Done itself
        // goes away.
        main.findViewById(R.id.tv_unfollowDone).performClick();
        await(() -> !cell(main, "Sofia Marchetti").findViewById(R.id.bt_unfollow).isShown());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_more).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_unfollowDone).getVisibility());

        // A fresh launch shows the unfollow reached the stored follows and not only the grid on
        // screen.
        Activity again = profileTab();
        awaitText(again, "Following: 1", "Sofia Marchetti");
        assertFalse(texts(again).contains("Maya Lindqvist"));
    }

    @Test
    public void anInfluencerEditsTheBioAndThePatreonAndStoreLinks() throws Exception {
        TestSupport.logIn(mContext, "Jonas", "150000000102");
        Activity main = profileTab();
        awaitText(main, "Gadgets, code and honest reviews.");
        View patreon = main.findViewById(R.id.bt_patreon);
        View shop = main.findViewById(R.id.bt_shop);
        // An opacity of 0.38 marks a link button with no link; it turns to 1 once a link is saved.
        assertEquals(0.38f, patreon.getAlpha(), 0.01f);

        Dialog bio = editor(main, R.id.et_bio);
        assertTrue(texts(bio.getWindow().getDecorView()).contains("Bio"));
        assertEquals("Gadgets, code and honest reviews.", field(bio));
        enter(bio, "Reviews of gadgets.");
        assertFalse(bio.isShowing());
        awaitText(main, "Reviews of gadgets.");

        Dialog patreonLink = editor(main, R.id.bt_patreon);
        // A name with a space is refused with an "Invalid Input" toast, and the dialog stays open
        // for another try.
        enter(patreonLink, "jonas tech");
        assertTrue(ShadowToast.showedToast("Invalid Input"));
        assertTrue(patreonLink.isShowing());
        enter(patreonLink, "jonastech");
        assertFalse(patreonLink.isShowing());
        assertEquals(1f, patreon.getAlpha(), 0.01f);

        // Clears recorded toasts so the next showedToast check can only pass on a toast from the
        // shop dialog.
        ShadowToast.reset();
        Dialog storeLink = editor(main, R.id.bt_shop);
        // Refused like the spaced Patreon name; the next value, which has no space, is accepted.
        enter(storeLink, "not a shop");
        assertTrue(ShadowToast.showedToast("Invalid Input"));
        assertTrue(storeLink.isShowing());
        enter(storeLink, "jonas.shop");
        assertFalse(storeLink.isShowing());
        assertEquals(1f, shop.getAlpha(), 0.01f);

        Activity again = profileTab();
        awaitText(again, "Reviews of gadgets.");
        Dialog stored = editor(again, R.id.bt_patreon);
        assertEquals("jonastech", field(stored));
        stored.findViewById(R.id.bt_cancel).performClick();
        stored = editor(again, R.id.bt_shop);
        assertEquals("http://jonas.shop", field(stored));
        // An empty link is accepted: it removes the link.
        enter(stored, "");
        assertFalse(stored.isShowing());
        assertEquals(0.38f, again.findViewById(R.id.bt_shop).getAlpha(), 0.01f);
    }

    @Test
    public void theProfilePhotoBecomesAConnectedNetworkPhotoInTheTabAndTheBottomBar() throws Exception {
        TestSupport.logIn(mContext, "Jonas", "150000000102");
        Activity main = profileTab();
        awaitText(main, "Jonas Okafor");
        // Before any choice, the image view was asked to load the plain value "image", not a
        // network photo URL.
        assertEquals("image", glideModel(main.findViewById(R.id.civ_profileImage)));

        main.findViewById(R.id.cv_profileImage).performClick();
        Dialog photos = shownDialog();
        // The photo picker offers no Instagram photo for this user.
        assertEquals(View.GONE, photos.findViewById(R.id.civ_ig).getVisibility());
        photos.findViewById(R.id.civ_yt).performClick();
        await(() -> !photos.isShowing());
        String youtube = "https://example.invalid/avatar/102-yout.jpg";
        // Choosing the YouTube photo updates both image views at once, without a relaunch.
        assertEquals(youtube, glideModel(main.findViewById(R.id.cv_profileImage)));
        assertEquals(youtube, glideModel(main.findViewById(R.id.civ_profileImage)));

        // The relaunched main screen loads the same photo, so the choice was saved.
        assertEquals(youtube, glideModel(launch().findViewById(R.id.civ_profileImage)));
    }

    @Test
    public void theMenuMakesTheUserAnInfluencerAndThenPrivateAgain() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        Activity main = profileTab();
        awaitText(main, "Ann");
        // A private user's tab shows no Patreon button text.
        assertFalse(texts(main).contains("Patreon"));

        // The same menu item both promotes and demotes: its dialog reads "Become an Influencer"
        // for a private user and "Make Profile Private" for an influencer.
        choose(main, R.id.action_becomeInfluencer);
        Dialog dialog = shownDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Become an Influencer"));
        dialog.findViewById(R.id.bt_done).performClick();
        await(() -> !dialog.isShowing());
        // As an influencer the tab gains a follower count and the Patreon and Shop buttons.
        awaitText(main, "Followers: 0", "Patreon", "Shop");

        Activity again = profileTab();
        awaitText(again, "Patreon");
        choose(again, R.id.action_becomeInfluencer);
        Dialog back = shownDialog();
        assertTrue(texts(back.getWindow().getDecorView()).contains("Make Profile Private"));
        back.findViewById(R.id.bt_done).performClick();
        await(() -> !back.isShowing());
        assertFalse(texts(again).contains("Patreon"));

        // The third launch shows the demotion was saved as well.
        Activity third = profileTab();
        awaitText(third, "Ann");
        assertFalse(texts(third).contains("Patreon"));
    }

    /**
     * The started intent is kept in request[0] so the caller can pass the screen's result back to
     * main with receiveResult; the activity is built from that intent because the app's start is
     * only recorded.
     */
    private static NotificationActivity notifications(Activity main, Intent[] request) throws Exception {
        choose(main, R.id.action_notifications);
        request[0] = shadowOf(main).getNextStartedActivity();
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, request[0]).setup().get();
        await(() -> true);
        return screen;
    }

    private static CheckBox notify(Activity screen, String network) {
        // Checkbox rows come from the touchables of the platform list; a row's network is the
        // tv_platform label of its parent view, compared with network.
        for (View row : screen.findViewById(R.id.ll_platforms).getTouchables()) {
            View label = ((View) row.getParent()).findViewById(R.id.tv_platform);
            if (row instanceof CheckBox && ((TextView) label).getText().toString().equals(network)) {
                return (CheckBox) row;
            }
        }
        throw new AssertionError("no row for " + network);
    }

    @Test
    public void globalNotificationSettingsAreSavedFromTheMenu() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        Activity main = profileTab();
        awaitText(main, "Ann");
        Intent[] request = new Intent[1];

        NotificationActivity screen = notifications(main, request);
        awaitText(screen, "Manage Global Notifications", "Twitter");
        // Twitter notifications start switched on.
        assertTrue(notify(screen, "Twitter").isChecked());
        notify(screen, "Twitter").performClick();
        // Back with an unsaved change asks to update; dismissing closes the screen and drops the
        // change, so the next visit still shows Twitter on.
        screen.onBackPressed();
        Dialog dialog = shownDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Update Notifications"));
        dialog.findViewById(R.id.bt_dismiss).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(dialog.isShowing());

        NotificationActivity again = notifications(main, request);
        assertTrue(notify(again, "Twitter").isChecked());
        notify(again, "Twitter").performClick();
        again.onBackPressed();
        // Done saves this time; the result is handed to main before the next visit, which then
        // shows Twitter off.
        shownDialog().findViewById(R.id.bt_done).performClick();
        await(again::isFinishing);
        shadowOf(main).receiveResult(request[0], shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertFalse(notify(notifications(main, request), "Twitter").isChecked());

        // After a relaunch Twitter stays off, and Facebook, never touched, stays on.
        Activity reopened = profileTab();
        awaitText(reopened, "Ann");
        NotificationActivity stored = notifications(reopened, request);
        assertFalse(notify(stored, "Twitter").isChecked());
        assertTrue(notify(stored, "Facebook").isChecked());
    }

    private static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.rv_list);
    }

    private static List<String> postIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each adapter item is a PostModel; only those whose object is a Post add an id, and
            // other rows are skipped.
            Object item = ((PostModel) ((GenericRecyclerViewAdapter) list.getAdapter()).getItem(i)).object;
            if (item instanceof Post) ids.add(((Post) item).getId());
        }
        return ids;
    }

    @Test
    public void likedPostsOpenFromTheMenuPageByDateAndReturnTheirChangesToTheFeed() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        follow("101");
        // Three likes made through the Like use case, in an order that differs from the grid's
        // order checked below.
        for (String id : Arrays.asList("5025", "5001", "5019")) {
            TestSupport.run(Injection.provideLike(mContext), new Like.RequestValues(id));
        }
        connectFacebook();
        Activity main = profileTab();
        // The feed's first post is one of the liked ones, so its like button shows at full
        // opacity.
        await(() -> feedLike(main) == 1f);

        choose(main, R.id.action_likeHistory);
        Intent likedRequest = shadowOf(main).getNextStartedActivity();
        Activity liked = Robolectric.buildActivity(LikedActivity.class, likedRequest).setup().get();
        awaitText(liked, "Like History");
        // Waits for all three liked posts in the grid before checking the paging request.
        await(() -> postIds(grid(liked)).size() == 3);
        // The grid asks at once for the page after its last post (5025), by that post's date, as
        // the app's HTTP log shows; nothing is older.
        await(() -> logged("<-- 200", "user/liked?limit=40&date=2019-03-28T09%3A12%3A00%2B0000"));
        // Waits 300 ms more so that a late page would have reached the grid before the order is
        // checked.
        long settled = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > settled);
        // 5001 is the newest post, so the grid lists newest first whatever order the likes were
        // made in.
        assertEquals(Arrays.asList("5001", "5019", "5025"), postIds(grid(liked)));

        // The first cell is post 5001; the app's start of PostActivity is recorded and built here.
        grid(liked).getChildAt(0).performClick();
        Intent postRequest = shadowOf(liked).getNextStartedActivity();
        Activity post = Robolectric.buildActivity(PostActivity.class, postRequest).setup().get();
        await(() -> post.findViewById(R.id.bt_like) != null);
        post.findViewById(R.id.bt_like).performClick();
        // the server has taken the unlike before the screens go back
        await(() -> logged("<-- 200", "feed/dislike"));
        // Results go back one screen at a time: from the post to the liked list, then from the
        // liked list to main.
        post.onBackPressed();
        shadowOf(liked).receiveResult(postRequest, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        liked.onBackPressed();
        assertTrue(liked.isFinishing());
        shadowOf(main).receiveResult(likedRequest, shadowOf(liked).getResultCode(), shadowOf(liked).getResultIntent());

        main.findViewById(R.id.fl_feed).performClick();
        // Back on the feed tab, the same post's like button is dimmed to 0.65 opacity, the unliked
        // look.
        await(() -> feedLike(main) == 0.65f);
    }

    /**
     * The opacity of the like button of the feed's first post (5001, the newest); -1 before the
     * feed shows it.
     */
    private static float feedLike(Activity main) {
        // The feed fragment is looked up by the tag FragmentPagerAdapter gives page 1 of
        // mainViewPager.
        View feed = ((MainActivity) main).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mainViewPager + ":1").getView();
        // findViewById returns the first match in depth-first order, so this is the like button of
        // the list's first row.
        View like = feed.findViewById(R.id.rv_list).findViewById(R.id.bt_like);
        return like == null ? -1 : like.getAlpha();
    }

    private static int cachedRows(Context context) throws Exception {
        AppDatabase db = AppDatabase.getInstance(context);
        // Sums the user, following and post rows; the queries run on a new thread, and get()
        // blocks the test until the total is ready.
        FutureTask<Integer> count = new FutureTask<>(() -> db.getProfileDao().getUser().size()
                + db.getProfileDao().getFollowing().size() + db.getPostDao().getAll().size());
        new Thread(count).start();
        return count.get();
    }

    @Test
    public void logOutTellsTheServerClearsTheCacheAndSessionsAndLeavesTheUserSignedOut() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        follow("101");
        // The token is read before log-out so it can be tried again afterwards.
        String token = PreferenceManager.getDefaultSharedPreferences(mContext).getString(SharedPreferencesKey.ACCESS_TOKEN, null);
        connectFacebook();
        TwitterCore.getInstance().getSessionManager().setActiveSession(new TwitterSession("tw", "secret", 4400000001L, "standin_viewer"));
        Activity main = profileTab();
        awaitText(main, "Maya Lindqvist");
        new YoutubeHelper(mContext).logIn(main, null);
        // Builds the consent activity from the sign-in intent the YouTube helper started, which
        // completes the sign-in awaited next.
        Robolectric.buildActivity(GoogleSignInStandIn.ConsentActivity.class, shadowOf(main).getNextStartedActivity()).create();
        await(() -> YoutubeHelper.isLoggedIn(mContext));
        // Something must be cached first, or the later check for zero rows would prove nothing.
        assertTrue(cachedRows(mContext) > 0);

        choose(main, R.id.action_logOut);
        // Log-out must clear the Oblanor session, every cached row and the Facebook, Twitter and
        // YouTube sessions, and log a log_out event.
        await(() -> !new CustomDataAndSessionManager(mContext).isUserLoggedIn());
        await(() -> cachedRows(mContext) == 0);
        assertNull(AccessToken.getCurrentAccessToken());
        assertFalse(TwitterHelper.isLoggedIn());
        assertFalse(YoutubeHelper.isLoggedIn(mContext));
        assertTrue(analytics().contains("log_out null"));

        // Signed out, the user menu offers only these two items.
        assertEquals(Arrays.asList("Rate Us", "Privacy Policy"), menuTitles(main));
        assertEquals(OnboardingActivity.class, launch().getClass());

        // The server ended that session: the old token is refused.
        new CustomDataAndSessionManager(mContext).saveUser(token, "Ann", "image");
        assertNotNull(TestSupport.run(Injection.provideGetUser(mContext), new GetUser.RequestValues()).error);
    }

    /**
     * Answers the rating dialog, which shows by itself once its conditions hold.
     */
    private static void answerRateDialog(int button) throws Exception {
        // button is one of AlertDialog's BUTTON_ constants; the dialog is recognized by its text
        // before the click.
        AlertDialog dialog = (AlertDialog) shownDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Please Support Oblanor"));
        dialog.getButton(button).performClick();
        await(() -> !dialog.isShowing());
    }

    @Test
    public void rateTheAppAndTheTermsOpenTheirLinks() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        // With six profiles followed, the rating dialog shows on its own when the tab opens.
        follow("101", "102", "103", "104", "105", "106");
        Activity main = profileTab();
        answerRateDialog(AlertDialog.BUTTON_POSITIVE);
        // The positive answer opens the store page.
        assertOpens(PLAY_STORE, shadowOf(main).getNextStartedActivity());

        Activity again = profileTab();
        awaitText(again, "Following: 6");
        // Once answered, opening the tab again shows no dialog, while the menu items still open
        // their links.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        choose(again, R.id.action_rateUs);
        assertOpens(PLAY_STORE, shadowOf(again).getNextStartedActivity());
        choose(again, R.id.action_policy);
        assertOpens("https://example.com/privacy", shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void laterPostponesTheRatingDialogFiveDaysAndNeverEndsIt() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        follow("101", "102", "103", "104", "105", "106");
        profileTab();
        // The negative button is the Later choice.
        answerRateDialog(AlertDialog.BUTTON_NEGATIVE);
        awaitText(profileTab(), "Following: 6");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        SharedPreferences rateUs = mContext.getSharedPreferences("rate_us", Context.MODE_PRIVATE);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        // Later stores a date in the rate_us preferences, parsed with the same pattern, five days
        // ahead: 7200 minutes, give or take one.
        long later = format.parse(rateUs.getString("date", null)).getTime() - System.currentTimeMillis();
        assertEquals(5 * 24 * 60, later / 60000, 1);
        // Five days pass.
        rateUs.edit().putString("date", format.format(System.currentTimeMillis() - 60000)).commit();
        // With the stored date a minute in the past, the dialog is due on this open.
        profileTab();
        // It shows again, so Later did not end it; this time the neutral button answers it.
        answerRateDialog(AlertDialog.BUTTON_NEUTRAL);
        awaitText(profileTab(), "Following: 6");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
