/*
 * Declares the typed view fields for the fragment_newworld layout on top of the data binding
 * runtime. A concrete subclass supplies the resolved views, while the static methods here choose
 * the layout and the binding component. Each overload without a component fills in
 * DataBindingUtil's default component and delegates to the deprecated overload that takes one
 * explicitly. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.fragment_newworld. bind asks the runtime for the binding registered for that same
 * layout and casts the result to this type.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.NewGuideView;
import com.fenrivel.android.avatalk.view.world.WorldPublishProgressContainer;
import com.fenrivel.android.avatalk.view.world.WorldTabView;

public abstract class FragmentNewworldBinding extends ViewDataBinding {
  @NonNull
  public final NewGuideView feedGuide;

  @NonNull
  public final RelativeLayout floatView;

  @NonNull
  public final ImageView ivFeedEdit;

  @NonNull
  public final TextView ivUnreadDot;

  @NonNull
  public final LottieAnimationView meetUIcon;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final IconfontTextView tvNewMessage;

  @NonNull
  public final IconfontTextView tvSearch;

  @NonNull
  public final ViewPager2 vpFragment;

  @NonNull
  public final WorldPublishProgressContainer worldPublishProgressContainer;

  @NonNull
  public final WorldTabView worldTabView;

  /**
   * The subclass passes the views already resolved and cast. _localFieldCount tells the base class
   * how many observable local fields it must track.
   */
  protected FragmentNewworldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewGuideView feedGuide, RelativeLayout floatView, ImageView ivFeedEdit,
      TextView ivUnreadDot, LottieAnimationView meetUIcon, RelativeLayout rootView,
      RelativeLayout titleBar, IconfontTextView tvNewMessage, IconfontTextView tvSearch,
      ViewPager2 vpFragment, WorldPublishProgressContainer worldPublishProgressContainer,
      WorldTabView worldTabView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedGuide = feedGuide;
    this.floatView = floatView;
    this.ivFeedEdit = ivFeedEdit;
    this.ivUnreadDot = ivUnreadDot;
    this.meetUIcon = meetUIcon;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvNewMessage = tvNewMessage;
    this.tvSearch = tvSearch;
    this.vpFragment = vpFragment;
    this.worldPublishProgressContainer = worldPublishProgressContainer;
    this.worldTabView = worldTabView;
  }

  @NonNull
  public static FragmentNewworldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewworldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the runtime adds the inflated view to root. The returned binding
    // still refers to the layout's own root view, not to root.
    return ViewDataBinding.<FragmentNewworldBinding>inflateInternal(inflater, R.layout.fragment_newworld, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewworldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component lookup as the three-argument form, but for a view that will not be
    // attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewworldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching, so the caller must add getRoot to a
    // container itself.
    return ViewDataBinding.<FragmentNewworldBinding>inflateInternal(inflater, R.layout.fragment_newworld, null, false, component);
  }

  public static FragmentNewworldBinding bind(@NonNull View view) {
    // Binds a view tree that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewworldBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding class by the fragment_newworld layout id, and the result is
    // cast to this abstract type.
    return (FragmentNewworldBinding)bind(component, view, R.layout.fragment_newworld);
  }
}
