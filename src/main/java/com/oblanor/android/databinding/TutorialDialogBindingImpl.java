/*
 * Concrete binding that pushes a title and a description into the tutorial dialog's text views.
 * setTitle and setDescription store the value, set bit 0x1 or 0x2, and request a rebind.
 * executeBindings clears the bits and sets only the text whose bit is present, or whose mask is
 * met by the 0x4 setup bit from invalidateAll. It also applies the title font on setup.
 */
package com.oblanor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblanor.android.BR;
import com.oblanor.android.R;

public class TutorialDialogBindingImpl extends TutorialDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // bt_gotIt has no binding expression, so it is found by id and placed at index 3.
    sViewsWithIds.put(R.id.bt_gotIt, 3);
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public TutorialDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 4 slots: root at 0, title at 1, description at 2 and button at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TutorialDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.design.button.MaterialButton) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDes.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone satisfies the 0x6 and 0x5 masks as well, so the first pass sets both texts and
        // the title font.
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
    boolean variableSet = true;
    if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.description == variableId) {
      setDescription((String) variable);
    }
    else {
      // Unknown ids return false; a non-String value for a known id fails the cast with
      // ClassCastException.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  @Override
  public void setDescription(@Nullable String Description) {
    this.mDescription = Description;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.description);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared in one locked step, so a change made during the pass triggers another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    java.lang.String description = mDescription;
    // 0x6 is description (0x2) or setup (0x4); a title-only change (0x1) leaves the description
    // alone.
    if ((dirtyFlags & 0x6L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, description);
    }
    // 0x5 is title (0x1) or setup (0x4).
    if ((dirtyFlags & 0x5L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      com.oblanor.android.utils.Bindings.oblanorFont(this.tvTitle, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): description
      flag 2 (0x4L): null
    flag mapping end*/
}
