// Stand-in for TapTargetView's TapTarget (com.getkeepsafe.taptargetview:taptargetview), whose support-library release no registry serves.
package com.getkeepsafe.taptargetview;

import android.graphics.Typeface;
import android.view.View;

/**
 * What one spotlight shows: the target view, a title and a description, and how they look.
 * Colours are colour resource ids, sizes are dp (radius) and sp (text). No shadow is drawn and
 * the target is never tinted, so those two settings are taken and ignored.
 */
public class TapTarget {

    final View mView;
    final CharSequence mTitle;
    final CharSequence mDescription;

    int mOuterCircleColorRes;
    float mOuterCircleAlpha = 0.96f;
    int mTargetCircleColorRes;
    int mDimColorRes;
    int mTargetRadius = 44;
    int mTitleTextSize = 20;
    int mTitleTextColorRes;
    Typeface mTitleTypeface;
    int mDescriptionTextSize = 18;
    int mDescriptionTextColorRes;
    float mDescriptionTextAlpha = 0.54f;
    boolean mCancelable = true;
    boolean mTransparentTarget;

    private TapTarget(View view, CharSequence title, CharSequence description) {
        mView = view;
        mTitle = title;
        mDescription = description;
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(view, title, description);
    }

    public TapTarget outerCircleColor(int colorRes) {
        mOuterCircleColorRes = colorRes;
        return this;
    }

    public TapTarget outerCircleAlpha(float alpha) {
        mOuterCircleAlpha = alpha;
        return this;
    }

    public TapTarget targetCircleColor(int colorRes) {
        mTargetCircleColorRes = colorRes;
        return this;
    }

    public TapTarget dimColor(int colorRes) {
        mDimColorRes = colorRes;
        return this;
    }

    public TapTarget targetRadius(int radiusDp) {
        mTargetRadius = radiusDp;
        return this;
    }

    public TapTarget titleTextSize(int sp) {
        mTitleTextSize = sp;
        return this;
    }

    public TapTarget titleTextColor(int colorRes) {
        mTitleTextColorRes = colorRes;
        return this;
    }

    public TapTarget titleTypeface(Typeface typeface) {
        mTitleTypeface = typeface;
        return this;
    }

    public TapTarget descriptionTextSize(int sp) {
        mDescriptionTextSize = sp;
        return this;
    }

    public TapTarget descriptionTextColor(int colorRes) {
        mDescriptionTextColorRes = colorRes;
        return this;
    }

    public TapTarget descriptionTextAlpha(float alpha) {
        mDescriptionTextAlpha = alpha;
        return this;
    }

    public TapTarget cancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public TapTarget transparentTarget(boolean transparent) {
        mTransparentTarget = transparent;
        return this;
    }

    public TapTarget drawShadow(boolean draw) {
        return this;
    }

    public TapTarget tintTarget(boolean tint) {
        return this;
    }
}
