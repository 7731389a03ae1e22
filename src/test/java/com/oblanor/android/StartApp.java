package com.oblanor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.oblanor.android.domain.usecase.Follow;
import com.oblanor.android.presentation.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import standin.StandInServer;

/**
 * Starts the app under Robolectric, as the launcher would, against the stand-in server, and shows
 * the screen it lands on: its texts on stdout and a picture in target/start-screen.png.
 * Run: mvn -q test -Dtest=StartApp [-Dstart.signedIn=true]
 * Signed in means a user who logged in before and follows three profiles.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer server = TestSupport.startServer(context);
        try {
            if (Boolean.getBoolean("start.signedIn")) {
                TestSupport.logIn(context, "Alex Viewer", "160000000001");
                TestSupport.run(Injection.provideFollow(context), new Follow.RequestValues(Arrays.asList("101", "102", "103")));
            }
            Activity screen = TestSupport.launch(new Intent(context, SplashActivity.class)
                    .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                TestSupport.await(() -> true);
                Thread.sleep(50);
            }
            File png = new File("target/start-screen.png");
            TestSupport.writePng(screen, png);
            System.out.println("Landed on " + screen.getClass().getName());
            for (String text : TestSupport.visibleTexts(screen.getWindow().getDecorView(), new ArrayList<>())) {
                System.out.println("  | " + text.replace('\n', ' '));
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
