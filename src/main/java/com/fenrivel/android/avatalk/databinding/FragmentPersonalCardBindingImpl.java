/*
 * Concrete binding for the personal card layout. Its constructor collects the needed views in one
 * mapBindings walk over the inflated tree and passes them to the parent's typed fields. It wraps
 * the included header's view in that layout's own binding class. The layout has no variables or
 * expressions, so the dirty flags only track that a first rebind is pending and executeBindings
 * just clears them.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;

public class FragmentPersonalCardBindingImpl extends FragmentPersonalCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array, from 1 to 18. Index 0 is the root,
        // which is found without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.toplayout, 2);
        sViewsWithIds.put(R.id.user_icon_circle, 3);
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.view_layout, 6);
        sViewsWithIds.put(R.id.vipView, 7);
        sViewsWithIds.put(R.id.two_qr_code_layout, 8);
        sViewsWithIds.put(R.id.left_layout, 9);
        sViewsWithIds.put(R.id.qr_code_image, 10);
        sViewsWithIds.put(R.id.right_layout, 11);
        sViewsWithIds.put(R.id.qr_code_wallet_address_image, 12);
        sViewsWithIds.put(R.id.wallet_address_text, 13);
        sViewsWithIds.put(R.id.walletAddressCopy, 14);
        sViewsWithIds.put(R.id.single_qr_code_layout, 15);
        sViewsWithIds.put(R.id.qr_code_image_single, 16);
        sViewsWithIds.put(R.id.share_layout, 17);
        sViewsWithIds.put(R.id.iconf_share, 18);
    }
    /**
     * Keeps the layout root, because the parent class declares no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPersonalCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at index 0 plus the eighteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // iconfShare comes first but sits in slot 18, and userIconCircle comes from slot 3.
        super(bindingComponent, root, 0
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[18]
            , (com.example.componentbase.widget.shadow.ShadowLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (com.example.componentbase.widget.shadow.ShadowLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (com.example.componentbase.widget.shadow.ShadowLayout) bindings[15]
            , (bindings[1] != null) ? com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgTransparentBinding.bind((View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.fenrivel.android.avatalk.base.widget.vip.VipView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // binding can later be retrieved from that view.
        this.rootLayout.setTag(null);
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
        // No variables exist for this layout, so both arguments are ignored, nothing is stored,
        // and every call returns true.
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
            // With no expressions to apply, a rebind only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set as the initial value, so the binding counts as pending until the
     * constructor's invalidateAll narrows the flags to 0x1 and a later executeBindings clears
     * them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
