/*
 * Wraps the dialog_activity_layout view tree so callers get its image view and close icon as typed
 * fields instead of repeated lookups. Either inflate overload creates the tree and hands its root
 * to bind, which resolves both child ids and builds the instance; callers that already hold an
 * inflated root can call bind directly.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actPic;

  @NonNull
  public final IconfontTextView close;

  private DialogActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actPic, @NonNull IconfontTextView close) {
    this.rootView = rootView;
    this.actPic = actPic;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while returning the
    // layout's own root rather than the parent, which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view not found, and only that one is reported.
    missingId: {
      id = R.id.actPic;
      AppCompatImageView actPic = ViewBindings.findChildViewById(rootView, id);
      if (actPic == null) {
        break missingId;
      }

      id = R.id.close;
      IconfontTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new DialogActivityLayoutBinding((ConstraintLayout) rootView, actPic, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
