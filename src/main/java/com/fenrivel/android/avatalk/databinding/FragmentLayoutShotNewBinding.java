/*
 * Declares the camera shot fragment's view holder. It holds seven non-null view references: the
 * preview, two mask views and four icon controls, all set once in the constructor. It also holds a
 * bindable AlbumViewModel whose setter the implementing class supplies. The static overloads all
 * target fragment_layout_shot_new, and the short ones route through the deprecated ones with
 * DataBindingUtil's default component.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel;

public abstract class FragmentLayoutShotNewBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMask;

  /**
   * A CameraX PreviewView; this class only keeps the reference.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View topMask;

  @NonNull
  public final IconfontTextView tvCameraFlash;

  @NonNull
  public final IconfontTextView tvClose;

  @NonNull
  public final IconfontTextView tvSwitchCamerea;

  @NonNull
  public final IconfontTextView tvTakePhoto;

  /**
   * Stored by the implementing class's setVm and returned by getVm; null until set.
   */
  @Bindable
  protected AlbumViewModel mVm;

  /**
   * The view parameters follow alphabetical field order, not layout order, and the implementing
   * class casts each array slot to match that order.
   */
  protected FragmentLayoutShotNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomMask, PreviewView previewView, View topMask, IconfontTextView tvCameraFlash,
      IconfontTextView tvClose, IconfontTextView tvSwitchCamerea, IconfontTextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMask = bottomMask;
    this.previewView = previewView;
    this.topMask = topMask;
    this.tvCameraFlash = tvCameraFlash;
    this.tvClose = tvClose;
    this.tvSwitchCamerea = tvSwitchCamerea;
    this.tvTakePhoto = tvTakePhoto;
  }

  public abstract void setVm(@Nullable AlbumViewModel vm);

  @Nullable
  public AlbumViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLayoutShotNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutShotNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLayoutShotNewBinding>inflateInternal(inflater, R.layout.fragment_layout_shot_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLayoutShotNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutShotNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the caller responsible for adding the returned root
    // view.
    return ViewDataBinding.<FragmentLayoutShotNewBinding>inflateInternal(inflater, R.layout.fragment_layout_shot_new, null, false, component);
  }

  public static FragmentLayoutShotNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutShotNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_layout_shot_new inflation.
    return (FragmentLayoutShotNewBinding)bind(component, view, R.layout.fragment_layout_shot_new);
  }
}
