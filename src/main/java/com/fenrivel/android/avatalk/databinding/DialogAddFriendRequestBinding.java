/*
 * Binds the dialog_add_friend_request layout, whose root is a LinearLayout, exposing its close
 * image and confirm text view as fields. The inflate methods create the tree and delegate to bind,
 * which throws on the first of the two ids it cannot find and otherwise returns an instance
 * wrapping the given root.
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

public final class DialogAddFriendRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvConfirmAdd;

  private DialogAddFriendRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvConfirmAdd) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvConfirmAdd = tvConfirmAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the layout's own root; if attachToParent is
    // true, parent must be non-null because the view is added to it manually.
    View root = inflater.inflate(R.layout.dialog_add_friend_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm_add;
      TextView tvConfirmAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAdd == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a view of another type throws
      // ClassCastException here.
      return new DialogAddFriendRequestBinding((LinearLayout) rootView, imgClose, tvConfirmAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
