/*
 * Holds the like row's root RelativeLayout and its five children: the avatar frame, the shining
 * name text, the uid text, the VIP view and the like-follow view. inflate builds the
 * adapter_dialog_like_item layout and always returns through bind. bind finds each child by id in
 * order and yields a binding whose fields are all non-null, or throws a NullPointerException
 * naming the first missing id. There is no model here; callers fill the views directly.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.world.WorldLikeFollow;

public final class AdapterDialogLikeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ShineTextView tvLikeName;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final VipView vipView;

  @NonNull
  public final WorldLikeFollow worldLikeFollow;

  private AdapterDialogLikeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ShineTextView tvLikeName,
      @NonNull TextView tvUid, @NonNull VipView vipView, @NonNull WorldLikeFollow worldLikeFollow) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.tvLikeName = tvLikeName;
    this.tvUid = tvUid;
    this.vipView = vipView;
    this.worldLikeFollow = worldLikeFollow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row stays detached with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards makes root the row itself, which
    // bind expects to be a RelativeLayout.
    View root = inflater.inflate(R.layout.adapter_dialog_like_item, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent, so attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogLikeItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported: the avatar frame is checked first
      // and the like-follow view last.
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.tvLikeName;
      ShineTextView tvLikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeName == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.vipView;
      VipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      id = R.id.worldLikeFollow;
      WorldLikeFollow worldLikeFollow = ViewBindings.findChildViewById(rootView, id);
      if (worldLikeFollow == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded; the cast requires the layout's root to be
      // a RelativeLayout.
      return new AdapterDialogLikeItemBinding((RelativeLayout) rootView, avatarFrameView,
          tvLikeName, tvUid, vipView, worldLikeFollow);
    }
    // The stored id is resolved to its resource name so the exception names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
