/*
 * Wraps one inflated copy of R.layout.weight_signed_in_big_current and holds its ConstraintLayout
 * root plus a plain View, two ImageViews, two SVGAImageViews and two StrokeTextView2 views. Both
 * inflate overloads end in bind, which looks up the seven children one by one and calls the
 * private constructor only after every lookup succeeds. All fields are final, so the binding stays
 * tied to the single tree it was built from.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.StrokeTextView2;
import com.opensource.svgaplayer.SVGAImageView;

public final class WeightSignedInBigCurrentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View broder;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final SVGAImageView ivGiftBg;

  @NonNull
  public final SVGAImageView ivGiftFg;

  @NonNull
  public final StrokeTextView2 tvCoin;

  @NonNull
  public final StrokeTextView2 tvCoin2;

  private WeightSignedInBigCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View broder, @NonNull ImageView ivBg, @NonNull ImageView ivGift,
      @NonNull SVGAImageView ivGiftBg, @NonNull SVGAImageView ivGiftFg,
      @NonNull StrokeTextView2 tvCoin, @NonNull StrokeTextView2 tvCoin2) {
    this.rootView = rootView;
    this.broder = broder;
    this.ivBg = ivBg;
    this.ivGift = ivGift;
    this.ivGiftBg = ivGiftBg;
    this.ivGiftFg = ivGiftFg;
    this.tvCoin = tvCoin;
    this.tvCoin2 = tvCoin2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightSignedInBigCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightSignedInBigCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent decides that below. A true flag
    // with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.weight_signed_in_big_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception comes with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static WeightSignedInBigCurrentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its ID.
    int id;
    missingId: {
      id = R.id.broder;
      // No cast here: broder is held as View, so its concrete class in the layout does not matter.
      View broder = ViewBindings.findChildViewById(rootView, id);
      if (broder == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_bg;
      // The SVGAImageView casts throw ClassCastException if the views with these IDs are of
      // another class.
      SVGAImageView ivGiftBg = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_fg;
      SVGAImageView ivGiftFg = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftFg == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      StrokeTextView2 tvCoin = (StrokeTextView2) ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin2;
      StrokeTextView2 tvCoin2 = (StrokeTextView2) ViewBindings.findChildViewById(rootView, id);
      if (tvCoin2 == null) {
        break missingId;
      }

      // Eight arguments in lookup order; the root cast needs a ConstraintLayout at the top of the
      // layout or it throws ClassCastException.
      return new WeightSignedInBigCurrentBinding((ConstraintLayout) rootView, broder, ivBg, ivGift,
          ivGiftBg, ivGiftFg, tvCoin, tvCoin2);
    }
    // id still holds the last ID tried. For example, if iv_gift_bg is missing, iv_gift_fg and both
    // text views are never checked, and only iv_gift_bg's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
