/*
 * Pairs any object with an int view type for placeholder rows. The ViewType annotation has SOURCE
 * retention, so it only lets tools flag values outside the five constants. The constructor's int
 * parameter carries no annotation, so any value is accepted.
 */
package com.oblanor.android.presentation.ui.models;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PlaceHolderModel<T> {
    public T object;
    public int viewType;

    public static final int FEED_POST = 1;
    public static final int EXPLORE_POST = 2;
    public static final int POST = 3;
    public static final int COMMENT = 4;
    public static final int PROFILE = 5;

    @IntDef({FEED_POST, EXPLORE_POST, POST, COMMENT, PROFILE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    public PlaceHolderModel(T object, int viewType) {
        this.object = object;
        this.viewType = viewType;
    }
}
