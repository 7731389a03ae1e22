package com.oblanor.android.importing;

import android.content.Context;
import android.view.ViewGroup;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.GenericRecyclerViewAdapter;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists importable profiles. Rows with viewType 5 are headers and every other row is a profile.
 */
public class ImportingAdapter extends GenericRecyclerViewAdapter {

    private String mType;
    private final boolean mHeader;

    public ImportingAdapter(Context context, String type) {
        this(context, type, false);
    }

    public ImportingAdapter(Context context, String type, boolean header) {
        super(context);
        mType = type;
        mHeader = header;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 5 is the header row
        if (viewType == ProfileModel.HEADER) {
            return new ImportingHeaderViewHolder(this,
                    inflate(R.layout.importing_header_row, parent, false), listener);
        }
        return new ImportingProfileViewHolder(this,
                inflate(R.layout.importing_profile_row, parent, false), listener, mType);
    }

    @Override
    public void setItems(List items) {
        // A header is added only when the adapter wants one and the list has at least two items
        // whose first item is not already a header. A single profile gets no header. The rows are
        // a copy, so the header and clear() leave the caller's list as it is.
        items = items == null ? new ArrayList() : new ArrayList(items);
        if (mHeader && !items.isEmpty()) {
            if (items.size() > 1 && ((ProfileModel) items.get(0)).viewType != ProfileModel.HEADER) {
                items.add(0, new ProfileModel(mType, ProfileModel.HEADER));
            }
        }
        super.setItems(items);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).viewType;
    }

    @Override
    public ProfileModel getItem(int position) {
        return (ProfileModel) super.getItem(position);
    }

    /**
     * Clears the rows before the type changes, so rows of the old service are not shown under the
     * new one.
     */
    public void setType(String type) {
        clear();
        mType = type;
    }
}
