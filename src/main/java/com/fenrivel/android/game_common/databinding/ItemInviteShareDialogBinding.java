/*
 * Binds the item_invite_share_dialog layout, a LinearLayout holding one ImageFilterView icon and
 * one TextView name, into a typed holder. inflate builds the view tree and hands it to bind, which
 * looks up both children by id before constructing the holder.
 */
package com.fenrivel.android.game_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_common.R;

public final class ItemInviteShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView shareChannelIcon;

  @NonNull
  public final TextView shareChannelName;

  private ItemInviteShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView shareChannelIcon, @NonNull TextView shareChannelName) {
    this.rootView = rootView;
    this.shareChannelIcon = shareChannelIcon;
    this.shareChannelName = shareChannelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the result is the item's own root; attachToParent with a
    // null parent would throw on addView.
    View root = inflater.inflate(R.layout.item_invite_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; id then still holds the missing
    // child's id for the error below.
    missingId: {
      id = R.id.shareChannelIcon;
      ImageFilterView shareChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareChannelIcon == null) {
        break missingId;
      }

      id = R.id.shareChannelName;
      TextView shareChannelName = ViewBindings.findChildViewById(rootView, id);
      if (shareChannelName == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a view whose
      // root is another type.
      return new ItemInviteShareDialogBinding((LinearLayout) rootView, shareChannelIcon,
          shareChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
