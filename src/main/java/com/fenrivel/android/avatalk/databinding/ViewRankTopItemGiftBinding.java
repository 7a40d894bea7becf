/*
 * Gives typed access to the views of the view_rank_top_item_gift layout, so a caller can fill one
 * top ranking entry with a user head, name, tags, rank image and price total. Both inflate
 * overloads inflate the layout without attaching it, attach it to a parent only if asked, and pass
 * the root to bind. Bind looks up nine required child views by id in a fixed order. It returns an
 * instance only when all nine are found and the root is a RelativeLayout; otherwise it throws, so
 * a returned object never holds a missing view.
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

public final class ViewRankTopItemGiftBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivPriceIcon;

  @NonNull
  public final ImageView ivRankView;

  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final LinearLayout priceTotalLayout;

  @NonNull
  public final RelativeLayout rlUserHead;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final ShineTextView tvUserName;

  @NonNull
  public final UserTagsVIew userTagsVIew;

  /**
   * Private, so instances come only from bind, after every one of the nine lookups has returned a
   * non-null view.
   */
  private ViewRankTopItemGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivPriceIcon,
      @NonNull ImageView ivRankView, @NonNull AvatarFrameView ivUserHead,
      @NonNull LinearLayout priceTotalLayout, @NonNull RelativeLayout rlUserHead,
      @NonNull TextView tvPriceTotal, @NonNull ShineTextView tvUserName,
      @NonNull UserTagsVIew userTagsVIew) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivPriceIcon = ivPriceIcon;
    this.ivRankView = ivRankView;
    this.ivUserHead = ivUserHead;
    this.priceTotalLayout = priceTotalLayout;
    this.rlUserHead = rlUserHead;
    this.tvPriceTotal = tvPriceTotal;
    this.tvUserName = tvUserName;
    this.userTagsVIew = userTagsVIew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankTopItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRankTopItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent. Parent is still passed so the root gets layout parameters that match
    // that container.
    View root = inflater.inflate(R.layout.view_rank_top_item_gift, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind runs, so a missing
    // view throws after the attach has happened.
    return bind(root);
  }

  @NonNull
  public static ViewRankTopItemGiftBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw after this block, and the return inside is reached
    // only when all nine lookups succeed. Only the first missing view in this order is reported.
    // For example, if iv_rank_view and tv_user_name are both absent, id still holds iv_rank_view
    // at the break.
    missingId: {
      id = R.id.content_layout;
      // The search covers the views below rootView. A view that has this id but a different class
      // fails with ClassCastException at the assignment instead of giving null.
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

      // The cast requires the root itself to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all the child lookups have passed.
      return new ViewRankTopItemGiftBinding((RelativeLayout) rootView, contentLayout, ivPriceIcon,
          ivRankView, ivUserHead, priceTotalLayout, rlUserHead, tvPriceTotal, tvUserName,
          userTagsVIew);
    }
    // Turns the numeric id back into its full package:type/entry resource name for the message.
    // The resources throw NotFoundException if they do not contain the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
