/*
 * Keeps the music play dialog's views in step with a MusicPlayViewModel and an item click
 * callback. Each input owns one bit in mDirtyFlags. setVm and setItemClick set bits 6 and 7,
 * onFieldChange sets bits 0 to 5 when one of six observed view model fields fires, and
 * invalidateAll sets bit 8; each then requests a rebind. executeBindings takes and clears the bits
 * under the object lock, re-reads and re-registers only the observables whose masks match, then
 * writes the values into the progress bar, the three text views and the music list. Every read and
 * write of mDirtyFlags happens inside synchronized(this).
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class DialogMusicPlayNewBindingImpl extends DialogMusicPlayNewBinding  {

    /**
     * No other layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 6 to 10 in the bindings
        // array; slots 0 to 5 hold the root and the five bound views, as the casts in the private
        // constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogTitle, 6);
        sViewsWithIds.put(R.id.cancel, 7);
        sViewsWithIds.put(R.id.Prev, 8);
        sViewsWithIds.put(R.id.Next, 9);
        sViewsWithIds.put(R.id.MusicSettingBar, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMusicPlayNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the bindings array length, one more than the highest slot used (10);
        // mapBindings fills that array by walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogMusicPlayNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the registration ids 0 to 5 used by
        // updateRegistration and onFieldChange; each cast must match the slot its view was given
        // in the layout or in sViewsWithIds.
        super(bindingComponent, root, 6
            , (android.widget.ProgressBar) bindings[2]
            , (com.fenrivel.android.avatalk.ui.music.view.MusicSettingBarLayout) bindings[10]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[9]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[5]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[8]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // These views were located through their tags by mapBindings, so the tags are reset to
        // null now that the fields hold the views.
        this.MusicProgress.setTag(null);
        this.Play.setTag(null);
        this.curProgress.setTag(null);
        this.maxProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.musicList.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first full binding pass through bit 8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because bit 8 (0x100) is part of every mask in
                // executeBindings (0x141, 0x142, 0x1c4, 0x148, 0x150, 0x160), so one pass redoes
                // everything and any other pending bit adds nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means some change has not yet been consumed by executeBindings,
            // which zeroes the field when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than vm or itemClick, telling the caller this layout has
        // no such variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicPlayViewModel) variable);
        }
        else if (BR.itemClick == variableId) {
            setItemClick((com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayDialog.MusicPlayItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicPlayViewModel Vm) {
        // The field is stored before the bit is set so the pass triggered by requestRebind reads
        // the new view model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 6 is in all six masks, so a new view model re-reads and re-registers every
            // observable and updates every bound view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayDialog.MusicPlayItemClick ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 7 appears only in mask 0x1c4, so a new click callback reruns just the music list
            // adapter call, not the progress or text updates.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n sets
        // dirty bit 1 << n; true reports that a rebind is needed, while an unknown slot returns
        // false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMCurProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmMTotalProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmMMusicPlayList((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.ui.music.MusicModel>) object, fieldId);
            case 3 :
                return onChangeVmMTotalProgressStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMPlayIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmMCurProgressStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMCurProgress(androidx.databinding.ObservableField<java.lang.Integer> VmMCurProgress, int fieldId) {
        // Only BR._all, meaning the whole value changed, marks the field dirty; any other field id
        // is ignored and returns false. The five handlers below follow the same rule for bits 0x2
        // to 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMTotalProgress(androidx.databinding.ObservableField<java.lang.Integer> VmMTotalProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMMusicPlayList(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.ui.music.MusicModel> VmMMusicPlayList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMTotalProgressStr(androidx.databinding.ObservableField<java.lang.String> VmMTotalProgressStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMPlayIcon(androidx.databinding.ObservableField<java.lang.String> VmMPlayIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMCurProgressStr(androidx.databinding.ObservableField<java.lang.String> VmMCurProgressStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // the views are being written sets a fresh bit and schedules another pass rather than
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null, 0 or false, so when vm is null each block leaves them that way
        // and the views get null text and zero progress.
        java.lang.Integer vmMCurProgressGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmMCurProgress = null;
        // vm and itemClick are read once so the whole pass uses one consistent pair even if a
        // setter runs meanwhile.
        com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicPlayViewModel vm = mVm;
        com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayDialog.MusicPlayItemClick itemClick = mItemClick;
        int androidxDatabindingViewDataBindingSafeUnboxVmMCurProgressGet = 0;
        java.lang.Integer vmMTotalProgressGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmMTotalProgress = null;
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.ui.music.MusicModel> vmMMusicPlayList = null;
        androidx.databinding.ObservableField<java.lang.String> vmMTotalProgressStr = null;
        com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicPlayViewModel.MusicDeleteItemClick vmItemDeleteClick = null;
        java.lang.String vmMTotalProgressStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMPlayIcon = null;
        java.lang.String vmMPlayIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMCurProgressStr = null;
        java.lang.String vmMCurProgressStrGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmMTotalProgressGet = 0;
        boolean vmMCurProgressFlag = false;

        // 0x1ff covers all nine bits; the reads below run only if at least one is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x141 is bit 0 (mCurProgress), bit 6 (vm) and bit 8 (full rebind); for example,
            // dirtyFlags 0x10 from a play icon change skips this block and leaves the progress
            // untouched.
            if ((dirtyFlags & 0x141L) != 0) {
                    // read vm != null
                    vmMCurProgressFlag = (vm) != (null);
                    if (vmMCurProgressFlag) {
                        // read vm.mCurProgress
                        vmMCurProgress = vm.getMCurProgress();
                    }
                    // Points observable slot 0 at the current field, or clears it when vm is null,
                    // so later changes to that field reach onFieldChange case 0.
                    updateRegistration(0, vmMCurProgress);


                    // vmMCurProgressFlag is reused as a scratch null check by every block below.
                    vmMCurProgressFlag = (vmMCurProgress) != (null);
                    if (vmMCurProgressFlag) {
                        // read vm.mCurProgress.get()
                        vmMCurProgressGet = vmMCurProgress.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm != null ? vm.mCurProgress.get() : null)
                    androidxDatabindingViewDataBindingSafeUnboxVmMCurProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(vmMCurProgressGet);
            }
            // Mask 0x142 is bit 1 (mTotalProgress) with bits 6 and 8; the result feeds setMax.
            if ((dirtyFlags & 0x142L) != 0) {
                    // read vm != null
                    vmMCurProgressFlag = (vm) != (null);
                    if (vmMCurProgressFlag) {
                        // read vm.mTotalProgress
                        vmMTotalProgress = vm.getMTotalProgress();
                    }
                    updateRegistration(1, vmMTotalProgress);


                    vmMCurProgressFlag = (vmMTotalProgress) != (null);
                    if (vmMCurProgressFlag) {
                        // read vm.mTotalProgress.get()
                        vmMTotalProgressGet = vmMTotalProgress.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm != null ? vm.mTotalProgress.get() : null)
                    androidxDatabindingViewDataBindingSafeUnboxVmMTotalProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(vmMTotalProgressGet);
            }
            // Mask 0x1c4 adds bit 7 because the list adapter call also takes itemClick;
            // vmItemDeleteClick is read here too but never registered, so changing it on the view
            // model alone does not trigger a rebind.
            if ((dirtyFlags & 0x1c4L) != 0) {
                    // read vm != null
                    vmMCurProgressFlag = (vm) != (null);
                    if (vmMCurProgressFlag) {
                        // read vm.mMusicPlayList
                        vmMMusicPlayList = vm.getMMusicPlayList();

                        // read vm.musicItemDeleteClick
                        vmItemDeleteClick = vm.getMusicItemDeleteClick();
                    }
                    // Slot 2 observes the list itself; the delete callback read above has no slot.
                    updateRegistration(2, vmMMusicPlayList);
            }
            // Mask 0x148 is bit 3 (mTotalProgressStr) with bits 6 and 8; the string stays null if
            // vm or the field is null.
            if ((dirtyFlags & 0x148L) != 0) {
                    // read vm != null
                    vmMCurProgressFlag = (vm) != (null);
                    if (vmMCurProgressFlag) {
                        // read vm.mTotalProgressStr
                        vmMTotalProgressStr = vm.getMTotalProgressStr();
                    }
                    updateRegistration(3, vmMTotalProgressStr);


                    vmMCurProgressFlag = (vmMTotalProgressStr) != (null);
                    if (vmMCurProgressFlag) {
                        // read vm.mTotalProgressStr.get()
                        vmMTotalProgressStrGet = vmMTotalProgressStr.get();
                    }
            }
            // Mask 0x150 is bit 4 (mPlayIcon) with bits 6 and 8.
            if ((dirtyFlags & 0x150L) != 0) {
                    // read vm != null
                    vmMCurProgressFlag = (vm) != (null);
                    if (vmMCurProgressFlag) {
                        // read vm.mPlayIcon
                        vmMPlayIcon = vm.getMPlayIcon();
                    }
                    updateRegistration(4, vmMPlayIcon);


                    vmMCurProgressFlag = (vmMPlayIcon) != (null);
                    if (vmMCurProgressFlag) {
                        // read vm.mPlayIcon.get()
                        vmMPlayIconGet = vmMPlayIcon.get();
                    }
            }
            // Mask 0x160 is bit 5 (mCurProgressStr) with bits 6 and 8.
            if ((dirtyFlags & 0x160L) != 0) {
                    // read vm != null
                    vmMCurProgressFlag = (vm) != (null);
                    if (vmMCurProgressFlag) {
                        // read vm.mCurProgressStr
                        vmMCurProgressStr = vm.getMCurProgressStr();
                    }
                    updateRegistration(5, vmMCurProgressStr);


                    vmMCurProgressFlag = (vmMCurProgressStr) != (null);
                    if (vmMCurProgressFlag) {
                        // read vm.mCurProgressStr.get()
                        vmMCurProgressStrGet = vmMCurProgressStr.get();
                    }
            }
        }
        // The view writes reuse the same masks as the reads, so each view is touched only when one
        // of its inputs changed; the list, click callback and delete callback go to the adapter
        // together.
        if ((dirtyFlags & 0x1c4L) != 0) {

            com.fenrivel.android.avatalk.mvvm.chatroom.ui.adapter.BindAdapterKt.setMusicPlayList(this.musicList, vmMMusicPlayList, itemClick, vmItemDeleteClick);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // setMax runs before setProgress because ProgressBar clamps progress to the current
            // max: with an old max of 100 and new values max 300, progress 250, the reverse order
            // would clamp the progress to 100.
            this.MusicProgress.setMax(androidxDatabindingViewDataBindingSafeUnboxVmMTotalProgressGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.MusicProgress.setProgress(androidxDatabindingViewDataBindingSafeUnboxVmMCurProgressGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so
            // rebinding the same icon string leaves the view alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.Play, vmMPlayIconGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // The current position text comes from mCurProgressStr, independent of the integer
            // progress set above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.curProgress, vmMCurProgressStrGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // maxProgress shows mTotalProgressStr; a null value from a missing vm clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxProgress, vmMTotalProgressStrGet);
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mCurProgress
        flag 1 (0x2L): vm.mTotalProgress
        flag 2 (0x4L): vm.mMusicPlayList
        flag 3 (0x8L): vm.mTotalProgressStr
        flag 4 (0x10L): vm.mPlayIcon
        flag 5 (0x20L): vm.mCurProgressStr
        flag 6 (0x40L): vm
        flag 7 (0x80L): itemClick
        flag 8 (0x100L): null
    flag mapping end*/
}
