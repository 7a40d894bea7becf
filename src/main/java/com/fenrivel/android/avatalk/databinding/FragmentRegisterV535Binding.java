package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText;
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.NewRegisterViewModel;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Data binding base for fragment_register_v535, the sign-up page. The layout binds the nickname
 * field both ways to vm.nickNameLiveData and enables the continue button from vm.isComplete.
 */
public abstract class FragmentRegisterV535Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final RadioButton btnFemale;

  @NonNull
  public final RadioButton btnMan;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final MaterialEditText etNickName;

  @NonNull
  public final FrameLayout groupAvatar;

  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final EditText inventCode;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivUploadBtn;

  @NonNull
  public final FrameLayout layoutEmptyAvatar;

  @NonNull
  public final IconfontTextView refreshNickName;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final View vSpace;

  @Bindable
  protected NewRegisterViewModel mVm;

  protected FragmentRegisterV535Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, RadioButton btnFemale, RadioButton btnMan,
      CircleImageView civAvatar, MaterialEditText etNickName, FrameLayout groupAvatar,
      IncludeHeaderBgWhiteBinding header, EditText inventCode, ImageView ivClear,
      ImageView ivUploadBtn, FrameLayout layoutEmptyAvatar, IconfontTextView refreshNickName,
      RadioGroup rgGender, TextView tvPrivacy, View vSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnFemale = btnFemale;
    this.btnMan = btnMan;
    this.civAvatar = civAvatar;
    this.etNickName = etNickName;
    this.groupAvatar = groupAvatar;
    this.header = header;
    this.inventCode = inventCode;
    this.ivClear = ivClear;
    this.ivUploadBtn = ivUploadBtn;
    this.layoutEmptyAvatar = layoutEmptyAvatar;
    this.refreshNickName = refreshNickName;
    this.rgGender = rgGender;
    this.tvPrivacy = tvPrivacy;
    this.vSpace = vSpace;
  }

  public abstract void setVm(@Nullable NewRegisterViewModel vm);

  @Nullable
  public NewRegisterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRegisterV535Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterV535Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterV535Binding>inflateInternal(inflater, R.layout.fragment_register_v535, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterV535Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterV535Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterV535Binding>inflateInternal(inflater, R.layout.fragment_register_v535, null, false, component);
  }

  public static FragmentRegisterV535Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterV535Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegisterV535Binding)bind(component, view, R.layout.fragment_register_v535);
  }
}
