/*
 * Shows the result string of the QR scan result view model in tvResult and keeps it current. The
 * constructor maps the layout into a three-slot array, binds the header include and requests a
 * first pass. executeBindings reads vm.getResult(), registers that observable field in local slot
 * 0 and writes its current value to the text view. When the field later reports a change,
 * onFieldChange sets a dirty bit so the next pass reads it again. setVm and invalidateAll set
 * their own bits, and all three share mDirtyFlags under the instance lock.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ActivityQrscanResultBindingImpl extends ActivityQrscanResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header include sits in slot 2 by id. Slot 0 is the root, and slot 1, tvResult, is
        // found by its binding tag.
        sViewsWithIds.put(R.id.header, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityQrscanResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityQrscanResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot for vm.result. The header binding is built only
        // when slot 2 was found; otherwise null is passed.
        super(bindingComponent, root, 1
            , (bindings[2] != null) ? com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Kept here because the root is not one of the parent's fields; its tag is cleared like
        // tvResult's.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full pass and lies within the 0x7 mask that executeBindings
                // checks.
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
            setVm((com.fenrivel.android.avatalk.mvvm.scan.viewmodel.QRScanResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.scan.viewmodel.QRScanResultViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which makes the next pass read and register the
            // result field again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only tracked field, vm.result, which is registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmResult((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmResult(androidx.databinding.ObservableField<java.lang.String> VmResult, int fieldId) {
        // Only a change reported for all properties (BR._all) marks the text dirty and returns
        // true; other ids are ignored and return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmResultGet = null;
        com.fenrivel.android.avatalk.mvvm.scan.viewmodel.QRScanResultViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmResult = null;

        // Any of the three bits reruns the whole read, since the text depends on both the model
        // and its field.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.result
                    vmResult = vm.getResult();
                }
                // Points local slot 0 at the current result field, so later changes to that field
                // reach onFieldChange and set bit 0x1.
                updateRegistration(0, vmResult);


                // With no model or no field, vmResultGet stays null and null is written to
                // tvResult.
                if (vmResult != null) {
                    // read vm.result.get()
                    vmResultGet = vmResult.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResult, vmResultGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.result
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
