/*
 * Pushes a MyQRCodeDidViewModel's state into a QR-code profile layout: the avatar image and
 * nickname from userInfo, the uid text, the QR bitmap, the visibility of the placeholder QR view,
 * and the Save button's click and label. setVm sets bit 0x10, each of the four observable fields
 * sets its own bit through onFieldChange, and invalidateAll sets 0x20. executeBindings takes and
 * clears these bits, re-reads only the affected fields, re-registers listeners and then updates
 * the matching views. Bits 0x40 and 0x80 record which visibility branch was taken during a pass.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.R;

public class FragmentMyqrcodeDidBindingImpl extends FragmentMyqrcodeDidBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // snapshotView and wallet_address_lbl take slots 7 and 8. The constructor casts slots 0 to 6
    // to the remaining views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.snapshotView, 7);
    sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.wallet_address_lbl, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentMyqrcodeDidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 9 slots, indices 0 to 8, to match the casts in the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentMyqrcodeDidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 4 matches the observable slots 0 to 3 handled in onFieldChange.
    super(bindingComponent, root, 4
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.fenrivel.android.avatalk.base.widget.button.Web3CommonButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
    );
    this.avatar.setTag(null);
    this.btnSave.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.qrcode.setTag(null);
    this.qrcodeReal.setTag(null);
    this.tvName.setTag(null);
    this.tvUid.setTag(null);
    // The root is tagged with this binding, and invalidateAll queues the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 is in every mask used in executeBindings. It is also the only bit that sets the Save
      // label, so the label is applied only after invalidateAll.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any variable id other than BR.vm returns false.
    if (com.fenrivel.android.avatalk.BR.vm == variableId) {
      setVm((com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeDidViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeDidViewModel Vm) {
    // 0x10 is in every read mask, so a new view model causes every field to be re-read,
    // onSavePress included.
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.fenrivel.android.avatalk.BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slots are 0 for hidePlaceHolder, 1 for qrcodeBitmap, 2 for userInfo and 3 for uidTips,
    // as passed to updateRegistration.
    switch (localFieldId) {
      case 0:
        return onChangeVmHidePlaceHolder(
            (androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1:
        return onChangeVmQrcodeBitmap(
            (androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
      case 2:
        return onChangeVmUserInfo(
            (androidx.databinding.ObservableField<com.fenrivel.android.avatalk.model.UserInfo>) object,
            fieldId);
      case 3:
        return onChangeVmUidTips(
            (androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmHidePlaceHolder(
      androidx.databinding.ObservableField<java.lang.Boolean> VmHidePlaceHolder, int fieldId) {
    // Only a whole-value change (BR._all) marks the field dirty; other property ids return false.
    if (fieldId == com.fenrivel.android.avatalk.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmQrcodeBitmap(
      androidx.databinding.ObservableField<android.graphics.Bitmap> VmQrcodeBitmap, int fieldId) {
    if (fieldId == com.fenrivel.android.avatalk.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmUserInfo(
      androidx.databinding.ObservableField<com.fenrivel.android.avatalk.model.UserInfo> VmUserInfo,
      int fieldId) {
    if (fieldId == com.fenrivel.android.avatalk.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmUidTips(
      androidx.databinding.ObservableField<java.lang.String> VmUidTips, int fieldId) {
    if (fieldId == com.fenrivel.android.avatalk.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are taken and cleared atomically, so changes made during the pass set bits for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Starts as false, so with no view model or a null value the QR placeholder shows as visible.
    boolean vmHidePlaceHolderGetBooleanJavaLangObjectNullPtrExceptionRuntimeVmHidePlaceHolderGet = false;
    androidx.databinding.ObservableField<android.graphics.Bitmap> vmQrcodeBitmap = null;
    androidx.databinding.ObservableField<java.lang.Boolean> vmHidePlaceHolder = null;
    java.lang.Boolean vmHidePlaceHolderGet = null;
    android.view.View.OnClickListener vmOnSavePress = null;
    androidx.databinding.ObservableField<com.fenrivel.android.avatalk.model.UserInfo> vmUserInfo = null;
    java.lang.String userInfoNickname = null;
    java.lang.String vmUidTipsGet = null;
    com.fenrivel.android.avatalk.model.UserInfo userInfoGet = null;
    androidx.databinding.ObservableField<java.lang.String> vmUidTips = null;
    java.lang.String userInfoOriginalHeadUrl = null;
    android.graphics.Bitmap vmQrcodeBitmapGet = null;
    com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeDidViewModel Vm = mVm;
    int qrcodeAndroidxDatabindingViewDataBindingSafeUnboxVmHidePlaceHolderGetViewINVISIBLEViewVISIBLE = 0;

    // 0x3f covers bits 0 to 5. Bits 0x40 and 0x80 are only set inside this method on the local
    // copy.
    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x31 is hidePlaceHolder (0x1), vm (0x10) and all (0x20) combined.
      if ((dirtyFlags & 0x31L) != 0) {

        if (Vm != null) {
          // read Vm.hidePlaceHolder
          vmHidePlaceHolder = Vm.getHidePlaceHolder();
        }
        // Registering null drops the listener on the previous hidePlaceHolder observable.
        updateRegistration(0, vmHidePlaceHolder);


        if (vmHidePlaceHolder != null) {
          // read Vm.hidePlaceHolder.get()
          vmHidePlaceHolderGet = vmHidePlaceHolder.get();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.hidePlaceHolder.get())
        vmHidePlaceHolderGetBooleanJavaLangObjectNullPtrExceptionRuntimeVmHidePlaceHolderGet = androidx.databinding.ViewDataBinding.safeUnbox(
            vmHidePlaceHolderGet);
        // This records 0x80 in the local flags when the placeholder is hidden and 0x40 when it is
        // shown.
        if ((dirtyFlags & 0x31L) != 0) {
          if (vmHidePlaceHolderGetBooleanJavaLangObjectNullPtrExceptionRuntimeVmHidePlaceHolderGet) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.hidePlaceHolder.get()) ? View.INVISIBLE : View.VISIBLE
        qrcodeAndroidxDatabindingViewDataBindingSafeUnboxVmHidePlaceHolderGetViewINVISIBLEViewVISIBLE = (vmHidePlaceHolderGetBooleanJavaLangObjectNullPtrExceptionRuntimeVmHidePlaceHolderGet) ? android.view.View.INVISIBLE
            : android.view.View.VISIBLE;
      }
      // 0x32 is qrcodeBitmap (0x2), vm and all combined. The bitmap stays null if the field or its
      // value is null.
      if ((dirtyFlags & 0x32L) != 0) {

        if (Vm != null) {
          // read Vm.qrcodeBitmap
          vmQrcodeBitmap = Vm.getQrcodeBitmap();
        }
        updateRegistration(1, vmQrcodeBitmap);


        if (vmQrcodeBitmap != null) {
          // read Vm.qrcodeBitmap.get()
          vmQrcodeBitmapGet = vmQrcodeBitmap.get();
        }
      }
      // 0x34 is userInfo (0x4), vm and all combined. The nickname and head URL stay null when
      // userInfo or its value is null, and those nulls still reach bindImage and setText.
      if ((dirtyFlags & 0x34L) != 0) {

        if (Vm != null) {
          // read Vm.userInfo
          vmUserInfo = Vm.getUserInfo();
        }
        updateRegistration(2, vmUserInfo);


        if (vmUserInfo != null) {
          // read Vm.userInfo.get()
          userInfoGet = vmUserInfo.get();
        }


        if (userInfoGet != null) {
          // read Vm.userInfo.get().nickname
          userInfoNickname = userInfoGet.getNickname();
          // read Vm.userInfo.get().originalHeadUrl
          userInfoOriginalHeadUrl = userInfoGet.getOriginalHeadUrl();
        }
      }
      // 0x38 is uidTips (0x8), vm and all combined.
      if ((dirtyFlags & 0x38L) != 0) {

        if (Vm != null) {
          // read Vm.uidTips
          vmUidTips = Vm.getUidTips();
        }
        updateRegistration(3, vmUidTips);


        if (vmUidTips != null) {
          // read Vm.uidTips.get()
          vmUidTipsGet = vmUidTips.get();
        }
      }

      // onSavePress is not observable, so it is re-read only when the view model is set (0x10) or
      // everything is invalidated (0x20).
      if ((dirtyFlags & 0x30L) != 0) {

        if (Vm != null) {
          // read Vm.onSavePress
          vmOnSavePress = Vm.getOnSavePress();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x30L) != 0) {

      // With no view model, the listener passed to bindClick is null.
      com.fenrivel.android.avatalk.base.ext.ExtKt.bindClick(this.btnSave, vmOnSavePress);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // The label comes from R.string.save and is passed with the literal 16f and two null
      // arguments.
      com.fenrivel.android.avatalk.base.widget.button.Web3CommonButtonKt.bindWeb3CommonButton(
          this.btnSave, this.btnSave.getResources().getString(R.string.save), 1.6e+1f, null, null
      );
    }
    if ((dirtyFlags & 0x31L) != 0) {

      this.qrcode.setVisibility(qrcodeAndroidxDatabindingViewDataBindingSafeUnboxVmHidePlaceHolderGetViewINVISIBLEViewVISIBLE);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // The avatar gets the head URL together with the web3_head_place_holder drawable, loaded
      // from the avatar's own context.
      com.fenrivel.android.avatalk.base.ext.ExtKt.bindImage(this.avatar, userInfoOriginalHeadUrl,
          androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.web3_head_place_holder), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoNickname);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      // The QR bitmap is passed as is and may be null.
      com.fenrivel.android.avatalk.base.ext.ExtKt.bindImage(this.qrcodeReal, vmQrcodeBitmapGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUid, vmUidTipsGet);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.hidePlaceHolder
      flag 1 (0x2L): vm.qrcodeBitmap
      flag 2 (0x4L): vm.userInfo
      flag 3 (0x8L): vm.uidTips
      flag 4 (0x10L): vm
      flag 5 (0x20L): null
      flag 6 (0x40L): safeUnbox(vm.hidePlaceHolder.get()) ? View.INVISIBLE : View.VISIBLE
      flag 7 (0x80L): safeUnbox(vm.hidePlaceHolder.get()) ? View.INVISIBLE : View.VISIBLE
  flag mapping end*/
}
