/*
 * Concrete binding for fragment_mine. A static table maps view ids to slots in a 36-entry array.
 * The public constructor has mapBindings walk the view tree and fill that array. The private
 * constructor then casts each slot to its field type and hands all of them to FragmentMineBinding.
 * No variables or observable fields are bound, so the dirty-flag methods do no more than set, test
 * and clear one bit, and executeBindings writes nothing into the views.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Stays null, so no included layouts are described here. dailyTask is instead wrapped by hand
     * from slot 2 in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The key is a view id and the value is that view's slot in the bindings array that
     * mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root (rootViewMine) and slot 1 is
        // personalCardIcon. Neither has an entry in this table, and both have their tags cleared
        // in the private constructor.
        sViewsWithIds.put(R.id.dailyTask, 2);
        sViewsWithIds.put(R.id.HeadLayout, 3);
        sViewsWithIds.put(R.id.info, 4);
        sViewsWithIds.put(R.id.headerMiniLayout, 5);
        sViewsWithIds.put(R.id.headerMini, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.baseInfo, 8);
        sViewsWithIds.put(R.id.userTagsVIew, 9);
        sViewsWithIds.put(R.id.FollowFansDetail, 10);
        sViewsWithIds.put(R.id.forward, 11);
        sViewsWithIds.put(R.id.vip_unread_flag, 12);
        sViewsWithIds.put(R.id.UnLoginTip, 13);
        sViewsWithIds.put(R.id.guideView, 14);
        sViewsWithIds.put(R.id.nobleSeatEntryView, 15);
        sViewsWithIds.put(R.id.rlVipLayout, 16);
        sViewsWithIds.put(R.id.vipTitle, 17);
        sViewsWithIds.put(R.id.vipRenewDate, 18);
        sViewsWithIds.put(R.id.rechargeTips, 19);
        sViewsWithIds.put(R.id.rlRecharge, 20);
        sViewsWithIds.put(R.id.rechargeTitle, 21);
        sViewsWithIds.put(R.id.rechargeAmount, 22);
        sViewsWithIds.put(R.id.rlMall, 23);
        sViewsWithIds.put(R.id.mallTitle, 24);
        sViewsWithIds.put(R.id.mallSummary, 25);
        sViewsWithIds.put(R.id.level, 26);
        sViewsWithIds.put(R.id.room, 27);
        sViewsWithIds.put(R.id.tribe, 28);
        sViewsWithIds.put(R.id.anchor, 29);
        sViewsWithIds.put(R.id.bag, 30);
        sViewsWithIds.put(R.id.inviteCode, 31);
        sViewsWithIds.put(R.id.followHall, 32);
        sViewsWithIds.put(R.id.help, 33);
        sViewsWithIds.put(R.id.setting, 34);
        sViewsWithIds.put(R.id.miniShow, 35);
    }

    /**
     * 36 is the array size, one more than the highest slot, 35 (miniShow). A new view needs a new
     * slot, an entry here, and the matching cast in the private constructor.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observables are watched. Slot 2 is wrapped with
        // LayoutTaskCenterBtnBinding.bind only when mapBindings found that view, and null is
        // passed otherwise. Every other slot is cast to its field type in the order of the
        // superclass constructor.
        super(bindingComponent, root, 0
            , (com.fenrivel.android.avatalk.view.world.UserDetailFollowFans) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.fenrivel.android.avatalk.view.me.MineItemView) bindings[29]
            , (com.fenrivel.android.avatalk.view.me.MineItemView) bindings[30]
            , (com.fenrivel.android.avatalk.mvvm.mine.ui.view.BaseInfoView) bindings[8]
            , (bindings[2] != null) ? com.fenrivel.android.avatalk.databinding.LayoutTaskCenterBtnBinding.bind((android.view.View) bindings[2]) : null
            , (com.fenrivel.android.avatalk.view.me.MineItemView) bindings[32]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[11]
            , (com.fenrivel.android.avatalk.view.NewGuideView) bindings[14]
            , (com.fenrivel.android.avatalk.view.AvatarFrameView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.fenrivel.android.avatalk.view.me.MineItemView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.fenrivel.android.avatalk.view.me.MineItemView) bindings[31]
            , (com.fenrivel.android.avatalk.view.me.MineItemView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[35]
            , (com.fenrivel.android.avatalk.base.widget.ShineTextView) bindings[7]
            , (com.fenrivel.android.avatalk.view.NobleSeatEntryView) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.fenrivel.android.avatalk.view.me.MineItemView) bindings[27]
            , (com.fenrivel.android.avatalk.view.constraintlayout.CustomConstraintLayout) bindings[0]
            , (com.fenrivel.android.avatalk.view.me.MineItemView) bindings[34]
            , (com.fenrivel.android.avatalk.view.me.MineItemView) bindings[28]
            , (com.fenrivel.android.avatalk.view.UserTagsVIew) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[12]
            );
        // Clears the tags on the two views taken from slots 0 and 1, which have no id entry, after
        // mapBindings has read them.
        this.personalCardIcon.setTag(null);
        this.rootViewMine.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view, for example with DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which replaces the all-ones
        // starting value of mDirtyFlags with 0.
        invalidateAll();
    }

    /**
     * Sets only bit 1, the single flag this binding uses. requestRebind then schedules
     * executeBindings to run later instead of running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The lock matches the one in invalidateAll and executeBindings, so a flag written on another
     * thread is seen here. Any nonzero value counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks no variable id and reports true for every call, whatever object is given.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (local field count 0), so no field change ever requests
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock. There are no expressions to evaluate, so the views are left
     * exactly as they were.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
