/*
 * Implements the tribe notice dialog binding by recording which inputs changed in a bit mask and
 * pushing only the affected values into the views. setVm, invalidateAll and the three
 * ObservableField callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears the mask under the lock and re-reads the view model properties whose masks
 * intersect it. It then re-registers listeners on the fields it read and updates the edit text,
 * save button and counter. Bit 3 (vm) and bit 4 (full refresh) are in every mask, so either one
 * refreshes every view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class DialogModifyTribeNoticeLayoutBindingImpl extends DialogModifyTribeNoticeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to fixed slots 4 to 7 in the bindings array. Slots 0 to 3 hold the root,
        // the edit text, the counter and the save button, as the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.etTribeNotice, 5);
        sViewsWithIds.put(R.id.ruleTitle, 6);
        sViewsWithIds.put(R.id.close, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;

    public DialogModifyTribeNoticeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views, one per slot index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogModifyTribeNoticeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching localFieldId 0 to 2 in onFieldChange and
        // the updateRegistration calls.
        super(bindingComponent, root, 3
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The bound views' tags are cleared and the root is tagged with this binding.
        // invalidateAll then schedules the first full bind.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.saveBtn.setTag(null);
        this.tribeNoticeCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-refresh bit 0x10 alone is enough because every
                // mask in executeBindings includes it, and it also replaces the all-ones initial
                // value.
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
        // Returns false for any variable ID other than BR.vm, telling the caller the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in every mask, so a new view model re-reads all four properties and rebinds
            // all views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTribeNoticeLegal((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTribeNotification((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTribeNoticeCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTribeNoticeLegal(androidx.databinding.ObservableField<java.lang.Boolean> VmTribeNoticeLegal, int fieldId) {
        // Only a BR._all notification marks the field dirty; any other fieldId returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTribeNotification(androidx.databinding.ObservableField<java.lang.String> VmTribeNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTribeNoticeCount(androidx.databinding.ObservableField<java.lang.String> VmTribeNoticeCount, int fieldId) {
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
            // Taking and zeroing the mask under the lock means a change that arrives while the
            // views are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when vm or a field is null: max length 0, save disabled, null
        // texts.
        int vmTRIBENOTICEMAXLENGTH = 0;
        boolean vmTribeNoticeLegalGet = false;
        com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel Vm = mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmTribeNoticeLegal = null;
        java.lang.String vmTribeNotificationGet = null;
        java.lang.String vmTribeNoticeCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTribeNotification = null;
        androidx.databinding.ObservableField<java.lang.String> vmTribeNoticeCount = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = legal (0x1) + vm (0x8) + full refresh (0x10). Example: a change to the
            // notification field alone sets 0x2, which misses this mask and 0x18, so only the 0x1a
            // block runs and only the edit text's text is reset.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (Vm != null) {
                        // read vm.tribeNoticeLegal
                        vmTribeNoticeLegal = Vm.getTribeNoticeLegal();
                    }
                    // Runs even when the field is null, so the listener registered in slot 0 for a
                    // previous view model's field is replaced or removed.
                    updateRegistration(0, vmTribeNoticeLegal);


                    if (vmTribeNoticeLegal != null) {
                        // read vm.tribeNoticeLegal.get(), null counts as false
                        vmTribeNoticeLegalGet = ViewDataBinding.safeUnbox(vmTribeNoticeLegal.get());
                    }
                }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (Vm != null) {
                        // read vm.tribeNotification
                        vmTribeNotification = Vm.getTribeNotification();
                    }
                    updateRegistration(1, vmTribeNotification);


                    if (vmTribeNotification != null) {
                        // read vm.tribeNotification.get()
                        vmTribeNotificationGet = vmTribeNotification.get();
                    }
                }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (Vm != null) {
                        // read vm.tribeNoticeCount
                        vmTribeNoticeCount = Vm.getTribeNoticeCount();
                    }
                    updateRegistration(2, vmTribeNoticeCount);


                    if (vmTribeNoticeCount != null) {
                        // read vm.tribeNoticeCount.get()
                        vmTribeNoticeCountGet = vmTribeNoticeCount.get();
                    }
                }
            // Max length depends only on vm itself, not on an observable field, so only the vm and
            // full-refresh bits trigger it.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (Vm != null) {
                        // read vm.TRIBE_NOTICE_MAX_LENGTH
                        vmTRIBENOTICEMAXLENGTH = Vm.getTRIBE_NOTICE_MAX_LENGTH();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mboundView1, vmTRIBENOTICEMAXLENGTH);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTribeNotificationGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The button is disabled whenever vm, its field or the field's value is null.
            this.saveBtn.setEnabled(vmTribeNoticeLegalGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tribeNoticeCount, vmTribeNoticeCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.tribeNoticeLegal
        flag 1 (0x2L): vm.tribeNotification
        flag 2 (0x4L): vm.tribeNoticeCount
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
