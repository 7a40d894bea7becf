/*
 * Connects a music-scan screen's views to a MusicScanViewModel. The constructor collects the
 * inflated views into an indexed array and passes them to the superclass. After that, setVm and
 * the view model's observables only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * takes and clears those bits under the lock and re-reads only the view-model fields whose bits
 * are set. It then re-registers listeners for the three observables and pushes the values to the
 * finish text, the music list and the select-all view. Bit 0x10, set by invalidateAll, forces
 * every step to run.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMusicScanLayoutBindingImpl extends FragmentMusicScanLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These IDs get slots 4 to 9 of the bindings array, and the constructor casts each slot to
        // a fixed view type. Changing an index here means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.header, 4);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.EmptyView, 5);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.scanButton, 6);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.searchBar, 7);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.etSearch, 8);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.cancel, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMusicScanLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the view tree. The size must be larger than the
        // highest index used, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMusicScanLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can register, matching localFieldId 0 to
        // 2 in onFieldChange. Slots 5 and 4 are included layouts, wrapped with their own bind only
        // when present and otherwise left null.
        super(bindingComponent, root, 3
            , (bindings[5] != null) ? com.fenrivel.android.avatalk.databinding.CommonEmptyMusicSearchBinding.bind((View) bindings[5]) : null
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (bindings[4] != null) ? com.fenrivel.android.avatalk.widget.databinding.CommonTitleBarBinding.bind((View) bindings[4]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[2]
            );
        // setRootTag stores this binding on the root so later lookups find it, and invalidateAll
        // then schedules the first full bind.
        this.finish.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.musicList.setTag(null);
        this.selectAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask in executeBindings (0x19, 0x1a, 0x1c)
                // contains 0x10, so all three read-and-apply steps run on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read uses the same lock as every write to mDirtyFlags.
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
        // Any variable id other than BR.vm returns false, telling the caller this layout has no
        // such variable.
        if (com.fenrivel.android.avatalk.BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicScanViewModel Vm) {
        // mVm is stored before bit 0x8 is set so that the rebind reads the new view model. Bit 0x8
        // is in all three masks, so every field is re-read from it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.fenrivel.android.avatalk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is mIsAllSelect, 1 is
        // selectCountTip and 2 is mSearchResultList. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMIsAllSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSelectCountTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMSearchResultList((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.ui.music.MusicModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMIsAllSelect(androidx.databinding.ObservableField<java.lang.Boolean> VmMIsAllSelect, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Any other property id returns
        // false and leaves the flags unchanged.
        if (fieldId == com.fenrivel.android.avatalk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectCountTip(androidx.databinding.ObservableField<java.lang.String> VmSelectCountTip, int fieldId) {
        if (fieldId == com.fenrivel.android.avatalk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSearchResultList(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.ui.music.MusicModel> VmMSearchResultList, int fieldId) {
        if (fieldId == com.fenrivel.android.avatalk.BR._all) {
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts as false, so a null view model or a null field value shows "not all selected".
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmMIsAllSelectGet = false;
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.ui.music.MusicModel> VmMSearchResultList = null;
        com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicScanViewModel.MusicItemClickListener VmMItemClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmMIsAllSelect = null;
        androidx.databinding.ObservableField<java.lang.String> VmSelectCountTip = null;
        com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicScanViewModel Vm = mVm;
        java.lang.String VmSelectCountTipGet = null;
        java.lang.Boolean VmMIsAllSelectGet = null;

        // 0x1f is the union of all five flags, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 (mIsAllSelect), 0x8 (vm) and 0x10 (all) combined. For example, after
            // setVm the flags are 0x8, and 0x8 & 0x19 is non-zero, so this step runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (Vm != null) {
                        // read Vm.mIsAllSelect
                        VmMIsAllSelect = Vm.getMIsAllSelect();
                    }
                    // Registering null when the view model is null drops the listener on the
                    // previous observable in slot 0, so the old view model stops triggering
                    // rebinds.
                    updateRegistration(0, VmMIsAllSelect);


                    if (VmMIsAllSelect != null) {
                        // read Vm.mIsAllSelect.get()
                        VmMIsAllSelectGet = VmMIsAllSelect.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.mIsAllSelect.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmMIsAllSelectGet = androidx.databinding.ViewDataBinding.safeUnbox(VmMIsAllSelectGet);
            }
            // 0x1a is 0x2 (selectCountTip), 0x8 and 0x10 combined.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (Vm != null) {
                        // read Vm.selectCountTip
                        VmSelectCountTip = Vm.getSelectCountTip();
                    }
                    updateRegistration(1, VmSelectCountTip);


                    if (VmSelectCountTip != null) {
                        // read Vm.selectCountTip.get()
                        VmSelectCountTipGet = VmSelectCountTip.get();
                    }
            }
            // 0x1c is 0x4 (mSearchResultList), 0x8 and 0x10 combined. mItemClick is not observed,
            // so a new click listener is picked up only when the view model is set again or
            // everything is invalidated.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (Vm != null) {
                        // read Vm.mSearchResultList
                        VmMSearchResultList = Vm.getMSearchResultList();
                        // read Vm.mItemClick
                        VmMItemClick = Vm.getMItemClick();
                    }
                    updateRegistration(2, VmMSearchResultList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // The apply steps use the same masks as the read steps, so each view is touched only
            // when its source bits were set. The values are null when the view model is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finish, VmSelectCountTipGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The list and its click listener are passed together, and both are null when there is
            // no view model.
            com.fenrivel.android.avatalk.mvvm.chatroom.ui.adapter.BindAdapterKt.setMusicScanList(this.musicList, VmMSearchResultList, VmMItemClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The boxed value cannot be null here because it starts as false and is only ever
            // assigned the result of safeUnbox.
            com.fenrivel.android.avatalk.mvvm.chatroom.ui.adapter.BindAdapterKt.setAllText(this.selectAll, androidxDatabindingViewDataBindingSafeUnboxVmMIsAllSelectGet.booleanValue());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mIsAllSelect
        flag 1 (0x2L): vm.selectCountTip
        flag 2 (0x4L): vm.mSearchResultList
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
