/*
 * Binds the avatar-selection screen's views to a LoginViewModel held in mVm. The constructor
 * collects every view into fixed slots of a bindings array. setVm and observed field changes only
 * set bits in mDirtyFlags and request a rebind, and executeBindings later takes those bits to
 * recompute and apply just the affected view values. Four observables are watched through
 * registration slots 0 to 3, which onFieldChange maps back to dirty bits 0x1, 0x2, 0x4 and 0x8;
 * bit 0x10 stands for the view model and bit 0x20 for a full refresh. The edited avatar drives
 * avatarEdit, selectAvatarLl and mboundView3, while the default and NFT lists each feed a
 * RecyclerView adapter and toggle the visibility of their label.
 */
package com.fenrivel.android.avatalk.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentSelectavatarBindingImpl extends FragmentSelectavatarBinding  {

    /**
     * No layouts are included through data binding, so mapBindings receives null here; the header
     * view is wrapped separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each untagged view id to its index in the bindings array, 8 through 16; indices 0
        // through 7 come from tagged views, which is why the constructor resets the tag on exactly
        // those eight views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.avatar_container, 10);
        sViewsWithIds.put(R.id.edit_avatar_ll, 11);
        sViewsWithIds.put(R.id.edit_button, 12);
        sViewsWithIds.put(R.id.divider_bottom_container, 13);
        sViewsWithIds.put(R.id.toastView, 14);
        sViewsWithIds.put(R.id.bottom_container, 15);
        sViewsWithIds.put(R.id.next_step, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Its visibility follows vm.myEditAvatar.selected and is written in the 0x33 apply block of
     * executeBindings.
     */
    @NonNull
    private final com.fenrivel.android.avatalk.base.widget.IconfontTextView mboundView3;
    /**
     * Receives the default avatar list adapter, while the public nftAvatarList view receives the
     * NFT list.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;

    public FragmentSelectavatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 17 slots, one for each index 0 to 16 used by the tagged views and by
        // sViewsWithIds, and fills them from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSelectavatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves the observable registration slots used by updateRegistration and
        // onFieldChange, ids 0 to 3. If slot 8 is null, no header binding is created and the field
        // is passed as null instead of failing.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.example.componentbase.widget.shadow.ShadowLayout) bindings[12]
            , (bindings[8] != null) ? com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding.bind((android.view.View) bindings[8]) : null
            , (android.widget.Button) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Resets the tag on each tagged view to null now that the view is held in a field.
        this.avatarEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.nftAvatarList.setTag(null);
        this.selectAvatarLl.setTag(null);
        this.tvDefaultAvatar.setTag(null);
        this.tvNftAvatar.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Forces the first pass to compute every value even though no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: bit 0x20 is contained in every mask tested
                // in executeBindings (0x3f, 0x33, 0x31, 0x3c, 0x34, 0x38), so this bit alone makes
                // every block run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from setVm, invalidateAll or an observable change has not yet
            // been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable belongs to this layout; any other id returns false so the caller
        // can tell the value was not taken.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in every executeBindings mask, so a new view model, null included,
            // causes all values to be reread from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 the edited
        // avatar field, 1 its selected field, 2 the default list, 3 the NFT list. Unknown ids
        // return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMyEditAvatar((androidx.databinding.ObservableField<com.fenrivel.android.avatalk.base.model.NFTItem>) object, fieldId);
            case 1 :
                return onChangeVmMyEditAvatarSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmDefaultAvatarList((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.base.model.NFTItem>) object, fieldId);
            case 3 :
                return onChangeVmNftAvatarList((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.base.model.NFTItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMyEditAvatar(androidx.databinding.ObservableField<com.fenrivel.android.avatalk.base.model.NFTItem> VmMyEditAvatar, int fieldId) {
        // Only a whole-object change (BR._all), as sent when set is called on the field, marks the
        // avatar dirty; any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMyEditAvatarSelected(androidx.databinding.ObservableField<java.lang.Boolean> VmMyEditAvatarSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDefaultAvatarList(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.base.model.NFTItem> VmDefaultAvatarList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 reruns the 0x3c and 0x34 branches, rebinding mboundView7 and
                    // recomputing the visibility of tvDefaultAvatar.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNftAvatarList(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.base.model.NFTItem> VmNftAvatarList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 reruns the 0x3c and 0x38 branches, rebinding nftAvatarList and
                    // recomputing the visibility of tvNftAvatar.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change that lands while binding is under
        // way sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.fenrivel.android.avatalk.base.model.NFTItem vmMyEditAvatarGet = null;
        // Each local starts at its default. If vm is null, both lists stay null and both isEmpty
        // results stay false, so both labels end up VISIBLE and both adapters receive null.
        int vmMyEditAvatarSelectedGetVmMyEditAvatarSelectedVISIBLEVmMyEditAvatarSelectedGONE = 0;
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.base.model.NFTItem> vmDefaultAvatarList = null;
        int vmDefaultAvatarListIsEmptyViewGONEViewVISIBLE = 0;
        // vm
        com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel vm = mVm;
        boolean vmDefaultAvatarListIsEmpty = false;
        androidx.databinding.ObservableField<com.fenrivel.android.avatalk.base.model.NFTItem> vmMyEditAvatar = null;
        java.lang.String vmMyEditAvatarGetImage = null;
        boolean vmNftAvatarListIsEmpty = false;
        int vmNftAvatarListIsEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.base.model.NFTItem> vmNftAvatarList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmMyEditAvatarSelected = null;
        boolean vmMyEditAvatarSelectedGet = false;
        int vmMyEditAvatarGetImageIsEmptyViewGONEViewVISIBLE = 0;
        kotlin.jvm.functions.Function2<java.lang.Integer,com.fenrivel.android.avatalk.base.model.NFTItem,kotlin.Unit> vmOnAvatarItemClick = null;
        boolean vmMyEditAvatarGetImageIsEmpty = false;

        // 0x3f is bits 0 through 5, the inputs listed in the flag mapping; nothing is read from vm
        // unless one of them is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x33 is vm, refresh, edited avatar and selected. Example: when only selected
            // changes, dirtyFlags is 0x2, so this branch runs and mboundView3 is updated, but 0x2
            // & 0x31 is 0, so the image and selectAvatarLl are left as they were.
            if ((dirtyFlags & 0x33L) != 0) {
                    vmMyEditAvatar = null;
                if (vm != null) {
                    // read vm.myEditAvatar
                    vmMyEditAvatar = vm.getMyEditAvatar();
                }
                // Moves listener slot 0 onto the current avatar field; passing null drops the
                // previous registration, so a replaced or cleared vm stops driving these views.
                updateRegistration(0, vmMyEditAvatar);


                if (vmMyEditAvatar != null) {
                    // read vm.myEditAvatar.get()
                    vmMyEditAvatarGet = vmMyEditAvatar.get();
                }

                if (vmMyEditAvatarGet != null) {
                    // read vm.myEditAvatar.selected
                    vmMyEditAvatarSelected = vmMyEditAvatarGet.getSelected();
                }
                // Slot 1 follows the selected field of whatever item the avatar field holds now,
                // so replacing the item moves the listener to the new item's field.
                updateRegistration(1, vmMyEditAvatarSelected);


                // safeUnbox turns a null Boolean into false, so a missing item, a missing field or
                // an unset value all hide mboundView3.
                if (vmMyEditAvatarSelected != null) {
                    // read vm.myEditAvatar.selected.get()
                    vmMyEditAvatarSelectedGet = ViewDataBinding.safeUnbox(vmMyEditAvatarSelected.get());
                }

                if((dirtyFlags & 0x33L) != 0) {
                    if(vmMyEditAvatarSelectedGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read vm.myEditAvatar.selected.get() ? View.VISIBLE : View.GONE
                vmMyEditAvatarSelectedGetVmMyEditAvatarSelectedVISIBLEVmMyEditAvatarSelectedGONE = ((vmMyEditAvatarSelectedGet) ? (View.VISIBLE) : (View.GONE));

                // Nested inside the 0x33 branch; 0x31 leaves out the selected bit because the
                // image does not depend on it.
                if ((dirtyFlags & 0x31L) != 0) {
                    // TextUtils.isEmpty treats null and an empty string alike, so an absent item
                    // or an empty image hides selectAvatarLl.
                    if (vmMyEditAvatarGet != null) {
                        // read vm.myEditAvatar.image
                        vmMyEditAvatarGetImage = vmMyEditAvatarGet.getImage();
                    }
                    // read vm.myEditAvatar.image is null or empty
                    vmMyEditAvatarGetImageIsEmpty = TextUtils.isEmpty(vmMyEditAvatarGetImage);
                    if((dirtyFlags & 0x31L) != 0) {
                        if(vmMyEditAvatarGetImageIsEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read vm.myEditAvatar.image is null or empty ? View.GONE : View.VISIBLE
                    vmMyEditAvatarGetImageIsEmptyViewGONEViewVISIBLE = ((vmMyEditAvatarGetImageIsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
            }

            // The click handler is reread when either list changes (0x3c is both lists plus vm and
            // refresh), because both adapter calls below pass it and would otherwise receive null.
            if ((dirtyFlags & 0x3cL) != 0) {


                    vmOnAvatarItemClick = null;
                if (vm != null) {
                    // read vm.onAvatarItemClick
                    vmOnAvatarItemClick = vm.getOnAvatarItemClick();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {


                    vmDefaultAvatarList = null;
                if (vm != null) {
                    // read vm.defaultAvatarList
                    vmDefaultAvatarList = vm.getDefaultAvatarList();
                }
                // Slot 2 observes the default list itself, so a change reported by the list reruns
                // this branch.
                updateRegistration(2, vmDefaultAvatarList);


                // isEmpty is read only for a non-null list; with no list the label stays VISIBLE.
                if (vmDefaultAvatarList != null) {
                    // read vm.defaultAvatarList.isEmpty()
                    vmDefaultAvatarListIsEmpty = vmDefaultAvatarList.isEmpty();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(vmDefaultAvatarListIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read vm.defaultAvatarList.isEmpty() ? View.GONE : View.VISIBLE
                vmDefaultAvatarListIsEmptyViewGONEViewVISIBLE = ((vmDefaultAvatarListIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x38L) != 0) {


                    vmNftAvatarList = null;
                if (vm != null) {
                    // read vm.nftAvatarList
                    vmNftAvatarList = vm.getNftAvatarList();
                }
                // Slot 3 observes the NFT list, so a change reported by the list reruns this
                // branch.
                updateRegistration(3, vmNftAvatarList);


                if (vmNftAvatarList != null) {
                    // read vm.nftAvatarList.isEmpty()
                    vmNftAvatarListIsEmpty = vmNftAvatarList.isEmpty();
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(vmNftAvatarListIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read vm.nftAvatarList.isEmpty() ? View.GONE : View.VISIBLE
                vmNftAvatarListIsEmptyViewGONEViewVISIBLE = ((vmNftAvatarListIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Each apply block uses the same mask as the branch that computed its values, so a view is
        // written only when those values were just computed.
        if ((dirtyFlags & 0x31L) != 0) {

            // The image string, possibly null, is handed to the adapter for avatarEdit.
            com.fenrivel.android.avatalk.mvvm.login.ui.adapter.BindAdapterKt.bindAvatarFrameViewListAdapter(this.avatarEdit, vmMyEditAvatarGetImage);
            this.selectAvatarLl.setVisibility(vmMyEditAvatarGetImageIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            this.mboundView3.setVisibility(vmMyEditAvatarSelectedGetVmMyEditAvatarSelectedVISIBLEVmMyEditAvatarSelectedGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Both RecyclerViews share one click handler from the view model; mboundView7 shows
            // the default list.
            com.fenrivel.android.avatalk.mvvm.login.ui.adapter.BindAdapterKt.bindAvatarListAdapter(this.mboundView7, vmDefaultAvatarList, vmOnAvatarItemClick);
            this.tvDefaultAvatar.setVisibility(vmDefaultAvatarListIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.fenrivel.android.avatalk.mvvm.login.ui.adapter.BindAdapterKt.bindAvatarListAdapter(this.nftAvatarList, vmNftAvatarList, vmOnAvatarItemClick);
            this.tvNftAvatar.setVisibility(vmNftAvatarListIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.myEditAvatar
        flag 1 (0x2L): vm.myEditAvatar.selected
        flag 2 (0x4L): vm.defaultAvatarList
        flag 3 (0x8L): vm.nftAvatarList
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.myEditAvatar.selected is false
        flag 7 (0x80L): vm.myEditAvatar.selected is true
        flag 8 (0x100L): vm.myEditAvatar.image is not empty
        flag 9 (0x200L): vm.myEditAvatar.image is empty
        flag 10 (0x400L): vm.nftAvatarList is not empty
        flag 11 (0x800L): vm.nftAvatarList is empty
        flag 12 (0x1000L): vm.defaultAvatarList is not empty
        flag 13 (0x2000L): vm.defaultAvatarList is empty
    flag mapping end*/
}
