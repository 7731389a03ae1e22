/*
 * Pairs any list item with an integer view type so one list adapter can show profiles,
 * suggestions, headers and other rows. Callback feeds DiffUtil by comparing two lists of these
 * wrappers. Identity comes from the wrapped object's equals. Content equality looks at the
 * displayed fields when both objects are ProfileDisplay.
 */
package com.oblanor.android.presentation.ui.models;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ProfileModel<T> {

    /**
     * Candidate values for viewType. They are distinct so each can select a different row layout.
     */
    public static final int PROFILE = 1;
    public static final int SUGGESTION = 2;
    public static final int FOLLOWING = 3;
    public static final int NOT_FOUND = 4;
    public static final int HEADER = 5;

    /**
     * SOURCE retention keeps this annotation out of the compiled class. It has no effect at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    public T object;
    public int viewType;

    public ProfileModel(T object, int viewType) {
        this.object = object;
        this.viewType = viewType;
    }

    public static class Callback extends DiffUtil.Callback {

        /**
         * The constructor stores the given lists without copying, so neither list may be changed
         * while DiffUtil is computing the difference.
         */
        private final List<ProfileModel> mOldItems, mNewItems;

        public Callback(List<ProfileModel> oldItems, List<ProfileModel> newItems) {
            mOldItems = oldItems;
            mNewItems = newItems;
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
         * Identity uses object.equals, which for ProfileDisplay items compares only the id. Their
         * content also compares what a row shows: follow state, name, image and follower count,
         * so a change there rebinds the row. object must be non-null in the old list.
         */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ProfileModel oldItem = mOldItems.get(oldItemPosition);
            ProfileModel newItem = mNewItems.get(newItemPosition);
            return oldItem.object.equals(newItem.object);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ProfileModel oldItem = mOldItems.get(oldItemPosition);
            ProfileModel newItem = mNewItems.get(newItemPosition);
            // Example: old and new ProfileDisplay both have id "42", old following false and new
            // true. areItemsTheSame is true, but this returns false, so the row is reported as
            // changed rather than moved. TextUtils.equals treats two null strings as equal.
            if (oldItem.object instanceof ProfileDisplay && newItem.object instanceof ProfileDisplay) {
                ProfileDisplay oldProfile = (ProfileDisplay) oldItem.object, newProfile = (ProfileDisplay) newItem.object;
                return oldProfile.equals(newProfile) && oldProfile.isFollowing() == newProfile.isFollowing()
                        && TextUtils.equals(oldProfile.getProfileName(), newProfile.getProfileName())
                        && TextUtils.equals(oldProfile.getProfileImage(), newProfile.getProfileImage())
                        && TextUtils.equals(oldProfile.getFollowersSearch(), newProfile.getFollowersSearch());
            }
            // For any other wrapped type, content equality is the same check as identity, so
            // changes that equals ignores go undetected.
            return oldItem.object.equals(newItem.object);
        }
    }
}
