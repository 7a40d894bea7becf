/*
 * Binds the item_raffle_gift2 layout: a ConstraintLayout root holding an ImageView, two
 * SVGAImageView layers and a TextView, each exposed as a final field. Both inflate overloads end
 * in bind, which finds every child before the object is built, so a returned binding never holds a
 * null view.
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

public final class ItemRaffleGift2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final SVGAImageView ivGiftBg;

  @NonNull
  public final SVGAImageView ivGiftFg;

  @NonNull
  public final TextView tvContent;

  private ItemRaffleGift2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
      @NonNull SVGAImageView ivGiftBg, @NonNull SVGAImageView ivGiftFg,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiftBg = ivGiftBg;
    this.ivGiftFg = ivGiftFg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffleGift2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleGift2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout params and
    // the add happens below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_raffle_gift2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffleGift2Binding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the first view that was missing.
    int id;
    // Lookups run in a fixed order, and the first null result leaves the block for the throw. A
    // root that is not a ConstraintLayout fails the cast with a ClassCastException instead.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_bg;
      SVGAImageView ivGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_fg;
      SVGAImageView ivGiftFg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftFg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemRaffleGift2Binding((ConstraintLayout) rootView, ivGift, ivGiftBg, ivGiftFg,
          tvContent);
    }
    // Converts the numeric ID to its resource name, so the message names, for example, iv_gift_bg
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
