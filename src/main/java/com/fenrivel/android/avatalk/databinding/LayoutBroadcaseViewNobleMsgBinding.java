/*
 * Binds the R.layout.layout_broadcase_view_noble_msg tree, a ConstraintLayout root with two image
 * views, a horn image and a text view found by id. broadcastViewLayout is the root cast to
 * ConstraintLayout, not a separate child. inflate builds the tree, attaches it to parent only on
 * request, and passes it to bind, which returns a full binding or throws for the first missing
 * child.
 */
package com.fenrivel.android.avatalk.databinding;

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

import com.fenrivel.android.avatalk.R;

public final class LayoutBroadcaseViewNobleMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bnJoin;

  @NonNull
  public final ImageView broadcastBg;

  @NonNull
  public final ConstraintLayout broadcastViewLayout;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final TextView tvDesc;

  private LayoutBroadcaseViewNobleMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bnJoin, @NonNull ImageView broadcastBg,
      @NonNull ConstraintLayout broadcastViewLayout, @NonNull ImageView ivHorn,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.bnJoin = bnJoin;
    this.broadcastBg = broadcastBg;
    this.broadcastViewLayout = broadcastViewLayout;
    this.ivHorn = ivHorn;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBroadcaseViewNobleMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBroadcaseViewNobleMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the addView below attaches the view and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_broadcase_view_noble_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBroadcaseViewNobleMsgBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so after a break it names the first view not
    // found; the order is bn_join, broadcastBg, iv_horn, tv_desc.
    missingId: {
      id = R.id.bn_join;
      ImageView bnJoin = ViewBindings.findChildViewById(rootView, id);
      if (bnJoin == null) {
        break missingId;
      }

      // Unlike the other ids, this one uses camel case; the lookup needs the exact name
      // R.id.broadcastBg, and an ImageView is required there.
      id = R.id.broadcastBg;
      ImageView broadcastBg = ViewBindings.findChildViewById(rootView, id);
      if (broadcastBg == null) {
        break missingId;
      }

      // The root is reused without a lookup, so id is not changed here and this entry cannot be
      // reported missing; a non-ConstraintLayout root throws ClassCastException at this cast.
      ConstraintLayout broadcastViewLayout = (ConstraintLayout) rootView;

      id = R.id.iv_horn;
      ImageView ivHorn = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // rootView and broadcastViewLayout receive the same ConstraintLayout instance.
      return new LayoutBroadcaseViewNobleMsgBinding((ConstraintLayout) rootView, bnJoin,
          broadcastBg, broadcastViewLayout, ivHorn, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
