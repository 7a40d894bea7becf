/*
 * Concrete binding for the world feed layout. At construction it walks the inflated tree once with
 * mapBindings, collecting the views whose ids appear in a static id-to-slot table, and passes
 * those slots to the parent's typed fields. The layout declares no variables or expressions. The
 * dirty-flag bookkeeping therefore only records that a first rebind is pending, and
 * executeBindings just clears it.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;

public class FragmentNewworldBindingImpl extends FragmentNewworldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is reserved for the root,
        // which is found without an id, so these indices run from 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.meetUIcon, 2);
        sViewsWithIds.put(R.id.tvSearch, 3);
        sViewsWithIds.put(R.id.worldTabView, 4);
        sViewsWithIds.put(R.id.tvNewMessage, 5);
        sViewsWithIds.put(R.id.ivUnreadDot, 6);
        sViewsWithIds.put(R.id.worldPublishProgressContainer, 7);
        sViewsWithIds.put(R.id.vpFragment, 8);
        sViewsWithIds.put(R.id.float_view, 9);
        sViewsWithIds.put(R.id.iv_feed_edit, 10);
        sViewsWithIds.put(R.id.feedGuide, 11);
    }

    public FragmentNewworldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at index 0 plus the eleven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNewworldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are listed in the parent constructor's parameter order, not slot order. For
        // example, feedGuide is the first argument but sits in slot 11, and rootView takes slot 0.
        super(bindingComponent, root, 0
            , (com.fenrivel.android.avatalk.view.NewGuideView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[5]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (com.fenrivel.android.avatalk.view.world.WorldPublishProgressContainer) bindings[7]
            , (com.fenrivel.android.avatalk.view.world.WorldTabView) bindings[4]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // binding can later be retrieved from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist for this layout, so both the id and the value are ignored, nothing is
        // stored, and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a rebind consists only of clearing the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set as the initial value, so the binding counts as pending from field
     * initialization until the constructor's invalidateAll narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
