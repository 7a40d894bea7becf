/*
 * Data-binding base class for the album crop layout. It holds two FrameLayouts, an ImageView and
 * the AlbumViewModel variable. The generated subclass implements setVm and the binding work. All
 * inflate and bind overloads route to ViewDataBinding helpers given fragment_layout_album_ucrop,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel;

public abstract class FragmentLayoutAlbumUcropBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final FrameLayout ucropFrame;

  /**
   * Set only by the subclass's setVm; getVm returns null before that.
   */
  @Bindable
  protected AlbumViewModel mVm;

  /**
   * Receives views already resolved by the subclass and passes _localFieldCount on for
   * observable-field tracking.
   */
  protected FragmentLayoutAlbumUcropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentLayout, ImageView imageViewLogo,
      FrameLayout ucropFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.imageViewLogo = imageViewLogo;
    this.ucropFrame = ucropFrame;
  }

  /**
   * Abstract so the generated subclass decides what assigning the view model triggers.
   */
  public abstract void setVm(@Nullable AlbumViewModel vm);

  @Nullable
  public AlbumViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLayoutAlbumUcropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutAlbumUcropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its registered binding; the view is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentLayoutAlbumUcropBinding>inflateInternal(inflater, R.layout.fragment_layout_album_ucrop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLayoutAlbumUcropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutAlbumUcropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places getRoot itself.
    return ViewDataBinding.<FragmentLayoutAlbumUcropBinding>inflateInternal(inflater, R.layout.fragment_layout_album_ucrop, null, false, component);
  }

  public static FragmentLayoutAlbumUcropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutAlbumUcropBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches the binding for this layout id on an existing view; the cast requires the layout to
    // map to this class.
    return (FragmentLayoutAlbumUcropBinding)bind(component, view, R.layout.fragment_layout_album_ucrop);
  }
}
