/*
 * Shows a dialog with no title that lists the given profiles and reports the wrapped object of the
 * tapped row. The constructor stores the list and the callback. onCreate binds the views, sets up
 * the RecyclerView and fills the adapter. The adapter calls back into onItemClick, which unwraps
 * the row and passes it to Callback.onChoose. Nothing in this class dismisses the dialog, so
 * closing it after a choice is up to the caller.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.ChooseAdapter;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import java.util.List;

/**
 * Dialog to choose one of the given profiles
 */
public class ChooseAccountDialog extends Dialog implements BaseRecyclerListener {

    /**
     * onChoose receives the profile of the tapped row.
     */
    public interface Callback {
        void onChoose(ProfileDisplay profile);
    }

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before the dialog has been created.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private final Callback mCallback;
    private LinearLayoutManager mLayoutManager;

    private ChooseAdapter mAdapter;
    /**
     * Kept as given until onCreate passes it to the adapter.
     */
    private final List<ProfileModel> mProfileList;

    public ChooseAccountDialog(@NonNull Context context, List<ProfileModel> profileList, Callback callback) {
        super(context);
        mCallback = callback;
        mProfileList = profileList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_account);
        ButterKnife.bind(this);

        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows ready for reuse without rebinding, in addition to the
        // normal recycling pool.
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        mAdapter = new ChooseAdapter(getContext());
        mAdapter.setItems(mProfileList);
        mAdapter.setListener(this);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(Object profileModel, View v) {
        // The row arrives as a plain Object and is cast to ProfileModel of ProfileDisplay. Its
        // object field is the value the callback receives.
        mCallback.onChoose(((ProfileModel<ProfileDisplay>) profileModel).object);
    }
}
