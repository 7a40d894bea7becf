/*
 * Concrete binding that places the layout's views into the parent's fields and keeps the filter
 * views in step with the view model. Views are gathered once by mapBindings into a twelve-slot
 * array. A dirty-flag mask records which inputs changed: the filter text field, the filter list,
 * the vm itself, and a bit that forces a full refresh. setVm and observable change callbacks set
 * bits and request a rebind. executeBindings later reads and clears the mask under lock,
 * re-registers listeners on the current vm's observables, and pushes values into the filter tab
 * and filter list through binding adapters.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentAnchorManagerLayoutBindingImpl extends FragmentAnchorManagerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps plain view IDs to their slot in the bindings array; slots 0 to 2 (root, filter,
        // filterList) carry expressions, are not listed here, and are found by mapBindings through
        // their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.assignTab, 5);
        sViewsWithIds.put(R.id.anchorCountTip, 6);
        sViewsWithIds.put(R.id.dateFilter, 7);
        sViewsWithIds.put(R.id.smartRefreshLayout, 8);
        sViewsWithIds.put(R.id.anchorList, 9);
        sViewsWithIds.put(R.id.liveDataList, 10);
        sViewsWithIds.put(R.id.emptyView, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAnchorManagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slots 0 to 11, matching the highest slot used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAnchorManagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, matching the two observables tracked in onFieldChange (0 for
        // filter text, 1 for filter list).
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.fenrivel.android.avatalk.mvvm.tribe.ui.view.TribeTabView) bindings[5]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[4]
            , (com.fenrivel.android.avatalk.mvvm.tribe.ui.view.FilterTabView) bindings[7]
            , (com.fenrivel.android.avatalk.base.widget.EmptyView) bindings[11]
            , (com.fenrivel.android.avatalk.mvvm.tribe.ui.view.FilterTabView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clears the binding tags once mapping is done, so the tags no longer hold the markers
        // used to find these views.
        this.filter.setTag(null);
        this.filterList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later bind or getBinding calls on the same view can
        // find it.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone passes both the 0xd and 0xf checks in
                // executeBindings, so every binding runs and other bits are not needed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some input changed since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable ID other than BR.vm, so generic callers can tell the
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.AnchorManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.AnchorManagerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMFilterText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMFilterList((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.tribe.model.TribeFilterModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMFilterText(androidx.databinding.ObservableField<java.lang.String> VmMFilterText, int fieldId) {
        // Only a whole-object change notice (BR._all) marks the text dirty; any other field ID is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMFilterList(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.tribe.model.TribeFilterModel> VmMFilterList, int fieldId) {
        // Same rule for the filter list, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.tribe.model.TribeFilterModel> vmMFilterList = null;
        androidx.databinding.ObservableField<java.lang.String> vmMFilterText = null;
        com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.AnchorManagerViewModel vm = mVm;
        java.lang.String vmMFilterTextGet = null;
        com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.AnchorManagerViewModel.FilterItemClick vmMFilterItemClick = null;

        // 0xf covers all four flags, so this block runs on any change.
        if ((dirtyFlags & 0xfL) != 0) {



                // With a null vm all three values stay null, and the registrations below then drop
                // listeners left from an earlier vm.
                if (vm != null) {
                    // read vm.mFilterItemClick
                    vmMFilterItemClick = vm.getMFilterItemClick();
                    // read vm.mFilterText
                    vmMFilterText = vm.getMFilterText();
                    // read vm.mFilterList
                    vmMFilterList = vm.getMFilterList();
                }


                // Registration is redone on each pass so listeners follow the observables of
                // whichever vm is current.
                updateRegistration(0, vmMFilterText);
                updateRegistration(1, vmMFilterList);
                // 0xd covers text, vm and full-refresh bits but not the list bit; for example, a
                // list-only change leaves the mask at 0x2, and 0x2 & 0xd is 0, so the text step is
                // skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                    // read vm.mFilterText.get()
                    vmMFilterTextGet = (vmMFilterText != null) ? vmMFilterText.get() : null;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the ObservableField itself, not its current string.
            com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter.BindAdapterKt.bindFilterText(this.filter, vmMFilterText);
        }
        // The filter list is rebound on any change; with mask 0x2, 0x2 & 0xf is non-zero, so the
        // adapter gets the list, click handler and text field.
        if ((dirtyFlags & 0xfL) != 0) {

            com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter.BindAdapterKt.bindFilterAdapter(this.filterList, vmMFilterList, vmMFilterItemClick, vmMFilterText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mFilterText
        flag 1 (0x2L): vm.mFilterList
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
