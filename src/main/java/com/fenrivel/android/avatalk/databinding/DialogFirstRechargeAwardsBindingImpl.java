/*
 * Implements the recharge-awards binding with five dirty bits, three watched string
 * ObservableFields on the RechargeViewModel and six TextViews. setVm, invalidateAll and the
 * observable callbacks only set bits and request a rebind. executeBindings later takes and clears
 * the bits under the lock and re-reads only the observables whose bits are set. It then
 * re-registers listeners on them and writes the texts.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class DialogFirstRechargeAwardsBindingImpl extends DialogFirstRechargeAwardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. sViewsWithIds maps each id-only view to its slot, 6 to
        // 12, in the bindings array that mapBindings fills.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.iconf_close, 7);
        sViewsWithIds.put(R.id.top_banner, 8);
        sViewsWithIds.put(R.id.tv_gold_coins, 9);
        sViewsWithIds.put(R.id.iv_gold_coins, 10);
        sViewsWithIds.put(R.id.awardsList, 11);
        sViewsWithIds.put(R.id.rechargeButton, 12);
    }
    /**
     * The TextView in slot 3 that shows the top-banner coin text. It has no public field, so the
     * binding keeps it privately.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public DialogFirstRechargeAwardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 13 slots, one for each index 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogFirstRechargeAwardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable fields, matching ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.dialogConversation.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBtnOriginalPrice.setTag(null);
        this.tvBtnPrice.setTag(null);
        this.tvTopOriginPrice.setTag(null);
        this.tvTopPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 4, which only invalidateAll sets. 0x10 lies inside
                // every mask tested in executeBindings, so the next pass refreshes every text.
                mDirtyFlags = 0x10L;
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
        // Only BR.vm is recognised. Any other id returns false, so the caller knows the variable
        // is not part of this layout.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.recharge.viewmodel.RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.recharge.viewmodel.RechargeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 3 lies in the 0x19, 0x1a and 0x1c masks, so a new vm makes the next pass
            // re-fetch and re-register all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is old
        // price, 1 is top-banner coins, 2 is price.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOldPriceObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTopBannerGoldCoinsObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPriceObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOldPriceObservable(androidx.databinding.ObservableField<java.lang.String> VmOldPriceObservable, int fieldId) {
        // Only a whole-object change (BR._all) counts, which is what ObservableField reports on
        // set. Returning true asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTopBannerGoldCoinsObservable(androidx.databinding.ObservableField<java.lang.String> VmTopBannerGoldCoinsObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPriceObservable(androidx.databinding.ObservableField<java.lang.String> VmPriceObservable, int fieldId) {
        if (fieldId == BR._all) {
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
            // The bits are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTopBannerGoldCoinsObservableGet = null;
        java.lang.String vmPriceObservableGet = null;
        java.lang.String vmOldPriceObservableGet = null;
        com.fenrivel.android.avatalk.mvvm.recharge.viewmodel.RechargeViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmOldPriceObservable = null;
        androidx.databinding.ObservableField<java.lang.String> vmTopBannerGoldCoinsObservable = null;
        androidx.databinding.ObservableField<java.lang.String> vmPriceObservable = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // For example, after only priceObservable changes, dirtyFlags is 0x4. Both 0x4 & 0x19
            // and 0x4 & 0x1a are 0, while 0x4 & 0x1c is 4, so only the price observable is read.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.oldPriceObservable
                        vmOldPriceObservable = vm.getOldPriceObservable();
                    }
                    // This runs even when vm is null, so a null model drops the listener on the
                    // previous observable.
                    updateRegistration(0, vmOldPriceObservable);


                    if (vmOldPriceObservable != null) {
                        // read vm.oldPriceObservable.get()
                        vmOldPriceObservableGet = vmOldPriceObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.topBannerGoldCoinsObservable
                        vmTopBannerGoldCoinsObservable = vm.getTopBannerGoldCoinsObservable();
                    }
                    updateRegistration(1, vmTopBannerGoldCoinsObservable);


                    if (vmTopBannerGoldCoinsObservable != null) {
                        // read vm.topBannerGoldCoinsObservable.get()
                        vmTopBannerGoldCoinsObservableGet = vmTopBannerGoldCoinsObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (vm != null) {
                        // read vm.priceObservable
                        vmPriceObservable = vm.getPriceObservable();
                    }
                    updateRegistration(2, vmPriceObservable);


                    if (vmPriceObservable != null) {
                        // read vm.priceObservable.get()
                        vmPriceObservableGet = vmPriceObservable.get();
                    }
            }
        }
        // Each text write reuses the mask of its read block, so a view is set only when its value
        // was just read. With a null vm or observable, the text is set to null.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTopBannerGoldCoinsObservableGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtnOriginalPrice, vmOldPriceObservableGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopOriginPrice, vmOldPriceObservableGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtnPrice, vmPriceObservableGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopPrice, vmPriceObservableGet);
        }
    }
    /**
     * Starts as all ones, but invalidateAll in the constructor replaces it with 0x10 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.oldPriceObservable
        flag 1 (0x2L): vm.topBannerGoldCoinsObservable
        flag 2 (0x4L): vm.priceObservable
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
