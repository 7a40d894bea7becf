/*
 * Binds the views of the dialog_edit_user_headimg layout: a LinearLayout root holding a
 * ConstraintLayout and four TextViews, all exposed as final fields. Callers either inflate the
 * layout with an inflate overload or pass an existing root to bind. Both paths end in bind, which
 * finds every child by id and builds the instance, or throws if any child is absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogEditUserHeadimgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAvatarFrame;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvAvatarFrame;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoto;

  private DialogEditUserHeadimgBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutAvatarFrame, @NonNull TextView tvAvatar,
      @NonNull TextView tvAvatarFrame, @NonNull TextView tvCancel, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.layoutAvatarFrame = layoutAvatarFrame;
    this.tvAvatar = tvAvatar;
    this.tvAvatarFrame = tvAvatarFrame;
    this.tvCancel = tvCancel;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditUserHeadimgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditUserHeadimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view. Adding happens below, and only on request.
    View root = inflater.inflate(R.layout.dialog_edit_user_headimg, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditUserHeadimgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id naming the first missing view.
    missingId: {
      id = R.id.layout_avatar_frame;
      ConstraintLayout layoutAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarFrame == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_avatar_frame;
      TextView tvAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarFrame == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      return new DialogEditUserHeadimgBinding((LinearLayout) rootView, layoutAvatarFrame, tvAvatar,
          tvAvatarFrame, tvCancel, tvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
