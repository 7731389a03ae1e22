package com.oblanor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblanor.android.domain.usecase.LogIn;
import com.oblanor.android.storage.local.database.AppDatabase;
import com.oblanor.android.utils.CustomDataAndSessionManager;
import com.oblanor.android.utils.DeviceConfig;

import standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What every test needs: Robolectric keeps static state between tests, so the app's lazy
 * singletons (which hold the first context and base URL they saw) are dropped before each test;
 * results arrive from worker threads through the main Looper, so tests wait for them.
 */
public final class TestSupport {

    private static final String[] SINGLETONS = {
            "com.oblanor.android.UseCaseHandler",
            "com.oblanor.android.ViewModelFactory",
            "com.oblanor.android.storage.local.database.AppDatabase",
            "com.oblanor.android.storage.local.FeedLocalDataSource",
            "com.oblanor.android.storage.local.UserLocalDataSource",
            "com.oblanor.android.storage.local.InfluencerLocalDataSource",
            "com.oblanor.android.storage.remote.FeedRemoteDataSource",
            "com.oblanor.android.storage.remote.ExploreRemoteDataSource",
            "com.oblanor.android.storage.remote.InfluencerRemoteDataSource",
            "com.oblanor.android.storage.remote.UserRemoteDataSource",
            "com.oblanor.android.storage.repository.impl.FeedRepository",
            "com.oblanor.android.storage.repository.impl.ExploreRepository",
            "com.oblanor.android.storage.repository.impl.InfluencerRepository",
            "com.oblanor.android.storage.repository.impl.UserRepository",
            "com.oblanor.android.api.social.YoutubeHelper",
            "com.oblanor.android.api.social.TwitterHelper",
    };

    private TestSupport() {
    }

    public static void resetSingletons() throws Exception {
        for (String name : SINGLETONS) {
            Field field = Class.forName(name).getDeclaredField("INSTANCE");
            field.setAccessible(true);
            Object instance = field.get(null);
            if (instance instanceof AppDatabase) {
                ((AppDatabase) instance).close();
            }
            field.set(null, null);
        }
    }

    /**
     * Starts a fresh stand-in server and points the app's settings at it.
     */
    public static StandInServer startServer(Context context) {
        StandInServer server = StandInServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(DeviceConfig.KEY_API_BASE_URL, server.baseUrl())
                .putString("youtube_base_url", server.baseUrl() + "youtube/v3/")
                .putString("twitter_base_url", server.baseUrl())
                .commit();
        return server;
    }

    /**
     * Signs in as the app does: the LogIn use case, then the session saved as the log-in screens
     * save it. Returns the user's id.
     */
    public static String logIn(Context context, String name, String socialId) throws Exception {
        Outcome<LogIn.ResponseValue> outcome = run(Injection.provideLogIn(context),
                new LogIn.RequestValues(name, socialId, name, "image", "FB", "fcm-1android"));
        if (outcome.error != null) {
            throw new AssertionError(outcome.error);
        }
        new CustomDataAndSessionManager(context).saveUserInit(outcome.response.getLoginResponse().getToken(),
                name, "image");
        return outcome.response.getLoginResponse().getUserId();
    }

    public static final class Outcome<R> {
        public R response;
        public Throwable error;
        volatile boolean mDone;
    }

    /**
     * Executes a use case as the presenters do and waits for its answer.
     */
    public static <Q extends UseCase.RequestValues, R extends UseCase.ResponseValue> Outcome<R> run(
            UseCase<Q, R> useCase, Q values) throws Exception {
        Outcome<R> outcome = new Outcome<>();
        UseCaseHandler.getInstance().execute(useCase, values, new UseCase.UseCaseCallback<R>() {
            @Override
            public void onSuccess(R response) {
                outcome.response = response;
                outcome.mDone = true;
            }

            @Override
            public void onError(Throwable t) {
                outcome.error = t;
                outcome.mDone = true;
            }
        }, false);
        await(() -> outcome.mDone);
        return outcome;
    }

    /**
     * Runs the main Looper until the condition holds (30 s at most). Screens get a frame each 16 ms
     * of the Looper's clock, as on a device (Robolectric otherwise draws a frame as soon as one is
     * asked for, and a screen that asks for a new layout on every frame never settles).
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Starts the activity of the intent as Android would, then each activity it starts in turn,
     * until one starts no other. Returns that last one.
     */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws Exception {
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            await(() -> true);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            await(() -> true);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /**
     * The texts of the TextViews (buttons included) that are shown on screen.
     */
    public static List<String> visibleTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /**
     * Draws the activity's window at phone size into a PNG file.
     */
    public static void writePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
