package com.oblanor.android.presentation.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.holders.AuthSuggestionViewHolder;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;

/**
 * Suggested profiles of the onboarding, one follow row each.
 */
public class AuthSuggestionAdapter extends GenericRecyclerViewAdapter {

    public AuthSuggestionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AuthSuggestionViewHolder(this, inflate(R.layout.row_auth_suggestion, parent), listener);
    }

    /**
     * The rows are only ever replaced as a whole, so the position is a stable enough id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
