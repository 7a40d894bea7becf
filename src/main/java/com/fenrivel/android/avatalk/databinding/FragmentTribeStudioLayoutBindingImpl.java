/*
 * Implements the studio layout binding. It collects the layout's views into an indexed array,
 * hands them to the parent constructor, and keeps the hall list adapter on applyMemberList in step
 * with the view model. Setting vm, invalidating, or a change in the observed hall list each set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads the list and two click handlers from vm, re-registers the list for observation, and calls
 * bindHallResultListAdapter. Flags are read and written under a lock on this object.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentTribeStudioLayoutBindingImpl extends FragmentTribeStudioLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to their slots in the bindings array. Slots 0 and 1, used below for the
        // root and applyMemberList, are not listed here; mapBindings fills them from the views'
        // binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.createRoom, 6);
        sViewsWithIds.put(R.id.roomCountTip, 7);
        sViewsWithIds.put(R.id.smartRefreshLayout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTribeStudioLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, one slot for each index from 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTribeStudioLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this class registers: the hall list, under
        // local field ID 0. The array entries are cast in the order of the parent's constructor
        // parameters, so each index and its position must stay in step.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.fenrivel.android.avatalk.base.widget.EmptyView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.applyMemberList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the adapter is set up even before any vm is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any bit within 0x7 is enough for executeBindings to
                // reread everything.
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
        // Only the vm variable is known here; for any other ID nothing changes and false is
        // returned.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeStudioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeStudioViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks vm as changed. notifyPropertyChanged then tells listeners of the vm property,
            // and the rebind request schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the list registered in executeBindings; no other ID is
                // observed, so any other ID yields false.
                return onChangeVmMHallListData((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMHallListData(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallModel> VmMHallListData, int fieldId) {
        // Only a change reported as BR._all marks the list dirty; returning true asks the runtime
        // to rebind.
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
            // The flags are read and cleared in one locked step. A change that arrives during this
            // pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeStudioViewModel Vm = mVm;
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallModel> VmMHallListData = null;
        com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeStudioViewModel.HallItemClick bindAdapterHallListMHallItemClick = null;
        com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeStudioViewModel.AssignClick bindAdapterHallListMAssignClick = null;

        // The 0x7 mask covers all three flags, so a change to the list, a change to vm, or an
        // invalidation all reread the three values together.
        if ((dirtyFlags & 0x7L) != 0) {



                // With vm null, all three values stay null and updateRegistration drops any list
                // observed before. With a new list, the observer moves to it, so later edits to
                // that list reach onFieldChange.
                if (Vm != null) {
                    // read vm.mHallItemClick
                    bindAdapterHallListMHallItemClick = Vm.getMHallItemClick();
                    // read vm.mHallListData
                    VmMHallListData = Vm.getMHallListData();
                    // read vm.mAssignClick
                    bindAdapterHallListMAssignClick = Vm.getMAssignClick();
                }


                // observe vm.mHallListData
                updateRegistration(0, VmMHallListData);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives the current list and both click handlers on every pass, including nulls
            // when vm is null.
            com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter.BindAdapterKt.bindHallResultListAdapter(this.applyMemberList, VmMHallListData, bindAdapterHallListMHallItemClick, bindAdapterHallListMAssignClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mHallListData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
