/*
 * Declares the data-binding holder for the fragment_album_permission layout: four child views and
 * one bindable AlbumViewModel variable. Instances come from the static inflate and bind methods,
 * which hand the layout id to ViewDataBinding. That base then creates the concrete generated
 * subclass. The two-argument and three-argument inflate overloads and the one-argument bind pass
 * the default binding component to the deprecated overloads that take a component explicitly.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel;

public abstract class FragmentAlbumPermissionBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView btnClose;

  @NonNull
  public final TextView permissionTipsOne;

  @NonNull
  public final TextView permissionTipsThree;

  @NonNull
  public final TextView permissionTipsTwo;

  /**
   * Backs getVm; only the subclass's setVm writes it, so it stays null until a view model is set.
   */
  @Bindable
  protected AlbumViewModel mVm;

  protected FragmentAlbumPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconfontTextView btnClose, TextView permissionTipsOne,
      TextView permissionTipsThree, TextView permissionTipsTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.permissionTipsOne = permissionTipsOne;
    this.permissionTipsThree = permissionTipsThree;
    this.permissionTipsTwo = permissionTipsTwo;
  }

  /**
   * Left abstract so that the concrete subclass decides what setting the variable triggers.
   */
  public abstract void setVm(@Nullable AlbumViewModel vm);

  @Nullable
  public AlbumViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAlbumPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only if attachToRoot is true, and
    // returns the binding generated for it.
    return ViewDataBinding.<FragmentAlbumPermissionBinding>inflateInternal(inflater, R.layout.fragment_album_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<FragmentAlbumPermissionBinding>inflateInternal(inflater, R.layout.fragment_album_permission, null, false, component);
  }

  public static FragmentAlbumPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_album_permission, since the
    // layout id passed here selects the binding class.
    return (FragmentAlbumPermissionBinding)bind(component, view, R.layout.fragment_album_permission);
  }
}
