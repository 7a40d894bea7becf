/*
 * Binds the item_raffle_gift layout to typed fields: an ImageView, two SVGAImageView layers and a
 * TextView inside a ConstraintLayout root. The one-argument inflate delegates with no parent, and
 * the three-argument inflate builds the view tree. bind then finds all four children and only then
 * constructs the binding, throwing if any one is absent.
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

public final class ItemRaffleGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type rests on the cast done in bind.
   */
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

  private ItemRaffleGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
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
  public static ItemRaffleGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so this call returns the inflated root rather than
    // the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_raffle_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffleGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. Later lookups are
    // skipped, and only the first missing view is reported.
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

      return new ItemRaffleGiftBinding((ConstraintLayout) rootView, ivGift, ivGiftBg, ivGiftFg,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message carries the resource name
    // resolved on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
