/*
 * Wraps the item_reward_rule tree: a RelativeLayout root with six required descendants. These are
 * two DynamicFrameView instances under separate IDs, an ImageView, a LinearLayout, a TextView and
 * an inner RelativeLayout. inflate builds the tree and passes it to bind, which looks up each ID
 * in declaration order. bind calls the private constructor only when all six are present; the
 * first missing ID is reported in a NullPointerException.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.DynamicFrameView;

public final class ItemRewardRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * frameView1 and frameView2 share a type but come from different IDs, frame_view1 and
   * frame_view2, so each one is looked up and checked on its own.
   */
  @NonNull
  public final DynamicFrameView frameView1;

  @NonNull
  public final DynamicFrameView frameView2;

  @NonNull
  public final ImageView ivRankView;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView tvRewardTitle;

  /**
   * Separate from the root, though both are RelativeLayouts; this one is found by ID, while the
   * root is the view passed to bind.
   */
  @NonNull
  public final RelativeLayout whiteBgLayout;

  private ItemRewardRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull DynamicFrameView frameView1, @NonNull DynamicFrameView frameView2,
      @NonNull ImageView ivRankView, @NonNull LinearLayout rewardLayout,
      @NonNull TextView tvRewardTitle, @NonNull RelativeLayout whiteBgLayout) {
    this.rootView = rootView;
    this.frameView1 = frameView1;
    this.frameView2 = frameView2;
    this.ivRankView = ivRankView;
    this.rewardLayout = rewardLayout;
    this.tvRewardTitle = tvRewardTitle;
    this.whiteBgLayout = whiteBgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_reward_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardRuleBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.frame_view1;
      DynamicFrameView frameView1 = ViewBindings.findChildViewById(rootView, id);
      if (frameView1 == null) {
        break missingId;
      }

      id = R.id.frame_view2;
      DynamicFrameView frameView2 = ViewBindings.findChildViewById(rootView, id);
      if (frameView2 == null) {
        break missingId;
      }

      id = R.id.iv_rank_view;
      ImageView ivRankView = ViewBindings.findChildViewById(rootView, id);
      if (ivRankView == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.white_bg_layout;
      RelativeLayout whiteBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteBgLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups have succeeded; the root cast needs a RelativeLayout.
      return new ItemRewardRuleBinding((RelativeLayout) rootView, frameView1, frameView2, ivRankView,
          rewardLayout, tvRewardTitle, whiteBgLayout);
    }
    // Example: if frame_view1 and frame_view2 are found but iv_rank_view is not, id equals
    // R.id.iv_rank_view here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
