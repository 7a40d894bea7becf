/*
 * Concrete binding for dialog_update_app. The constructor has the base class walk the view tree
 * into a twelve-slot array, using sViewsWithIds to place each view with an ID at a fixed index,
 * then passes those slots to the superclass fields. Work is driven by mDirtyFlags: invalidateAll
 * sets bit 0x1 and schedules a rebind, and executeBindings reads and clears the flags under a lock
 * and, when that bit was set, styles btnUpdate through bindWeb3CommonButton. The class has no
 * variables or observed fields, so that single bit is the only binding state.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;

public class DialogUpdateAppBindingImpl extends DialogUpdateAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; R.id.tv_close maps to 11, so
        // bindings[11] becomes tvClose.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_layout, 2);
        sViewsWithIds.put(R.id.update_top_bg, 3);
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.bottom_view, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.update_top_person, 7);
        sViewsWithIds.put(R.id.tv_common_title, 8);
        sViewsWithIds.put(R.id.update_content_layout, 9);
        sViewsWithIds.put(R.id.tv_common_content, 10);
        sViewsWithIds.put(R.id.tv_close, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogUpdateAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slot 0 is the root, slot 1 btnUpdate (no ID entry here) and slots
        // 2 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogUpdateAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (com.fenrivel.android.avatalk.base.widget.button.Web3CommonButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        // Clearing the tags on btnUpdate and the root removes the markers the view walk used to
        // locate them.
        this.btnUpdate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first pass so btnUpdate is styled as soon as bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the bit, rather than clearing flags, is what makes executeBindings apply
                // the button setup on the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work; after a pass the flags are 0 and this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId without storing anything, since this layout declares
            // no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change ever marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets invalidateAll run during the pass without
            // its bit being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Sets btnUpdate's text to the go_to_update string with size 15f; the two trailing
            // arguments are passed as null.
            com.fenrivel.android.avatalk.base.widget.button.Web3CommonButtonKt.bindWeb3CommonButton(this.btnUpdate, btnUpdate.getResources().getString(com.fenrivel.android.avatalk.R.string.go_to_update), 15f, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
