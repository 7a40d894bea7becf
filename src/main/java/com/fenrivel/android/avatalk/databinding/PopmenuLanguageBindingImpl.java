/*
 * Keeps the language popup menu's RecyclerView in step with its LanguagePopMenuViewModel. setVm
 * and list change events set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock. It then re-reads the model's item list and click
 * callback, re-registers a listener on the list, and passes both to setPopMenuLanguageList, so
 * list contents and clicks are handled by that adapter function.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;

public class PopmenuLanguageBindingImpl extends PopmenuLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included layouts and no views that are known only by
        // ID, so mapBindings has nothing extra to collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public PopmenuLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects the 2 tagged views into the array that
        // the private constructor reads: index 0 is the root and index 1 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PopmenuLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; slot 0 is used for the
        // view model's data list.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags that were used to locate views are cleared once the views are captured, so they
        // are free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Sets the initial dirty state so the first executeBindings runs the full update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces every pending bit with flag 2. That is still
                // enough, because executeBindings tests all three flags with one mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setVm, a list change or invalidateAll, means
            // executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is known here. Any other variable ID returns false, telling the
        // caller this layout has no such variable.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.login.viewmodel.LanguagePopMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.login.viewmodel.LanguagePopMenuViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 records that the model object itself changed; the actual view update waits
            // until executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        // This notifies observers of this binding that its vm property changed, separately from
        // scheduling its own rebind on the next line.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the data list registered in executeBindings, so the object can
                // be cast to the list type.
                return onChangeVmDatalist((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.login.model.PopMenuItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDatalist(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.login.model.PopMenuItem> VmDatalist, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty; other field IDs return false
        // and cause no rebind. Returning true lets the base class schedule a rebind.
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
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // update set fresh bits and lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.login.viewmodel.LanguagePopMenuViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.login.model.PopMenuItem> vmDatalist = null;
        kotlin.jvm.functions.Function1<com.fenrivel.android.avatalk.mvvm.login.model.PopMenuItem, kotlin.Unit> vmOnItemClick = null;

        // The mask 0x7 covers all three flags, so a changed model, a changed list or a full
        // invalidation each lead to the same full re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                // If vm is null, the list and click callback stay null, and the adapter function
                // receives nulls.
                if (vm != null) {
                    // read vm.onItemClick
                    vmOnItemClick = vm.getOnItemClick();
                    // read vm.datalist
                    vmDatalist = vm.getDatalist();
                }
                // Registering the newly read list moves the change listener to it. Passing null
                // when vm is null drops the listener on any earlier list.
                updateRegistration(0, vmDatalist);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both list and callback go to the adapter function in one call, so the RecyclerView
            // never pairs new items with a stale click handler.
            com.fenrivel.android.avatalk.mvvm.login.ui.adapter.BindAdapterKt.setPopMenuLanguageList(this.mboundView1, vmDatalist, vmOnItemClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.datalist
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
