/*
 * Implements the item_histoty_room binding. It collects the inflated views into a seven-slot
 * array, passes them to the parent constructor and keeps the root ConstraintLayout in mboundView0.
 * A long of dirty flags records pending work: setData sets bit 0x1, invalidateAll sets 0x2, and
 * each then requests a rebind. executeBindings takes and clears the flags under the object lock,
 * reads the room name and ID from the model and writes them to the two text views.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ItemHistotyRoomBindingImpl extends ItemHistotyRoomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Gives the array slot for each view found by its ID. Slots 0, 1 and 2 are not listed here and
    // are cast below as the root, room name and room ID.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_layout, 3);
    sViewsWithIds.put(R.id.roomIcon, 4);
    sViewsWithIds.put(R.id.hallIcon, 5);
    sViewsWithIds.put(R.id.bottomLine, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemHistotyRoomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the length of the bindings array, one slot per bound view, indices 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemHistotyRoomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the slot map: 6 is bottomLine, 5 hallIcon, 3 headLayout, 4 roomIcon, then 2
    // is roomId and 1 roomName. The 0 is the count of tracked local fields.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[6]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
      , (android.widget.RelativeLayout) bindings[3]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags of the mapped views are cleared, then setRootTag marks the root so the binding can
    // later be found from that view.
    this.mboundView0.setTag(null);
    this.roomId.setTag(null);
    this.roomName.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass writes the initial values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, replacing any pending flags. 0x2 alone still passes the
        // 0x3 test in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a rebind has not yet run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the data variable is accepted. Any other ID returns false, telling the caller nothing
    // was set.
    if (BR.data == variableId) {
      setData((com.fenrivel.android.avatalk.model.RoomHistoryModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.fenrivel.android.avatalk.model.RoomHistoryModel Data) {
    this.mData = Data;
    synchronized(this) {
      // OR keeps a pending invalidate bit; requestRebind then schedules executeBindings rather
      // than running it at once.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero tracked local fields there is nothing observed, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter running during this pass sets fresh
      // flags for the next one instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataRoomName = null;
    // Reading mData once gives both strings the same model, even if setData runs concurrently.
    com.fenrivel.android.avatalk.model.RoomHistoryModel data = mData;
    java.lang.String dataRoomID = null;

    // 0x3 covers both the data bit and the invalidate bit. For example, after setData alone the
    // flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts refresh.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, so the text views are cleared.
                if (data != null) {
                    // read data.roomName
                    dataRoomName = data.getRoomName();
                    // read data.roomID
                    dataRoomID = data.getRoomID();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomId, dataRoomID);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, dataRoomName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
