/*
 * Builds four tappable platform rows, with Facebook and Instagram in the first container and
 * YouTube and Twitter in the second, and keeps a NotificationProfile in step with which rows are
 * switched on. The starting profile is copied from the four notify flags of ProfileDetails, and
 * show() rebuilds both containers from whichever profile is current. Each row's on or off state
 * lives only in its alpha, 1 for on and 0.4 for off. A click reads that alpha, flips it and writes
 * the new value into the matching setter of the shared profile, which getNotificationProfile hands
 * back as is.
 */
package com.oblanor.android.presentation.ui.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.models.NotificationProfile;
import com.oblanor.android.presentation.ui.models.ProfileDetails;

public class PlatformSelector1 {

    private final Context mContext;
    private final LinearLayout mLlPlatforms1;
    private final LinearLayout mLlPlatforms2;
    /**
     * Replaced by show(profile) and changed in place by row clicks, so a caller holding the result
     * of getNotificationProfile sees later taps.
     */
    private NotificationProfile mNotificationProfile;

    public PlatformSelector1(Context context, LinearLayout llPlatforms1, LinearLayout llPlatforms2, ProfileDetails profileDetails) {
        mContext = context;
        mLlPlatforms1 = llPlatforms1;
        mLlPlatforms2 = llPlatforms2;
        mNotificationProfile = new NotificationProfile(profileDetails.getNotifyFb(), profileDetails.getNotifyIg(), profileDetails.getNotifyYt(), profileDetails.getNotifyTw());
    }

    public void show() {
        show(mNotificationProfile);
    }

    /**
     * A null profile falls back to a new default NotificationProfile rather than keeping the
     * previous one.
     */
    public void show(NotificationProfile profile) {
        if (profile != null) {
            mNotificationProfile = profile;
        } else {
            mNotificationProfile = new NotificationProfile();
        }
        // Both containers are emptied first; without this, every call to show would append another
        // set of rows.
        mLlPlatforms1.removeAllViews();
        mLlPlatforms2.removeAllViews();
        addPlatforms(1, mNotificationProfile.isFacebook(), mLlPlatforms1);
        addPlatforms(2, mNotificationProfile.isInstagram(), mLlPlatforms1);
        addPlatforms(3, mNotificationProfile.isYoutube(), mLlPlatforms2);
        addPlatforms(4, mNotificationProfile.isTwitter(), mLlPlatforms2);
    }

    public NotificationProfile getNotificationProfile() {
        return mNotificationProfile;
    }

    /**
     * Type 1 to 4 selects Facebook, Instagram, YouTube or Twitter, and any other value adds
     * nothing. A new inflater is taken from the context on every call.
     */
    private void addPlatforms(int type, boolean enabled, final LinearLayout container) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (type == 1) {
            container.addView(addPlatformRow(inflater, container, ContextCompat.getColor(mContext, R.color.facebook), R.drawable.ic_facebook, mContext.getString(R.string.facebook), enabled, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Alpha is the only record of the row's state. A row at 0.4 gives true here,
                    // so setFacebook(true) runs and the row goes back to alpha 1; a second tap
                    // reads 1 and turns it off again.
                    boolean newCheckedState = view.getAlpha() != 1;
                    mNotificationProfile.setFacebook(newCheckedState);
                    setChecked(view, newCheckedState);
                }
            }));
        } else if (type == 2) {
            container.addView(addPlatformRow(inflater, container, ContextCompat.getColor(mContext, R.color.instagram), R.drawable.ic_instagram, mContext.getString(R.string.instagram), enabled, view -> {
                boolean newCheckedState = view.getAlpha() != 1;
                mNotificationProfile.setInstagram(newCheckedState);
                setChecked(view, newCheckedState);
            }));
        } else if (type == 3) {
            container.addView(addPlatformRow(inflater, container, ContextCompat.getColor(mContext, R.color.youtube), R.drawable.ic_youtube, mContext.getString(R.string.youtube), enabled, view -> {
                boolean newCheckedState = view.getAlpha() != 1;
                mNotificationProfile.setYoutube(newCheckedState);
                setChecked(view, newCheckedState);
            }));
        } else if (type == 4) {
            container.addView(addPlatformRow(inflater, container, ContextCompat.getColor(mContext, R.color.twitter), R.drawable.ic_twitter, mContext.getString(R.string.twitter), enabled, view -> {
                boolean newCheckedState = view.getAlpha() != 1;
                mNotificationProfile.setTwitter(newCheckedState);
                setChecked(view, newCheckedState);
            }));
        }
    }

    /**
     * Inflates one row without attaching it, tints both its background and its icon with the
     * platform colour, and applies the starting state before the listener is set; the caller adds
     * the returned view.
     */
    private View addPlatformRow(LayoutInflater inflater, LinearLayout container, int color, int iconId, String platform, boolean enabled, View.OnClickListener onClickListener) {
        View view = inflater.inflate(R.layout.component_platform_select_1, container, false);
        View vBackground = view.findViewById(R.id.v_background);
        ImageView ivIcon = view.findViewById(R.id.iv_platform);

        vBackground.setBackgroundTintList(ColorStateList.valueOf(color));
        ivIcon.setImageResource(iconId);
        ImageViewCompat.setImageTintList(ivIcon, ColorStateList.valueOf(color));

        setChecked(view, enabled);
        view.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * Any alpha other than exactly 1 counts as off on the next click, so these two values must
     * match the checks in the click handlers.
     */
    private void setChecked(View view, boolean checked) {
        view.setAlpha(checked ? 1 : 0.4f);
    }

}
