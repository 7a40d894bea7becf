/*
 * Binds the view_user_level_tag layout, an image view and a StrokeTextView under a
 * ConstraintLayout root, to one holder. The inflate overloads create the layout and call bind.
 * bind finds both children by id and fails with a NullPointerException naming the first one
 * absent. It uses the same iv_level and tv_level ids that the user info layout uses.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.StrokeTextView;

/**
 * Created only through bind, so ivLevel and tvLevel are always set.
 */
public final class ViewUserLevelTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Typed as StrokeTextView, so the layout must declare that class under tv_level.
   */
  @NonNull
  public final StrokeTextView tvLevel;

  private ViewUserLevelTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLevel,
      @NonNull StrokeTextView tvLevel) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root object handed to bind.
    return rootView;
  }

  @NonNull
  public static ViewUserLevelTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserLevelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_user_level_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserLevelTagBinding bind(@NonNull View rootView) {
    int id;
    // iv_level is checked first, then tv_level; if both are absent, iv_level is reported.
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      StrokeTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewUserLevelTagBinding((ConstraintLayout) rootView, ivLevel, tvLevel);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
