/*
 * Robolectric tests that start the app the way the launcher does, then check which screen the
 * start chain ends on and what text it shows. Each test calls start(). TestSupport.launch follows
 * every activity that starts another and returns the last one. The signed-in case first runs the
 * log-in and follow use cases so the main screen has a session and a feed to load.
 */
package com.oblanor.android;

import android.app.Activity;
import android.content.Intent;

import com.oblanor.android.domain.usecase.Follow;
import com.oblanor.android.onboarding.OnboardingActivity;
import com.oblanor.android.presentation.ui.activities.MainActivity;
import com.oblanor.android.presentation.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app starts from its launcher to the screen that fits the user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase {




    /**
     * Uses a MAIN/LAUNCHER intent for SplashActivity so the splash screen picks the next screen as
     * it would on a device.
     */
    private Activity start() throws Exception {
        return TestSupport.launch(new Intent(mContext, SplashActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void aNewUserLandsOnTheOnboardingStartScreen() throws Exception {
        Activity screen = start();

        assertEquals(OnboardingActivity.class, screen.getClass());
        // visibleTexts collects only TextViews that are shown within the window, so a hidden
        // button does not count.
        assertTrue(TestSupport.visibleTexts(screen.getWindow().getDecorView(), new ArrayList<>()).contains("Get started"));
    }

    @Test
    public void aSignedInUserLandsOnTheMainScreenWithTheFeedFromTheServer() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        // The follow runs and is awaited before launch, so the main screen's first load already
        // includes it.
        TestSupport.run(Injection.provideFollow(mContext), new Follow.RequestValues(Collections.singletonList("102")));

        Activity screen = start();

        assertEquals(MainActivity.class, screen.getClass());
        // The feed arrives through worker threads, so this runs the main Looper until the name
        // appears instead of checking once.
        TestSupport.await(() -> TestSupport.visibleTexts(screen.getWindow().getDecorView(), new ArrayList<>())
                .contains("Jonas Okafor"));
        List<String> texts = TestSupport.visibleTexts(screen.getWindow().getDecorView(), new ArrayList<>());
        // Passing the texts as the message lists everything visible when the assertion fails.
        assertTrue(texts.toString(), texts.contains("Feed"));
    }
}
