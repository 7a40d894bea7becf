/*
 * Binds the view_rank_top_item_room layout, which holds a cover image, a rank image, a name and a
 * price total with its icon, to typed fields. Inflate builds the view tree, attaches it to a
 * parent only when asked, and passes the root to bind. Bind looks up six required child views by
 * id in a fixed order and throws on the first one it cannot find. A returned instance therefore
 * always has all six views set and a RelativeLayout root.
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

public final class ViewRankTopItemRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView hallConverImage;

  @NonNull
  public final ImageView ivPriceIcon;

  @NonNull
  public final ImageView ivRankView;

  @NonNull
  public final LinearLayout priceTotalLayout;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final ShineTextView tvUserName;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private ViewRankTopItemRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView hallConverImage, @NonNull ImageView ivPriceIcon,
      @NonNull ImageView ivRankView, @NonNull LinearLayout priceTotalLayout,
      @NonNull TextView tvPriceTotal, @NonNull ShineTextView tvUserName) {
    this.rootView = rootView;
    this.hallConverImage = hallConverImage;
    this.ivPriceIcon = ivPriceIcon;
    this.ivRankView = ivRankView;
    this.priceTotalLayout = priceTotalLayout;
    this.tvPriceTotal = tvPriceTotal;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankTopItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRankTopItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Parent is used only to give the root matching layout
    // parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.view_rank_top_item_room, parent, false);
    // A true flag with a null parent fails at addView, so callers that pass true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRankTopItemRoomBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and leaves id set to the view that was not found.
    // For example, if only tv_price_total is absent, the first four lookups pass, id becomes that
    // value, and the throw below names it.
    missingId: {
      id = R.id.hall_conver_image;
      // Only descendants of rootView are searched. A view with this id but of another class throws
      // ClassCastException at the assignment.
      ShapeableImageView hallConverImage = ViewBindings.findChildViewById(rootView, id);
      if (hallConverImage == null) {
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

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ViewRankTopItemRoomBinding((RelativeLayout) rootView, hallConverImage, ivPriceIcon,
          ivRankView, priceTotalLayout, tvPriceTotal, tvUserName);
    }
    // Builds the message from the resource's full name rather than its number, so the failure
    // names the id that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
