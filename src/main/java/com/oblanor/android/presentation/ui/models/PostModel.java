/*
 * Wraps any object with an int view type, so one list can hold posts, comments, ads, profiles and
 * placeholders. The String constructor maps the four upper-case source names to their constants.
 * The nested Callback lets DiffUtil compare an old and a new list of these wrappers by their
 * wrapped objects to work out list changes.
 */
package com.oblanor.android.presentation.ui.models;

import android.support.annotation.IntDef;
import android.support.v7.util.DiffUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class PostModel<T> {
    /**
     * Both placeholder constants are negative, so they never collide with the positive types or
     * with the 0 that getType returns for an unknown name.
     */
    public static final int PLACE_HOLDER = -1;
    public static final int FACEBOOK = 1;
    public static final int INSTAGRAM = 2;
    public static final int YOUTUBE = 3;
    public static final int TWITTER = 4;
    public static final int COMMENT = 5;
    public static final int COMMENT_REPLY_HOLDER = 6;
    public static final int AD_APP_INSTALL = 7;
    public static final int AD_CONTENT = 8;
    public static final int PROFILE = 9;
    public static final int SUGGEST = 10;
    public static final int PLACE_HOLDER_PROFILE = -2;

    @IntDef({PLACE_HOLDER, FACEBOOK, INSTAGRAM, YOUTUBE, TWITTER, COMMENT, COMMENT_REPLY_HOLDER, AD_APP_INSTALL, AD_CONTENT, PROFILE, SUGGEST, PLACE_HOLDER_PROFILE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    public T object;

    public int viewType;

    public PostModel(T object, @ViewType int viewType) {
        this.object = object;
        this.viewType = viewType;
    }

    /**
     * Sets viewType through getType, so an unrecognised string leaves it at 0.
     */
    public PostModel(T object, String type) {
        this.object = object;
        this.viewType = getType(type);
    }

    /**
     * Matches exactly and is case-sensitive, so "youtube" or any unmatched name gives 0, which is
     * not one of the ViewType constants. A null type throws NullPointerException at the first
     * equals call.
     */
    private static int getType(String type) {
        if (type.equals("FACEBOOK")) {
            return FACEBOOK;
        }

        if (type.equals("INSTAGRAM")) {
            return INSTAGRAM;
        }

        if (type.equals("YOUTUBE")) {
            return YOUTUBE;
        }

        if (type.equals("TWITTER")) {
            return TWITTER;
        }

        return 0;
    }


    public static class Callback extends DiffUtil.Callback {
        private final List<PostModel> mOldItems;
        private final List<PostModel> mNewItems;

        public Callback(List<PostModel> oldItems, List<PostModel> newItems) {
            this.mOldItems = oldItems;
            this.mNewItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return mOldItems.size();
        }

        @Override
        public int getNewListSize() {
            return mNewItems.size();
        }

        /**
         * Two items count as the same when their wrapped objects are equal, whatever their
         * viewType. Post as shown does not override equals, so for posts this is a reference
         * identity test. A null object throws NullPointerException.
         */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final PostModel oldItem = mOldItems.get(oldItemPosition);
            final PostModel newItem = mNewItems.get(newItemPosition);
            return oldItem.object.equals(newItem.object);
        }

        /**
         * Uses the same test as areItemsTheSame, so any pair judged to be the same item is also
         * reported as unchanged, and DiffUtil sends no change update for it.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final PostModel oldItem = mOldItems.get(oldItemPosition);
            final PostModel newItem = mNewItems.get(newItemPosition);
            return oldItem.object.equals(newItem.object);
        }
    }
}
