/*
 * Lists profiles for the user to pick from. The base adapter stores and binds the rows, and this
 * class only inflates row_choose_profile into a ChooseProfileHolder that gets the adapter and the
 * listener.
 */
package com.oblanor.android.presentation.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.holders.ChooseProfileHolder;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;

/**
 * Profiles to choose from; the whole row is the click target.
 */
public class ChooseAdapter extends GenericRecyclerViewAdapter {

    public ChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseProfileHolder(this, inflate(R.layout.row_choose_profile, parent), listener);
    }
}
