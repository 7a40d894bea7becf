/*
 * Implements the titlebar binding with a dirty-bit scheme: each setter stores its value, sets one
 * bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later
 * snapshots and clears the bits, then updates only the views whose inputs changed, so several
 * setter calls made before the pass are merged into one update. Views are located once in the
 * constructor via mapBindings, and invalidateAll forces a full pass. mDirtyFlags is the only state
 * shared between the setters and the binding pass.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.base.ext.ExtKt;

public class WidgetMyqrcodeTitlebarBindingImpl extends WidgetMyqrcodeTitlebarBinding {

    /**
     * No included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every bound view is reached through its binding tag rather than through an
     * ID-only lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WidgetMyqrcodeTitlebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots from the view tree; the private constructor maps them as 0
        // container, 1 back icon, 2 title label, 3 wallet tab, 4 did tab, 5 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetMyqrcodeTitlebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are watched, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            );
        // Clears the binding tags mapBindings relied on, so the views carry no leftover tag
        // values.
        this.qrcodeTabDid.setTag(null);
        this.qrcodeTabDivider.setTag(null);
        this.qrcodeTabWallet.setTag(null);
        this.titleBack.setTag(null);
        this.titleLabel.setTag(null);
        this.titlebarContainer.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones starting value with just the 0x10 bit, so the first pass refreshes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; each mask in executeBindings includes it, so every
                // block runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 from invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Casts the value to the variable's type, so a value of the wrong type throws
        // ClassCastException; unknown IDs return false so the caller can tell the variable isn't
        // in this layout.
        if (BR.onTabWalletClick == variableId) {
            setOnTabWalletClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.isWeb3 == variableId) {
            setIsWeb3((java.lang.Boolean) variable);
        }
        else if (BR.onTabDidClick == variableId) {
            setOnTabDidClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onBackPress == variableId) {
            setOnBackPress((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnTabWalletClick(@Nullable android.view.View.OnClickListener OnTabWalletClick) {
        this.mOnTabWalletClick = OnTabWalletClick;
        synchronized(this) {
            // Bit 0x1 marks the wallet listener; it is written under the lock so a pass that
            // already took its snapshot leaves the bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onTabWalletClick);
        super.requestRebind();
    }
    public void setIsWeb3(@Nullable java.lang.Boolean IsWeb3) {
        this.mIsWeb3 = IsWeb3;
        synchronized(this) {
            // Bit 0x2 marks the web3 flag, which drives all four visibility updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isWeb3);
        super.requestRebind();
    }
    public void setOnTabDidClick(@Nullable android.view.View.OnClickListener OnTabDidClick) {
        this.mOnTabDidClick = OnTabDidClick;
        synchronized(this) {
            // Bit 0x4 marks the did-tab listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onTabDidClick);
        super.requestRebind();
    }
    public void setOnBackPress(@Nullable android.view.View.OnClickListener OnBackPress) {
        this.mOnBackPress = OnBackPress;
        synchronized(this) {
            // Bit 0x8 marks the back-press listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onBackPress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed (zero local fields), so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; values set after this point raise new bits and
            // are handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onTabWalletClick = mOnTabWalletClick;
        java.lang.Boolean isWeb3 = mIsWeb3;
        android.view.View.OnClickListener onTabDidClick = mOnTabDidClick;
        android.view.View.OnClickListener onBackPress = mOnBackPress;
        int isWeb3ViewGONEViewVISIBLE = 0;
        int isWeb3ViewVISIBLEViewGONE = 0;
        boolean safeUnboxIsWeb3 = false;

        // 0x12 picks up either a web3 change or a full refresh. Example: setIsWeb3(true) then
        // setOnBackPress(l) leave flags 0xA; 0xA & 0x12 = 0x2, so this block runs, and 0xA & 0x18
        // = 0x8 runs the back-click block, while the two tab-click blocks are skipped.
        long dirtyFlagsAndIsWeb3 = dirtyFlags & 0x12L;
        if (dirtyFlagsAndIsWeb3 != 0) {

                // safeUnbox turns null into false, so an unset flag behaves like false.
                safeUnboxIsWeb3 = ViewDataBinding.safeUnbox(isWeb3);
            if((dirtyFlagsAndIsWeb3) != 0) {
                if(safeUnboxIsWeb3) {
                        // Records in the local copy which visibility branch was chosen.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // true gives tabs VISIBLE and title GONE; false or null gives tabs GONE and title
                // VISIBLE.
                isWeb3ViewVISIBLEViewGONE = ((safeUnboxIsWeb3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                isWeb3ViewGONEViewVISIBLE = ((safeUnboxIsWeb3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x14 covers a did-listener change or a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {
            ExtKt.bindClick(this.qrcodeTabDid, onTabDidClick);
        }
        // Visibility is written only when the web3 bit or the full-refresh bit is set, so a
        // listener-only change leaves visibility as it was.
        if ((dirtyFlags & 0x12L) != 0) {
            // The wallet tabs show only for web3; the plain title shows otherwise.
            this.qrcodeTabDid.setVisibility(isWeb3ViewVISIBLEViewGONE);
            this.qrcodeTabDivider.setVisibility(isWeb3ViewVISIBLEViewGONE);
            this.qrcodeTabWallet.setVisibility(isWeb3ViewVISIBLEViewGONE);
            this.titleLabel.setVisibility(isWeb3ViewGONEViewVISIBLE);
        }
        // 0x11 covers a wallet-listener change or a full refresh.
        if ((dirtyFlags & 0x11L) != 0) {
            ExtKt.bindClick(this.qrcodeTabWallet, onTabWalletClick);
        }
        // 0x18 covers a back-press change or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            ExtKt.bindClick(this.titleBack, onBackPress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
