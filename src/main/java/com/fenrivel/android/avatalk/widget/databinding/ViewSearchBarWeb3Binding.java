/*
 * Declares the data-binding class for view_search_bar_web3: seven child views plus one bindable
 * Boolean, focus. It holds the views as final fields and stores focus in mFocus. setFocus is left
 * abstract for ViewSearchBarWeb3BindingImpl to implement, and there changing focus drives the
 * views. The static inflate and bind overloads all route into the data binding library with the
 * layout ID. Those without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.base.widget.ClearEditText;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.widget.R;

public abstract class ViewSearchBarWeb3Binding extends ViewDataBinding {
  @NonNull
  public final ClearEditText searchEdittext;

  @NonNull
  public final AppCompatTextView searchEdittextHint;

  @NonNull
  public final IconfontTextView searchIcon;

  @NonNull
  public final IconfontTextView searchIconHint;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout searchLayoutHint;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Current focus value; null until set, and read through getFocus. Subclasses write it in
   * setFocus.
   */
  @Bindable
  protected Boolean mFocus;

  /**
   * The subclass constructor supplies the already located child views, and _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected ViewSearchBarWeb3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText searchEdittext, AppCompatTextView searchEdittextHint,
      IconfontTextView searchIcon, IconfontTextView searchIconHint,
      ConstraintLayout searchLayout, ConstraintLayout searchLayoutHint,
      AppCompatTextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdittext = searchEdittext;
    this.searchEdittextHint = searchEdittextHint;
    this.searchIcon = searchIcon;
    this.searchIconHint = searchIconHint;
    this.searchLayout = searchLayout;
    this.searchLayoutHint = searchLayoutHint;
    this.tvCancel = tvCancel;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind so the views
   * reflect it.
   */
  public abstract void setFocus(@Nullable Boolean focus);

  @Nullable
  public Boolean getFocus() {
    return mFocus;
  }

  @NonNull
  public static ViewSearchBarWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchBarWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.view_search_bar_web3 and creates the binding for it;
    // attachToRoot behaves as in LayoutInflater.
    return ViewDataBinding.<ViewSearchBarWeb3Binding>inflateInternal(inflater, R.layout.view_search_bar_web3, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchBarWeb3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchBarWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with parent null and attach false, but with the caller's component.
    return ViewDataBinding.<ViewSearchBarWeb3Binding>inflateInternal(inflater, R.layout.view_search_bar_web3, null, false, component);
  }

  public static ViewSearchBarWeb3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchBarWeb3Binding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for an existing view using this layout ID and casts the result to
    // this type.
    return (ViewSearchBarWeb3Binding)bind(component, view, R.layout.view_search_bar_web3);
  }
}
