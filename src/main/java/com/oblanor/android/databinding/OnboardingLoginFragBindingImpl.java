/*
 * Binds the login fragment layout and hides the loginGroup view while the view model reports a
 * log-in in progress. setViewModel sets bit 0x2, a change to the observed mIsLoggingIn
 * ObservableBoolean sets bit 0x1 through onFieldChange, and invalidateAll sets 0x4. Any of these
 * makes executeBindings re-read viewModel.mIsLoggingIn, re-register it in observation slot 0, and
 * set loginGroup to GONE or VISIBLE. The other views are only located and handed to the base
 * class.
 */
package com.oblanor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblanor.android.BR;
import com.oblanor.android.R;

public class OnboardingLoginFragBindingImpl extends OnboardingLoginFragBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ten ids fill slots 2 to 11. Slot 0 is the root and slot 1 is the tagged
        // loginGroup, making the 12 slots passed to mapBindings.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_des, 3);
        sViewsWithIds.put(R.id.animation_view, 4);
        sViewsWithIds.put(R.id.button_facebook, 5);
        sViewsWithIds.put(R.id.button_google, 6);
        sViewsWithIds.put(R.id.ll_igTw, 7);
        sViewsWithIds.put(R.id.button_instagram, 8);
        sViewsWithIds.put(R.id.button_twitter, 9);
        sViewsWithIds.put(R.id.fl_overlay, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout root;
    @NonNull
    private final android.support.constraint.Group loginGroup;
    /**
     * Bits: 0x1 for an mIsLoggingIn change, 0x2 for a new view model, 0x4 for a full rebind. The
     * all-ones start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OnboardingLoginFragBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OnboardingLoginFragBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0, which updateRegistration and
        // onFieldChange use for mIsLoggingIn.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.support.design.button.MaterialButton) bindings[5]
            , (android.support.design.button.MaterialButton) bindings[6]
            , (android.support.design.button.MaterialButton) bindings[8]
            , (android.support.design.button.MaterialButton) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.loginGroup = (android.support.constraint.Group) bindings[1];
        // Clears the tag that mapBindings used to place loginGroup in slot 1. The id-mapped views
        // carry no such tag.
        this.loginGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.oblanor.android.onboarding_1.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model sets bit 0x2, so the next pass reads the new model's flag.
     */
    public void setViewModel(@Nullable com.oblanor.android.onboarding_1.OnboardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelMIsLoggingIn = null;
        int viewModelMIsLoggingInViewGONEViewVISIBLE = 0;
        com.oblanor.android.onboarding_1.OnboardingViewModel viewModel = mViewModel;
        boolean viewModelMIsLoggingInGet = false;

        // Mask 0x7 covers all three input bits, so the visibility is recomputed whichever input
        // changed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mIsLoggingIn
                    viewModelMIsLoggingIn = viewModel.mIsLoggingIn;
                }
                // Re-registers slot 0 on each pass, so a new view model moves observation to its
                // own flag. With a null model or a null flag, null is passed and nothing is
                // observed.
                updateRegistration(0, viewModelMIsLoggingIn);


                if (viewModelMIsLoggingIn != null) {
                    // read viewModel.mIsLoggingIn.get()
                    viewModelMIsLoggingInGet = viewModelMIsLoggingIn.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Example: mIsLoggingIn true gives GONE and loginGroup hides. False, or no view
                // model, gives VISIBLE.
                if(viewModelMIsLoggingInGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.mIsLoggingIn.get() ? View.GONE : View.VISIBLE
            viewModelMIsLoggingInViewGONEViewVISIBLE = ((viewModelMIsLoggingInGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass that reached the computation above, so loginGroup always follows
            // the latest value read.
            this.loginGroup.setVisibility(viewModelMIsLoggingInViewGONEViewVISIBLE);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIsLoggingIn((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsLoggingIn(android.databinding.ObservableBoolean ViewModelMIsLoggingIn, int fieldId) {
        switch (fieldId) {
            // Only a change reported for the whole object sets bit 0x1. Returning true asks the
            // base class to schedule a rebind; any other field id is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
