/*
 * Binds the create-tribe form layout to a TribeScopeViewModel, pushing the name and notice text,
 * their counters, their input length limits and the enabled state of the createTribe button. Each
 * observable field change or vm swap sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose inputs changed. The button's state is the short-circuit AND of notice-legal, name-legal
 * and icon-legal, read in that order. Name-legal and icon-legal are therefore read, and listened
 * to, only while the checks before them are true. The flag mapping at the end names every bit.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentCreateTribeLayoutBindingImpl extends FragmentCreateTribeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout IDs of views that carry no bound expressions to fixed slots 6 to 17 of the
        // bindings array. The bound views at slots 0 to 5 are found separately, and their tags are
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.tribeDetailContain, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.contentLayout, 10);
        sViewsWithIds.put(R.id.tribeIcon, 11);
        sViewsWithIds.put(R.id.cameraSpace, 12);
        sViewsWithIds.put(R.id.cameraTip, 13);
        sViewsWithIds.put(R.id.createIcon, 14);
        sViewsWithIds.put(R.id.modifyIconGroup, 15);
        sViewsWithIds.put(R.id.etTribeName, 16);
        sViewsWithIds.put(R.id.etTribeNotice, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentCreateTribeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, covering slots 0 to 17, so it must grow if a slot
        // above 17 is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCreateTribeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is how many observable fields this binding can listen to, matching localFieldId 0 to 6
        // in onFieldChange and updateRegistration. Each cast takes a view by slot number, so the
        // argument order must match the superclass constructor's parameters.
        super(bindingComponent, root, 7
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[7]
            , (androidx.legacy.widget.Space) bindings[12]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.fenrivel.android.avatalk.mvvm.mine.ui.view.ImageUploadView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.createTribe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.tribeNameCount.setTag(null);
        this.tribeNoticeCount.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to populate every view, since nothing else has marked
        // them dirty yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which is enough because 0x100 lies inside every mask
                // executeBindings tests (0x1ff, 0x180, 0x184, 0x18b, 0x190, 0x1a0, 0x1c0), so
                // every branch runs.
                mDirtyFlags = 0x100L;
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
        // Only BR.vm belongs to this layout; any other id returns false so the caller can tell the
        // variable was not taken.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x80 is also inside every mask in executeBindings, so swapping the view model
            // re-reads every field and moves each listener registration onto the new vm's fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot handed to updateRegistration in executeBindings, and slot n
        // marks dirty bit 1 << n. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTribeIconLegal((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTribeNameLegal((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmTribeNotification((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTribeNoticeLegal((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmTribeNameCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmTribeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmTribeNoticeCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTribeIconLegal(androidx.databinding.ObservableField<java.lang.Boolean> VmTribeIconLegal, int fieldId) {
        // Only a whole-field change, reported as BR._all, marks the view dirty. Any other property
        // id returns false and is ignored. The six handlers below follow the same rule for their
        // own bit, for example tribeNameCount in slot 4 sets 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTribeNameLegal(androidx.databinding.ObservableField<java.lang.Boolean> VmTribeNameLegal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTribeNotification(androidx.databinding.ObservableField<java.lang.String> VmTribeNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTribeNoticeLegal(androidx.databinding.ObservableField<java.lang.Boolean> VmTribeNoticeLegal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTribeNameCount(androidx.databinding.ObservableField<java.lang.String> VmTribeNameCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTribeName(androidx.databinding.ObservableField<java.lang.String> VmTribeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTribeNoticeCount(androidx.databinding.ObservableField<java.lang.String> VmTribeNoticeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Taking and clearing the bits in one locked step means a change that arrives while
            // this pass runs sets fresh bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel vm = mVm;
        int vmTRIBENAMEMAXLENGTH = 0;
        int vmTRIBENOTICEMAXLENGTH = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmTribeIconLegal = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmTribeNameLegal = null;
        androidx.databinding.ObservableField<java.lang.String> vmTribeNotification = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmTribeNoticeLegalGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmTribeNameCount = null;
        java.lang.String vmTribeNoticeCountGet = null;
        java.lang.String vmTribeNotification2Get = null;
        java.lang.String vmTribeNameCount2Get = null;
        java.lang.Boolean vmTribeIconLegalGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmTribeNoticeLegal = null;
        java.lang.String vmTribeName2Get = null;
        java.lang.Boolean vmTribeNameLegal2Get = null;
        androidx.databinding.ObservableField<java.lang.String> vmTribeName = null;
        androidx.databinding.ObservableField<java.lang.String> vmTribeNoticeCount = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmTribeIconLegalGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmTribeNameLegalGet = false;
        java.lang.Boolean vmTribeNoticeLegal2Get = null;
        boolean vmTribeNoticeLegalAndNameLegal = false;
        boolean vmTribeNoticeLegalAndNameLegalAndIconLegal = false;

        // 0x1ff covers bits 0 to 8, which is every source of change. The branch bits 9 to 12 are
        // only ever added to the local copy below.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The two max lengths are plain getters, not observables, so they are re-read only
            // when vm itself changes or everything is invalidated. With a null vm both stay 0.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (vm != null) {
                        // read vm.TRIBE_NAME_MAX_LENGTH
                        vmTRIBENAMEMAXLENGTH = vm.getTRIBE_NAME_MAX_LENGTH();
                        // read vm.TRIBE_NOTICE_MAX_LENGTH
                        vmTRIBENOTICEMAXLENGTH = vm.getTRIBE_NOTICE_MAX_LENGTH();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.tribeNotification
                        vmTribeNotification = vm.getTribeNotification();
                    }
                    // Moves slot 2's listener onto the field just read. A null field leaves slot 2
                    // without a listener, and the notice text then binds as null.
                    updateRegistration(2, vmTribeNotification);

                    if (vmTribeNotification != null) {
                        // read vm.tribeNotification.get()
                        vmTribeNotification2Get = vmTribeNotification.get();
                    }
            }
            // 0x18b joins the bits of all three legal flags with vm and invalidate-all. Any of
            // them can change the button, so notice-legal is re-read whenever one changes.
            if ((dirtyFlags & 0x18bL) != 0) {

                    if (vm != null) {
                        // read vm.tribeNoticeLegal
                        vmTribeNoticeLegal = vm.getTribeNoticeLegal();
                    }
                    updateRegistration(3, vmTribeNoticeLegal);

                    if (vmTribeNoticeLegal != null) {
                        // read vm.tribeNoticeLegal.get()
                        vmTribeNoticeLegal2Get = vmTribeNoticeLegal.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.tribeNoticeLegal.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmTribeNoticeLegalGet = androidx.databinding.ViewDataBinding.safeUnbox(vmTribeNoticeLegal2Get);
                // Records which branch of the short-circuit to take. This uses only the local
                // dirtyFlags and never reaches mDirtyFlags, so the branch is recomputed on every
                // pass.
                if((dirtyFlags & 0x18bL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmTribeNoticeLegalGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.tribeNameCount
                        vmTribeNameCount = vm.getTribeNameCount();
                    }
                    updateRegistration(4, vmTribeNameCount);

                    if (vmTribeNameCount != null) {
                        // read vm.tribeNameCount.get()
                        vmTribeNameCount2Get = vmTribeNameCount.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.tribeName
                        vmTribeName = vm.getTribeName();
                    }
                    updateRegistration(5, vmTribeName);

                    if (vmTribeName != null) {
                        // read vm.tribeName.get()
                        vmTribeName2Get = vmTribeName.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read vm.tribeNoticeCount
                        vmTribeNoticeCount = vm.getTribeNoticeCount();
                    }
                    updateRegistration(6, vmTribeNoticeCount);

                    if (vmTribeNoticeCount != null) {
                        // read vm.tribeNoticeCount.get()
                        vmTribeNoticeCountGet = vmTribeNoticeCount.get();
                    }
            }
        }
        // vm.tribeNameLegal is only read while vm.tribeNoticeLegal is true
        if ((dirtyFlags & 0x1000L) != 0) {

                if (vm != null) {
                    // read vm.tribeNameLegal
                    vmTribeNameLegal = vm.getTribeNameLegal();
                }
                // Slot 1's listener is refreshed only on this path. While notice-legal is false,
                // name-legal keeps its default of false.
                updateRegistration(1, vmTribeNameLegal);

                if (vmTribeNameLegal != null) {
                    // read vm.tribeNameLegal.get()
                    vmTribeNameLegal2Get = vmTribeNameLegal.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.tribeNameLegal.get())
                androidxDatabindingViewDataBindingSafeUnboxVmTribeNameLegalGet = androidx.databinding.ViewDataBinding.safeUnbox(vmTribeNameLegal2Get);
        }
        // A false notice-legal makes this false without looking at name-legal. For example,
        // notice=false and name=true gives false, then sets 0x200.
        if ((dirtyFlags & 0x18bL) != 0) {

                // read vm.tribeNoticeLegal.get() && vm.tribeNameLegal.get()
                vmTribeNoticeLegalAndNameLegal = androidxDatabindingViewDataBindingSafeUnboxVmTribeNoticeLegalGet ? androidxDatabindingViewDataBindingSafeUnboxVmTribeNameLegalGet : false;
            if((dirtyFlags & 0x18bL) != 0) {
                if(vmTribeNoticeLegalAndNameLegal) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // vm.tribeIconLegal is only read while notice and name are both legal
        if ((dirtyFlags & 0x400L) != 0) {

                // With notice=true and name=false, 0x200 is set instead, this block is skipped,
                // and icon-legal stays false without being read.
                if (vm != null) {
                    // read vm.tribeIconLegal
                    vmTribeIconLegal = vm.getTribeIconLegal();
                }
                updateRegistration(0, vmTribeIconLegal);

                if (vmTribeIconLegal != null) {
                    // read vm.tribeIconLegal.get()
                    vmTribeIconLegalGet = vmTribeIconLegal.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.tribeIconLegal.get())
                androidxDatabindingViewDataBindingSafeUnboxVmTribeIconLegalGet = androidx.databinding.ViewDataBinding.safeUnbox(vmTribeIconLegalGet);
        }

        // A null field or a null value unboxes to false through safeUnbox. For example,
        // notice=true, name=true and icon null gives false.
        if ((dirtyFlags & 0x18bL) != 0) {

                // read vm.tribeNoticeLegal.get() && vm.tribeNameLegal.get() && vm.tribeIconLegal.get()
                vmTribeNoticeLegalAndNameLegalAndIconLegal = vmTribeNoticeLegalAndNameLegal ? androidxDatabindingViewDataBindingSafeUnboxVmTribeIconLegalGet : false;
        }
        if ((dirtyFlags & 0x18bL) != 0) {

            // The button is enabled only when all three legal fields hold true.
            this.createTribe.setEnabled(vmTribeNoticeLegalAndNameLegalAndIconLegal);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // mboundView1 is the name input and mboundView3 the notice input. Their limits come
            // from the vm constants read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mboundView1, vmTRIBENAMEMAXLENGTH);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mboundView3, vmTRIBENOTICEMAXLENGTH);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Driven by 0x1a0, which is the tribeName bit plus vm and invalidate-all, so a change
            // to notice text alone leaves this view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTribeName2Get);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTribeNotification2Get);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The counters show the count strings prepared by the view model as they are. This
            // binding computes no lengths itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tribeNameCount, vmTribeNameCount2Get);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tribeNoticeCount, vmTribeNoticeCountGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.tribeIconLegal
        flag 1 (0x2L): vm.tribeNameLegal
        flag 2 (0x4L): vm.tribeNotification
        flag 3 (0x8L): vm.tribeNoticeLegal
        flag 4 (0x10L): vm.tribeNameCount
        flag 5 (0x20L): vm.tribeName
        flag 6 (0x40L): vm.tribeNoticeCount
        flag 7 (0x80L): vm
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): vm.tribeNoticeLegal.get() && vm.tribeNameLegal.get() is false
        flag 10 (0x400L): vm.tribeNoticeLegal.get() && vm.tribeNameLegal.get() is true
        flag 11 (0x800L): vm.tribeNoticeLegal.get() is false
        flag 12 (0x1000L): vm.tribeNoticeLegal.get() is true
    flag mapping end*/
}
