/*
 * Binds a layout with a LinearLayout root that holds three numbered pairs of children, each a
 * ShapeableImageView and a RelativeLayout. inflate inflates the layout and hands the root to bind.
 * bind finds the six children in numbered order, icon before layout, and builds the binding only
 * when all six are present; otherwise it throws with the name of the first missing id. Each
 * numbered field is a separate reference, so callers pick pair 1, 2 or 3 by field rather than by
 * index.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;

/**
 * A view binding for the view_pk_top_three_layout.xml layout.
 */
public final class ViewPkTopThreeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView userIcon1;

  @NonNull
  public final RelativeLayout userIcon1Layout;

  @NonNull
  public final ShapeableImageView userIcon2;

  @NonNull
  public final RelativeLayout userIcon2Layout;

  @NonNull
  public final ShapeableImageView userIcon3;

  @NonNull
  public final RelativeLayout userIcon3Layout;

  /**
   * Private. Each pair of arguments matches one numbered pair, in the same order bind finds them.
   */
  private ViewPkTopThreeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView userIcon1, @NonNull RelativeLayout userIcon1Layout,
      @NonNull ShapeableImageView userIcon2, @NonNull RelativeLayout userIcon2Layout,
      @NonNull ShapeableImageView userIcon3, @NonNull RelativeLayout userIcon3Layout) {
    this.rootView = rootView;
    this.userIcon1 = userIcon1;
    this.userIcon1Layout = userIcon1Layout;
    this.userIcon2 = userIcon2;
    this.userIcon2Layout = userIcon2Layout;
    this.userIcon3 = userIcon3;
    this.userIcon3Layout = userIcon3Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPkTopThreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent and no attach, so layout params from a
    // container are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPkTopThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand only when asked, so the returned
    // binding always wraps the new root rather than the parent.
    View root = inflater.inflate(R.layout.view_pk_top_three_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPkTopThreeLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be turned into
    // a resource name below.
    int id;
    missingId: {
      id = R.id.userIcon1;
      ShapeableImageView userIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (userIcon1 == null) {
        break missingId;
      }

      id = R.id.userIcon1Layout;
      RelativeLayout userIcon1Layout = ViewBindings.findChildViewById(rootView, id);
      if (userIcon1Layout == null) {
        break missingId;
      }

      // For example, if userIcon1 and userIcon1Layout are found but userIcon2 is absent, id holds
      // R.id.userIcon2 at the break, and the lookups for the third pair are never run.
      id = R.id.userIcon2;
      ShapeableImageView userIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (userIcon2 == null) {
        break missingId;
      }

      id = R.id.userIcon2Layout;
      RelativeLayout userIcon2Layout = ViewBindings.findChildViewById(rootView, id);
      if (userIcon2Layout == null) {
        break missingId;
      }

      id = R.id.userIcon3;
      ShapeableImageView userIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (userIcon3 == null) {
        break missingId;
      }

      id = R.id.userIcon3Layout;
      RelativeLayout userIcon3Layout = ViewBindings.findChildViewById(rootView, id);
      if (userIcon3Layout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout, even when all six children were found.
      return new ViewPkTopThreeLayoutBinding((LinearLayout) rootView, userIcon1, userIcon1Layout,
          userIcon2, userIcon2Layout, userIcon3, userIcon3Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
