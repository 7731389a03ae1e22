/*
 * Opens each activity of the app with the extras it reads, and shows each dialog and dialog
 * fragment over MainActivity, checking that each one has laid-out content. Every test starts
 * signed in through setUp. Activities are launched through TestSupport.launch and checked through
 * their content frame. Plain dialogs are shown, checked and dismissed in turn. Dialog fragments
 * are added to the host's fragment manager and awaited until their Dialog exists. A second test
 * checks that Back pops a fragment put on ProfileActivity's stack instead of closing the screen.
 */
package com.oblanor.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.oblanor.android.api.model.facebook.FacebookAccount;
import com.oblanor.android.importing.ImportingActivity;
import com.oblanor.android.onboarding.OnboardingLogInDialog;
import com.oblanor.android.presentation.ui.activities.AuthActivity;
import com.oblanor.android.presentation.ui.activities.FullScreenVideoActivity;
import com.oblanor.android.presentation.ui.activities.LikedActivity;
import com.oblanor.android.presentation.ui.activities.MainActivity;
import com.oblanor.android.presentation.ui.activities.NotificationActivity;
import com.oblanor.android.presentation.ui.activities.PostActivity;
import com.oblanor.android.presentation.ui.activities.ProfileActivity;
import com.oblanor.android.presentation.ui.activities.SearchActivity;
import com.oblanor.android.presentation.ui.base.BaseFragment;
import com.oblanor.android.presentation.ui.dialogs.BecomeInfluencerDialog;
import com.oblanor.android.presentation.ui.dialogs.ChangeProfileImageDialog;
import com.oblanor.android.presentation.ui.dialogs.ChangeTextDialog;
import com.oblanor.android.presentation.ui.dialogs.ChooseAccountDialog;
import com.oblanor.android.presentation.ui.dialogs.FacebookLogInDialog;
import com.oblanor.android.presentation.ui.dialogs.LogInDialog;
import com.oblanor.android.presentation.ui.dialogs.LogOutDialog;
import com.oblanor.android.presentation.ui.dialogs.NotificationDialog;
import com.oblanor.android.presentation.ui.dialogs.PreviewImageDialog;
import com.oblanor.android.presentation.ui.dialogs.UpdateNotificationDialog;
import com.oblanor.android.presentation.ui.fragments.ErrorFragment;
import com.oblanor.android.presentation.ui.models.NotificationProfile;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;
import com.oblanor.android.tutorial.TutorialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Every activity and dialog of the app opens with its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestCase {


    @Before
    public void setUp() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
    }


    /**
     * The class is set on the given intent, so callers pass only the extras. An empty
     * android.R.id.content frame means no layout was set, and the class name then becomes the
     * failure message.
     */
    private Activity open(Class<? extends Activity> type, Intent intent) throws Exception {
        Activity activity = TestSupport.launch(intent.setClass(mContext, type));
        assertEquals(type, activity.getClass());
        assertTrue(type.getName(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
        return activity;
    }

    /**
     * The decor view must have children, so a dialog shown without its content fails here.
     */
    private static void assertShowing(Dialog dialog) throws Exception {
        TestSupport.await(() -> true);
        assertTrue(dialog.getClass().getName(), dialog.isShowing());
        assertTrue(((ViewGroup) dialog.getWindow().getDecorView()).getChildCount() > 0);
    }

    /**
     * Each dialog is dismissed after the check, so at most one is open when the next is shown.
     */
    private static void show(Dialog dialog) throws Exception {
        dialog.show();
        assertShowing(dialog);
        dialog.dismiss();
    }

    /**
     * A dialog fragment creates its Dialog only once the fragment manager runs the transaction, so
     * getDialog() is null until then and has to be awaited.
     */
    private static void show(FragmentActivity host, DialogFragment dialog) throws Exception {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        TestSupport.await(() -> dialog.getDialog() != null);
        assertShowing(dialog.getDialog());
        dialog.dismiss();
    }

    @Test
    public void everyActivityAndDialogOpensWithItsLayout() throws Exception {
        // The post is built directly and passed as an extra, so PostActivity opens without loading
        // it.
        Post post = new Post("5001", "FACEBOOK", "150000000101_900", "101", "img", "Maya Lindqvist", "1 h",
                "New photo album", null, null, 100, 100, "120", "3", "2", 2, false);
        open(PostActivity.class, new Intent().putExtra("postType", 1).putExtra("post", post));
        open(ProfileActivity.class, new Intent().putExtra("profileId", "101").putExtra("profileName", "Maya Lindqvist"));
        open(SearchActivity.class, new Intent());
        open(LikedActivity.class, new Intent());
        open(NotificationActivity.class, new Intent().putExtra("facebook", true));
        open(FullScreenVideoActivity.class, new Intent().putExtra("source", "https://example.invalid/v.mp4"));
        open(AuthActivity.class, new Intent());
        open(ImportingActivity.class, new Intent());
        open(com.oblanor.android.onboarding.OnboardingActivity.class, new Intent().putExtra("anonymous", true));
        open(com.oblanor.android.onboarding_1.OnboardingActivity.class, new Intent());
        // MainActivity is opened last and kept as the host for every dialog below.
        MainActivity host = (MainActivity) open(MainActivity.class, new Intent());

        // Only id, name and Facebook id are set on the details shared by the dialogs below.
        ProfileDetails details = new ProfileDetails();
        details.setId("1001");
        details.setProfileName("Ann");
        details.setIdFb("fb-ann");
        show(new BecomeInfluencerDialog(host, "1001", false, state -> { }));
        show(new ChangeProfileImageDialog(host, () -> { }, details));
        show(new ChangeTextDialog(host, ChangeTextDialog.BIO, "bio", (text, type) -> { }));
        ProfileDisplay chosen = new ProfileDisplay();
        // A one-element array lets the lambda record the picked profile. The row's click must hand
        // back the very instance that was listed.
        ProfileDisplay[] got = new ProfileDisplay[1];
        ChooseAccountDialog choose = new ChooseAccountDialog(host, Collections.singletonList(
                new ProfileModel<>(chosen, ProfileModel.PROFILE)), profile -> got[0] = profile);
        choose.show();
        assertShowing(choose);
        // A tapped row hands its profile to the caller.
        ((RecyclerView) choose.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        assertSame(chosen, got[0]);
        choose.dismiss();
        show(new FacebookLogInDialog(host, Collections.singletonList(
                new FacebookAccount("1", "Ann", "img", false)), account -> { }));
        show(new NotificationDialog(host, details, false));
        show(new PreviewImageDialog(host, "https://example.invalid/img.jpg"));
        show(new UpdateNotificationDialog(host, new NotificationProfile(true, false, true, false), enable -> { }));
        // LogOutDialog is shown through its static show, so the dialog is taken from
        // ShadowDialog's latest.
        LogOutDialog.show(host, 1, type -> { });
        assertShowing(ShadowDialog.getLatestDialog());
        show(host, LogInDialog.newInstance(1));
        show(host, OnboardingLogInDialog.newInstance());
        show(host, TutorialDialog.Companion.newInstance("Tip", "A tip"));
    }

    @Test
    public void backTakesOffTheFragmentPutOnTheStack() throws Exception {
        ProfileActivity profile = (ProfileActivity) open(ProfileActivity.class, new Intent().putExtra("profileId", "101"));
        // The fragment shown first; after Back, this same instance must be current again, not a
        // new one.
        BaseFragment list = profile.getCurrentFragment();
        profile.setFragmentToStack(ErrorFragment.getInstance(ErrorFragment.NETWORK_GO_BACK), "error");
        TestSupport.await(() -> true);
        assertTrue(profile.getCurrentFragment() instanceof ErrorFragment);
        profile.onBackPressed();
        TestSupport.await(() -> true);
        assertSame(list, profile.getCurrentFragment());
        // A Back that the fragment stack consumes must leave the activity running.
        assertFalse(profile.isFinishing());
    }
}
