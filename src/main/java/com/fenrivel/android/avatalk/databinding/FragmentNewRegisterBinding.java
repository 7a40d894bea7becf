/*
 * Declares typed handles for the views of the fragment_new_register layout and a slot for its
 * NewRegisterViewModel. Static factories either inflate that layout or attach to an already
 * inflated view, and return the matching binding. Subclasses receive the looked-up views through
 * the constructor and supply setVm. The overloads without a component use DataBindingUtil's
 * default component. getVm returns whatever view model was last stored in mVm, or null before one
 * is set.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText;
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.NewRegisterViewModel;

/**
 * Each view field is final and assigned once in the constructor, so a binding instance refers to
 * the same views for its whole life.
 */
public abstract class FragmentNewRegisterBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout avatar;
    @NonNull
    public final IconfontTextView back;
    @NonNull
    public final AppCompatButton btnContinue;
    @NonNull
    public final MaterialEditText etNickName;
    @NonNull
    public final IconfontTextView refreshNickName;
    @NonNull
    public final ImageView selectedHeadIcon;
    @NonNull
    public final RelativeLayout signUpHomeAdd;
    @NonNull
    public final RelativeLayout signUpHomeSelected;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView userNameTips;
    @Bindable
    protected NewRegisterViewModel mVm;

    /**
     * _localFieldCount is how many observable slots the subclass may register. The views arrive in
     * the order the subclass pulled them from its mapped views array.
     */
    protected FragmentNewRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout avatar
        , IconfontTextView back
        , AppCompatButton btnContinue
        , MaterialEditText etNickName
        , IconfontTextView refreshNickName
        , ImageView selectedHeadIcon
        , RelativeLayout signUpHomeAdd
        , RelativeLayout signUpHomeSelected
        , Space space
        , TextView textCount
        , TextView tipText
        , TextView tvPrivacy
        , TextView userNameTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.back = back;
        this.btnContinue = btnContinue;
        this.etNickName = etNickName;
        this.refreshNickName = refreshNickName;
        this.selectedHeadIcon = selectedHeadIcon;
        this.signUpHomeAdd = signUpHomeAdd;
        this.signUpHomeSelected = signUpHomeSelected;
        this.space = space;
        this.textCount = textCount;
        this.tipText = tipText;
        this.tvPrivacy = tvPrivacy;
        this.userNameTips = userNameTips;
    }
    /**
     * Implementations store the view model and schedule a rebind; null is accepted.
     */
    public abstract void setVm(@Nullable NewRegisterViewModel Vm);
    @Nullable
    public NewRegisterViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentNewRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows the usual LayoutInflater rule: when true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewRegisterBinding>inflateInternal(inflater, R.layout.fragment_new_register, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewRegisterBinding>inflateInternal(inflater, R.layout.fragment_new_register, null, false, component);
    }
    public static FragmentNewRegisterBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_new_register layout; the result is
        // cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNewRegisterBinding)bind(component, view, R.layout.fragment_new_register);
    }
}
