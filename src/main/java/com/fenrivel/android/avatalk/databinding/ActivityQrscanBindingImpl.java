/*
 * Applies the QR scan view model to the scan screen's views. The constructor maps the layout's
 * views into a nine-slot array, passes them to the parent fields and schedules a first binding
 * pass. setVm and invalidateAll set dirty bits and request a rebind. executeBindings later takes
 * and clears those bits, reads three click listeners from the view model and hands each to
 * bindClick for the matching views. No observable fields are tracked, so only setVm or
 * invalidateAll cause a new pass, and mDirtyFlags is read and written under the instance lock.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ActivityQrscanBindingImpl extends ActivityQrscanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives fixed slots 6 to 8 to views found by id. Slots 0 to 5 are filled by mapBindings
        // from the views' binding tags, and the constructor casts each slot to its field type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_surface_view, 6);
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.ic_back, 8);
    }

    public ActivityQrscanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 to 8 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityQrscanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable values are registered. Slot 0 is the root, which
        // becomes motionLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.zxing.client.android.view.ScanSurfaceView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, so they are free for other
        // use.
        this.albumIcon.setTag(null);
        this.backClickView.setTag(null);
        this.motionLayout.setTag(null);
        this.myQRIcon.setTag(null);
        this.tvAlbum.setTag(null);
        this.tvMyQr.setTag(null);
        setRootTag(root);
        // Sets the full-pass bit so the first executeBindings applies the listeners even if setVm
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them; 0x2 alone is enough because
                // executeBindings checks the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setVm or invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.vm, so callers can tell whether the variable
        // belongs to this layout. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.scan.viewmodel.QRScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.scan.viewmodel.QRScanViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; the lock matches the one executeBindings
            // uses to take and clear the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change that arrives during this pass
        // sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.scan.viewmodel.QRScanViewModel vm = mVm;
        android.view.View.OnClickListener vmOnMyQrCodePressKtxBindClickAndroidViewViewOnClickListenerNull = null;
        android.view.View.OnClickListener vmOnAlbumPressKtxBindClickAndroidViewViewOnClickListenerNull = null;
        android.view.View.OnClickListener vmOnBackPressKtxBindClickAndroidViewViewOnClickListenerNull = null;

        // With a null vm the three listeners stay null and are still passed to bindClick below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.onMyQrCodePress()
                    vmOnMyQrCodePressKtxBindClickAndroidViewViewOnClickListenerNull = vm.getOnMyQrCodePress();
                    // read vm.onAlbumPress()
                    vmOnAlbumPressKtxBindClickAndroidViewViewOnClickListenerNull = vm.getOnAlbumPress();
                    // read vm.onBackPress()
                    vmOnBackPressKtxBindClickAndroidViewViewOnClickListenerNull = vm.getOnBackPress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The album icon and album label get the same listener, as do the my-QR icon and
            // label. backClickView takes the back listener, and icBack gets none.
            com.fenrivel.android.avatalk.base.ext.ExtKt.bindClick(this.albumIcon, vmOnAlbumPressKtxBindClickAndroidViewViewOnClickListenerNull);
            com.fenrivel.android.avatalk.base.ext.ExtKt.bindClick(this.backClickView, vmOnBackPressKtxBindClickAndroidViewViewOnClickListenerNull);
            com.fenrivel.android.avatalk.base.ext.ExtKt.bindClick(this.myQRIcon, vmOnMyQrCodePressKtxBindClickAndroidViewViewOnClickListenerNull);
            com.fenrivel.android.avatalk.base.ext.ExtKt.bindClick(this.tvAlbum, vmOnAlbumPressKtxBindClickAndroidViewViewOnClickListenerNull);
            com.fenrivel.android.avatalk.base.ext.ExtKt.bindClick(this.tvMyQr, vmOnMyQrCodePressKtxBindClickAndroidViewViewOnClickListenerNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
