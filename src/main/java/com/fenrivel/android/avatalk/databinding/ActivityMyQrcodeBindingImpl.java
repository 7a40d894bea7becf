/*
 * Implements the QR-code screen binding by pushing values from a MyQRCodeViewModel into the title
 * bar through MyQRCodeTitleBarKt adapter functions. A long bit mask, mDirtyFlags, records what
 * changed: the web3Style observable, the vm itself, or a full invalidation. Setters and the
 * observable callback set bits under the instance lock and request a rebind. executeBindings later
 * takes and clears the mask, then reads only what the set bits require. It applies the click
 * listeners when vm changed or everything is invalid, and the web3 flag when any bit is set.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ActivityMyQrcodeBindingImpl extends ActivityMyQrcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists views that have an id but no binding expression; the value is the slot in the
        // bindings array, so viewpager lands in bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 2);
    }
    /**
     * Root ConstraintLayout taken from bindings[0]; it is kept here and its tag is cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 3 slots: 0 for the root, 1 for the title
        // bar, 2 for the viewpager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMyQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields: only vm.web3Style, watched as local field 0.
        super(bindingComponent, root, 1
            , (com.fenrivel.android.avatalk.mvvm.did.ui.widget.MyQRCodeTitleBar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the mapped views are cleared, and setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.qrcodeTitleBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-invalidation bit 0x4; since executeBindings
                // tests the masks 0x6 and 0x7, this bit alone makes every block run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due; the read happens under the same lock the setters
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known; any other id returns false and the value is ignored.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks vm as changed, so the listeners and web3Style are both read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the vm.web3Style observable registered in executeBindings; other
            // ids report no change.
            case 0 :
                return onChangeVmWeb3Style((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWeb3Style(androidx.databinding.ObservableField<java.lang.Boolean> VmWeb3Style, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; notifications for any other field id
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the mask and clears it under the lock, so changes made while
            // bindings run set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidDatabindingCallback = null;
        com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeViewModel vm = mVm;
        java.lang.Boolean jAVA_OBJECT_EQUALVmWeb3StyleGetValueVar = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmWeb3Style = null;
        boolean vmWeb3StyleGetValue = false;
        android.view.View.OnClickListener vmOnTabWalletClick = null;
        android.view.View.OnClickListener vmOnTabDidClick = null;

        // 0x7 covers every bit, so any change rereads web3Style; e.g. if only 0x1 is set,
        // web3Style is read but the listener block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.web3Style
                    vmWeb3Style = vm.getWeb3Style();
                }
                // Points local field 0 at the current observable, replacing any earlier one; with
                // a null vm the field is left unobserved.
                updateRegistration(0, vmWeb3Style);


                // safeUnbox turns a null Boolean into false, so a null vm, a null observable or an
                // unset value all give false.
                if (vmWeb3Style != null) {
                    // read vm.web3Style.get()
                    vmWeb3StyleGetValue = ViewDataBinding.safeUnbox(vmWeb3Style.get());
                }

                // The listeners are reread only when vm changed or everything is invalid (0x6),
                // not when only web3Style fired.
                if((dirtyFlags & 0x6L) != 0) {
                    if (vm != null) {
                        // read vm::getOnBackPress
                        androidDatabindingCallback = vm.getOnBackPress();
                        // read vm::getOnTabDidClick
                        vmOnTabDidClick = vm.getOnTabDidClick();
                        // read vm::getOnTabWalletClick
                        vmOnTabWalletClick = vm.getOnTabWalletClick();
                    }
                }
            // read (vm.web3Style.get()) == (true)
            jAVA_OBJECT_EQUALVmWeb3StyleGetValueVar = (vmWeb3StyleGetValue) == (true);
        }
        // With a null vm, all three listeners are passed to the title bar as null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.fenrivel.android.avatalk.mvvm.did.ui.widget.MyQRCodeTitleBarKt.MyQRCodeTitleBar_onBackPress(this.qrcodeTitleBar, androidDatabindingCallback);
            com.fenrivel.android.avatalk.mvvm.did.ui.widget.MyQRCodeTitleBarKt.MyQRCodeTitleBar_onTabWalletClick(this.qrcodeTitleBar, vmOnTabWalletClick);
            com.fenrivel.android.avatalk.mvvm.did.ui.widget.MyQRCodeTitleBarKt.MyQRCodeTitleBar_onTabDidClick(this.qrcodeTitleBar, vmOnTabDidClick);
        }
        // e.g. web3Style holding TRUE passes true; FALSE or null passes false.
        if ((dirtyFlags & 0x7L) != 0) {

            com.fenrivel.android.avatalk.mvvm.did.ui.widget.MyQRCodeTitleBarKt.MyQRCodeTitleBar_isWeb3(this.qrcodeTitleBar, jAVA_OBJECT_EQUALVmWeb3StyleGetValueVar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.web3Style
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
