/*
 * Implements ImportingActBinding by locating the layout's views once through an id-to-slot table.
 * It tracks a pending rebind in a bit mask guarded by the binding's own lock: invalidateAll sets a
 * bit, hasPendingBindings tests for nonzero, and executeBindings clears it. setVariable routes ids
 * to the typed setters.
 */
package com.oblanor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblanor.android.BR;
import com.oblanor.android.R;
import com.oblanor.android.importing.ImportingViewModel;

public class ImportingActBindingImpl extends ImportingActBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // nine ids fill slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.bt_search, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.tab_fb, 6);
        sViewsWithIds.put(R.id.tab_yt, 7);
        sViewsWithIds.put(R.id.tab_tw, 8);
        sViewsWithIds.put(R.id.container, 9);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ImportingActBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 10 slots, the root plus nine mapped ids; for example, R.id.container lands in
        // bindings[9] and becomes the container field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ImportingActBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow parameter order, not index order: tabTw receives bindings[8] and tabYt
        // receives bindings[7], matching the table entries for tab_tw and tab_yt.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.support.design.widget.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.support.design.widget.TabItem) bindings[6]
            , (android.support.design.widget.TabLayout) bindings[5]
            , (android.support.design.widget.TabItem) bindings[8]
            , (android.support.design.widget.TabItem) bindings[7]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so a first binding pass is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with a single bit, so hasPendingBindings returns true
                // until executeBindings resets the mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than type or viewModel; a value of the wrong class throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // generated variable ids: 8 is "type", 5 is "viewModel"
        if (BR.type == variableId) {
            setType((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ImportingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable String Type) {
        // Only stores the value; no dirty bit is set and no rebind is requested here.
        this.mType = Type;
    }
    @Override
    public void setViewModel(@Nullable com.oblanor.android.importing.ImportingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since the constructor passes 0, so every change report
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
