/*
 * Implements the load-more binding with a three-bit dirty mask. A change in the model's
 * loadMoreStatus field, a new model, or invalidateAll each sets one bit and requests a rebind.
 * executeBindings takes and clears the mask, re-registers the listener on the current model's
 * status field, and passes that field to the icon adapter and the tip-text adapter. Every bit lies
 * inside the single mask 0x7, so any pass with a dirty bit reruns all of this.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ItemCommentLoadMoreBindingImpl extends ItemCommentLoadMoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * startLine has an id but no binding expression, so it is found by id and put in slot 3. Slots 0
   * to 2 come from the bound views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.startLine, 3);
  }
  /**
   * Holds the root ConstraintLayout here because the base class exposes no field for it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemCommentLoadMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCommentLoadMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.loadMoreIcon.setTag(null);
    this.loadText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses 0x4, a bit that belongs to no field but lies inside the 0x7 mask, so the next pass
        // rebinds everything.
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
    if (BR.loadMore == variableId) {
      setLoadMore((com.fenrivel.android.avatalk.mvvm.world.model.LoadMoreItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model, sets bit 0x2 and notifies listeners of this binding before requesting a
   * rebind. Passing null makes the next pass drop the status listener and give both adapters null.
   */
  @Override
  public void setLoadMore(@Nullable com.fenrivel.android.avatalk.mvvm.world.model.LoadMoreItemModel LoadMore) {
    this.mLoadMore = LoadMore;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.loadMore);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLoadMoreLoadMoreStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadMoreLoadMoreStatus(androidx.databinding.ObservableField<java.lang.Integer> LoadMoreLoadMoreStatus, int fieldId) {
    // Reacts only to BR._all, the id that ObservableField reports on set. It sets bit 0x1 so the
    // next pass refreshes both views.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the mask under the lock, so a change during the pass schedules a new pass
    // instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.Integer> loadMoreLoadMoreStatus = null;
    java.lang.Integer loadMoreLoadMoreStatusGet = null;
    com.fenrivel.android.avatalk.mvvm.world.model.LoadMoreItemModel loadMore = mLoadMore;

    if ((dirtyFlags & 0x7L) != 0) {


        if (loadMore != null) {
            // read loadMore.loadMoreStatus
            loadMoreLoadMoreStatus = loadMore.getLoadMoreStatus();
        }
        // Moves the slot-0 listener to the current status field, or drops it when the field or the
        // model is null.
        updateRegistration(0, loadMoreLoadMoreStatus);


        if (loadMoreLoadMoreStatus != null) {
            // read loadMore.loadMoreStatus.get()
            loadMoreLoadMoreStatusGet = loadMoreLoadMoreStatus.get();
        }
    }
    // The adapters get the ObservableField itself rather than the value read with get().
    if ((dirtyFlags & 0x7L) != 0) {

        com.fenrivel.android.avatalk.mvvm.world.adapter.CommentBindAdapterKt.bindLoadMoreIcon(this.loadMoreIcon, loadMoreLoadMoreStatus);
        com.fenrivel.android.avatalk.mvvm.world.adapter.CommentBindAdapterKt.bindLoadMoreTipView(this.loadText, loadMoreLoadMoreStatus);
    }
  }
  /* flag mapping
      flag 0 (0x1L): loadMore.loadMoreStatus
      flag 1 (0x2L): loadMore
      flag 2 (0x4L): null
    flag mapping end*/
}
