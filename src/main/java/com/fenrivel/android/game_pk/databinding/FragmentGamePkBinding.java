package com.fenrivel.android.game_pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrivel.android.game_common.banner.ActiveBannerView;
import com.fenrivel.android.game_pk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_game_pk: top bar with gold and online count, banner, game list and mode pager.
 */
public final class FragmentGamePkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActiveBannerView activeBannerLayout;

  @NonNull
  public final LinearLayout addGoldContainer;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final FrameLayout gamePkView;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final TextView onlineNumTv;

  @NonNull
  public final ImageView pkBg;

  @NonNull
  public final RecyclerView pkGameRv;

  @NonNull
  public final ViewPager2 pkModeVp;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout topBar;

  private FragmentGamePkBinding(@NonNull FrameLayout rootView,
      @NonNull ActiveBannerView activeBannerLayout, @NonNull LinearLayout addGoldContainer,
      @NonNull ImageView centerIcon, @NonNull FrameLayout gamePkView, @NonNull TextView goldNum,
      @NonNull TextView onlineNumTv, @NonNull ImageView pkBg, @NonNull RecyclerView pkGameRv,
      @NonNull ViewPager2 pkModeVp, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.activeBannerLayout = activeBannerLayout;
    this.addGoldContainer = addGoldContainer;
    this.centerIcon = centerIcon;
    this.gamePkView = gamePkView;
    this.goldNum = goldNum;
    this.onlineNumTv = onlineNumTv;
    this.pkBg = pkBg;
    this.pkGameRv = pkGameRv;
    this.pkModeVp = pkModeVp;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamePkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activeBannerLayout;
      ActiveBannerView activeBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeBannerLayout == null) {
        break missingId;
      }

      id = R.id.addGoldContainer;
      LinearLayout addGoldContainer = ViewBindings.findChildViewById(rootView, id);
      if (addGoldContainer == null) {
        break missingId;
      }

      id = R.id.centerIcon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.goldNum;
      TextView goldNum = ViewBindings.findChildViewById(rootView, id);
      if (goldNum == null) {
        break missingId;
      }

      id = R.id.onlineNumTv;
      TextView onlineNumTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineNumTv == null) {
        break missingId;
      }

      id = R.id.pkBg;
      ImageView pkBg = ViewBindings.findChildViewById(rootView, id);
      if (pkBg == null) {
        break missingId;
      }

      id = R.id.pkGameRv;
      RecyclerView pkGameRv = ViewBindings.findChildViewById(rootView, id);
      if (pkGameRv == null) {
        break missingId;
      }

      id = R.id.pkModeVp;
      ViewPager2 pkModeVp = ViewBindings.findChildViewById(rootView, id);
      if (pkModeVp == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentGamePkBinding((FrameLayout) rootView, activeBannerLayout, addGoldContainer,
          centerIcon, (FrameLayout) rootView, goldNum, onlineNumTv, pkBg, pkGameRv, pkModeVp,
          refreshLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
