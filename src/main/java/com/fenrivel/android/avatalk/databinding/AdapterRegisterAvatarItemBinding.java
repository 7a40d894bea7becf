/*
 * Wraps the avatar choice item: a CardView root with an IconfontTextView check mark, an avatar
 * ImageView and a RelativeLayout. bind searches for the three children in a fixed order and builds
 * the binding only when all of them are present; inflate creates the layout and defers to bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class AdapterRegisterAvatarItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IconfontTextView dialogItemCheck;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlAvatarBG;

  @NonNull
  public final CardView switchContainer;

  private AdapterRegisterAvatarItemBinding(@NonNull CardView rootView,
      @NonNull IconfontTextView dialogItemCheck, @NonNull ImageView ivAvatar,
      @NonNull RelativeLayout rlAvatarBG, @NonNull CardView switchContainer) {
    this.rootView = rootView;
    this.dialogItemCheck = dialogItemCheck;
    this.ivAvatar = ivAvatar;
    this.rlAvatarBG = rlAvatarBG;
    this.switchContainer = switchContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRegisterAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRegisterAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when attachToParent is true. A null parent
    // in that case makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.adapter_register_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRegisterAvatarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides the error. If both dialog_item_check and ivAvatar are missing, the message
      // reports dialog_item_check, because the block breaks at the first failed search.
      id = R.id.dialog_item_check;
      IconfontTextView dialogItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemCheck == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rlAvatarBG;
      RelativeLayout rlAvatarBG = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarBG == null) {
        break missingId;
      }

      // switchContainer is the root itself rather than a looked-up child, so it and getRoot refer
      // to one CardView.
      CardView switchContainer = (CardView) rootView;

      return new AdapterRegisterAvatarItemBinding((CardView) rootView, dialogItemCheck, ivAvatar,
          rlAvatarBG, switchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
