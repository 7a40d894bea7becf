/*
 * Implements the game item binding: it maps the inflated views into slots, tracks changed inputs
 * in a bit mask, and on rebind loads the game's icon into gameIcon. setData and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears the mask
 * under the object's lock and applies the change. Only the icon is bound; gameName is mapped but
 * never written here.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ItemChatroomGameViewBindingImpl extends ItemChatroomGameViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // gameName is mapped by its id into slot 2. Slots 0 and 1, the root and gameIcon, are not
        // in this map; the constructor clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gameName, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatroomGameViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root ConstraintLayout, 1 the icon and 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatroomGameViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the binding observes no observable objects, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.gameIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then forces the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 stands for everything, and executeBindings
                // treats any bit in 0x3 as a reason to reload the icon.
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
        // Returns true only for BR.data; any other id is ignored and reported as not set.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: setData(game) after a completed bind leaves mDirtyFlags at 0x1. Since 0x1 &
            // 0x3 is non-zero, the next executeBindings reloads game.getIcon().
            mDirtyFlags |= 0x1L;
        }
        // Listeners on BR.data are told first; the rebind is then scheduled rather than run
        // immediately.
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
            // Copying and clearing under the lock means a setData during this pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData data = mData;
        java.lang.String dataIcon = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null GameData leaves dataIcon null, and that null is still passed to
                // loadImage.
                if (data != null) {
                    // read data.icon
                    dataIcon = data.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenrivel.android.avatalk.base.ext.ExtKt.loadImage(this.gameIcon, dataIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
