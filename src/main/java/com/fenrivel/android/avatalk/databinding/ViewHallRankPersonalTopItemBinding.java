/*
 * Binds the view_hall_rank_personal_top_item layout, a RelativeLayout row. It holds a rank image,
 * an AvatarFrameView head inside a RelativeLayout field, a VIP icon, the user name in a
 * ShineTextView, a UserTagsVIew, and a price total with its icon. Both inflate overloads inflate
 * the layout detached and pass the root to bind, which looks up ten ids in a fixed order and
 * builds the binding only when all are present. The app's own view classes are looked up like
 * framework widgets, so the layout must declare those ids with exactly these classes.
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
import com.fenrivel.android.avatalk.view.UserTagsVIew;

public final class ViewHallRankPersonalTopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container fields are looked up by id like the leaf views, so bind does not depend on which
   * container holds which child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivPriceIcon;

  @NonNull
  public final ImageView ivRankView;

  /**
   * The binding only stores this reference, and bind calls no methods on any of the views it
   * finds.
   */
  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final LinearLayout priceTotalLayout;

  @NonNull
  public final RelativeLayout rlUserHead;

  @NonNull
  public final ImageView topVipIcon;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final ShineTextView tvUserName;

  @NonNull
  public final UserTagsVIew userTagsVIew;

  private ViewHallRankPersonalTopItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivPriceIcon,
      @NonNull ImageView ivRankView, @NonNull AvatarFrameView ivUserHead,
      @NonNull LinearLayout priceTotalLayout, @NonNull RelativeLayout rlUserHead,
      @NonNull ImageView topVipIcon, @NonNull TextView tvPriceTotal,
      @NonNull ShineTextView tvUserName, @NonNull UserTagsVIew userTagsVIew) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivPriceIcon = ivPriceIcon;
    this.ivRankView = ivRankView;
    this.ivUserHead = ivUserHead;
    this.priceTotalLayout = priceTotalLayout;
    this.rlUserHead = rlUserHead;
    this.topVipIcon = topVipIcon;
    this.tvPriceTotal = tvPriceTotal;
    this.tvUserName = tvUserName;
    this.userTagsVIew = userTagsVIew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewHallRankPersonalTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHallRankPersonalTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the RelativeLayout root that bind casts.
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_hall_rank_personal_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHallRankPersonalTopItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in the same order as the fields. For example, if tv_user_name is absent, the
    // first eight views were found, userTagsVIew is never checked, and the exception names
    // tv_user_name.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_price_icon;
      ImageView ivPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceIcon == null) {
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

      id = R.id.top_vip_icon;
      ImageView topVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (topVipIcon == null) {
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

      id = R.id.userTagsVIew;
      UserTagsVIew userTagsVIew = ViewBindings.findChildViewById(rootView, id);
      if (userTagsVIew == null) {
        break missingId;
      }

      return new ViewHallRankPersonalTopItemBinding((RelativeLayout) rootView, contentLayout,
          ivPriceIcon, ivRankView, ivUserHead, priceTotalLayout, rlUserHead, topVipIcon, tvPriceTotal,
          tvUserName, userTagsVIew);
    }
    // Resolves the failing int id to its resource name, so the NullPointerException text shows the
    // id as declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
