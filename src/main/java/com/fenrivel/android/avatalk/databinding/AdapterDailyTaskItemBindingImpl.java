/*
 * Shows one daily task in a row: the task icon and title, plus the reward icon and reward name,
 * all taken from a TaskDetailModel. setData, or setVariable with the data id, stores the model,
 * sets a dirty bit and asks for a rebind. executeBindings then takes and clears the dirty bits
 * under the object lock, reads the model's fields with null checks, and pushes the values to the
 * views through loadImage and TextViewBindingAdapter.setText. invalidateAll sets a second bit that
 * forces the same full pass without a new model, so mDirtyFlags is the only state shared between
 * those callers and the binding pass.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class AdapterDailyTaskItemBindingImpl extends AdapterDailyTaskItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that need no expression still need a slot in the bindings array: the card goes to
        // slot 5 and the status button to slot 6, while slots 0 to 4 hold the root and the four
        // views that get values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardview_icon, 5);
        sViewsWithIds.put(R.id.statusButton, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterDailyTaskItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is one more than the highest slot used, 6, so every index read in
        // the private constructor exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterDailyTaskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can simply
        // return false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.fenrivel.android.avatalk.view.dailytask.StatusButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings located the bound views through their layout tags; once they are captured in
        // fields those tags are cleared.
        this.ivGold.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taskIcon.setTag(null);
        this.tvGold.setTag(null);
        this.tvTitle.setTag(null);
        // The binding is stored on the root view, so a later bind of the same view can find this
        // instance instead of building another one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough here: 0x2 on its own still passes the 0x3
                // mask, so the next pass rebinds every view from whatever mData holds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id leaves the binding untouched and
        // returns false so the caller knows nothing was set.
        if (BR.data == variableId) {
            setData((com.fenrivel.android.avatalk.mvvm.dailytask.model.TaskDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenrivel.android.avatalk.mvvm.dailytask.model.TaskDetailModel Data) {
        // The field is written before the bit is raised, so the pass that sees bit 0 reads this
        // model.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of this binding, and requestRebind only
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(BR.data);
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
            // Copying and clearing in one locked step means a setData arriving mid-pass raises a
            // fresh bit and gets a pass of its own rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.dailytask.model.TaskDetailModel data = mData;
        java.lang.String dataRewardName = null;
        java.lang.String dataName = null;
        java.lang.String dataRewardIcon = null;
        java.lang.String dataIcon = null;
        com.fenrivel.android.avatalk.mvvm.dailytask.model.AwardModel dataReward = null;

        // The mask 0x3 covers both the data bit and the invalidate bit; after setData, dirtyFlags
        // is 0x1 and 0x1 & 0x3 is 1, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four strings null, and the views are then bound with
                // nulls.
                if (data != null) {
                    // read data.reward
                    dataReward = data.getReward();
                    // read data.name
                    dataName = data.getName();
                    // read data.icon
                    dataIcon = data.getIcon();
                }


                // The reward is read only through a non-null model; a model without a reward still
                // binds its title and icon while the reward name and icon stay null.
                if (dataReward != null) {
                    // read data.reward.name
                    dataRewardName = dataReward.getName();
                    // read data.reward.icon
                    dataRewardIcon = dataReward.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenrivel.android.avatalk.base.ext.ExtKt.loadImage(this.ivGold, dataRewardIcon);
            com.fenrivel.android.avatalk.base.ext.ExtKt.loadImage(this.taskIcon, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGold, dataRewardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
