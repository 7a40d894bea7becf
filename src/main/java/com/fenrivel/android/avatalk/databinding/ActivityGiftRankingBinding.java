/*
 * Binds a RelativeLayout-rooted layout to nine child views: two RadioButtons, a RadioGroup, a
 * ViewPager, a LinearLayout with an icon and a TextView, and a RelativeLayout title bar with a
 * back icon. Both inflate overloads inflate the layout without attaching, add it to the parent
 * when asked, and hand the root to bind. bind checks the nine ids in a fixed order and constructs
 * the binding only when all of them resolve. Otherwise it throws, naming the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ActivityGiftRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton btnGiftReceived;

  @NonNull
  public final RadioButton btnGiftSent;

  /**
   * This is androidx.viewpager.widget.ViewPager, not ViewPager2, so any adapter set on it must be
   * a PagerAdapter.
   */
  @NonNull
  public final ViewPager giftRankingViewpager;

  @NonNull
  public final LinearLayout rankTip;

  @NonNull
  public final IconfontTextView tipIcon;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final IconfontTextView titleBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RadioGroup titleGroup;

  /**
   * Receives the nine children in the same order bind looks them up; every argument has passed a
   * null check there.
   */
  private ActivityGiftRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton btnGiftReceived, @NonNull RadioButton btnGiftSent,
      @NonNull ViewPager giftRankingViewpager, @NonNull LinearLayout rankTip,
      @NonNull IconfontTextView tipIcon, @NonNull TextView tipText,
      @NonNull IconfontTextView titleBack, @NonNull RelativeLayout titleBar,
      @NonNull RadioGroup titleGroup) {
    this.rootView = rootView;
    this.btnGiftReceived = btnGiftReceived;
    this.btnGiftSent = btnGiftSent;
    this.giftRankingViewpager = giftRankingViewpager;
    this.rankTip = rankTip;
    this.tipIcon = tipIcon;
    this.tipText = tipText;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the RelativeLayout itself; the manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gift_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftRankingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // btn_gift_received is checked first and title_group last. If, say, tipText and titleBar are
      // both absent, the block breaks at tip_text and the message names tip_text.
      id = R.id.btn_gift_received;
      RadioButton btnGiftReceived = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftReceived == null) {
        break missingId;
      }

      id = R.id.btn_gift_sent;
      RadioButton btnGiftSent = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftSent == null) {
        break missingId;
      }

      id = R.id.gift_ranking_viewpager;
      // The generic lookup result is cast to ViewPager here, so a ViewPager2 under this id would
      // throw ClassCastException rather than reach the missing-view error.
      ViewPager giftRankingViewpager = ViewBindings.findChildViewById(rootView, id);
      if (giftRankingViewpager == null) {
        break missingId;
      }

      id = R.id.rankTip;
      LinearLayout rankTip = ViewBindings.findChildViewById(rootView, id);
      if (rankTip == null) {
        break missingId;
      }

      id = R.id.tipIcon;
      IconfontTextView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title_back;
      IconfontTextView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_group;
      RadioGroup titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new ActivityGiftRankingBinding((RelativeLayout) rootView, btnGiftReceived, btnGiftSent,
          giftRankingViewpager, rankTip, tipIcon, tipText, titleBack, titleBar, titleGroup);
    }
    // id holds the view id being checked when the block broke, which is the first missing one in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
