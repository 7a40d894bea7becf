/*
 * Binds view_new_vhome_item_top_two, a RelativeLayout root with two ImageViews exposed as the
 * final fields avatarImg01 and avatarImg03. inflate builds the tree and calls bind. bind finds
 * both children by id and throws NullPointerException naming the first one that is missing.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewNewVhomeItemTopTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarImg01;

  /**
   * There is no avatarImg02 in this binding. The second field is bound to R.id.avatar_img_03, the
   * same id constant the three-image binding uses.
   */
  @NonNull
  public final ImageView avatarImg03;

  private ViewNewVhomeItemTopTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarImg01, @NonNull ImageView avatarImg03) {
    this.rootView = rootView;
    this.avatarImg01 = avatarImg01;
    this.avatarImg03 = avatarImg03;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewVhomeItemTopTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewVhomeItemTopTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The ids bind searches for are shared with view_new_vhome_item_top, but here they are looked
    // up only inside the view_new_vhome_item_top_two tree inflated on this line.
    View root = inflater.inflate(R.layout.view_new_vhome_item_top_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewVhomeItemTopTwoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.avatar_img_01;
      ImageView avatarImg01 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg01 == null) {
        break missingId;
      }

      id = R.id.avatar_img_03;
      ImageView avatarImg03 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg03 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, unlike the ConstraintLayout root of
      // view_new_vhome_item_top; a root of any other type throws ClassCastException.
      return new ViewNewVhomeItemTopTwoBinding((RelativeLayout) rootView, avatarImg01, avatarImg03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
