/*
 * Declares the data-binding type for item_tribe_list, which exposes six tribe row views and a
 * TribeDetailModel variable. The model lives in the @Bindable field mData, read back by getData
 * and written through the abstract setData that a concrete binding implements. The static inflate
 * and bind overloads create that concrete binding through ViewDataBinding using the layout id. The
 * short forms supply DataBindingUtil.getDefaultComponent().
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel;

public abstract class ItemTribeListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView applyTip;

  @NonNull
  public final ShapeableImageView tribeIcon;

  @NonNull
  public final AppCompatTextView tribeIntroduce;

  @NonNull
  public final AppCompatTextView tribeName;

  @NonNull
  public final AppCompatTextView tribeNumber;

  @NonNull
  public final IconfontTextView tribeNumberIcon;

  @Bindable
  protected TribeDetailModel mData;

  protected ItemTribeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView applyTip, ShapeableImageView tribeIcon, AppCompatTextView tribeIntroduce,
      AppCompatTextView tribeName, AppCompatTextView tribeNumber,
      IconfontTextView tribeNumberIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyTip = applyTip;
    this.tribeIcon = tribeIcon;
    this.tribeIntroduce = tribeIntroduce;
    this.tribeName = tribeName;
    this.tribeNumber = tribeNumber;
    this.tribeNumberIcon = tribeNumberIcon;
  }

  /**
   * Accepts null, as the annotation shows. How the views react to a new model is decided by the
   * implementing class.
   */
  public abstract void setData(@Nullable TribeDetailModel data);

  /**
   * Returns the field directly, so the result is null unless an implementation has assigned mData.
   */
  @Nullable
  public TribeDetailModel getData() {
    return mData;
  }

  @NonNull
  public static ItemTribeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTribeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any component passed here replaces the default one for this binding's creation. The
    // single-argument and three-argument forms always pass the default.
    return ViewDataBinding.<ItemTribeListBinding>inflateInternal(inflater, R.layout.item_tribe_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTribeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTribeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTribeListBinding>inflateInternal(inflater, R.layout.item_tribe_list, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_tribe_list, using the default
   * component.
   */
  public static ItemTribeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTribeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTribeListBinding)bind(component, view, R.layout.item_tribe_list);
  }
}
