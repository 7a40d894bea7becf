/*
 * Binds the views of the dialog_home_guide layout: a ShapeableImageView from the Material library,
 * a TextView and an ImageView under a ConstraintLayout root. inflate creates the view tree and
 * calls bind, which finds the three children in order and builds the holder, or throws a
 * NullPointerException naming the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;

/**
 * Fields are assigned once, in the constructor that bind alone calls.
 */
public final class DialogHomeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, so the view under R.id.meetuGuide must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView meetuGuide;

  @NonNull
  public final TextView textGuide;

  @NonNull
  public final ImageView waterLine;

  private DialogHomeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView meetuGuide, @NonNull TextView textGuide,
      @NonNull ImageView waterLine) {
    this.rootView = rootView;
    this.meetuGuide = meetuGuide;
    this.textGuide = textGuide;
    this.waterLine = waterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, so a true attachToParent needs a non-null
   * parent, and bind always receives the inflated root.
   */
  @NonNull
  public static DialogHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up meetuGuide, textGuide and waterLine in that order and stops at the first one missing.
   */
  @NonNull
  public static DialogHomeGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.meetuGuide;
      ShapeableImageView meetuGuide = ViewBindings.findChildViewById(rootView, id);
      if (meetuGuide == null) {
        break missingId;
      }

      id = R.id.textGuide;
      TextView textGuide = ViewBindings.findChildViewById(rootView, id);
      if (textGuide == null) {
        break missingId;
      }

      id = R.id.waterLine;
      ImageView waterLine = ViewBindings.findChildViewById(rootView, id);
      if (waterLine == null) {
        break missingId;
      }

      // All three views were found; the root must be a ConstraintLayout or the cast throws.
      return new DialogHomeGuideBinding((ConstraintLayout) rootView, meetuGuide, textGuide,
          waterLine);
    }
    // The resource name of the id that failed, such as the one for waterLine, is added to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
