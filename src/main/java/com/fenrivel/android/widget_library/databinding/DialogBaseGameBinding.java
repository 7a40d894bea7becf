/*
 * Collects the six child views of the dialog_base_game layout and its ConstraintLayout root into
 * final fields. A holder comes either from inflate, which builds the layout and forwards its root,
 * or from bind on an already inflated tree. bind resolves the ids one after another in field
 * order. Only when all six resolve does it construct the holder. The first unresolved id stops the
 * sequence and is reported by name in a NullPointerException.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class DialogBaseGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view type under R.id.bg passes the cast in bind; the same holds
   * for full.
   */
  @NonNull
  public final View bg;

  /**
   * The cast in bind requires the view under R.id.container to be a FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View full;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVip;

  /**
   * Unlike bg and full, the view under R.id.shadow must be an ImageView.
   */
  @NonNull
  public final ImageView shadow;

  private DialogBaseGameBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull FrameLayout container, @NonNull View full, @NonNull ImageView ivClose,
      @NonNull ImageView ivVip, @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.bg = bg;
    this.container = container;
    this.full = full;
    this.ivClose = ivClose;
    this.ivVip = ivVip;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root rather than parent,
    // while parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.dialog_base_game, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseGameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first failure. If iv_vip is absent, bg, container, full and iv_close
    // have already been found, id holds R.id.iv_vip, and shadow is not searched.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.full;
      View full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      // R.id.iv_close is shared with the incentive-video binding; the search is limited to this
      // rootView, so only this layout's close icon is found.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogBaseGameBinding((ConstraintLayout) rootView, bg, container, full, ivClose,
          ivVip, shadow);
    }
    // Reports the failed id as its full package:type/entry resource name instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
