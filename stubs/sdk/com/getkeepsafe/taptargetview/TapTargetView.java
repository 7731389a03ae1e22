// Stand-in for TapTargetView's TapTargetView (com.getkeepsafe.taptargetview:taptargetview), whose support-library release no registry serves.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small spotlight: an overlay over the whole window, added to the activity's decor view. It dims
 * the screen, rings the target view with the outer-circle colour, leaves the target itself
 * visible (or covers it with the target-circle colour unless the target is transparent) and shows
 * the title and description next to it. A tap on the target calls
 * {@link Listener#onTargetClick}; a tap elsewhere calls {@link Listener#onTargetCancel} if the
 * target is cancelable. A click without a touch point (performClick) counts as a tap on the
 * target. The listener's defaults dismiss the overlay.
 */
public class TapTargetView extends FrameLayout {

    private final TapTarget mTarget;
    private final Listener mListener;
    private final LinearLayout mTextBlock;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int[] mLocation = new int[2];
    private float mTouchX = Float.NaN;
    private float mTouchY = Float.NaN;

    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        TapTargetView view = new TapTargetView(activity, target, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private TapTargetView(Context context, TapTarget target, Listener listener) {
        super(context);
        mTarget = target;
        mListener = listener;
        setWillNotDraw(false);
        setClickable(true);
        setOnClickListener(v -> onTap());

        int padding = (int) dp(24);
        mTextBlock = new LinearLayout(context);
        mTextBlock.setOrientation(LinearLayout.VERTICAL);
        mTextBlock.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(target.mTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, target.mTitleTextSize);
        title.setTextColor(color(target.mTitleTextColorRes, Color.WHITE));
        if (target.mTitleTypeface != null) title.setTypeface(target.mTitleTypeface);
        TextView description = new TextView(context);
        description.setText(target.mDescription);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, target.mDescriptionTextSize);
        description.setTextColor(color(target.mDescriptionTextColorRes, Color.WHITE));
        description.setAlpha(target.mDescriptionTextAlpha);
        mTextBlock.addView(title);
        mTextBlock.addView(description);
        addView(mTextBlock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Takes the overlay off the screen; tappedTarget tells whether the target was tapped.
     */
    public void dismiss(boolean tappedTarget) {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchX = event.getX();
            mTouchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The text goes below the ring when the target is in the upper half, above it otherwise.
        float cy = targetY();
        float ring = outerRadius();
        mTextBlock.setY(cy < getHeight() / 2f ? cy + ring : cy - ring - mTextBlock.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = targetX();
        float cy = targetY();
        float radius = dp(mTarget.mTargetRadius);
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mPath.addCircle(cx, cy, outerRadius(), Path.Direction.CW);
        mPaint.setColor(color(mTarget.mDimColorRes, Color.BLACK));
        mPaint.setAlpha(0x99);
        canvas.drawPath(mPath, mPaint);

        mPath.reset();
        mPath.addCircle(cx, cy, outerRadius(), Path.Direction.CW);
        mPath.addCircle(cx, cy, radius, Path.Direction.CW);
        mPaint.setColor(color(mTarget.mOuterCircleColorRes, Color.DKGRAY));
        mPaint.setAlpha((int) (255 * mTarget.mOuterCircleAlpha));
        canvas.drawPath(mPath, mPaint);

        if (!mTarget.mTransparentTarget) {
            mPaint.setColor(color(mTarget.mTargetCircleColorRes, Color.WHITE));
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }

    private void onTap() {
        boolean onTarget = Float.isNaN(mTouchX)
                || Math.hypot(mTouchX - targetX(), mTouchY - targetY()) <= dp(mTarget.mTargetRadius);
        mTouchX = Float.NaN;
        mTouchY = Float.NaN;
        if (onTarget) mListener.onTargetClick(this);
        else if (mTarget.mCancelable) mListener.onTargetCancel(this);
    }

    private float targetX() {
        mTarget.mView.getLocationInWindow(mLocation);
        int target = mLocation[0];
        getLocationInWindow(mLocation);
        return target - mLocation[0] + mTarget.mView.getWidth() / 2f;
    }

    private float targetY() {
        mTarget.mView.getLocationInWindow(mLocation);
        int target = mLocation[1];
        getLocationInWindow(mLocation);
        return target - mLocation[1] + mTarget.mView.getHeight() / 2f;
    }

    private float outerRadius() {
        return dp(mTarget.mTargetRadius) * 3;
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int color(int colorRes, int fallback) {
        return colorRes != 0 ? ContextCompat.getColor(getContext(), colorRes) : fallback;
    }

    /**
     * What happens on a tap; the defaults just dismiss the overlay.
     */
    public static class Listener {
        public void onTargetClick(TapTargetView view) {
            view.dismiss(true);
        }

        public void onTargetCancel(TapTargetView view) {
            view.dismiss(false);
        }
    }
}
