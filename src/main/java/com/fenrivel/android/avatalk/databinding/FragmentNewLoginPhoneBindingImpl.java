/*
 * Keeps a phone-login screen and a LoginViewModel in step. It looks up the layout's views and
 * pushes the view model's username, password and account-hint LiveData into two MaterialEditText
 * fields and the login button. It also writes typed text back into the username and password
 * LiveData. Setting the view model, a LiveData change or invalidateAll each sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and touches
 * only the views whose inputs are marked, enabling the login button only when both username and
 * password are non-empty.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

/**
 * The three observed LiveData slots (0 password, 1 account hint, 2 username) are also bits 0x1,
 * 0x2 and 0x4 of mDirtyFlags.
 */
public class FragmentNewLoginPhoneBindingImpl extends FragmentNewLoginPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 4 to 8 in the bindings
        // array. Slots 0 to 3 go to the root and the three bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.tvVerificationCode, 6);
        sViewsWithIds.put(R.id.tvForgetPassword, 7);
        sViewsWithIds.put(R.id.tvContactUs, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.username.value
            //         is data.username.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNumber);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel data = mData;
            // data.username
            androidx.lifecycle.MutableLiveData<java.lang.String> dataUsername = null;
            // data.username != null
            boolean dataUsernameJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataUsername = data.getUsername();

                dataUsernameJavaLangObjectNull = (dataUsername) != (null);
                if (dataUsernameJavaLangObjectNull) {




                    // setValue fires the username observer, which sets bit 0x4 and requests a
                    // rebind. That rebind writes the same text back through
                    // TextViewBindingAdapter.setText, which leaves the view alone when the text is
                    // unchanged, so the round trip does not loop.
                    dataUsername.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Mirrors the username listener for etPassword and data.passWord. Because of bit 0x1, a typed
     * password also re-evaluates the login button's enabled state.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.passWord.value
            //         is data.passWord.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // data
            com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.passWord
            androidx.lifecycle.MutableLiveData<java.lang.String> dataPassWord = null;
            // data.passWord != null
            boolean dataPassWordJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataPassWord = data.getPassWord();

                dataPassWordJavaLangObjectNull = (dataPassWord) != (null);
                if (dataPassWordJavaLangObjectNull) {




                    dataPassWord.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };


    /**
     * mapBindings walks the inflated tree and fills a 9-slot array: index 0 is the root
     * LinearLayout, 1 to 3 are etNumber, etPassword and btnLogin, and 4 to 8 follow sViewsWithIds.
     */
    public FragmentNewLoginPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewLoginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding may register, matching ids 0, 1 and
        // 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText) bindings[1]
            , (com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The bound views carry tags used only to locate them during mapping; they are set back to
        // null so no leftover tag stays on the views.
        this.btnLogin.setTag(null);
        this.etNumber.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs both
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing is enough here. 0x10 is part of every mask tested in
                // executeBindings, so this single bit reaches every branch, including the watcher
                // setup that only 0x10 reaches.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, since it has no included child bindings
            // (sIncludes is null).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.data is accepted; any other id leaves the binding untouched and returns false,
        // so the caller can tell it was not consumed.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every data mask, so the next pass re-reads and re-registers all three
     * LiveData. A null view model drops those observers, clears both fields and the hint, and
     * disables the button.
     */
    public void setData(@Nullable com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Publishes the new view model under BR.data; requestRebind then schedules executeBindings
        // instead of running it immediately.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; an unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataPassWord((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataUserAccountHintTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataPassWord(androidx.lifecycle.MutableLiveData<java.lang.String> DataPassWord, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true tells the base class to request a
        // rebind with bit 0x1 now set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUserAccountHintTip(androidx.lifecycle.MutableLiveData<java.lang.String> DataUserAccountHintTip, int fieldId) {
        // Bit 0x2 only feeds the etNumber hint.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUsername(androidx.lifecycle.MutableLiveData<java.lang.String> DataUsername, int fieldId) {
        // Bit 0x4 feeds both etNumber's text and the login button's enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that lands while views are
        // being updated then sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPassWordValue = null;
        com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel data = mData;
        java.lang.String dataUserAccountHintTipValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataUsername = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataPassWord = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataUserAccountHintTip = null;
        java.lang.String dataUsernameValue = null;
        boolean dataUsernameValueNotEmpty = false;
        boolean dataPassWordValueNotEmpty = false;
        boolean dataUsernameValueNotEmptyDataPassWordValueNotEmpty = false;

        // 0x1f covers the five input bits. The derived bits 0x20 and 0x40 are only ever set on the
        // local copy further down.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x19 covers a password change, a new view model or a full refresh.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (data != null) {
                            // read data.passWord
                            dataPassWord = data.getPassWord();
                        }
                        updateLiveDataRegistration(0, dataPassWord);


                        if (dataPassWord != null) {
                            // read data.passWord.value
                            dataPassWordValue = dataPassWord.getValue();
                        }
                }
                // Mask 0x1a covers a hint change, a new view model or a full refresh.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (data != null) {
                            // read data.userAccountHintTip
                            dataUserAccountHintTip = data.getUserAccountHintTip();
                        }
                        updateLiveDataRegistration(1, dataUserAccountHintTip);


                        if (dataUserAccountHintTip != null) {
                            // read data.userAccountHintTip.value
                            dataUserAccountHintTipValue = dataUserAccountHintTip.getValue();
                        }
                }
                // Mask 0x1d adds the password bit to username, view model and full refresh. The
                // button state needs the username's emptiness even when only the password changed.
                if ((dirtyFlags & 0x1dL) != 0) {

                        if (data != null) {
                            // read data.username
                            dataUsername = data.getUsername();
                        }
                        updateLiveDataRegistration(2, dataUsername);


                        if (dataUsername != null) {
                            // read data.username.value
                            dataUsernameValue = dataUsername.getValue();
                        }


                        // read !TextUtils.isEmpty(data.username.value)
                        dataUsernameValueNotEmpty = !android.text.TextUtils.isEmpty(dataUsernameValue);
                    // Picks which half of the button condition applies. 0x40 means the username is
                    // non-empty, so the password must be checked; 0x20 means the result is simply
                    // false. Example: username "abc" with password "" sets 0x40, the password test
                    // yields false, and the button stays disabled.
                    if((dirtyFlags & 0x1dL) != 0) {
                        if(dataUsernameValueNotEmpty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
        }

        // Reached only through 0x40. When the username is empty, the password is not read here and
        // dataPassWordValueNotEmpty stays false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (data != null) {
                    // read data.passWord
                    dataPassWord = data.getPassWord();
                }
                updateLiveDataRegistration(0, dataPassWord);


                if (dataPassWord != null) {
                    // read data.passWord.value
                    dataPassWordValue = dataPassWord.getValue();
                }


                // read !TextUtils.isEmpty(data.passWord.value)
                dataPassWordValueNotEmpty = !android.text.TextUtils.isEmpty(dataPassWordValue);
        }
        // Username "abc" with password "x" gives true; an empty username gives false whatever the
        // password holds.
        if (((dirtyFlags & 0x1dL) != 0)) {

                // read (!TextUtils.isEmpty(data.username.value)) ? (!TextUtils.isEmpty(data.passWord.value)) : (false)
                dataUsernameValueNotEmptyDataPassWordValueNotEmpty = ((dataUsernameValueNotEmpty) ? (dataPassWordValueNotEmpty) : (false));
        }

        if ((dirtyFlags & 0x1dL) != 0) {

            this.btnLogin.setEnabled(dataUsernameValueNotEmptyDataPassWordValueNotEmpty);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.etNumber.setHint(dataUserAccountHintTipValue);
        }
        // Mask 0x1c leaves out the password bit, so a password-only change does not rewrite
        // etNumber's text.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNumber, dataUsernameValue);
        }
        // Only a full refresh installs the inverse listeners, so replacing the view model through
        // setData keeps the watchers already attached.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, dataPassWordValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.passWord
        flag 1 (0x2L): data.userAccountHintTip
        flag 2 (0x4L): data.username
        flag 3 (0x8L): data
        flag 4 (0x10L): null
        flag 5 (0x20L): !TextUtils.isEmpty(data.username.value) ? ... : false
        flag 6 (0x40L): !TextUtils.isEmpty(data.username.value) ? !TextUtils.isEmpty(data.passWord.value) : ...
    flag mapping end*/
}
