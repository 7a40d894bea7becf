/*
 * Declares the data-binding base for the chatroom game item, exposing its icon and name views and
 * one bindable GameData variable. All static inflate and bind overloads route to ViewDataBinding
 * with R.layout.item_chatroom_game_view, using the default binding component when none is given. A
 * concrete subclass such as ItemChatroomGameViewBindingImpl supplies setData and the rebinding
 * logic.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData;

public abstract class ItemChatroomGameViewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView gameName;

  /**
   * Holds the last value passed to setData; getData reads it directly, so it is null until a value
   * is set.
   */
  @Bindable
  protected GameData mData;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  protected ItemChatroomGameViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView gameIcon, TextView gameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.gameName = gameName;
  }

  /**
   * The implementation shown in ItemChatroomGameViewBindingImpl stores the value in mData and
   * schedules a rebind instead of updating the views at once.
   */
  public abstract void setData(@Nullable GameData data);

  @Nullable
  public GameData getData() {
    return mData;
  }

  @NonNull
  public static ItemChatroomGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatroomGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; attachToRoot is
    // passed through rather than handled by an explicit addView.
    return ViewDataBinding.<ItemChatroomGameViewBinding>inflateInternal(inflater, R.layout.item_chatroom_game_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatroomGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatroomGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatroomGameViewBinding>inflateInternal(inflater, R.layout.item_chatroom_game_view, null, false, component);
  }

  public static ItemChatroomGameViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatroomGameViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the data-binding framework using this layout id; the component
    // argument is handed along unchanged.
    return (ItemChatroomGameViewBinding)bind(component, view, R.layout.item_chatroom_game_view);
  }
}
