/*
 * Binds the wallet QR-code screen's views to a MyQRCodeWalletViewModel: avatar, nickname, wallet
 * address, UID text, QR bitmap, placeholder visibility and the copy button's click handler. A
 * 64-bit dirty mask tracks what needs refreshing; bits 0x1 to 0x8 are the four observable fields
 * of the model, 0x10 is a replaced model and 0x20 is a full invalidate. Setting the model or a
 * change in a registered observable sets a bit and requests a rebind. executeBindings then takes
 * and clears the mask, reads only the model values whose bits are set, re-registers listeners on
 * the observables it read, and only afterwards writes those values into the views.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentMyqrcodeWalletBindingImpl extends FragmentMyqrcodeWalletBinding  {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without a binding expression are found by id; the layout's wallet address label is
     * stored at slot 8 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wallet_address_lbl, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Nine slots: the root at 0, the seven tagged views at 1 to 7 and the id-mapped label at 8.
     */
    public FragmentMyqrcodeWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMyqrcodeWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching registration ids 0 to 3 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags the layout used to mark bound views, once mapBindings has located them.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrcode.setTag(null);
        this.qrcodeReal.setTag(null);
        this.tvName.setTag(null);
        this.tvUid.setTag(null);
        this.walletAddress.setTag(null);
        this.walletAddressCopy.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is included in every mask tested in executeBindings, so this one bit
                // makes every read and every view update run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x20 full-refresh bit left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id leaves the binding unchanged and returns
        // false so the caller knows it was not applied.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeWalletViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings, so a new model, or null, re-reads all
            // fields and moves the listener registrations to the new model's observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 hidePlaceHolder, 1
        // qrcodeBitmap, 2 userInfo, 3 uidTips.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHidePlaceHolder((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmQrcodeBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 2 :
                return onChangeVmUserInfo((androidx.databinding.ObservableField<com.fenrivel.android.avatalk.model.UserInfo>) object, fieldId);
            case 3 :
                return onChangeVmUidTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHidePlaceHolder(androidx.databinding.ObservableField<java.lang.Boolean> VmHidePlaceHolder, int fieldId) {
        // An ObservableField reports its value change with BR._all; any other field id is ignored
        // and returns false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQrcodeBitmap(androidx.databinding.ObservableField<android.graphics.Bitmap> VmQrcodeBitmap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserInfo(androidx.databinding.ObservableField<com.fenrivel.android.avatalk.model.UserInfo> VmUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUidTips(androidx.databinding.ObservableField<java.lang.String> VmUidTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask under the lock means a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoNickname = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmHidePlaceHolder = null;
        com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeWalletViewModel vm = mVm;
        java.lang.String vmUidTipsGet = null;
        int qrcodeVISIBILITYVmHidePlaceHolderGetViewINVISIBLEViewVISIBLE = 0;
        java.lang.String userInfoNftWalletAddress = null;
        androidx.databinding.ObservableField<com.fenrivel.android.avatalk.model.UserInfo> vmUserInfo = null;
        java.lang.Boolean vmHidePlaceHolderGet = null;
        android.view.View.OnClickListener vmOnCopyPress = null;
        boolean vmHidePlaceHolderGetBoxingGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> vmUidTips = null;
        java.lang.String userInfoOriginalHeadUrl = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> vmQrcodeBitmap = null;
        com.fenrivel.android.avatalk.model.UserInfo vmUserInfoGet = null;
        android.graphics.Bitmap vmQrcodeBitmapGet = null;

        // 0x3f covers the four field bits, the model bit and the full-refresh bit; if none is set
        // nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is hidePlaceHolder, model replaced or full refresh; for example a change only
            // to the QR bitmap gives 0x2, which fails this test and leaves the placeholder alone.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read vm.hidePlaceHolder
                        vmHidePlaceHolder = vm.getHidePlaceHolder();
                    }
                    // Registers a listener on this observable in slot 0 so later changes reach
                    // onFieldChange; with a null model this passes null, which drops any earlier
                    // registration in that slot.
                    updateRegistration(0, vmHidePlaceHolder);


                    if (vmHidePlaceHolder != null) {
                        // read vm.hidePlaceHolder.get()
                        vmHidePlaceHolderGet = vmHidePlaceHolder.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hidePlaceHolder.get())
                    vmHidePlaceHolderGetBoxingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmHidePlaceHolderGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(vmHidePlaceHolderGetBoxingGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read vm.hidePlaceHolder.get() ? View.INVISIBLE : View.VISIBLE
                    qrcodeVISIBILITYVmHidePlaceHolderGetViewINVISIBLEViewVISIBLE = ((vmHidePlaceHolderGetBoxingGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (vm != null) {
                        // read vm.qrcodeBitmap
                        vmQrcodeBitmap = vm.getQrcodeBitmap();
                    }
                    updateRegistration(1, vmQrcodeBitmap);


                    if (vmQrcodeBitmap != null) {
                        // read vm.qrcodeBitmap.get()
                        vmQrcodeBitmapGet = vmQrcodeBitmap.get();
                    }
            }
            // With a null user the nickname, address and avatar URL all stay null and are written
            // to the views as null.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (vm != null) {
                        // read vm.userInfo
                        vmUserInfo = vm.getUserInfo();
                    }
                    updateRegistration(2, vmUserInfo);


                    if (vmUserInfo != null) {
                        // read vm.userInfo.get()
                        vmUserInfoGet = vmUserInfo.get();
                    }


                    if (vmUserInfoGet != null) {
                        // read vm.userInfo.get().nickname
                        userInfoNickname = vmUserInfoGet.getNickname();
                        // read vm.userInfo.get().nft_wallet_address
                        userInfoNftWalletAddress = vmUserInfoGet.getNft_wallet_address();
                        // read vm.userInfo.get().originalHeadUrl
                        userInfoOriginalHeadUrl = vmUserInfoGet.getOriginalHeadUrl();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (vm != null) {
                        // read vm.uidTips
                        vmUidTips = vm.getUidTips();
                    }
                    updateRegistration(3, vmUidTips);


                    if (vmUidTips != null) {
                        // read vm.uidTips.get()
                        vmUidTipsGet = vmUidTips.get();
                    }
            }
            // onCopyPress is not observable, so the click handler is refreshed only when the model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (vm != null) {
                        // read vm.onCopyPress
                        vmOnCopyPress = vm.getOnCopyPress();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // The avatar gets the head URL with a placeholder drawable loaded from resources
            // through the avatar's own context.
            com.fenrivel.android.avatalk.base.ext.ExtKt.bindImage(this.avatar, userInfoOriginalHeadUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.web3_head_place_holder), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletAddress, userInfoNftWalletAddress);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Shown over the QR image at qrcodeReal, which is bound separately under bit 0x2.
            this.qrcode.setVisibility(qrcodeVISIBILITYVmHidePlaceHolderGetViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.fenrivel.android.avatalk.base.ext.ExtKt.bindImage(this.qrcodeReal, vmQrcodeBitmapGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUid, vmUidTipsGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.fenrivel.android.avatalk.base.ext.ExtKt.bindClick(this.walletAddressCopy, vmOnCopyPress);
        }
    }
}
