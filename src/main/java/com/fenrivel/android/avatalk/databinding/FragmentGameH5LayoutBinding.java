/*
 * Declares the data binding base type for the game H5 layout and exposes six AppCompatImageView
 * controls and a SwipeRefreshLayout as final fields. All static factories delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_game_h5_layout.
 * Those calls produce the concrete subclass for that layout and return it as this type. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(); the ones that take a
 * component are deprecated.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrivel.android.avatalk.R;

public abstract class FragmentGameH5LayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatImageView dialogCloseMin;

  @NonNull
  public final AppCompatImageView dialogCloseRight;

  @NonNull
  public final AppCompatImageView dialogMaxWindows;

  @NonNull
  public final AppCompatImageView dialogMinWindows;

  @NonNull
  public final AppCompatImageView ivBgLoading;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * The concrete subclass calls this once with views taken from the inflated tree; the fields are
   * final, so a binding always refers to one view tree.
   */
  protected FragmentGameH5LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogClose, AppCompatImageView dialogCloseMin,
      AppCompatImageView dialogCloseRight, AppCompatImageView dialogMaxWindows,
      AppCompatImageView dialogMinWindows, AppCompatImageView ivBgLoading,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.dialogCloseMin = dialogCloseMin;
    this.dialogCloseRight = dialogCloseRight;
    this.dialogMaxWindows = dialogMaxWindows;
    this.dialogMinWindows = dialogMinWindows;
    this.ivBgLoading = ivBgLoading;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentGameH5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the app-wide default component, which is null if
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameH5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameH5LayoutBinding>inflateInternal(inflater, R.layout.fragment_game_h5_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameH5LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameH5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentGameH5LayoutBinding>inflateInternal(inflater, R.layout.fragment_game_h5_layout, null, false, component);
  }

  public static FragmentGameH5LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameH5LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind maps the existing view's layout id to the subclass; the cast narrows the
    // ViewDataBinding it returns.
    return (FragmentGameH5LayoutBinding)bind(component, view, R.layout.fragment_game_h5_layout);
  }
}
