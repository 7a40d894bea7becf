/*
 * Keeps the login-code screen in step with a LoginViewModel by watching four LiveData strings:
 * code, userAccountHintTip, username and helperText. Each change sets a bit in mDirtyFlags, and
 * the next binding pass reapplies only the views that depend on the dirty bits. executeBindings
 * registers observers with updateLiveDataRegistration, and their change reports return through
 * onFieldChange. Text typed into etNumber and metCode flows back into the model through the two
 * InverseBindingListener fields. Nothing reaches the views during setData itself; only the
 * scheduled rebind applies values.
 */
package com.fenrivel.android.avatalk.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentNewLoginCodeBindingImpl extends FragmentNewLoginCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views with no binding expressions to slots 5 to 14 of the bindings
        // array; slots 0 to 4 hold the root and the bound views, which are found through their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.country, 7);
        sViewsWithIds.put(R.id.CountryIcon, 8);
        sViewsWithIds.put(R.id.CountryName, 9);
        sViewsWithIds.put(R.id.CountryCode, 10);
        sViewsWithIds.put(R.id.viewDivider, 11);
        sViewsWithIds.put(R.id.countryTip, 12);
        sViewsWithIds.put(R.id.btn_send_code, 13);
        sViewsWithIds.put(R.id.tvContactUs, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNewLoginCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentNewLoginCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, matching localFieldIds 0 to 3 in onFieldChange; each
        // bindings index must match the slot the view was stored in, for example btnLogin at 4 and
        // tvContactUs at 14.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText) bindings[1]
            , (com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11]
            );
        // Clears the tags on the bound views, which were needed only to locate them during
        // mapBindings.
        this.btnLogin.setTag(null);
        this.etNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.metCode.setTag(null);
        this.tvPasswordLogin.setTag(null);
        // Stores this binding on the root so that a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // Runs after every view field is assigned; it replaces the all-ones initial flags with
        // just 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone redoes everything, because every mask tested in executeBindings
                // (0x31, 0x32, 0x34, 0x35, 0x38, 0x3f) contains it; the text watchers are attached
                // only under this bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings zeroes the field.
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
     * Only the id BR.data is handled; the return value tells the caller whether the id was
     * recognized.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x10 dirties every block that reads from data, since 0x31, 0x32, 0x34, 0x35 and
            // 0x38 all include it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 code, 1
        // userAccountHintTip, 2 username, 3 helperText; returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataUserAccountHintTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataHelperText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCode(androidx.lifecycle.MutableLiveData<java.lang.String> DataCode, int fieldId) {
        // LiveData changes arrive with fieldId BR._all, so only that id sets the bit; the next
        // three handlers follow the same pattern with 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUserAccountHintTip(androidx.lifecycle.MutableLiveData<java.lang.String> DataUserAccountHintTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUsername(androidx.lifecycle.MutableLiveData<java.lang.String> DataUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataHelperText(androidx.lifecycle.MutableLiveData<java.lang.String> DataHelperText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving while views
            // update sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCodeGetValue = null;
        java.lang.String dataHelperTextGetValue = null;
        java.lang.String dataUserAccountHintTipGetValue = null;
        java.lang.String dataUsernameGetValue = null;
        // mData is read once, so the whole pass works on one model even if setData runs meanwhile.
        com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel data = mData;
        boolean dataCodeIsEmptyDataUsernameIsEmptyDataUsernameGetValueAndroidUtilsBooleanDataUsernameGetValueIsEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataUsername = null;
        int tvPasswordLoginResourcesGetDimensionInt5 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataHelperText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataUserAccountHintTip = null;
        boolean dataUsernameIsEmpty = false;
        boolean dataHelperTextIsEmpty = false;

        // Bits 0 to 5 are the only ones set from outside this method; if none is set, the model is
        // not read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (data != null) {
                        // read data.code
                        dataCode = data.getCode();
                    }
                    // Registering null when data or code is null drops the observer left in slot 0
                    // by a previous model.
                    updateLiveDataRegistration(0, dataCode);


                    if (dataCode != null) {
                        // read data.code.getValue()
                        dataCodeGetValue = dataCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (data != null) {
                        // read data.userAccountHintTip
                        dataUserAccountHintTip = data.getUserAccountHintTip();
                    }
                    updateLiveDataRegistration(1, dataUserAccountHintTip);


                    if (dataUserAccountHintTip != null) {
                        // read data.userAccountHintTip.getValue()
                        dataUserAccountHintTipGetValue = dataUserAccountHintTip.getValue();
                    }
            }
            // Runs for code, username, data or a full invalidate, because the login button depends
            // on both code and username.
            if ((dirtyFlags & 0x35L) != 0) {
                    if (data != null) {
                        // read data.username
                        dataUsername = data.getUsername();
                    }
                    updateLiveDataRegistration(2, dataUsername);


                    if (dataUsername != null) {
                        // read data.username.getValue()
                        dataUsernameGetValue = dataUsername.getValue();
                    }


                    // read !TextUtils.isEmpty(data.username.getValue())
                    dataUsernameIsEmpty = !TextUtils.isEmpty(dataUsernameGetValue);
                // Despite its name, dataUsernameIsEmpty is true when the username has text; the
                // local bit 0x200 then triggers the code check below, while 0x100 forces the
                // button off.
                if((dirtyFlags & 0x35L) != 0) {
                    if(dataUsernameIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // The margin passed to tvPasswordLogin is the negated size_15dp dimension when
            // helperText is null or empty, and size_0dp otherwise, each cast to int; if size_15dp
            // resolves to 45.0 pixels, the margin is -45.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (data != null) {
                        // read data.helperText
                        dataHelperText = data.getHelperText();
                    }
                    updateLiveDataRegistration(3, dataHelperText);


                    if (dataHelperText != null) {
                        // read data.helperText.getValue()
                        dataHelperTextGetValue = dataHelperText.getValue();
                    }


                    // read TextUtils.isEmpty(data.helperText.getValue())
                    dataHelperTextIsEmpty = TextUtils.isEmpty(dataHelperTextGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(dataHelperTextIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read TextUtils.isEmpty(data.helperText.getValue()) ? -@dimen/size_15dp : @dimen/size_0dp


                    tvPasswordLoginResourcesGetDimensionInt5 = (dataHelperTextIsEmpty) ? -((int) this.tvPasswordLogin.getResources().getDimension(com.fenrivel.android.avatalk.R.dimen.size_15dp)) : (int) this.tvPasswordLogin.getResources().getDimension(com.fenrivel.android.avatalk.R.dimen.size_0dp);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x200L) != 0) {

                    // Reached only when the username has text; data.code is read again because a
                    // username-only change (bit 0x4) skips the 0x31 block, leaving
                    // dataCodeGetValue null.
                    if (data != null) {
                        // read data.code
                        dataCode = data.getCode();
                    }
                    updateLiveDataRegistration(0, dataCode);


                    if (dataCode != null) {
                        // read data.code.getValue()
                        dataCodeGetValue = dataCode.getValue();
                    }


                    // read !TextUtils.isEmpty(data.code.getValue())
                    dataCodeIsEmptyDataUsernameIsEmptyDataUsernameGetValueAndroidUtilsBooleanDataUsernameGetValueIsEmpty = !TextUtils.isEmpty(dataCodeGetValue);
        }
        // An empty username forces the result to false without reading code.
        if ((dirtyFlags & 0x100L) != 0) {
                // read false
                dataCodeIsEmptyDataUsernameIsEmptyDataUsernameGetValueAndroidUtilsBooleanDataUsernameGetValueIsEmpty = false;
        }
        // Username "abc" with code "" gives false, and with code "12" gives true, so btnLogin is
        // enabled only when both fields hold text.
        if ((dirtyFlags & 0x35L) != 0) {

            if (dataUsernameIsEmpty) {
                dataCodeIsEmptyDataUsernameIsEmptyDataUsernameGetValueAndroidUtilsBooleanDataUsernameGetValueIsEmpty = dataCodeIsEmptyDataUsernameIsEmptyDataUsernameGetValueAndroidUtilsBooleanDataUsernameGetValueIsEmpty;
            }
            else {
                dataCodeIsEmptyDataUsernameIsEmptyDataUsernameGetValueAndroidUtilsBooleanDataUsernameGetValueIsEmpty = false;
            }
            this.btnLogin.setEnabled(dataCodeIsEmptyDataUsernameIsEmptyDataUsernameGetValueAndroidUtilsBooleanDataUsernameGetValueIsEmpty);
        }
        // Only a hint change, a new model or a full invalidate rewrites the hint.
        if ((dirtyFlags & 0x32L) != 0) {
            this.etNumber.setHint(dataUserAccountHintTipGetValue);
        }
        // Mask 0x34 leaves out bit 0x1, so typing a code does not rewrite etNumber's text.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNumber, dataUsernameGetValue);
        }
        // Running only on a full invalidate installs each watcher once rather than on every model
        // change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.metCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, metCodeandroidTextAttrChanged);
        }
        // Both receive values computed in the 0x38 block: the helper text and the margin.
        if ((dirtyFlags & 0x38L) != 0) {
            com.fenrivel.android.avatalk.mvvm.login.ui.adapter.BindAdapterKt.bindHelperText(this.metCode, dataHelperTextGetValue);
            com.fenrivel.android.avatalk.mvvm.login.ui.adapter.BindAdapterKt.layoutMarginTop(this.tvPasswordLogin, tvPasswordLoginResourcesGetDimensionInt5);
        }
        // Mask 0x31 leaves out 0x4, so editing the username does not rewrite metCode's text.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metCode, dataCodeGetValue);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener etNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called after each edit of etNumber; copies its text into data.username, and does nothing
        // when the model or that LiveData is null. The change then returns through onFieldChange
        // to setText, which leaves the view alone when the text already matches, so the round trip
        // ends there.
        @Override
        public void onChange() {
            // Inverse of data.username
            java.lang.String textCallbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNumber);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.username
            androidx.lifecycle.MutableLiveData<java.lang.String> dataUsername = null;
            // data.username setValue(java.lang.Object)
            boolean dataUsernameJavaLangObjectNull = false;
            // data
            com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataUsername = data.getUsername();

                dataUsernameJavaLangObjectNull = (dataUsername) != (null);
                if (dataUsernameJavaLangObjectNull) {




                    dataUsername.setValue(((java.lang.String) (textCallbackArg0)));
                }
            }
        }
    };
    /**
     * Mirror of the etNumber listener for metCode and data.code; the write also re-evaluates
     * btnLogin, since bit 0x1 is part of mask 0x35.
     */
    private androidx.databinding.InverseBindingListener metCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.code
            java.lang.String textCallbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(metCode);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.code
            androidx.lifecycle.MutableLiveData<java.lang.String> dataCode = null;
            // data.code setValue(java.lang.Object)
            boolean dataCodeJavaLangObjectNull = false;
            // data
            com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataCode = data.getCode();

                dataCodeJavaLangObjectNull = (dataCode) != (null);
                if (dataCodeJavaLangObjectNull) {




                    dataCode.setValue(((java.lang.String) (textCallbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.code
        flag 1 (0x2L): data.userAccountHintTip
        flag 2 (0x4L): data.username
        flag 3 (0x8L): data.helperText
        flag 4 (0x10L): data
        flag 5 (0x20L): null
        flag 6 (0x40L): helperText not empty -> @dimen/size_0dp
        flag 7 (0x80L): helperText empty -> -@dimen/size_15dp
        flag 8 (0x100L): username empty -> login disabled
        flag 9 (0x200L): username not empty -> login enabled if code not empty
    flag mapping end*/
}
