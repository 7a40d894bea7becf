/*
 * Wraps top_view_layout, a RelativeLayout bar with an icon-font header view, two ImageViews and a
 * title TextView. inflate creates the tree and passes it to bind. bind checks the four children in
 * the order header_left, left, right, title and builds the binding only if all of them are found.
 * Otherwise it throws with the first absent ID.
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
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class TopViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView title;

  /**
   * Refers to the root view itself, not to a child.
   */
  @NonNull
  public final RelativeLayout topView;

  private TopViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView headerLeft, @NonNull ImageView left, @NonNull ImageView right,
      @NonNull TextView title, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.left = left;
    this.right = right;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching happens after inflation, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.top_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopViewLayoutBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.header_left;
      // The generic result is cast at this assignment, so a child with this ID but another view
      // type throws ClassCastException rather than breaking out.
      IconfontTextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so it never leads to the missing-ID path.
      RelativeLayout topView = (RelativeLayout) rootView;

      return new TopViewLayoutBinding((RelativeLayout) rootView, headerLeft, left, right, title,
          topView);
    }
    // id still holds the last ID tried. For example, if both left and right are absent, only left
    // is reported, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
