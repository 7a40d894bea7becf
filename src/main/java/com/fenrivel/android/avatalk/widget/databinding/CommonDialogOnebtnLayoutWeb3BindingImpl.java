/*
 * Supplies the concrete binding for the one-button dialog layout. The constructor maps the
 * inflated tree into three slots, passes the confirm button and content view up to the base type,
 * and marks the binding dirty. A later executeBindings clears the flag under the object lock and,
 * when bit 0x1 is set, passes the confirm string and 14.0F to bindWeb3CommonButton for the button.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.base.widget.button.Web3CommonButtonKt;
import com.fenrivel.android.avatalk.widget.R;

public class CommonDialogOnebtnLayoutWeb3BindingImpl extends CommonDialogOnebtnLayoutWeb3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the content view's ID to slot 2; the constructor reads slot 0 as the root and slot
        // 1 as the confirm button, so these indices and its casts must agree.
        sViewsWithIds.put(R.id.tv_common_content, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CommonDialogOnebtnLayoutWeb3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonDialogOnebtnLayoutWeb3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenrivel.android.avatalk.base.widget.button.Web3CommonButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommonConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; setting it and calling requestRebind schedules
                // executeBindings to apply the button text again.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock so a concurrent invalidateAll is not lost: it either
            // lands before the copy or sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                Web3CommonButtonKt.bindWeb3CommonButton(this.tvCommonConfirm, tvCommonConfirm.getResources().getString(R.string.confirm), 14.0F, null, null);
        }
    }
}
