/*
 * Declares the typed binding for the item_publish_text_bg layout. It exposes the
 * ShapeableImageView and two bindable variables, a PublishWordsBgModel and a
 * PublishWordsBgItemClickListener, whose setters the concrete binding implements. All static
 * inflate and bind helpers resolve through ViewDataBinding's inflateInternal or bind with
 * R.layout.item_publish_text_bg. Overloads without a component fall back to DataBindingUtil's
 * default component.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.album.data.PublishWordsBgModel;
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel;

public abstract class ItemPublishTextBgBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView sivItemPublishTextBg;

  /**
   * Written through setData so that the change also marks the binding dirty; assigning the field
   * directly would not schedule a rebind.
   */
  @Bindable
  protected PublishWordsBgModel mData;

  @Bindable
  protected WordsViewModel.PublishWordsBgItemClickListener mItemClick;

  /**
   * _localFieldCount is the number of observables the concrete binding can register; the image
   * view comes from mapBindings.
   */
  protected ItemPublishTextBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView sivItemPublishTextBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sivItemPublishTextBg = sivItemPublishTextBg;
  }

  public abstract void setData(@Nullable PublishWordsBgModel data);

  @Nullable
  public PublishWordsBgModel getData() {
    return mData;
  }

  public abstract void setItemClick(
      @Nullable WordsViewModel.PublishWordsBgItemClickListener itemClick);

  @Nullable
  public WordsViewModel.PublishWordsBgItemClickListener getItemClick() {
    return mItemClick;
  }

  /**
   * root provides layout params for the inflated view, and attachToRoot decides whether the view
   * is also added to root.
   */
  @NonNull
  public static ItemPublishTextBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishTextBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPublishTextBgBinding>inflateInternal(inflater, R.layout.item_publish_text_bg, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static ItemPublishTextBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishTextBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPublishTextBgBinding>inflateInternal(inflater, R.layout.item_publish_text_bg, null, false, component);
  }

  /**
   * Expects a view already inflated from item_publish_text_bg and uses the default component.
   */
  public static ItemPublishTextBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishTextBgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPublishTextBgBinding)bind(component, view, R.layout.item_publish_text_bg);
  }
}
