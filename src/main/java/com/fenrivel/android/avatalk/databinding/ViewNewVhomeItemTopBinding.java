/*
 * Binds view_new_vhome_item_top, a ConstraintLayout root with three ImageViews exposed as
 * avatarImg01 to avatarImg03. bind resolves them in numeric order and builds the binding only when
 * all three exist. inflate is a shortcut that creates the tree first.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewNewVhomeItemTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three avatar fields map to R.id.avatar_img_01, avatar_img_02 and avatar_img_03.
   * ViewNewVhomeItemTopTwoBinding uses the same id constants but binds only 01 and 03.
   */
  @NonNull
  public final ImageView avatarImg01;

  @NonNull
  public final ImageView avatarImg02;

  @NonNull
  public final ImageView avatarImg03;

  private ViewNewVhomeItemTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImg01, @NonNull ImageView avatarImg02,
      @NonNull ImageView avatarImg03) {
    this.rootView = rootView;
    this.avatarImg01 = avatarImg01;
    this.avatarImg02 = avatarImg02;
    this.avatarImg03 = avatarImg03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewVhomeItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewVhomeItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from its XML
    // attributes, while false keeps the root unattached until the addView below.
    View root = inflater.inflate(R.layout.view_new_vhome_item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewVhomeItemTopBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // If avatar_img_01 is present but avatar_img_02 is absent, the break leaves id set to
    // avatar_img_02, and the third lookup never runs.
    missingId: {
      id = R.id.avatar_img_01;
      ImageView avatarImg01 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg01 == null) {
        break missingId;
      }

      id = R.id.avatar_img_02;
      ImageView avatarImg02 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg02 == null) {
        break missingId;
      }

      id = R.id.avatar_img_03;
      ImageView avatarImg03 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg03 == null) {
        break missingId;
      }

      return new ViewNewVhomeItemTopBinding((ConstraintLayout) rootView, avatarImg01, avatarImg02,
          avatarImg03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
