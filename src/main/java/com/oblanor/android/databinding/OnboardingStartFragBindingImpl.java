/*
 * Concrete binding for onboarding_start_frag that turns a listener and two HTML strings into view
 * updates. Each setter stores its value, sets one bit in mDirtyFlags, notifies property observers
 * and requests a rebind. executeBindings later takes and clears the bits under the lock and redoes
 * only the bindings whose inputs changed. The constructor captures the six views by index, creates
 * three click callbacks that route back into _internalCallbackOnClick with source ids 1 to 3, and
 * sets the setup bit so the first pass wires clicks and fonts.
 */
package com.oblanor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblanor.android.BR;
import com.oblanor.android.generated.callback.OnClickListener;

public class OnboardingStartFragBindingImpl extends OnboardingStartFragBinding implements com.oblanor.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public OnboardingStartFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array: index 0 is the root layout and indices 1 to 5 are the
    // bound children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private OnboardingStartFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index order is 1 skip, 3 start, 5 legal, 4 log in, 2 welcome; there are 0 local fields
    // because nothing observable is watched.
    super(bindingComponent, root, 0
        , (android.support.design.button.MaterialButton) bindings[1]
        , (android.support.design.button.MaterialButton) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.btSkip.setTag(null);
    this.btStart.setTag(null);
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLegal.setTag(null);
    this.tvLogIn.setTag(null);
    this.tvWelcome.setTag(null);
    setRootTag(root);
    // listeners
    mCallback9 = new OnClickListener(this, 1);
    // Source ids 1 skip, 2 start and 3 log in must match the cases in _internalCallbackOnClick.
    mCallback11 = new OnClickListener(this, 3);
    mCallback10 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 alone passes the 0xc and 0xa masks in executeBindings, so
        // the next pass redoes every binding.
        mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    if (BR.listener == variableId) {
      setListener((com.oblanor.android.onboarding.OnboardingStartListener) variable);
    }
    else if (BR.htmlLogIn == variableId) {
      setHtmlLogIn((String) variable);
    }
    else if (BR.htmlPrivacy == variableId) {
      setHtmlPrivacy((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.oblanor.android.onboarding.OnboardingStartListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // No mask in executeBindings tests 0x1, because clicks read mListener when they happen; a
      // new listener works without touching the views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setHtmlLogIn(@Nullable String HtmlLogIn) {
    this.mHtmlLogIn = HtmlLogIn;
    synchronized(this) {
      // Picked up by the 0xa mask, which refreshes only the log-in text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.htmlLogIn);
    super.requestRebind();
  }
  @Override
  public void setHtmlPrivacy(@Nullable String HtmlPrivacy) {
    this.mHtmlPrivacy = HtmlPrivacy;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.htmlPrivacy);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits in one locked step means a setter that runs during this pass
    // sets a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.oblanor.android.onboarding.OnboardingStartListener listener = mListener;
    java.lang.String htmlLogIn = mHtmlLogIn;
    java.lang.String htmlPrivacy = mHtmlPrivacy;
    // Setup-only bit: the click listeners are attached once, and the welcome text gets its font
    // with no bound value.
    if ((dirtyFlags & 0x8L) != 0) {
      this.btSkip.setOnClickListener(mCallback9);
      this.btStart.setOnClickListener(mCallback10);
      this.tvLogIn.setOnClickListener(mCallback11);
      com.oblanor.android.utils.Bindings.oblanorFont(this.tvWelcome, true);
    }
    // 0xc is 0x4 | 0x8, so a new htmlPrivacy (0x4) or the setup bit (0x8) refreshes the legal
    // text, while a log-in change alone (0x2) skips it.
    if ((dirtyFlags & 0xcL) != 0) {
      com.oblanor.android.utils.Bindings.oblanorFont(this.tvLegal, htmlPrivacy);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      com.oblanor.android.utils.Bindings.oblanorFont(this.tvLogIn, htmlLogIn);
    }
  }
  // callback impls
  private final android.view.View.OnClickListener mCallback11;
  private final android.view.View.OnClickListener mCallback9;
  private final android.view.View.OnClickListener mCallback10;
  // callback functions
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.oblanor.android.onboarding.OnboardingStartListener listener = mListener;
    // listener != null;
    boolean listenerJavaLangObjectNull = false;

    listenerJavaLangObjectNull = (listener) != (null);
    // Clicks that arrive while no listener is set are dropped, and any source id other than 1 to 3
    // does nothing.
    if (listenerJavaLangObjectNull) {
      switch(sourceId) {
        case 1: {
          listener.onSkipClick();
          break;
        }
        case 2: {
          listener.onStartClick();
          break;
        }
        case 3: {
          listener.onLogInClick();
          break;
        }
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): htmlLogIn
      flag 2 (0x4L): htmlPrivacy
      flag 3 (0x8L): null
    flag mapping end*/
}
