/*
 * Keeps the common-options dialog's game RecyclerView in step with its view model using three
 * dirty bits: setVm raises 0x2, a change to the watched game list raises 0x1, and invalidateAll
 * sets 0x4. Each of these requests a rebind. executeBindings then takes and clears the bits, reads
 * the model's item-click listener and game list, re-registers the list as watched field 0, and
 * hands both to BindAdapterKt.setGameList.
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
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.adapter.BindAdapterKt;
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel;

public class DialogPartyCommonOptionsBindingImpl extends DialogPartyCommonOptionsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    // Slots 2 and 3 hold the title and cancel views, and the constructor reads slot 0 as the root
    // ConstraintLayout and slot 1 as the RecyclerView, so mapBindings is asked for four slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialogTitle, 2);
    sViewsWithIds.put(R.id.dialogCancel, 3);
  }

  public DialogPartyCommonOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogPartyCommonOptionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the game list, watched as field 0 by updateRegistration and handled by case
    // 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.gameRecycler.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing the initial -1L; 0x4 still falls inside the 0x7 mask,
        // so the next pass rebinds everything.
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
    if (BR.vm == variableId) {
      setVm((com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable ChatRoomGameViewModel Vm) {
    // The field is stored before the bit is set, so the rebind that follows reads the new model; a
    // null model binds a null list and listener.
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
        return onChangeVmGameDataList((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmGameDataList(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData> VmGameDataList, int fieldId) {
    // Only a whole-object change notification marks the list dirty; other field IDs return false
    // and cause no rebind.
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
    // Flags are read and zeroed in one locked step, so a setter running during the pass sets fresh
    // bits for a later pass rather than having them cleared unseen.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel vm = mVm;
    com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel.GameItemClickListener vmGameItemClick = null;
    androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData> vmGameDataList = null;

    // Any of the three bits passes the mask; a list change alone gives 0x1 & 0x7 = 0x1, so both
    // values are re-read together.
    if ((dirtyFlags & 0x7L) != 0) {


        if (vm != null) {
          // read vm.gameItemClick
          vmGameItemClick = vm.getGameItemClick();
          // read vm.gameDataList
          vmGameDataList = vm.getGameDataList();
        }
        // Re-registering field 0 moves observation to the current list, so a replaced list stops
        // reaching onFieldChange; with a null model it registers null.
        updateRegistration(0, vmGameDataList);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        BindAdapterKt.setGameList(this.gameRecycler, vmGameDataList, vmGameItemClick);
    }
  }
}
