/*
 * Builds one inflated row per platform in a LinearLayout, in the fixed order Facebook, Instagram,
 * YouTube, Twitter. Each row's checkbox writes its state into a NotificationProfile. A selector is
 * created from ProfileDetails flags or four booleans, and show() renders the rows.
 * getNotificationProfile returns the profile, including the user's edits, for the caller to read
 * back.
 */
package com.oblanor.android.presentation.ui.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.models.NotificationProfile;
import com.oblanor.android.presentation.ui.models.ProfileDetails;

public class PlatformSelector {

    /**
     * Not final, because show(profile) replaces it. The checkbox lambdas read this field when they
     * fire, so they always write into the current profile.
     */
    private NotificationProfile mNotificationProfile;
    private final Context mContext;
    private final LinearLayout mLlPlatforms;

    public PlatformSelector(Context context, LinearLayout llPlatforms, ProfileDetails details) {
        mContext = context;
        mLlPlatforms = llPlatforms;

        mNotificationProfile = new NotificationProfile(details.getNotifyFb(), details.getNotifyIg(),
                details.getNotifyYt(), details.getNotifyTw());
    }

    public PlatformSelector(Context context, LinearLayout llPlatforms, boolean isFacebook,
                            boolean isInstagram, boolean isYoutube, boolean isTwitter) {
        mContext = context;
        mLlPlatforms = llPlatforms;

        mNotificationProfile = new NotificationProfile(isFacebook, isInstagram, isYoutube, isTwitter);
    }

    public void show() {
        show(mNotificationProfile);
    }

    /**
     * A null profile is replaced by a default-constructed NotificationProfile, so the rows and the
     * getter never see null.
     */
    public void show(NotificationProfile profile) {
        if (profile != null) {
            mNotificationProfile = profile;
        } else {
            mNotificationProfile = new NotificationProfile();
        }


        // Existing rows are cleared first, so calling show again replaces the rows instead of
        // adding four more.
        mLlPlatforms.removeAllViews();
        addPlatforms(1, mNotificationProfile.isFacebook());
        addPlatforms(2, mNotificationProfile.isInstagram());
        addPlatforms(3, mNotificationProfile.isYoutube());
        addPlatforms(4, mNotificationProfile.isTwitter());
    }

    public NotificationProfile getNotificationProfile() {
        return mNotificationProfile;
    }


    /**
     * Platform codes 1 to 4 map to the four platforms; any other value adds no row.
     */
    private void addPlatforms(int platformType, boolean isChecked) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (platformType == 1) {
            mLlPlatforms.addView(addPlatformRow(inflater,
                    ContextCompat.getColor(mContext, R.color.facebook),
                    R.drawable.ic_facebook,
                    mContext.getString(R.string.facebook),
                    isChecked,
                    (compoundButton, checked) -> mNotificationProfile.setFacebook(checked)));
        } else if (platformType == 2) {
            // Instagram rows are tinted with the dark text color instead of a platform color
            // resource.
            mLlPlatforms.addView(addPlatformRow(inflater,
                    ContextCompat.getColor(mContext, R.color.textDarkPrimary),
                    R.drawable.ic_instagram,
                    mContext.getString(R.string.instagram),
                    isChecked,
                    (compoundButton, checked) -> mNotificationProfile.setInstagram(checked)));
        } else if (platformType == 3) {
            mLlPlatforms.addView(addPlatformRow(inflater,
                    ContextCompat.getColor(mContext, R.color.youtube),
                    R.drawable.ic_youtube,
                    mContext.getString(R.string.youtube),
                    isChecked,
                    (compoundButton, checked) -> mNotificationProfile.setYoutube(checked)));
        } else if (platformType == 4) {
            mLlPlatforms.addView(addPlatformRow(inflater,
                    ContextCompat.getColor(mContext, R.color.twitter),
                    R.drawable.ic_twitter,
                    mContext.getString(R.string.twitter),
                    isChecked,
                    (compoundButton, checked) -> mNotificationProfile.setTwitter(checked)));
        }
    }

    /**
     * Inflated with attachToRoot false so the parent's layout params apply, while addPlatforms
     * does the actual add. The same color tints both the background view and the icon.
     */
    private View addPlatformRow(LayoutInflater inflater, int icColor, int icDrawable,
                                        String platformName, boolean isChecked,
                                        CompoundButton.OnCheckedChangeListener listener) {
        View root = inflater.inflate(R.layout.component_platform_select, mLlPlatforms, false);
        View vBackground = root.findViewById(R.id.v_background);
        ImageView ivIcon = root.findViewById(R.id.iv_platform);
        TextView tvPlatform = root.findViewById(R.id.tv_platform);
        CheckBox cbNotify = root.findViewById(R.id.cb_notify);

        vBackground.setBackgroundTintList(ColorStateList.valueOf(icColor));
        ivIcon.setImageResource(icDrawable);
        ImageViewCompat.setImageTintList(ivIcon, ColorStateList.valueOf(icColor));
        tvPlatform.setText(platformName);
        cbNotify.setChecked(isChecked);
        // The listener is attached after setChecked, so setting the initial state does not write
        // back into the profile.
        cbNotify.setOnCheckedChangeListener(listener);

        return root;
    }
}
