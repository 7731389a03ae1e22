package com.oblanor.android;

import android.os.Looper;

import com.oblanor.android.storage.local.database.AppDatabase;

import java.lang.reflect.Field;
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
     * Runs the main Looper until the condition holds (10 s at most).
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
        }
    }
}
