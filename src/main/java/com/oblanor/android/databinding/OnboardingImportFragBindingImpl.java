/*
 * Builds the binding for the import onboarding screen. The constructor maps the inflated layout
 * into 11 slots, hands the typed views to the base class and wraps five click ids in callback
 * objects. invalidateAll sets the full-rebind bit, and executeBindings then attaches those
 * callbacks and applies the onboardingIsLoggedIn and oblanorFont adapters. Clicks come back
 * through _internalCallbackOnClick, which reads mListener at click time, so setListener can swap
 * or clear the listener without touching any view. mDirtyFlags is shared by the setters and
 * executeBindings and is only read or written under the instance lock.
 */
package com.oblanor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblanor.android.BR;
import com.oblanor.android.R;

public class OnboardingImportFragBindingImpl extends OnboardingImportFragBinding implements com.oblanor.android.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here are found by view id, not by a binding tag. tv_des goes to slot 10,
        // the last of the 11 slots passed to mapBindings, which is why it is cast from
        // bindings[10] and has no tag cleared below.
        sViewsWithIds.put(R.id.tv_des, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout root;
    @NonNull
    private final android.widget.ImageView imageFacebook;
    @NonNull
    private final android.widget.ImageView imageYoutube;
    @NonNull
    private final android.widget.ImageView imageTwitter;
    @Nullable
    private final android.view.View.OnClickListener mCallbackDone;
    @Nullable
    private final android.view.View.OnClickListener mCallbackAnonymous;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTwitter;
    @Nullable
    private final android.view.View.OnClickListener mCallbackYoutube;
    @Nullable
    private final android.view.View.OnClickListener mCallbackFacebook;
    /**
     * Bit 0x1 marks a new listener and bit 0x2 marks a full rebind. The all-ones start value is
     * replaced by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OnboardingImportFragBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OnboardingImportFragBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, which is why
        // onFieldChange returns false. Each slot is cast to the type of the matching
        // base-constructor parameter, so slot numbers, casts and the layout must stay in step.
        super(bindingComponent, root, 0
            , (android.support.design.card.MaterialCardView) bindings[8]
            , (android.support.design.button.MaterialButton) bindings[9]
            , (android.support.design.card.MaterialCardView) bindings[2]
            , (android.support.design.card.MaterialCardView) bindings[6]
            , (android.support.design.card.MaterialCardView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings read to place each view in its slot.
        this.btAnonymous.setTag(null);
        this.btDone.setTag(null);
        this.btFb.setTag(null);
        this.btTw.setTag(null);
        this.btYt.setTag(null);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.imageFacebook = (android.widget.ImageView) bindings[3];
        this.imageFacebook.setTag(null);
        this.imageYoutube = (android.widget.ImageView) bindings[5];
        this.imageYoutube.setTag(null);
        this.imageTwitter = (android.widget.ImageView) bindings[7];
        this.imageTwitter.setTag(null);
        this.tvBegin.setTag(null);
        // Lets this binding object be found again from the root view.
        setRootTag(root);
        // listeners
        mCallbackDone = new com.oblanor.android.generated.callback.OnClickListener(this, 5);
        mCallbackAnonymous = new com.oblanor.android.generated.callback.OnClickListener(this, 4);
        mCallbackTwitter = new com.oblanor.android.generated.callback.OnClickListener(this, 3);
        mCallbackYoutube = new com.oblanor.android.generated.callback.OnClickListener(this, 2);
        mCallbackFacebook = new com.oblanor.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so a pending listener bit is dropped. Nothing is
                // lost, because executeBindings acts only on bit 0x2.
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
        // Any other variable id returns false so the caller knows this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        if (BR.listener == variableId) {
            setListener((com.oblanor.android.onboarding.OnboardingImportListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblanor.android.onboarding.OnboardingImportListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings tests only 0x2, so the rebind requested
            // here changes no view. The new listener takes effect through the click path instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs while the
            // bindings below execute therefore sets fresh bits for a later pass instead of having
            // them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblanor.android.onboarding.OnboardingImportListener listener = mListener;
        // Set only by invalidateAll, which the constructor calls. The handlers and adapters are
        // therefore applied on the first pass and again only after a later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btAnonymous.setOnClickListener(mCallbackAnonymous);
            this.btDone.setOnClickListener(mCallbackDone);
            com.oblanor.android.onboarding.OnboardingBinding.onboardingIsLoggedIn(this.btDone, true);
            this.btFb.setOnClickListener(mCallbackFacebook);
            this.btTw.setOnClickListener(mCallbackTwitter);
            this.btYt.setOnClickListener(mCallbackYoutube);
            com.oblanor.android.onboarding.OnboardingBinding.onboardingIsLoggedIn(this.imageFacebook, "FACEBOOK");
            com.oblanor.android.onboarding.OnboardingBinding.onboardingIsLoggedIn(this.imageYoutube, "YOUTUBE");
            com.oblanor.android.onboarding.OnboardingBinding.onboardingIsLoggedIn(this.imageTwitter, "TWITTER");
            com.oblanor.android.utils.Bindings.oblanorFont(this.tvBegin, true);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblanor.android.onboarding.OnboardingImportListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // An id with no case does nothing. Each case re-reads mListener and skips the call when it
        // is null, so a tap before setListener, or after setListener(null), is ignored.
        switch(sourceId) {
            case 1: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.importFacebook();
                }
                break;
            }
            case 2: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.importYoutube();
                }
                break;
            }
            case 3: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.importTwitter();
                }
                break;
            }
            case 4: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.anonymousLogIn();
                }
                break;
            }
            case 5: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.importingDone();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The constructor passed a local field count of 0, so no change can arrive here.
            return false;
    }
}
