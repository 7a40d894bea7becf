/*
 * Concrete binding for dialog_create_hall that only collects views. It maps twelve view ids to
 * slots 1 through 12, takes the root ConstraintLayout from slot 0, and hands the rest to the
 * parent constructor. It holds no variables and observes nothing, so its single dirty bit, 0x1,
 * only marks that the first pass is still pending, and executeBindings just clears it.
 */
package com.fenrivel.android.avatalk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.R;

public class DialogCreateHallBindingImpl extends DialogCreateHallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide where each view lands in the bindings array. The constructor
        // reads the views back by the same numbers, for example tribeIcon at 2 and close at 12.
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.tribeIcon, 2);
        sViewsWithIds.put(R.id.cameraSpace, 3);
        sViewsWithIds.put(R.id.cameraTip, 4);
        sViewsWithIds.put(R.id.createIcon, 5);
        sViewsWithIds.put(R.id.modifyIconGroup, 6);
        sViewsWithIds.put(R.id.etTribeName, 7);
        sViewsWithIds.put(R.id.random, 8);
        sViewsWithIds.put(R.id.clear, 9);
        sViewsWithIds.put(R.id.createBtn, 10);
        sViewsWithIds.put(R.id.ruleTitle, 11);
        sViewsWithIds.put(R.id.close, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogCreateHallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Size 13 covers the root in slot 0 plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogCreateHallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.legacy.widget.Space) bindings[3]
                , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[4]
                , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[9]
                , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (androidx.constraintlayout.widget.Group) bindings[6]
                , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (com.fenrivel.android.avatalk.mvvm.mine.ui.view.ImageUploadView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variable is stored; the method returns true for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here. Clearing the flags is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
