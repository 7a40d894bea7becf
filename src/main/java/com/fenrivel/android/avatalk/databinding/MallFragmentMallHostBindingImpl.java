/*
 * Concrete binding for mall_fragment_mall_host that collects all the layout's views in one pass
 * and hands them to the parent constructor. The static table maps each view id to a slot in the
 * array that mapBindings fills, and slot 0 is kept for the root ConstraintLayout, which gives 17
 * slots. No variables are stored and executeBindings evaluates nothing, so the rebind cycle tracks
 * a single dirty bit. invalidateAll sets that bit, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;

public class MallFragmentMallHostBindingImpl extends MallFragmentMallHostBinding  {

    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices cast in the private constructor. For example,
        // R.id.back is put in slot 3, and bindings[3] is cast to IconfontTextView and passed as
        // the back argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageBg, 1);
        sViewsWithIds.put(R.id.mallTitle, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.bag, 5);
        sViewsWithIds.put(R.id.smartRefreshLayout, 6);
        sViewsWithIds.put(R.id.categoryBanner, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.hotRecommend, 9);
        sViewsWithIds.put(R.id.hotItemIcon, 10);
        sViewsWithIds.put(R.id.hotItemTitle, 11);
        sViewsWithIds.put(R.id.hotGoodsRecyclerView, 12);
        sViewsWithIds.put(R.id.newRecommend, 13);
        sViewsWithIds.put(R.id.newRecommendItemIcon, 14);
        sViewsWithIds.put(R.id.newRecommendItemTitle, 15);
        sViewsWithIds.put(R.id.newRecommendRecyclerView, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 17 is the array size: the root in slot 0 plus the 16 ids mapped above.
     */
    public MallFragmentMallHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its declared type, so a view of another class under one of these ids
     * would fail here with ClassCastException. The 0 is the count of observed local fields, which
     * agrees with onFieldChange never reacting.
     */
    private MallFragmentMallHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[3]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[5]
            , (com.youth.banner.Banner) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.youth.banner.indicator.RoundLinesIndicator) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Slot 0 is the root itself. Its tag is cleared, and then setRootTag records this binding
        // on root so the library can find the binding from that view later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses. This assignment also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so that the scheduling work does not hold this instance's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing, so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; there are no view updates to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
