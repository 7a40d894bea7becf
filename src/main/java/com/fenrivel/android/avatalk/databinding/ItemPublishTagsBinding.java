/*
 * Declares the typed binding for the item_publish_tags layout. It exposes the tag text view and
 * two bindable variables, a PublishTagsModel and a PublishTagsItemClickListener; the concrete
 * binding implements their setters. Every static inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_publish_tags. The overloads without a
 * component use DataBindingUtil's default component.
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

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel;
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel;

public abstract class ItemPublishTagsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tagText;

  /**
   * Set through setData, which also marks the binding dirty and requests a rebind; writing the
   * field directly would skip that.
   */
  @Bindable
  protected PublishTagsModel mData;

  @Bindable
  protected WordsViewModel.PublishTagsItemClickListener mItemClick;

  /**
   * _localFieldCount is how many observables the concrete binding can register, and tagText is the
   * view that mapBindings resolved.
   */
  protected ItemPublishTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  public abstract void setData(@Nullable PublishTagsModel data);

  @Nullable
  public PublishTagsModel getData() {
    return mData;
  }

  public abstract void setItemClick(@Nullable WordsViewModel.PublishTagsItemClickListener itemClick);

  @Nullable
  public WordsViewModel.PublishTagsItemClickListener getItemClick() {
    return mItemClick;
  }

  /**
   * root supplies layout params for the inflated view, and attachToRoot decides whether the view
   * is also added to it, as with LayoutInflater.
   */
  @NonNull
  public static ItemPublishTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPublishTagsBinding>inflateInternal(inflater, R.layout.item_publish_tags, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no layout params from a parent are applied.
   */
  @NonNull
  public static ItemPublishTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPublishTagsBinding>inflateInternal(inflater, R.layout.item_publish_tags, null, false, component);
  }

  /**
   * Expects a view that was inflated from item_publish_tags and uses the default component.
   */
  public static ItemPublishTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishTagsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPublishTagsBinding)bind(component, view, R.layout.item_publish_tags);
  }
}
