/*
 * Concrete binding for the user-info edit layout: it finds the views, keeps dirty flags and copies
 * values from the UserInfo and the view model into the views. Setters and observable field changes
 * only OR bits into mDirtyFlags and ask for a rebind; executeBindings later takes the flags in one
 * step and uses bit masks to decide which reads and view updates to run. The view model's
 * background list and nickname field are observed through updateRegistration slots 0 and 1, and
 * onFieldChange maps those slots back to flag bits. Reads and writes of mDirtyFlags happen under a
 * lock on this object, so flags set from another thread are not lost.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ActivityUserInfoEditLayoutBindingImpl extends ActivityUserInfoEditLayoutBinding {

    /**
     * No included layouts are recorded here; the header in slot 6 is bound by hand in the
     * constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id; slots 0 to 5 are the
        // root and the views that expressions write to (bgList 1, userAvatar 2, name 3, age 4,
        // country 5).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.background, 7);
        sViewsWithIds.put(R.id.bgTip, 8);
        sViewsWithIds.put(R.id.vip_layout, 9);
        sViewsWithIds.put(R.id.header_layout, 10);
        sViewsWithIds.put(R.id.header_label, 11);
        sViewsWithIds.put(R.id.item_vip, 12);
        sViewsWithIds.put(R.id.vip_user_icon, 13);
        sViewsWithIds.put(R.id.vip_user_avatar, 14);
        sViewsWithIds.put(R.id.circleProgress_layout, 15);
        sViewsWithIds.put(R.id.circleProgress, 16);
        sViewsWithIds.put(R.id.itemArrow, 17);
        sViewsWithIds.put(R.id.vip_unread_flag, 18);
        sViewsWithIds.put(R.id.header_switch_layout, 19);
        sViewsWithIds.put(R.id.choose_Toggle, 20);
        sViewsWithIds.put(R.id.avatar_layout, 21);
        sViewsWithIds.put(R.id.avatar_label, 22);
        sViewsWithIds.put(R.id.avatar_itemArrow, 23);
        sViewsWithIds.put(R.id.gander, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityUserInfoEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, covering slots 0 through 24 as used in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields tracked: the background list and the nickname
        // field, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.fenrivel.android.avatalk.view.me.UserInfoItemView) bindings[4]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.fenrivel.android.avatalk.base.widget.ToggleView) bindings[20]
            , (com.fenrivel.android.avatalk.mvvm.mine.ui.view.CustomCircleProgressBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.fenrivel.android.avatalk.view.me.UserInfoItemView) bindings[5]
            , (com.fenrivel.android.avatalk.view.me.UserInfoItemView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[17]
            , (com.fenrivel.android.avatalk.base.widget.vip.VipView) bindings[12]
            , (com.fenrivel.android.avatalk.view.me.UserInfoItemView) bindings[3]
            , (bindings[6] != null) ? com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding.bind((android.view.View) bindings[6]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[18]
            , (com.fenrivel.android.avatalk.view.AvatarFrameView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            );
        // Clears the tags on the views that expressions write to, now that mapBindings has found
        // them in their slots.
        this.age.setTag(null);
        this.bgList.setTag(null);
        this.country.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.userAvatar.setTag(null);
        // Attaches this binding to the root view so a later lookup by view returns this object.
        setRootTag(root);
        // Schedules a first full pass so the views show the current variable values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 appears in every mask used in executeBindings (0x14, 0x19, 0x1a, 0x1b),
                // so it forces every block to run; it replaces pending bits rather than adding to
                // them, which is enough because it already covers them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, counts as pending work.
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
        if (BR.userInfo == variableId) {
            setUserInfo((com.fenrivel.android.avatalk.model.UserInfo) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable com.fenrivel.android.avatalk.model.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x4 sits only in mask 0x14, so a new UserInfo refreshes birthday, country and
            // avatar and leaves the list and nickname alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in 0x19 and 0x1a, so a new view model re-reads both the list and the
            // nickname and moves both listeners to the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; a true result makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMPersonalBgData((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgModel>) object, fieldId);
            case 1 :
                return onChangeVmMNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMPersonalBgData(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgModel> VmMPersonalBgData, int fieldId) {
        // Only a change reported as BR._all sets the flag; any other fieldId returns false and no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMNickName(androidx.databinding.ObservableField<java.lang.String> VmMNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and clearing them under the lock means a change made while this pass
        // runs sets new bits for the next pass and is not cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.model.UserInfo userInfo = mUserInfo;
        com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgModel> vmMPersonalBgData = null;
        androidx.databinding.ObservableField<java.lang.String> vmMNickName = null;
        java.lang.String userInfoBirthday = null;
        java.lang.String userInfoAvatarUrl = null;
        java.lang.String userInfoCountryName = null;
        com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel.PersonalBgClick vmPersonalBgItemClick = null;
        java.lang.String vmMNickNameGet = null;
        com.fenrivel.android.model_library.model.login.CountryInfo userInfoCountry = null;

        // Runs when the UserInfo changed or on a full pass; with a null userInfo or a null
        // country, the strings stay null and the matching views are set to null below.
        if ((dirtyFlags & 0x14L) != 0) {



                if (userInfo != null) {
                    // read userInfo.birthday
                    userInfoBirthday = userInfo.getBirthday();
                    // read userInfo.avatarUrl
                    userInfoAvatarUrl = userInfo.getAvatar_url();
                    // read userInfo.country
                    userInfoCountry = userInfo.getCountry();
                }


                if (userInfoCountry != null) {
                    // read userInfo.country.name
                    userInfoCountryName = userInfoCountry.getName();
                }
        }
        // Mask 0x1b joins the list, nickname, vm and full-pass bits, so a change to userInfo alone
        // skips all view model reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            // For example, a list change sets 0x1: 0x1 & 0x19 is nonzero but 0x1 & 0x1a is zero,
            // so only the list branch runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.PersonalBgItemClick
                        vmPersonalBgItemClick = vm.getPersonalBgItemClick();
                        // read vm.mPersonalBgData
                        vmMPersonalBgData = vm.getMPersonalBgData();
                    }
                    // Moves the slot 0 listener to the current list; when vm is null the list is
                    // null and the slot is left with nothing registered.
                    updateRegistration(0, vmMPersonalBgData);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.mNickName
                        vmMNickName = vm.getMNickName();
                    }
                    // Does the same for the nickname field in slot 1, and it must come before the
                    // get below so later changes to this field are observed.
                    updateRegistration(1, vmMNickName);


                    if (vmMNickName != null) {
                        // read vm.mNickName.get()
                        vmMNickNameGet = vmMNickName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.age.setItemValue(userInfoBirthday);
            this.country.setItemValue(userInfoCountryName);
            // Loads the avatar URL into the image view, passing the gray placeholder drawable
            // taken from the view's context and null as the last argument.
            com.fenrivel.android.avatalk.base.ext.ExtKt.bindImage(this.userAvatar, userInfoAvatarUrl, AppCompatResources.getDrawable(this.userAvatar.getContext(), R.drawable.default_placeholder_big_gray), null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the list and click handler together, both possibly null when vm is null, to
            // the adapter function that fills the RecyclerView.
            com.fenrivel.android.avatalk.mvvm.mine.ui.adapter.BindAdapterKt.bindPersonalBgListData(this.bgList, vmMPersonalBgData, vmPersonalBgItemClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.name.setItemValue(vmMNickNameGet);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this value with 0x10
     * before any pass runs; the mapping below gives the meaning of each bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mPersonalBgData
        flag 1 (0x2L): vm.mNickName
        flag 2 (0x4L): userInfo
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
