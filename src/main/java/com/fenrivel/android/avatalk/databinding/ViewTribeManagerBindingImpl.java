/*
 * Keeps the red-dot state of the applyContain and newApply buttons in step with the view model's
 * apply tip. Setting vm, or a change to the observed ObservableField, sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock, reads
 * vm.getApplyTip().get() and calls setButtonShowRed on both buttons. The constructor resolves all
 * thirteen view slots once through mapBindings and starts with a full rebind pending; the
 * observable lives in local field slot 0.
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

public class ViewTribeManagerBindingImpl extends ViewTribeManagerBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view IDs to their slots 3 to 12 in the bindings array. Slots 0, 1 and 2 hold the
        // root, applyContain and newApply; they are not listed here, and the constructor clears
        // their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newMemberView, 3);
        sViewsWithIds.put(R.id.applyGroupChat, 4);
        sViewsWithIds.put(R.id.applyTribeRoom, 5);
        sViewsWithIds.put(R.id.chapterManager, 6);
        sViewsWithIds.put(R.id.anchorManager, 7);
        sViewsWithIds.put(R.id.tribeRoom, 8);
        sViewsWithIds.put(R.id.tribeGroupChat, 9);
        sViewsWithIds.put(R.id.memberView, 10);
        sViewsWithIds.put(R.id.applyGroupChatMemberView, 11);
        sViewsWithIds.put(R.id.tribeRoomMemberView, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // 0x1L: vm.getApplyTip() changed, 0x2L: vm set, 0x4L: full rebind
    private long mDirtyFlags = -1L;

    public ViewTribeManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slots 0 to 2 plus the ten ID entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ViewTribeManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used for vm.getApplyTip(). Array
        // indexes must match the superclass constructor's parameter order; for example, slot 7 is
        // anchorManager and slot 1 is applyContain.
        super(bindingComponent, root, 1
                , (com.fenrivel.android.avatalk.view.TribeButton) bindings[7]
                , (com.fenrivel.android.avatalk.view.TribeButton) bindings[1]
                , (com.fenrivel.android.avatalk.view.TribeButton) bindings[4]
                , (com.fenrivel.android.avatalk.view.TribeButton) bindings[11]
                , (com.fenrivel.android.avatalk.view.TribeButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.fenrivel.android.avatalk.view.TribeButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.fenrivel.android.avatalk.view.TribeButton) bindings[9]
                , (com.fenrivel.android.avatalk.view.TribeButton) bindings[8]
                , (com.fenrivel.android.avatalk.view.TribeButton) bindings[12]
        );
        // Clears the tags these views carried from the layout; setRootTag then associates the root
        // with this binding.
        this.applyContain.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newApply.setTag(null);
        setRootTag(root);
        // Leaves the full-rebind bit set, so the first executeBindings reads vm, still null at
        // this point, and sets both red dots from it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any pending bits are replaced by 0x4, which still falls
            // inside the 0x7 mask that executeBindings checks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings has work; right after construction the value
            // is 0x4 until the first binding pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is known here; any other ID returns false and the value is ignored.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeDetailViewModel Vm) {
        // The field is written before the flag is set, so the rebind scheduled below reads the new
        // vm.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the vm property, then schedules the rebind through the superclass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the only registered observable, the apply-tip field registered by
        // updateRegistration in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVmApplyTip((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmApplyTip(androidx.databinding.ObservableField<java.lang.Boolean> VmApplyTip, int fieldId) {
        // Only a BR._all notification marks the binding dirty; any other fieldId returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use, so a change arriving
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmApplyTipGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVmApplyTipGet = false;
        com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeDetailViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmApplyTip = null;

        // 0x7 covers all three bits, so a vm change, an apply-tip change or a full rebind each
        // cause the value to be re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // read vm.getApplyTip()
                vmApplyTip = vm.getApplyTip();
            }
            // Called even when vmApplyTip is null, so slot 0 always follows the current field, or
            // none when there is no vm; a new vm returning a different ObservableField moves
            // observation to that field.
            updateRegistration(0, vmApplyTip);

            if (vmApplyTip != null) {
                // read vm.getApplyTip().get()
                vmApplyTipGet = vmApplyTip.get();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getApplyTip().get())
            androidDatabindingViewDataBindingSafeUnboxVmApplyTipGet = androidx.databinding.ViewDataBinding.safeUnbox(vmApplyTipGet);
        }
        // safeUnbox above turns a null vm, null field or null value into false, so both buttons
        // hide the red dot in those cases; for example, with the apply tip holding true, both get
        // setButtonShowRed(true).
        if ((dirtyFlags & 0x7L) != 0) {
            this.applyContain.setButtonShowRed(androidDatabindingViewDataBindingSafeUnboxVmApplyTipGet);
            this.newApply.setButtonShowRed(androidDatabindingViewDataBindingSafeUnboxVmApplyTipGet);
        }
    }
}
