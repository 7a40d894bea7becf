/*
 * Declares the data binding for item_publish_select_tags, a layout whose only exposed view is
 * tagText. It carries two bindable variables, the PublishTagsModel for the item and a
 * WordsViewModel.PublishTagsItemClickListener for clicks. Each has an abstract setter for a
 * subclass and a plain getter over its protected field. The static inflate and bind overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and defer to deprecated
 * overloads that pass the layout id to ViewDataBinding.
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

public abstract class ItemPublishSelectTagsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tagText;

  /**
   * Both bindable fields start null and change only through the subclass setters, and the getters
   * return them unchanged.
   */
  @Bindable
  protected PublishTagsModel mData;

  @Bindable
  protected WordsViewModel.PublishTagsItemClickListener mItemClick;

  protected ItemPublishSelectTagsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tagText) {
    // The count is handed to ViewDataBinding as the number of observed local fields, and tagText
    // comes already resolved from the subclass.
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

  @NonNull
  public static ItemPublishSelectTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_publish_select_tags, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPublishSelectTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This adds the inflated view to root only when attachToRoot is true, and root may be null
    // when it is false.
    return ViewDataBinding.<ItemPublishSelectTagsBinding>inflateInternal(inflater, R.layout.item_publish_select_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPublishSelectTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_publish_select_tags, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPublishSelectTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates detached with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ItemPublishSelectTagsBinding>inflateInternal(inflater, R.layout.item_publish_select_tags, null, false, component);
  }

  public static ItemPublishSelectTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPublishSelectTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an existing view, and the cast assumes it was inflated from
    // item_publish_select_tags.
    return (ItemPublishSelectTagsBinding)bind(component, view, R.layout.item_publish_select_tags);
  }
}
