/*
 * Holds four on/off source flags, all on by default, and turns them either into a comma-joined
 * string of upper-case names or into a check that at most one is still on. Both methods read the
 * flags in one fixed order, so their results never depend on the order in which the setters were
 * called.
 */
package com.oblanor.android.presentation.ui.models;

public class Filter {
    private boolean mFacebook = true;
    private boolean mInstagram = true;
    private boolean mYouTube = true;
    private boolean mTwitter = true;

    public boolean isFacebook() {
        return mFacebook;
    }

    public void setFacebook(boolean facebook) {
        mFacebook = facebook;
    }

    public boolean isInstagram() {
        return mInstagram;
    }

    public void setInstagram(boolean instagram) {
        mInstagram = instagram;
    }

    public boolean isYouTube() {
        return mYouTube;
    }

    public void setYouTube(boolean youTube) {
        mYouTube = youTube;
    }

    public boolean isTwitter() {
        return mTwitter;
    }

    public void setTwitter(boolean twitter) {
        mTwitter = twitter;
    }

    /**
     * Appends names in fixed order and adds a comma only when something is already there, so with
     * just the first and third flags on the result is "FACEBOOK,YOUTUBE". When every flag is off
     * it returns null rather than an empty string, so callers must check for null.
     */
    public String getFilter() {
        String filter = "";

        if (isFacebook()) {
            filter = filter + "FACEBOOK";
        }

        if (isInstagram()) {
            if (filter.length() > 0) {
                filter = filter + ",";
            }

            filter = filter + "INSTAGRAM";
        }

        if (isYouTube()) {
            if (filter.length() > 0) {
                filter = filter + ",";
            }

            filter = filter + "YOUTUBE";
        }

        if (isTwitter()) {
            if (filter.length() > 0) {
                filter = filter + ",";
            }

            filter = filter + "TWITTER";
        }

        if (filter.length() > 0) {
            return filter;
        }

        return null;
    }

    /**
     * Counts the flags that are on and returns true for zero or one, so a caller can tell when
     * turning off one more would leave nothing selected.
     */
    public boolean oneLeft() {
        int selectedCount = 0;
        if (isFacebook()) {
            selectedCount++;
        }

        if (isInstagram()) {
            selectedCount++;
        }

        if (isYouTube()) {
            selectedCount++;
        }

        if (isTwitter()) {
            selectedCount++;
        }

        if (selectedCount <= 1) {
            return true;
        }

        return false;
    }

}
