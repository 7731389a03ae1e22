/*
 * ViewPager whose paging can be switched off. While it is locked, both touch hooks return false
 * without reaching ViewPager, so the pager neither intercepts touches from its children nor
 * scrolls between pages.
 */
package com.oblanor.android.presentation.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MainViewPager extends ViewPager {

    private boolean isLocked = false;

    public MainViewPager(@NonNull Context context) {
        super(context);
    }

    public MainViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The short-circuit means super is not called at all while the pager is locked.
        return !isLocked && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !isLocked && super.onInterceptTouchEvent(event);
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean toLock) {
        isLocked = toLock;
    }
}
