/*
 * Concrete binding for the tribe list layout. It fills the view references from the layout and
 * keeps the view model, but binds no expressions. invalidateAll and executeBindings only set and
 * clear one dirty bit, no observable is registered, and onFieldChange always returns false, so
 * setting the model changes nothing on screen.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentTribeListLayoutBindingImpl extends FragmentTribeListLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Thirteen views are looked up by id into slots 1 to 13; slot 0 is the root
        // ConstraintLayout, which gives the 14-entry array below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.nestScrollView, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.collspan, 4);
        sViewsWithIds.put(R.id.topBg, 5);
        sViewsWithIds.put(R.id.hotIcon, 6);
        sViewsWithIds.put(R.id.hotTip, 7);
        sViewsWithIds.put(R.id.tribeList, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.search, 10);
        sViewsWithIds.put(R.id.tip, 11);
        sViewsWithIds.put(R.id.createTribe, 12);
        sViewsWithIds.put(R.id.rank, 13);
    }

    public FragmentTribeListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTribeListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 listener slots, since no ObservableField is read by this layout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets bit 0x2 and requests a rebind, whose executeBindings only clears that bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit from the flag mapping; hasPendingBindings reports true
                // until the next executeBindings resets it.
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
        // Only BR.vm is accepted; any other id returns false, and a value that is not a
        // TribeListViewModel fails in the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeListViewModel Vm) {
        // Only stores the model for getVm; it sets no dirty bit and requests no rebind, and
        // executeBindings reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero listener slots, nothing is registered that could report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
