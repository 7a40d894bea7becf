/*
 * Concrete binding for the noble share dialog that keeps only the share channel list in sync with
 * the view model; this class never writes to any other view. Views are collected by mapBindings
 * into a 17-slot array whose id slots come from sViewsWithIds. Each change source sets a bit in
 * mDirtyFlags and requests a rebind: setVm, invalidateAll, or a whole-list change in the observed
 * share item list. executeBindings reads and clears the bits under the object lock, re-registers
 * the list and passes the list and click handler to bindHorizontalShareAdapter.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class DialogCommonShareNobleBindingImpl extends DialogCommonShareNobleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 (root FrameLayout) and 1
        // (shareChannelList) are not listed here; those are the two views whose tags the
        // constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_view, 2);
        sViewsWithIds.put(R.id.shareLogCl, 3);
        sViewsWithIds.put(R.id.nobleLogBg, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.nobleLabelBg, 6);
        sViewsWithIds.put(R.id.txt_level_name, 7);
        sViewsWithIds.put(R.id.iv_head_portrait, 8);
        sViewsWithIds.put(R.id.txt_user_nick_name, 9);
        sViewsWithIds.put(R.id.txt_invitation_content, 10);
        sViewsWithIds.put(R.id.txt_invitation_limit, 11);
        sViewsWithIds.put(R.id.iv_logo, 12);
        sViewsWithIds.put(R.id.txt_app_name, 13);
        sViewsWithIds.put(R.id.txt_slogan, 14);
        sViewsWithIds.put(R.id.iv_qrcode, 15);
        sViewsWithIds.put(R.id.cancel, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogCommonShareNobleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: slots 0 through 16, the highest being cancel at 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogCommonShareNobleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds the share item list registered
        // in executeBindings. The casts follow the table above; for example, bindings[16] is
        // cancel and bindings[2] is cl_view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.fenrivel.android.avatalk.view.AvatarFrameView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (com.fenrivel.android.avatalk.base.widget.ShineTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareChannelList.setTag(null);
        setRootTag(root);
        // Runs once at construction so the first executeBindings pushes the view model state to
        // the list, even while vm is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the whole-binding flag. It replaces the all-ones initial value,
                // and the 0x7 mask test in executeBindings still sees it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag set since the last executeBindings has not yet been cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is handled; any other id returns false, so callers can tell it was
        // not applied.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel Vm) {
        // The field is written before the flag so the rebind sees the new model. Setting 0x2
        // forces a reread of the click handler and list, even when the same object is set again.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; callbacks for any other slot report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShareItemList((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShareItemList(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel> VmShareItemList, int fieldId) {
        // Only whole-list notifications (BR._all) mark the list dirty; any other field id returns
        // false and sets no flag.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives while the views
        // are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function2<java.lang.Integer, com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel, kotlin.Unit> vmOnItemClick = null;
        com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel> vmShareItemList = null;

        // 0x7 covers all three flags, so a list change (0x1), a new vm (0x2) or invalidateAll
        // (0x4) each leads to the reread and the adapter update. For example, after only setVm,
        // dirtyFlags is 0x2, and 0x2 & 0x7 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.onItemClick
                    vmOnItemClick = vm.getOnItemClick();
                    // read vm.shareItemList
                    vmShareItemList = vm.getShareItemList();
                }
                // Runs even when vm is null: slot 0 is re-pointed at the current list, or at null,
                // so later list changes come back through onFieldChange.
                updateRegistration(0, vmShareItemList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null vm, the adapter helper receives null for both the list and the click
            // handler.
            com.fenrivel.android.avatalk.mvvm.share.ui.adapter.BindAdapterKt.bindHorizontalShareAdapter(this.shareChannelList, vmShareItemList, vmOnItemClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.shareItemList
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
