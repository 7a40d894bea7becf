/*
 * Binds the view_hall_activity_layout layout to typed references. The inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up the activityIcon image and
 * the activityNum text below a ConstraintLayout root and stores them in final fields. Callers can
 * either inflate a new tree or bind a root they already have; both routes end in bind, so a layout
 * missing either id fails the same way.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewHallActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView activityIcon;

  @NonNull
  public final AppCompatTextView activityNum;

  private ViewHallActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView activityIcon, @NonNull AppCompatTextView activityNum) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.activityNum = activityNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHallActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHallActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters. Attaching is done by hand below, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_hall_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHallActivityLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Ids are checked in field order, so if both children are missing the message names
    // activityIcon, and activityNum is never looked up.
    missingId: {
      id = R.id.activityIcon;
      AppCompatImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.activityNum;
      AppCompatTextView activityNum = ViewBindings.findChildViewById(rootView, id);
      if (activityNum == null) {
        break missingId;
      }

      return new ViewHallActivityLayoutBinding((ConstraintLayout) rootView, activityIcon,
          activityNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
