/*
 * Carries four per-source notification flags and exposes them as a list of the same upper-case
 * source names that Filter joins into a string. Every flag stays off unless the four-argument
 * constructor or a setter turns it on.
 */
package com.oblanor.android.presentation.ui.models;

import java.util.ArrayList;
import java.util.List;

public class NotificationProfile {
    private boolean mIsFacebook = false;
    private boolean mIsInstagram = false;
    private boolean mIsYoutube = false;
    private boolean mIsTwitter = false;

    public NotificationProfile() {

    }

    /**
     * The arguments are taken in the same fixed source order used by getInList.
     */
    public NotificationProfile(boolean IsFacebook, boolean IsInstagram, boolean IsYoutube, boolean IsTwitter) {
        mIsFacebook = IsFacebook;
        mIsInstagram = IsInstagram;
        mIsYoutube = IsYoutube;
        mIsTwitter = IsTwitter;
    }

    public boolean isFacebook() {
        return mIsFacebook;
    }

    public void setFacebook(boolean IsFacebook) {
        mIsFacebook = IsFacebook;
    }

    public boolean isInstagram() {
        return mIsInstagram;
    }

    public void setInstagram(boolean IsInstagram) {
        mIsInstagram = IsInstagram;
    }

    public boolean isYoutube() {
        return mIsYoutube;
    }

    public void setYoutube(boolean IsYoutube) {
        mIsYoutube = IsYoutube;
    }

    public boolean isTwitter() {
        return mIsTwitter;
    }

    public void setTwitter(boolean IsTwitter) {
        mIsTwitter = IsTwitter;
    }

    /**
     * Builds a new list on each call, in fixed order, with one name for each flag that is on. When
     * all flags are off it returns an empty list, not null as Filter.getFilter does.
     */
    public List<String> getInList() {
        List<String> notifyTypes = new ArrayList<>();

        if (isFacebook()) {
            notifyTypes.add("FACEBOOK");
        }

        if (isInstagram()) {
            notifyTypes.add("INSTAGRAM");
        }

        if (isYoutube()) {
            notifyTypes.add("YOUTUBE");
        }

        if (isTwitter()) {
            notifyTypes.add("TWITTER");
        }

        return notifyTypes;
    }

}
