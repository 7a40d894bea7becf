/*
 * Declares the six views of the fragment_game_h5_layout layout as fields of a data binding,
 * together with static entry points that create or attach it. Every inflate and bind overload
 * hands the layout ID to the library's ViewDataBinding routines, which build the concrete
 * instance. The overloads without a component argument use DataBindingUtil.getDefaultComponent()
 * and otherwise delegate to the component-taking versions. The fields are final, set once by the
 * protected constructor from views resolved by a subclass.
 */
package com.fenrivel.android.game_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrivel.android.game_center.R;

public abstract class FragmentGameH5LayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatImageView dialogCloseMin;

  @NonNull
  public final AppCompatImageView dialogMaxWindows;

  @NonNull
  public final AppCompatImageView dialogMinWindows;

  @NonNull
  public final AppCompatImageView ivBgLoading;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its tracking of
   * observed fields. The subclass for this layout passes 0.
   */
  protected FragmentGameH5LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogClose, AppCompatImageView dialogCloseMin,
      AppCompatImageView dialogMaxWindows, AppCompatImageView dialogMinWindows,
      AppCompatImageView ivBgLoading, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.dialogCloseMin = dialogCloseMin;
    this.dialogMaxWindows = dialogMaxWindows;
    this.dialogMinWindows = dialogMinWindows;
    this.ivBgLoading = ivBgLoading;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentGameH5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, but with the library's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_game_h5_layout, root, attachToRoot, component)
   **/
  @Deprecated
  @NonNull
  public static FragmentGameH5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes here, attachToRoot goes straight to the library's inflate,
    // with no separate addView step.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_h5_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameH5LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_game_h5_layout, null, false, component)
   **/
  @Deprecated
  @NonNull
  public static FragmentGameH5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_h5_layout, null, false, component);
  }

  @NonNull
  public static FragmentGameH5LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   **/
  @Deprecated
  @NonNull
  public static FragmentGameH5LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static ViewDataBinding.bind returns the base type, so the result is cast to
    // this class for the layout ID given.
    return (FragmentGameH5LayoutBinding)bind(component, view, R.layout.fragment_game_h5_layout);
  }
}
