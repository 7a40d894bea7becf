/*
 * Exposes the close image and two text views of the dialog_add_friend_response layout, rooted in a
 * LinearLayout, as typed public fields. Callers either inflate, which creates the tree and
 * forwards its root to bind, or call bind on a root they already have; bind checks img_close,
 * send_request_tv and tv_confirm_accept in that order and throws on the first missing one.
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

public final class DialogAddFriendResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Like every public field here, set once by the constructor and guaranteed non-null by the
   * checks in bind.
   */
  @NonNull
  public final TextView sendRequestTv;

  @NonNull
  public final TextView tvConfirmAccept;

  private DialogAddFriendResponseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView sendRequestTv,
      @NonNull TextView tvConfirmAccept) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.sendRequestTv = sendRequestTv;
    this.tvConfirmAccept = tvConfirmAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFriendResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent, then
    // attaches manually when asked; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_friend_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendResponseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.send_request_tv;
      TextView sendRequestTv = ViewBindings.findChildViewById(rootView, id);
      if (sendRequestTv == null) {
        break missingId;
      }

      id = R.id.tv_confirm_accept;
      TextView tvConfirmAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAccept == null) {
        break missingId;
      }

      return new DialogAddFriendResponseBinding((LinearLayout) rootView, imgClose, sendRequestTv,
          tvConfirmAccept);
    }
    // The message names the missing view by its full resource name, taken from whichever id was
    // assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
