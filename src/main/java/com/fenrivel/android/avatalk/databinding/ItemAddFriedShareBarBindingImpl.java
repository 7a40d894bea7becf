/*
 * Implements the share-bar binding by keeping a set of dirty flags, recording which inputs
 * changed, and on rebind pushing the view model's share item list and click handler into the
 * RecyclerView through bindHorizontalShareAdapter. setVm, invalidateAll and changes to the
 * observed shareItemList each set a flag and request a rebind. executeBindings later reads and
 * clears the flags under the object's lock. The list is observed as local field 0, so list changes
 * reach onFieldChange and mark the binding dirty again.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ItemAddFriedShareBarBindingImpl extends ItemAddFriedShareBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps tv_title to slot 2 of the array that mapBindings fills; slot 0 is the root and slot
        // 1 is rvShare.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAddFriedShareBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three slots, matching the indices read from bindings in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddFriedShareBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvShare.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x4, the flag tied to no input, so the next
                // executeBindings runs with a nonzero mask and rebinds everything.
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
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any variable id other than BR.vm, telling the caller the variable
            // is not in this layout.
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks the view model itself as changed. Since 0x2 & 0x7 is nonzero, the next
            // executeBindings rereads both the list and the click handler.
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
        // Only a whole-object notification (BR._all) marks the list dirty; any other field id
        // returns false and causes no rebind.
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
            // Flags are copied and cleared in one locked step, so a change arriving during binding
            // sets a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel vm = mVm;
        kotlin.jvm.functions.Function2<java.lang.Integer, com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel, kotlin.Unit> vmOnItemClickKotlinJvmFunctionsFunction2ComMesaAndroidAvatalkMvvmShareModelShareItemModelKotlinUnit = null;
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel> vmShareItemList = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.onItemClick
                    vmOnItemClickKotlinJvmFunctionsFunction2ComMesaAndroidAvatalkMvvmShareModelShareItemModelKotlinUnit = vm.getOnItemClick();
                    // read vm.shareItemList
                    vmShareItemList = vm.getShareItemList();
                }
                // Runs even when vm is null, in which case registering a null list drops any
                // listener on a previously observed list.
                updateRegistration(0, vmShareItemList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When vm is null, both the list and the click handler passed here are null.
            com.fenrivel.android.avatalk.mvvm.share.ui.adapter.BindAdapterKt.bindHorizontalShareAdapter(this.rvShare, vmShareItemList, vmOnItemClickKotlinJvmFunctionsFunction2ComMesaAndroidAvatalkMvvmShareModelShareItemModelKotlinUnit);
        }
        }
    /**
     * Starts with every bit set, though the constructor's invalidateAll replaces this with 0x4
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.shareItemList
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
