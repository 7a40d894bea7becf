/*
 * Implements the cached-user login binding: it maps the inflated layout's views into a bindings
 * array, keeps the view model in mVm and shows the cached user's nickname in tvName. Changes are
 * tracked in mDirtyFlags. Setting the view model, a change in the observed LiveData of cached user
 * info, and invalidateAll each set one bit and request a rebind. executeBindings later snapshots
 * and clears those bits, re-registers the LiveData it read and writes the nickname, so every
 * update to tvName goes through that one method.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentCacheUserLoginBindingImpl extends FragmentCacheUserLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array filled by mapBindings. Slots 0 and 1 are
        // not listed here, yet they are read as the root LinearLayout and tvName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.userCircleAvatar, 3);
        sViewsWithIds.put(R.id.Login, 4);
        sViewsWithIds.put(R.id.removeAccount, 5);
        sViewsWithIds.put(R.id.used_other_accounts, 6);
        sViewsWithIds.put(R.id.sign_up, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCacheUserLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root, tvName and the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCacheUserLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single LiveData registered at slot 0
        // in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.fenrivel.android.avatalk.view.AvatarFrameView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so tvName is written even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, leaving only bit 0x4, which the 0x7
                // mask in executeBindings treats like the other two bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, for example the 0x4 left by
            // the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here. Any other id returns false, so the caller can tell
        // the variable was not applied.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.login.viewmodel.CacheUserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.login.viewmodel.CacheUserInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is set under the same lock that executeBindings uses to read and clear the
            // flags, so a rebind already running cannot wipe it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData of cached user info registered in executeBindings. No
        // other slot exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCacheUserInfo((androidx.lifecycle.LiveData<com.fenrivel.android.avatalk.model.CacheUserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCacheUserInfo(androidx.lifecycle.LiveData<com.fenrivel.android.avatalk.model.CacheUserInfo> VmCacheUserInfo, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks bit 0x1 and returns true; other field ids change nothing and
            // return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.fenrivel.android.avatalk.model.CacheUserInfo> vmCacheUserInfo = null;
        java.lang.String javaLangStringVmCacheUserInfoNickname = null;
        com.fenrivel.android.avatalk.model.CacheUserInfo vmCacheUserInfoGetValue = null;
        com.fenrivel.android.avatalk.mvvm.login.viewmodel.CacheUserInfoViewModel vm = mVm;

        // Mask 0x7 covers all three bits. For example, after a setVm call the flags are 0x2, and
        // 0x2 & 0x7 = 0x2, which is nonzero, so the nickname is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read com.fenrivel.android.avatalk.model.CacheUserInfo
                    vmCacheUserInfo = vm.getCacheUserInfo();
                }
                // Registration runs even when vm is null, so slot 0 always follows whichever
                // LiveData the current view model returns.
                updateLiveDataRegistration(0, vmCacheUserInfo);


                if (vmCacheUserInfo != null) {
                    // read com.fenrivel.android.avatalk.model.CacheUserInfo.getValue()
                    vmCacheUserInfoGetValue = vmCacheUserInfo.getValue();
                }


                // A null view model, LiveData or value leaves the nickname null, and that null is
                // what reaches setText.
                if (vmCacheUserInfoGetValue != null) {
                    // read com.fenrivel.android.avatalk.model.CacheUserInfo.getValue().nickname
                    javaLangStringVmCacheUserInfoNickname = vmCacheUserInfoGetValue.getNickname();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, javaLangStringVmCacheUserInfoNickname);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): com.fenrivel.android.avatalk.model.CacheUserInfo
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
