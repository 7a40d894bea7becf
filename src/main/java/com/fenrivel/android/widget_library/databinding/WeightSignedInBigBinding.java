/*
 * Wraps one inflated copy of R.layout.weight_signed_in_big and holds its ConstraintLayout root
 * plus a plain View, two ImageViews and two StrokeTextView2 views. Both inflate overloads end in
 * bind, which finds the five children in a fixed order and only then calls the private
 * constructor, so no instance is ever partly filled.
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

public final class WeightSignedInBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View broder;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final StrokeTextView2 tvCoin;

  @NonNull
  public final StrokeTextView2 tvCoin2;

  private WeightSignedInBigBinding(@NonNull ConstraintLayout rootView, @NonNull View broder,
      @NonNull ImageView ivBg, @NonNull ImageView ivGift, @NonNull StrokeTextView2 tvCoin,
      @NonNull StrokeTextView2 tvCoin2) {
    this.rootView = rootView;
    this.broder = broder;
    this.ivBg = ivBg;
    this.ivGift = ivGift;
    this.tvCoin = tvCoin;
    this.tvCoin2 = tvCoin2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightSignedInBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightSignedInBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the attach below is controlled by attachToParent alone. When
    // that flag is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.weight_signed_in_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightSignedInBigBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its ID.
    int id;
    missingId: {
      id = R.id.broder;
      // broder is kept as a plain View with no cast, so any view type carrying this ID is
      // accepted.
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

      id = R.id.tv_coin;
      // The cast to StrokeTextView2 throws ClassCastException if the view with this ID in the
      // layout is of another class.
      StrokeTextView2 tvCoin = (StrokeTextView2) ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin2;
      StrokeTextView2 tvCoin2 = (StrokeTextView2) ViewBindings.findChildViewById(rootView, id);
      if (tvCoin2 == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, and the root cast fails with
      // ClassCastException if the top view is not a ConstraintLayout.
      return new WeightSignedInBigBinding((ConstraintLayout) rootView, broder, ivBg, ivGift, tvCoin,
          tvCoin2);
    }
    // id is still the failed lookup's ID, so the message names that one view; for example, a
    // missing iv_bg stops the checks before iv_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
