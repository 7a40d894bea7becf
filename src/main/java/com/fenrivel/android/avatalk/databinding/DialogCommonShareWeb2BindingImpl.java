/*
 * Binds the dialog_common_share_web2 layout to a CommonSharedViewModel, feeding the view model's
 * share item list and item click callback into shareChannelList through
 * bindHorizontalShareAdapter. Three bits in mDirtyFlags record why a rebind is due: 0x1 when the
 * observed list reports a change, 0x2 when setVm replaces the view model, and 0x4 when
 * invalidateAll forces a full pass. setVm and list notifications set bits and request a rebind,
 * and executeBindings later takes and clears the bits under the object lock, rereads the view
 * model and moves the list listener.
 */
package com.fenrivel.android.avatalk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class DialogCommonShareWeb2BindingImpl extends DialogCommonShareWeb2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here;
        // mapBindings fills them for the root layout and shareChannelList, and the constructor
        // reads them from those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.avatarList, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogCommonShareWeb2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogCommonShareWeb2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The count 1 reserves a single observable slot, index 0, which executeBindings uses for
        // the view model's share item list.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareChannelList.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the adapter is set up even before a view model
        // arrives; in that case it gets a null list and a null callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops bits 0x1 and 0x2. No work is lost, because
            // executeBindings tests all three bits with the same 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmShareItemList((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShareItemList(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel> VmShareItemList, int fieldId) {
        // Only a whole-object notification (BR._all) marks the list dirty. Any other field id
        // returns false and no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change that arrives while the
            // views are updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel> vmShareItemList = null;
        kotlin.jvm.functions.Function2<java.lang.Integer,com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel,kotlin.Unit> vmOnItemClick = null;
        com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel vm = mVm;

        // The mask 0x7 covers every bit, so any cause rereads both values. For example, after
        // setVm alone the flags are 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.onItemClick
                    vmOnItemClick = vm.getOnItemClick();
                    // read vm.shareItemList
                    vmShareItemList = vm.getShareItemList();
                }
                // Moves the slot 0 listener to the current list, or drops it when the view model
                // or list is null, so later edits to that list reach onFieldChange case 0.
                updateRegistration(0, vmShareItemList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.fenrivel.android.avatalk.mvvm.share.ui.adapter.BindAdapterKt.bindHorizontalShareAdapter(this.shareChannelList, vmShareItemList, vmOnItemClick);
        }
    }
}
