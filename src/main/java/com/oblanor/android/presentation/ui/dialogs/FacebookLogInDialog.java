/*
 * Lets the user pick one of several Facebook accounts from a list and hands the pick back through
 * Callback.onDone. The constructor wraps each account in a ProfileModel and loads the adapter
 * straight away. onCreate binds the list and attaches this dialog as the click listener.
 * onItemClick reports the account and closes the dialog. While the dialog is open it cannot be
 * cancelled, so Back and outside touches don't close it; here only a row tap dismisses it.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblanor.android.R;
import com.oblanor.android.api.model.facebook.FacebookAccount;
import com.oblanor.android.presentation.ui.adapters.FbAccountAdapter;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import java.util.ArrayList;
import java.util.List;

public class FacebookLogInDialog extends Dialog implements BaseRecyclerListener<ProfileModel<FacebookAccount>> {

    public interface Callback {
        void onDone(FacebookAccount result);
    }

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private Callback mCallback;
    private FbAccountAdapter mAdapter;

    public FacebookLogInDialog(@NonNull Context context, List<FacebookAccount> resultList, Callback callback) {
        super(context);
        // Each account becomes a PROFILE-type row in the same order as resultList. An empty
        // resultList gives no rows.
        List<ProfileModel<FacebookAccount>> profileModelList = new ArrayList<>();
        for(FacebookAccount account: resultList) {
            profileModelList.add(new ProfileModel<>(account, ProfileModel.PROFILE));
        }

        // The adapter is built and filled before onCreate, but it only gets its listener and its
        // RecyclerView once the views are bound.
        mAdapter = new FbAccountAdapter(getContext());
        mAdapter.setItems(profileModelList);
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Replaces the default window background with a transparent one, so only the layout's own
        // drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_fb_accounts);
        ButterKnife.bind(this);
        // Blocks Back and outside-touch cancelling until onItemClick turns cancelling back on.
        setCancelable(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onItemClick(ProfileModel<FacebookAccount> profileModel, View v) {
        mCallback.onDone(profileModel.object);
        // Restores cancelling, which onCreate switched off, then closes the dialog. The callback
        // has already received the account at this point.
        setCancelable(true);
        dismiss();
    }
}
