/*
 * Binds a RelativeLayout-rooted layout and exposes five children: an AvatarFrameView, an
 * ImageView, a MedalRankIconList, a ShineTextView and a TextView. Both inflate methods end in
 * bind. bind resolves the children in the order headerAvatar, iv_no, medallist, tv_name, tv_point
 * and either returns the binding or throws a NullPointerException naming the first id it could not
 * resolve.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.medal.MedalRankIconList;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

/**
 * A view binding for the view_rank_avatar_user.xml layout.
 */
public final class ViewRankAvatarUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarFrameView headerAvatar;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final MedalRankIconList medallist;

  @NonNull
  public final ShineTextView tvName;

  @NonNull
  public final TextView tvPoint;

  /**
   * Private and called once per successful bind with all five children non-null; the fields keep
   * those references for the binding's lifetime.
   */
  private ViewRankAvatarUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarFrameView headerAvatar, @NonNull ImageView ivNo,
      @NonNull MedalRankIconList medallist, @NonNull ShineTextView tvName,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.headerAvatar = headerAvatar;
    this.ivNo = ivNo;
    this.medallist = medallist;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankAvatarUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes have no container to apply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRankAvatarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate followed by an optional addView, so the parent supplies layout params
    // either way. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_rank_avatar_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRankAvatarUserBinding bind(@NonNull View rootView) {
    // Left unassigned here; every path that reaches the code after the block has assigned it
    // first.
    int id;
    missingId: {
      id = R.id.headerAvatar;
      AvatarFrameView headerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headerAvatar == null) {
        break missingId;
      }

      id = R.id.iv_no;
      ImageView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.medallist;
      MedalRankIconList medallist = ViewBindings.findChildViewById(rootView, id);
      if (medallist == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The assignment casts to ShineTextView, so a plain TextView under tv_name throws
      // ClassCastException instead of taking the missing-view path.
      ShineTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, and this cast is the last check made.
      return new ViewRankAvatarUserBinding((RelativeLayout) rootView, headerAvatar, ivNo, medallist,
          tvName, tvPoint);
    }
    // For example, if medallist is absent, the first two lookups succeed, id is R.id.medallist,
    // and the exception message ends in id/medallist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
