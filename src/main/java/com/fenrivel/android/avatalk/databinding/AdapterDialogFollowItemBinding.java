/*
 * Holds the follow row's root RelativeLayout and its six children: the avatar frame, the live
 * sign, the shining name text, the uid text, the tags view and the like-follow view. inflate
 * builds the adapter_dialog_follow_item layout and always finishes through bind. bind finds each
 * child by id in a fixed order and either returns a binding with all six fields non-null or throws
 * naming the first id it could not find. No state is kept beyond the view references.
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
import com.fenrivel.android.avatalk.base.widget.hall.HeadHallLiveSign;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.UserTagsVIew;
import com.fenrivel.android.avatalk.view.world.WorldLikeFollow;

public final class AdapterDialogFollowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final HeadHallLiveSign headHallLiveSign;

  @NonNull
  public final ShineTextView tvLikeName;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final UserTagsVIew userTagsVIew;

  @NonNull
  public final WorldLikeFollow worldLikeFollow;

  private AdapterDialogFollowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull HeadHallLiveSign headHallLiveSign,
      @NonNull ShineTextView tvLikeName, @NonNull TextView tvUid,
      @NonNull UserTagsVIew userTagsVIew, @NonNull WorldLikeFollow worldLikeFollow) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.headHallLiveSign = headHallLiveSign;
    this.tvLikeName = tvLikeName;
    this.tvUid = tvUid;
    this.userTagsVIew = userTagsVIew;
    this.worldLikeFollow = worldLikeFollow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form neither attaches the row nor gives it a parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the row itself; inflating with attachToRoot true would
    // return the parent, and bind would then look for the children in the wrong view.
    View root = inflater.inflate(R.layout.adapter_dialog_follow_item, parent, false);
    if (attachToParent) {
      // The caller must give a non-null parent whenever attachToParent is true, or addView is
      // called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogFollowItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The avatar frame is checked first, so a layout missing it and any later view reports
      // avatarFrameView.
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.headHallLiveSign;
      HeadHallLiveSign headHallLiveSign = ViewBindings.findChildViewById(rootView, id);
      if (headHallLiveSign == null) {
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

      id = R.id.userTagsVIew;
      UserTagsVIew userTagsVIew = ViewBindings.findChildViewById(rootView, id);
      if (userTagsVIew == null) {
        break missingId;
      }

      id = R.id.worldLikeFollow;
      WorldLikeFollow worldLikeFollow = ViewBindings.findChildViewById(rootView, id);
      if (worldLikeFollow == null) {
        break missingId;
      }

      // The six views reach the constructor in declaration order, matching its parameters; the
      // root is cast to the RelativeLayout type the binding exposes.
      return new AdapterDialogFollowItemBinding((RelativeLayout) rootView, avatarFrameView,
          headHallLiveSign, tvLikeName, tvUid, userTagsVIew, worldLikeFollow);
    }
    // The id kept from the failed lookup is turned into its resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
