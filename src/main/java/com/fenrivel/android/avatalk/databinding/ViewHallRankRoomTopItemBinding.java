/*
 * Holds typed references to the RelativeLayout root of R.layout.view_hall_rank_room_top_item and
 * to eight views beneath it, so callers reach them through fields rather than repeated lookups.
 * Both inflate overloads inflate the layout unattached, add the root to the parent only when
 * asked, then pass it to bind. bind finds each view by id in a fixed order and either builds the
 * binding, whose fields are all final, or throws NullPointerException naming the first id it could
 * not find. The constructor is private, so these static methods are the only way to get an
 * instance.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;

public final class ViewHallRankRoomTopItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as RelativeLayout
   * because bind casts the root before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView hallConverImage;

  @NonNull
  public final RelativeLayout hallConverLayout;

  @NonNull
  public final ImageView ivPriceIcon;

  @NonNull
  public final ImageView ivRankView;

  @NonNull
  public final LinearLayout priceTotalLayout;

  @NonNull
  public final ImageView topVipIcon;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final ShineTextView tvUserName;

  private ViewHallRankRoomTopItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView hallConverImage, @NonNull RelativeLayout hallConverLayout,
      @NonNull ImageView ivPriceIcon, @NonNull ImageView ivRankView,
      @NonNull LinearLayout priceTotalLayout, @NonNull ImageView topVipIcon,
      @NonNull TextView tvPriceTotal, @NonNull ShineTextView tvUserName) {
    this.rootView = rootView;
    this.hallConverImage = hallConverImage;
    this.hallConverLayout = hallConverLayout;
    this.ivPriceIcon = ivPriceIcon;
    this.ivRankView = ivRankView;
    this.priceTotalLayout = priceTotalLayout;
    this.topVipIcon = topVipIcon;
    this.tvPriceTotal = tvPriceTotal;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false), so the root gets no layout params from a parent
   * and stays detached until the caller adds it.
   */
  @NonNull
  public static ViewHallRankRoomTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHallRankRoomTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; the root is
    // attached by the explicit addView below instead.
    View root = inflater.inflate(R.layout.view_hall_rank_room_top_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHallRankRoomTopItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a miss reports its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block, and the success path returns inside
    // it, so the lines after the block run only on a miss.
    missingId: {
      // Lookups run in this order and stop at the first miss; for example, if iv_price_icon and
      // tv_user_name are both absent, only iv_price_icon is named in the exception.
      id = R.id.hall_conver_image;
      ShapeableImageView hallConverImage = ViewBindings.findChildViewById(rootView, id);
      if (hallConverImage == null) {
        break missingId;
      }

      id = R.id.hall_conver_layout;
      RelativeLayout hallConverLayout = ViewBindings.findChildViewById(rootView, id);
      if (hallConverLayout == null) {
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

      id = R.id.price_total_layout;
      LinearLayout priceTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceTotalLayout == null) {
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

      // The cast requires the passed root itself to be a RelativeLayout; any other type fails here
      // with ClassCastException, after all eight lookups have succeeded.
      return new ViewHallRankRoomTopItemBinding((RelativeLayout) rootView, hallConverImage,
          hallConverLayout, ivPriceIcon, ivRankView, priceTotalLayout, topVipIcon, tvPriceTotal,
          tvUserName);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
