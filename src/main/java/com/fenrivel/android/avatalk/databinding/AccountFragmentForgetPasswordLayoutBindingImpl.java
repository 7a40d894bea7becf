/*
 * Concrete data binding for the forget-password layout. A static table maps view ids to slot
 * numbers, mapBindings walks the inflated tree to fill a 15-slot array, and the constructor hands
 * those slots to the superclass fields. The only expression it evaluates sets up btnFinish through
 * bindWeb3CommonButton. It runs when a dirty bit is set: the constructor calls invalidateAll, and
 * the next executeBindings clears the bit and applies the call once.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;

public class AccountFragmentForgetPasswordLayoutBindingImpl extends AccountFragmentForgetPasswordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 (the root) and 1
        // (btnFinish) have no entry because mapBindings finds them by the binding tags the data
        // binding library puts on the root and on views that have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.country, 4);
        sViewsWithIds.put(R.id.CountryIcon, 5);
        sViewsWithIds.put(R.id.CountryName, 6);
        sViewsWithIds.put(R.id.CountryCode, 7);
        sViewsWithIds.put(R.id.viewDivider, 8);
        sViewsWithIds.put(R.id.countryTip, 9);
        sViewsWithIds.put(R.id.etNumber, 10);
        sViewsWithIds.put(R.id.etPassword, 11);
        sViewsWithIds.put(R.id.met_code, 12);
        sViewsWithIds.put(R.id.btn_send_code, 13);
        sViewsWithIds.put(R.id.tvContactUs, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountFragmentForgetPasswordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, covering slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AccountFragmentForgetPasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange never reacting to anything.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.fenrivel.android.avatalk.base.widget.button.Web3CommonButton) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText) bindings[10]
            , (com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText) bindings[11]
            , (com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[8]
            );
        // Clears the binding tag used during mapping so the view's tag is free for other use.
        this.btnFinish.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later lookup on the same view can find the
        // existing binding.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so the button text is applied on the next
        // pending-bindings pass, not inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses; it stands for every binding.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so an invalidateAll that runs after the copy
        // sets the bit again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Applies the button setup only when bit 0x1 was set; a second executeBindings with no new
        // invalidation does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                // Passes the localized R.string.finish text, 15f and two nulls to the extension
                // function.
                com.fenrivel.android.avatalk.base.widget.button.Web3CommonButtonKt.bindWeb3CommonButton(this.btnFinish, this.btnFinish.getResources().getString(R.string.finish), 15f, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
