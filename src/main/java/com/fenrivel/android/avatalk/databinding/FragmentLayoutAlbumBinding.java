/*
 * Data-binding base class for the album fragment layout. It holds typed references to the layout's
 * views and the AlbumViewModel variable, while a generated subclass supplies setVm and the binding
 * work. Every static inflate and bind overload ends in a ViewDataBinding helper given
 * fragment_layout_album, which creates or looks up that subclass; the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel;

public abstract class FragmentLayoutAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumEmpty;

  @NonNull
  public final FrameLayout albumUcropContainer;

  @NonNull
  public final IconfontTextView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView switchScale;

  /**
   * Written by the subclass's setVm and read through getVm, which returns null until a view model
   * has been set.
   */
  @Bindable
  protected AlbumViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * views arrive already resolved from the inflated tree.
   */
  protected FragmentLayoutAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumEmpty, FrameLayout albumUcropContainer, IconfontTextView btnClose,
      TextView btnSave, TextView switchScale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumEmpty = albumEmpty;
    this.albumUcropContainer = albumUcropContainer;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.switchScale = switchScale;
  }

  /**
   * Abstract so the generated subclass decides what assigning a view model does beyond storing it.
   */
  public abstract void setVm(@Nullable AlbumViewModel vm);

  @Nullable
  public AlbumViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLayoutAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for it;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<FragmentLayoutAlbumBinding>inflateInternal(inflater, R.layout.fragment_layout_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLayoutAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLayoutAlbumBinding>inflateInternal(inflater, R.layout.fragment_layout_album, null, false, component);
  }

  public static FragmentLayoutAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id on an already-inflated view; the
    // cast holds because the layout maps to this class.
    return (FragmentLayoutAlbumBinding)bind(component, view, R.layout.fragment_layout_album);
  }
}
