/*
 * Binds a user-detail layout to a UserInfoEditViewModel. The model's observable nick name goes
 * into the name text view, and its observable banner list goes to the gallery through
 * bindBgGallery. Setting the view model, or a change to either observable, ORs a bit into
 * mDirtyFlags under the instance lock. executeBindings then takes and clears those bits and
 * refreshes only the views whose masks match. The two observables are tracked as local fields 0
 * and 1.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel;

public class ViewUserDetailLayoutBindingImpl extends ViewUserDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 20 of the array filled by mapBindings; slots 0 to 2 (root,
        // gallery, name) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spaceDetailInfo, 3);
        sViewsWithIds.put(R.id.contentDetail, 4);
        sViewsWithIds.put(R.id.baseInfo, 5);
        sViewsWithIds.put(R.id.countryIcon, 6);
        sViewsWithIds.put(R.id.ganderAge, 7);
        sViewsWithIds.put(R.id.smartID, 8);
        sViewsWithIds.put(R.id.IDCopy, 9);
        sViewsWithIds.put(R.id.userTagsVIew, 10);
        sViewsWithIds.put(R.id.followInfo, 11);
        sViewsWithIds.put(R.id.headHallLiveSignLong, 12);
        sViewsWithIds.put(R.id.space_bottom, 13);
        sViewsWithIds.put(R.id.medalEnterView, 14);
        sViewsWithIds.put(R.id.space_bottom2, 15);
        sViewsWithIds.put(R.id.guide_space, 16);
        sViewsWithIds.put(R.id.guideView, 17);
        sViewsWithIds.put(R.id.spaceHeader, 18);
        sViewsWithIds.put(R.id.headerIcon, 19);
        sViewsWithIds.put(R.id.miniShow, 20);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: nick name, bit 1: banner data, bit 2: editVM, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public ViewUserDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps up to 21 views of the inflated tree into an array indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ViewUserDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching cases 0 and 1 of onFieldChange.
        // A slot holding a view of another type throws ClassCastException at its cast.
        super(bindingComponent, root, 2
                , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
                , (com.fenrivel.android.avatalk.view.world.UserDetailFollowFans) bindings[11]
                , (com.youth.banner.Banner) bindings[1]
                , (com.fenrivel.android.avatalk.view.me.GanderView) bindings[7]
                , (android.widget.Space) bindings[16]
                , (com.fenrivel.android.avatalk.view.NewGuideView) bindings[17]
                , (com.fenrivel.android.avatalk.base.widget.hall.HeadHallLiveSignLong) bindings[12]
                , (com.fenrivel.android.avatalk.view.AvatarFrameView) bindings[19]
                , (com.fenrivel.android.avatalk.mvvm.medal.ui.view.MedalEnterView) bindings[14]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[20]
                , (com.fenrivel.android.avatalk.base.widget.ShineTextView) bindings[2]
                , (com.fenrivel.android.avatalk.view.IDLevelView) bindings[8]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[15]
                , (androidx.legacy.widget.Space) bindings[3]
                , (androidx.legacy.widget.Space) bindings[18]
                , (com.fenrivel.android.avatalk.view.UserTagsVIew) bindings[10]
        );
        this.gallery.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Forces the first pass; without it nothing reaches name or gallery until a variable or
        // observable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 3 alone. 0x8 lies inside both the 0xd and 0xe
            // masks, so both views are refreshed.
            mDirtyFlags = 0x8L;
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
        // Only BR.editVM is accepted; any other id returns false and changes nothing.
        if (BR.editVM == variableId) {
            setEditVM((com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditVM(@Nullable UserInfoEditViewModel EditVM) {
        this.mEditVM = EditVM;
        synchronized (this) {
            // Bit 2 (0x4) falls in both masks, so a new view model, null included, makes both
            // observables be re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId is the slot given to updateRegistration; any slot other than 0 or 1
                // reports no change.
                return onChangeEditVMMNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeEditVMMBgBannerData((androidx.databinding.ObservableArrayList<com.fenrivel.android.login.model.BgBannerModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEditVMMNickName(androidx.databinding.ObservableField<java.lang.String> EditVMMNickName, int fieldId) {
        // Only BR._all marks the binding dirty. Example: flags 0 become 0x1, which matches 0xd but
        // not 0xe, so only the name text is redone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditVMMBgBannerData(androidx.databinding.ObservableArrayList<com.fenrivel.android.login.model.BgBannerModel> EditVMMBgBannerData, int fieldId) {
        // Sets bit 1 (0x2), which matches 0xe and not 0xd, so only bindBgGallery runs again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock. A change that arrives while the views
        // are being updated then sets fresh bits for another pass instead of being wiped by this
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mEditVMMNickNameGet = null;
        com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel editVM = mEditVM;
        androidx.databinding.ObservableArrayList<com.fenrivel.android.login.model.BgBannerModel> mEditVMMBgBannerData = null;
        androidx.databinding.ObservableField<java.lang.String> mEditVMMNickName = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0, 2 and 3: a nick-name change, a new view model or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                if (editVM != null) {
                    // read editVM.mNickName
                    mEditVMMNickName = editVM.getMNickName();
                }
                // Runs even when editVM is null, so slot 0 is updated to whatever field the
                // current model holds, including none.
                updateRegistration(0, mEditVMMNickName);


                if (mEditVMMNickName != null) {
                    // read editVM.mNickName.get()
                    mEditVMMNickNameGet = mEditVMMNickName.get();
                }
            }
            // 0xe is bits 1, 2 and 3: a banner change, a new view model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                if (editVM != null) {
                    // read editVM.mBgBannerData
                    mEditVMMBgBannerData = editVM.getMBgBannerData();
                }
                updateRegistration(1, mEditVMMBgBannerData);
            }
        }
        // Uses the same mask as the read above, so a nick-name-only change (0x1) leaves the
        // gallery untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            com.fenrivel.android.avatalk.mvvm.mine.ui.adapter.BindAdapterKt.bindBgGallery(this.gallery, mEditVMMBgBannerData);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the view model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, mEditVMMNickNameGet);
        }
    }
}
