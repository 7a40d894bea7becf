/*
 * Implements the task item binding: it keeps a dirty-flag word under the object lock, and setData
 * or invalidateAll set bits in it and ask for a rebind. On the binding pass, executeBindings
 * copies and clears the flags, reads the task name and content from the current model, and writes
 * them into the two text views. The constructor collects the root and its two text views into a
 * three-slot array, clears their tags and marks everything dirty, so the first pass always fills
 * the views.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;

public class ItemGrowSystemGetLayoutBindingImpl extends ItemGrowSystemGetLayoutBinding {

    /**
     * Both null: the layout has no included layouts and no views that are found only by plain id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGrowSystemGetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the ConstraintLayout root, 1 is getDetail and 2 is taskReward.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGrowSystemGetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed for changes, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags of the collected views once they are held in the bindings array.
        this.getDetail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taskReward.setTag(null);
        // Records this binding on the root view so a later bind on the same root can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and replaces the all-ones start value, so the first pass has
                // at least one bit inside the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setData or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false, and a value of another type throws
        // ClassCastException in the cast.
        if (BR.data == variableId) {
            setData((com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemTaskModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemTaskModel Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear, so a
            // change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // The views are not updated here; they change when the scheduled pass runs
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked block means each flag set is handled by exactly
            // one pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataTaskContent = null;
        com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemTaskModel data = mData;
        java.lang.String dataTaskName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both strings null, so both text views are set to no text
                // instead of keeping stale values.
                if (data != null) {
                    // read data.task_content
                    dataTaskContent = data.getTask_content();
                    // read data.task_name
                    dataTaskName = data.getTask_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The task name goes to getDetail and the task content to taskReward.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getDetail, dataTaskName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskReward, dataTaskContent);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
