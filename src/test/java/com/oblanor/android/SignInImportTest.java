/*
 * Walks the sign-in, onboarding, import, profile and tip flows through the app's real screens,
 * against the server held in mServer. Robolectric controllers drive the activities. follow() picks
 * up the activity the previous one started, and consent() plays Google's consent screen.
 * facebookApproves() and graphAnswers() play Facebook's side, because ShadowGraphRequest keeps
 * each Graph request in SENT instead of sending it. Other helpers read visible texts, wait for
 * views to take taps, and find sheets and tips by fragment tag. SENT and Facebook's current token
 * are static, so setUp and tearDown clear them between tests.
 */
package com.oblanor.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.auth.GoogleSignInStandIn;
import com.orhanobut.hawk.Hawk;
import com.oblanor.android.api.social.FacebookHelper;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.api.social.YoutubeHelper;
import com.oblanor.android.domain.usecase.Follow;
import com.oblanor.android.domain.usecase.Like;
import com.oblanor.android.importing.ImportingActivity;
import com.oblanor.android.onboarding.OnboardingActivity;
import com.oblanor.android.presentation.ui.activities.AuthActivity;
import com.oblanor.android.presentation.ui.activities.LikedActivity;
import com.oblanor.android.presentation.ui.activities.MainActivity;
import com.oblanor.android.presentation.ui.activities.PostActivity;
import com.oblanor.android.presentation.ui.activities.ProfileActivity;
import com.oblanor.android.presentation.ui.activities.SearchActivity;
import com.oblanor.android.presentation.ui.activities.SplashActivity;
import com.oblanor.android.presentation.ui.adapters.PostListAdapter;
import com.oblanor.android.presentation.ui.fragments.MainUserFragment;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.utils.CustomDataAndSessionManager;
import com.oblanor.android.utils.DeviceConfig;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in with Facebook, Twitter and YouTube, the onboarding, importing the people followed
 * there, and the one-time tips, through the app's screens against the stand-in server. Facebook's
 * service can't be had: its SDK is real, its Graph requests are held back ({@link
 * ShadowGraphRequest}) and answered here, and its log-in screen's result is handed to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInImportTest.ShadowGraphRequest.class)
public class SignInImportTest extends AppTestCase {


    /**
     * Keeps every Graph request the app sends instead of sending it.
     */
    @Implements(GraphRequest.class)
    public static class ShadowGraphRequest {
        /**
         * Static, so it outlives each test; setUp clears it. Requests are kept in the order they
         * were sent.
         */
        static final List<GraphRequest> SENT = new ArrayList<>();

        /**
         * Robolectric injects the real GraphRequest this shadow belongs to.
         */
        @RealObject
        private GraphRequest mRequest;

        @Implementation
        public GraphRequestAsyncTask executeAsync() {
            // Returning null gives the caller no task. The request's callback runs only when
            // graphAnswers calls it.
            SENT.add(mRequest);
            return null;
        }
    }

    @Before
    public void setUp() throws Exception {
        ShadowGraphRequest.SENT.clear();
        // The Facebook SDK keeps the current token statically, so clearing it before and after
        // each test keeps one test's sign-in out of the next.
        AccessToken.setCurrentAccessToken(null);
    }

    @After
    public void tearDown() {
        AccessToken.setCurrentAccessToken(null);
    }

