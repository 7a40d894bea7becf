/*
 * Declares the data-binding type for the v2 VIP subscribe layout. It holds sixteen typed view
 * references, including spaces used as anchors, a tab layout with a ViewPager2, a price list and
 * user info views. Its static inflate and bind methods do not look views up themselves. They route
 * through ViewDataBinding with the default or a given binding component, which creates the
 * concrete subclass for this layout and fills the fields. Subclasses must pass the views to the
 * protected constructor in the declared order.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

/**
 * Abstract because the concrete subclass, selected by the layout id, implements the rebinding
 * hooks.
 */
public abstract class FragmentVipSubscribeV2Binding extends ViewDataBinding {
  @NonNull
  public final Space anchorHeader;

  @NonNull
  public final Space anchorHeaderLeft;

  @NonNull
  public final Space anchorVip;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final ImageView headerTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView subPriceRecycler;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final AvatarFrameView userIcon;

  @NonNull
  public final AppCompatTextView userNicknameTv;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView vipBg;

  @NonNull
  public final VipView vipIcon;

  @NonNull
  public final TextView vipStateTxt;

  @NonNull
  public final AppCompatTextView vipSubscribeHelp;

  /**
   * The root view and local field count go to ViewDataBinding; each later argument fills the field
   * of the same name, so swapping two arguments of the same type, such as the two
   * AppCompatTextView ones, would bind the wrong view without any error.
   */
  protected FragmentVipSubscribeV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Space anchorHeader, Space anchorHeaderLeft, Space anchorVip, ImageView headerImg,
      IconfontTextView headerLeft, ImageView headerTitle, View line,
      RecyclerView subPriceRecycler, TabLayout tablayout, AvatarFrameView userIcon,
      AppCompatTextView userNicknameTv, ViewPager2 viewPager, AppCompatImageView vipBg,
      VipView vipIcon, TextView vipStateTxt, AppCompatTextView vipSubscribeHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorHeader = anchorHeader;
    this.anchorHeaderLeft = anchorHeaderLeft;
    this.anchorVip = anchorVip;
    this.headerImg = headerImg;
    this.headerLeft = headerLeft;
    this.headerTitle = headerTitle;
    this.line = line;
    this.subPriceRecycler = subPriceRecycler;
    this.tablayout = tablayout;
    this.userIcon = userIcon;
    this.userNicknameTv = userNicknameTv;
    this.viewPager = viewPager;
    this.vipBg = vipBg;
    this.vipIcon = vipIcon;
    this.vipStateTxt = vipStateTxt;
    this.vipSubscribeHelp = vipSubscribeHelp;
  }

  @NonNull
  public static FragmentVipSubscribeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the process-wide default component from DataBindingUtil, which
    // may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipSubscribeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and looks up the binding class registered for it;
    // when attachToRoot is true the tree is added to root, yet the binding still describes the
    // layout's own root.
    return ViewDataBinding.<FragmentVipSubscribeV2Binding>inflateInternal(inflater, R.layout.fragment_vip_subscribe_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipSubscribeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipSubscribeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Identical to the four-argument form with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentVipSubscribeV2Binding>inflateInternal(inflater, R.layout.fragment_vip_subscribe_v2, null, false, component);
  }

  public static FragmentVipSubscribeV2Binding bind(@NonNull View view) {
    // Used when the view tree already exists; the default component is passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipSubscribeV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class from the layout id and returns it typed as
    // ViewDataBinding, so the cast restores this type.
    return (FragmentVipSubscribeV2Binding)bind(component, view, R.layout.fragment_vip_subscribe_v2);
  }
}
