/*
 * Declares the binding type for the dialog_create_hall layout: twelve final view references and
 * static factories that inflate or bind that layout. It declares no bindable variables, so callers
 * use it only to reach views such as the icon upload view, the name input and the create button.
 * The fields are set once in the constructor from the views a subclass pulls out of the layout.
 * Every factory path ends in ViewDataBinding, which builds the binding for the layout.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.mine.ui.view.ImageUploadView;

public abstract class DialogCreateHallBinding extends ViewDataBinding {

  @NonNull
  public final Space cameraSpace;

  @NonNull
  public final IconfontTextView cameraTip;

  @NonNull
  public final IconfontTextView clear;

  @NonNull
  public final IconfontTextView close;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView createBtn;

  @NonNull
  public final IconfontTextView createIcon;

  @NonNull
  public final TextInputLayout etTribeName;

  @NonNull
  public final Group modifyIconGroup;

  @NonNull
  public final IconfontTextView random;

  @NonNull
  public final AppCompatTextView ruleTitle;

  @NonNull
  public final ImageUploadView tribeIcon;

  /**
   * The parameters follow the same alphabetical order as the fields, and a subclass must pass
   * views in exactly this order. Five of them share the IconfontTextView type, so a swap among
   * those would still compile and silently mix up the fields.
   */
  protected DialogCreateHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space cameraSpace, IconfontTextView cameraTip, IconfontTextView clear, IconfontTextView close,
      ConstraintLayout contentLayout, AppCompatTextView createBtn, IconfontTextView createIcon,
      TextInputLayout etTribeName, Group modifyIconGroup, IconfontTextView random,
      AppCompatTextView ruleTitle, ImageUploadView tribeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraSpace = cameraSpace;
    this.cameraTip = cameraTip;
    this.clear = clear;
    this.close = close;
    this.contentLayout = contentLayout;
    this.createBtn = createBtn;
    this.createIcon = createIcon;
    this.etTribeName = etTribeName;
    this.modifyIconGroup = modifyIconGroup;
    this.random = random;
    this.ruleTitle = ruleTitle;
    this.tribeIcon = tribeIcon;
  }

  @NonNull
  public static DialogCreateHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root is only used
    // as a reference during inflation.
    return ViewDataBinding.<DialogCreateHallBinding>inflateInternal(inflater, R.layout.dialog_create_hall, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCreateHallBinding>inflateInternal(inflater, R.layout.dialog_create_hall, null, false, component);
  }

  @NonNull
  public static DialogCreateHallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateHallBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library choose the binding to build for this view.
    return (DialogCreateHallBinding)bind(component, view, R.layout.dialog_create_hall);
  }
}
