/*
 * Wraps one inflated copy of R.layout.weight_current_signed_in_day and gives typed, non-null
 * references to its ConstraintLayout root, one ImageView, two SVGAImageViews and two TextViews.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * an instance exists only once all five children have been found. The fields are final and all
 * point into the same view tree as getRoot.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class WeightCurrentSignedInDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final SVGAImageView ivGiftBg;

  @NonNull
  public final SVGAImageView ivGiftFg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTip;

  private WeightCurrentSignedInDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGift, @NonNull SVGAImageView ivGiftBg, @NonNull SVGAImageView ivGiftFg,
      @NonNull TextView tvCount, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiftBg = ivGiftBg;
    this.ivGiftFg = ivGiftFg;
    this.tvCount = tvCount;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightCurrentSignedInDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightCurrentSignedInDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only lets the inflater build layout params for
    // the root. Attaching is done separately below, and parent must not be null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.weight_current_signed_in_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static WeightCurrentSignedInDayBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its ID.
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_bg;
      SVGAImageView ivGiftBg = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_fg;
      SVGAImageView ivGiftFg = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftFg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new WeightCurrentSignedInDayBinding((ConstraintLayout) rootView, ivGift, ivGiftBg,
          ivGiftFg, tvCount, tvTip);
    }
    // id still holds the ID being looked up when the block was left, and checks stop at the first
    // null. For example, if iv_gift and iv_gift_fg are both absent, only iv_gift's name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
