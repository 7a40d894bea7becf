/*
 * Applies a SignTaskModel to the sign item: its name, corner and icon strings go to the award
 * text, task index text and reward icon. setData or setVariable sets a dirty bit and requests a
 * rebind. executeBindings later reads the model once and pushes the three values. The cover and
 * tick views are located but never bound to data here.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ItemSignBindingImpl extends ItemSignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cover and iconfTick are located by id and placed at slots 4 and 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.iconfTick, 5);
    }

    public ItemSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root content layout, 1 reward icon, 2 task index, 3 award text, 4 cover, 5
        // tick.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the four tag-mapped views get their tags cleared; cover and iconfTick were found by
        // id.
        this.awardText.setTag(null);
        this.rewardIcon.setTag(null);
        this.taskIndex.setTag(null);
        this.viewContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.data == variableId) {
            setData((com.fenrivel.android.avatalk.mvvm.dailytask.model.SignTaskModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenrivel.android.avatalk.mvvm.dailytask.model.SignTaskModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks new data, and the same lock guards the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // SignTaskModel fields are not observed, so a change to an existing model shows only after
        // setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together, so data set during this pass triggers another
            // pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.dailytask.model.SignTaskModel mData = this.mData;
        java.lang.String dataName = null;
        java.lang.String dataCorner = null;
        java.lang.String dataIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, all three values stay null and are still pushed, so the texts
                // are cleared and loadImage receives null.
                if (mData != null) {
                    // read data.name
                    dataName = mData.getName();
                    // read data.corner
                    dataCorner = mData.getCorner();
                    // read data.icon
                    dataIcon = mData.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Note the pairing: name fills awardText, and corner fills taskIndex.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awardText, dataName);
            com.fenrivel.android.avatalk.base.ext.ExtKt.loadImage(this.rewardIcon, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskIndex, dataCorner);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: invalidate all
    */
}
