/*
 * Shows Facebook accounts as rows of FbAccountHolder. Unlike its raw sibling adapters, it fixes
 * the type arguments, so getItem returns ProfileModel<FacebookAccount> and onCreateViewHolder
 * needs no casts.
 */
package com.oblanor.android.presentation.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.oblanor.android.R;
import com.oblanor.android.api.model.facebook.FacebookAccount;
import com.oblanor.android.presentation.ui.adapters.holders.FbAccountHolder;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.models.ProfileModel;

/**
 * The Facebook profile and the pages it manages, to pick the account to log in with.
 */
public class FbAccountAdapter extends GenericRecyclerViewAdapter<ProfileModel<FacebookAccount>, FbAccountAdapter, BaseRecyclerListener, FbAccountHolder> {

    public FbAccountAdapter(Context context) {
        super(context);
    }

    @Override
    public FbAccountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps whatever listener is set at the moment the row is created.
        return new FbAccountHolder(this, inflate(R.layout.row_fb_account, parent), listener);
    }
}
