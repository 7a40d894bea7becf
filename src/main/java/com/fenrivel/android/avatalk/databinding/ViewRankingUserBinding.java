/*
 * Binds the view_ranking_user layout, which holds a user head, a name, a rank image and two
 * totals, to typed fields. Inflate builds the tree, attaches it to a parent only when asked, then
 * calls bind. Bind resolves eight required child views by id in a fixed order. It creates an
 * instance only when every lookup succeeds and the root is a RelativeLayout; otherwise it throws,
 * naming the first id that is missing.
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
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class ViewRankingUserBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The gift total and price total each have their own container and text field, so each group can
   * be shown, hidden or filled on its own.
   */
  @NonNull
  public final LinearLayout giftTotalLayout;

  @NonNull
  public final ImageView ivRankView;

  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final LinearLayout priceTotalLayout;

  @NonNull
  public final RelativeLayout rlUserHead;

  @NonNull
  public final TextView tvGiftTotal;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final ShineTextView tvUserName;

  /**
   * Private, so it only ever receives views that bind has already checked for null.
   */
  private ViewRankingUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout giftTotalLayout, @NonNull ImageView ivRankView,
      @NonNull AvatarFrameView ivUserHead, @NonNull LinearLayout priceTotalLayout,
      @NonNull RelativeLayout rlUserHead, @NonNull TextView tvGiftTotal,
      @NonNull TextView tvPriceTotal, @NonNull ShineTextView tvUserName) {
    this.rootView = rootView;
    this.giftTotalLayout = giftTotalLayout;
    this.ivRankView = ivRankView;
    this.ivUserHead = ivUserHead;
    this.priceTotalLayout = priceTotalLayout;
    this.rlUserHead = rlUserHead;
    this.tvGiftTotal = tvGiftTotal;
    this.tvPriceTotal = tvPriceTotal;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root has no container-derived layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static ViewRankingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRankingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's root, not parent. Attaching, if
    // requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.view_ranking_user, parent, false);
    // Requires a non-null parent whenever the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRankingUserBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw after this block, and id keeps the value of the failed
    // lookup. With gift_total_layout absent, the very first lookup breaks and that id is reported,
    // even if later views are absent too.
    missingId: {
      id = R.id.gift_total_layout;
      // The search covers only views below rootView. A matching id on a view of another class
      // throws ClassCastException at this assignment.
      LinearLayout giftTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftTotalLayout == null) {
        break missingId;
      }

      id = R.id.iv_rank_view;
      ImageView ivRankView = ViewBindings.findChildViewById(rootView, id);
      if (ivRankView == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AvatarFrameView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.price_total_layout;
      LinearLayout priceTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceTotalLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_head;
      RelativeLayout rlUserHead = ViewBindings.findChildViewById(rootView, id);
      if (rlUserHead == null) {
        break missingId;
      }

      id = R.id.tv_gift_total;
      TextView tvGiftTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTotal == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      ShineTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout. This
      // check runs only after all eight children have been found.
      return new ViewRankingUserBinding((RelativeLayout) rootView, giftTotalLayout, ivRankView,
          ivUserHead, priceTotalLayout, rlUserHead, tvGiftTotal, tvPriceTotal, tvUserName);
    }
    // Resolves the id to its full resource name for the message. It throws NotFoundException if
    // the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
