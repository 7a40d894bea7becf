/*
 * Binds the game list layout by tracking changed inputs as bits in mDirtyFlags. setVm sets 0x2 and
 * requests a rebind, a change inside the watched gamesData list sets 0x1 through onFieldChange,
 * and invalidateAll sets 0x8. executeBindings takes and clears the flags under the lock, registers
 * the current list in observed slot 0, and passes the list and its click listener to
 * setGameListAdapter for rvGameList. setAdapter only stores its value and sets no bit.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

@SuppressWarnings("unchecked")
public class FragmentLayoutGameListBindingImpl extends FragmentLayoutGameListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are absent from this map: 0 is the root LinearLayout and 1 the
        // RecyclerView, which mapBindings locates from the binding tags on those views.
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.smartRefreshLayout, 4);
    }

    public FragmentLayoutGameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLayoutGameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the gamesData list that executeBindings registers at slot 0.
        super(bindingComponent, root, 1
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Both views that carry binding expressions have their mapping tags cleared once the array
        // is filled.
        this.clContent.setTag(null);
        this.rvGameList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xb mask, so the first pass after construction calls
                // setGameListAdapter even if setVm never ran, passing nulls in that case.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a replaced view model; notifyPropertyChanged informs listeners on this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot returns false, so no rebind
                // follows.
                return onChangeVmGamesData((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGamesData(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData> VmGamesData, int fieldId) {
        // Only a change reported with fieldId BR._all sets 0x1. Returning true lets the base class
        // schedule a rebind, which reruns the adapter call with the same list.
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
        // Copying and zeroing together inside the lock means a setVm during binding sets fresh
        // bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel vm = mVm;
        com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel.GameListItemClickListener vmGameListItemClickListener = null;
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData> vmGamesData = null;

        // Mask 0xb is 0x1 | 0x2 | 0x8: a list change, a new view model or a full invalidate.
        // Example: after setVm alone, dirtyFlags is 0x2, and 0x2 & 0xb = 0x2, so the block runs.
        if ((dirtyFlags & 0xbL) != 0) {

                // With a null vm, both values stay null.
                if (vm != null) {
                    // read vm.gamesData
                    vmGamesData = vm.getGamesData();
                    // read vm.gameListItemClickListener
                    vmGameListItemClickListener = vm.getGameListItemClickListener();
                }
                // Registering on every pass moves the listener from an old list to the current
                // one; with null it drops the listener.
                updateRegistration(0, vmGamesData);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives the RecyclerView, the current list and the listener, and either of the last
            // two may be null.
            com.fenrivel.android.avatalk.mvvm.gamecenter.ui.adapter.BindingAdapterKt.setGameListAdapter(this.rvGameList, vmGamesData, vmGameListItemClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
