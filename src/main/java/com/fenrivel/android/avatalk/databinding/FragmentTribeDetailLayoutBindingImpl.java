/*
 * Binds the tribe detail screen's views to two view models. Tribe ID and member count come from a
 * TribeDetailViewModel, while name, icon and notification text come from a TribeScopeViewModel.
 * Each of the five ObservableField<String> values has its own bit in mDirtyFlags and its own
 * listener slot. Setters and field-change callbacks set bits and request a rebind. executeBindings
 * later takes and clears the bits under the lock, re-reads only the affected fields and pushes
 * them into the text views or the image loader. The flag mapping at the end lists which bit stands
 * for which input.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.ext.ExtKt;

public class FragmentTribeDetailLayoutBindingImpl extends FragmentTribeDetailLayoutBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array: slots 6 to 25 are views referenced only
     * by id, while slots 0 to 5 are not listed here and are located by mapBindings through their
     * layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x80 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 6);
        sViewsWithIds.put(R.id.nestScrollView, 7);
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.collspan, 9);
        sViewsWithIds.put(R.id.topBg, 10);
        sViewsWithIds.put(R.id.tribeDetailContain, 11);
        sViewsWithIds.put(R.id.tribeRank, 12);
        sViewsWithIds.put(R.id.idCopy, 13);
        sViewsWithIds.put(R.id.tribeNotificationContain, 14);
        sViewsWithIds.put(R.id.notificationIcon, 15);
        sViewsWithIds.put(R.id.notificationEdit, 16);
        sViewsWithIds.put(R.id.tribeManagerView, 17);
        sViewsWithIds.put(R.id.memberListContain, 18);
        sViewsWithIds.put(R.id.memberTitleContain, 19);
        sViewsWithIds.put(R.id.member, 20);
        sViewsWithIds.put(R.id.sort, 21);
        sViewsWithIds.put(R.id.memberList, 22);
        sViewsWithIds.put(R.id.back, 23);
        sViewsWithIds.put(R.id.menu, 24);
        sViewsWithIds.put(R.id.btnApply, 25);
    }

    public FragmentTribeDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, one slot for the root plus 25 views, so it must be
        // one more than the largest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentTribeDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable listener slots, matching the local field ids 0 to 4 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[24]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[16]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.fenrivel.android.avatalk.mvvm.tribe.ui.view.TribeManagerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.fenrivel.android.avatalk.mvvm.tribe.ui.view.TribeRankView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the bound views, so these views carry no
        // binding tags once found.
        this.mboundView0.setTag(null);
        this.memberNum.setTag(null);
        this.notificationText.setTag(null);
        this.tribeIcon.setTag(null);
        this.tribeId.setTag(null);
        this.tribeName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Forces a first full pass; without it no field would be read and no listener registered
        // until a setter requested a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all bit and every mask in executeBindings includes it, so one
                // pass re-reads all five fields and re-registers all five listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a field change or invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than vm or scopeVm so the caller can tell the variable
        // does not belong to this layout; a value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeDetailViewModel) variable);
        }
        else if (BR.scopeVm == variableId) {
            setScopeVm((com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 marks vm itself as replaced; in executeBindings it selects the tribeID and
            // memberCount blocks, since both masks 0xa2 and 0xa4 contain it.
            mDirtyFlags |= 0x20L;
        }
        // Notifies anything observing this binding's vm property; the rebind request that follows
        // is what refreshes the views.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setScopeVm(@Nullable com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel ScopeVm) {
        this.mScopeVm = ScopeVm;
        synchronized(this) {
            // Bit 0x40 marks scopeVm as replaced and appears in the masks 0xc1, 0xc8 and 0xd0, so
            // the name, icon and notification fields are re-read, but not the vm fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.scopeVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each case must use the
        // same number as that field's registration in executeBindings; a true result makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeScopeVmTribeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTribeID((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMemberCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeScopeVmTribeIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeScopeVmTribeNotification((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScopeVmTribeName(androidx.databinding.ObservableField<java.lang.String> ScopeVmTribeName, int fieldId) {
        // Only a whole-value change, which ObservableField.set reports as BR._all, sets bit 0x1;
        // any other field id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTribeID(androidx.databinding.ObservableField<java.lang.String> VmTribeID, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberCount(androidx.databinding.ObservableField<java.lang.String> VmMemberCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScopeVmTribeIcon(androidx.databinding.ObservableField<java.lang.String> ScopeVmTribeIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScopeVmTribeNotification(androidx.databinding.ObservableField<java.lang.String> ScopeVmTribeNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags in one locked step, so a change arriving while the
        // views are updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTribeIDGet = null;
        java.lang.String vmMemberCountGet = null;
        // Reading the view models into locals means the whole pass uses one pair even if a setter
        // replaces a field meanwhile.
        com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeDetailViewModel vm = mVm;
        java.lang.String scopeVmTribeNameGet = null;
        java.lang.String scopeVmTribeIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTribeID = null;
        java.lang.String scopeVmTribeNotificationGet = null;
        com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel scopeVm = mScopeVm;
        androidx.databinding.ObservableField<java.lang.String> vmMemberCount = null;
        androidx.databinding.ObservableField<java.lang.String> scopeVmTribeName = null;
        androidx.databinding.ObservableField<java.lang.String> scopeVmTribeIcon = null;
        androidx.databinding.ObservableField<java.lang.String> scopeVmTribeNotification = null;

        // 0xa2 combines bit 0x2 (vm.tribeID changed), 0x20 (vm replaced) and 0x80 (invalidateAll).
        // For example, after setVm alone the flags are 0x20; 0x20 & 0xa2 is 0x20, so this block
        // runs, while 0x20 & 0xc1 is 0 and the scopeVm blocks are skipped.
        if ((dirtyFlags & 0xa2L) != 0) {

                if (vm != null) {
                    // read vm.tribeID
                    vmTribeID = vm.getTribeID();
                }
                // Moves listener slot 1 to the current tribeID field; when vm is null it passes
                // null, which drops the listener on the old field so a replaced model no longer
                // triggers rebinds.
                updateRegistration(1, vmTribeID);


                // If vm or its field is null, vmTribeIDGet stays null and the text view receives
                // null.
                if (vmTribeID != null) {
                    // read vm.tribeID.get()
                    vmTribeIDGet = vmTribeID.get();
                }
        }
        if ((dirtyFlags & 0xa4L) != 0) {

                if (vm != null) {
                    // read vm.memberCount
                    vmMemberCount = vm.getMemberCount();
                }
                updateRegistration(2, vmMemberCount);


                if (vmMemberCount != null) {
                    // read vm.memberCount.get()
                    vmMemberCountGet = vmMemberCount.get();
                }
        }
        // 0xc1 combines bit 0x1 (scopeVm.tribeName), 0x40 (scopeVm replaced) and 0x80.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (scopeVm != null) {
                    // read scopeVm.tribeName
                    scopeVmTribeName = scopeVm.getTribeName();
                }
                // Slot 0 matches case 0 in onFieldChange; slot numbers follow the flag bits, not
                // the order of these blocks.
                updateRegistration(0, scopeVmTribeName);


                if (scopeVmTribeName != null) {
                    // read scopeVm.tribeName.get()
                    scopeVmTribeNameGet = scopeVmTribeName.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (scopeVm != null) {
                    // read scopeVm.tribeIcon
                    scopeVmTribeIcon = scopeVm.getTribeIcon();
                }
                updateRegistration(3, scopeVmTribeIcon);


                if (scopeVmTribeIcon != null) {
                    // read scopeVm.tribeIcon.get()
                    scopeVmTribeIconGet = scopeVmTribeIcon.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (scopeVm != null) {
                    // read scopeVm.tribeNotification
                    scopeVmTribeNotification = scopeVm.getTribeNotification();
                }
                updateRegistration(4, scopeVmTribeNotification);


                if (scopeVmTribeNotification != null) {
                    // read scopeVm.tribeNotification.get()
                    scopeVmTribeNotificationGet = scopeVmTribeNotification.get();
                }
        }
        // The view writes reuse the same masks as the read blocks, so a view is written only when
        // its value was re-read in this pass; otherwise the local would still be null and would
        // blank the view.
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.memberNum, vmMemberCountGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.notificationText, scopeVmTribeNotificationGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The icon string, possibly null, goes to ExtKt.loadImage instead of being set as
            // text.
            ExtKt.loadImage(this.tribeIcon, scopeVmTribeIconGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.tribeId, vmTribeIDGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.tribeName, scopeVmTribeNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): scopeVm.tribeName
        flag 1 (0x2L): vm.tribeID
        flag 2 (0x4L): vm.memberCount
        flag 3 (0x8L): scopeVm.tribeIcon
        flag 4 (0x10L): scopeVm.tribeNotification
        flag 5 (0x20L): vm
        flag 6 (0x40L): scopeVm
        flag 7 (0x80L): null
    flag mapping end*/
}
