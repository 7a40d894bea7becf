/*
 * Binds the user info screen layout. A static table maps fourteen view ids and one included detail
 * layout to slots of a 17-entry array, which the library's mapBindings fills from the inflated
 * tree before the private constructor casts each slot into the parent class's fields. The included
 * detail binding is registered as the one observed local field, so its changes return through
 * onFieldChange and set bits in mDirtyFlags. executeBindings clears those bits and then asks the
 * included binding to run its own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to that included binding, keeping the two in step.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;

public class ActivityUserInfoLayoutBindingImpl extends ActivityUserInfoLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 17 matches the slot count passed to mapBindings, so slots run 0 to 16: 0 is the
        // root, 1 is the collapsing toolbar that holds the include, and 3 is the included detail
        // layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include named view_user_detail_layout sits inside slot 1, and its binding is stored
        // in slot 3, which the constructor reads as baseDetail.
        sIncludes.setIncludes(1, 
            new String[] {"view_user_detail_layout"},
            new int[] {3},
            new int[] {com.fenrivel.android.avatalk.R.layout.view_user_detail_layout});
        // Views that have ids but no binding expressions, each keyed by id with its slot index;
        // slots 2 and 4 to 16 are filled from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.bottomHandle, 2);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.nestScrollView, 5);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.appBarLayout, 6);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.tabHolder, 7);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.mineTabSwitch, 8);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.viewPager2, 9);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.titleHolder, 10);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.titleBar, 11);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.iconBack, 12);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.nobleEntrySmallView, 13);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.iconHandle, 14);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.vip_unread_flag, 15);
        sViewsWithIds.put(com.fenrivel.android.avatalk.R.id.ivFeedEdit, 16);
    }

    public ActivityUserInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled 17-slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the parent class how many local fields are observed, and only baseDetail
        // uses it, as local field 0. Slot 2 holds a plain view, so the bottom handle binding is
        // built from it with ViewUserBottomHanlderBinding.bind, or left null if the layout has no
        // such view.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.fenrivel.android.avatalk.databinding.ViewUserDetailLayoutBinding) bindings[3]
            , (bindings[2] != null) ? com.fenrivel.android.avatalk.databinding.ViewUserBottomHanlderBinding.bind((android.view.View) bindings[2]) : null
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[12]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (com.fenrivel.android.avatalk.view.me.MineTabSwitchView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.fenrivel.android.avatalk.view.NobleEntrySmallView) bindings[13]
            , (com.fenrivel.android.avatalk.view.constraintlayout.CustomConstraintLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.view.View) bindings[15]
            );
        // Registers baseDetail as a contained binding so that its changes reach onFieldChange with
        // local field id 0.
        setContainedBinding(this.baseDetail);
        // Clears the tags these two views carried so that mapBindings could find them.
        this.collspan.setTag(null);
        this.rootViewUserInfo.setTag(null);
        // Stores this binding on root so the library can look it up from the view.
        setRootTag(root);
        // Marks everything dirty so that the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which replaces the all-ones starting value. executeBindings
                // tests no single bits, so any nonzero value just means work is pending.
                mDirtyFlags = 0x4L;
        }
        // Forwards the call so the included layout also rebinds.
        baseDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, even when this
        // binding's own flags are zero.
        if (baseDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // editVM is the only known id. Any other id leaves state unchanged and returns false,
        // telling the caller the variable was not accepted.
        if (BR.editVM == variableId) {
            setEditVM((com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditVM(@Nullable com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel EditVM) {
        // Only stores the model; executeBindings does not read it, and no rebind is requested
        // here.
        this.mEditVM = EditVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both observe under one lifecycle.
        baseDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is baseDetail, the only one registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseDetail((com.fenrivel.android.avatalk.databinding.ViewUserDetailLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseDetail(com.fenrivel.android.avatalk.databinding.ViewUserDetailLayoutBinding BaseDetail, int fieldId) {
        // Only a change to the whole included binding (BR._all) sets bit 0x1 and returns true so
        // that a rebind follows. A change to a single property returns false.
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
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during executeBindingsOn sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
