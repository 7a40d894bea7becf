/*
 * Concrete binding for the personal QR code layout that keeps the views in sync with
 * MyQRCodeDidViewModel through a bitmask of dirty flags. setVm, invalidateAll and the
 * observable-field callbacks only set bits and request a rebind. executeBindings later takes the
 * bits, rereads only the view-model values whose bits are set, and pushes them to the avatar,
 * name, uid text, QR image and scan button. While reading, it registers listeners on the
 * qrcodeBitmap, userInfo and uidTips fields in slots 0 to 2, so later changes to those fields
 * arrive in onFieldChange and set the matching bit.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentPersonalQrCodeBindingImpl extends FragmentPersonalQrCodeBinding {

  /**
   * No included layouts are merged through mapBindings; the header view is bound separately in the
   * constructor.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no binding expression fill slots 7 to 13 of the bindings array.
    // Slots 0 to 6 are the expression views whose tags the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.header, 7);
    sViewsWithIds.put(R.id.snapshotView, 8);
    sViewsWithIds.put(R.id.iv_card, 9);
    sViewsWithIds.put(R.id.card_top, 10);
    sViewsWithIds.put(R.id.tv_qr_tip, 11);
    sViewsWithIds.put(R.id.tv_scan_ic, 12);
    sViewsWithIds.put(R.id.tv_scan, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentPersonalQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentPersonalQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A null slot 7 leaves header null instead of calling bind on a missing view.
    super(bindingComponent, root, 3
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.Space) bindings[10]
      , (bindings[7] != null) ? com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding.bind((View) bindings[7]) : null
      , (com.fenrivel.android.avatalk.base.widget.DrawingImageView) bindings[2]
      , (android.widget.ImageView) bindings[9]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (androidx.appcompat.widget.AppCompatButton) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[13]
      , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[12]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    // Clears the marker tags mapBindings used to find the expression views; setRootTag then
    // attaches this binding to root.
    this.actionbar.setTag(null);
    this.ivAvatar.setTag(null);
    this.ivQrCode.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.scan.setTag(null);
    this.tvUid.setTag(null);
    this.tvUserName.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings so the views are filled even before setVm is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs 0x10. That bit is inside every mask checked in executeBindings,
        // so the next pass refreshes every view.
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
    // Only BR.vm is accepted; any other id is ignored and reported back as not set.
    if (BR.vm == variableId) {
      setVm((com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeDidViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeDidViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x8 is in every mask of executeBindings, so a new model causes a reread of all three
      // observable fields and the click listener. That pass also moves the field listeners over to
      // the new model's fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // qrcodeBitmap, 1 for userInfo, 2 for uidTips.
        return onChangeVmQrcodeBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
      case 1 :
        return onChangeVmUserInfo((androidx.databinding.ObservableField<com.fenrivel.android.avatalk.model.UserInfo>) object, fieldId);
      case 2 :
        return onChangeVmUidTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmQrcodeBitmap(androidx.databinding.ObservableField<android.graphics.Bitmap> VmQrcodeBitmap, int fieldId) {
    // Only a whole-field change (BR._all), which is what ObservableField.set reports, marks the
    // bitmap dirty; returning true asks the library to schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmUserInfo(androidx.databinding.ObservableField<com.fenrivel.android.avatalk.model.UserInfo> VmUserInfo, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmUidTips(androidx.databinding.ObservableField<java.lang.String> VmUidTips, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and zeroed under the lock, so a change that arrives during this pass
      // sets fresh bits and is bound on the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmUserInfoNickname = null;
    android.graphics.Bitmap vmQrcodeBitmapGet = null;
    com.fenrivel.android.avatalk.model.UserInfo vmUserInfoGet = null;
    java.lang.String vmUidTipsGet = null;
    androidx.databinding.ObservableField<android.graphics.Bitmap> vmQrcodeBitmap1 = null;
    com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeDidViewModel vm = mVm;
    java.lang.String vmUserInfoOriginalHeadUrl = null;
    androidx.databinding.ObservableField<com.fenrivel.android.avatalk.model.UserInfo> vmUserInfo = null;
    androidx.databinding.ObservableField<java.lang.String> vmUidTips = null;
    android.view.View.OnClickListener vmOnGotoSca = null;

    // Example: after a uidTips change only 0x4 is set, so just the 0x1c branch runs and only tvUid
    // is rewritten; setVm's 0x8 matches all four branches.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.qrcodeBitmap
                    vmQrcodeBitmap1 = vm.getQrcodeBitmap();
                }
                // Moves slot 0's listener to whichever field vm now returns, so a replaced field
                // no longer triggers rebinds; with a null vm the bitmap stays null.
                updateRegistration(0, vmQrcodeBitmap1);


                if (vmQrcodeBitmap1 != null) {
                    // read vm.qrcodeBitmap.get()
                    vmQrcodeBitmapGet = vmQrcodeBitmap1.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.userInfo
                    vmUserInfo = vm.getUserInfo();
                }
                updateRegistration(1, vmUserInfo);


                if (vmUserInfo != null) {
                    // read vm.userInfo.get()
                    vmUserInfoGet = vmUserInfo.get();
                }


                // With no user info, both nickname and head URL stay null, so the avatar and the
                // name are bound with null.
                if (vmUserInfoGet != null) {
                    // read vm.userInfo.get().nickname
                    vmUserInfoNickname = vmUserInfoGet.getNickname();
                    // read vm.userInfo.get().originalHeadUrl
                    vmUserInfoOriginalHeadUrl = vmUserInfoGet.getOriginalHeadUrl();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (vm != null) {
                    // read vm.uidTips
                    vmUidTips = vm.getUidTips();
                }
                updateRegistration(2, vmUidTips);


                if (vmUidTips != null) {
                    // read vm.uidTips.get()
                    vmUidTipsGet = vmUidTips.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // The click listener is not observable, so it is reread only when vm is replaced
                // or everything is invalidated.
                if (vm != null) {
                    // read vm.onGotoSca
                    vmOnGotoSca = vm.getOnGotoSca();
                }
        }
    }
    // Avatar and name share bit 0x2, so one userInfo change refreshes both.
    if ((dirtyFlags & 0x1aL) != 0) {

        com.fenrivel.android.avatalk.base.ext.ExtKt.bindImage(this.ivAvatar, vmUserInfoOriginalHeadUrl, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmUserInfoNickname);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        com.fenrivel.android.avatalk.base.ext.ExtKt.bindImage(this.ivQrCode, vmQrcodeBitmapGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        com.fenrivel.android.avatalk.base.ext.ExtKt.bindClick(this.scan, vmOnGotoSca);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUid, vmUidTipsGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.qrcodeBitmap
      flag 1 (0x2L): vm.userInfo
      flag 2 (0x4L): vm.uidTips
      flag 3 (0x8L): vm
      flag 4 (0x10L): null
    flag mapping end*/
}
