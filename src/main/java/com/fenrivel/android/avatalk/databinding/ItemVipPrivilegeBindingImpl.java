/*
 * Concrete binding for item_vip_privilege that copies a ViewPagerItemModel's imageUrl and content
 * into iv and tv through static helpers on that model class. Pending work is kept as bits in
 * mDirtyFlags. setItemModel and property-change notifications set bits and request a rebind.
 * executeBindings later reads and clears the bits and updates only the affected views. The model
 * is observed as local field 0, so its changes arrive through onFieldChange.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;

public class ItemVipPrivilegeBindingImpl extends ItemVipPrivilegeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemVipPrivilegeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the tree: slot 0 is the root ConstraintLayout,
        // slot 1 the image view and slot 2 the text view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVipPrivilegeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, the item model only.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The views are now held in fields, so their tags are reset to null. setRootTag then ties
        // the root view to this binding.
        this.iv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills both views even before a model is set,
        // passing nulls to the helpers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and both masks in executeBindings include it.
                mDirtyFlags = 0x8L;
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
        if (BR.itemModel == variableId) {
            setItemModel((com.fenrivel.android.avatalk.mvvm.vip.ui.adapter.ViewPagerItemModel) variable);
        }
        else {
            variableSet = false;
        }
            // False for any id other than itemModel tells the caller that this layout has no such
            // variable.
            return variableSet;
    }

    public void setItemModel(@Nullable com.fenrivel.android.avatalk.mvvm.vip.ui.adapter.ViewPagerItemModel ItemModel) {
        // Registers the new model as observed field 0 and drops any earlier one, so later property
        // changes reach onFieldChange.
        updateRegistration(0, ItemModel);
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((com.fenrivel.android.avatalk.mvvm.vip.ui.adapter.ViewPagerItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModel(com.fenrivel.android.avatalk.mvvm.vip.ui.adapter.ViewPagerItemModel ItemModel, int fieldId) {
        // BR._all is treated like a new model. imageUrl and content set only their own bit. Any
        // other property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during the update set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.vip.ui.adapter.ViewPagerItemModel itemModel = mItemModel;
        java.lang.String itemModelContent = null;
        java.lang.String itemModelImageUrl = null;

        // 0xd is 0x1|0x4|0x8, the bits that affect content; 0xb is 0x1|0x2|0x8, the bits that
        // affect imageUrl. For example, a content-only change leaves 0x4, and 0x4 & 0xb is 0, so
        // the image is left alone.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                    // read itemModel.content
                    itemModelContent = (itemModel != null) ? itemModel.getContent() : null;
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    // read itemModel.imageUrl
                    itemModelImageUrl = (itemModel != null) ? itemModel.getImageUrl() : null;
                }
        }
        // With a null model, both getters are skipped and null is passed to the helpers.
        if ((dirtyFlags & 0xbL) != 0) {
            com.fenrivel.android.avatalk.mvvm.vip.ui.adapter.ViewPagerItemModel.setImage(this.iv, itemModelImageUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.fenrivel.android.avatalk.mvvm.vip.ui.adapter.ViewPagerItemModel.setContent(this.tv, itemModelContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): itemModel.imageUrl
        flag 2 (0x4L): itemModel.content
        flag 3 (0x8L): null
    flag mapping end*/
}
