/*
 * Binds the dialog_sign_in_gift layout: a ConstraintLayout root with one ImageView, two
 * SVGAImageView views from the SVGAPlayer library, a TextView and a GradientTextView. The inflate
 * overloads build the tree and delegate to bind, which resolves the five ids in order. Either
 * every lookup succeeds and an immutable binding is returned, or the first missing id is reported
 * in a NullPointerException.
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

import com.fenrivel.android.widget_library.GradientTextView;
import com.fenrivel.android.widget_library.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The private constructor only stores references; bind does all the checking before it runs.
 */
public final class DialogSignInGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  /**
   * Two SVGAImageView fields share the gift area with ivGift; iv_gift_bg and iv_gift_fg must both
   * exist, or bind fails.
   */
  @NonNull
  public final SVGAImageView ivGiftBg;

  @NonNull
  public final SVGAImageView ivGiftFg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final GradientTextView tvTitle;

  private DialogSignInGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
      @NonNull SVGAImageView ivGiftBg, @NonNull SVGAImageView ivGiftFg,
      @NonNull TextView tvContent, @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiftBg = ivGiftBg;
    this.ivGiftFg = ivGiftFg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to a null parent with no attaching, so the root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_sign_in_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInGiftBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_gift;
      // The generic lookup casts to whatever type the variable declares. A view of another type
      // under iv_gift surfaces as ClassCastException, not as the missing-view error.
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_bg;
      // Checked after iv_gift, so when both are missing the error names iv_gift.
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

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all five views are found. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogSignInGiftBinding((ConstraintLayout) rootView, ivGift, ivGiftBg, ivGiftFg,
          tvContent, tvTitle);
    }
    // Example: if iv_gift_fg is absent, id holds R.id.iv_gift_fg at the break, and the thrown
    // message ends with its resource name in the form package:id/iv_gift_fg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
