package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

/**
 * Binds the sign-up page to its NewRegisterViewModel: the nickname field and vm.nickNameLiveData
 * are bound both ways (limited to vm.nickNameMaxCount), and the continue button is enabled from
 * vm.isComplete.
 */
public class FragmentRegisterV535BindingImpl extends FragmentRegisterV535Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.vSpace, 2);
        sViewsWithIds.put(R.id.layoutEmptyAvatar, 3);
        sViewsWithIds.put(R.id.iv_upload_btn, 4);
        sViewsWithIds.put(R.id.groupAvatar, 5);
        sViewsWithIds.put(R.id.civAvatar, 6);
        sViewsWithIds.put(R.id.etNickName, 7);
        sViewsWithIds.put(R.id.iv_clear, 8);
        sViewsWithIds.put(R.id.refreshNickName, 9);
        sViewsWithIds.put(R.id.rgGender, 10);
        sViewsWithIds.put(R.id.btn_man, 11);
        sViewsWithIds.put(R.id.btn_female, 12);
        sViewsWithIds.put(R.id.inventCode, 13);
        sViewsWithIds.put(R.id.btnContinue, 14);
        sViewsWithIds.put(R.id.tv_privacy, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNickNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the typed nickname into vm.nickNameLiveData. The copy is skipped while vm or that
        // LiveData is null.
        @Override
        public void onChange() {
            // Inverse of vm.nickNameLiveData.value
            //         is vm.nickNameLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNickName);
            // localize variables for thread safety
            // vm.nickNameLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> vmNickNameLiveData = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.nickNameLiveData != null
            boolean vmNickNameLiveDataJavaLangObjectNull = false;
            // vm
            com.fenrivel.android.avatalk.mvvm.login.viewmodel.NewRegisterViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNickNameLiveData = vm.getNickNameLiveData();

                vmNickNameLiveDataJavaLangObjectNull = (vmNickNameLiveData) != (null);
                if (vmNickNameLiveDataJavaLangObjectNull) {




                    vmNickNameLiveData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public FragmentRegisterV535BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterV535BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots: 0 vm.isComplete, 1 vm.nickNameLiveData.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (bindings[1] != null) ? com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[9]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so this forces a full rebind and
                // reattaches the watcher.
                mDirtyFlags = 0x8L;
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
        // Returns false for any variable id other than vm.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.login.viewmodel.NewRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.login.viewmodel.NewRegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 marks everything that is read through vm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsComplete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmNickNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsComplete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsComplete, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNickNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmNickNameLiveData, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so changes during the bind schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsComplete = null;
        java.lang.String vmNickNameLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNickNameLiveData = null;
        com.fenrivel.android.avatalk.mvvm.login.viewmodel.NewRegisterViewModel vm = mVm;
        java.lang.Boolean vmIsCompleteValue = null;
        int vmNickNameMaxCount = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsCompleteValue = false;

        // 0xf is all four bits: 0x1 isComplete, 0x2 nickNameLiveData, 0x4 vm, 0x8 full rebind.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = 0x8 | 0x4 | 0x1: the continue button follows isComplete, a vm swap or a
                // full rebind.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.isComplete
                            vmIsComplete = vm.isComplete();
                        }
                        updateLiveDataRegistration(0, vmIsComplete);


                        if (vmIsComplete != null) {
                            // read vm.isComplete.value
                            vmIsCompleteValue = vmIsComplete.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isComplete.value)
                        androidxDatabindingViewDataBindingSafeUnboxVmIsCompleteValue = ViewDataBinding.safeUnbox(vmIsCompleteValue);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.nickNameLiveData
                            vmNickNameLiveData = vm.getNickNameLiveData();
                        }
                        updateLiveDataRegistration(1, vmNickNameLiveData);


                        if (vmNickNameLiveData != null) {
                            // read vm.nickNameLiveData.value
                            vmNickNameLiveDataValue = vmNickNameLiveData.getValue();
                        }
                }
                // 0xc has no LiveData bit because nickNameMaxCount is a plain getter and is not
                // observed. A new limit shows only after setVm or invalidateAll, and a null vm
                // gives 0.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (vm != null) {
                            // read vm.nickNameMaxCount
                            vmNickNameMaxCount = vm.getNickNameMaxCount();
                        }
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            this.btnContinue.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmIsCompleteValue);
        }
        // A nickname change rewrites only the text; the length limit is untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickName, vmNickNameLiveDataValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etNickName, vmNickNameMaxCount);
        }
        // The watcher is attached only on a full rebind, so setVm does not stack another watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNickNameandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isComplete
        flag 1 (0x2L): vm.nickNameLiveData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
