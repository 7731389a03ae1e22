// Stand-in for TapTargetView's TapTargetSequence (com.getkeepsafe.taptargetview:taptargetview), whose support-library release no registry serves.
package com.getkeepsafe.taptargetview;

import android.app.Activity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Shows its targets one after the other: a tap on the target moves on to the next one, and after
 * the last the listener hears {@link Listener#onSequenceFinish()}. Cancelling a target (a tap
 * beside it, where allowed) ends the sequence with {@link Listener#onSequenceCanceled}.
 */
public class TapTargetSequence {

    private final Activity mActivity;
    private final Queue<TapTarget> mTargets = new LinkedList<>();
    private Listener mListener;

    public TapTargetSequence(Activity activity) {
        mActivity = activity;
    }

    public TapTargetSequence targets(TapTarget... targets) {
        Collections.addAll(mTargets, targets);
        return this;
    }

    public TapTargetSequence listener(Listener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        showNext();
    }

    private void showNext() {
        final TapTarget target = mTargets.poll();
        if (target == null) {
            if (mListener != null) mListener.onSequenceFinish();
            return;
        }
        TapTargetView.showFor(mActivity, target, new TapTargetView.Listener() {
            @Override
            public void onTargetClick(TapTargetView view) {
                super.onTargetClick(view);
                showNext();
            }

            @Override
            public void onTargetCancel(TapTargetView view) {
                super.onTargetCancel(view);
                if (mListener != null) mListener.onSequenceCanceled(target);
            }
        });
    }

    public interface Listener {
        void onSequenceFinish();

        void onSequenceCanceled(TapTarget lastTarget);
    }
}
