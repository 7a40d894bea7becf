/*
 * Keeps the recordTime text view in sync with the view model's record-time ObservableField; every
 * other view is only looked up once. The mDirtyFlags bitmask records what changed: 0x1 for the
 * observed field, 0x2 for a new view model, and 0x4 for a full invalidate. setVm, invalidateAll
 * and onFieldChange only set bits and request a rebind. executeBindings later takes and clears the
 * bits under the lock, re-reads vm.getMRecordTime(), re-registers that field as local slot 0, and
 * writes its current string into recordTime. The constructor collects the layout's views into an
 * index-addressed array, then calls invalidateAll so the first pass always runs.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentAnchorCenterRecorderLayoutBindingImpl extends FragmentAnchorCenterRecorderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 0 and 1 are missing here
        // because the root and recordTime carry binding expressions and are found by their binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pageBg, 2);
        sViewsWithIds.put(R.id.headerBack, 3);
        sViewsWithIds.put(R.id.header_title, 4);
        sViewsWithIds.put(R.id.tipsContent, 5);
        sViewsWithIds.put(R.id.recordTip, 6);
        sViewsWithIds.put(R.id.soundRipple, 7);
        sViewsWithIds.put(R.id.recordBtnBorder, 8);
        sViewsWithIds.put(R.id.recordBtn, 9);
        sViewsWithIds.put(R.id.recordIcon, 10);
        sViewsWithIds.put(R.id.recordIconf, 11);
        sViewsWithIds.put(R.id.recordReset, 12);
        sViewsWithIds.put(R.id.recordResetTip, 13);
        sViewsWithIds.put(R.id.recordText, 14);
        sViewsWithIds.put(R.id.recordPassTip, 15);
        sViewsWithIds.put(R.id.application, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAnchorCenterRecorderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, covering slots 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAnchorCenterRecorderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The casts follow the parent constructor's
        // parameter order, not slot order; for example, application comes from slot 16.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[10]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.fenrivel.android.avatalk.base.widget.ripple.RippleView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on the two tagged views, root and recordTime, so the views carry
        // no leftover tag after mapping.
        this.mboundView0.setTag(null);
        this.recordTime.setTag(null);
        // Associates the root view with this binding object so it can be found again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by 0x4. executeBindings masks
                // with 0x7, so the full pass still covers vm and the field.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a new vm, a field change or an invalidate, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than vm, so the caller can tell that the layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.anchor.viewmodel.AnchorRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.anchor.viewmodel.AnchorRecordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a new view model; the next pass re-reads the field from it and
            // re-registers the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the record-time field registered in executeBindings, is observed. Any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMRecordTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMRecordTime(androidx.databinding.ObservableField<java.lang.String> VmMRecordTime, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id sets bit 0x1. Any other id
        // returns false and triggers no rebind.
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
        // Reading and zeroing the flags in one locked step means a change that arrives while
        // bindings run sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.anchor.viewmodel.AnchorRecordViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmMRecordTime = null;
        java.lang.String vmMRecordTimeGet = null;

        // Any of the three bits leads to a full re-read. For example, a field change alone (0x1)
        // still calls vm.getMRecordTime() again before reading the value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.mRecordTime
                    vmMRecordTime = vm.getMRecordTime();
                }
                // Registering a null field drops the listener on the previous one. A new field
                // gets a listener, so later set calls flag 0x1.
                updateRegistration(0, vmMRecordTime);


                if (vmMRecordTime != null) {
                    // read vm.mRecordTime.get()
                    vmMRecordTimeGet = vmMRecordTime.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // If vm or its field is null, vmMRecordTimeGet stays null and null is passed as the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordTime, vmMRecordTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mRecordTime
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
