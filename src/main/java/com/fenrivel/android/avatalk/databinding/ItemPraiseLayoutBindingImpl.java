/*
 * Implements the binding for item_praise_layout: it maps three views into a bindings array, stores
 * the praised user and pushes it to the follow button. setPraiseUser sets dirty bit 0x1, notifies
 * observers of BR.praiseUser and requests a rebind, while invalidateAll sets bit 0x2. When the
 * rebind runs, executeBindings takes and clears the flags under the lock. If either bit was set,
 * it calls bindFollowStatus with followButton and the current user, which may be null.
 * userIdentifyFlagsItemView is only held as a reference and gets no bound value.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ItemPraiseLayoutBindingImpl extends ItemPraiseLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only userIdentifyFlagsItemView is placed by id. followButton reaches slot 1 through
        // mapBindings without an entry here, and its tag is cleared in the constructor.
        sViewsWithIds.put(R.id.userIdentifyFlagsItemView, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPraiseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPraiseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenrivel.android.avatalk.view.world.WorldFollowView) bindings[1]
            , (com.fenrivel.android.avatalk.view.UserIdentifyFlagsItemView) bindings[2]
            );
        this.followButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.praiseUser == variableId) {
            setPraiseUser((com.fenrivel.android.avatalk.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPraiseUser(@Nullable com.fenrivel.android.avatalk.model.UserInfo PraiseUser) {
        this.mPraiseUser = PraiseUser;
        synchronized(this) {
            // The flag is set under the same lock executeBindings uses, so a pass in progress
            // either sees this change or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.praiseUser);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together means a setPraiseUser after this point sets a fresh bit
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.model.UserInfo praiseUser = mPraiseUser;
        // Mask 0x3 covers both bits. After construction the flags are 0x2, giving 0x2 & 0x3 = 2,
        // so the follow button is bound even before any user is set.
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenrivel.android.avatalk.mvvm.world.adapter.UserInfoBindAdapterKt.bindFollowStatus(this.followButton, praiseUser);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): praiseUser
        flag 1 (0x2L): null
    flag mapping end*/
}
