/*
 * Implements the binding with a view map and dirty-flag bookkeeping but no binding expressions.
 * The constructor locates the root and six views in one mapBindings pass, hands them to the base
 * class and schedules a first rebind. The type and viewModel setters only store their values, and
 * executeBindings only clears the dirty flags, so no view is updated from either variable. Dirty
 * flags are read and written only under the instance lock.
 */
package com.oblanor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblanor.android.BR;
import com.oblanor.android.R;
import com.oblanor.android.importing.ImportingViewModel;

public class TutorialImportingFragBindingImpl extends TutorialImportingFragBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so these
        // slots run from 1 to 6 and mapBindings is asked for 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.bt_search, 2);
        sViewsWithIds.put(R.id.et_input, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.mcv_next, 5);
        sViewsWithIds.put(R.id.bt_next, 6);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Starts at -1 (every bit set) and is reset to 0x4 as soon as the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public TutorialImportingFragBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TutorialImportingFragBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must use the same slot numbers as sViewsWithIds, or the wrong view is cast and
        // a ClassCastException follows. The local field count is 0 because no observable is
        // tracked.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.design.button.MaterialButton) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.support.design.widget.TextInputEditText) bindings[3]
            , (android.support.design.card.MaterialCardView) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag and then registers this binding on the root with setRootTag, so
        // later binding lookups on that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any flag bit is set, which holds from construction until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.type and BR.viewModel. A value of the wrong class throws
        // ClassCastException at the cast.
        boolean variableSet = true;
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
        // Stores the value without setting a dirty bit or calling requestRebind or
        // notifyPropertyChanged, so no rebind follows.
        this.mType = Type;
    }
    @Override
    public void setViewModel(@Nullable ImportingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock; the copy is not used afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
