/*
 * Data-binding base class for the album selection layout. It holds a mask view, a
 * RecyclerPreloadView and the AlbumViewModel variable, while a generated subclass implements setVm
 * and the binding work. Each inflate and bind overload ends in a ViewDataBinding helper given
 * fragment_layout_album_select; the overloads without a component supply DataBindingUtil's default
 * one.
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

import com.luck.picture.lib.widget.RecyclerPreloadView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel;

public abstract class FragmentLayoutAlbumSelectBinding extends ViewDataBinding {
  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerPreloadView pictureRecycler;

  /**
   * Read back through getVm, which returns null until the subclass's setVm stores a model.
   */
  @Bindable
  protected AlbumViewModel mVm;

  /**
   * The views are resolved by the subclass before this runs; _localFieldCount is passed unchanged
   * to ViewDataBinding.
   */
  protected FragmentLayoutAlbumSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View maskView, RecyclerPreloadView pictureRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskView = maskView;
    this.pictureRecycler = pictureRecycler;
  }

  /**
   * Abstract so the generated subclass defines what setting the view model does.
   */
  public abstract void setVm(@Nullable AlbumViewModel vm);

  @Nullable
  public AlbumViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLayoutAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding registered for it; attachToRoot
    // controls whether the result is added to root.
    return ViewDataBinding.<FragmentLayoutAlbumSelectBinding>inflateInternal(inflater, R.layout.fragment_layout_album_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLayoutAlbumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLayoutAlbumSelectBinding>inflateInternal(inflater, R.layout.fragment_layout_album_select, null, false, component);
  }

  public static FragmentLayoutAlbumSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutAlbumSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an already-inflated view of this layout; the cast depends on the
    // layout being mapped to this class.
    return (FragmentLayoutAlbumSelectBinding)bind(component, view, R.layout.fragment_layout_album_select);
  }
}
