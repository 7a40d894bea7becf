package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel;

/**
 * Data binding base for a tribe search result row.
 */
public abstract class ItemTribeSearchResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatTextView tribeName;

  @Bindable
  protected TribeDetailModel mData;

  protected ItemTribeSearchResultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnApply, AppCompatTextView tribeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.tribeName = tribeName;
  }

  public abstract void setData(@Nullable TribeDetailModel data);

  @Nullable
  public TribeDetailModel getData() {
    return mData;
  }

  @NonNull
  public static ItemTribeSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTribeSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTribeSearchResultLayoutBinding>inflateInternal(inflater, R.layout.item_tribe_search_result_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTribeSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTribeSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTribeSearchResultLayoutBinding>inflateInternal(inflater, R.layout.item_tribe_search_result_layout, null, false, component);
  }

  public static ItemTribeSearchResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTribeSearchResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTribeSearchResultLayoutBinding)bind(component, view, R.layout.item_tribe_search_result_layout);
  }
}
