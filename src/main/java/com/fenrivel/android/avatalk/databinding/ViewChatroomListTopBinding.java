/*
 * Binding for R.layout.view_chatroom_list_top that builds on ViewDataBinding instead of plain
 * ViewBinding: it holds an event Banner, a trend icon, a user rank row, a content layout and two
 * labels. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * each bind overload ends in ViewDataBinding's bind with the same id. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). The class is abstract, so the object
 * returned is whatever binding the data binding library builds for this layout.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.youth.banner.Banner;

public abstract class ViewChatroomListTopBinding extends ViewDataBinding {
  @NonNull
  public final Banner eventBanner;

  @NonNull
  public final AppCompatImageView icTrend;

  @NonNull
  public final LinearLayout layoutUserRank;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRanking;

  /**
   * Protected, so it is called only by subclasses. _bindingComponent, _root and _localFieldCount
   * go to ViewDataBinding, and the six views are stored as final fields.
   */
  protected ViewChatroomListTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner eventBanner, AppCompatImageView icTrend, LinearLayout layoutUserRank,
      RelativeLayout llContent, TextView tvLabel, TextView tvRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventBanner = eventBanner;
    this.icTrend = icTrend;
    this.layoutUserRank = layoutUserRank;
    this.llContent = llContent;
    this.tvLabel = tvLabel;
    this.tvRanking = tvRanking;
  }

  @NonNull
  public static ViewChatroomListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one; attachToRoot is passed
    // through, and the attaching is left to ViewDataBinding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatroomListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_chatroom_list_top and lets the data binding library
    // create the binding for it; the explicit type argument fixes the return type.
    return ViewDataBinding.<ViewChatroomListTopBinding>inflateInternal(inflater, R.layout.view_chatroom_list_top, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatroomListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatroomListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always passes a null parent and false, so the root comes back detached and without parent
    // layout params.
    return ViewDataBinding.<ViewChatroomListTopBinding>inflateInternal(inflater, R.layout.view_chatroom_list_top, null, false, component);
  }

  public static ViewChatroomListTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChatroomListTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the expected layout id so the library binds the view against
    // R.layout.view_chatroom_list_top; the result is then cast to this type.
    return (ViewChatroomListTopBinding)bind(component, view, R.layout.view_chatroom_list_top);
  }
}
