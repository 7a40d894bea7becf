/*
 * Provides the concrete binding for the reverse dialog layout. Its constructor maps the inflated
 * tree into five slots, hands the cancel button, confirm button, content and title views to the
 * base class in that parameter order, and calls invalidateAll. The single dirty bit is consumed by
 * executeBindings, which passes a string resource and 14.0F to bindWeb3CommonButton for the
 * confirm button; a later rebind needs another invalidateAll.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.base.widget.button.Web3CommonButtonKt;
import com.fenrivel.android.avatalk.widget.R;

public class CommonDialogReverseLayoutWeb3BindingImpl extends CommonDialogReverseLayoutWeb3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_common_content, 3);
        // Slots 2 to 4 are fixed by ID here; the constructor reads slot 1 for the confirm button
        // and slot 0 for the root, so these indices and the casts below must stay in step.
        sViewsWithIds.put(R.id.tv_common_cancel, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CommonDialogReverseLayoutWeb3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonDialogReverseLayoutWeb3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.fenrivel.android.avatalk.base.widget.button.Web3CommonButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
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
                // Overwrites rather than ORs the flags, since bit 0x1 is the only one in use.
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
            // Swap under the lock so a rebind requested during execution sets the flag again for
            // the next pass rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The button text comes from R.string.cancel and is resolved through the button's
                // own resources.
                Web3CommonButtonKt.bindWeb3CommonButton(this.tvCommonConfirm, tvCommonConfirm.getResources().getString(R.string.cancel), 14.0F, null, null);
        }
    }
}
