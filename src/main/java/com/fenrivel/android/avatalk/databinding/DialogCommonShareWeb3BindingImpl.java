/*
 * Binds the dialog_common_share_web3 layout to a CommonSharedViewModel and sends its share item
 * list and item click callback to avatarList through bindShareAdapterHorizontal. Bit 0x1 of
 * mDirtyFlags marks a change reported by the observed list, 0x2 marks a new view model from setVm,
 * and 0x4 marks a forced pass from invalidateAll. Each of these paths sets its bit and requests a
 * rebind. executeBindings then snapshots and clears the bits, reads both values from the view
 * model, re-registers the list observer and calls the adapter.
 */
package com.fenrivel.android.avatalk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class DialogCommonShareWeb3BindingImpl extends DialogCommonShareWeb3Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title and cancel views are located by id, in slots 2 and 3. mapBindings places
        // the root in slot 0 and avatarList in slot 1.
        sViewsWithIds.put(R.id.dialog_title, 2);
        sViewsWithIds.put(R.id.cancel, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogCommonShareWeb3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // An array size of 4 gives exactly the slots 0 to 3 that the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogCommonShareWeb3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field is reserved; slot 0 tracks the share item list registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.avatarList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial pass even with no view model, which hands null list and callback to
        // the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 0x4. This is enough because executeBindings reacts
            // to any of the three bits in the same way.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than vm leaves the binding unchanged and returns false.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmShareItemList((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShareItemList(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel> VmShareItemList, int fieldId) {
        // The list counts as changed only on a BR._all notification. Other ids return false, so no
        // rebind is requested.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together under the lock. A change made during the pass
            // therefore sets new bits and schedules a further pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel> vmShareItemList = null;
        kotlin.jvm.functions.Function2<java.lang.Integer,com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel,kotlin.Unit> vmOnItemClick = null;
        com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model, both the list and the callback stay null.
                if (vm != null) {
                    // read vm.onItemClick
                    vmOnItemClick = vm.getOnItemClick();
                    // read vm.shareItemList
                    vmShareItemList = vm.getShareItemList();
                }
                // Re-registering slot 0 moves the listener from any earlier list to the current
                // one, or removes it when the list is null.
                updateRegistration(0, vmShareItemList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.fenrivel.android.avatalk.mvvm.share.ui.adapter.BindAdapterKt.bindShareAdapterHorizontal(this.avatarList, vmShareItemList, vmOnItemClick);
        }
    }
}
