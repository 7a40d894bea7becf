/*
 * Holds typed references to the two required child views of the dialog_register_select_avatar
 * tree, under a LinearLayout root. inflate builds the tree without letting the inflater attach it
 * and passes the root to bind. bind requires a RecyclerView and an IconfontTextView under their
 * IDs and throws NullPointerException naming the first ID that is absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogRegisterSelectAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Keeps the capital A of the layout ID R.id.AvatarRecyclerView, so code must refer to it as
   * AvatarRecyclerView.
   */
  @NonNull
  public final RecyclerView AvatarRecyclerView;

  @NonNull
  public final IconfontTextView dialogCancel;

  private DialogRegisterSelectAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView AvatarRecyclerView, @NonNull IconfontTextView dialogCancel) {
    this.rootView = rootView;
    this.AvatarRecyclerView = AvatarRecyclerView;
    this.dialogCancel = dialogCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterSelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the layout root; attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_register_select_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterSelectAvatarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.AvatarRecyclerView;
      RecyclerView AvatarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AvatarRecyclerView == null) {
        break missingId;
      }

      // The snake_case ID dialog_cancel becomes the camelCase variable dialogCancel.
      id = R.id.dialog_cancel;
      IconfontTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast requires a LinearLayout root.
      return new DialogRegisterSelectAvatarBinding((LinearLayout) rootView, AvatarRecyclerView,
          dialogCancel);
    }
    // id still holds the ID that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
