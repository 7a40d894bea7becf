/*
 * Declares the game list fragment's view holder: five non-null view references fixed at
 * construction, plus a bindable view model and adapter whose setters the implementing class
 * supplies. The getters return the last stored value, null until set. Every static inflate and
 * bind overload resolves the fragment_layout_game_list layout. The short forms pass
 * DataBindingUtil's default component to the deprecated forms that take one explicitly.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLayoutGameListBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView btnClose;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the implementing class on each bind pass and returned unchanged by getVm.
   */
  @Bindable
  protected GameCenterViewModel mVm;

  /**
   * Stored through setAdapter; this class never attaches it to rvGameList itself.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * The view parameters are in alphabetical order of field name and must line up with the
   * implementing class's casts. A swap between two parameters of the same type would still compile
   * and silently assign the wrong view.
   */
  protected FragmentLayoutGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconfontTextView btnClose, LinearLayout clContent, RecyclerView rvGameList,
      SmartRefreshLayout smartRefreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.clContent = clContent;
    this.rvGameList = rvGameList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable GameCenterViewModel vm);

  @Nullable
  public GameCenterViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentLayoutGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root at once; the default
    // component is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLayoutGameListBinding>inflateInternal(inflater, R.layout.fragment_layout_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLayoutGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, so the caller must
    // add it to a parent.
    return ViewDataBinding.<FragmentLayoutGameListBinding>inflateInternal(inflater, R.layout.fragment_layout_game_list, null, false, component);
  }

  public static FragmentLayoutGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutGameListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_layout_game_list inflation.
    return (FragmentLayoutGameListBinding)bind(component, view, R.layout.fragment_layout_game_list);
  }
}
