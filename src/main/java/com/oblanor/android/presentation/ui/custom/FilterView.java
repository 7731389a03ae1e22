/*
 * Wires four TextView platform toggles found under a view group to one shared Filter and reports
 * each change through a Callback. A toggle's alpha is its on/off state: 1 means on, anything else
 * means off, and off is shown at 0.38. A tap flips one toggle and refuses to switch off the last
 * active one. A long press leaves only the pressed platform active. After every accepted change,
 * the same Filter instance is passed to applyFilter.
 */
package com.oblanor.android.presentation.ui.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.models.Filter;

public class FilterView implements View.OnClickListener, View.OnLongClickListener {

    @BindView(R.id.tv_filter_fb)
    TextView mTvFilterFb;
    @BindView(R.id.tv_filter_ig)
    TextView mTvFilterIg;
    @BindView(R.id.tv_filter_yt)
    TextView mTvFilterYt;
    @BindView(R.id.tv_filter_tw)
    TextView mTvFilterTw;

    /**
     * One Filter is mutated in place and handed to every applyFilter call, so the callback always
     * receives the same object.
     */
    private Filter mFilter = new Filter();
    private Callback mCallback;

    public FilterView(ViewGroup view, Callback callback) {
        // Binding must come first, because the four TextView fields stay null until ButterKnife
        // fills them from the given view group.
        ButterKnife.bind(this, view);

        mCallback = callback;

        mTvFilterFb.setOnClickListener(this);
        mTvFilterIg.setOnClickListener(this);
        mTvFilterYt.setOnClickListener(this);
        mTvFilterTw.setOnClickListener(this);

        mTvFilterFb.setOnLongClickListener(this);
        mTvFilterIg.setOnLongClickListener(this);
        mTvFilterYt.setOnLongClickListener(this);
        mTvFilterTw.setOnLongClickListener(this);
    }


    @Override
    public void onClick(View view) {
        boolean toggledOn;

        //disallow toggling off last filter
        if (view.getAlpha() == 1 && mFilter.oneLeft()) {
            Toast.makeText(view.getContext(), "You need at least one platform active",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Alpha is flipped before the model is updated, and the returned value is the new state.
        // For example, a toggle at 0.38 goes to 1 and true is written to the matching platform
        // setter.
        toggledOn = filter(view);

        if (view.getId() == mTvFilterFb.getId()) {
            mFilter.setFacebook(toggledOn);
        } else if (view.getId() == mTvFilterIg.getId()) {
            mFilter.setInstagram(toggledOn);
        } else if (view.getId() == mTvFilterYt.getId()) {
            mFilter.setYouTube(toggledOn);
        } else if (view.getId() == mTvFilterTw.getId()) {
            mFilter.setTwitter(toggledOn);
        }

        // Reached only for accepted taps; the rejected last-filter tap returned early without
        // notifying.
        mCallback.applyFilter(mFilter);
    }

    /**
     * Only an alpha of exactly 1 counts as on, so any other value is treated as off and turned on.
     */
    private boolean filter(View view) {
        if (view.getAlpha() != 1) {
            view.setAlpha(1f);
            return true;
        } else {
            view.setAlpha(0.38f);
            return false;
        }
    }

    /**
     * Sets the alpha from the requested state instead of flipping it, so long press can force all
     * four toggles at once.
     */
    private boolean filter(View view, boolean toTurnOn) {
        if (toTurnOn) {
            view.setAlpha(1f);
            return true;
        } else {
            view.setAlpha(0.38f);
            return false;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // The model setters and the alphas are both updated so later taps, which read alpha, agree
        // with the Filter.
        if (view.getId() == mTvFilterFb.getId()) {
            mFilter.setFacebook(true);
            mFilter.setInstagram(false);
            mFilter.setYouTube(false);
            mFilter.setTwitter(false);

            filter(mTvFilterFb, true);
            filter(mTvFilterIg, false);
            filter(mTvFilterYt, false);
            filter(mTvFilterTw, false);

        } else if (view.getId() == mTvFilterIg.getId()) {
            mFilter.setFacebook(false);
            mFilter.setInstagram(true);
            mFilter.setYouTube(false);
            mFilter.setTwitter(false);

            filter(mTvFilterFb, false);
            filter(mTvFilterIg, true);
            filter(mTvFilterYt, false);
            filter(mTvFilterTw, false);

        } else if (view.getId() == mTvFilterYt.getId()) {
            mFilter.setFacebook(false);
            mFilter.setInstagram(false);
            mFilter.setYouTube(true);
            mFilter.setTwitter(false);

            filter(mTvFilterFb, false);
            filter(mTvFilterIg, false);
            filter(mTvFilterYt, true);
            filter(mTvFilterTw, false);

        } else if (view.getId() == mTvFilterTw.getId()) {
            mFilter.setFacebook(false);
            mFilter.setInstagram(false);
            mFilter.setYouTube(false);
            mFilter.setTwitter(true);

            filter(mTvFilterFb, false);
            filter(mTvFilterIg, false);
            filter(mTvFilterYt, false);
            filter(mTvFilterTw, true);
        }

        mCallback.applyFilter(mFilter);

        // Returning true consumes the long press, so Android does not also deliver a click that
        // would flip the toggle back.
        return true;
    }

    public interface Callback {
        void applyFilter(Filter filter);
    }
}
