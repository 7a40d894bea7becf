/*
 * Binds a LoginViewModel held in mData to a form with number, password and code fields, the number
 * field's hint, a finish button's enabled state and one shared TextWatcher. Each observable read
 * from the model owns one bit in mDirtyFlags. setData, the change callbacks reached through
 * onFieldChange, and invalidateAll set bits and request a rebind. executeBindings later copies and
 * clears the bits, rereads only the affected model values and writes them to the views. Edits flow
 * the other way through the three InverseBindingListener fields, which push typed text back into
 * the model's MutableLiveData, so the three text fields are bound both ways.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class FragmentNewForgetPasswordBindingImpl extends FragmentNewForgetPasswordBinding  {

    /**
     * Null because this layout has no included layouts; mapBindings takes it as the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id. Slots 5 to 14 come from
     * here, while slots 0 to 4 are found through the views' binding tags, which the constructor
     * later clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
    // listeners
    private androidx.databinding.InverseBindingListener etNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change of etNumber, once executeBindings has installed this listener
        // under bit 0x40, and writes the text into data.username. With no model, or a null
        // username LiveData, the edit is dropped. When the binding observes that LiveData,
        // setValue comes back through onChangeDataUsername, sets bit 0x4 and rebinds.
        // TextViewBindingAdapter.setText then leaves etNumber alone because its text already
        // matches, which stops the round trip from looping.
        @Override
        public void onChange() {
            // Inverse of data.username
            String dataUserAccount = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNumber);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.username
            androidx.lifecycle.MutableLiveData<java.lang.String> dataUsername = null;
            // data
            com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataUsername = data.getUsername();

                if (dataUsername != null) {
                    dataUsername.setValue(((java.lang.String) (dataUserAccount)));
                }
            }
        }
    };
    /**
     * Same round trip as the number field, for etPassword and data.passWord (dirty bit 0x1).
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.passWord
            String dataPassWord = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.passWord
            androidx.lifecycle.MutableLiveData<java.lang.String> dataPassWord1 = null;
            // data
            com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataPassWord1 = data.getPassWord();

                if (dataPassWord1 != null) {
                    dataPassWord1.setValue(((java.lang.String) (dataPassWord)));
                }
            }
        }
    };
    /**
     * Same round trip for metCode and data.verifyCode (dirty bit 0x10).
     */
    private androidx.databinding.InverseBindingListener metCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.verifyCode
            String dataVerifyCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(metCode);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.verifyCode
            androidx.lifecycle.MutableLiveData<java.lang.String> dataVerifyCode1 = null;
            // data
            com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataVerifyCode1 = data.getVerifyCode();

                if (dataVerifyCode1 != null) {
                    dataVerifyCode1.setValue(((java.lang.String) (dataVerifyCode)));
                }
            }
        }
    };

    /**
     * mapBindings walks root's view tree into a 15-slot array (indices 0 to 14), using the binding
     * tags and sViewsWithIds, and hands it to the private constructor.
     */
    public FragmentNewForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentNewForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding registers, matching localFieldId 0
        // to 4 in onFieldChange. The cast entries fill the base class's view fields, so each index
        // must agree with sViewsWithIds and the layout's tags.
        super(bindingComponent, root, 5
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
            , (com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[11]
            );
        // Clears the tags mapBindings used to find slots 0 to 4; setRootTag then records this
        // binding on root so it can be looked up from the view.
        this.btnFinish.setTag(null);
        this.etNumber.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.metCode.setTag(null);
        setRootTag(root);
        // Starts from bit 0x40 alone, so the first executeBindings reads every value and installs
        // the two-way text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x40 alone is enough because every mask in
                // executeBindings includes it. Any bits set before this call are discarded, but
                // their values are reread anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set by setData or a change callback
        // on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic callers set a variable by its BR id. BR.data is the only id handled here; any
     * other id returns false and changes nothing. A value that is not a LoginViewModel fails the
     * cast with ClassCastException.
     */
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

    /**
     * Stores the model, sets bit 0x20 so every model-derived value is reread, and schedules a
     * rebind; notifyPropertyChanged tells observers of this binding that data changed. Null is
     * accepted: the next pass registers nothing, sets the three texts and the hint to null and
     * disables btnFinish.
     */
    public void setData(@Nullable com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to the handler for the slot the observable was registered under in
        // executeBindings: 0 password, 1 hint tip, 2 username, 3 button flag, 4 code. A true
        // result makes the base class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataPassWord((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataUserAccountHintTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataIsResetPasswordButtonValidate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDataVerifyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets its bit only for BR._all, the id that both LiveData observation and ObservableField.set
     * report, so any whole-value change triggers a rebind. Other field ids are ignored.
     */
    private boolean onChangeDataPassWord(androidx.lifecycle.MutableLiveData<java.lang.String> DataPassWord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only etNumber's hint.
     */
    private boolean onChangeDataUserAccountHintTip(androidx.lifecycle.MutableLiveData<java.lang.String> DataUserAccountHintTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only etNumber's text.
     */
    private boolean onChangeDataUsername(androidx.lifecycle.MutableLiveData<java.lang.String> DataUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives btnFinish's enabled state. This slot holds an ObservableField, registered
     * with updateRegistration rather than as LiveData.
     */
    private boolean onChangeDataIsResetPasswordButtonValidate(androidx.databinding.ObservableField<java.lang.Boolean> DataIsResetPasswordButtonValidate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only metCode's text.
     */
    private boolean onChangeDataVerifyCode(androidx.lifecycle.MutableLiveData<java.lang.String> DataVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each group below runs when its own bit, the model bit 0x20 or the full-refresh bit 0x40
        // is set. For example, the password mask 0x61 is 0x1 | 0x20 | 0x40.
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data.passWord
        androidx.lifecycle.MutableLiveData<java.lang.String> dataPassWord = null;
        // data.userAccountHintTip
        androidx.lifecycle.MutableLiveData<java.lang.String> dataUserAccountHintTip = null;
        // data.isResetPasswordButtonValidate()
        java.lang.Boolean dataIsResetPasswordButtonValidateGet = null;
        // data.username
        androidx.lifecycle.MutableLiveData<java.lang.String> dataUsername = null;
        // data.verifyCode
        androidx.lifecycle.MutableLiveData<java.lang.String> dataVerifyCode = null;
        // data
        com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel data = mData;
        // data.isResetPasswordButtonValidate
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsResetPasswordButtonValidate = null;
        // data.passWord.getValue()
        java.lang.String dataPassWordGetValue = null;
        // data.userAccountHintTip.getValue()
        java.lang.String dataUserAccountHintTipGetValue = null;
        // data.username.getValue()
        java.lang.String dataUsernameGetValue = null;
        // data.isResetPasswordButtonValidate().get()
        boolean dataIsResetPasswordButtonValidateGet1 = false;
        // data.textChangeListener
        android.text.TextWatcher dataTextChangeListener = null;
        // data.verifyCode.getValue()
        java.lang.String dataVerifyCodeGetValue = null;

        // 0x7f covers bits 0 to 6, so no model reads happen when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: the user's password edit sets only 0x1. This group and the etPassword write
            // below run, while the 0x62, 0x64, 0x68 and 0x70 groups skip because each ANDs with
            // 0x1 to zero.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read data.passWord
                        dataPassWord = data.getPassWord();
                    }
                    // Binds slot 0 to the current passWord LiveData and drops any earlier one.
                    // With null data it passes null, which only stops observing the old object.
                    updateLiveDataRegistration(0, dataPassWord);


                    if (dataPassWord != null) {
                        // read data.passWord.getValue()
                        dataPassWordGetValue = dataPassWord.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (data != null) {
                        // read data.userAccountHintTip
                        dataUserAccountHintTip = data.getUserAccountHintTip();
                    }
                    // Slot 1 follows the hint tip the same way; its value is written as etNumber's
                    // hint, not its text.
                    updateLiveDataRegistration(1, dataUserAccountHintTip);


                    if (dataUserAccountHintTip != null) {
                        // read data.userAccountHintTip.getValue()
                        dataUserAccountHintTipGetValue = dataUserAccountHintTip.getValue();
                    }
            }
            // The watcher is a plain property with no observable slot, so only a new model (0x20)
            // or a full refresh (0x40) rereads it.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (data != null) {
                        // read data.textChangeListener
                        dataTextChangeListener = data.getTextChangeListener();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (data != null) {
                        // read data.username
                        dataUsername = data.getUsername();
                    }
                    updateLiveDataRegistration(2, dataUsername);


                    if (dataUsername != null) {
                        // read data.username.getValue()
                        dataUsernameGetValue = dataUsername.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (data != null) {
                        // read data.isResetPasswordButtonValidate
                        dataIsResetPasswordButtonValidate = data.isResetPasswordButtonValidate();
                    }
                    // updateRegistration is used here because this value is an ObservableField,
                    // not LiveData.
                    updateRegistration(3, dataIsResetPasswordButtonValidate);


                    if (dataIsResetPasswordButtonValidate != null) {
                        // read data.isResetPasswordButtonValidate().get()
                        dataIsResetPasswordButtonValidateGet = dataIsResetPasswordButtonValidate.get();
                    }


                    // safeUnbox turns a null Boolean, from a missing model, field or value, into
                    // false, so btnFinish ends up disabled in those cases.
                    dataIsResetPasswordButtonValidateGet1 = androidx.databinding.ViewDataBinding.safeUnbox(dataIsResetPasswordButtonValidateGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (data != null) {
                        // read data.verifyCode
                        dataVerifyCode = data.getVerifyCode();
                    }
                    updateLiveDataRegistration(4, dataVerifyCode);


                    if (dataVerifyCode != null) {
                        // read data.verifyCode.getValue()
                        dataVerifyCodeGetValue = dataVerifyCode.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            this.btnFinish.setEnabled(dataIsResetPasswordButtonValidateGet1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.etNumber.setHint(dataUserAccountHintTipGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the content already matches, so
            // a value that came from the user's own typing does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNumber, dataUsernameGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Attaches the model's one TextWatcher to all three fields, so an edit in any of them
            // reaches the same callback.
            this.etNumber.addTextChangedListener(dataTextChangeListener);
            this.etPassword.addTextChangedListener(dataTextChangeListener);
            this.metCode.addTextChangedListener(dataTextChangeListener);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Installed only under bit 0x40, which only invalidateAll sets, so the inverse
            // listeners are hooked up once per full refresh rather than on every model change. The
            // null callbacks leave only the change listener active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.metCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, metCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Written for a password change, a new model or a full refresh (0x61).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, dataPassWordGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Written for a code change, a new model or a full refresh (0x70).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metCode, dataVerifyCodeGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.passWord
        flag 1 (0x2L): data.userAccountHintTip
        flag 2 (0x4L): data.username
        flag 3 (0x8L): data.isResetPasswordButtonValidate
        flag 4 (0x10L): data.verifyCode
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
}
