/*
 * Concrete binding that pushes a `SearchTribeViewModel` into the result list. A long bitmask
 * records what changed: bit 0 is the search key, bit 1 the result list, bit 2 the model itself,
 * and bit 3 a full invalidate. `setVm`, `invalidateAll` and the observable callbacks only set bits
 * and request a rebind. `executeBindings` later takes a snapshot of the bits and clears them under
 * the object lock. It then reads the model's click listener, search key and result list,
 * re-registers observers on the two observable values, and passes everything to
 * `bindSearchResultListAdapter`.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentSearchTribeLayoutBindingImpl extends FragmentSearchTribeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so `mapBindings` has nothing nested to resolve.
        sIncludes = null;
        // Views that carry an id but no binding expression are mapped to fixed slots of the
        // bindings array. Slot 0 (root) and slot 1 (recycler) are found by layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.titleSearchBar, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchTribeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the view tree and fills a 5-slot array, one slot per view used by
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchTribeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local field ids, 0 and 1, handled in `onFieldChange`.
        super(bindingComponent, root, 2
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[2]
            , (com.fenrivel.android.avatalk.base.widget.EmptyView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.fenrivel.android.avatalk.base.widget.SearchBar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that `mapBindings` used to find these views. Those tag slots are then
        // free for other use.
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // The first pass after construction binds everything because bit 3 falls inside the 0xf
        // mask checked in `executeBindings`.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; any bits already pending are covered anyway, since
                // 0x8 alone triggers the full binding path.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means at least one change has been recorded but not yet applied by
            // `executeBindings`.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the `vm` variable belongs to this layout. Any other id returns false so the caller
        // can tell it was not applied.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.SearchTribeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.SearchTribeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 marks a new model. The view model's getters are then read again on the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the slots given to `updateRegistration`: 0 is the search key field, 1 is
        // the result list.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearchKey((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSearchResultData((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchKey(androidx.databinding.ObservableField<java.lang.String> VmSearchKey, int fieldId) {
        // Only a whole-object change (`BR._all`) marks the key dirty. Any other property id is
        // ignored and reports false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchResultData(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel> VmSearchResultData, int fieldId) {
        // Same rule as for the search key, but it sets bit 1 for the result list.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmSearchKey = null;
        com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.SearchTribeViewModel.onSearchItemClick vmOnItemClickListener = null;
        com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.SearchTribeViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel> vmSearchResultData1 = null;
        java.lang.String vmSearchKeyGet = null;

        // 0xf covers all four bits, so any recorded change re-reads all three model properties.
        if ((dirtyFlags & 0xfL) != 0) {



                // With a null model all three locals stay null. `updateRegistration` then drops
                // the earlier observers instead of keeping stale ones.
                if (vm != null) {
                    // read vm.onItemClickListener
                    vmOnItemClickListener = vm.getOnItemClickListener();
                    // read vm.searchKey
                    vmSearchKey = vm.getSearchKey();
                    // read vm.searchResultData
                    vmSearchResultData1 = vm.getSearchResultData();
                }
                updateRegistration(0, vmSearchKey);
                updateRegistration(1, vmSearchResultData1);


                // 0xd is bits 0, 2 and 3. If only the result list changed (0x2), 0x2 & 0xd is 0
                // and `get()` is skipped. A key change (0x1) gives 0x1, so it reads the key.
                if (((dirtyFlags & 0xdL) != 0)) {
                        if (vmSearchKey != null) {
                            // read vm.searchKey.get()
                            vmSearchKeyGet = vmSearchKey.get();
                        }
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The adapter helper receives the `ObservableField` holder itself, together with the
            // list and the listener. It also runs when all three are null.
            com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter.BindAdapterKt.bindSearchResultListAdapter(this.recycler, vmSearchResultData1, vmOnItemClickListener, vmSearchKey);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.searchKey
        flag 1 (0x2L): vm.searchResultData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
