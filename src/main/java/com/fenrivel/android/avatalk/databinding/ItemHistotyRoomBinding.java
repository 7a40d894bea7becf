/*
 * Declares the data-binding type for the item_histoty_room layout: six public view fields plus a
 * bindable RoomHistoryModel kept in mData. The abstract setData is implemented by a subclass that
 * copies model values into the views; getData returns the last model stored. Each static factory
 * takes a binding component, the default one unless the caller passes one. It then delegates to
 * ViewDataBinding to inflate or bind item_histoty_room and produce the concrete instance.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.model.RoomHistoryModel;

public abstract class ItemHistotyRoomBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ShapeableImageView hallIcon;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ShapeableImageView roomIcon;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final TextView roomName;

  @Bindable
  protected RoomHistoryModel mData;

  /**
   * _localFieldCount is the number of observable local fields the binding tracks and is passed
   * unchanged to ViewDataBinding, along with the component and root.
   */
  protected ItemHistotyRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ShapeableImageView hallIcon, RelativeLayout headLayout,
      ShapeableImageView roomIcon, TextView roomId, TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.hallIcon = hallIcon;
    this.headLayout = headLayout;
    this.roomIcon = roomIcon;
    this.roomId = roomId;
    this.roomName = roomName;
  }

  /**
   * Accepts null; in the implementation here, a null model leaves both text values null when
   * bindings next run.
   */
  public abstract void setData(@Nullable RoomHistoryModel data);

  @Nullable
  public RoomHistoryModel getData() {
    return mData;
  }

  @NonNull
  public static ItemHistotyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component through DataBindingUtil, then uses the four-argument
    // overload, which carries the layout ID.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistotyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_histoty_room and returns the binding registered for that
    // layout; the explicit type argument fixes the return type.
    return ViewDataBinding.<ItemHistotyRoomBinding>inflateInternal(inflater, R.layout.item_histoty_room, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistotyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component lookup as above, but the result is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistotyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attach false returns an unattached item view, as a list adapter
    // usually needs.
    return ViewDataBinding.<ItemHistotyRoomBinding>inflateInternal(inflater, R.layout.item_histoty_room, null, false, component);
  }

  @NonNull
  public static ItemHistotyRoomBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistotyRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout ID to ViewDataBinding's static bind so the registered mapper builds the
    // concrete binding for an existing view; the result is cast to this type.
    return (ItemHistotyRoomBinding)bind(component, view, R.layout.item_histoty_room);
  }
}
