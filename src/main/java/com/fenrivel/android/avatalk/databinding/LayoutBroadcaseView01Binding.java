/*
 * Binds the R.layout.layout_broadcase_view_01 tree, a LinearLayout root with two image views and a
 * text view found by id. broadcastViewLayout is not looked up but is the root itself, so it and
 * getRoot return the same object. inflate creates the tree, attaches it to parent only on request,
 * and hands it to bind, which returns a full binding or throws for the first missing child.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class LayoutBroadcaseView01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bnJoin;

  @NonNull
  public final LinearLayout broadcastViewLayout;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final TextView tvDesc;

  private LayoutBroadcaseView01Binding(@NonNull LinearLayout rootView, @NonNull ImageView bnJoin,
      @NonNull LinearLayout broadcastViewLayout, @NonNull ImageView ivHorn,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.bnJoin = bnJoin;
    this.broadcastViewLayout = broadcastViewLayout;
    this.ivHorn = ivHorn;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBroadcaseView01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBroadcaseView01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching is done by addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_broadcase_view_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBroadcaseView01Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bn_join, iv_horn, tv_desc, and the first one that returns null
    // decides the message: with bn_join found but iv_horn missing, id still equals R.id.iv_horn at
    // the break.
    missingId: {
      id = R.id.bn_join;
      ImageView bnJoin = ViewBindings.findChildViewById(rootView, id);
      if (bnJoin == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so id is not updated and this view can never
      // be the one reported missing; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout broadcastViewLayout = (LinearLayout) rootView;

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

      // rootView and broadcastViewLayout refer to the same LinearLayout, so both constructor
      // arguments receive one object.
      return new LayoutBroadcaseView01Binding((LinearLayout) rootView, bnJoin,
          broadcastViewLayout, ivHorn, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
