/*
 * Implements the follow-list binding. It maps the layout's views into slots, watches the view
 * model and its recommendData list, and feeds them to bindHallFollowList on the recommend
 * RecyclerView. Changes are recorded as bits in mDirtyFlags under the object's lock. setVm, list
 * changes and invalidateAll set bits and request a rebind. executeBindings later takes and clears
 * the bits and, when any is set, re-reads the model and rebinds the list. updateRegistration keeps
 * the observed list in step with whatever the current model returns.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentHallFollowListLayoutBindingImpl extends FragmentHallFollowListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the bindings array. Slots 0 and 1 are
        // absent because the root and recommendList are resolved through their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.followContent, 4);
        sViewsWithIds.put(R.id.followList, 5);
        sViewsWithIds.put(R.id.followEmpty, 6);
        sViewsWithIds.put(R.id.recommend, 7);
        sViewsWithIds.put(R.id.recommendGroup, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHallFollowListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root, recommendList and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHallFollowListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed object, vm.recommendData at local id 0.
        // The header include is bound only when its view is present; otherwise null is passed.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.fenrivel.android.avatalk.base.widget.EmptyView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (bindings[2] != null) ? com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recommendList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs the list binding even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-bindings flag; with the 0x7 mask in executeBindings it forces a
                // full rebind.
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
        // Only the vm variable is known; any other id returns false, so callers can tell it was
        // not applied.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFollowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFollowViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: after setVm the flags hold at least 0x2, so 0x2 & 0x7 is non-zero and the
            // next executeBindings re-reads all three properties of the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecommendData((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRecommendData(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel> VmRecommendData, int fieldId) {
        // Only notifications reported as BR._all mark the list dirty; returning true asks the base
        // class to schedule a rebind.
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
        // Flags are read and cleared under the lock, so a change arriving during the binding below
        // sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFollowViewModel.ItemClickListener vmItemClick = null;
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel> vmRecommendData = null;
        com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFollowViewModel.ItemFollowBtnClickListener vmFollowClick = null;
        com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFollowViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.itemClick
                    vmItemClick = vm.getItemClick();
                    // read vm.followClick
                    vmFollowClick = vm.getFollowClick();
                    // read vm.recommendData
                    vmRecommendData = vm.getRecommendData();
                }
                // Runs even when vm is null. Registering null drops the observation of the
                // previous model's list, so its later changes no longer rebind this view.
                updateRegistration(0, vmRecommendData);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.BindAdapterKt.bindHallFollowList(this.recommendList, vmRecommendData, vmItemClick, vmFollowClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.recommendData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
