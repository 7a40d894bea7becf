package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ToggleView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Data binding base for a game entry in the hall's option menu.
 */
public abstract class ItemHallOptionMenuBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ToggleView gameToggle;

  @NonNull
  public final View playing;

  @NonNull
  public final View tvNew;

  protected ItemHallOptionMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView gameIcon, TextView gameName, ToggleView gameToggle, View playing,
      View tvNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameToggle = gameToggle;
    this.playing = playing;
    this.tvNew = tvNew;
  }

  @NonNull
  public static ItemHallOptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHallOptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHallOptionMenuBinding>inflateInternal(inflater, R.layout.item_hall_option_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHallOptionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHallOptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHallOptionMenuBinding>inflateInternal(inflater, R.layout.item_hall_option_menu, null, false, component);
  }

  public static ItemHallOptionMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHallOptionMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHallOptionMenuBinding)bind(component, view, R.layout.item_hall_option_menu);
  }
}
