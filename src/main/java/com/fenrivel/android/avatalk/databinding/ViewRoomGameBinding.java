/*
 * Binds the view_room_game layout, exposing its RelativeLayout root and four required children: a
 * LinearLayout, a TextView, a ShapeableImageView and an IconfontTextView. A caller can either
 * inflate through this class or wrap an existing tree with bind. bind looks up each id in turn and
 * stops at the first one missing, putting that id's resource name in the exception message.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ViewRoomGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout countItem;

  @NonNull
  public final TextView gameCount;

  @NonNull
  public final ShapeableImageView ivRoomGameFloatBg;

  @NonNull
  public final IconfontTextView ivRoomGameFloatExtend;

  private ViewRoomGameBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout countItem,
      @NonNull TextView gameCount, @NonNull ShapeableImageView ivRoomGameFloatBg,
      @NonNull IconfontTextView ivRoomGameFloatExtend) {
    this.rootView = rootView;
    this.countItem = countItem;
    this.gameCount = gameCount;
    this.ivRoomGameFloatBg = ivRoomGameFloatBg;
    this.ivRoomGameFloatExtend = ivRoomGameFloatExtend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent-resolved layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root's layout params match the parent's
    // type without attaching the root yet.
    View root = inflater.inflate(R.layout.view_room_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomGameBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first child view that is missing.
    int id;
    missingId: {
      id = R.id.countItem;
      LinearLayout countItem = ViewBindings.findChildViewById(rootView, id);
      if (countItem == null) {
        break missingId;
      }

      id = R.id.gameCount;
      // The found view is cast to TextView at this assignment, so a different element type under
      // gameCount throws ClassCastException.
      TextView gameCount = ViewBindings.findChildViewById(rootView, id);
      if (gameCount == null) {
        break missingId;
      }

      id = R.id.ivRoomGameFloatBg;
      ShapeableImageView ivRoomGameFloatBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomGameFloatBg == null) {
        break missingId;
      }

      id = R.id.ivRoomGameFloatExtend;
      IconfontTextView ivRoomGameFloatExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomGameFloatExtend == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, and the root must be a RelativeLayout for this
      // cast to work.
      return new ViewRoomGameBinding((RelativeLayout) rootView, countItem, gameCount,
          ivRoomGameFloatBg, ivRoomGameFloatExtend);
    }
    // For example, if countItem and gameCount exist but ivRoomGameFloatBg does not, the message
    // names id/ivRoomGameFloatBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
