/*
 * Declares the view references and the view-model slot for the create-tribe layout under the data
 * binding library rather than plain view binding. The class is abstract: inflate and bind hand
 * back an instance whose concrete subclass supplies setVm and the expression updates that go with
 * it. The non-deprecated inflate and bind overloads fetch the default binding component from
 * DataBindingUtil and delegate to the deprecated overloads that take a component. Those end in
 * ViewDataBinding's inflateInternal or bind, keyed by this layout's id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.mine.ui.view.ImageUploadView;
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel;

public abstract class FragmentCreateTribeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView back;

  @NonNull
  public final Space cameraSpace;

  @NonNull
  public final IconfontTextView cameraTip;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IconfontTextView createIcon;

  @NonNull
  public final AppCompatTextView createTribe;

  @NonNull
  public final TextInputLayout etTribeName;

  @NonNull
  public final TextInputLayout etTribeNotice;

  @NonNull
  public final Group modifyIconGroup;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final ConstraintLayout tribeDetailContain;

  @NonNull
  public final ImageUploadView tribeIcon;

  @NonNull
  public final AppCompatTextView tribeNameCount;

  @NonNull
  public final AppCompatTextView tribeNoticeCount;

  @Bindable
  protected TribeScopeViewModel mVm;

  /**
   * The base constructor receives the binding component, the root view and the local field count,
   * which sizes the slots ViewDataBinding uses to track observed values; the view arguments are
   * then stored without checks.
   */
  protected FragmentCreateTribeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconfontTextView back, Space cameraSpace, IconfontTextView cameraTip,
      ConstraintLayout contentLayout, IconfontTextView createIcon, AppCompatTextView createTribe,
      TextInputLayout etTribeName, TextInputLayout etTribeNotice, Group modifyIconGroup,
      AppCompatTextView title, AppCompatImageView topBg, ConstraintLayout tribeDetailContain,
      ImageUploadView tribeIcon, AppCompatTextView tribeNameCount,
      AppCompatTextView tribeNoticeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cameraSpace = cameraSpace;
    this.cameraTip = cameraTip;
    this.contentLayout = contentLayout;
    this.createIcon = createIcon;
    this.createTribe = createTribe;
    this.etTribeName = etTribeName;
    this.etTribeNotice = etTribeNotice;
    this.modifyIconGroup = modifyIconGroup;
    this.title = title;
    this.topBg = topBg;
    this.tribeDetailContain = tribeDetailContain;
    this.tribeIcon = tribeIcon;
    this.tribeNameCount = tribeNameCount;
    this.tribeNoticeCount = tribeNoticeCount;
  }

  /**
   * Abstract because the concrete binding decides how setting the view model updates the views
   * bound to its expressions.
   */
  public abstract void setVm(@Nullable TribeScopeViewModel vm);

  @Nullable
  public TribeScopeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCreateTribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component and no parent, so the layout is inflated detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreateTribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike plain view binding, the root and attach flag go straight to inflateInternal, which
    // inflates this layout id through the data binding machinery and returns the binding for it.
    return ViewDataBinding.<FragmentCreateTribeLayoutBinding>inflateInternal(inflater, R.layout.fragment_create_tribe_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateTribeLayoutBinding>inflateInternal(inflater, R.layout.fragment_create_tribe_layout, null, false, component);
  }

  public static FragmentCreateTribeLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateTribeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree through the base class using this layout id; the result is cast
    // to this abstract type, so the view must come from this layout.
    return (FragmentCreateTribeLayoutBinding)bind(component, view, R.layout.fragment_create_tribe_layout);
  }
}
