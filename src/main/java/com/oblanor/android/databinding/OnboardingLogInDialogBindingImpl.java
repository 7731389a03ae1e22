/*
 * Binds the log-in dialog layout. The constructor maps six slots, passes the three buttons and two
 * text views to the base class, and creates three click wrappers numbered 1 to 3. executeBindings
 * attaches the wrappers and applies oblanorFont to tvTitle only when the full-rebind bit 0x2 is
 * set. invalidateAll in the constructor sets that bit for the first pass. A click is routed to
 * _internalCallbackOnClick, which calls logInFacebook, logInYoutube or logInTwitter on the
 * listener read at that moment. mDirtyFlags is shared by setListener, invalidateAll and
 * executeBindings under the instance lock.
 */
package com.oblanor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblanor.android.BR;
import com.oblanor.android.R;

public class OnboardingLogInDialogBindingImpl extends OnboardingLogInDialogBinding implements com.oblanor.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_des is found by id and placed in slot 5. The other views come from tagged slots 0 to
        // 4, which together make the 6 slots passed to mapBindings.
        sViewsWithIds.put(R.id.tv_des, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout root;
    @Nullable
    private final android.view.View.OnClickListener mCallbackYoutube;
    @Nullable
    private final android.view.View.OnClickListener mCallbackFacebook;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTwitter;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OnboardingLogInDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardingLogInDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button slots are taken out of order (2, 4, 3) to fit the base constructor's btFb,
        // btTw, btYt parameters. Pairing them wrongly would wire a button to another action's
        // handler.
        super(bindingComponent, root, 0
            , (android.support.design.button.MaterialButton) bindings[2]
            , (android.support.design.button.MaterialButton) bindings[4]
            , (android.support.design.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.btFb.setTag(null);
        this.btTw.setTag(null);
        this.btYt.setTag(null);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // tvDes gets no tag clear because it was matched by id and carries no binding tag.
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackYoutube = new com.oblanor.android.generated.callback.OnClickListener(this, 2);
        mCallbackFacebook = new com.oblanor.android.generated.callback.OnClickListener(this, 1);
        mCallbackTwitter = new com.oblanor.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; a pending 0x1 bit is dropped harmlessly, since
                // executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other id, and a value of the wrong type throws ClassCastException
        // at the cast.
        if (BR.listener == variableId) {
            setListener((com.oblanor.android.onboarding.OnboardingLogInListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblanor.android.onboarding.OnboardingLogInListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings ignores bit 0x1, so this rebind changes no view. A click reads the
            // new listener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during the pass below for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.android.onboarding.OnboardingLogInListener listener = mListener;
        if ((dirtyFlags & 0x2L) != 0) {

            this.btFb.setOnClickListener(mCallbackFacebook);
            this.btTw.setOnClickListener(mCallbackTwitter);
            this.btYt.setOnClickListener(mCallbackYoutube);
            com.oblanor.android.utils.Bindings.oblanorFont(this.tvTitle, true);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblanor.android.onboarding.OnboardingLogInListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Example: a tap on btYt arrives as sourceId 2 and calls logInYoutube if mListener is set
        // at that moment. Otherwise the tap does nothing, and an unknown id also does nothing.
        switch(sourceId) {
            case 1: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.logInFacebook();
                }
                break;
            }
            case 2: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.logInYoutube();
                }
                break;
            }
            case 3: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.logInTwitter();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Always false, because the constructor passed a local field count of 0 and nothing is
            // observed.
            return false;
    }
}
