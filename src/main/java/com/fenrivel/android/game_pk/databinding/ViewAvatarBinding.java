/*
 * Binds the view_avatar layout: a ConstraintLayout root holding a ShapeableImageView, an
 * ImageFilterView overlay, a Group and a text view. inflate builds the tree and hands it to bind,
 * which resolves the four children by id in a fixed order. bind constructs the binding only when
 * all four are found; otherwise it throws NullPointerException with the resource name of the first
 * absent id.
 */
package com.fenrivel.android.game_pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.game_pk.R;

public final class ViewAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageFilterView avatarShader;

  /**
   * As a Group, avatarShaderGroup owns no children. It applies its visibility to the views it
   * references, which may include avatarShader.
   */
  @NonNull
  public final Group avatarShaderGroup;

  @NonNull
  public final TextView moreText;

  private ViewAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageFilterView avatarShader,
      @NonNull Group avatarShaderGroup, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarShader = avatarShader;
    this.avatarShaderGroup = avatarShaderGroup;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the root's layout params from
    // parent while leaving attachment to the caller's flag.
    View root = inflater.inflate(R.layout.view_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById looks among the root's descendants, never the root itself. A root that
      // is not a ViewGroup yields null here, so avatar is the id named in the exception.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarShader;
      ImageFilterView avatarShader = ViewBindings.findChildViewById(rootView, id);
      if (avatarShader == null) {
        break missingId;
      }

      id = R.id.avatarShaderGroup;
      Group avatarShaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (avatarShaderGroup == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewAvatarBinding((ConstraintLayout) rootView, avatar, avatarShader,
          avatarShaderGroup, moreText);
    }
    // id still holds the failed lookup. For example, if avatar and avatarShader exist but
    // avatarShaderGroup does not, the message names avatarShaderGroup, and moreText is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