    private static List<String> texts(View view) {
        return TestSupport.visibleTexts(view, new ArrayList<>());
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * On timeout the failure lists every visible text, so the message shows what the screen held
     * instead.
     */
    private static void awaitText(Activity activity, String text) throws Exception {
        try {
            TestSupport.await(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + texts(activity));
        }
    }

    /**
     * The log-in sheet is a dialog fragment tagged "logInDialog". Waiting for its dialog to be
     * showing, not just for the fragment to exist, means the returned decor view holds the sheet's
     * buttons.
     */
    private static View sheet(FragmentActivity activity) throws Exception {
        TestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag("logInDialog") != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("logInDialog")).getDialog().isShowing());
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("logInDialog");
        return sheet.getDialog().getWindow().getDecorView();
    }

    private static <A extends Activity> ActivityController<A> follow(Activity from, Class<A> type) throws Exception {
        // Takes the activity that from has just started, checks it is the expected class, then
        // builds and sets it up from that same intent so its extras carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        TestSupport.await(() -> true);
        return controller;
    }

    /**
     * Taps the view once it takes taps (data-bound screens set their listeners on a frame).
     */
    private static void tap(Activity activity, int id) throws Exception {
        // Waits for both the view and its listener, so a tap is not lost on a screen that binds
        // its listeners a frame later.
        TestSupport.await(() -> activity.findViewById(id) != null && activity.findViewById(id).hasOnClickListeners());
        activity.findViewById(id).performClick();
    }

    /**
     * Taps the tab as the user would (its view is the tab strip's child at the same position).
     */
    private static void tapTab(Activity activity, int position) {
        // TabLayout's first child is the tab strip, and the strip's children are the tab views in
        // tab order.
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
    }

    /**
     * Only rows laid out at the moment are searched. The first row whose texts include name is
     * tapped: on the row itself for View.NO_ID, otherwise on its child with that id.
     */
    private static void tapInRow(RecyclerView list, String name, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                (id == View.NO_ID ? list.getChildAt(i) : list.getChildAt(i).findViewById(id)).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not in " + texts(list));
    }

    /**
     * Google's consent screen that the caller started: it runs until it closes, then the caller
     * comes back to the front.
     */
    private static void consent(ActivityController<? extends Activity> caller) throws Exception {
        // The caller is paused and stopped while the consent activity runs, then restarted and
        // resumed, as when the user comes back to it.
        Intent intent = shadowOf(caller.get()).getNextStartedActivity();
        caller.pause().stop();
        // Built from the intent the caller started, so it gets the request's extras; the test
        // waits until it finishes by itself.
        Activity consent = Robolectric.buildActivity(GoogleSignInStandIn.ConsentActivity.class, intent).setup().get();
        TestSupport.await(consent::isFinishing);
        caller.restart().resume();
    }

    /**
     * What Facebook's log-in screen hands back when the user approves: a token for the seed's
     * device user, delivered as the result of the screen the caller started.
     */
    private static void facebookApproves(ActivityController<? extends Activity> caller) throws Exception {
        // Facebook's log-in is started for a result. Its request is read back from the launch
        // intent's bundle so the result can be made for that same request.
        ShadowActivity.IntentForResult started = shadowOf(caller.get()).getNextStartedActivityForResult();
        Parcelable request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // A token for user id 160000000001 with four permissions granted; the Graph answers below
        // use the same id.
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "160000000001",
                Arrays.asList("email", "public_profile", "pages_show_list", "user_likes"), null,
                AccessTokenSource.WEB_VIEW, null, null, null);
        // LoginClient.Result's factory is not public, so it is found and called by reflection with
        // the request and the token.
        Method result = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        result.setAccessible(true);
        // The result is delivered while the caller is paused, as when Facebook's screen closes,
        // and the caller is resumed afterwards.
        caller.pause();
        shadowOf(caller.get()).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) result.invoke(null, request, token)));
        caller.resume();
    }

    /**
     * Answers the last Graph request sent for the path with the body Facebook would send (null: the
     * request failed and no body came).
     */
    private static void graphAnswers(String path, String json) throws Exception {
        // The loop keeps the last match, so when several requests share the path, the newest one
        // is answered.
        GraphRequest request = null;
        for (GraphRequest sent : ShadowGraphRequest.SENT) {
            if (path.equals(sent.getGraphPath())) request = sent;
        }
        assertTrue(path + " was not asked", request != null);
        // Removed so the same request is never answered twice, and so later waits on SENT see only
        // unanswered requests.
        ShadowGraphRequest.SENT.remove(request);
        // The private constructor is used with no connection. A null json gives both a null raw
        // body and a null JSONObject, which is how a failed request is played.
        Constructor<GraphResponse> response = GraphResponse.class.getDeclaredConstructor(
                GraphRequest.class, HttpURLConnection.class, String.class, JSONObject.class);
        response.setAccessible(true);
        // The callback runs on the calling thread, here the test's own.
        request.getCallback().onCompleted(response.newInstance(request, null, json, json == null ? null : new JSONObject(json)));
    }

    /**
     * Turns the device: the activity is made again from its saved state. Frames are drawn as soon
     * as asked for (the one already asked for first), as recreate() needs the new window drawn.
     */
    private static void turn(ActivityController<? extends Activity> controller) throws Exception {
        // Unpausing the choreographer and running the looper for 16 ms, about one frame, draws the
        // frame already asked for, so recreate() finds the window drawn.
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        controller.recreate();
        settle();
    }

    private static void settle() throws Exception {
        // Waits 1.5 s of wall-clock time rather than for a condition, giving delayed and posted
        // work time to run.
        long end = System.currentTimeMillis() + 1500;
        TestSupport.await(() -> System.currentTimeMillis() > end);
    }

    /**
     * Twitter Kit's sign-in, as if a session were kept from before.
     */
    private static void twitterSignedIn() throws Exception {
        // A null activity is passed, and failure rethrows so an error surfaces instead of a silent
        // wait. Success is judged by TwitterHelper.isLoggedIn.
        new TwitterAuthClient().authorize(null, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
            }

            @Override
            public void failure(TwitterException exception) {
                throw exception;
            }
        });
        TestSupport.await(TwitterHelper::isLoggedIn);
    }

    /**
     * Job 1: sign in to the app from the onboarding's log-in sheet, then disconnect and connect a
     * network from the profile tab. A YouTube sign-in left from before does not sign in by itself
     * when the sheet opens.
     */
    @Test
    public void signsInFromTheOnboardingSheetAndConnectsNetworksFromTheProfileTab() throws Exception {
        // The feed tip's flag is set beforehand so no tip opens over the main screen. The tips
        // test shows this flag being set once that tip has been shown.
        Hawk.put("tutorial_feed", true);
        ActivityController<OnboardingActivity> onboarding = follow(
                Robolectric.buildActivity(SplashActivity.class).setup().get(), OnboardingActivity.class);
        // A YouTube sign-in left from an earlier visit that never reached the app's log-in.
        new YoutubeHelper(mContext).logIn(onboarding.get(), null);
        consent(onboarding);

        // The YouTube sign-in made above must not count: after tapping log in and settling, the
        // onboarding is still open and the user is still signed out.
        tap(onboarding.get(), R.id.tv_logIn);
        settle();
        assertFalse(onboarding.get().isFinishing());
        assertFalse(new CustomDataAndSessionManager(mContext).isUserLoggedIn());
        // Twitter's button signs in to the app, which closes the onboarding and starts
        // MainActivity.
        sheet(onboarding.get()).findViewById(R.id.bt_tw).performClick();
        TestSupport.await(onboarding.get()::isFinishing);
        assertTrue(new CustomDataAndSessionManager(mContext).isUserLoggedIn());

        ActivityController<MainActivity> controller = follow(onboarding.get(), MainActivity.class);
        MainActivity main = controller.get();
        main.findViewById(R.id.ll_profile).performClick();
        awaitText(main, "Alex Viewer");
        SwitchCompat youtube = main.findViewById(R.id.sw_yt);
        // Both networks count as connected: Twitter from the sign-in and YouTube from the earlier
        // consent.
        assertTrue(((SwitchCompat) main.findViewById(R.id.sw_tw)).isChecked());
        assertTrue(youtube.isChecked());

        // Turning YouTube off asks for confirmation, and the positive button disconnects it.
        youtube.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> !youtube.isChecked());
        assertFalse(YoutubeHelper.isLoggedIn(mContext));

        // Turning it on again opens the log-in sheet. Connecting runs the consent screen, after
        // which the switch turns on and the sheet closes.
        youtube.performClick();
        sheet(main).findViewById(R.id.bt_connect).performClick();
        consent(controller);
        TestSupport.await(youtube::isChecked);
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("logInDialog") == null);
    }

    /**
     * Job 1, from a post: the liked screen hands Facebook's log-in result to its log-in sheet, and
     * a user who manages a page picks the account to sign in with.
     */
    @Test
    public void connectsFacebookFromALikedPostPickingThePage() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        // The liked post gives LikedActivity one row. While Facebook is not connected, tapping
        // that row opens the log-in sheet.
        TestSupport.run(Injection.provideLike(mContext), new Like.RequestValues("5001"));
        Activity main = TestSupport.launch(new Intent(mContext, SplashActivity.class));
        LikedActivity.startActivity(main);
        ActivityController<LikedActivity> liked = Robolectric.buildActivity(LikedActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup();
        RecyclerView grid = liked.get().findViewById(R.id.rv_list);
        TestSupport.await(() -> grid.getChildCount() == 1);

        grid.getChildAt(0).performClick();
        View sheet = sheet(liked.get());
        TestSupport.await(() -> texts(sheet).contains("Facebook"));
        // The profile can't be read after the log-in (no name; the request failed): the sheet hears.
        for (String failed : new String[]{"{\"id\":\"160000000001\"}", null}) {
            sheet.findViewById(R.id.bt_connect).performClick();
            facebookApproves(liked);
            graphAnswers("me", failed);
            TestSupport.await(() -> true);
        }
        assertEquals(Arrays.asList("Error:No value for name", "Error:Currently not available."),
                ShadowLog.getLogsForTag("onLogInError").stream().map(l -> l.msg).collect(Collectors.toList()));
        sheet.findViewById(R.id.bt_connect).performClick();
        facebookApproves(liked);
        // The account list holds one page, so the picker lists both the page and the user. Picking
        // the page completes the sign-in.
        graphAnswers("me", "{\"id\":\"160000000001\",\"name\":\"Alex Viewer\",\"accounts\":{\"data\":"
                + "[{\"id\":\"160000000077\",\"name\":\"Alex Cooks\"}]}}");
        Dialog picker = ShadowDialog.getLatestDialog();
        TestSupport.await(() -> texts(picker.getWindow().getDecorView()).contains("Alex Cooks"));
        assertTrue(texts(picker.getWindow().getDecorView()).contains("Alex Viewer"));
        tapInRow(picker.findViewById(R.id.rv_list), "Alex Cooks", View.NO_ID);
        TestSupport.await(() -> liked.get().getSupportFragmentManager().findFragmentByTag("logInDialog") == null);
        assertTrue(FacebookHelper.isLoggedIn());

        // Now that Facebook is connected, the same row opens the post instead of the sheet.
        grid.getChildAt(0).performClick();
        assertEquals(PostActivity.class.getName(),
                shadowOf(liked.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * Job 2: the onboarding's start screen (privacy link, get started, back, skip) and its import
     * choice, also as the signed-out prompts open it (continue without an account, a network's
     * card, done).
     */
    @Test
    public void theOnboardingStartScreenAndImportChoice() throws Exception {
        Hawk.put("tutorial_feed", true);
        OnboardingActivity onboarding = follow(
                Robolectric.buildActivity(SplashActivity.class).setup().get(), OnboardingActivity.class).get();
        // The legal link fires a view intent for the terms address held in app_tos.
        tap(onboarding, R.id.tv_legal);
        Intent link = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(onboarding.getString(R.string.app_tos), link.getDataString());

        tap(onboarding, R.id.bt_start);
        awaitText(onboarding, "Continue without an account");
        assertTrue(texts(onboarding).containsAll(Arrays.asList("Import from Facebook", "Import from YouTube", "Import from Twitter")));
        // Done stays disabled until a network has been imported.
        assertFalse(onboarding.findViewById(R.id.bt_done).isEnabled());
        // Back from the import choice returns to the start screen.
        onboarding.onBackPressed();
        awaitText(onboarding, "Get started");
        tap(onboarding, R.id.bt_skip);
        // Skip closes the onboarding, logs skip_log_in to analytics and starts MainActivity.
        assertTrue(onboarding.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("skip_log_in")));
        MainActivity main = follow(onboarding, MainActivity.class).get();

        // Signed out, a network's switch on the profile tab opens the import choice.
        main.findViewById(R.id.ll_profile).performClick();
        // For a signed-out user, a network's switch starts the onboarding at its import choice.
        main.findViewById(R.id.sw_tw).performClick();
        OnboardingActivity skipped = follow(main, OnboardingActivity.class).get();
        awaitText(skipped, "Continue without an account");
        // Continue without an account closes it and starts MainActivity again.
        tap(skipped, R.id.bt_anonymous);
        assertTrue(skipped.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.sw_tw).performClick();
        OnboardingActivity choice = follow(main, OnboardingActivity.class).get();
        // Twitter's card opens the sheet. Connecting loads the seeded Twitter follows, and the
        // network's name and a prompt are the list's first two texts.
        tap(choice, R.id.bt_tw);
        sheet(choice).findViewById(R.id.bt_connect).performClick();
        awaitText(choice, "Sofia Marchetti");
        RecyclerView list = choice.findViewById(R.id.list);
        assertEquals(Arrays.asList("Twitter", "Import people you would like to follow on Oblanor."), texts(list).subList(0, 2));
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("Maya Lindqvist", "Diego Ramos")));
        // Done on the list returns to the choice, which now lacks the anonymous option and has
        // Done enabled. The final Done goes on to MainActivity.
        choice.findViewById(R.id.bt_done).performClick();
        awaitText(choice, "Import from Twitter");
        TestSupport.await(() -> !texts(choice).contains("Sofia Marchetti"));
        assertFalse(texts(choice).contains("Continue without an account"));
        assertTrue(choice.findViewById(R.id.bt_done).isEnabled());
        tap(choice, R.id.bt_done);
        assertTrue(choice.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A network signed in before the import choice opened shows its profiles as soon as its card
     * is tapped.
     */
    @Test
    public void aNetworkSignedInBeforeShowsItsProfilesAtOnce() throws Exception {
        // Signed in to Twitter before the onboarding starts, so its card shows the list without
        // going through the sheet.
        twitterSignedIn();
        ActivityController<OnboardingActivity> controller = follow(
                Robolectric.buildActivity(SplashActivity.class).setup().get(), OnboardingActivity.class);
        tap(controller.get(), R.id.bt_start);
        tap(controller.get(), R.id.bt_tw);
        awaitText(controller.get(), "Sofia Marchetti");
        // Turned, the screen keeps its place and the profiles loaded.
        turn(controller);
        assertTrue(texts(controller.get()).toString(), texts(controller.get()).contains("Sofia Marchetti"));
    }

    /**
     * The first onboarding: its log-in buttons show while idle, and a backend that can't be reached at
     * log-in is reported with the buttons back.
     */
    @Test
    public void theFirstOnboardingReportsALogInThatFails() throws Exception {
        // Port 1 on the loopback address normally has nothing listening, so the log-in call to the
        // backend fails.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putString(DeviceConfig.KEY_API_BASE_URL, "http://127.0.0.1:1/").commit();
        Activity onboarding = Robolectric.buildActivity(
                com.oblanor.android.onboarding_1.OnboardingActivity.class).setup().get();
        assertTrue(onboarding.findViewById(R.id.button_twitter).isShown());
        tap(onboarding, R.id.button_twitter);
        // The failure shows as a toast; the Twitter button stays shown and the screen stays open.
        TestSupport.await(() -> "An Error Occurred".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(onboarding.findViewById(R.id.button_twitter).isShown());
        assertFalse(onboarding.isFinishing());
    }

    /**
     * The first onboarding's tour for a signed-in user: turning the device keeps the page, and the
     * import page filters its list each time it is shown.
     */
    @Test
    public void theFirstOnboardingsTourKeepsItsPageAndFiltersTheImportPage() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        twitterSignedIn();
        ActivityController<com.oblanor.android.onboarding_1.OnboardingActivity> controller = Robolectric.buildActivity(
                com.oblanor.android.onboarding_1.OnboardingActivity.class).setup();
        awaitText(controller.get(), "Hi! Welcome to Oblanor!");
        // Turned while on the first page, the tour must still show the welcome text.
        turn(controller);
        Activity tour = controller.get();
        assertTrue(texts(tour).toString(), texts(tour).contains("Hi! Welcome to Oblanor!"));
        // The pages in order; the sixth title is a profile name, because that page lists the
        // Twitter follows. settle() lets each page's change finish before the next tap.
        for (String title : Arrays.asList("A Blank Canvas", "Take A Deeper Look", "Oblanor Follow",
                "Subscribe, Support, Follow", "Tailored Notifications", "Sofia Marchetti", "Your Social Feed")) {
            tap(tour, R.id.bt_next);
            awaitText(tour, title);
            settle();
        }
        // Back from the last page returns to the import page with its list shown again, and typing
        // there filters it by name.
        tap(tour, R.id.bt_back);
        awaitText(tour, "Sofia Marchetti");
        ((EditText) tour.findViewById(R.id.et_input)).setText("maya");
        RecyclerView list = tour.findViewById(R.id.list);
        TestSupport.await(() -> !texts(list).contains("Sofia Marchetti"));
        assertTrue(texts(list).toString(), texts(list).contains("Maya Lindqvist"));
    }

    /**
     * The older sign-up tutorial: for a user who follows no one on any network, the first Next skips
     * the tour to the suggested profiles.
     */
    @Test
    public void theOlderSignUpTutorialShowsSuggestedProfiles() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        Activity auth = TestSupport.launch(new Intent(mContext, AuthActivity.class));
        // A single Next is tapped, and the suggested profiles must already show.
        tap(auth, R.id.bt_next);
        awaitText(auth, "Diego Ramos");
    }

    /**
     * The log-in screen's tutorial for a signed-in user: its suggestion step shows the error page
     * when the suggestions can't be had, and the suggestions loaded while the user read the pages.
     */
    @Test
    public void theLogInTutorialShowsTheSuggestionsItLoadedOrTheErrorPage() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        // The server is stopped before the activity starts, so the suggestion step has nothing to
        // show and gives the error page with Try again.
        mServer.stop();
        Activity offline = Robolectric.buildActivity(AuthActivity.class).setup().get();
        offline.findViewById(R.id.bt_next).performClick();
        awaitText(offline, "Try again");

        // restart() returns a new server, so mServer is reassigned for the stop further down.
        mServer = mServer.restart();
        twitterSignedIn();
        Activity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // The tutorial's own Next, below the page (a page's layout has buttons of its own).
        View next = ((ViewGroup) ((View) auth.findViewById(R.id.container).getParent())).getChildAt(1).findViewById(R.id.bt_next);
        // Six Next taps pass five pages and reach the suggestion step on the sixth, each tap
        // waiting until Next is enabled.
        for (int page = 0; page < 6; page++) {
            TestSupport.await(next::isEnabled);
            // The network drops before the suggestion step: it shows what was loaded meanwhile.
            if (page == 5) mServer.stop();
            next.performClick();
        }
        awaitText(auth, "Sofia Marchetti");
    }

    /**
     * Job 3: import from YouTube, Twitter and Facebook in the import screen, connecting each from
     * its grey tab, follow a profile and filter by name.
     */
    @Test
    public void importsTheProfilesFollowedOnEachNetwork() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        Hawk.put("tutorial_feed", true);
        Activity main = TestSupport.launch(new Intent(mContext, SplashActivity.class));
        main.findViewById(R.id.ll_import).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<ImportingActivity> controller = Robolectric.buildActivity(ImportingActivity.class, intent).setup();
        ImportingActivity importing = controller.get();
        // The search field filters the list of whichever tab is shown.
        EditText search = importing.findViewById(R.id.et_input);

        // Nothing is connected: typing filters nothing, a grey tab offers its log-in sheet.
        search.setText("jo");
        search.setText("");
        // Tab 1 is YouTube. Its sheet's connect runs Google's consent, after which the list fills
        // with YouTube subscriptions and none of the Twitter follows.
        tapTab(importing, 1);
        sheet(importing).findViewById(R.id.bt_connect).performClick();
        consent(controller);
        awaitText(importing, "Jonas Okafor");
        RecyclerView list = importing.findViewById(R.id.list);
        assertTrue(texts(list).toString(), texts(list).contains("Kenji Arai"));
        assertFalse(texts(list).contains("Maya Lindqvist"));

        // Follows one profile from its row. Filtering to "ken" then leaves a single row with its
        // Follow button, and clearing the filter brings back the followed row, now labelled
        // Following.
        tapInRow(list, "Jonas Okafor", R.id.bt_follow);
        TestSupport.await(() -> true);
        search.setText("ken");
        TestSupport.await(() -> !texts(list).contains("Jonas Okafor"));
        assertEquals(Arrays.asList("Kenji Arai", "Follow"), texts(list));
        search.setText("");
        awaitText(importing, "Following");

        // Tab 2 is Twitter, which connects from its sheet without a further screen.
        tapTab(importing, 2);
        sheet(importing).findViewById(R.id.bt_connect).performClick();
        awaitText(importing, "Sofia Marchetti");
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("Maya Lindqvist", "Diego Ramos")));

        // Tab 0 is Facebook. After the profile read the app asks for /me/likes, and the wait
        // checks that the last request sent has that path before answering it.
        tapTab(importing, 0);
        sheet(importing).findViewById(R.id.bt_connect).performClick();
        facebookApproves(controller);
        graphAnswers("me", "{\"id\":\"160000000001\",\"name\":\"Alex Viewer\"}");
        TestSupport.await(() -> !ShadowGraphRequest.SENT.isEmpty() && "/me/likes".equals(
                ShadowGraphRequest.SENT.get(ShadowGraphRequest.SENT.size() - 1).getGraphPath()));
        // The first two ids belong to seeded profiles, which the list then shows under their full
        // names.
        graphAnswers("/me/likes", "{\"data\":[{\"id\":\"150000000101\",\"name\":\"Maya\"},"
                + "{\"id\":\"150000000105\",\"name\":\"Lea\"},{\"id\":\"160000009999\",\"name\":\"Other\"}]}");
        awaitText(importing, "Lea Novak");
        assertTrue(texts(list).toString(), texts(list).contains("Maya Lindqvist"));

        // Back on the main screen, the profile tab lists the profile followed.
        importing.onBackPressed();
        // The result of the import screen is handed to main by hand, as Robolectric does not
        // return it to the starter.
        shadowOf(main).receiveResult(intent, shadowOf(importing).getResultCode(), shadowOf(importing).getResultIntent());
        main.findViewById(R.id.ll_profile).performClick();
        // The profile tab's fragment is found among main's fragments in order to read its
        // following count and the first followed name.
        View user = ((MainActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainUserFragment).findFirst().get().getView();
        TestSupport.await(() -> ((TextView) user.findViewById(R.id.tv_following)).getText().toString().equals("Following: 1")
                && user.findViewById(R.id.follow_name) != null);
        assertEquals("Jonas Okafor", ((TextView) user.findViewById(R.id.follow_name)).getText().toString());
    }

    /**
     * Job 4: on an influencer's profile, follow on Twitter and subscribe on YouTube from the
     * header, like and retweet a tweet and like a YouTube video.
     */
    @Test
    public void followsSubscribesLikesAndRetweetsFromAProfile() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        // Marks the influencer profile tip as seen so that it does not cover the header.
        Hawk.put("tutorial_influencerProfile", true);
        ActivityController<MainActivity> main = follow(
                Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        // Both networks are signed in before the profile opens, so its header can check the follow
        // and the subscription.
        twitterSignedIn();
        new YoutubeHelper(mContext).logIn(main.get(), null);
        consent(main);
        ProfileActivity profile = openProfile(main.get());
        TextView twitter = profile.findViewById(R.id.tv_tw), youtube = profile.findViewById(R.id.tv_yt);
        // A header label drawn in its network's colour means followed or subscribed. Here YouTube
        // starts subscribed and Twitter not followed.
        int twitterColor = ContextCompat.getColor(mContext, R.color.twitter);
        int youtubeColor = ContextCompat.getColor(mContext, R.color.youtube);
        TestSupport.await(() -> youtube.getCurrentTextColor() == youtubeColor);
        assertFalse(twitter.getCurrentTextColor() == twitterColor);

        // Each tap toggles its label: Twitter becomes followed, then YouTube unsubscribed and
        // subscribed again, each confirmed by colour and toast.
        twitter.performClick();
        TestSupport.await(() -> twitter.getCurrentTextColor() == twitterColor);
        assertEquals("You are following Jonas Okafor on Twitter", ShadowToast.getTextOfLatestToast());
        youtube.performClick();
        TestSupport.await(() -> youtube.getCurrentTextColor() != youtubeColor);
        assertEquals("You have unsubscribed from Jonas Okafor on Youtube", ShadowToast.getTextOfLatestToast());
        youtube.performClick();
        TestSupport.await(() -> youtube.getCurrentTextColor() == youtubeColor);

        RecyclerView list = profile.findViewById(R.id.rv_list);
        // row() scrolls to the first tweet so that its view holder exists.
        View tweet = row(list, PostModel.TWITTER);
        TextView likes = tweet.findViewById(R.id.bt_like);
        String before = likes.getText().toString();
        likes.performClick();
        // The "S" message under the Twitter tag marks the like as done, after which the count must
        // be one higher.
        TestSupport.await(() -> ShadowLog.getLogsForTag("Twitter").stream().anyMatch(l -> l.msg.equals("S")));
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(likes.getText().toString()));
        tweet.findViewById(R.id.bt_share).performClick();
        TestSupport.await(() -> "Retweeted successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The YouTube like is confirmed by OkHttp's log of a 204 answer to videos/rate.
        row(list, PostModel.YOUTUBE).findViewById(R.id.bt_like).performClick();
        TestSupport.await(() -> ShadowLog.getLogsForTag("OkHttp").stream()
                .anyMatch(l -> l.msg.startsWith("<-- 204") && l.msg.contains("videos/rate")));

        // The profile opened again reads the follow and the subscription back from the networks.
        profile.finish();
        // A fresh profile screen must show both labels as active again, read back from the
        // networks.
        ProfileActivity again = openProfile(main.get());
        TextView twitterAgain = again.findViewById(R.id.tv_tw), youtubeAgain = again.findViewById(R.id.tv_yt);
        TestSupport.await(() -> twitterAgain.getCurrentTextColor() == twitterColor
                && youtubeAgain.getCurrentTextColor() == youtubeColor);
    }

    /**
     * Job 4's check of a Twitter follow, when the lookup fails: the caller hears of it.
     */
    @Test
    public void aFailedTwitterFollowCheckReachesTheCaller() throws Exception {
        twitterSignedIn();
        // With the server stopped the lookup cannot succeed, so the only answer may be a single
        // onTwIsFollowFailed.
        mServer.stop();
        List<String> answers = new ArrayList<>();
        new TwitterHelper(mContext).isFollowing("3100000102", new TwitterHelper.IsFollowingCallback() {
            public void onTwIsFollowSuccess(boolean isFollowing, boolean isClick) { answers.add("following " + isFollowing); }
            public void onTwIsFollowFailed(boolean isClick) { answers.add("failed"); }
        }, false);
        TestSupport.await(() -> !answers.isEmpty());
        assertEquals(Collections.singletonList("failed"), answers);
    }

    private static ProfileActivity openProfile(Activity from) throws Exception {
        // Opens profile 102 and builds the started activity from its intent. Waiting for tv_yt
        // means the header has been laid out.
        ProfileActivity.startActivity(from, "102", "Jonas Okafor");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
        TestSupport.await(() -> profile.findViewById(R.id.tv_yt) != null);
        return profile;
    }

    /**
     * The first post row of the view type, scrolled into view.
     */
    private static View row(RecyclerView list, int viewType) throws Exception {
        // Scans the adapter's items from the start for the first one of the view type; found is a
        // final copy so the lambda can use it.
        int position = 0;
        while (((PostListAdapter) list.getAdapter()).getItem(position).viewType != viewType) position++;
        int found = position;
        list.scrollToPosition(found);
        // Waits until the scroll has laid out the row and a view holder is bound at that position.
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(found) != null);
        return list.findViewHolderForAdapterPosition(found).itemView;
    }

    /**
     * Job 5: the tip sheets and spotlights on the feed, explore, profile, search (with its import
     * spotlight) and influencer screens show once per install.
     */
    @Test
    public void theTipsShowOncePerInstall() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        // Following profile 102 gives the feed content on the first start.
        TestSupport.run(Injection.provideFollow(mContext), new Follow.RequestValues(Collections.singletonList("102")));
        MainActivity main = follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class).get();

        // The tips come in a fixed order: the feed's sheet, its two spotlights, the explore sheet
        // and the profile spotlight. Each one waits for the one before to close.
        gotIt(main, "This is your Social Feed");
        tapSpotlight(main, "Social Media Indicator");
        tapSpotlight(main, "Choose what you see");
        // The feed tip's flag is stored once its tips are done.
        TestSupport.await(() -> Hawk.get("tutorial_feed", false));
        main.findViewById(R.id.fl_explore).performClick();
        gotIt(main, "Explore more content");
        main.findViewById(R.id.ll_profile).performClick();
        tapSpotlight(main, "Activate your accounts");

        main.findViewById(R.id.iv_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // The search screen's spotlight leads to the import screen, and its tip sheet shows only
        // after a query.
        tapSpotlight(search, "Import Following");
        assertEquals(ImportingActivity.class.getName(),
                shadowOf(search).getNextStartedActivityForResult().intent.getComponent().getClassName());
        searchView(search.getWindow().getDecorView()).setQuery("kenji", false);
        gotIt(search, "Take a deeper look");

        ProfileActivity.startActivity(main, "101", "Maya Lindqvist");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        tapSpotlight(profile, "One Tap to Follow");
        tapSpotlight(profile, "Subscribe, Support & Follow");

        // Started again, the app shows none of them.
        MainActivity again = follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class).get();
        // On the second start, waiting for the loaded feed and then settling gives any tip time to
        // appear before the checks below.
        awaitText(again, "Jonas Okafor");
        again.findViewById(R.id.fl_explore).performClick();
        again.findViewById(R.id.ll_profile).performClick();
        again.findViewById(R.id.iv_search).performClick();
        SearchActivity searchAgain = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(again).getNextStartedActivityForResult().intent).setup().get();
        searchView(searchAgain.getWindow().getDecorView()).setQuery("kenji", false);
        ProfileActivity.startActivity(again, "101", "Maya Lindqvist");
        ProfileActivity profileAgain = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(again).getNextStartedActivityForResult().intent).setup().get();
        awaitText(searchAgain, "Kenji Arai");
        settle();
        for (FragmentActivity screen : Arrays.asList(again, searchAgain, profileAgain)) {
            // No screen may hold a fragment under the "tut" tag the tip sheets use, or a
            // TapTargetView in its window.
            assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("tut"));
            assertFalse(texts(screen).toString(), spotlight(screen.getWindow().getDecorView()) != null);
        }
    }

    /**
     * Waits for the tip sheet with the title, taps Got it, then waits until the fragment is
     * removed so the next tip can open.
     */
    private static void gotIt(FragmentActivity activity, String title) throws Exception {
        TestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag("tut") != null);
        View tip = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tut")).getDialog()
                .getWindow().getDecorView();
        TestSupport.await(() -> texts(tip).contains(title));
        tip.findViewById(R.id.bt_gotIt).performClick();
        TestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag("tut") == null);
    }

    /**
     * Waits until a spotlight showing the title is in the window, then taps it.
     */
    private static void tapSpotlight(Activity activity, String title) throws Exception {
        TestSupport.await(() -> spotlight(activity.getWindow().getDecorView()) != null
                && texts(spotlight(activity.getWindow().getDecorView())).contains(title));
        spotlight(activity.getWindow().getDecorView()).performClick();
        TestSupport.await(() -> true);
    }

    /**
     * Depth-first search of the view tree that returns the first TapTargetView found, or null.
     */
    private static View spotlight(View view) {
        if (view instanceof TapTargetView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = spotlight(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The same depth-first search for the first SearchView, so a query can be typed into it.
     */
    private static SearchView searchView(View view) {
        if (view instanceof SearchView) return (SearchView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = searchView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
