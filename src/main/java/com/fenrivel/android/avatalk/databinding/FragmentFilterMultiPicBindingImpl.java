/*
 * Implements the multi-picture filter binding by mapping the layout's id-bearing views into a
 * seven-slot array and passing them, cast to their types, to the base constructor. With no
 * variables or observable fields, binding work reduces to a dirty flag: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;

public class FragmentFilterMultiPicBindingImpl extends FragmentFilterMultiPicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array from mapBindings, with 0 left for the root; picList maps to
        // 4, so bindings[4] becomes the FilterMultiListView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvBack, 2);
        sViewsWithIds.put(R.id.tvFinish, 3);
        sViewsWithIds.put(R.id.picList, 4);
        sViewsWithIds.put(R.id.tvFilterTips, 5);
        sViewsWithIds.put(R.id.filterListView, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFilterMultiPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root and the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFilterMultiPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenrivel.android.avatalk.view.camera.FilterListView) bindings[6]
            , (com.fenrivel.android.avatalk.view.FilterMultiListView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces it with the
        // single bit 0x1, and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view; clearing the flag is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
