package com.oblanor.android.utils;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.oblanor.android.R;

/**
 * Puts a fragment into a container. No back stack entry is made: the hosts route Back themselves.
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    public static void replaceFragmentInActivity(@NonNull FragmentManager fragmentManager,
                                                 @NonNull Fragment fragment, @IdRes int frameId) {
        replaceFragmentInActivity(fragmentManager, fragment, frameId, false);
    }

    /**
     * With animate set, the old fragment fades out while the new one fades in.
     */
    public static void replaceFragmentInActivity(@NonNull FragmentManager fragmentManager,
                                                 @NonNull Fragment fragment, @IdRes int frameId,
                                                 boolean animate) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        }
        transaction.replace(frameId, fragment);
        transaction.commit();
    }
}
