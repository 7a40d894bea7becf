/*
 * Abstract data binding for the tribe search screen. It holds the back icon, empty view, result
 * list and search bar found in the layout, plus the bindable view model that a generated subclass
 * applies to those views. Each static `inflate` and `bind` factory ends in `ViewDataBinding`'s
 * `inflateInternal` or `bind`, using the `fragment_search_tribe_layout` resource. The overloads
 * without a component pass `DataBindingUtil`'s default component. `setVm` is abstract, so storing
 * the model and scheduling a rebind is left to the concrete class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.SearchBar;
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.SearchTribeViewModel;

public abstract class FragmentSearchTribeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView back;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchBar titleSearchBar;

  /**
   * Only `getVm` reads this here, and it holds whatever the subclass's `setVm` last stored. It
   * stays null until a model is set.
   */
  @Bindable
  protected SearchTribeViewModel mVm;

  /**
   * `_localFieldCount` is the number of observable objects the subclass watches through
   * `updateRegistration`. The four views arrive already resolved from the inflated layout.
   */
  protected FragmentSearchTribeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconfontTextView back, EmptyView emptyView, RecyclerView recycler,
      SearchBar titleSearchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.emptyView = emptyView;
    this.recycler = recycler;
    this.titleSearchBar = titleSearchBar;
  }

  public abstract void setVm(@Nullable SearchTribeViewModel vm);

  @Nullable
  public SearchTribeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSearchTribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchTribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and builds the matching generated binding, then returns it
    // cast to this abstract type. `attachToRoot` is passed through unchanged.
    return ViewDataBinding.<FragmentSearchTribeLayoutBinding>inflateInternal(inflater, R.layout.fragment_search_tribe_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchTribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchTribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with `attachToRoot` false leaves the inflated view detached. The caller has to
    // add it to a hierarchy.
    return ViewDataBinding.<FragmentSearchTribeLayoutBinding>inflateInternal(inflater, R.layout.fragment_search_tribe_layout, null, false, component);
  }

  public static FragmentSearchTribeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchTribeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that was already inflated from this layout. The result is cast back from the
    // general binding type.
    return (FragmentSearchTribeLayoutBinding)bind(component, view, R.layout.fragment_search_tribe_layout);
  }
}
