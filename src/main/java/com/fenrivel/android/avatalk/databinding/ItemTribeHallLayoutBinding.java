/*
 * Declares the data-binding type for item_tribe_hall_layout, holding seven final view fields, from
 * text labels to a ShapeableImageView and a plain View. Callers get instances only through the
 * static inflate and bind overloads. These pass the layout id to ViewDataBinding so the library
 * creates the matching binding. The short overloads supply DataBindingUtil.getDefaultComponent()
 * for the component argument.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public abstract class ItemTribeHallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView assign;

  @NonNull
  public final AppCompatTextView bindAnchor;

  @NonNull
  public final AppCompatTextView hallID;

  @NonNull
  public final IconfontTextView hallIDCopy;

  @NonNull
  public final ShapeableImageView hallIcon;

  @NonNull
  public final AppCompatTextView hallName;

  @NonNull
  public final View view;

  /**
   * The constructor is protected and the class abstract, so the view references arrive already
   * resolved from the subclass the library instantiates.
   */
  protected ItemTribeHallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView assign, AppCompatTextView bindAnchor, AppCompatTextView hallID,
      IconfontTextView hallIDCopy, ShapeableImageView hallIcon, AppCompatTextView hallName,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assign = assign;
    this.bindAnchor = bindAnchor;
    this.hallID = hallID;
    this.hallIDCopy = hallIDCopy;
    this.hallIcon = hallIcon;
    this.hallName = hallName;
    this.view = view;
  }

  @NonNull
  public static ItemTribeHallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: root supplies layout params, and
    // attachToRoot true adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTribeHallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTribeHallLayoutBinding>inflateInternal(inflater, R.layout.item_tribe_hall_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTribeHallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTribeHallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form always inflates detached, with no parent for layout params, matching the
    // single-argument inflate that calls it.
    return ViewDataBinding.<ItemTribeHallLayoutBinding>inflateInternal(inflater, R.layout.item_tribe_hall_layout, null, false, component);
  }

  public static ItemTribeHallLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTribeHallLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind looks up the binding for this layout id on an already
    // inflated view, and the cast narrows its ViewDataBinding result to this type.
    return (ItemTribeHallLayoutBinding)bind(component, view, R.layout.item_tribe_hall_layout);
  }
}
