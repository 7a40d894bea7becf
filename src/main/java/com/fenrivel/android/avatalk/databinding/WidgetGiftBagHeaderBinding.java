/*
 * Holds typed references to the views of the widget_gift_bag_header layout so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, which looks up each required
 * child by ID and builds an instance only when every one is found; otherwise it throws, naming the
 * first missing ID. Beyond these final view references the class keeps no state.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;

public final class WidgetGiftBagHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserHead;

  @NonNull
  public final LinearLayout receiveLl;

  @NonNull
  public final IconfontTextView tvCheck;

  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final ShineTextView tvUserName;

  /**
   * Private so instances come only from bind, which has already checked that each child lookup
   * succeeded.
   */
  private WidgetGiftBagHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivUserHead, @NonNull LinearLayout receiveLl,
      @NonNull IconfontTextView tvCheck, @NonNull TextView tvDiamondNum,
      @NonNull ShineTextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.receiveLl = receiveLl;
    this.tvCheck = tvCheck;
    this.tvDiamondNum = tvDiamondNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGiftBagHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params have no container to resolve
    // against and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGiftBagHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the parent still supplies
    // layout params while bind receives the inflated root rather than the parent; if
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.widget_gift_bag_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGiftBagHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed;
    // lookups run in a fixed order, so if both ivUserHead and tv_check are absent the message
    // names ivUserHead.
    missingId: {
      id = R.id.ivUserHead;
      ShapeableImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.receive_ll;
      LinearLayout receiveLl = ViewBindings.findChildViewById(rootView, id);
      if (receiveLl == null) {
        break missingId;
      }

      id = R.id.tv_check;
      IconfontTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvDiamondNum;
      TextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      ShineTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after every
      // child was found.
      return new WidgetGiftBagHeaderBinding((RelativeLayout) rootView, ivUserHead, receiveLl,
          tvCheck, tvDiamondNum, tvUserName);
    }
    // Turns the int ID into its package:type/name form so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
