/*
 * Implements the nickname edit binding: it unpacks the layout's views into the base-class fields
 * and keeps the name input in step with the view model's nickname and length limit. Each change is
 * recorded as a bit in mDirtyFlags (nickname field 0x1, vm 0x2, invalidateAll 0x4) under this
 * object's lock. setVm and nickname change events set bits and request a rebind. executeBindings
 * later takes and clears the bits and writes only the affected values into the EditText,
 * re-registering the nickname field on each pass so that a replaced field is observed instead of
 * the old one.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public class ActivityNickNameEditLayoutBindingImpl extends ActivityNickNameEditLayoutBinding {

    /**
     * There is no included-layout table. The header in slot 2 is found as an ordinary view by id
     * and is wrapped by IncludeHeaderBgWhiteBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views referenced only by id to their slots in the bindings array. Slots
        // 0 and 1, the root and the name input, are not listed; these are the two views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.clear, 3);
        sViewsWithIds.put(R.id.textCount, 4);
        sViewsWithIds.put(R.id.complete, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityNickNameEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six slots, one per bound view, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNickNameEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot 0, which
        // updateRegistration(0, ...) uses for vm.mNickName.
        super(bindingComponent, root, 1
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , bindings[2] != null ? IncludeHeaderBgWhiteBinding.bind((android.view.View) bindings[2]) : null
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Sets the invalidateAll bit so the first executeBindings pass writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4L instead of OR-ing drops the other bits. Nothing is lost, because 0x4 is
            // part of both masks executeBindings tests (0x6 and 0x7).
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some change has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only known variable. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 falls inside both 0x6 and 0x7, so a new vm refreshes both the length limit and
            // the nickname text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, vm.mNickName.
                return onChangeVmMNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMNickName(androidx.databinding.ObservableField<java.lang.String> VmMNickName, int fieldId) {
        // Only a whole-object notification (BR._all) marks the nickname dirty. Returning true lets
        // ViewDataBinding request a rebind, while other field ids return false and are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change arriving during
            // this pass sets fresh bits and causes another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmMNameLengthLimit = 0;
        com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel vm = mVm;
        java.lang.String vmMNickNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMNickName = null;

        // 0x7 covers the nickname, vm and invalidateAll bits, and any of them requires reading the
        // nickname again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // The limit is read only for a vm or invalidateAll change (0x6). After a
                    // nickname-only change (0x1) it stays 0, but the write below is guarded by the
                    // same mask, so that 0 is never applied.
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read vm.mNameLengthLimit
                        vmMNameLengthLimit = vm.getMNameLengthLimit();
                    }
                    // read vm.mNickName
                    vmMNickName = vm.getMNickName();
                }
                // Observes vmMNickName in slot 0 and drops whatever field was registered there
                // before. Passing null when vm is null ends observation.
                updateRegistration(0, vmMNickName);


                if (vmMNickName != null) {
                    // read vm.mNickName.get()
                    vmMNickNameGet = vmMNickName.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, a vm limit of 20 caps the input at 20 characters, and the next line
            // sets its maximum width to 20 ems.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.name, vmMNameLengthLimit);
            this.name.setMaxEms(vmMNameLengthLimit);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Writes the field's current value, or null when vm or its nickname field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, vmMNickNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mNickName
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
