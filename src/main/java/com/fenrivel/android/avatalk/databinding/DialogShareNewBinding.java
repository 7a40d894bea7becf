/*
 * Wraps the dialog_share_new layout as a RelativeLayout root, five children found by id, and an
 * included sub-layout wrapped in its own IncludeShareItemBinding. dialogContainer is not found by
 * id; it is the root view itself, so getRoot and dialogContainer return the same object. bind
 * checks the ids in field order, passes the share view to IncludeShareItemBinding.bind, and throws
 * a NullPointerException naming the first id it does not find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogShareNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final IconfontTextView dialogCancel;

  /**
   * Same object as rootView; bind sets it from the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final LinearLayout dialogShareMainContainer;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imgTop;

  /**
   * A nested binding rather than a plain view, so the included layout's children are reached
   * through this object.
   */
  @NonNull
  public final IncludeShareItemBinding share;

  /**
   * Private; built only by bind after every lookup has succeeded.
   */
  private DialogShareNewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull IconfontTextView dialogCancel, @NonNull RelativeLayout dialogContainer,
      @NonNull LinearLayout dialogShareMainContainer, @NonNull TextView dialogTitle,
      @NonNull ImageView imgTop, @NonNull IncludeShareItemBinding share) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.dialogCancel = dialogCancel;
    this.dialogContainer = dialogContainer;
    this.dialogShareMainContainer = dialogShareMainContainer;
    this.dialogTitle = dialogTitle;
    this.imgTop = imgTop;
    this.share = share;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      IconfontTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      // The root itself is this container, so it has no lookup and no missing-id check. If the
      // root is not a RelativeLayout, this cast throws ClassCastException before any later lookup
      // runs.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = R.id.dialog_share_main_container;
      LinearLayout dialogShareMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareMainContainer == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.share;
      // Typed as a plain View because it serves only as the root handed to
      // IncludeShareItemBinding.bind. A null here is reported as share before that call is made.
      View share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }
      IncludeShareItemBinding shareBinding = IncludeShareItemBinding.bind(share);

      // Both rootView and dialogContainer receive the same RelativeLayout.
      return new DialogShareNewBinding((RelativeLayout) rootView, bottom, dialogCancel,
          dialogContainer, dialogShareMainContainer, dialogTitle, imgTop, shareBinding);
    }
    // Example: if img_top is absent, id holds R.id.img_top, share is never looked up, and the
    // message ends with a name of the form package:id/img_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
