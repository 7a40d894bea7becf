/*
 * Concrete data binding that keeps the RecyclerView's list in step with the view model. Changes
 * are recorded as bits in mDirtyFlags: 0x1 when the observed list reports a change, 0x2 when a
 * view model is set, and 4 from invalidateAll; each path then requests a rebind. executeBindings
 * later takes and clears the flags, reads the list from the view model, re-registers it as
 * observed field 0 and hands it to BindAdapterKt.bindHallOperationHistory. Flag access is
 * synchronized on this, so a bit set during a pass is kept for the next one.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public class FragmentHallOperationHistoryBindingImpl extends FragmentHallOperationHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the five-element array filled by mapBindings: header to 2, refresh
    // layout to 3, empty view to 4. Slots 0 and 1 (root and recycler) are not in this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.empty_view, 4);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 4.
   */
  private long mDirtyFlags = -1L;

  public FragmentHallOperationHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentHallOperationHistoryBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the local field count, because only the history list is observed, as field 0. The
    // header slot is wrapped with IncludeHeaderBgWhiteBinding.bind when present; otherwise null is
    // passed.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[0]
        , (com.fenrivel.android.avatalk.base.widget.EmptyView) bindings[4]
        , bindings[2] != null ? IncludeHeaderBgWhiteBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );
    // Clears the tags that mapping relied on, tags the root with this binding and schedules the
    // first bind.
    this.chatRoomSettingRoot.setTag(null);
    this.recycler.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing; bit 4 alone is enough because executeBindings does the same
        // work for any of the three bits.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other variable id, so the caller can tell this layout has no such
    // variable.
    if (BR.vm == variableId) {
      setVm((com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmHallOperationHistoryListData((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.hall.model.HallOperationHistoryModel>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change (BR._all) marks the list dirty and returns true; any other field id
   * is ignored.
   */
  private boolean onChangeVmHallOperationHistoryListData(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.hall.model.HallOperationHistoryModel> VmHallOperationHistoryListData, int fieldId) {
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
    // Copying and zeroing the flags inside the lock means a change that arrives during this pass
    // sets a fresh bit and gets a rebind of its own.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.hall.model.HallOperationHistoryModel> vmHallOperationHistoryListData = null;
    com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel vm = mVm;

    // Example: after setVm(vm) the flags are 0x2, and 0x2 & 0x7 is non-zero, so the list is read
    // again from the new vm.
    if ((dirtyFlags & 0x7L) != 0) {


      if (vm != null) {
        // read vm.hallOperationHistoryListData
        vmHallOperationHistoryListData = vm.getHallOperationHistoryListData();
      }
      // Moves the listener to the current list, so a list from an earlier view model no longer
      // dirties this binding. With a null vm the list stays null, and the adapter receives null.
      updateRegistration(0, vmHallOperationHistoryListData);


      if ((dirtyFlags & 0x7L) != 0) {

        com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.BindAdapterKt.bindHallOperationHistory(this.recycler, vmHallOperationHistoryListData);
      }
    }
  }
}
