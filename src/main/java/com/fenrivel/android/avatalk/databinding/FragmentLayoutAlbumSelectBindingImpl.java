/*
 * Concrete binding for the album selection layout. mapBindings fills a three-slot array from the
 * tree using sViewsWithIds, and the constructor passes those slots to the base fields. Dirty flags
 * track only invalidation; executeBindings clears them without touching any view, and setVm only
 * stores the model.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentLayoutAlbumSelectBindingImpl extends FragmentLayoutAlbumSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the recycler takes slot 1 and the mask view slot 2.
        sViewsWithIds.put(R.id.picture_recycler, 1);
        sViewsWithIds.put(R.id.mask_view, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLayoutAlbumSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: the root plus two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLayoutAlbumSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes maskView first, so slot 2 comes before slot 1 here; the
        // indexes must follow the id table.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.luck.picture.lib.widget.RecyclerPreloadView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag after mapping, and setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing any earlier value, and requestRebind schedules
                // executeBindings.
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
        // Any variable id other than vm returns false and leaves the binding unchanged.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel Vm) {
        // Stores the model without marking anything dirty or requesting a rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
