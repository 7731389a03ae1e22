package com.oblanor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblanor.android.BR;

/**
 * Binds the import list: the rows come from the observed list, the progress bar and the empty
 * text follow the observed loading flag, and the Done button shows only with a header.
 */
public class ImportingFragBindingImpl extends ImportingFragBinding {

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

  public ImportingFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: 0 root, 1 list, 2 progress, 3 tvEmpty, 4 btDone, all found by their binding_N tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ImportingFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2: slot 0 observes loading, slot 1 observes list.
    super(bindingComponent, root, 2
        , (android.support.design.button.MaterialButton) bindings[4]
        , (android.support.v7.widget.RecyclerView) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.btDone.setTag(null);
    this.list.setTag(null);
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progress.setTag(null);
    this.tvEmpty.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
    if (BR.type == variableId) {
      setType((java.lang.String) variable);
    }
    else if (BR.loading == variableId) {
      setLoading((ObservableBoolean) variable);
    }
    else if (BR.list == variableId) {
      setList((ObservableArrayList) variable);
    }
    else if (BR.header == variableId) {
      setHeader((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setType(@Nullable java.lang.String Type) {
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.type);
    super.requestRebind();
  }

  /**
   * The flag is observed, so later set() calls on it rebind without calling this again.
   */
  @Override
  public void setLoading(@Nullable ObservableBoolean Loading) {
    updateRegistration(0, Loading);
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  /**
   * The list is observed, so items the view model adds or removes later reach the adapter.
   */
  @Override
  public void setList(@Nullable ObservableArrayList List) {
    updateRegistration(1, List);
    this.mList = List;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.list);
    super.requestRebind();
  }

  @Override
  public void setHeader(@Nullable java.lang.Boolean Header) {
    this.mHeader = Header;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.header);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeList((ObservableArrayList) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
    // fieldId 0 is what an ObservableBoolean reports when its value is set.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeList(ObservableArrayList List, int fieldId) {
    // Every list change (add, remove, clear) is reported with fieldId 0.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean loading = mLoading;
    ObservableArrayList list = mList;
    java.lang.String type = mType;
    java.lang.Boolean header = mHeader;
    boolean loadingGet = false;
    boolean listEmpty = true;

    if (loading != null) {
      // read loading.get()
      loadingGet = loading.get();
    }
    if (list != null) {
      // read list.isEmpty()
      listEmpty = list.isEmpty();
    }

    // 0x16 is list (0x2), type (0x4) or a full invalidate (0x10).
    if ((dirtyFlags & 0x16L) != 0) {
      com.oblanor.android.importing.ImportingBindings.importingItems(this.list, list, type);
    }
    // 0x11 is loading (0x1) or a full invalidate.
    if ((dirtyFlags & 0x11L) != 0) {
      this.progress.setVisibility(loadingGet ? View.VISIBLE : View.GONE);
    }
    // 0x13 is loading, list or a full invalidate: the empty text shows only once loading is over
    // and the list (or no list at all) has no items.
    if ((dirtyFlags & 0x13L) != 0) {
      this.tvEmpty.setVisibility(!loadingGet && listEmpty ? View.VISIBLE : View.GONE);
    }
    // 0x18 is header (0x8) or a full invalidate; a null header counts as false.
    if ((dirtyFlags & 0x18L) != 0) {
      this.btDone.setVisibility(safeUnbox(header) ? View.VISIBLE : View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loading
      flag 1 (0x2L): list
      flag 2 (0x4L): type
      flag 3 (0x8L): header
      flag 4 (0x10L): null
    flag mapping end*/
}
