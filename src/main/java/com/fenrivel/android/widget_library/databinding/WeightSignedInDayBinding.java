/*
 * Wraps one inflated copy of R.layout.weight_signed_in_day and holds its ConstraintLayout root,
 * two ImageViews and a TextView. Both inflate overloads end in bind, and bind is the only caller
 * of the private constructor, so every field is set once and is non-null.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class WeightSignedInDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvCount;

  private WeightSignedInDayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAward,
      @NonNull ImageView ivChecked, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivAward = ivAward;
    this.ivChecked = ivChecked;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightSignedInDayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightSignedInDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the view is added only through addView below, and only
    // when attachToParent is true. Parent must then be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.weight_signed_in_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightSignedInDayBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its ID.
    int id;
    missingId: {
      id = R.id.iv_award;
      ImageView ivAward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      // Each cast throws ClassCastException if the view with that ID has a different class in the
      // layout.
      ImageView ivChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's top
      // view is of another type.
      return new WeightSignedInDayBinding((ConstraintLayout) rootView, ivAward, ivChecked, tvCount);
    }
    // Reports only the first ID that failed, since id is not changed after the break; a missing
    // iv_checked means tv_count is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
