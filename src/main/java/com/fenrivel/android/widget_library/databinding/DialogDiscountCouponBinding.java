/*
 * Gathers the nine child views of the dialog_discount_coupon layout and its ConstraintLayout root
 * into one holder with final fields. inflate builds the layout from the given inflater and
 * forwards the root to bind. bind can also be called directly on a view that is already inflated.
 * bind looks up the ids in field order and builds the holder only if all nine are present. The
 * first id it cannot find ends the search and is named in a NullPointerException.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.SVGATextView;

public final class DialogDiscountCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so any view under R.id.bg satisfies the cast; full is likewise untyped beyond
   * View.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final View full;

  @NonNull
  public final ImageView ivClose;

  /**
   * Along with ivClose, ivVip and shadow, one of four ImageView fields; the view under
   * R.id.iv_discount_coupon must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView ivDiscountCoupon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView tvContent;

  /**
   * The cast in bind requires the view under R.id.tv_subscribe_vip to be an SVGATextView; a plain
   * TextView there throws ClassCastException.
   */
  @NonNull
  public final SVGATextView tvSubscribeVip;

  @NonNull
  public final TextView tvTitle;

  private DialogDiscountCouponBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View full, @NonNull ImageView ivClose, @NonNull ImageView ivDiscountCoupon,
      @NonNull ImageView ivVip, @NonNull ImageView shadow, @NonNull TextView tvContent,
      @NonNull SVGATextView tvSubscribeVip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.full = full;
    this.ivClose = ivClose;
    this.ivDiscountCoupon = ivDiscountCoupon;
    this.ivVip = ivVip;
    this.shadow = shadow;
    this.tvContent = tvContent;
    this.tvSubscribeVip = tvSubscribeVip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held at false so the call returns the layout root, not parent, while
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_discount_coupon, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountCouponBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // The nine lookups stop at the first null. If shadow, the sixth, is missing, five views have
    // been found, id holds R.id.shadow, and tv_content, tv_subscribe_vip and tv_title are skipped.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.full;
      View full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The underscored id iv_discount_coupon maps to the camel-case field ivDiscountCoupon; the
      // other ids follow the same pattern.
      id = R.id.iv_discount_coupon;
      ImageView ivDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountCoupon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The view under R.id.tv_content needs only to be a TextView, which is broader than the
      // SVGATextView required two lookups later.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_vip;
      SVGATextView tvSubscribeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeVip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires bind to have received a ConstraintLayout; another type throws
      // ClassCastException even though every child was found.
      return new DialogDiscountCouponBinding((ConstraintLayout) rootView, bg, full, ivClose,
          ivDiscountCoupon, ivVip, shadow, tvContent, tvSubscribeVip, tvTitle);
    }
    // getResourceName turns the id left from the failed lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
