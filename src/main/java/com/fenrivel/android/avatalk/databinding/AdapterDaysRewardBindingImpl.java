/*
 * Shows one sign-in day in a row: an icon image and the day text, both read from a SignTaskModel.
 * setData or setVariable stores the model, raises dirty bit 0 and asks for a rebind, and
 * invalidateAll raises bit 1 to force a full pass without a new model. executeBindings takes and
 * clears those bits under the object lock, reads the icon and day with a null check, then calls
 * loadImage and TextViewBindingAdapter.setText. The container, the content layout and the sign tip
 * are only captured as fields; no value is bound to them.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class AdapterDaysRewardBindingImpl extends AdapterDaysRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 hold the icon container, the content layout and the sign tip, which carry
        // ids but no expressions; slots 0 to 2 hold the root, the icon and the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconContainer, 3);
        sViewsWithIds.put(R.id.viewContent, 4);
        sViewsWithIds.put(R.id.signTip, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterDaysRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, the highest being the sign tip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterDaysRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // The tags that let mapBindings find the icon, root and title are cleared once those views
        // are captured.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 mask in executeBindings, so both views are
                // refreshed from the current mData.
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
        // Any id other than data is rejected with false and leaves mData unchanged.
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
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding learn that data changed, and the view update waits for the
        // scheduled executeBindings.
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
            // Reading and zeroing under one lock means a setData arriving during the pass raises a
            // new bit and is bound again rather than dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataIcon = null;
        java.lang.String dataDay = null;
        com.fenrivel.android.avatalk.mvvm.dailytask.model.SignTaskModel data = mData;

        // For example, after invalidateAll dirtyFlags is 0x2 and 0x2 & 0x3 is 2, so the model is
        // read even though setData was never called.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, and the image and title are then bound
                // with null.
                if (data != null) {
                    // read data.icon
                    dataIcon = data.getIcon();
                    // read data.day
                    dataDay = data.getDay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenrivel.android.avatalk.base.ext.ExtKt.loadImage(this.icon, dataIcon);
            // getDay already yields a String, so it goes to the title as it is, with no
            // formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataDay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
